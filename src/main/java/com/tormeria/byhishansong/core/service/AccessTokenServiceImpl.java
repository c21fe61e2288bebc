/*
 * Obtains and renews the platform's access token and keeps it in the database through TokenMapper.
 * Both methods post to a URL built from shansong.domain-name plus a CommonConstants path. Each
 * passes the reply through tokenOf, which turns a refused reply into an IllegalStateException
 * carrying the remote msg, so nothing is written unless the call succeeded. getaccessToken inserts
 * a new row, while updateByRefreshToken needs a row from an earlier authorization so it can read
 * the refresh token.
 */
package com.tormeria.byhishansong.core.service;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tormeria.byhishansong.core.common.constants.CommonConstants;
import com.tormeria.byhishansong.core.dao.TokenMapper;
import com.tormeria.byhishansong.core.model.TokenEntity;
import com.tormeria.byhishansong.core.utils.RestTemplateUtils;
import com.tormeria.framework.response.BaseResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

@Service
public class AccessTokenServiceImpl implements AccessTokenService {
    private static final Logger log = LoggerFactory.getLogger(AccessTokenServiceImpl.class);

    @Autowired
    private TokenMapper tokenMapper;

    @Value("${shansong.domain-name}")
    private String domainName;

    /**
     * 用授权码换取accessToken与refreshToken并入库，失败时抛出闪送的msg
     */
    @Override
    public String getaccessToken(String code) {
        // The code exchange goes out as plain form fields clientId and code, whereas the refresh
        // call wraps its JSON in RestTemplateUtils.hashMap.
        MultiValueMap<String, Object> hashMap = new LinkedMultiValueMap<>();
        hashMap.add("clientId", CommonConstants.APP_ID);
        hashMap.add("code", code);
        JSONObject token = tokenOf(RestTemplateUtils.restTemplate(domainName + CommonConstants.OPEN_ACCESS_TOKEN, hashMap));
        TokenEntity tokenEntity = new TokenEntity();
        tokenEntity.setAccessToken(token.getString("access_token"));
        tokenEntity.setRefreshToken(token.getString("refresh_token"));
        tokenMapper.insert(tokenEntity);
        log.info("===accessToken已入库===");
        return tokenEntity.getAccessToken();
    }

    /**
     * 用库中的refreshToken换取新的accessToken并更新入库，失败时抛出闪送的msg
     */
    @Override
    public String updateByRefreshToken() {
        // If getByToken returns null, this throws NullPointerException before any request is made.
        String refreshToken = tokenMapper.getByToken().getRefreshToken();
        String data = new JSONObject().fluentPut("refreshToken", refreshToken).toJSONString();
        JSONObject token = tokenOf(RestTemplateUtils.restTemplate(
                domainName + CommonConstants.UPDATE_ACCESS_TOKEN_BY_REFRESHTOKEN, RestTemplateUtils.hashMap(data)));
        // Only access_token is read from the reply; the mapper is given the refresh token read
        // above, not one from the reply.
        String accessToken = token.getString("access_token");
        tokenMapper.updateByRefreshToken(accessToken, refreshToken);
        log.info("===accessToken已更新===");
        return accessToken;
    }

    /**
     * Round-trips data through a JSON string so that whatever type it arrived as can be read as a
     * JSONObject.
     */
    private JSONObject tokenOf(BaseResponse<Object> response) {
        if (!response.isSuccess()) {
            throw new IllegalStateException(response.getMsg());
        }
        return JSON.parseObject(JSON.toJSONString(response.getData()));
    }
}
