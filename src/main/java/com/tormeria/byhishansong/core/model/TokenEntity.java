/*
 * Access and refresh token pair that AccessTokenServiceImpl stores and reads through TokenMapper.
 */
package com.tormeria.byhishansong.core.model;

import lombok.Data;

/**
 * 闪送授权令牌
 */
@Data
public class TokenEntity {

    private String accessToken;

    private String refreshToken;
}
