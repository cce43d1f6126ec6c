// Stand-in for the platform's server (the game's account and payment server, which can't be had
// here): HTTPS on 127.0.0.1 for service.platform.example and dev.platform.example, the request
// encoding of the protocol (Base64, AES with the MD5 of the app key, an MD5 signature), and
// in-memory accounts, login tokens, orders and pingbacks. Every answer is computed from that state.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PlatformServer {
    static final int PAGE = 10;

    private final String appKey;
    private HttpsServer server;
    private int port;
    private final AtomicInteger ids = new AtomicInteger(100000);
    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final Map<String, Order> orders = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** The pingbacks received, each with its parameters. */
    public final List<Map<String, String>> pingbacks = new CopyOnWriteArrayList<>();
    /** The update offered to the client ({force_update, url, description}); null offers none. */
    public volatile JSONObject updateVersion;

    public PlatformServer(String appKey) {
        this.appKey = appKey;
    }

    /** The value for AppConfig.serverHost. */
    public String host() {
        return "platform.example:" + port;
    }

    /** Listens on 127.0.0.1, on the port of the last start when there was one. */
    public synchronized PlatformServer start() throws IOException, GeneralSecurityException {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        char[] password = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(System.getProperty("platform.keystore", "target/platform.p12"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 16);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
        server.start();
        port = server.getAddress().getPort();
        return this;
    }

    public synchronized void stop() {
        server.stop(0);
    }

    /** Adds a registered account; "" leaves a field unset. Returns its user id. */
    public String addAccount(String username, String mobile, String email, String password) {
        Account account = newAccount();
        account.username = username;
        account.mobile = mobile;
        account.email = email;
        account.displayName = username.isEmpty() ? mobile : username;
        account.password = md5(password);
        return account.userId;
    }

    /** Adds an order of the account made at the given time (epoch s); status 100 is paid. Returns its id. */
    public String addOrder(String userId, String productName, String amount, int status, long createAt) {
        Map<String, String> params = new HashMap<>();
        params.put("product_name", productName);
        params.put("amount", amount);
        params.put("count", "1");
        params.put("currency", "TWD");
        params.put("product_id", "gems");
        Order order = new Order(String.valueOf(System.nanoTime()), userId, params, createAt);
        order.status = status;
        orders.put(order.id, order);
        return order.id;
    }

    /** Pays an order as the card processor behind the web cashier does. */
    public void payOrder(String orderId) {
        Order order = orders.get(orderId);
        order.status = 100;
        order.updateAt = now();
    }

    /** An order's status: 0 new, 1 failed, 2 cancelled, 100 paid. */
    public int orderStatus(String orderId) {
        return orders.get(orderId).status;
    }

    /** An account's field as the platform holds it: username, mobile, email or password. */
    public String field(String userId, String name) {
        Account a = accounts.get(userId);
        switch (name) {
            case "username":
                return a.username;
            case "mobile":
                return a.mobile;
            case "email":
                return a.email;
            case "pay_password":
                return a.payPassword;
            default:
                return a.password;
        }
    }

    /** The login token the account holds now; null when logged out. */
    public String loginToken(String userId) {
        return accounts.get(userId).loginToken;
    }

    /** The SMS code last sent to a mobile number. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    static final class Account {
        final String userId;
        String username = "", mobile = "", email = "", password = "", payPassword = "", deviceId = "";
        String socialProvider = "", tpUid, displayName, loginToken;
        final long createAt = now();
        long lastLoginAt;

        Account(String userId) {
            this.userId = userId;
        }
    }

    static final class Order {
        final String id, userId;
        final Map<String, String> params;
        final long createAt;
        long updateAt;
        int status;

        Order(String id, String userId, Map<String, String> params, long createAt) {
            this.id = id;
            this.userId = userId;
            this.params = params;
            this.createAt = createAt;
            this.updateAt = createAt;
        }
    }

    /** Thrown to answer with an error code. */
    static final class Refused extends RuntimeException {
        final int ret;

        Refused(int ret) {
            super(null, null, false, false);
            this.ret = ret;
        }
    }

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Object reply;
        try {
            Map<String, String> params = decode(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            reply = answer(path, params);
            if (reply == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
        } catch (Refused refused) {
            reply = new JSONObject(Map.of("ret", refused.ret));
        } catch (JSONException | GeneralSecurityException | IllegalArgumentException e) {
            reply = new JSONObject(Map.of("ret", -5));
        }
        boolean html = reply instanceof String;
        byte[] body = (html ? (String) reply : ascii(reply.toString())).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", html ? "text/html; charset=utf-8" : "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Reads the client's single parameter a; a wrong key or signature is an invalid app (-6). */
    Map<String, String> decode(String form) throws GeneralSecurityException, JSONException {
        String a = null;
        for (String pair : form.split("&")) {
            if (pair.startsWith("a=")) {
                a = URLDecoder.decode(pair.substring(2), StandardCharsets.UTF_8);
            }
        }
        if (a == null) {
            throw new Refused(-5);
        }
        JSONObject wrapper;
        try {
            Cipher aes = Cipher.getInstance("AES/ECB/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
                    MessageDigest.getInstance("MD5").digest(appKey.getBytes(StandardCharsets.UTF_8)), "AES"));
            wrapper = new JSONObject(new String(aes.doFinal(Base64.getMimeDecoder().decode(a)), StandardCharsets.UTF_8));
        } catch (GeneralSecurityException | JSONException e) {
            throw new Refused(-6);
        }
        String data = wrapper.getString("data");
        if (!md5(data + appKey).equals(wrapper.getString("sign"))) {
            throw new Refused(-6);
        }
        JSONObject json = new JSONObject(URLDecoder.decode(data, StandardCharsets.UTF_8));
        Map<String, String> params = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            params.put(key, json.isNull(key) ? null : json.getString(key));
        }
        return params;
    }

    static String ascii(String json) {
        StringBuilder out = new StringBuilder(json.length());
        for (char c : json.toCharArray()) {
            out.append(c < 128 ? String.valueOf(c) : String.format("\\u%04x", (int) c));
        }
        return out.toString();
    }

    static JSONObject ok(JSONObject data) throws JSONException {
        JSONObject reply = new JSONObject().put("ret", 0);
        return data == null ? reply : reply.put("data", data);
    }

    static boolean given(String value) {
        return value != null && !value.isEmpty() && !"0".equals(value);
    }

    private Account byField(String field, String value) {
        for (Account account : accounts.values()) {
            String own = "username".equals(field) ? account.username : "mobile".equals(field) ? account.mobile
                    : "email".equals(field) ? account.email : account.deviceId;
            if (value.equals(own)) {
                return account;
            }
        }
        return null;
    }

    /** The account whose login token the request carries; -104 otherwise. */
    private Account authorized(Map<String, String> params, int refusal) {
        Account account = params.get("user_id") == null ? null : accounts.get(params.get("user_id"));
        if (account == null || account.loginToken == null || !account.loginToken.equals(params.get("login_token"))) {
            throw new Refused(refusal);
        }
        return account;
    }

    private Account newAccount() {
        Account account = new Account(String.valueOf(ids.incrementAndGet()));
        accounts.put(account.userId, account);
        return account;
    }

    private static JSONObject login(Account account) throws JSONException {
        long last = account.lastLoginAt;
        account.lastLoginAt = now();
        account.loginToken = UUID.randomUUID().toString().replace("-", "");
        return new JSONObject().put("user_id", account.userId).put("display_name", account.displayName)
                .put("login_token", account.loginToken).put("create_at", account.createAt)
                .put("last_login_at", last == 0 ? account.createAt : last).put("login_at", account.lastLoginAt);
    }

    private static void checkName(String username) {
        if (username == null || !username.matches("\\w{4,20}") || username.matches("\\d+")) {
            throw new Refused(-100);
        }
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6 || password.length() > 20) {
            throw new Refused(-101);
        }
    }

    private void checkFreeName(String username) {
        checkName(username);
        if (byField("username", username) != null) {
            throw new Refused(-107);
        }
    }

    /** The reply to a request: JSON, or an HTML page; null for a path the platform does not serve. */
    Object answer(String path, Map<String, String> p) throws JSONException {
        switch (path) {
            case "/api/usercenter/login": {
                Account account = given(p.get("mobile")) ? byField("mobile", p.get("mobile"))
                        : given(p.get("email")) ? byField("email", p.get("email"))
                        : given(p.get("username")) ? byField("username", p.get("username")) : null;
                if (account == null) {
                    throw new Refused(-103);
                }
                if (!account.password.equals(p.get("password"))) {
                    throw new Refused(-104);
                }
                return ok(login(account));
            }
            case "/api/usercenter/register_guest": {
                Account account = given(p.get("udid")) ? byField("deviceId", p.get("udid")) : null;
                boolean created = account == null;
                if (created) {
                    account = newAccount();
                    account.deviceId = p.get("udid");
                    account.displayName = "Guest" + account.userId;
                }
                return ok(login(account).put("is_new_user", created ? 2 : 1));
            }
            case "/api/usercenter/register_user": {
                checkFreeName(p.get("username"));
                checkPassword(p.get("password"));
                Account account = newAccount();
                account.username = p.get("username");
                account.displayName = account.username;
                account.password = md5(p.get("password"));
                return ok(new JSONObject().put("user_id", account.userId));
            }
            case "/api/usercenter/get_user_info": {
                Account a = authorized(p, -104);
                return ok(new JSONObject().put("user_id", a.userId).put("username", a.username).put("mobile", a.mobile)
                        .put("email", a.email).put("device_id", a.deviceId).put("social_provider", a.socialProvider)
                        .put("create_at", String.valueOf(a.createAt))
                        .put("user_valid_question", "").put("user_pay_pwd", a.payPassword.isEmpty() ? "" : "1"));
            }
            case "/api/usercenter/bind_email": {
                Account a = authorized(p, -104);
                String email = p.get("email");
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                    throw new Refused(-116);
                }
                if (!a.email.isEmpty() || byField("email", email) != null) {
                    throw new Refused(-117);
                }
                a.email = email;
                return ok(null);
            }
            case "/api/usercenter/unbind_email": {
                Account a = authorized(p, -104);
                if (!a.password.equals(p.get("password"))) {
                    throw new Refused(-104);
                }
                if (a.email.isEmpty() || !a.email.equals(p.get("email"))) {
                    throw new Refused(-116);
                }
                a.email = "";
                return ok(null);
            }
            case "/api/usercenter/unbind_mobile": {
                Account a = authorized(p, -104);
                // Without the number the account would have no name to log in with.
                if (a.username.isEmpty() || a.username.equals(a.mobile)) {
                    throw new Refused(-170);
                }
                a.mobile = "";
                return ok(null);
            }
            case "/api/usercenter/unbind_mobile_set_name": {
                Account a = authorized(p, -104);
                checkFreeName(p.get("username"));
                a.username = p.get("username");
                a.displayName = a.username;
                a.password = p.get("password");
                a.mobile = "";
                return ok(null);
            }
            case "/api/usercenter/logout": {
                authorized(p, -104).loginToken = null;
                return ok(null);
            }
            // Only checks that some account holds the email; no reset message is sent and the
            // password stays as it is.
            case "/api/usercenter/pwd_reset":
                if (!given(p.get("email")) || byField("email", p.get("email")) == null) {
                    throw new Refused(-118);
                }
                return ok(null);
            case "/api/usercenter/pwd_modify": {
                Account a = authorized(p, -104);
                if (!a.password.equals(p.get("ori_password"))) {
                    throw new Refused(-104);
                }
                checkPassword(p.get("new_password"));
                a.password = md5(p.get("new_password"));
                return ok(null);
            }
            case "/api/usercenter/paypwd_modify": {
                Account a = authorized(p, -104);
                if (!a.payPassword.isEmpty() && !a.payPassword.equals(p.get("ori_password"))) {
                    throw new Refused(-405);
                }
                if (p.get("new_password") == null || !p.get("new_password").matches("\\d{6}")) {
                    throw new Refused(-401);
                }
                a.payPassword = md5(p.get("new_password"));
                return ok(null);
            }
            // Stores a random six-digit code for smsCode to read and sends nothing, where the
            // platform's service would text the code to the number.
            case "/api/usercenter/get_identify_code":
                if (p.get("mobile") == null || !p.get("mobile").matches("\\d{6,15}")) {
                    throw new Refused(-121);
                }
                smsCodes.put(p.get("mobile"), String.format("%06d", (int) (Math.random() * 1000000)));
                return ok(null);
            case "/api/usercenter/bind_mobile_standard": {
                Account a = authorized(p, -104);
                String mobile = p.get("mobile");
                if (mobile == null || !mobile.matches("\\d{6,15}")) {
                    throw new Refused(-121);
                }
                if (byField("mobile", mobile) != null) {
                    throw new Refused(-120);
                }
                if (!smsCodes.containsKey(mobile) || !smsCodes.get(mobile).equals(p.get("identity"))) {
                    throw new Refused(-122);
                }
                smsCodes.remove(mobile);
                a.mobile = mobile;
                return ok(null);
            }
            case "/api/usercenter/bind_account": {
                Account a = authorized(p, -104);
                checkFreeName(p.get("new_username"));
                checkPassword(p.get("password"));
                a.username = p.get("new_username");
                a.displayName = a.username;
                a.password = md5(p.get("password"));
                a.deviceId = "";
                return ok(null);
            }
            case "/api/tpuser/Facebooklogin":
                return ok(thirdPartyLogin("facebook", p));
            case "/api/tpuser/googlelogin":
                return ok(thirdPartyLogin("Google", p));
            case "/api/server/check_update_version":
                return ok(updateVersion == null ? new JSONObject() : new JSONObject().put("update_version", updateVersion));
            case "/api/pay/create_order":
                return ok(createOrder(p));
            case "/api/pay/check_order": {
                authorized(p, -104);
                Order order = orders.get(String.valueOf(p.get("order_id")));
                if (order == null) {
                    throw new Refused(-5);
                }
                Map<String, String> o = order.params;
                return ok(new JSONObject().put("payment_type", o.get("payment_type"))
                        .put("paysum", o.get("amount"))
                        .put("create_at", String.valueOf(order.createAt)).put("update_at", String.valueOf(order.updateAt))
                        .put("count", o.get("count")).put("amount", o.get("amount")).put("product_id", o.get("product_id"))
                        .put("product_name", o.get("product_name")).put("product_description", o.get("product_description"))
                        .put("currency", o.get("currency")).put("status", String.valueOf(order.status)));
            }
            case "/api/pay/update_order": {
                Order order = orders.get(String.valueOf(p.get("sevenga_order_id")));
                // The store's receipt identifies the order; a purchase verified after a restart
                // comes with no user ("-1").
                if (order == null) {
                    throw new Refused(-5);
                }
                // 3 paid, 1 failed, 2 cancelled
                order.status = "3".equals(p.get("status")) ? 100 : "2".equals(p.get("status")) ? 2 : 1;
                order.updateAt = now();
                return ok(null);
            }
            case "/mobile/pay/select": {
                Order order = orders.get(String.valueOf(p.get("sevenga_order_id")));
                if (order == null) {
                    throw new Refused(-5);
                }
                return "<html><body><h3>" + order.params.get("product_name") + " " + order.params.get("amount") + " "
                        + order.params.get("currency") + "</h3><button id='pay' onclick=\"js2java.payResult('{&quot;ret&quot;:4,"
                        + "&quot;msg&quot;:&quot;processing&quot;,&quot;orderId&quot;:&quot;" + order.id
                        + "&quot;,&quot;type&quot;:&quot;web&quot;}')\">Pay</button>"
                        + "<button id='close' onclick='js2java.closeDialog()'>Close</button></body></html>";
            }
            case "/mobile/pay/trade_record":
                return ok(tradeRecords(authorized(p, -104), p));
            case "/api/statistic/pingback":
                pingbacks.add(p);
                return ok(null);
            case "/mobile/pay/products":
                if ("requestProducts".equals(p.get("action"))) {
                    authorized(p, -104);
                    return "<html><body><h3>" + p.get("game_user_name") + "</h3><ul><li>60 coins</li><li>300 coins</li>"
                            + "</ul></body></html>";
                }
                // Nothing else is served there.
            default:
                return null;
        }
    }

    private JSONObject thirdPartyLogin(String provider, Map<String, String> p) throws JSONException {
        String tpUid = new JSONObject(p.get("extra_data") == null ? "{}" : p.get("extra_data")).optString("tp_uid", "");
        if (!given(p.get("access_token")) || tpUid.isEmpty()) {
            throw new Refused(-104);
        }
        Account account = null;
        for (Account a : accounts.values()) {
            if (provider.equals(a.socialProvider) && tpUid.equals(a.tpUid)) {
                account = a;
            }
        }
        boolean created = account == null;
        if (created) {
            account = newAccount();
            account.socialProvider = provider;
            account.tpUid = tpUid;
            account.displayName = provider + tpUid;
        }
        return login(account).put("is_new_user", created ? 2 : 1)
                .put("extra_data", new JSONObject().put("tp_name", p.get("tp_name")).put("tp_uid", tpUid));
    }

    private JSONObject createOrder(Map<String, String> p) throws JSONException {
        Account a = authorized(p, -16);
        if ("galvolin".equals(p.get("payment_type")) && a.username.isEmpty() && a.tpUid == null) {
            throw new Refused(-124);
        }
        Order order = new Order(String.valueOf(System.nanoTime()), a.userId, p, now());
        orders.put(order.id, order);
        return new JSONObject().put("sevenga_order_id", order.id).put("extra_data", new JSONObject()
                .put("create_at", order.createAt).put("update_at", order.updateAt)
                .put("paysum", p.get("amount")).put("pay_way", "Google"));
    }

    /** The user's orders created before order_createat, newest first, a page at a time. */
    private JSONObject tradeRecords(Account a, Map<String, String> p) throws JSONException {
        // The first page sends the time in ms, later ones the last record's create_at in s.
        long before = Long.parseLong(p.get("order_createat"));
        boolean firstPage = before > 100000000000L;
        if (firstPage) {
            before /= 1000;
        }
        List<Order> mine = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.userId.equals(a.userId) && (order.createAt < before || firstPage && order.createAt == before)) {
                mine.add(order);
            }
        }
        mine.sort((x, y) -> Long.compare(y.createAt, x.createAt));
        JSONArray records = new JSONArray();
        for (Order order : mine.subList(0, Math.min(PAGE, mine.size()))) {
            Map<String, String> o = order.params;
            records.put(new JSONObject().put("amount", o.get("amount")).put("count", o.get("count"))
                    .put("create_at", String.valueOf(order.createAt))
                    .put("finish_at", order.status == 100 ? String.valueOf(order.updateAt) : "")
                    .put("game_coin_amount", o.get("game_coin_amount")).put("product_description", o.get("product_description"))
                    .put("product_name", o.get("product_name")).put("sevenga_order_id", order.id).put("user_id", a.userId)
                    .put("status", String.valueOf(order.status)));
        }
        return new JSONObject().put("trade_order", records);
    }
}
