/*
 * Handles the merchant authorization callback by exchanging the code for a token and turning a
 * refusal into an error response.
 */
package com.tormeria.byhishansong.core.service;

import com.tormeria.framework.response.BaseResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AuthorizationServiceImpl implements AuthorizationService {
    private static final Logger log = LoggerFactory.getLogger(AuthorizationServiceImpl.class);

    @Autowired
    private AccessTokenService accessTokenService;

    /**
     * 商家授权回调：用授权码换取accessToken
     */
    @Override
    public BaseResponse<String> getAuthorizationCode(String code, String state) {
        try {
            accessTokenService.getaccessToken(code);
            return BaseResponse.success();
        } catch (IllegalStateException e) {
            log.info("商家授权失败==>{}", e.getMessage());
            return BaseResponse.error(e.getMessage());
        }
    }
}
