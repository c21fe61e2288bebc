/*
 * Stand-in (stub) of the Shansong (闪送) open platform, which can't be reached here; written from this project's own
 * calls, for the tests and for runs by hand. Compiled with the tests only, never shipped in the back end's jar.
 * It keeps one client (CommonConstants.APP_ID / APP_SECRET), its token, stores, orders and balance (fen) in memory,
 * and answers {"status":200,"msg":...,"data":...}, or another status with a msg on a refusal. Alone:
 *   mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=shansong.ShansongStandIn -Dexec.args=8090
 */
package shansong;

import static com.tormeria.byhishansong.core.common.constants.CommonConstants.*;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.springframework.util.DigestUtils;

public class ShansongStandIn {
    /** 开通城市：id, 名称 */
    static final String[][] CITIES = {{"1101", "北京市"}, {"3101", "上海市"}};
    /** 保单产品：编号后缀, 保费(分), 名称 */
    static final String[][] PRODUCTS = {{"01", "100", "基础保价"}, {"02", "300", "高额保价"}};
    /** 闪送员：姓名, 手机 */
    static final String[][] COURIERS = {{"张师傅", "13800000001"}, {"李师傅", "13800000002"}};

    String accessToken;
    String refreshToken;
    long balance = 100000;
    int seq;
    final JSONArray stores = new JSONArray();
    final Map<String, JSONObject> orders = new HashMap<>();

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new ShansongStandIn()::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    void handle(HttpExchange exchange) throws IOException {
        JSONObject reply = new JSONObject();
        try {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                String[] nameValue = pair.split("=", 2);
                form.put(nameValue[0], nameValue.length < 2 ? "" : URLDecoder.decode(nameValue[1], UTF_8));
            }
            reply.fluentPut("data", answer(exchange.getRequestURI().getPath(), form)).fluentPut("status", 200).put("msg", "成功");
        } catch (RuntimeException e) {
            reply.fluentPut("status", 400).put("msg", String.valueOf(e.getMessage()));
        }
        byte[] body = reply.toJSONString().getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    Object answer(String path, Map<String, String> form) {
        check(APP_ID.equals(form.get("clientId")), "clientId无效");
        if (path.equals(OPEN_ACCESS_TOKEN)) {
            check(!form.getOrDefault("code", "").isEmpty(), "授权码无效");
            refreshToken = UUID.randomUUID().toString();
            return newAccessToken();
        }
        check(sign(form).equals(form.get("sign")), "签名错误");
        JSONObject data = form.getOrDefault("data", "").isEmpty() ? new JSONObject() : JSON.parseObject(form.get("data"));
        if (path.equals(UPDATE_ACCESS_TOKEN_BY_REFRESHTOKEN)) {
            check(refreshToken != null && refreshToken.equals(data.getString("refreshToken")), "refreshToken无效");
            return newAccessToken();
        }
        check(accessToken != null && accessToken.equals(form.get("accessToken")), "accessToken无效");
        switch (path) {
            case ADD_STORES:
                stores.add(data.fluentPut("storeId", "S" + ++seq));
                return data.get("storeId");
            case GET_LIST_STORES:
                return stores;
            case GET_CITIES:
                JSONArray cities = new JSONArray();
                for (String[] city : CITIES) {
                    cities.add(new JSONObject().fluentPut("cityId", city[0]).fluentPut("cityName", city[1]));
                }
                return cities;
            case GET_INSURANCE_PRODUCTS:
                String cityId = data.getString("cityId");
                check(city(0, cityId) != null, "城市未开通");
                JSONArray products = new JSONArray();
                for (String[] product : PRODUCTS) {
                    products.add(new JSONObject().fluentPut("productId", cityId + product[0])
                            .fluentPut("amount", product[1]).fluentPut("name", product[2]));
                }
                return products;
            case BILLING:
                return quote(data);
            case ADD_PLACE_ORDER:
                return place(order(data));
            case GET_ORDERINFO:
                return placed(data).get("info");
            case GET_COURIERINFO:
                return placed(data).get("courier");
            case GET_USER_ACCOUNT:
                return balance;
            case ADDITION:
                JSONObject order = open(data);
                long amount = data.getLongValue("additionAmount");
                balance -= amount;
                order.put("paid", order.getLongValue("paid") + amount);
                return new JSONObject().fluentPut("orderNumber", data.get("issOrderNo")).fluentPut("paid", order.get("paid"));
            case ABORT_ORDER:
                order = open(data);
                balance += order.getLongValue("paid");
                status(order.getJSONObject("info"), "60", "已取消");
                return new JSONObject().fluentPut("orderNumber", data.get("issOrderNo")).fluentPut("deductAmount", 0);
            default:
                throw new IllegalStateException("接口不存在: " + path);
        }
    }

    JSONObject newAccessToken() {
        accessToken = UUID.randomUUID().toString();
        return new JSONObject().fluentPut("access_token", accessToken).fluentPut("refresh_token", refreshToken).fluentPut("expires_in", 7200);
    }

