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
        // 商品管理
        backend.routes.put("goods-manage/list.html", this::goodsList);
        backend.routes.put("goods-manage/close.html", this::goodsClose);
        backend.routes.put("goods-manage/top.html", this::goodsTop);
        backend.routes.put("goods-manage/delete.html", this::goodsDelete);
    }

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
}
