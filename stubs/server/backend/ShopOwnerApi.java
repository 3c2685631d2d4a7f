// Stand-in of the app's backend, the part a shop owner uses: open a payment account (ecommerce-apply), manage goods,
// proxy market goods, freight templates, decorate the shop, ship the shop's orders, helper accounts and the anchors
// the shop invited. Answers are computed from the State and the calls change it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.money;
import static backend.Backend.needLogin;
import static backend.Backend.obj;
import static backend.Backend.ok;

class ShopOwnerApi {

    private final State state;
    private final Backend backend;

    ShopOwnerApi(State state, Backend backend) {
        this.state = state;
        this.backend = backend;
    }

    void routes() {
        // 收付通开户申请
        backend.routes.put("ecommerce-apply/index.html", this::applyIndex);
        backend.routes.put("ecommerce-apply/apply.html", this::applyStep);
        backend.routes.put("ecommerce-apply/banks.html", r -> ok("", state.banks));
        backend.routes.put("ecommerce-apply/detail.html", this::applyDetail);
        // 商品管理
        backend.routes.put("goods-manage/list.html", this::goodsList);
        backend.routes.put("goods-manage/close.html", this::goodsClose);
        backend.routes.put("goods-manage/top.html", this::goodsTop);
        backend.routes.put("goods-manage/delete.html", this::goodsDelete);
        // 自营商品的新增、编辑
        backend.routes.put("goods-manage/get-store-power.html", this::storePower);
        backend.routes.put("goods-manage/detail.html", this::goodsDetail);
        backend.routes.put("goods-manage/save.html", this::goodsSave);
        backend.routes.put("distribute/get-config.html", this::distributeConfig);
        backend.routes.put("goods/category.html", r -> categories(state.goodsCategories, r));
        backend.routes.put("store/category.html", r -> categories(state.storeCategories, r));
        // 运费模板
        backend.routes.put("delivery-template/list.html", this::templateList);
        backend.routes.put("delivery-template/province.html", this::provinces);
        backend.routes.put("delivery-template/save.html", this::templateSave);
        backend.routes.put("delivery-template/delete.html", this::templateDelete);
        // 代理货源市场的商品
        backend.routes.put("goods/market-list.html", this::marketList);
        backend.routes.put("goods/market-add.html", this::marketAdd);
        backend.routes.put("goods-manage/proxy-detail.html", this::proxyDetail);
        backend.routes.put("goods-manage/proxy-edit.html", this::proxyEdit);
        // 店铺装修
        backend.routes.put("store/setting.html", this::storeSetting);
        // 辅助账号
        backend.routes.put("support-user/index.html", this::helpers);
        backend.routes.put("support-user/save.html", this::helperSave);
        backend.routes.put("support-user/delete.html", this::helperDelete);
        // 邀请的主播
        backend.routes.put("invite-store/invite-list.html", this::invitedAnchors);
        backend.routes.put("invite-store/potential-list.html", this::potentialAnchors);
        // 店铺订单
        backend.routes.put("store-order.html", this::storeOrders);
        backend.routes.put("store-order/detail.html", this::storeOrderDetail);
        backend.routes.put("store-order/close.html", this::storeOrderClose);
        backend.routes.put("store-order/send.html", this::storeOrderSend);
        backend.routes.put("setting/express-list.html", r -> ok("", obj("list", state.expresses)));
    }

    /** 待付款的订单多久后自动关闭（秒） */
    private static final long PAY_WINDOW = 1800;

    /** 平台从代理收益里抽成的比例（小数） */
    private static final String PLATFORM_RATE = "0.05";

    /** 一个店铺最多几个辅助账号 */
    private static final int MAX_HELPERS = 10;

    /** 店铺的默认标签 */
    private static final List<String> DEFAULT_TAGS = Arrays.asList("包邮", "正品保障", "七天无理由");
    /** 推广佣金比例的范围（小数） */
    private static final String MIN_EXTEND_RATE = "0.05", MAX_EXTEND_RATE = "0.50";

    // ---- 公用 ----

    /** 登录用户的店铺，没有则为 null */
    private State.Shop myShop(Backend.Req r) {
        return r.user == null ? null : state.shop(r.user.store_id);
    }

    /** 本店未删除的商品 */
    private State.Goods myGoods(State.Shop shop, int goodsId) {
        State.Goods g = state.goods(goodsId);
        return g == null || g.deleted || g.store_id != shop.store_id ? null : g;
    }

    /** 逗号连接的商品 id，都是本店的才算数 */
    private List<State.Goods> myGoodsList(State.Shop shop, String ids) {
        List<State.Goods> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            State.Goods g;
            try {
                g = myGoods(shop, Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                return null;
            }
            if (g == null) return null;
            list.add(g);
        }
        return list;
    }

    static int sourceOf(State.Goods g) {
        return g.source == 0 ? 3 : g.source;
    }

    private static int totalStock(State.Goods g) {
        int n = 0;
        for (State.Spec s : g.specs) n += s.stock;
        return n;
    }

    /** 代理商品每件最少赚多少：售价减供货价 */
    private static BigDecimal income(State.Goods g) {
        BigDecimal low = null;
        for (State.Spec s : g.specs) {
            if (s.cost == null) continue;
            BigDecimal e = new BigDecimal(s.price).subtract(new BigDecimal(s.cost));
            if (low == null || e.compareTo(low) < 0) low = e;
        }
        return low == null ? BigDecimal.ZERO : low;
    }

