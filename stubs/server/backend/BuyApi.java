// Stand-in of the app's backend: the buyer's part, computed from the State. The goods of a live room, the cart
// (lines, selections, totals), checkout and orders (one per store, with the goods' freight), payment (the order stays unpaid until a pay channel reports back, which none does here), delivery
// addresses (one default, regions from address.json) and my orders (by status, detail, receipt, logistics).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.Backend.fail;
import static backend.Backend.money;
import static backend.Backend.needLogin;
import static backend.Backend.obj;
import static backend.Backend.ok;

class BuyApi {

    private static final Gson gson = new Gson();

    private final State state;
    /** 地址库：最细一级的编号 -> {省, 省编号, 市, 市编号, 区, 区编号, 街道, 街道编号} */
    private Map<String, String[]> regions;

    BuyApi(State state) {
        this.state = state;
    }

    void routes(Map<String, Backend.Route> routes) {
        routes.put("live/goods-list.html", this::liveGoods);
        routes.put("cart/add-goods.html", this::addGoods);
        routes.put("cart/edit.html", this::editCart);
        routes.put("cart/choose-all.html", this::chooseAll);
        routes.put("cart/delete.html", this::deleteCart);
        routes.put("cart/user-selected.html", this::userSelected);
        routes.put("cart/submit.html", this::submit);
        routes.put("pay/index.html", this::pay);
        routes.put("my-address.html", this::addressList);
        routes.put("my-address/add.html", this::addAddress);
        routes.put("my-address/set-default.html", this::setDefault);
        routes.put("my-address/delete.html", this::deleteAddress);
        routes.put("my-order.html", this::myOrders);
        routes.put("my-order/detail.html", this::orderDetail);
        routes.put("my-order/receiving.html", this::receive);
        routes.put("my-order/logistics.html", this::logistics);
    }

    // ---- 直播间商品、商品详情 ----

    /** live/goods-list.html?id= 直播间的商品（PageWrap<bean.ShopManageInfo>），按直播间里的顺序 */
    private Object liveGoods(Backend.Req r) {
        State.Live live = null;
        for (State.Live l : state.lives) if (l.id == r.intParam("id", -1)) live = l;
        if (live == null) return fail(400, "直播间不存在");
        List<Object> list = new ArrayList<>();
        for (int goodsId : live.goods) {
            State.Goods g = state.goods(goodsId);
            if (g == null) continue;
            int stock = 0;
            for (State.Spec s : g.specs) stock += s.stock;
            list.add(obj("goods_id", g.goods_id, "goods_name", g.goods_name, "default_image", g.image,
                    "price", money(g.lowPrice()), "total_stock", String.valueOf(stock), "sales", String.valueOf(sales(g)),
                    "sort_order", list.size() + 1, "is_introduce", live.introduce == g.goods_id, "selected", live.introduce == g.goods_id,
                    "showStock", true));
        }
        return ok("", obj("list", list, "hasNextPage", false, "goods_count", list.size()));
    }

    private int sales(State.Goods g) {
        int n = 0;
        for (State.Order o : state.orders) {
            if (o.status < 20) continue;
            for (State.OrderItem i : o.items) {
                State.Spec s = state.spec(i.spec_id);
                if (s != null && s.goods == g) n += i.quantity;
            }
        }
        return n;
    }

