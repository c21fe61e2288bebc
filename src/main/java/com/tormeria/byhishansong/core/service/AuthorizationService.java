package com.tormeria.byhishansong.core.service;

import com.tormeria.framework.response.BaseResponse;

/**
 * Receives code and state as they arrive at /authorization/authorizationCode.
 */
public interface AuthorizationService {

    /**
     * 商家登录授权
     * @param code
     * @param state
     * @return
     */
    BaseResponse<String> getAuthorizationCode(String code, String state);
}
