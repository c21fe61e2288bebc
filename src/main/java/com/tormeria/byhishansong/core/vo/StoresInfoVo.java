/*
 * Holds one store's details as String fields; Lombok @Data generates accessors, equals, hashCode
 * and toString, and Swagger annotations document each field.
 */
package com.tormeria.byhishansong.core.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

@Data
public class StoresInfoVo {

    @ApiModelProperty(value = "门店id")
    private String storeId;
    /**
     * Carries no API description, unlike the other fields.
     */
    @ApiModelProperty(value = "")
    private String thirdStoreId;
    @ApiModelProperty(value = "门店名称")
    private String storeName;
    @ApiModelProperty(value = "门店所在城市id")
    private String cityId;
    @ApiModelProperty(value = "门店所在城市")
    private String cityName;
    @ApiModelProperty(value = "门店电话")
    private String contactsMobile;
    @ApiModelProperty(value = "门店所在位置")
    private String address;
    @ApiModelProperty(value = "门店所在具体位置")
    private String addressDetail;
    /**
     * Kept as a String together with longitude, so nothing here parses it or checks its range.
     */
    @ApiModelProperty(value = "纬度,只支持百度坐标系")
    private String latitude;
    @ApiModelProperty(value = "经度,只支持百度坐标系")
    private String longitude;
    @ApiModelProperty(value = "物品品类")
    private String goodType;
    @ApiModelProperty(value = "物品品类描述")
    private String goodName;
}
