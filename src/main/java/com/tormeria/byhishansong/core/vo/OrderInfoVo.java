/*
 * Holds a delivery-order query result: status code and text, pickup and delivery passwords, the
 * courier, and a list of status changes.
 */
package com.tormeria.byhishansong.core.vo;

import lombok.Data;

import java.util.List;

/**
 * @Description：查询配送订单
 */

@Data
public class OrderInfoVo {

    private  String orderNo;

    private String orderStatus;

    private String orderStatusDesc;

    private String pickupPassword;

    private String deliveryPassword;

    /**
     * A single string here, unlike the push's list of Courier objects.
     */
    private String courier;

    private List<StatusChangeLog> statusChangeLog;


    /**
     * Each entry pairs a status with its update time, both kept as text.
     */
    @Data
    public static class  StatusChangeLog{

        private String orderStatus;

        private String updateTime;

    }

}
