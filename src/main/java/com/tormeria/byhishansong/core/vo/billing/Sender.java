/*
 * Holds the sender side of a billing order as plain strings. Unlike the recipient, it has no order
 * number, goods or fee fields.
 */
package com.tormeria.byhishansong.core.vo.billing;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 计费订单 寄件人信息
 *
 */
@Data
public class Sender {


    @ApiModelProperty("寄件地址")
    private String fromAddress;
    @ApiModelProperty("寄件详细地址")
    private String fromAddressDetail;
    @ApiModelProperty("寄件人名称")
    private String fromSenderName;
    @ApiModelProperty("寄件人手机号")
    private String fromMobile;
    /**
     * Coordinates are stored as text, so this class checks no format.
     */
    @ApiModelProperty("寄件纬度,只支持百度坐标系")
    private String fromLatitude;
    @ApiModelProperty("寄件经度,只支持百度坐标系")
    private String fromLongitude;
}
