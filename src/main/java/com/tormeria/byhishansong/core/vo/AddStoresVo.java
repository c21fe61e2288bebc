/*
 * Request body for adding a store, passed unchanged by StoresServiceImpl.addStores; every field,
 * coordinates included, is a String, and Lombok's @Data supplies the accessors.
 */
package com.tormeria.byhishansong.core.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 新增门店，门店id由闪送分配
 */
@Data
public class AddStoresVo {

    @ApiModelProperty(value = "")
    private String thirdStoreId;
    @ApiModelProperty(value = "门店名称")
    private String storeName;
    @ApiModelProperty(value = "门店所在城市")
    private String cityName;
    @ApiModelProperty(value = "门店电话")
    private String contactsMobile;
    @ApiModelProperty(value = "门店所在位置")
    private String address;
    @ApiModelProperty(value = "门店所在具体位置")
    private String addressDetail;
    @ApiModelProperty(value = "纬度,只支持百度坐标系")
    private String latitude;
    @ApiModelProperty(value = "经度,只支持百度坐标系")
    private String longitude;
    @ApiModelProperty(value = "物品品类")
    private String goodType;
    @ApiModelProperty(value = "物品品类描述")
    private String goodName;
}
