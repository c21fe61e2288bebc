/*
 * Holds an order-status push from the delivery platform: the platform and third-party order
 * numbers, the status code and its text, pickup and delivery passwords, abort details, a deducted
 * amount and a list of courier entries. Lombok @Data generates the accessors used for binding.
 */
package com.tormeria.byhishansong.core.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * @Description：闪送推送过来订单状态
 */


@Data
public class FlashOrderStatusNotificationVo {


    @ApiModelProperty(value = "第三方平台流水号")
    private String orderNo;

    @ApiModelProperty(value = "闪送订单编号")
    private String issOrderNo;

    @ApiModelProperty(value = "闪送状态")
    private Integer status;

    @ApiModelProperty(value = "闪送状态说明")
    private String  statusDesc;

    private String  pickupPassword;

    private String   deliveryPassword;

    private String   abortReason;

    private String  abortType;

    /**
     * BigDecimal keeps the amount's decimal places exact.
     */
    @ApiModelProperty(value = "金额")
    private BigDecimal  deductAmount;

    /**
     * Courier is a static nested class, so Jackson can build each entry of a push on its own.
     */
    private List<Courier> courier;

    /**
     * The coordinates are kept as strings, so the pushed values are stored as received without
     * numeric parsing.
     */
    @Data
    public static class Courier {

        /**
         * 纬度
         */
        @ApiModelProperty(value = "纬度,只支持百度坐标系")
        private String latitude;
        /**
         * 经度
         */
        @ApiModelProperty(value = "经度,只支持百度坐标系")
        private String longitude;
        /**
         * 姓名
         */
        @ApiModelProperty(value = "名称")
        private String name;

        @ApiModelProperty(value = "")
        private String serviceTimes;
        /**
         * 手机
         */
        @ApiModelProperty(value = "手机号")
        private String mobile;
    }
}
