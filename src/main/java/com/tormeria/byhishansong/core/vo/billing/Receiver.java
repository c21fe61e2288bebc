/*
 * Holds the recipient side of a billing order as plain strings, with Lombok @Data generating
 * getters, setters, equals, hashCode and toString, and Swagger annotations documenting each field.
 * Amounts such as weight, tip and insurance are kept as text, so no parsing or range check happens
 * here.
 */
package com.tormeria.byhishansong.core.vo.billing;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 计费订单 收件人信息
 *
 */
@Data
public class Receiver {

    @ApiModelProperty("第三方平台流水号")
    private String orderNo;
    @ApiModelProperty("收件地址")
    private String toAddress;
    @ApiModelProperty("收件详细地址,只支持百度坐标系")
    private String toAddressDetail;
    /**
     * Coordinates are strings, so this class enforces no numeric format.
     */
    @ApiModelProperty("收件纬度,只支持百度坐标系")
    private String toLatitude;
    @ApiModelProperty("收件经度,只支持百度坐标系")
    private String toLongitude;
    @ApiModelProperty("收件人名称")
    private String toReceiverName;
    @ApiModelProperty("收件人电话")
    private String toMobile;
    @ApiModelProperty("物品类型")
    private String goodType;
    @ApiModelProperty("物品重量")
    private String weight;
    @ApiModelProperty("备注")
    private String remarks;
    @ApiModelProperty("小费")
    private String additionFee;
    @ApiModelProperty("保险费用,对于保单产品接口的amount")
    private String insurance;
    @ApiModelProperty("保险产品ID,对应保单产品的productId")
    private String insuranceProId;
    /**
     * The source type and the source number are read together as one channel reference.
     */
    @ApiModelProperty("订单渠道来源type,对应商家版取号来源,支持美团,饿了么")
    private String orderingSourceType;
    @ApiModelProperty("第三方渠道订单取号吗,对应商家版取号来源")
    private String orderingSourceNo;
}
