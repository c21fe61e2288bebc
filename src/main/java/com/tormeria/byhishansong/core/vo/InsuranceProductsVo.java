/*
 * Element type of the product list from getInsuranceProducts; amount is a String, which the tests
 * read as a number.
 */
package com.tormeria.byhishansong.core.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 保单产品
 */
@Data
public class InsuranceProductsVo {

    @ApiModelProperty(value = "保险产品ID,对应收件信息的insuranceProId")
    private String productId;
    @ApiModelProperty(value = "保险费用,对应收件信息的insurance")
    private String amount;
    @ApiModelProperty(value = "产品名称")
    private String name;
}
