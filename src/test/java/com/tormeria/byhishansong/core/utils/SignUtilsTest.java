/*
 * Checks SignUtils against fixed hashes, first with only clientId and timestamp set and then with
 * all four fields, so both skipping empty fields and keeping the name order are covered.
 */
package com.tormeria.byhishansong.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.tormeria.byhishansong.core.vo.SignVo;

import org.junit.jupiter.api.Test;

class SignUtilsTest {

    /**
     * 期望值由 md5sum 在代码外算出
     */
    @Test
    void signsNonEmptyFieldsInNameOrder() {
        SignVo signVo = new SignVo();
        signVo.setClientId("cid");
        signVo.setTimestamp("1700000000000");
        assertEquals("03A4A40068B4CB12BB02478933C03018", SignUtils.signForInspiry(signVo, "secret"));

        signVo.setAccessToken("tok");
        signVo.setData("{\"cityName\":\"北京市\"}");
        assertEquals("BC51BD74D1BDD5893DA942D7BC7EEDDC", SignUtils.signForInspiry(signVo, "secret"));
    }
}
