/*
 * Stand-in (stub) for BaseResponse of the author's framework com.tormeria.framework, which can't be had here.
 * Only the members this project calls: success(), success(data), error(msg), and whether it succeeded, with its data.
 */
package com.tormeria.framework.response;

import lombok.Data;

@Data
public class BaseResponse<T> {

    private boolean success;

    private String msg;

    private T data;

    public static <T> BaseResponse<T> success() {
        return success(null);
    }

    public static <T> BaseResponse<T> success(T data) {
        BaseResponse<T> response = new BaseResponse<>();
        response.success = true;
        response.data = data;
        return response;
    }

    public static <T> BaseResponse<T> error(String msg) {
        BaseResponse<T> response = new BaseResponse<>();
        response.msg = msg;
        return response;
    }
}
