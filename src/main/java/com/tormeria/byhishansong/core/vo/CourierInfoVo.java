/*
 * Data type of OrderServiceImpl.getCourierInfo replies; position and contact fields are all
 * strings, coordinates included.
 */
package com.tormeria.byhishansong.core.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 闪送员位置
 */
@Data
public class CourierInfoVo {

    @ApiModelProperty(value = "纬度,只支持百度坐标系")
    private String latitude;
    @ApiModelProperty(value = "经度,只支持百度坐标系")
    private String longitude;
    @ApiModelProperty(value = "名称")
    private String name;
    @ApiModelProperty(value = "手机号")
    private String mobile;
}
