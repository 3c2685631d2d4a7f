// Stand-in of the app's backend: browsing goods and shops, searching lives, sharing (goods/detail.html,
// store/info.html, goods/list.html, live/search.html, wechat/qr-code.html, live/share-add.html).
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.money;
import static backend.Backend.obj;
import static backend.Backend.ok;

class GoodsShopApi {

    private static final int PAGE = 20;
    private static final Gson gson = new Gson();

    private final State state;
    private final Backend backend;

    GoodsShopApi(State state, Backend backend) {
        this.state = state;
        this.backend = backend;
    }

    void routes(Map<String, Backend.Route> routes) {
        routes.put("goods/detail.html", this::goodsDetail);
        routes.put("store/info.html", this::storeInfo);
        routes.put("goods/list.html", this::goodsList);
        routes.put("live/search.html", this::search);
        routes.put("wechat/qr-code.html", this::qrCode);
        routes.put("live/share-add.html", this::shareAdd);
    }

    /**
     * goods/detail.html?id= 商品详情（bean.shop.ShopDetailInfo）：规格按属性拆成 prop（每个选项一个全局唯一的
     * sort_order），spec 的 key 为 属性名→sort_order，json 为 属性名→选项。已下架的商品答 411，带上店铺
     */
    private Object goodsDetail(Backend.Req r) {
        State.Goods g = state.goods(r.intParam("id", -1));
        if (g == null) return fail(400, "商品不存在");
        State.Shop shop = state.shop(g.store_id);
        if (g.closed) {
            Map<String, Object> m = fail(411, "商品已下架");
            m.put("data", obj("store", store(shop, g)));
            return m;
        }
        BigDecimal low = g.lowPrice();
        int rate = shop == null ? 0 : shop.extend_rate;
        Map<String, Object> goods = obj("goods_id", g.goods_id, "store_id", g.store_id, "goods_name", g.goods_name,
                "price", money(low), "market_price", g.market_price.isEmpty() ? null : g.market_price,
                "share_income", money(low.multiply(new BigDecimal(rate)).divide(new BigDecimal(100))),
                "sales", g.sales, "showSales", true, "showStock", true);
        Map<String, Map<String, Integer>> options = new LinkedHashMap<>(); // 属性名 → 选项 → sort_order
        int order = 0;
        for (State.Spec s : g.specs) {
            for (Map.Entry<String, String> e : s.spec.entrySet()) {
                Map<String, Integer> values = options.computeIfAbsent(e.getKey(), k -> new LinkedHashMap<>());
                if (!values.containsKey(e.getValue())) values.put(e.getValue(), order++);
            }
        }
        List<Object> prop = new ArrayList<>();
        for (Map.Entry<String, Map<String, Integer>> p : options.entrySet()) {
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, Integer> v : p.getValue().entrySet()) {
                list.add(obj("val", v.getKey(), "sort_order", v.getValue()));
            }
            prop.add(obj("name", p.getKey(), "list", list));
        }
        List<Object> spec = new ArrayList<>();
        for (State.Spec s : g.specs) {
            Map<String, Integer> key = new LinkedHashMap<>();
            for (Map.Entry<String, String> e : s.spec.entrySet()) key.put(e.getKey(), options.get(e.getKey()).get(e.getValue()));
            spec.add(obj("spec_id", s.spec_id, "goods_id", g.goods_id, "price", s.price, "stock", s.stock,
                    "key", gson.toJson(key), "json", gson.toJson(s.spec)));
        }
        return ok("", obj("goods", goods, "store", store(shop, g), "prop", prop, "spec", spec,
                "image", images(g.pictures.isEmpty() ? Collections.singletonList(g.image) : g.pictures),
                "descImage", images(g.desc), "showShareBtn", rate > 0));
    }

    /** 商品所在店铺和它在售的其他商品 */
    private Map<String, Object> store(State.Shop shop, State.Goods except) {
        if (shop == null) return null;
        List<Object> others = new ArrayList<>();
        for (State.Goods o : state.goods) {
            if (o.store_id == shop.store_id && o != except && !o.closed) {
                others.add(obj("goods_id", String.valueOf(o.goods_id), "goods_name", o.goods_name,
                        "default_image", o.image, "price", money(o.lowPrice())));
            }
        }
        return obj("store_id", String.valueOf(shop.store_id), "store_name", shop.store_name,
                "store_logo", shop.store_logo, "other_goods", others);
    }

    private static List<Object> images(List<String> keys) {
        List<Object> list = new ArrayList<>();
        for (String k : keys) list.add(obj("image_url", k, "thumbnail", k));
        return list;
    }

    /**
     * store/info.html?store_id= 店铺主页信息（bean.UserShopInfo）。“我的店铺”和店铺主页的编辑入口传的是店主的用户 id
     * （客户端把两者当成同一个数），所以也按店主找
     */
    private Object storeInfo(Backend.Req r) {
        State.Shop shop = state.shop(r.intParam("store_id", -1));
        if (shop == null) {
            State.User owner = state.user(r.param("store_id"));
            if (owner != null) shop = state.shop(owner.store_id);
        }
        if (shop == null) return fail(400, "店铺不存在");
        return ok("", obj("store_id", shop.store_id, "store_name", shop.store_name, "store_logo", shop.store_logo,
                "wap_store_banner", shop.wap_store_banner, "description", shop.description,
                "extend_rate", shop.extend_rate));
    }

    /** goods/list.html?id=&page= 店铺在售商品，page 从 1 起（bean.base.PageWrap 的 bean.UserShopListBean） */
    private Object goodsList(Backend.Req r) {
        int storeId = r.intParam("id", -1);
        if (state.shop(storeId) == null) return fail(400, "店铺不存在");
        List<State.Goods> all = new ArrayList<>();
        for (State.Goods g : state.goods) {
            if (g.store_id == storeId && !g.closed) all.add(g);
        }
        int from = (Math.max(1, r.intParam("page", 1)) - 1) * PAGE;
        List<Object> list = new ArrayList<>();
        for (int i = from; i < all.size() && i < from + PAGE; i++) {
            State.Goods g = all.get(i);
            list.add(obj("goods_id", String.valueOf(g.goods_id), "goods_name", g.goods_name, "default_image", g.image,
                    "price", money(g.lowPrice()), "market_price", g.market_price,
                    "sales", String.valueOf(g.sales), "showSales", true));
        }
        return ok("", obj("list", list, "hasNextPage", from + PAGE < all.size()));
    }

    /**
     * live/search.html?key=&type=live|anchor&offset= 搜直播（主题或直播ID）或主播（昵称或ID）的直播，
     * 已结束的不算（bean.home.LiveListBean）
     */
    private Object search(Backend.Req r) {
        String key = r.param("key");
        boolean anchor = "anchor".equals(r.param("type"));
        if (key.isEmpty()) return fail(400, "请输入搜索内容");
        List<State.Live> found = new ArrayList<>();
        for (State.Live l : state.lives) {
            if (l.status == 2) continue;
            State.User u = state.user(l.userid);
            boolean hit = anchor ? l.userid.equals(key) || u != null && u.nick.contains(key)
                    : String.valueOf(l.id).equals(key) || l.theme.contains(key);
            if (hit) found.add(l);
        }
        int offset = Math.max(0, r.intParam("offset", 0));
        List<Object> page = new ArrayList<>();
        for (int i = offset; i < found.size() && i < offset + PAGE; i++) {
            page.add(backend.liveItem(found.get(i), r.user));
        }
        return ok("", page);
    }

    /**
     * wechat/qr-code.html {scene, page} 小程序码：按 scene 和 page 生成一张图存进 media/，data 为它的地址
     * （这里没有微信，图只是一块由两者算出颜色的方块）
     */
    private Object qrCode(Backend.Req r) {
        String scene = r.param("scene");
        if (scene.isEmpty()) return fail(400, "缺少参数 scene");
        int hash = (scene + "|" + r.param("page")).hashCode();
        String key = "qrcode/" + Integer.toHexString(hash) + ".png";
        if (!state.media.containsKey(key)) {
            try {
                state.media.put(key, new State.Media(State.picture(hash & 0xffffff), "image/png"));
            } catch (IOException e) {
                return fail(500, "生成小程序码失败");
            }
        }
        return ok("", "http://" + r.host + "/media/" + key);
    }

    /** live/share-add.html?id= 直播分享成功，记一次 */
    private Object shareAdd(Backend.Req r) {
        int id = r.intParam("id", -1);
        for (State.Live l : state.lives) {
            if (l.id == id) {
                l.shares++;
                return ok("", "");
            }
        }
        return fail(400, "直播不存在");
    }
}