    // ---- 收付通开户申请 ----

    private static final List<Integer> APPLY_TYPES = Arrays.asList(2401, 4, 2);
    /** 每一步必填的字段；企业（2）、个体工商户（4）第一步还要营业执照等 */
    private static final String[][] APPLY_FIELDS = {
            {"phone", "email"},
            {"identity_name", "identity_card", "identity_front", "identity_back", "identity_hold", "expiry_date"},
            {"bank_account_type", "bank_card_name", "bank_account", "bank_name", "bank_address_code"},
            {"store_name", "category"}};
    private static final String[] LICENSE_FIELDS = {"real_store_name", "business_license_number", "legal_person",
            "province", "city", "area", "address", "business_license_copy"};
    private static final String[] PHOTO_FIELDS = {"business_license_copy", "identity_front", "identity_back",
            "identity_hold"};

    private State.Apply apply(State.User u, int type) {
        for (State.Apply a : state.applies) if (a.user_id.equals(u.user_id) && a.type == type) return a;
        return null;
    }

    /** ecommerce-apply/index.html 各主体的申请状态（bean.typeMainBean）：-1 为未申请 */
    private Object applyIndex(Backend.Req r) {
        if (r.user == null) return needLogin();
        int[] status = new int[3];
        for (int i = 0; i < 3; i++) {
            State.Apply a = apply(r.user, APPLY_TYPES.get(i));
            status[i] = a == null || a.step < 4 ? -1 : a.status;
        }
        State.Shop shop = state.shop(r.user.store_id);
        return ok("", obj("small", status[0], "person", status[1], "company", status[2],
                "is_supplier", shop != null && shop.supplier == 1 ? 1 : 0));
    }

    /**
     * ecommerce-apply/apply.html {type, step, ...} 按步骤（1..4）提交申请资料，缺项不收；步骤要依次提交，
     * 审核中、已开通的不能再改；第 4 步提交后进入审核
     */
    private Object applyStep(Backend.Req r) {
        if (r.user == null) return needLogin();
        int type = r.intParam("type", 0);
        int step = r.intParam("step", 0);
        if (!APPLY_TYPES.contains(type)) return fail(400, "主体类型错误");
        if (step < 1 || step > 4) return fail(400, "申请步骤错误");
        State.Apply a = apply(r.user, type);
        if (a != null && a.step == 4 && a.status != 3) return fail(400, "申请已提交，请勿重复提交");
        if (step > 1 && (a == null || a.step < step - 1 || a.step == 4)) return fail(400, "请先完成上一步");
        List<String> names = new ArrayList<>(Arrays.asList(APPLY_FIELDS[step - 1]));
        if (step == 1 && type != 2401) names.addAll(Arrays.asList(LICENSE_FIELDS));
        for (String name : names) {
            if (r.param(name).isEmpty()) return fail(400, "请填写完整的申请资料");
            if (Arrays.asList(PHOTO_FIELDS).contains(name) && !state.media.containsKey(r.param(name))) {
                return fail(400, "请上传照片");
            }
        }
        if (step == 3 && !state.banks.contains(r.param("bank_name"))) return fail(400, "请选择开户银行");
        if (step == 4 && storeCategory(r.intParam("category", 0)) == null) return fail(400, "请选择店铺分类");
        if (step == 1) {
            if (a == null) {
                a = new State.Apply();
                a.user_id = r.user.user_id;
                a.type = type;
                state.applies.add(a);
            }
            a.fields.clear();
            a.status = 0;
        }
        for (String name : names) a.fields.put(name, r.param(name));
        a.step = step;
        if (step == 4) {
            a.status = 1;
            a.add_time = State.now();
        }
        return ok("提交成功", null);
    }

    private State.Category storeCategory(int cateId) {
        for (State.Category c : state.storeCategories) if (c.cate_id == cateId) return c;
        return null;
    }

    /** ecommerce-apply/detail.html?type= 申请的资料与状态（CheckStatusBean） */
    private Object applyDetail(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Apply a = apply(r.user, r.intParam("type", 0));
        if (a == null || a.step < 4) return fail(400, "还没有提交申请");
        Map<String, Object> m = new LinkedHashMap<>(a.fields);
        State.Category c = storeCategory(Integer.parseInt(a.fields.get("category")));
        m.put("category", c == null ? "" : c.cate_name);
        m.put("bank_address_name", regionName(addressRegions(), a.fields.get("bank_address_code")));
        State.Shop shop = state.shop(r.user.store_id);
        m.put("is_supplier", shop != null && shop.supplier == 1 ? 1 : 0);
        m.put("status", a.status);
        m.put("type", a.type);
        m.put("add_time", time(a.add_time));
        m.put("tips", a.status == 1 ? "资料审核中，请耐心等待" : "");
        return ok("", m);
    }

    // ---- 商品管理 ----

