/*
 * One fee line of a quote; type, description and amount are all kept as strings.
 */
package com.tormeria.byhishansong.core.vo.billing;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 订单费用详情
 */
@Data
public class FeeInfo {

    @ApiModelProperty(value = "费用类型")
    private String type;
    @ApiModelProperty(value = "费用说明")
    private String des;
    @ApiModelProperty(value = "费用，单位分")
    private String fee;
}
