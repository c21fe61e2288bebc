/*
 * MyBatis mapper for stored tokens: insert adds a token row, updateByRefreshToken replaces the
 * access token on rows matching a refresh token, and getByToken reads one row with no filter
 * argument. The Integer results are affected-row counts.
 */
package com.tormeria.byhishansong.core.dao;

import com.tormeria.byhishansong.core.model.TokenEntity;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface TokenMapper {
    /**
     * 插入accestoken到表中
     */
    Integer insert(TokenEntity tokenEntity);

    /**
     * 根据refresh token更新access token
     * @param accessToken
     * @param refreshToken
     * @return
     */
    Integer updateByRefreshToken(@Param("accessToken") String accessToken, @Param("refreshToken") String refreshToken);

    /**
     * 获取access_token
     * @return
     */
    TokenEntity getByToken();
}
