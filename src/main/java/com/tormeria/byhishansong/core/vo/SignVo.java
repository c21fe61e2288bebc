/*
 * Inputs to SignUtils.signForInspiry; all are strings, and any that is null or empty is left out
 * of the signature.
 */
package com.tormeria.byhishansong.core.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 参与闪送签名的参数
 */
@Data
public class SignVo {

    @ApiModelProperty(value = "平台配送应用标识")
    private String clientId;
    @ApiModelProperty(value = "13位时间戳")
    private String timestamp;
    @ApiModelProperty(value = "json数据")
    private String data;
    @ApiModelProperty(value = "访问令牌")
    private String accessToken;
}
