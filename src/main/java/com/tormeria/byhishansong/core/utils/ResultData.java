/*
 * Generic reply envelope with a string status, a message and typed data.
 */
package com.tormeria.byhishansong.core.utils;

import lombok.Data;

/**
 * 闪送接口的返回体，也用于应答闪送的状态推送
 */
@Data
public class ResultData<T> {

    /**
     * 200 为成功
     */
    private String status;

    private String msg;

    private T data;
}
