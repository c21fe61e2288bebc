/*
 * Static helper with no state that builds the request signature from a SignVo and the app secret.
 */
package com.tormeria.byhishansong.core.utils;

import com.tormeria.byhishansong.core.vo.SignVo;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;
import org.springframework.util.StringUtils;

/**
 * 闪送签名工具类
 */
public class SignUtils {

    /**
     * 签名：密钥后按参数名顺序拼接非空的 accessToken、clientId、data、timestamp（名+值），取 MD5 转大写
     */
    public static String signForInspiry(SignVo signVo, String secret) {
        // Example: with clientId "cid", timestamp "1700000000000", secret "secret" and the other
        // fields unset, the hashed text is "secretclientIdcidtimestamp1700000000000".
        StringBuilder content = new StringBuilder(secret);
        append(content, "accessToken", signVo.getAccessToken());
        append(content, "clientId", signVo.getClientId());
        append(content, "data", signVo.getData());
        append(content, "timestamp", signVo.getTimestamp());
        // md5DigestAsHex yields lowercase hex, hence toUpperCase.
        return DigestUtils.md5DigestAsHex(content.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }

    private static void append(StringBuilder content, String name, String value) {
        // hasLength is false for null and for "", so an unset field adds neither its name nor its
        // value.
        if (StringUtils.hasLength(value)) {
            content.append(name).append(value);
        }
    }
}
