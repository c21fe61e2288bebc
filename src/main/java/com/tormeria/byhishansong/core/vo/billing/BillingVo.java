/*
 * Holds a quote result: distance, weight, order number, itemised fees and amounts before and after
 * discount, all with Lombok-generated accessors.
 */
package com.tormeria.byhishansong.core.vo.billing;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.List;

@Data
public class BillingVo {


    @ApiModelProperty(value = "总距离，单位米")
    private String totalDistance;
    @ApiModelProperty(value = "总续重，单位kg")
    private String totalWeight;
    @ApiModelProperty(value = "闪送订单号")
    private String orderNumber;

    @ApiModelProperty(value = "订单费用详情")
    private List<FeeInfo> feeInfoList;

    /**
     * Amounts are Strings; the class never computes or checks them against each other.
     */
    @ApiModelProperty(value = "未优惠需要支付的费用")
    private String totalAmount;
    @ApiModelProperty(value = "优惠的额度")
    private String couponSaveFee;
    @ApiModelProperty(value = "实际支付的费用")
    private String totalFeeAfterSave;


}