    /**
     * goods-manage/list.html?closed=0|1&page=&source=0|1|2 本店商品（bean.PageWrapShopManage）：source 1 为自营，
     * 2 为代理；置顶的在前，其余新的在前；每页 20 件
     */
    private Object goodsList(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        boolean closed = r.intParam("closed", 0) == 1;
        int source = r.intParam("source", 0);
        int sale = 0, closedNum = 0;
        List<State.Goods> list = new ArrayList<>();
        for (State.Goods g : state.goods) {
            if (g.deleted || g.store_id != shop.store_id) continue;
            boolean proxy = g.proxy_of != 0;
            if (source == 1 && proxy || source == 2 && !proxy) continue;
            if (g.closed) closedNum++;
            else sale++;
            if (g.closed == closed) list.add(g);
        }
        list.sort((a, b) -> a.top != b.top ? Long.compare(b.top, a.top) : b.goods_id - a.goods_id);
        int page = Math.max(1, r.intParam("page", 1));
        int size = 20;
        List<Object> items = new ArrayList<>();
        for (int i = (page - 1) * size; i < list.size() && i < page * size; i++) {
            State.Goods g = list.get(i);
            items.add(obj("goods_id", g.goods_id, "goods_name", g.goods_name, "default_image", g.image,
                    "price", money(g.lowPrice()), "income", money(income(g)), "sales", String.valueOf(g.sales),
                    "total_stock", String.valueOf(totalStock(g)), "source_store", sourceOf(g)));
        }
        return ok("", obj("list", items, "hasNextPage", list.size() > page * size,
                "saleGoodsNum", sale, "closedGoodsNum", closedNum));
    }

    /** goods-manage/close.html {goods_id: "1,2", close: 0 上架 | 1 下架}；未开通收付通的店铺不能上架自营商品 */
    private Object goodsClose(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        List<State.Goods> list = myGoodsList(shop, r.param("goods_id"));
        if (list == null) return fail(400, "商品不存在");
        boolean close = r.intParam("close", 0) == 1;
        if (!close && shop.is_wxpay == 0) {
            for (State.Goods g : list) {
                if (g.proxy_of == 0) return fail(408, "您未开通供货商主体类型");
            }
        }
        for (State.Goods g : list) g.closed = close;
        return ok(close ? "下架成功" : "上架成功", null);
    }

    /** goods-manage/top.html {goods_id: "1,2", top: 1} 置顶，先列出的排在最前 */
    private Object goodsTop(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        List<State.Goods> list = myGoodsList(shop, r.param("goods_id"));
        if (list == null) return fail(400, "商品不存在");
        long top = 0;
        for (State.Goods g : state.goods) top = Math.max(top, g.top);
        for (int i = list.size() - 1; i >= 0; i--) list.get(i).top = ++top;
        return ok("置顶成功", null);
    }

    /** goods-manage/delete.html {goods_id: "1,2"} */
    private Object goodsDelete(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        List<State.Goods> list = myGoodsList(shop, r.param("goods_id"));
        if (list == null) return fail(400, "商品不存在");
        for (State.Goods g : list) {
            g.deleted = true;
            g.closed = true;
        }
        return ok("删除成功", null);
    }

    // ---- 自营商品的新增、编辑 ----

    private static List<Object> tags(List<String> chosen) {
        List<Object> list = new ArrayList<>();
        for (String t : DEFAULT_TAGS) list.add(obj("name", t, "is_default", true, "is_choose", chosen.contains(t)));
        for (String t : chosen) {
            if (!DEFAULT_TAGS.contains(t)) list.add(obj("name", t, "is_default", false, "is_choose", true));
        }
        return list;
    }

    /** goods-manage/get-store-power.html 店铺权限（bean.StorePower）：供货商可投放到货源市场 */
    private Object storePower(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        return ok("", obj("can_issue", shop.supplier == 1 ? 1 : 0, "tags", tags(new ArrayList<>())));
    }

    /** 分类的路径，从一级分类开始 */
    private List<State.Category> catePath(int cateId) {
        List<State.Category> path = new ArrayList<>();
        for (State.Category c = category(cateId); c != null; c = c.pid == 0 ? null : category(c.pid)) path.add(0, c);
        return path;
    }

    private State.Category category(int cateId) {
        for (State.Category c : state.goodsCategories) if (c.cate_id == cateId) return c;
        return null;
    }

    private static Map<String, Object> cate(State.Category c, List<State.Category> all) {
        int children = 0;
        for (State.Category x : all) if (x.pid == c.cate_id) children++;
        return obj("cate_id", c.cate_id, "cate_name", c.cate_name, "child_count", children);
    }

    /** goods/category.html、store/category.html?pid= 某分类下的子分类（PageWrap&lt;bean.ShopTypeInfo&gt;） */
    private Object categories(List<State.Category> all, Backend.Req r) {
        int pid = r.intParam("pid", 0);
        List<Object> list = new ArrayList<>();
        for (State.Category c : all) if (c.pid == pid) list.add(cate(c, all));
        return ok("", obj("list", list, "hasNextPage", false));
    }

    /** 规格项名称：各规格的键，按出现顺序，补足两项 */
    private static List<String> propNames(State.Goods g) {
        List<String> names = new ArrayList<>();
        for (State.Spec s : g.specs) for (String k : s.spec.keySet()) if (!names.contains(k)) names.add(k);
        while (names.size() < 2) names.add("");
        return names;
    }

