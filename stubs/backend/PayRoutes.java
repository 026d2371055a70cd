/*
 * Part of the backend stand-in (see Backend): the pay orders of the gold recharge. Billing
 * is not rebuilt: an order is kept as the app sent it and stays unpaid, so its status answers
 * unpaid (status 0, is_paid false) and no gold is ever credited.
 */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class PayRoutes {
    static final String ORDERS = "pay_orders";

    private PayRoutes() {
    }

    static void register(Backend b) {
        Store.Table orders = b.store.table(ORDERS);

        b.route("POST", "/shop/v1/pay/order", c -> {
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("uid", c.user().get("id"));
            order.put("shop_id", c.need("shop_id"));
            order.put("pay_type", c.intParam("pay_type", 0));
            order.put("js_num", c.param("js_num"));
            order.put("status", 0);
            order.put("is_paid", false);
            orders.insert(order);
            order.put("order_id", order.get("id"));
            return order;
        });

        b.route("GET", "/shop/v1/pay/order", c -> {
            Map<String, Object> order = orders.get(c.need("order_id"));
            if (order == null || !order.get("uid").equals(c.user().get("id"))) {
                throw new Backend.Fail(404, "订单不存在");
            }
            return order;
        });
    }
}
