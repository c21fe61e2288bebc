package com.tormeria.byhishansong.core.service;

import com.tormeria.byhishansong.core.utils.ResultData;
import com.tormeria.byhishansong.core.vo.CitiesVO;
import com.tormeria.byhishansong.core.vo.CourierInfoVo;
import com.tormeria.byhishansong.core.vo.FlashOrderStatusNotificationVo;
import com.tormeria.byhishansong.core.vo.InsuranceProductsVo;
import com.tormeria.byhishansong.core.vo.OrderInfoVo;
import com.tormeria.byhishansong.core.vo.billing.BillingDto;
import com.tormeria.byhishansong.core.vo.billing.BillingVo;
import com.tormeria.framework.response.BaseResponse;

import java.math.BigDecimal;
import java.util.List;

/**
 * getPlaceOrder, getCourierInfo, abortOrder and addition all identify the order by issOrderNo
 * alone, and getOrderInfo also needs thirdOrderNo. additionAmount is a BigDecimal so money values
 * stay exact. flashOrderStatusNotification is the only method that returns ResultData; all the
 * others wrap their result in BaseResponse.
 */
public interface OrderService {
    /**
     * 计费接口
     * @param dto
     * @return
     */
    BaseResponse<BillingVo> getBilling(BillingDto dto);

    /**
     * 下单接口
     * @param issOrderNo
     * @return
     */
    BaseResponse<BillingVo> getPlaceOrder(String issOrderNo);

    /**
     * 闪送订单状态通知接口
     * @param vo
     * @return
     */
    ResultData<String> flashOrderStatusNotification(FlashOrderStatusNotificationVo vo);


    /**
     * 查询闪送员位置接口
     * @param issOrderNo
     * @return
     */
    BaseResponse<CourierInfoVo> getCourierInfo(String issOrderNo);


    /**
     * 查询订单状态接口
     * @param issOrderNo
     * @param thirdOrderNo
     * @return
     */
    BaseResponse<OrderInfoVo> getOrderInfo(String issOrderNo, String thirdOrderNo);

    /**
     * 查询账户额度接口
     * @return
     */
    BaseResponse<String> getUserAccount();

    /**
     * 取消订单接口
     * @param issOrderNo
     * @return
     */
    BaseResponse<String> abortOrder(String issOrderNo);

    /**
     * 加价接口【优先调度接口】
     * @param issOrderNo
     * @param additionAmount
     * @return
     */
    BaseResponse<String> addition(String issOrderNo, BigDecimal additionAmount);
    /**
     * 开通城市接口
     * @return
     */
    BaseResponse<List<CitiesVO>> getCities();

    /**
     * 查询保单产品接口
     * @return
     */
    BaseResponse<List<InsuranceProductsVo>> getInsuranceProducts(String cityId);
}
