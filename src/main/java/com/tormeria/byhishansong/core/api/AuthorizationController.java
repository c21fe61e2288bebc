/*
 * Exposes the REST endpoints under /authorization and passes each request straight to one of three
 * injected services. The merchant authorization callback goes to AuthorizationService. Billing,
 * placing orders, tracking couriers and orders, account balance, cancellation, price addition,
 * city lookups and insurance lookups go to OrderService. Store creation and listing go to
 * StoresService. The controller keeps no state beyond these beans and its logger, and each handler
 * returns the service result unchanged, so response content and error handling are decided in the
 * services.
 */
package com.tormeria.byhishansong.core.api;

import com.alibaba.fastjson.JSON;
import com.tormeria.byhishansong.core.service.AuthorizationService;
import com.tormeria.byhishansong.core.service.OrderService;
import com.tormeria.byhishansong.core.service.StoresService;
import com.tormeria.byhishansong.core.utils.ResultData;
import com.tormeria.byhishansong.core.vo.AddStoresVo;
import com.tormeria.byhishansong.core.vo.CitiesVO;
import com.tormeria.byhishansong.core.vo.CourierInfoVo;
import com.tormeria.byhishansong.core.vo.FlashOrderStatusNotificationVo;
import com.tormeria.byhishansong.core.vo.InsuranceProductsVo;
import com.tormeria.byhishansong.core.vo.OrderInfoVo;
import com.tormeria.byhishansong.core.vo.StoresInfoVo;
import com.tormeria.byhishansong.core.vo.billing.BillingDto;
import com.tormeria.byhishansong.core.vo.billing.BillingVo;
import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 闪送授权api
 *
 */
@RestController
@RequestMapping("/authorization")
@Api(tags = "授权API")
public class AuthorizationController {
    /**
     * Only getAuthorizationCode writes to this logger; the other handlers log nothing here.
     */
    private static final Logger log = LoggerFactory.getLogger(AuthorizationController.class);

    /**
     * Spring fills these by field injection, so an instance created with new outside the container
     * has null services and every handler would throw NullPointerException.
     */
    @Autowired
    private AuthorizationService authorizationService;
    @Autowired
    private OrderService orderService;
    @Autowired
    private StoresService storesService;

    /**
     * 商家登录授权
     * @param code
     * @param state
     */
    @GetMapping("/authorizationCode")
    @ApiOperation(value = "商家登录授权", notes = "商家登录授权")
    public BaseResponse<String> getAuthorizationCode(@RequestParam(value = "code") String code,
                                           @RequestParam(value = "state") String state){
        // Both parameters are required, so Spring rejects a request missing either one before this
        // runs; toJSONString wraps each value in quotes in the log line.
        log.info("code==>{}", JSON.toJSONString(code));
        log.info("state==>{}",JSON.toJSONString(state));
        // The service result is returned as is; the controller adds no handling of the code or
        // state.
        return authorizationService.getAuthorizationCode(code, state);
    }

    /**
     * 计费接口
     * @return
     */
    @PostMapping("/getBilling")
    @ApiOperation(value = "计费接口", notes = "计费接口")
    public BaseResponse<BillingVo> getBilling(@RequestBody BillingDto billingDto){
        // The body is bound from JSON without validation here, so absent fields reach the service
        // as null.
        return orderService.getBilling(billingDto);
    }

    /**
     * 下单接口
     * @return
     */
    @GetMapping("/getPlaceOrder")
    @ApiOperation(value = "下单接口", notes = "下单接口")
    public BaseResponse<BillingVo> getPlaceOrder(@RequestParam(value = "issOrderNo") String issOrderNo){
        // The order is placed from its issOrderNo alone, with no body, and the response reuses the
        // BillingVo type.
        return orderService.getPlaceOrder(issOrderNo);
    }

