/*
 * Forwards quote, order, courier, account, city and insurance calls to the delivery platform. Each
 * one calls RestTemplateUtils.commonRequest with a URL made of shansong.domain-name plus a
 * CommonConstants path, a payload and the expected data type. Payloads that name an order come
 * from order(), which puts issOrderNo into a fresh JSONObject that callers extend with fluentPut.
 * flashOrderStatusNotification is the one method that makes no remote call: it answers an incoming
 * status push.
 */
package com.tormeria.byhishansong.core.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.tormeria.byhishansong.core.common.constants.CommonConstants;
import com.tormeria.byhishansong.core.utils.RestTemplateUtils;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class OrderServiceImpl implements OrderService {
    private static final Logger log = LoggerFactory.getLogger(OrderServiceImpl.class);

    @Value("${shansong.domain-name}")
    private String domainName;

    @Override
    public BaseResponse<BillingVo> getBilling(BillingDto dto) {
        // The quote DTO is passed as the payload without changes, and the reply's data is read as
        // BillingVo.
        return RestTemplateUtils.commonRequest(domainName + CommonConstants.BILLING, dto, BillingVo.class);
    }

    @Override
    public BaseResponse<BillingVo> getPlaceOrder(String issOrderNo) {
        // Only issOrderNo is sent, and the reply is read into the same BillingVo type as a quote.
        return RestTemplateUtils.commonRequest(domainName + CommonConstants.ADD_PLACE_ORDER, order(issOrderNo), BillingVo.class);
    }

    @Override
    public ResultData<String> flashOrderStatusNotification(FlashOrderStatusNotificationVo vo) {
        // The push is only logged; the reply sets status "200" and leaves msg and data null.
        log.info("闪送订单状态通知==>{}", JSON.toJSONString(vo));
        ResultData<String> resultData = new ResultData<>();
        resultData.setStatus("200");
        return resultData;
    }

    @Override
    public BaseResponse<CourierInfoVo> getCourierInfo(String issOrderNo) {
        return RestTemplateUtils.commonRequest(domainName + CommonConstants.GET_COURIERINFO, order(issOrderNo), CourierInfoVo.class);
    }

    @Override
    public BaseResponse<OrderInfoVo> getOrderInfo(String issOrderNo, String thirdOrderNo) {
        // thirdOrderNo is added beside issOrderNo, and because fluentPut returns the same
        // JSONObject, both travel in one payload.
        return RestTemplateUtils.commonRequest(domainName + CommonConstants.GET_ORDERINFO,
                order(issOrderNo).fluentPut("thirdOrderNo", thirdOrderNo), OrderInfoVo.class);
    }

    @Override
    public BaseResponse<String> getUserAccount() {
        // The account query sends a null payload and reads the data as a String.
        return RestTemplateUtils.commonRequest(domainName + CommonConstants.GET_USER_ACCOUNT, null, String.class);
    }

    @Override
    public BaseResponse<String> abortOrder(String issOrderNo) {
        return RestTemplateUtils.commonRequest(domainName + CommonConstants.ABORT_ORDER, order(issOrderNo), String.class);
    }

    @Override
    public BaseResponse<String> addition(String issOrderNo, BigDecimal additionAmount) {
        // additionAmount goes in as a BigDecimal beside issOrderNo.
        return RestTemplateUtils.commonRequest(domainName + CommonConstants.ADDITION,
                order(issOrderNo).fluentPut("additionAmount", additionAmount), String.class);
    }

    @Override
    public BaseResponse<List<CitiesVO>> getCities() {
        // An anonymous TypeReference subclass keeps the List element type, which a plain class
        // literal would lose to erasure.
        return RestTemplateUtils.commonRequest(domainName + CommonConstants.GET_CITIES, null,
                new TypeReference<List<CitiesVO>>() {}.getType());
    }

    @Override
    public BaseResponse<List<InsuranceProductsVo>> getInsuranceProducts(String cityId) {
        return RestTemplateUtils.commonRequest(domainName + CommonConstants.GET_INSURANCE_PRODUCTS,
                new JSONObject().fluentPut("cityId", cityId), new TypeReference<List<InsuranceProductsVo>>() {}.getType());
    }

    private JSONObject order(String issOrderNo) {
        return new JSONObject().fluentPut("issOrderNo", issOrderNo);
    }
}
