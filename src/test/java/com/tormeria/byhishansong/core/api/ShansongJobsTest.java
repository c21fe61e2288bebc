/*
 * Runs the whole application on a random port against a local HTTP server from ShansongStandIn and
 * calls each /authorization/ endpoint through TestRestTemplate, reading the replies as fastjson
 * objects with success, msg and data. shansong.domain-name is pointed at that server before the
 * context starts, and each test first authorizes so that a token row exists. The server keeps
 * stores, orders, balance and a counter in memory, shared by the tests, so the tests compare
 * balances before and after a step and look stores up by id.
 */
package com.tormeria.byhishansong.core.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;
import com.tormeria.byhishansong.core.dao.TokenMapper;
import com.tormeria.byhishansong.core.model.TokenEntity;
import com.tormeria.byhishansong.core.service.AccessTokenService;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

import shansong.ShansongStandIn;

/**
 * 每个接口经由本服务调用闪送替身，令牌存于本机 MariaDB
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class ShansongJobsTest {

    private static final String API = "/authorization/";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private TokenMapper tokenMapper;
    @Autowired
    private AccessTokenService accessTokenService;

    @DynamicPropertySource
    static void shansong(DynamicPropertyRegistry registry) throws IOException {
        // Port 0 lets the system choose a free port, and the supplier below reads the port
        // actually bound.
        HttpServer shansong = ShansongStandIn.start(0);
        registry.add("shansong.domain-name", () -> "http://localhost:" + shansong.getAddress().getPort());
    }

    @BeforeEach
    void authorize() {
        // Each authorization makes the server issue new tokens and forget the previous access
        // token, so every test starts with a fresh valid one.
        assertTrue(get("authorizationCode?code=abc&state=1").getBooleanValue("success"));
    }

    @Test
    void liveness() {
        assertTrue(JSON.parseObject(rest.getForObject("/test/test01", String.class)).getBooleanValue("success"));
        assertTrue(JSON.parseObject(rest.getForObject("/test/test02", String.class)).getBooleanValue("success"));
    }

    @Test
    void authorizationStoresTheTokenOrPassesOnShansongsRefusal() {
        // Authorizing again with another code must change the stored access token, and
        // getUserAccount must then pass the server's token check.
        String before = tokenMapper.getByToken().getAccessToken();
        assertTrue(get("authorizationCode?code=xyz&state=1").getBooleanValue("success"));
        assertNotEquals(before, tokenMapper.getByToken().getAccessToken());
        assertTrue(get("getUserAccount").getBooleanValue("success"));

        // With an empty code, the server refuses, and AuthorizationServiceImpl passes its msg back
        // unchanged.
        assertEquals("授权码无效", get("authorizationCode?code=&state=1").getString("msg"));
    }

    @Test
    void refreshStoresTheNewTokenAndTheOldOneIsRefused() {
        TokenEntity old = tokenMapper.getByToken();
        // The refresh succeeds because the server still holds the refresh token it issued in
        // authorize().
        String accessToken = accessTokenService.updateByRefreshToken();
        assertNotEquals(old.getAccessToken(), accessToken);
        assertEquals(accessToken, tokenMapper.getByToken().getAccessToken());
        assertTrue(get("getUserAccount").getBooleanValue("success"));

        // The test expects the re-inserted old row to be what getByToken returns, and the server,
        // which knows only the newest access token, refuses it.
        tokenMapper.insert(old);
        assertEquals("accessToken无效", get("getUserAccount").getString("msg"));
    }

    @Test
    void storesAreAddedAndListed() {
        // Store ids come from a counter shared with quote numbers, so names are matched by the
        // returned id, not by position or a fixed value.
        String first = post("addStores", store("望京店")).getString("data");
        String second = post("addStores", store("国贸店")).getString("data");
        Map<String, String> names = new HashMap<>();
        for (JSONObject store : get("getListStores").getJSONArray("data").toJavaList(JSONObject.class)) {
            names.put(store.getString("storeId"), store.getString("storeName"));
        }
        assertEquals("望京店", names.get(first));
        assertEquals("国贸店", names.get(second));
    }

    @Test
    void citiesAndTheirInsuranceProducts() {
        JSONObject city = get("getCities").getJSONArray("data").getJSONObject(0);
        // The first city's id must yield a product with a non-empty id and a positive amount;
        // cityId 0 is not in the server's city table.
        JSONObject product = get("getInsuranceProducts?cityId=" + city.getString("cityId")).getJSONArray("data").getJSONObject(0);
        assertTrue(product.getString("productId").length() > 0 && product.getLongValue("amount") > 0);

        assertEquals("城市未开通", get("getInsuranceProducts?cityId=0").getString("msg"));
    }

    @Test
    void scheduledQuoteOfTwoReceiversOrARefusedCity() {
        JSONObject billing = quote("北京市");
        assertTrue(billing.getString("orderNumber").startsWith("TDH"));
        // Worked fee: receivers about 9.8 km and 12.9 km away (22754 m together) cost 800+9*200
        // and 800+12*200, which is 5800 for distance. Weights 2 and 6.5 kg round up to 2 and 7,
        // adding 900, for 6700 in all.
        assertEquals(22754, billing.getIntValue("totalDistance"));
        assertEquals(8.5, billing.getDoubleValue("totalWeight"));
        assertEquals(2, billing.getJSONArray("feeInfoList").size());
        assertEquals(6700, billing.getIntValue("totalFeeAfterSave"));

        // 拉萨市 is not in the server's city table, so the quote is refused with the server's msg.
        assertEquals("城市未开通", post("getBilling", quoteRequest("拉萨市")).getString("msg"));
    }

    @Test
    void placingTakesTheFeeFromTheBalance() {
        long balance = balance();
        String issOrderNo = quote("北京市").getString("orderNumber");
        assertEquals(issOrderNo, get("getPlaceOrder?issOrderNo=" + issOrderNo).getJSONObject("data").getString("orderNumber"));
        // Placing the order takes totalFeeAfterSave, 6700 from the worked quote above, out of the
        // balance.
        assertEquals(balance - 6700, balance());
    }

    @Test
    void statusAndCourierOfAPlacedOrder() {
        String issOrderNo = placedOrder();
        JSONObject info = get("getOrderInfo?thirdOrderNo=M1&issOrderNo=" + issOrderNo).getJSONObject("data");
        // Placing logs status 20 and then 30, so the current status is 30 and the first log entry
        // is 20.
        assertEquals("30", info.getString("orderStatus"));
        assertEquals("20", info.getJSONArray("statusChangeLog").getJSONObject(0).getString("orderStatus"));
        JSONObject courier = get("getCourierInfo?issOrderNo=" + issOrderNo).getJSONObject("data");
        // The courier starts at the sender's coordinates, hence latitude 39.996, and the order
        // info names the same courier.
        assertEquals(info.getString("courier"), courier.getString("name"));
        assertEquals("39.996", courier.getString("latitude"));
    }

    @Test
    void additionTakesTheTipFromTheBalance() {
        String issOrderNo = placedOrder();
        long balance = balance();
        // The order has already paid 6700, so adding 500 brings it to 7200; the data arrives as a
        // String, hence the contains check.
        assertTrue(get("addition?additionAmount=500&issOrderNo=" + issOrderNo).getString("data").contains("7200"));
        assertEquals(balance - 500, balance());
    }

    @Test
    void abortGivesTheFeeBack() {
        // The balance is read before placing, so the refund on abort must bring it back exactly.
        long balance = balance();
        String issOrderNo = placedOrder();
        assertTrue(get("abortOrder?issOrderNo=" + issOrderNo).getBooleanValue("success"));
        assertEquals(balance, balance());
    }

    @Test
    void unknownOrderAnswersShansongsMsg() {
        // An issOrderNo that no quote produced is refused with the server's msg.
        assertEquals("订单不存在", get("getOrderInfo?issOrderNo=NONE&thirdOrderNo=M1").getString("msg"));
    }

    @Test
    void statusPushWithACourierIsAcknowledged() {
        // OrderServiceImpl answers this push locally and only logs it; the courier is sent as a
        // one-element array.
        JSONObject push = JSON.parseObject("{\"orderNo\":\"M1\",\"issOrderNo\":\"TDH1\",\"status\":30,"
                + "\"courier\":[{\"name\":\"张师傅\",\"mobile\":\"13800000001\",\"latitude\":\"39.9\",\"longitude\":\"116.4\"}]}");
        assertEquals("200", post("flashOrderStatusNotification", push).getString("status"));
    }

    private JSONObject get(String path) {
        return JSON.parseObject(rest.getForObject(API + path, String.class));
    }

    private JSONObject post(String path, Object body) {
        return JSON.parseObject(rest.postForObject(API + path, body, String.class));
    }

    /**
     * The data of getUserAccount holds the balance in fen as a number.
     */
    private long balance() {
        return get("getUserAccount").getLongValue("data");
    }

    private JSONObject quote(String cityName) {
        return post("getBilling", quoteRequest(cityName)).getJSONObject("data");
    }

    private String placedOrder() {
        String issOrderNo = quote("北京市").getString("orderNumber");
        assertTrue(get("getPlaceOrder?issOrderNo=" + issOrderNo).getBooleanValue("success"));
        return issOrderNo;
    }

    private static JSONObject store(String storeName) {
        return new JSONObject().fluentPut("storeName", storeName).fluentPut("cityName", "北京市")
                .fluentPut("latitude", "39.996").fluentPut("longitude", "116.480");
    }

    private static JSONObject quoteRequest(String cityName) {
        // appointType "1" makes the server check appointmentDate against yyyy-MM-dd HH:mm; the
        // weights 2 and 6.5 give the asserted totalWeight of 8.5.
        return JSON.parseObject("{\"cityName\":\"" + cityName + "\",\"appointType\":\"1\",\"appointmentDate\":\"2026-12-20 10:00\","
                + "\"sender\":{\"fromLatitude\":\"39.996\",\"fromLongitude\":\"116.480\"},\"receiverList\":["
                + "{\"orderNo\":\"M1\",\"toLatitude\":\"39.909\",\"toLongitude\":\"116.459\",\"weight\":\"2\"},"
                + "{\"orderNo\":\"M2\",\"toLatitude\":\"39.913\",\"toLongitude\":\"116.374\",\"weight\":\"6.5\"}]}");
    }
}
