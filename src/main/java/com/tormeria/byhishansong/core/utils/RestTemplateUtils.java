/*
 * Builds signed, form-encoded parameter sets and posts them to the delivery platform with
 * RestTemplate, turning each reply into a BaseResponse. Every parameter set carries the app id, a
 * millisecond timestamp, the JSON data and a signature that SignUtils makes with the app secret;
 * commonMethod also adds an access token read through TokenMapper. commonRequest runs the whole
 * path: it serializes the request with the Spring ObjectMapper, builds the token-bearing
 * parameters, posts them and re-parses the reply data into the requested type. The static methods
 * reach the Spring beans through an instance stored in a static field during @PostConstruct.
 */
package com.tormeria.byhishansong.core.utils;

import com.alibaba.fastjson.JSON;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.tormeria.byhishansong.core.common.constants.CommonConstants;
import com.tormeria.byhishansong.core.dao.TokenMapper;
import com.tormeria.byhishansong.core.model.TokenEntity;
import com.tormeria.byhishansong.core.vo.SignVo;
import com.tormeria.framework.response.BaseResponse;

import java.lang.reflect.Type;

import javax.annotation.PostConstruct;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Component;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * @ClassName: RestTemplateUtils
 * @Description: 调用商家平台，restTemplate工具类
 */

@Component
public class RestTemplateUtils {

    private static final Logger log = LoggerFactory.getLogger(RestTemplateUtils.class);

    @Autowired
    private TokenMapper tokenMapper;

    /**
     * Spring 配置的 Jackson，请求数据的日期格式、时区与接收请求时一致
     */
    @Autowired
    private ObjectMapper objectMapper;

    /**
     * Stays null until Spring calls init, so commonMethod and commonRequest throw
     * NullPointerException if they are called before then; hashMap and restTemplate do not use it.
     */
    private static RestTemplateUtils restTemplateUtils;

    @PostConstruct
    //静态的方法加载成员变量需要赋值
    public void init() {
        restTemplateUtils = this;
        restTemplateUtils.tokenMapper = this.tokenMapper;
    }

    /**
     * Builds the parameters for calls that need no access token. If signing throws, the stack
     * trace is printed and "sign" is still added, with a null value.
     */
    public static MultiValueMap<String, Object> hashMap(String data) {
        SignVo signVo = new SignVo();
        //平台配送应用标识
        signVo.setClientId(CommonConstants.APP_ID);
        //13位时间戳
        Long timeMillis = System.currentTimeMillis();
        // Milliseconds since the epoch, so current times give a 13-digit string.
        signVo.setTimestamp(timeMillis.toString());
        //json数据通用
        signVo.setData(data);
        //获取sign签名 ,平台配送授权密钥
        String signForInspiry = null;
        try {
            signForInspiry = SignUtils.signForInspiry(signVo, CommonConstants.APP_SECRET);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //拼接数据
        MultiValueMap<String, Object> hashMap = new LinkedMultiValueMap<>();

        // LinkedMultiValueMap keeps insertion order, so the form fields are sent in this order,
        // each key with a single value.
        hashMap.add("clientId", signVo.getClientId());
        hashMap.add("timestamp", signVo.getTimestamp());
        hashMap.add("data", signVo.getData());
        hashMap.add("sign", signForInspiry);


        return hashMap;
    }

    /**
     * Same as hashMap but also signs and sends the access token. The token is set on signVo before
     * signing so that the signature covers it. If getByToken returns null, the call fails with
     * NullPointerException.
     */
    public static MultiValueMap<String, Object> commonMethod(String data) {

        TokenEntity byToken = restTemplateUtils.tokenMapper.getByToken();

        SignVo signVo = new SignVo();
        //平台配送应用标识
        signVo.setClientId(CommonConstants.APP_ID);
        //13位时间戳
        Long timeMillis = System.currentTimeMillis();
        signVo.setTimestamp(timeMillis.toString());
        //json 数据
        signVo.setData(data);
        //访问令牌
        signVo.setAccessToken(byToken.getAccessToken());
        //获取sign签名 ,平台配送授权密钥
        String signForInspiry = null;
        try {
            signForInspiry = SignUtils.signForInspiry(signVo, CommonConstants.APP_SECRET);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //拼接数据
        MultiValueMap<String, Object> hashMap = new LinkedMultiValueMap<>();

        hashMap.add("clientId", signVo.getClientId());
        hashMap.add("timestamp", signVo.getTimestamp());
        hashMap.add("accessToken", signVo.getAccessToken());
        hashMap.add("data", signVo.getData());
        hashMap.add("sign", signForInspiry);
        return hashMap;
    }



    /**
     * 带accessToken调用闪送接口，并把返回的data转为type
     * @param url 闪送域名+接口路径
     * @param data 请求数据，无数据时为null
     */
    @SneakyThrows
    public static <T> BaseResponse<T> commonRequest(String url, Object data, Type type) {
        // With null data the "data" form field is null rather than the string "null".
        String json = data == null ? null : restTemplateUtils.objectMapper.writeValueAsString(data);
        BaseResponse<Object> response = restTemplate(url, commonMethod(json));
        // On failure only the message is carried over and the reply data is dropped.
        if (!response.isSuccess()) {
            return BaseResponse.error(response.getMsg());
        }
        // The reply data comes back as a generic object, such as a map. Writing it to a JSON
        // string and parsing that with fastjson into the given type turns, for example, a nested
        // map into an OrderInfoVo.
        return BaseResponse.success(JSON.parseObject(JSON.toJSONString(response.getData()), type));
    }

    /**
     * Posts the parameters as application/x-www-form-urlencoded with a new RestTemplate on each
     * call and maps the platform status onto success or error.
     */
    public static BaseResponse<Object> restTemplate(String url , MultiValueMap<String, Object> hashMap){

        //请求头参数
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);

        //请求主体
        HttpEntity<MultiValueMap<String, Object>> request = new HttpEntity<>(hashMap,headers);
        //绑定post请求
        RestTemplate restTemplate = new RestTemplate();

        log.info("url===>{}", JSON.toJSONString(url));
        //请求体含accessToken与签名，只记录请求头
        log.info("request==>{}", JSON.toJSONString(request.getHeaders()));

        ResultData response = restTemplate.postForObject(url, request, ResultData.class);

        log.info("response===>{}", JSON.toJSONString(response));
        //调用失败返回
        if (!"200".equals(response.getStatus())){
            log.info("=================调用失败================");
            return BaseResponse.error(response.getMsg());
        }else {
            return BaseResponse.success(response.getData());
        }

    }


}