    /** goods-manage/detail.html?id= 自营商品的编辑资料（bean.AddShopDetailInfo） */
    private Object goodsDetail(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        State.Goods g = myGoods(shop, r.intParam("id", 0));
        if (g == null || g.proxy_of != 0) return fail(400, "商品不存在");
        List<String> names = propNames(g);
        List<Object> props = new ArrayList<>();
        for (int i = 0; i < names.size(); i++) props.add(obj("name", names.get(i), "prop_order", i + 1));
        List<Object> specs = new ArrayList<>();
        int order = 0;
        for (State.Spec s : g.specs) {
            List<String> values = new ArrayList<>();
            for (String n : names) values.add(s.spec.containsKey(n) ? s.spec.get(n) : "");
            specs.add(obj("spec_image", "", "price", s.price, "stock", String.valueOf(s.stock),
                    "sort_order", ++order, "prop_value", values));
        }
        List<Object> path = new ArrayList<>();
        for (State.Category c : catePath(g.cate_id)) path.add(cate(c, state.goodsCategories));
        State.Category c = category(g.cate_id);
        return ok("", obj("goods_name", g.goods_name, "cate_id", g.cate_id, "cate_name", c == null ? "" : c.cate_name,
                "cate_list", path, "market_price", g.market_price, "extend_rate", g.extend_rate,
                "can_refund_day", g.can_refund_day, "delivery_template_id", g.template_id, "can_sell", g.can_sell,
                "guild_can_sell", shop.supplier == 1 ? 1 : 0, "image", g.images, "descImage", g.desc_images,
                "prop", props, "spec", specs, "tags", tags(g.tags)));
    }