    /** 计费：逐个收件人按与寄件人的距离(米)和重量(kg)计价，报价以新的闪送订单号保存 */
    JSONObject quote(JSONObject data) {
        check(city(1, data.getString("cityName")) != null, "城市未开通");
        if ("1".equals(data.getString("appointType"))) {
            check(String.valueOf(data.get("appointmentDate")).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"), "预约时间格式应为yyyy-MM-dd HH:mm");
        }
        JSONObject sender = data.getJSONObject("sender");
        long distance = 0;
        double weight = 0;
        long distanceFee = 0;
        long weightFee = 0;
        for (JSONObject receiver : data.getJSONArray("receiverList").toJavaList(JSONObject.class)) {
            long metres = metres(sender.getDoubleValue("fromLatitude"), sender.getDoubleValue("fromLongitude"),
                    receiver.getDoubleValue("toLatitude"), receiver.getDoubleValue("toLongitude"));
            double kg = receiver.getDoubleValue("weight");
            distance += metres;
            weight += kg;
            distanceFee += 800 + metres / 1000 * 200;
            weightFee += (long) Math.ceil(kg) * 100;
        }
        JSONObject quote = new JSONObject().fluentPut("orderNumber", "TDH" + ++seq)
                .fluentPut("totalDistance", distance).fluentPut("totalWeight", weight)
                .fluentPut("feeInfoList", new JSONArray()
                        .fluentAdd(new JSONObject().fluentPut("type", "1").fluentPut("des", "里程费").fluentPut("fee", distanceFee))
                        .fluentAdd(new JSONObject().fluentPut("type", "2").fluentPut("des", "续重费").fluentPut("fee", weightFee)))
                .fluentPut("totalAmount", distanceFee + weightFee).fluentPut("couponSaveFee", 0)
                .fluentPut("totalFeeAfterSave", distanceFee + weightFee);
        orders.put(quote.getString("orderNumber"), new JSONObject().fluentPut("quote", quote).fluentPut("sender", sender));
        return quote;
    }

    /** 下单：扣费，派一位闪送员，生成取件、收件密码 */
    Object place(JSONObject order) {
        check(!order.containsKey("info"), "订单已下单");
        JSONObject quote = order.getJSONObject("quote");
        long fee = quote.getLongValue("totalFeeAfterSave");
        balance -= fee;
        String[] courier = COURIERS[seq % COURIERS.length];
        JSONObject sender = order.getJSONObject("sender");
        order.fluentPut("paid", fee).fluentPut("courier", new JSONObject().fluentPut("name", courier[0]).fluentPut("mobile", courier[1])
                .fluentPut("latitude", sender.get("fromLatitude")).fluentPut("longitude", sender.get("fromLongitude")));
        JSONObject info = new JSONObject().fluentPut("orderNo", quote.get("orderNumber")).fluentPut("courier", courier[0])
                .fluentPut("pickupPassword", password()).fluentPut("deliveryPassword", password())
                .fluentPut("statusChangeLog", new JSONArray());
        order.put("info", info);
        status(info, "20", "派单中");
        status(info, "30", "待取货");
        return quote;
    }

    JSONObject order(JSONObject data) {
        JSONObject order = orders.get(data.getString("issOrderNo"));
        check(order != null, "订单不存在");
        return order;
    }

    JSONObject placed(JSONObject data) {
        JSONObject order = order(data);
        check(order.containsKey("info"), "订单未下单");
        return order;
    }

    JSONObject open(JSONObject data) {
        JSONObject order = placed(data);
        check(!"60".equals(order.getJSONObject("info").getString("orderStatus")), "订单已取消");
        return order;
    }

    static void status(JSONObject info, String status, String desc) {
        info.fluentPut("orderStatus", status).put("orderStatusDesc", desc);
        info.getJSONArray("statusChangeLog").add(new JSONObject().fluentPut("orderStatus", status)
                .fluentPut("updateTime", LocalDateTime.now().withNano(0).toString().replace('T', ' ')));
    }

    static String password() {
        return String.valueOf(1000 + (int) (Math.random() * 9000));
    }

    /** 开通城市表中第 column 列为 value 的城市 */
    static String[] city(int column, String value) {
        for (String[] city : CITIES) {
            if (city[column].equals(value)) {
                return city;
            }
        }
        return null;
    }

    static void check(boolean ok, String msg) {
        if (!ok) {
            throw new IllegalStateException(msg);
        }
    }

    /** 两点间的球面距离，单位米 */
    static long metres(double lat1, double lng1, double lat2, double lng2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return Math.round(12742000 * Math.asin(Math.sqrt(a)));
    }

    /** 闪送的签名：密钥后按名称顺序接非空的 accessToken、clientId、data、timestamp，MD5 大写十六进制 */
    static String sign(Map<String, String> form) {
        StringBuilder content = new StringBuilder(APP_SECRET);
        for (String name : new String[] {"accessToken", "clientId", "data", "timestamp"}) {
            if (!form.getOrDefault(name, "").isEmpty()) {
                content.append(name).append(form.get(name));
            }
        }
        return DigestUtils.md5DigestAsHex(content.toString().getBytes(UTF_8)).toUpperCase();
    }
}