    /**
     * 规格（spec：json 为规格项，key 为各项在属性里的 sort_order）与属性（prop：各属性的可选值，sort_order 全商品
     * 内不重复）
     */
    private Map<String, Object> specsAndProps(State.Goods g) {
        Map<String, List<String>> values = new LinkedHashMap<>();
        for (State.Spec s : g.specs) {
            for (Map.Entry<String, String> e : s.spec.entrySet()) {
                List<String> v = values.computeIfAbsent(e.getKey(), k -> new ArrayList<>());
                if (!v.contains(e.getValue())) v.add(e.getValue());
            }
        }
        Map<String, Integer> sortOrder = new HashMap<>();
        List<Object> props = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : values.entrySet()) {
            List<Object> list = new ArrayList<>();
            for (String v : e.getValue()) {
                int order = sortOrder.size() + 1;
                sortOrder.put(e.getKey() + "\u0000" + v, order);
                list.add(obj("sort_order", order, "val", v, "add_price", "0.00", "image", ""));
            }
            props.add(obj("name", e.getKey(), "list", list));
        }
        List<Object> specs = new ArrayList<>();
        for (State.Spec s : g.specs) {
            Map<String, Integer> key = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : s.spec.entrySet()) {
                key.put(e.getKey(), sortOrder.get(e.getKey() + "\u0000" + e.getValue()));
            }
            specs.add(obj("spec_id", s.spec_id, "goods_id", g.goods_id, "price", s.price, "stock", s.stock,
                    "json", gson.toJson(s.spec), "key", gson.toJson(key), "sku", String.valueOf(s.spec_id),
                    "spec_image", ""));
        }
        return obj("spec", specs, "prop", props);
    }

    /** 规格已不可买：407，带上商品现在的规格与属性，让客户端重新选 */
    private Object specGone(State.Goods g, String msg) {
        Map<String, Object> m = fail(407, msg);
        m.put("data", specsAndProps(g));
        return m;
    }

    // ---- 购物车 ----

    /** cart/add-goods.html {spec_id, goods_id, quantity, share_user, live_id} 加入购物车，已有的规格数量累加 */
    private Object addGoods(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        State.Spec spec = state.spec(r.intParam("spec_id", -1));
        if (spec == null || spec.goods.goods_id != r.intParam("goods_id", -1)) return fail(400, "商品不存在");
        if (spec.goods.closed) return specGone(spec.goods, "商品已下架");
        if (spec.stock <= 0) return specGone(spec.goods, "该规格已售罄，请重新选择");
        int quantity = r.intParam("quantity", 0);
        if (quantity < 1) return fail(400, "数量有误");
        State.CartItem line = null;
        for (State.CartItem c : state.cartOf(me.user_id)) if (c.spec_id == spec.spec_id) line = c;
        int total = quantity + (line == null ? 0 : line.quantity);
        if (total > spec.stock) return fail(400, "库存不足");
        if (line == null) line = state.newCartItem(me.user_id, spec.spec_id);
        line.quantity = total;
        line.selected = true;
        return ok("添加成功", null);
    }

    private State.CartItem line(State.User me, String productId) {
        for (State.CartItem c : state.cartOf(me.user_id)) {
            if (String.valueOf(c.spec_id).equals(productId)) return c;
        }
        return null;
    }

    private static boolean buyable(State.Spec spec) {
        return spec != null && !spec.goods.closed && spec.stock > 0;
    }

    /**
     * cart/edit.html {product_id, selected, quantity} 改一行的数量与勾选，或 {store_id, selected} 勾选一个店铺的全部；
     * 应答合计（bean.shop.ShopEditInfo）
     */
    private Object editCart(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        boolean selected = r.intParam("selected", 0) == 1;
        if (!r.param("product_id").isEmpty()) {
            State.CartItem c = line(me, r.param("product_id"));
            if (c == null) return fail(400, "购物车中没有该商品");
            State.Spec spec = state.spec(c.spec_id);
            if (!buyable(spec)) return fail(400, "商品已失效");
            int quantity = r.intParam("quantity", c.quantity);
            if (quantity < 1) return fail(400, "数量不能少于1件");
            if (quantity > spec.stock) return fail(400, "库存不足");
            c.quantity = quantity;
            c.selected = selected;
        } else {
            int storeId = r.intParam("store_id", -1);
            boolean any = false;
            for (State.CartItem c : state.cartOf(me.user_id)) {
                State.Spec spec = state.spec(c.spec_id);
                if (spec != null && spec.goods.store_id == storeId) {
                    any = true;
                    if (buyable(spec)) c.selected = selected;
                }
            }
            if (!any) return fail(400, "购物车中没有该店铺的商品");
        }
        return ok("", summary(me));
    }

    /** cart/choose-all.html {choose: 1|0} 全选或全不选有效商品 */
    private Object chooseAll(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        boolean choose = r.intParam("choose", 0) == 1;
        for (State.CartItem c : state.cartOf(me.user_id)) {
            if (buyable(state.spec(c.spec_id))) c.selected = choose;
        }
        return ok("", summary(me));
    }

    /** cart/delete.html {product_id: "All" | "11,12,"} 删除购物车中的商品 */
    private Object deleteCart(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        String ids = r.param("product_id");
        if (ids.isEmpty()) return fail(400, "请选择要删除的商品");
        List<State.CartItem> gone = new ArrayList<>();
        if (ids.equals("All")) {
            gone.addAll(state.cartOf(me.user_id));
        } else {
            for (String id : ids.split(",")) {
                State.CartItem c = line(me, id.trim());
                if (c != null) gone.add(c);
            }
            if (gone.isEmpty()) return fail(400, "购物车中没有该商品");
        }
        state.cart.removeAll(gone);
        return ok("删除成功", summary(me));
    }

    /** 勾选的有效商品的合计（与 cart/list.html 的合计同一算法） */
    private Map<String, Object> summary(State.User me) {
        BigDecimal amount = BigDecimal.ZERO;
        int kinds = 0, valid = 0;
        for (State.CartItem c : state.cartOf(me.user_id)) {
            State.Spec spec = state.spec(c.spec_id);
            if (!buyable(spec)) continue;
            valid++;
            if (c.selected) {
                kinds++;
                amount = amount.add(new BigDecimal(spec.price).multiply(new BigDecimal(c.quantity)));
            }
        }
        return obj("amount", money(amount), "kinds", kinds, "selectAll", valid > 0 && kinds == valid);
    }

    // ---- 结算、下单、支付 ----

    /** 要结算的行：直接购买时为那一件，否则为购物车中勾选的有效商品 */
    private static class Line {
        State.Spec spec;
        int quantity;
        State.CartItem cart;
    }

    /**
     * 取要结算的行；出错时 error 里为应答
     */
    private List<Line> lines(Backend.Req r, Object[] error) {
        List<Line> lines = new ArrayList<>();
        int specId = r.intParam("spec_id", 0);
        if (specId > 0) {
            State.Spec spec = state.spec(specId);
            if (spec == null || spec.goods.goods_id != r.intParam("goods_id", -1)) {
                error[0] = fail(400, "商品不存在");
                return null;
            }
            if (!buyable(spec)) {
                error[0] = specGone(spec.goods, spec.goods.closed ? "商品已下架" : "该规格已售罄，请重新选择");
                return null;
            }
            int quantity = r.intParam("quantity", 0);
            if (quantity < 1 || quantity > spec.stock) {
                error[0] = fail(400, quantity < 1 ? "数量有误" : "库存不足");
                return null;
            }
            Line l = new Line();
            l.spec = spec;
            l.quantity = quantity;
            lines.add(l);
            return lines;
        }
        for (State.CartItem c : state.cartOf(r.user.user_id)) {
            State.Spec spec = state.spec(c.spec_id);
            if (!c.selected || !buyable(spec)) continue;
            if (c.quantity > spec.stock) {
                error[0] = fail(400, spec.goods.goods_name + " 库存不足");
                return null;
            }
            Line l = new Line();
            l.spec = spec;
            l.quantity = c.quantity;
            l.cart = c;
            lines.add(l);
        }
        if (lines.isEmpty()) {
            error[0] = fail(400, "请至少勾选一种商品");
            return null;
        }
        return lines;
    }

    /**
     * cart/user-selected.html?spec_id=&goods_id=&quantity=&share_user=&addrId= 确认订单（bean.CommitOrderInfo）：
     * 收货地址（指定的，否则默认的），各行的金额、运费、小计与总额
     */
    private Object userSelected(Backend.Req r) {
        if (r.user == null) return needLogin();
        Object[] error = new Object[1];
        List<Line> lines = lines(r, error);
        if (lines == null) return error[0];
        State.Address addr = null;
        String addrId = r.param("addrId");
        for (State.Address a : state.addressesOf(r.user.user_id)) {
            if (addrId.isEmpty() ? a.isDefault : String.valueOf(a.addr_id).equals(addrId)) addr = a;
        }
        BigDecimal all = BigDecimal.ZERO;
        List<Object> carts = new ArrayList<>();
        for (Line l : lines) {
            BigDecimal goods = new BigDecimal(l.spec.price).multiply(new BigDecimal(l.quantity));
            BigDecimal total = goods.add(new BigDecimal(l.spec.goods.freight));
            all = all.add(total);
            carts.add(obj("goods_id", l.spec.goods.goods_id, "spec_id", l.spec.spec_id,
                    "goods_name", l.spec.goods.goods_name, "goods_image", l.spec.goods.image,
                    "json", gson.toJson(l.spec.spec), "price", l.spec.price, "quantity", l.quantity,
                    "goods_price", money(goods), "adjust_amount", l.spec.goods.freight, "total_price", money(total),
                    "share_user", r.param("share_user").isEmpty() ? "0" : r.param("share_user")));
        }
        return ok("", obj("addrInfo", addr == null ? null : address(addr), "allAmount", money(all), "carts", carts));
    }

    /**
     * cart/submit.html {addrId, memo, 直接购买时 spec_id, goods_id, quantity, share_user, live_id} 下单：每个店铺一单，
     * 待付款，扣库存，购物车中结算了的行删去（bean.CommitOrderBackInfo）
     */
    private Object submit(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        State.Address addr = null;
        for (State.Address a : state.addressesOf(me.user_id)) {
            if (String.valueOf(a.addr_id).equals(r.param("addrId"))) addr = a;
        }
        if (addr == null) return fail(400, "请填写收货人信息");
        Object[] error = new Object[1];
        List<Line> lines = lines(r, error);
        if (lines == null) return error[0];
        Map<Integer, State.Order> byStore = new LinkedHashMap<>();
        for (Line l : lines) {
            State.Order o = byStore.get(l.spec.goods.store_id);
            if (o == null) {
                o = state.newOrder();
                o.user_id = me.user_id;
                o.store_id = l.spec.goods.store_id;
                o.status = 11;
                o.add_time = State.now();
                o.consignee = addr.consignee;
                o.phone = addr.phone;
                o.address = fullRegion(addr) + addr.address;
                o.memo = r.param("memo");
                o.live_id = r.intParam("live_id", 0);
                byStore.put(o.store_id, o);
            }
            State.OrderItem item = new State.OrderItem();
            item.spec_id = l.spec.spec_id;
            item.quantity = l.quantity;
            item.price = l.spec.price;
            o.items.add(item);
            o.freight = money(new BigDecimal(o.freight).add(new BigDecimal(l.spec.goods.freight)));
            l.spec.stock -= l.quantity;
            if (l.cart != null) state.cart.remove(l.cart);
        }
        List<String> ids = new ArrayList<>(), sns = new ArrayList<>();
        for (State.Order o : byStore.values()) {
            ids.add(String.valueOf(o.order_id));
            sns.add(o.order_sn);
        }
        return ok("下单成功", obj("order_id", ids, "order_sn", sns));
    }

    /**
     * pay/index.html {order_sn: [...], chargefrom: weixin|alipay, platform, productType} 为待付款的订单向支付渠道
     * 下单：支付宝得到交给 SDK 的订单串（bean.AliPayInfo），微信得到调起支付的参数（bean.WxpayRet）。订单要等渠道
     * 通知付款成功才变为待发货，这里没有渠道会通知，所以一直待付款。
     */
    private Object pay(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        List<String> sns = new ArrayList<>();
        String raw = r.param("order_sn");
        if (raw.startsWith("[")) {
            for (JsonElement e : JsonParser.parseString(raw).getAsJsonArray()) sns.add(e.getAsString());
        } else if (!raw.isEmpty()) {
            sns.add(raw);
        }
        if (sns.isEmpty()) return fail(400, "订单不存在");
        BigDecimal amount = BigDecimal.ZERO;
        for (String sn : sns) {
            State.Order o = state.orderBySn(sn);
            if (o == null || !o.user_id.equals(me.user_id)) return fail(400, "订单不存在");
            if (o.status == 0) return fail(420, "店主已关闭订单");
            if (o.status != 11) return fail(400, "订单已支付");
            amount = amount.add(o.amount()).add(new BigDecimal(o.freight));
        }
        String payNo = "PAY" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        String chargefrom = r.param("chargefrom");
        if ("alipay".equals(chargefrom)) {
            if (me.banAlipay) return fail(400, "该账号不支持支付宝支付");
            String result = "out_trade_no=" + payNo + "&total_amount=" + money(amount) + "&subject="
                    + String.join(",", sns);
            return ok("", obj("order_no", payNo, "result", result));
        }
        if ("weixin".equals(chargefrom)) {
            String nonce = UUID.randomUUID().toString().replace("-", "");
            return ok("", obj("order_no", payNo, "order_num", String.join(",", sns), "partnerid", "stand-in",
                    "prepayid", "prepay-" + payNo, "package", "Sign=WXPay", "noncestr", nonce,
                    "timestamp", String.valueOf(State.now()), "sign", nonce.substring(0, 16)));
        }
        return fail(400, "不支持的支付方式");
    }

    // ---- 收货地址 ----

    /** 地址库（media/address.json）按最细一级的编号查 */
    private String[] region(String id) {
        if (regions == null) {
            regions = new HashMap<>();
            State.Media m = state.media.get("address.json");
            if (m != null) {
                JsonObject data = JsonParser.parseString(new String(m.bytes, StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("data");
                for (JsonElement p : data.getAsJsonArray("region")) {
                    String[] pv = {name(p, "provinceName"), id(p), "", "", "", "", "", ""};
                    regions.put(pv[1], pv);
                    for (JsonElement c : list(p, "cityDtoList")) {
                        String[] cv = pv.clone();
                        cv[2] = name(c, "cityName");
                        cv[3] = id(c);
                        regions.put(cv[3], cv);
                        for (JsonElement a : list(c, "areaDtoList")) {
                            String[] av = cv.clone();
                            av[4] = name(a, "areaName");
                            av[5] = id(a);
                            regions.put(av[5], av);
                            for (JsonElement t : list(a, "townDtoList")) {
                                String[] tv = av.clone();
                                tv[6] = name(t, "townName");
                                tv[7] = id(t);
                                regions.put(tv[7], tv);
                            }
                        }
                    }
                }
            }
        }
        return regions.get(id);
    }

    private static String id(JsonElement e) {
        return e.getAsJsonObject().get("id").getAsString();
    }

    private static String name(JsonElement e, String key) {
        return e.getAsJsonObject().get(key).getAsString();
    }

    private static JsonArray list(JsonElement e, String key) {
        JsonElement l = e.getAsJsonObject().get(key);
        return l == null || !l.isJsonArray() ? new JsonArray() : l.getAsJsonArray();
    }

    private String fullRegion(State.Address a) {
        String[] v = region(a.region_id);
        return v == null ? "" : v[0] + v[2] + v[4] + v[6];
    }

    /** 一个收货地址（bean.address.Address）；没有街道一级时 town 为空串 */
    private Map<String, Object> address(State.Address a) {
        String[] v = region(a.region_id);
        if (v == null) v = new String[]{"", "", "", "", "", "", "", ""};
        return obj("addressId", String.valueOf(a.addr_id), "name", a.consignee, "phone", a.phone,
                "province", v[0], "provinceId", v[1], "city", v[2], "cityId", v[3], "area", v[4], "areaId", v[5],
                "town", v[6], "townId", v[7], "address", a.address, "isDefault", a.isDefault ? 1 : 0);
    }

    /** my-address.html 我的收货地址，默认的在前 */
    private Object addressList(Backend.Req r) {
        if (r.user == null) return needLogin();
        List<Object> list = new ArrayList<>();
        for (State.Address a : state.addressesOf(r.user.user_id)) {
            if (a.isDefault) list.add(0, address(a));
            else list.add(address(a));
        }
        return ok("", list);
    }

    private State.Address myAddress(Backend.Req r, String id) {
        for (State.Address a : state.addressesOf(r.user.user_id)) {
            if (String.valueOf(a.addr_id).equals(id)) return a;
        }
        return null;
    }

    private void makeDefault(State.Address a) {
        for (State.Address o : state.addressesOf(a.user_id)) o.isDefault = o == a;
    }

    /**
     * my-address/add.html {addr_id 空则新建, consignee, phone_mob, region_id, address, setdefault} 新建或修改；
     * 第一个地址即为默认地址
     */
    private Object addAddress(Backend.Req r) {
        if (r.user == null) return needLogin();
        String consignee = r.param("consignee");
        String phone = r.param("phone_mob");
        String regionId = r.param("region_id");
        String detail = r.param("address");
        if (consignee.isEmpty()) return fail(400, "请输入收货人");
        if (!Backend.isPhone(phone)) return fail(400, "请输入正确的手机号码");
        if (region(regionId) == null) return fail(400, "请选择所在地区");
        if (detail.isEmpty()) return fail(400, "请输入详细地址");
        String addrId = r.param("addr_id");
        State.Address a;
        if (addrId.isEmpty()) {
            a = state.newAddress(r.user.user_id);
        } else {
            a = myAddress(r, addrId);
            if (a == null) return fail(400, "收货地址不存在");
        }
        a.consignee = consignee;
        a.phone = phone;
        a.region_id = regionId;
        a.address = detail;
        boolean hasDefault = false;
        for (State.Address o : state.addressesOf(r.user.user_id)) hasDefault |= o.isDefault && o != a;
        if (r.intParam("setdefault", 0) == 1 || !hasDefault) makeDefault(a);
        return ok("保存成功", obj("addr_id", a.addr_id));
    }

    /** my-address/set-default.html?addr_id= 设为默认地址 */
    private Object setDefault(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Address a = myAddress(r, r.param("addr_id"));
        if (a == null) return fail(400, "收货地址不存在");
        makeDefault(a);
        return ok("设置成功", "");
    }

    /** my-address/delete.html?addr_id= 删除；删去默认地址时余下的第一个成为默认 */
    private Object deleteAddress(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Address a = myAddress(r, r.param("addr_id"));
        if (a == null) return fail(400, "收货地址不存在");
        state.addresses.remove(a);
        List<State.Address> left = state.addressesOf(r.user.user_id);
        if (a.isDefault && !left.isEmpty()) makeDefault(left.get(0));
        return ok("删除成功", null);
    }

    // ---- 我的订单 ----

    private static String time(long seconds) {
        return seconds == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    /** 订单（bean.OrderInfo）：列表里的字段 */
    private Map<String, Object> order(State.Order o) {
        State.Shop shop = state.shop(o.store_id);
        List<Object> goods = new ArrayList<>();
        int quantity = 0;
        for (State.OrderItem i : o.items) {
            State.Spec s = state.spec(i.spec_id);
            goods.add(obj("goods_id", String.valueOf(s.goods.goods_id), "goods_name", s.goods.goods_name,
                    "goods_image", s.goods.image, "specification", String.join(" ", s.spec.values()),
                    "price", i.price, "quantity", i.quantity));
            quantity += i.quantity;
        }
        return obj("order_id", o.order_id, "order_sn", o.order_sn, "status", o.status,
                "seller_id", String.valueOf(o.store_id), "seller_name", shop == null ? "" : shop.store_name,
                "order_amount", money(o.amount().add(new BigDecimal(o.freight))), "quantity", quantity,
                "datetime", time(o.add_time), "goods", goods);
    }

    private State.Order myOrder(Backend.Req r) {
        State.Order o = state.order(r.intParam("order_id", -1));
        return o == null || !o.user_id.equals(r.user.user_id) ? null : o;
    }

    /** my-order.html?page=&limit=&status= 我的订单，99 为全部，新的在前（bean.OrderListBean） */
    private Object myOrders(Backend.Req r) {
        if (r.user == null) return needLogin();
        int status = r.intParam("status", 99);
        List<State.Order> mine = new ArrayList<>();
        for (State.Order o : state.ordersOf(r.user.user_id)) {
            if (status == 99 || o.status == status) mine.add(o);
        }
        mine.sort((a, b) -> Long.compare(b.add_time, a.add_time) != 0 ? Long.compare(b.add_time, a.add_time)
                : b.order_id - a.order_id);
        int limit = Math.max(1, r.intParam("limit", 20));
        int from = (Math.max(1, r.intParam("page", 1)) - 1) * limit;
        List<Object> list = new ArrayList<>();
        for (int i = from; i < mine.size() && i < from + limit; i++) list.add(order(mine.get(i)));
        return ok("", obj("list", list));
    }

    /** my-order/detail.html?order_id= 订单详情，不是自己的订单答 403 */
    private Object orderDetail(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Order o = myOrder(r);
        if (o == null) return fail(403, "订单不存在");
        Map<String, Object> m = order(o);
        m.put("buyer_id", o.user_id);
        m.put("buyer_name", r.user.nick);
        m.put("consignee", o.consignee);
        m.put("phone", o.phone);
        m.put("address", o.address);
        m.put("goods_amount", money(o.amount()));
        m.put("adjust_amount", o.freight);
        m.put("memo", o.memo);
        m.put("add_time", time(o.add_time));
        m.put("pay_time", time(o.pay_time));
        m.put("finished_time", time(o.finished_time));
        m.put("express_company", o.express_company);
        m.put("invoice_no", o.invoice_no);
        // 待付款的订单 30 分钟内不付款就关闭
        if (o.status == 11) m.put("cancel_time", Math.max(0, o.add_time + 1800 - State.now()));
        return ok("", m);
    }

    /** my-order/receiving.html?order_id= 确认收货：待收货的订单变为已完成 */
    private Object receive(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Order o = myOrder(r);
        if (o == null) return fail(403, "订单不存在");
        if (o.status != 30) return fail(400, "该订单不能确认收货");
        o.status = 40;
        o.finished_time = State.now();
        return ok("已确认收货", null);
    }

    /** my-order/logistics.html?order_id= 物流（bean.LogisticInfo），不是自己的订单答 403 */
    private Object logistics(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Order o = myOrder(r);
        if (o == null) return fail(403, "订单不存在");
        int count = 0;
        for (State.OrderItem i : o.items) count += i.quantity;
        List<Object> track = new ArrayList<>();
        for (State.Track t : o.track) {
            track.add(obj("accept_station", t.station, "accept_time", time(t.time), "status", t.status));
        }
        return ok("", obj("invoice_no", o.invoice_no, "express_company", o.express_company,
                "status", String.valueOf(o.track.isEmpty() ? 0 : o.track.get(0).status),
                "goods_count", String.valueOf(count), "logistics_track", track));
    }
}
