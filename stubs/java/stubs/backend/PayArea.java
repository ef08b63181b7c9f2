/*
 * Part of the backend stand-in (see BackendServer): payment. The WeChat prepay answer is a stand-in that
 * leaves the order unpaid (the app's payment SDK stand-ins report unpaid); only a test marks an order paid,
 * by calling markPaid. Paying from the shop's balance (ad/balancePay) is the one payment the server makes.
 *
 * Table "prepay" {prepayId, sn, amount, createDate}: the prepay answers given. A paid order gets state 1,
 * payTime and payType and adds its quantities to the goods' saleNum; a paid ad gets payState 1 and payTime.
 */
package stubs.backend;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import static stubs.backend.Store.row;

public class PayArea {
    /** The stand-in merchant that the prepay answers name. */
    static final String APP_ID = "wx00000000standin";
    static final String PARTNER_ID = "1000000000";
    private final Store store;
    private final Random random = new Random();

    PayArea(BackendServer s) {
        store = s.store;
        s.on("order/weixinPay", req -> {
            String sn = req.need("orderSn", "订单号不能为空");
            double amount = unpaid(store, sn, 0);
            String prepayId = "wx" + Store.now() + String.format("%06d", random.nextInt(1000000));
            store.insert("prepay", row("prepayId", prepayId, "sn", sn, "amount", amount, "createDate", Store.now()));
            Map<String, String> out = new TreeMap<>();
            out.put("appid", APP_ID);
            out.put("partnerid", PARTNER_ID);
            out.put("prepayid", prepayId);
            out.put("package", "Sign=WXPay");
            out.put("noncestr", Long.toHexString(random.nextLong()));
            out.put("timestamp", String.valueOf(Store.now() / 1000));
            out.put("sign", sign(out));
            req.msg = "请在微信中完成支付";
            return out;
        });
        s.on("ad/balancePay", req -> {
            String sn = req.need("adSn", "订单号不能为空");
            Map<String, Object> shop = ShopArea.myShop(store, req);
            boolean ad = store.first("ad", a -> sn.equals(a.get("adSn"))) != null;
            double amount = unpaid(store, sn, Store.num(req.user().get("id")));
            ShopArea.pay(store, shop, amount, ad ? "2" : "3", "");
            markPaid(store, sn, "余额支付");
            req.msg = "支付成功";
            return null;
        });
    }

    /**
     * Marks paid the unpaid ad with that adSn, or the unpaid orders with that orderSn or paySn (state 0 to 1,
     * payTime, payType, goods saleNum). The server calls it only for balance payments; tests call it to stand
     * for a payment made in a payment app. Returns how many ads or orders it marked.
     */
    public static int markPaid(Store store, String sn, String payType) {
        synchronized (store) {
            int n = 0;
            for (Map<String, Object> a : store.where("ad", a -> sn.equals(a.get("adSn")) && Store.is(a.get("payState"), 0))) {
                a.put("payState", 1);
                a.put("payTime", Store.now());
                n++;
            }
            for (Map<String, Object> o : store.where("order", o -> (sn.equals(o.get("orderSn")) || sn.equals(o.get("paySn"))) && Store.is(o.get("orderState"), 0))) {
                o.put("orderState", 1);
                o.put("payTime", Store.now());
                o.put("payType", payType);
                for (Map<String, Object> item : BrowseArea.list(o.get("items"))) {
                    Map<String, Object> g = store.find("goods", Store.num(item.get("goodsId")));
                    if (g != null) {
                        g.put("saleNum", Store.num(g.get("saleNum")) + Store.num(item.get("goodsNum")));
                    }
                }
                n++;
            }
            return n;
        }
    }

    /** The amount still to pay for the number (of the given user's ad or orders, 0: anyone's); fails when nothing is unpaid. */
    private static double unpaid(Store store, String sn, int userId) throws BackendServer.Fail {
        Map<String, Object> ad = store.first("ad", a -> sn.equals(a.get("adSn")) && (userId == 0 || Store.is(a.get("userId"), userId)));
        if (ad != null) {
            if (!Store.is(ad.get("payState"), 0)) {
                throw new BackendServer.Fail("该广告已支付");
            }
            return Store.dbl(ad.get("orderAmount"));
        }
        List<Map<String, Object>> orders = store.where("order", o -> (sn.equals(o.get("orderSn")) || sn.equals(o.get("paySn")))
                && (userId == 0 || Store.is(o.get("userId"), userId)));
        double amount = 0;
        boolean open = false;
        for (Map<String, Object> o : orders) {
            if (Store.is(o.get("orderState"), 0)) {
                amount += Store.dbl(o.get("totalAmount"));
                open = true;
            }
        }
        if (!open) {
            throw new BackendServer.Fail(orders.isEmpty() ? "订单不存在" : "该订单不是待付款状态");
        }
        return ShopArea.round(amount);
    }

    /** MD5 over the fields in name order, as a payment app checks a prepay answer. */
    private static String sign(Map<String, String> fields) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
