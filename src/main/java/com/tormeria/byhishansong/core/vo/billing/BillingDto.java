/*
 * Bundles a quote request of one sender, a receiver list, city, appointment choice and store id,
 * with Lombok generating accessors.
 */
package com.tormeria.byhishansong.core.vo.billing;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class BillingDto {

    @ApiModelProperty(value = "寄件城市")
    private String cityName;
    @ApiModelProperty(value = "寄件信息")
    private Sender sender;
    @ApiModelProperty(value = "收件信息")
    private List<Receiver> receiverList;
    /**
     * A String, so nothing here limits it to "0" or "1".
     */
    @ApiModelProperty(value = "预约类型,0立即单，1预约单")
    private String appointType;
    @ApiModelProperty(value = "预约时间,2020-02-02 22:00")
    private Date appointmentDate;
    @ApiModelProperty(value = "店铺ID,对应闪送的门店ID")
    private String storeId;
    
}
