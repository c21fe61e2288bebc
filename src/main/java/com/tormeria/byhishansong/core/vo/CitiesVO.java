/*
 * Element type of the city list from OrderServiceImpl.getCities; its cityId feeds
 * getInsuranceProducts.
 */
package com.tormeria.byhishansong.core.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 闪送开通的城市
 */
@Data
public class CitiesVO {

    @ApiModelProperty(value = "城市id")
    private String cityId;
    @ApiModelProperty(value = "城市名称")
    private String cityName;
}
