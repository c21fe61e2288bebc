/*
 * Two GET probes under /test that log a marker and return an empty success response. test01
 * returns the response directly, while test02 wraps it in a Reactor Mono, so the two show the
 * plain and reactive return styles side by side.
 */
package com.tormeria.byhishansong.core.api;

import com.tormeria.framework.response.BaseResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import reactor.core.publisher.Mono;

@RestController
@RequestMapping("/test")
@Api(tags = "测试API")
public class TestController {

    private static final Logger log = LoggerFactory.getLogger(TestController.class);

    /**
     * 测试
     * @return
     */
    @GetMapping("/test01")
    @ApiOperation(value = "测试", notes = "测试")
    public BaseResponse<String> test01(){
        log.info("===测试01===");
        return BaseResponse.success();
    }

    @GetMapping("/test02")
    @ApiOperation(value = "测试", notes = "测试")
    public Mono<BaseResponse> test02(){
        log.info("===test02===");
        // Mono.just builds the success response eagerly at call time, not when the Mono is
        // subscribed.
        return Mono.just(BaseResponse.success());
    }
}
