package com.tormeria.byhishansong.core.service;

/**
 * getaccessToken needs the authorization code, while updateByRefreshToken takes no input.
 */
public interface AccessTokenService {
    /**
     * 获取acessToken
     *
     * @return String
     */
    String getaccessToken(String code);

    /**
     * 根据refreshToken重新获取accessToken
     *
     * @return String
     */
    String updateByRefreshToken();
}