    /** distribute/get-config.html?type= 分成配置（bean.AddShopCommissionInfo）：推广佣金比例的范围 */
    private Object distributeConfig(Backend.Req r) {
        return ok("", obj("min_extend_rate", MIN_EXTEND_RATE, "max_extend_rate", MAX_EXTEND_RATE));
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static JsonArray array(Backend.Req r, String name) {
        String raw = r.param(name);
        if (raw.isEmpty()) return new JsonArray();
        JsonElement e = JsonParser.parseString(raw);
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static boolean isMoney(String v) {
        try {
            return new BigDecimal(v).compareTo(new BigDecimal("0.01")) >= 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * goods-manage/save.html 新增（无 goods_id）或编辑自营商品：goods_name、cate_id、market_price、
     * extend_rate（百分数）、can_refund_day、delivery_template_id、tags、image、descImage（逗号连接）、
     * prop、spec、can_sell。缺名称、价格、图片的不收；未开通收付通的店铺答 408
     */
    private Object goodsSave(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        State.Goods g = null;
        if (!r.param("goods_id").isEmpty()) {
            g = myGoods(shop, r.intParam("goods_id", 0));
            if (g == null || g.proxy_of != 0) return fail(400, "商品不存在");
        }
        if (shop.is_wxpay == 0) return fail(408, "您未开通供货商主体类型");
        String name = r.param("goods_name");
        if (name.isEmpty()) return fail(400, "请输入商品名称");
        if (r.param("image").isEmpty()) return fail(400, "请上传商品图片");
        if (category(r.intParam("cate_id", 0)) == null) return fail(400, "请选择商品分类");
        State.Template t = template(shop, r.intParam("delivery_template_id", 0));
        if (t == null) return fail(400, "请选择运费模版");
        JsonArray props = array(r, "prop");
        JsonArray rows = array(r, "spec");
        if (rows.size() == 0) return fail(400, "请输入价格");
        List<State.Spec> specs = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            String price = str(row, "price");
            if (!isMoney(price)) return fail(400, "请输入价格");
            int stock;
            try {
                stock = Integer.parseInt(str(row, "stock"));
            } catch (NumberFormatException e) {
                return fail(400, "请输入库存");
            }
            State.Spec s = g != null && i < g.specs.size() ? g.specs.get(i) : new State.Spec();
            s.spec = new LinkedHashMap<>();
            JsonArray values = row.has("prop_value") ? row.getAsJsonArray("prop_value") : new JsonArray();
            for (int k = 0; k < props.size() && k < values.size(); k++) {
                String key = str(props.get(k).getAsJsonObject(), "name");
                String value = values.get(k).isJsonNull() ? "" : values.get(k).getAsString();
                if (!key.isEmpty() && !value.isEmpty()) s.spec.put(key, value);
            }
            s.price = money(new BigDecimal(price));
            s.stock = stock;
            s.min_price = isMoney(str(row, "min_price")) ? money(new BigDecimal(str(row, "min_price"))) : null;
            s.max_price = isMoney(str(row, "max_price")) ? money(new BigDecimal(str(row, "max_price"))) : null;
            specs.add(s);
        }
        String rate;
        try {
            rate = new BigDecimal(r.param("extend_rate")).movePointLeft(2).toPlainString();
        } catch (NumberFormatException e) {
            return fail(400, "请输入推广佣金比例");
        }
        if (g == null) {
            g = new State.Goods();
            g.goods_id = state.nextGoodsId();
            g.store_id = shop.store_id;
            g.source = 3;
            state.goods.add(g);
        }
        g.specs = specs;
        for (State.Spec s : specs) {
            if (s.spec_id == 0) s.spec_id = state.nextSpecId();
            s.goods = g;
        }
        g.goods_name = name;
        g.cate_id = r.intParam("cate_id", 0);
        g.images = r.param("image");
        g.image = g.images.split(",")[0];
        g.desc_images = r.param("descImage");
        g.market_price = r.param("market_price");
        g.extend_rate = rate;
        g.can_refund_day = r.param("can_refund_day");
        g.template_id = t.template_id;
        g.can_sell = shop.supplier == 1 && r.intParam("can_sell", 0) == 1 ? 1 : 0;
        g.tags = new ArrayList<>();
        for (JsonElement e : array(r, "tags")) {
            if (e.isJsonObject()) g.tags.add(str(e.getAsJsonObject(), "name"));
        }
        return ok("保存成功", null);
    }

    // ---- 运费模板 ----

    private State.Template template(State.Shop shop, int templateId) {
        for (State.Template t : state.templates) {
            if (t.template_id == templateId && t.store_id == shop.store_id) return t;
        }
        return null;
    }

    private static Map<String, Object> templateItem(State.Template t) {
        return obj("template_id", t.template_id, "name", t.name, "store_id", t.store_id, "free_area", t.free_area,
                "pay_area", t.pay_area, "single_pay", t.single_pay, "add_pay", t.add_pay, "free_num", t.free_num,
                "created", t.created);
    }

    /** delivery-template/list.html 本店的运费模板（PageWrap&lt;bean.FreightTemplateInfo&gt;），新的在前 */
    private Object templateList(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        List<Object> list = new ArrayList<>();
        for (int i = state.templates.size() - 1; i >= 0; i--) {
            State.Template t = state.templates.get(i);
            if (t.store_id == shop.store_id) list.add(templateItem(t));
        }
        return ok("", obj("list", list, "hasNextPage", false));
    }

    /** 地址库 address.json 的省份列表，各级带 id 与 provinceName、cityName、areaName、townName */
    private JsonArray addressRegions() {
        State.Media address = state.media.get("address.json");
        if (address == null) return new JsonArray();
        JsonObject root = JsonParser.parseString(new String(address.bytes, java.nio.charset.StandardCharsets.UTF_8))
                .getAsJsonObject();
        return root.getAsJsonObject("data").getAsJsonArray("region");
    }

    /** 地区 id 的名称，找不到为空串 */
    private static String regionName(JsonArray regions, String id) {
        for (JsonElement e : regions) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> f : o.entrySet()) {
                if (f.getKey().endsWith("Name") && o.get("id").getAsString().equals(id)) return f.getValue().getAsString();
                if (f.getValue().isJsonArray()) {
                    String name = regionName(f.getValue().getAsJsonArray(), id);
                    if (!name.isEmpty()) return name;
                }
            }
        }
        return "";
    }

    /** 省份 id 与名称，取自地址库 address.json */
    private Map<String, String> provinceNames() {
        Map<String, String> m = new LinkedHashMap<>();
        for (JsonElement e : addressRegions()) {
            JsonObject p = e.getAsJsonObject();
            m.put(p.get("id").getAsString(), p.get("provinceName").getAsString());
        }
        return m;
    }

    /** delivery-template/province.html 全部省份（PageWrap&lt;bean.ProvinceInfo&gt;） */
    private Object provinces(Backend.Req r) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : provinceNames().entrySet()) {
            list.add(obj("region_id", e.getKey(), "region_name", e.getValue(), "state", 0));
        }
        return ok("", obj("list", list, "hasNextPage", false));
    }

    /** 逗号连接的省份 id 都认得才算数；空串为没有 */
    private boolean provincesKnown(String ids, Map<String, String> known) {
        if (ids.isEmpty()) return true;
        for (String id : ids.split(",")) if (!known.containsKey(id)) return false;
        return true;
    }

    /**
     * delivery-template/save.html 新增（无 template_id）或修改运费模板：name、free_area、pay_area（省份 id 逗号连接）、
     * single_pay、add_pay、free_num；有买家付邮的省份时三项运费必填
     */
    private Object templateSave(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        State.Template t = null;
        if (!r.param("template_id").isEmpty()) {
            t = template(shop, r.intParam("template_id", 0));
            if (t == null) return fail(400, "模版不存在");
        }
        String name = r.param("name");
        if (name.isEmpty()) return fail(400, "请输入模板名称");
        String free = r.param("free_area"), pay = r.param("pay_area");
        Map<String, String> known = provinceNames();
        if (free.isEmpty() && pay.isEmpty()) return fail(400, "请选择包邮省份或者买家付邮省份");
        if (!provincesKnown(free, known) || !provincesKnown(pay, known)) return fail(400, "省份不存在");
        boolean allFree = free.split(",").length == known.size();
        String single = r.param("single_pay"), add = r.param("add_pay");
        if (!allFree) {
            try {
                single = money(new BigDecimal(single));
                add = money(new BigDecimal(add));
            } catch (NumberFormatException e) {
                return fail(400, "请输入快递费");
            }
        }
        if (t == null) {
            t = new State.Template();
            for (State.Template x : state.templates) t.template_id = Math.max(t.template_id, x.template_id);
            t.template_id++;
            t.store_id = shop.store_id;
            t.created = State.now();
            state.templates.add(t);
        }
        t.name = name;
        t.free_area = free;
        t.pay_area = pay;
        t.single_pay = allFree ? "" : single;
        t.add_pay = allFree ? "" : add;
        t.free_num = allFree ? 0 : r.intParam("free_num", 0);
        return ok("保存成功", null);
    }

    /** delivery-template/delete.html {template_id} */
    private Object templateDelete(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        State.Template t = template(shop, r.intParam("template_id", 0));
        if (t == null) return fail(400, "模版不存在");
        state.templates.remove(t);
        return ok("删除成功", null);
    }

    // ---- 代理货源市场的商品 ----

    /** 货源市场的商品：投放到市场、在售、不是自己店的 */
    private boolean inMarket(State.Goods g, State.Shop mine) {
        return g.can_sell == 1 && !g.closed && !g.deleted && g.proxy_of == 0 && g.store_id != mine.store_id;
    }

    private State.Goods proxyOf(State.Shop shop, int sourceId) {
        for (State.Goods g : state.goods) {
            if (g.store_id == shop.store_id && !g.deleted && g.proxy_of == sourceId) return g;
        }
        return null;
    }

    private static BigDecimal lowest(State.Goods g, boolean min) {
        BigDecimal low = null;
        for (State.Spec s : g.specs) {
            BigDecimal p = new BigDecimal(min && s.min_price != null ? s.min_price : s.price);
            if (low == null || p.compareTo(low) < 0) low = p;
        }
        return low == null ? BigDecimal.ZERO : low;
    }

    /**
     * goods/market-list.html?source=0 全部|1 公会供应|2 官方自营&limit=&offset= 货源市场（bean.MarketSourceBean）：
     * price 为最低售价，income 为按最低售价卖一件赚的钱
     */
    private Object marketList(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        int source = r.intParam("source", 0);
        List<Object> list = new ArrayList<>();
        int offset = Math.max(0, r.intParam("offset", 0)), limit = Math.max(1, r.intParam("limit", 20)), n = 0;
        for (State.Goods g : state.goods) {
            if (!inMarket(g, shop)) continue;
            int marketSource = sourceOf(g) == 2 ? 1 : 2; // 市场里 1 为公会供应、2 为官方自营
            if (source != 0 && source != marketSource) continue;
            if (n++ < offset || list.size() >= limit) continue;
            BigDecimal sale = lowest(g, true);
            list.add(obj("goods_id", String.valueOf(g.goods_id), "goods_name", g.goods_name, "default_image", g.image,
                    "price", money(sale), "income", money(sale.subtract(lowest(g, false))), "source", marketSource,
                    "is_add", proxyOf(shop, g.goods_id) == null ? 0 : 1));
        }
        return ok("", list);
    }

    /** goods/market-add.html {goods_id} 把货源市场的商品加进本店代理：各规格按最低售价上架 */
    private Object marketAdd(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        State.Goods source = state.goods(r.intParam("goods_id", 0));
        if (source == null || !inMarket(source, shop)) return fail(400, "商品不存在");
        if (proxyOf(shop, source.goods_id) != null) return fail(400, "已添加过该商品");
        State.Goods g = new State.Goods();
        g.goods_id = state.nextGoodsId();
        g.store_id = shop.store_id;
        g.goods_name = source.goods_name;
        g.image = source.image;
        g.images = source.images;
        g.source = sourceOf(source);
        g.proxy_of = source.goods_id;
        g.extend_rate = source.extend_rate;
        g.can_refund_day = source.can_refund_day;
        state.goods.add(g);
        for (State.Spec from : source.specs) {
            State.Spec s = new State.Spec();
            s.spec_id = state.nextSpecId();
            s.spec = new LinkedHashMap<>(from.spec);
            s.cost = from.price;
            s.min_price = from.min_price != null ? from.min_price : from.price;
            s.max_price = from.max_price != null ? from.max_price : money(new BigDecimal(from.price).multiply(new BigDecimal("1.25")));
            s.price = s.min_price;
            s.stock = from.stock;
            s.goods = g;
            g.specs.add(s);
        }
        return ok("添加商品成功", null);
    }

    /** goods-manage/proxy-detail.html?goods_id= 本店代理商品的各规格售价（bean.EditAgencyInfoBean） */
    private Object proxyDetail(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        State.Goods g = myGoods(shop, r.intParam("goods_id", 0));
        if (g == null || g.proxy_of == 0) return fail(400, "商品不存在");
        int proxies = 0;
        for (State.Goods x : state.goods) if (!x.deleted && x.proxy_of == g.proxy_of) proxies++;
        List<Object> specs = new ArrayList<>();
        for (State.Spec s : g.specs) {
            specs.add(obj("spec_id", s.spec_id, "prop_value", String.join(" ", s.spec.values()), "price", s.cost,
                    "min_price", s.min_price, "max_price", s.max_price, "sale_price", s.price));
        }
        return ok("", obj("goods", obj("goods_name", g.goods_name, "default_image", g.image,
                "extend_rate", g.extend_rate, "platform_rate", PLATFORM_RATE, "can_refund_day", g.can_refund_day),
                "proxy_num", String.valueOf(proxies), "specs", specs));
    }

    /** goods-manage/proxy-edit.html {spec: [{spec_id, sale_price}]} 改代理商品的售价，须在最低、最高售价之间 */
    private Object proxyEdit(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        JsonArray rows = array(r, "spec");
        if (rows.size() == 0) return fail(400, "请输入售价");
        Map<State.Spec, BigDecimal> prices = new LinkedHashMap<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            State.Spec s;
            try {
                s = state.spec(Integer.parseInt(str(row, "spec_id")));
            } catch (NumberFormatException ex) {
                s = null;
            }
            if (s == null || s.goods.store_id != shop.store_id || s.goods.proxy_of == 0 || s.goods.deleted) {
                return fail(400, "商品不存在");
            }
            if (!isMoney(str(row, "sale_price"))) return fail(400, "请输入售价");
            BigDecimal sale = new BigDecimal(str(row, "sale_price"));
            if (sale.compareTo(new BigDecimal(s.min_price)) < 0) return fail(400, "设置售价不能低于最低售价");
            if (sale.compareTo(new BigDecimal(s.max_price)) > 0) return fail(400, "设置售价不能高于最高售价");
            prices.put(s, sale);
        }
        for (Map.Entry<State.Spec, BigDecimal> e : prices.entrySet()) e.getKey().price = money(e.getValue());
        return ok("编辑成功", null);
    }

    // ---- 店铺装修 ----

    /**
     * store/setting.html {store_name, description, store_logo, wap_store_banner} 改自己店铺的设置，没给的项不变；
     * 名称不能为空，图片须是上传过的文件
     */
    private Object storeSetting(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        if (r.params.containsKey("store_name") && r.param("store_name").isEmpty()) return fail(400, "请输入店铺名称");
        for (String image : new String[]{"store_logo", "wap_store_banner"}) {
            String key = r.param(image);
            if (!key.isEmpty() && !state.media.containsKey(key)) return fail(400, "图片不存在，请重新上传");
        }
        if (r.params.containsKey("store_name")) shop.store_name = r.param("store_name");
        if (r.params.containsKey("description")) shop.description = r.param("description");
        if (r.params.containsKey("store_logo")) shop.store_logo = r.param("store_logo");
        if (r.params.containsKey("wap_store_banner")) shop.wap_store_banner = r.param("wap_store_banner");
        return ok("保存成功", null);
    }

    // ---- 店铺订单 ----

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    /** 订单（bean.OrderInfo） */
    private Map<String, Object> orderInfo(State.Order o) {
        State.User buyer = state.user(o.user_id);
        State.Shop shop = state.shop(o.store_id);
        List<Object> goods = new ArrayList<>();
        int quantity = 0;
        for (State.OrderItem i : o.items) {
            State.Spec spec = state.spec(i.spec_id);
            quantity += i.quantity;
            goods.add(obj("specification", String.join(" ", spec.spec.values()), "price", i.price,
                    "goods_id", String.valueOf(spec.goods.goods_id), "goods_name", spec.goods.goods_name,
                    "goods_image", spec.goods.image, "quantity", i.quantity, "refund_status", 0));
        }
        String amount = money(o.amount());
        long left = o.status == 11 ? Math.max(0, o.add_time + PAY_WINDOW - State.now()) : 0;
        return obj("order_id", o.order_id, "order_sn", String.format("SN%08d", o.order_id),
                "buyer_id", o.user_id, "buyer_name", buyer == null ? "" : buyer.nick,
                "seller_id", shop == null ? "" : shop.owner, "seller_name", shop == null ? "" : shop.store_name,
                "status", o.status, "consignee", o.consignee, "address", o.address, "phone", o.phone,
                "express_company", o.express_company, "invoice_no", o.invoice_no,
                "goods_amount", amount, "adjust_amount", "0.00", "order_amount", amount,
                "add_time", time(o.add_time), "pay_time", o.status >= 20 ? time(o.add_time) : "",
                "quantity", quantity, "goods", goods, "cancel_time", left);
    }

    private State.Order myOrder(State.Shop shop, int orderId) {
        State.Order o = state.order(orderId);
        return o == null || o.store_id != shop.store_id ? null : o;
    }

    /** store-order.html?page=（从 1 起）&limit=&status=（99 为全部）本店订单（bean.OrderListBean），新的在前 */
    private Object storeOrders(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        int status = r.intParam("status", 99);
        List<State.Order> list = new ArrayList<>();
        for (State.Order o : state.ordersOfStore(shop.store_id)) {
            if (status == 99 || o.status == status) list.add(o);
        }
        list.sort((a, b) -> Long.compare(b.add_time, a.add_time));
        int limit = Math.max(1, r.intParam("limit", 20));
        int from = (Math.max(1, r.intParam("page", 1)) - 1) * limit;
        List<Object> page = new ArrayList<>();
        for (int i = from; i < list.size() && i < from + limit; i++) page.add(orderInfo(list.get(i)));
        return ok("", obj("list", page));
    }

    /** store-order/detail.html?order_id= 本店的一笔订单；别家的答 403 */
    private Object storeOrderDetail(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        State.Order o = myOrder(shop, r.intParam("order_id", 0));
        if (o == null) return fail(403, "订单不存在");
        return ok("", orderInfo(o));
    }

    /** store-order/close.html {order_id} 关闭待付款的订单 */
    private Object storeOrderClose(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        State.Order o = myOrder(shop, r.intParam("order_id", 0));
        if (o == null) return fail(403, "订单不存在");
        if (o.status != 11) return fail(400, "只能关闭待付款的订单");
        o.status = 0;
        return ok("已关闭订单", null);
    }

    /**
     * store-order/send.html {order_id, express_code, invoice_no, is_sure} 发货：待发货的订单记下快递，转为待收货。
     * 查不到的单号（不是 8 位以上的字母数字）答 402，is_sure=1 时照样发货
     */
    private Object storeOrderSend(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        State.Order o = myOrder(shop, r.intParam("order_id", 0));
        if (o == null) return fail(403, "订单不存在");
        if (o.status != 20) return fail(400, "订单不是待发货状态");
        State.Express express = null;
        for (State.Express e : state.expresses) if (e.send_code.equals(r.param("express_code"))) express = e;
        if (express == null) return fail(400, "请选择物流公司");
        String no = r.param("invoice_no");
        if (no.isEmpty()) return fail(400, "请输入快递单号");
        if (!no.matches("[A-Za-z0-9]{8,}") && r.intParam("is_sure", 0) != 1) return fail(402, "查询不到此快递单号");
        o.express_company = express.send_name;
        o.invoice_no = no;
        o.status = 30;
        return ok("发货成功", "");
    }

    // ---- 辅助账号 ----

    private static State.Helper helper(State.Shop shop, String userId) {
        for (State.Helper h : shop.helpers) if (h.user_id.equals(userId)) return h;
        return null;
    }

    /**
     * support-user/index.html 本店的辅助账号（bean.HelpAccountItem；开播时选管理员读作 bean.live.ManagerListBean）
     */
    private Object helpers(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        List<Object> list = new ArrayList<>();
        for (State.Helper h : shop.helpers) {
            State.User u = state.user(h.user_id);
            list.add(obj("userid", h.user_id, "nick", h.nick, "portrait", u == null ? "" : u.avatar,
                    "phone_mob", u == null ? "" : u.phone, "create_time", time(h.created)));
        }
        return ok("", list);
    }

    /** support-user/save.html {userid, nick} 添加辅助账号，已是本店辅助账号的改备注名 */
    private Object helperSave(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        String userId = r.param("userid");
        String nick = r.param("nick");
        if (nick.isEmpty()) return fail(400, "请输入账号名称");
        State.User u = state.user(userId);
        if (u == null) return fail(400, "账号不存在");
        if (u.user_id.equals(shop.owner)) return fail(400, "不能添加自己为辅助账号");
        State.Helper h = helper(shop, userId);
        if (h == null) {
            if (shop.helpers.size() >= MAX_HELPERS) return fail(400, "辅助账号最多" + MAX_HELPERS + "个");
            h = new State.Helper();
            h.user_id = userId;
            h.created = State.now();
            shop.helpers.add(h);
        }
        h.nick = nick;
        return ok("保存成功", null);
    }

    /** support-user/delete.html {userid} */
    private Object helperDelete(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        State.Helper h = helper(shop, r.param("userid"));
        if (h == null) return fail(400, "辅助账号不存在");
        shop.helpers.remove(h);
        return ok("删除成功", null);
    }

    // ---- 邀请的主播 ----

    /** 绑定了本店邀请码的用户，anchors 为真取已成为主播的，否则取还没成为主播的；先绑定的在前 */
    private List<State.User> invited(State.Shop shop, boolean anchors) {
        List<State.User> list = new ArrayList<>();
        for (State.User u : state.users) {
            if (u.invite_store == shop.store_id && (u.anchor > 0) == anchors) list.add(u);
        }
        list.sort((a, b) -> Long.compare(a.invite_time, b.invite_time));
        return list;
    }

    /**
     * invite-store/invite-list.html?type=1&page=（从 0 起）本店邀请成功的主播（bean.InvitedListBean）：
     * 各自又邀请了多少人、为本店带来的分销收益
     */
    private Object invitedAnchors(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        List<State.User> all = invited(shop, true);
        int size = 20, from = Math.max(0, r.intParam("page", 0)) * size;
        List<Object> list = new ArrayList<>();
        for (int i = from; i < all.size() && i < from + size; i++) {
            State.User u = all.get(i);
            State.Shop theirs = state.shop(u.store_id);
            int total = 0;
            BigDecimal devide = BigDecimal.ZERO;
            if (theirs != null) {
                for (State.User x : state.users) if (x.invite_store == theirs.store_id) total++;
                for (State.Income in : theirs.income) {
                    if ("devide".equals(in.kind)) devide = devide.add(new BigDecimal(in.amount));
                }
            }
            list.add(obj("userid", u.user_id, "avatar", u.avatar, "nickname", u.nick, "invite_total", total,
                    "total_devide_amount", money(devide), "create_time", u.invite_time));
        }
        return ok("", obj("list", list));
    }

    /**
     * invite-store/potential-list.html?page=（实为偏移量）打开过本店邀请链接、还没成为主播的人
     * （bean.live.InvitedMaybeListBean，昵称在它读的 Thomas 字段里）
     */
    private Object potentialAnchors(Backend.Req r) {
        State.Shop shop = myShop(r);
        if (shop == null) return needLogin();
        List<State.User> all = invited(shop, false);
        int from = Math.max(0, r.intParam("page", 0));
        List<Object> list = new ArrayList<>();
        for (int i = from; i < all.size() && i < from + 20; i++) {
            State.User u = all.get(i);
            list.add(obj("avatar", u.avatar, "Thomas", u.nick, "open_time", time(u.invite_time)));
        }
        return ok("", list);
    }
}