    /**
     * 闪送订单状态通知接口
     * @return
     */
    @PostMapping("/flashOrderStatusNotification")
    @ApiOperation(value = "闪送订单状态通知接口", notes = "闪送订单状态通知接口")
    public ResultData<String> flashOrderStatusNotification(@RequestBody FlashOrderStatusNotificationVo flashOrderStatusNotificationVo){
        // This is the only endpoint returning ResultData instead of BaseResponse, so its response
        // type differs from every other handler here.
        return orderService.flashOrderStatusNotification(flashOrderStatusNotificationVo);
    }

    /**
     * 查询闪送员位置接口
     * @return
     */
    @GetMapping("/getCourierInfo")
    @ApiOperation(value = "查询闪送员位置接口", notes = "查询闪送员位置接口")
    public BaseResponse<CourierInfoVo> getCourierInfo(@RequestParam(value = "issOrderNo") String issOrderNo){
        return orderService.getCourierInfo(issOrderNo);
    }

    /**
     * 查询订单状态接口
     * @return
     */
    @GetMapping("/getOrderInfo")
    @ApiOperation(value = "查询订单状态接口", notes = "查询订单状态接口")
    public BaseResponse<OrderInfoVo> getOrderInfo(@RequestParam(value = "issOrderNo") String issOrderNo,
                                                  @RequestParam(value = "thirdOrderNo") String thirdOrderNo){
        // Both order numbers are required query parameters; omitting either fails binding before
        // the service is called.
        return orderService.getOrderInfo(issOrderNo, thirdOrderNo);
    }

    /**
     * 查询额度
     * @return
     */
    @GetMapping("/getUserAccount")
    @ApiOperation(value = "查询账户额度接口", notes = "查询账户额度接口")
    public BaseResponse<String> getUserAccount(){
        // Takes no input; which account is queried is decided entirely inside the service.
        return orderService.getUserAccount();
    }

    /**
     * 取消订单
     * @return
     */
    @GetMapping("/abortOrder")
    @ApiOperation(value = "取消订单接口", notes = "取消订单接口")
    public BaseResponse<String> abortOrder(@RequestParam(value = "issOrderNo") String issOrderNo){
        return orderService.abortOrder(issOrderNo);
    }

    /**
     * 加价接口【优先调度接口】
     * @return
     */
    @GetMapping("/addition")
    @ApiOperation(value = "加价接口【优先调度接口】", notes = "加价接口【优先调度接口】")
    public BaseResponse<String> addition(@RequestParam(value = "issOrderNo") String issOrderNo,
                                         @RequestParam(value = "additionAmount") BigDecimal additionAmount){
        // additionAmount is converted to BigDecimal by Spring, so "5.50" arrives with scale 2, and
        // a non-numeric value fails conversion before the service runs.
        return orderService.addition(issOrderNo, additionAmount);
    }



    /**
     * 新增门店
     * @return
     */

    @PostMapping("/addStores")
    @ApiOperation(value = "新增门店", notes = "新增门店")
    public BaseResponse<String> addStores(@RequestBody AddStoresVo addStoresVo){
        // Store endpoints are the only ones routed to StoresService rather than OrderService.
        return storesService.addStores(addStoresVo);
    }

    /**
     * 查询所有门店接口
     * @return
     */
    @GetMapping("/getListStores")
    @ApiOperation(value = "查询所有门店接口", notes = "查询所有门店接口")
    public BaseResponse<List<StoresInfoVo>> getListStores(){
        return storesService.getListStores();
    }

    /**
     * 开通城市接口
     * @return
     */
    @GetMapping("/getCities")
    @ApiOperation(value = "开通城市接口", notes = "开通城市接口")
    public BaseResponse<List<CitiesVO>> getCities(){
        // City listing is served by OrderService, not StoresService, even though it needs no
        // order.
        return orderService.getCities();
    }
    /**
     * 查询保单产品接口
     * @return
     */
    @GetMapping("/getInsuranceProducts")
    @ApiOperation(value = "查询保单产品接口", notes = "查询保单产品接口")
    public BaseResponse<List<InsuranceProductsVo>> getInsuranceProducts(@RequestParam(value = "cityId") String cityId){
        // cityId is passed through as a String with no format check.
        return orderService.getInsuranceProducts(cityId);
    }
}
