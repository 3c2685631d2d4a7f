// Stand-in of the app's backend: the anchor's side of live streaming — creating and scheduling lives (a shop's helper
// accounts may be picked as room managers), the push address and closing, the anchor's room tools, link mic between
// anchors, my lives and their statistics; and entering a room (live/in.html, live/room.html) and its contribution
// ranking, for anchors and viewers alike.
package backend;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.money;
import static backend.Backend.needLogin;
import static backend.Backend.obj;
import static backend.Backend.ok;

class AnchorLiveApi {

    private final State state;

    AnchorLiveApi(State state) {
        this.state = state;
    }

    void routes(Map<String, Backend.Route> routes) {
        routes.put("live/in.html", this::living);
        routes.put("live/room.html", this::room);
        // 开播、预告
        routes.put("my-live/create-check.html", this::createCheck);
        routes.put("my-live/create.html", this::create);
        routes.put("my-live/goods-list.html", this::goodsList);
        routes.put("my-live/set-contribution.html", this::setContribution);
        routes.put("live/push.html", this::push);
        routes.put("live/close.html", this::close);
        // 直播间工具
        routes.put("my-live/update-notice.html", this::updateNotice);
        routes.put("my-live/del-notice.html", this::deleteNotice);
        routes.put("my-live/update-wxgroup.html", this::updateWxGroup);
        routes.put("my-live/edit-goods.html", this::editGoods);
        routes.put("my-live/set-introduce.html", this::setIntroduce);
        routes.put("my-live/set-lock.html", this::setLock);
        routes.put("my-live/set-follow-remind.html", this::setFollowRemind);
        routes.put("my-live/forbid-status.html", this::forbidStatus);
        routes.put("my-live/forbid-send-msg.html", this::forbid);
        routes.put("my-live/live-share.html", this::liveShare);
        // 连麦
        routes.put("link/index.html", this::linkAnchors);
        routes.put("link/set-link.html", this::setLink);
        routes.put("link/invite.html", this::invite);
        routes.put("link/accept.html", this::accept);
        routes.put("link/cancel.html", this::cancel);
        routes.put("link/re-link.html", this::reLink);
        routes.put("link/search.html", this::search);
        routes.put("link/mix-stream.html", this::mixStream);
        // 我的直播与统计
        routes.put("my-live.html", this::myLives);
        routes.put("my-live/pre-live.html", this::preLives);
        routes.put("my-live/delete.html", this::delete);
        routes.put("my-live/statistic.html", this::statistic);
        routes.put("live/contribution-list.html", this::contributionList);
        routes.put("live/contribution-detail.html", this::contributionDetail);
        routes.put("my-live/live-sale.html", this::liveSale);
    }

    // ---- 查找 ----

    private State.Live live(int id) {
        for (State.Live l : state.lives) if (l.id == id) return l;
        return null;
    }

    /** 我的直播：不存在或不是我的返回 null */
    private State.Live mine(Backend.Req r, String param) {
        State.Live l = live(r.intParam(param, -1));
        return l != null && l.userid.equals(r.user.user_id) ? l : null;
    }

    /** 正在直播的主播的直播 */
    private State.Live livingOf(String userId) {
        for (State.Live l : state.lives) if (l.userid.equals(userId) && l.status == 1) return l;
        return null;
    }

    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }

    private static List<String> ids(String csv) {
        List<String> list = new ArrayList<>();
        for (String s : csv.split(",")) {
            if (!s.trim().isEmpty() && !s.trim().equals("0")) list.add(s.trim());
        }
        return list;
    }

    // ---- 进入直播间 ----

    /** live/in.html 我正在进行的直播（bean.live.LivingInfo），没有则 data 为空 */
    private Object living(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = livingOf(r.user.user_id);
        return ok("", l == null ? null : obj("live_id", l.id, "pc_push", 0));
    }

    /**
     * live/room.html?id=&lock_pwd= 直播间（bean.live.LiveRoomInfo）。主播进入自己的预告即开始这场直播（status 0：
     * 待开播）；别人加锁的直播间要带对密码
     */
    private Object room(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = live(r.intParam("id", -1));
        if (l == null) return fail(400, "直播不存在");
        boolean own = l.userid.equals(r.user.user_id);
        if (!own && !l.lock_pwd.isEmpty() && !r.param("lock_pwd").isEmpty()
                && !l.lock_pwd.equals(r.param("lock_pwd"))) {
            return fail(400, "密码错误");
        }
        if (own && l.status == 5) l.status = 0;
        State.User anchor = state.user(l.userid);
        // 预告对观众答 0（未开播），客户端据此打开预告页
        Map<String, Object> m = obj("id", l.id, "userid", l.userid, "status", l.status == 5 ? 0 : l.status, "theme", l.theme,
                "nick", anchor == null ? "" : anchor.nick, "avatar", anchor == null ? "" : anchor.avatar,
                "cover", l.cover, "record_url", l.record_url, "watch", l.watch, "praise", l.praise,
                "fans", state.followers(l.userid), "start_time", l.start_time, "end_time", l.end_time,
                "group_im", "live" + l.id, "storeId", l.store_id, "goods_count", l.goods.size(),
                "is_admin", l.admins.contains(r.user.user_id), "is_forbid", l.forbidden.contains(r.user.user_id),
                "isFollow", r.user.follows.contains(l.userid), "contribution", l.contribution,
                "follow_remind", l.follow_remind, "is_lock", !l.lock_pwd.isEmpty(),
                "lock_pwd", own ? l.lock_pwd : "", "isHorizon", l.is_horizon, "can_link", l.can_link,
                "link_code", l.link_code, "liveNotice", l.notice, "liveWxgroup", l.wxgroup);
        State.Goods g = state.goods(l.introduce != 0 ? l.introduce : l.goods.isEmpty() ? 0 : l.goods.get(0));
        if (g != null) {
            m.put("good_id", String.valueOf(g.goods_id));
            m.put("goods_name", g.goods_name);
            m.put("default_image", g.image);
            m.put("price", Backend.money(g.lowPrice()));
        }
        for (State.Link k : state.links) {
            if (k.status == 1 && (k.from.equals(l.userid) || k.to.equals(l.userid))) {
                boolean from = k.from.equals(l.userid);
                State.User other = state.user(from ? k.to : k.from);
                m.put("link", obj("link_id", k.link_id, "other_userid", other.user_id, "nick", other.nick,
                        "portrait", other.avatar, "other_liveid", from ? k.to_live : k.from_live,
                        "other_stream", other.user_id + "_" + (from ? k.to_live : k.from_live)));
            }
        }
        return ok("", m);
    }

    // ---- 开播、预告 ----

    /** my-live/create-check.html?type= 能否创建直播：主播且已实名 */
    private Object createCheck(Backend.Req r) {
        if (r.user == null) return needLogin();
        if (r.user.anchor == 0) return fail(400, "您还不是主播，无法创建直播");
        if (!r.user.identity) return fail(400, "请先完成实名认证");
        return ok("", null);
    }

    /** my-live/create.html（bean.live.LiveInfoReq）创建直播或预告，应答 liveId、groupId */
    private Object create(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.User me = r.user;
        if (me.anchor == 0) return fail(400, "您还不是主播，无法创建直播");
        if (!me.identity) return fail(400, "请先完成实名认证");
        if (r.param("cover").isEmpty()) return fail(400, "请上传直播封面");
        if (r.param("theme").isEmpty()) return fail(400, "请输入直播主题");
        boolean appointment = r.intParam("is_appointment", 0) == 1;
        long start = appointment ? Long.parseLong(r.param("start_time").isEmpty() ? "0" : r.param("start_time")) : State.now();
        if (appointment && start <= State.now()) return fail(400, "开播时间须晚于现在");
        if (r.intParam("is_lock", 0) == 1 && !r.param("lock_pwd").matches("\\d{4}")) return fail(400, "请输入4位数字密码");
        State.Live l = new State.Live();
        for (State.Live x : state.lives) l.id = Math.max(l.id, x.id);
        l.id++;
        l.userid = me.user_id;
        l.store_id = me.store_id;
        l.theme = r.param("theme");
        l.cover = r.param("cover");
        l.status = appointment ? 5 : 0;
        l.start_time = start;
        for (String g : ids(r.param("goods_id"))) {
            State.Goods goods = state.goods(Integer.parseInt(g));
            if (goods != null && goods.store_id == me.store_id) l.goods.add(goods.goods_id);
        }
        for (String a : ids(r.param("admin_user"))) {
            if (isHelper(me, a)) l.admins.add(a);
        }
        l.is_horizon = "true".equals(r.param("is_horizon"));
        l.contribution = r.intParam("contribution", 0) == 1;
        if (r.intParam("is_lock", 0) == 1) l.lock_pwd = r.param("lock_pwd");
        if (r.intParam("is_wxgroup", 0) == 1) {
            l.wxgroup = wxGroup(l, r, true);
        }
        l.link_code = 100000 + l.id;
        state.lives.add(l);
        return ok(appointment ? "预告创建成功" : "直播创建成功", obj("liveId", l.id, "groupId", l.id));
    }

    /**
     * my-live/goods-list.html?id=&goods_id= 可上直播的商品：我店里上架中的商品（bean.base.PageWrap of
     * ShopManageInfo）。已在这场直播里的，或 goods_id（逗号分隔）里的，按其顺序标为已选
     */
    private Object goodsList(Backend.Req r) {
        if (r.user == null) return needLogin();
        List<String> chosen = ids(r.param("goods_id"));
        State.Live l = live(r.intParam("id", -1));
        if (chosen.isEmpty() && l != null && l.userid.equals(r.user.user_id)) {
            for (int g : l.goods) chosen.add(String.valueOf(g));
        }
        List<Object> list = new ArrayList<>();
        int selected = 0;
        for (State.Goods g : state.goods) {
            if (g.store_id != r.user.store_id || g.closed) continue;
            int stock = 0;
            for (State.Spec s : g.specs) stock += s.stock;
            int order = chosen.indexOf(String.valueOf(g.goods_id)) + 1;
            if (order > 0) selected++;
            list.add(obj("goods_id", g.goods_id, "goods_name", g.goods_name, "default_image", g.image,
                    "price", money(g.lowPrice()), "total_stock", String.valueOf(stock), "source_store", 3,
                    "selected", order > 0, "sort_order", order));
        }
        Map<String, Object> page = obj("list", list, "hasNextPage", false, "goods_count", list.size(),
                "selected_count", selected);
        return ok("", page);
    }

    /** 是我店铺的辅助账号（support-user/index.html 列出的，可选作直播间管理员） */
    private boolean isHelper(State.User me, String userId) {
        State.Shop shop = state.shop(me.store_id);
        if (shop != null) {
            for (State.Helper h : shop.helpers) if (h.user_id.equals(userId)) return true;
        }
        return false;
    }

    /** my-live/set-contribution.html {id, status} 开关贡献榜，应答榜单概况 */
    private Object setContribution(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = mine(r, "id");
        if (l == null) return fail(400, "直播不存在");
        l.contribution = r.intParam("status", 0) == 1;
        return ok(l.contribution ? "贡献榜已开启" : "贡献榜已关闭", contributionTotal(l));
    }

    private Map<String, Object> contributionTotal(State.Live l) {
        int invites = 0;
        for (int n : l.invites.values()) invites += n;
        return obj("start_time", l.start_time, "end_time", l.end_time, "user_count", l.invites.size(),
                "status", l.contribution ? 1 : 0, "total_invite", invites);
    }

    /** live/push.html?id= 推流地址（拼在 AppConfig.PUSH 之后）；id 为 0 时取我正在进行的直播 */
    private Object push(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = r.intParam("id", 0) == 0 ? livingOf(r.user.user_id) : mine(r, "id");
        if (l == null || l.status > 1) return fail(400, "直播不存在或已结束");
        return ok("", l.userid + "_" + l.id);
    }

    /** live/close.html?id= 主播结束直播 */
    private Object close(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = mine(r, "id");
        if (l == null) return fail(400, "直播不存在");
        if (l.status <= 1) {
            l.status = 2;
            l.end_time = State.now();
        }
        return ok("直播已结束", null);
    }

    // ---- 直播间工具 ----

    /** my-live/update-notice.html 公告：样式、文字（txt 为各行文字的数组）、颜色、位置 */
    private Object updateNotice(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = mine(r, "id");
        if (l == null) return fail(400, "直播不存在");
        List<String> txt = new ArrayList<>();
        if (r.param("txt").startsWith("[")) {
            for (com.google.gson.JsonElement e : com.google.gson.JsonParser.parseString(r.param("txt")).getAsJsonArray()) {
                if (!e.isJsonNull() && !e.getAsString().trim().isEmpty()) txt.add(e.getAsString().trim());
            }
        }
        if (txt.isEmpty()) return fail(400, "请输入公告内容");
        l.notice = obj("liveId", String.valueOf(l.id), "style", r.intParam("style", 0), "txt", txt,
                "color", r.param("color"), "colors", r.param("colors"), "textColor", r.param("textColor"),
                "top_position", Double.parseDouble(num(r.param("top_position"))),
                "left_position", Double.parseDouble(num(r.param("left_position"))));
        return ok("公告已更新", null);
    }

    private static String num(String s) {
        return s.isEmpty() ? "0" : s;
    }

    /** my-live/del-notice.html?id= 删除公告 */
    private Object deleteNotice(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = mine(r, "id");
        if (l == null) return fail(400, "直播不存在");
        l.notice = null;
        return ok("公告已删除", null);
    }

    /** my-live/update-wxgroup.html 粉丝群 */
    private Object updateWxGroup(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = mine(r, "id");
        if (l == null) return fail(400, "直播不存在");
        l.wxgroup = wxGroup(l, r, "true".equals(r.param("is_show")));
        return ok("粉丝群已更新", null);
    }

    private static State.WxGroup wxGroup(State.Live l, Backend.Req r, boolean show) {
        State.WxGroup g = new State.WxGroup();
        g.liveId = String.valueOf(l.id);
        g.announce = r.param("announce");
        g.qrcode = r.param("qrcode");
        g.wx_account = r.param("wx_account");
        g.is_show = show;
        return g;
    }

    /** my-live/edit-goods.html {id, goods_id} 直播间商品（逗号分隔，按顺序） */
    private Object editGoods(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = mine(r, "id");
        if (l == null) return fail(400, "直播不存在");
        List<Integer> goods = new ArrayList<>();
        for (String g : ids(r.param("goods_id"))) {
            State.Goods x = state.goods(Integer.parseInt(g));
            if (x != null && x.store_id == l.store_id && !goods.contains(x.goods_id)) goods.add(x.goods_id);
        }
        l.goods = goods;
        if (!goods.contains(l.introduce)) l.introduce = 0;
        return ok("商品已更新", null);
    }

    /** my-live/set-introduce.html {id, goods_id} 讲解中的商品，0 为取消讲解 */
    private Object setIntroduce(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = mine(r, "id");
        if (l == null) return fail(400, "直播不存在");
        int goodsId = r.intParam("goods_id", 0);
        if (goodsId != 0 && !l.goods.contains(goodsId)) return fail(400, "商品不在直播间");
        l.introduce = goodsId;
        return ok(goodsId == 0 ? "已取消讲解" : "已设为讲解", null);
    }

    /** my-live/set-lock.html {id, status, pwd} 直播间密码（4位数字） */
    private Object setLock(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = mine(r, "id");
        if (l == null) return fail(400, "直播不存在");
        if (r.intParam("status", 0) == 1) {
            if (!r.param("pwd").matches("\\d{4}")) return fail(400, "请输入4位数字密码");
            l.lock_pwd = r.param("pwd");
        } else {
            l.lock_pwd = "";
        }
        return ok(l.lock_pwd.isEmpty() ? "已取消加锁" : "已加锁", null);
    }

    /** my-live/set-follow-remind.html {id, status, is_auto} 关注提醒 */
    private Object setFollowRemind(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = mine(r, "id");
        if (l == null) return fail(400, "直播不存在");
        l.follow_remind = r.intParam("status", 0) == 1;
        return ok("设置成功", null);
    }

    /** 直播间的主播或管理员 */
    private State.Live managed(Backend.Req r) {
        State.Live l = live(r.intParam("id", -1));
        if (l == null) return null;
        return l.userid.equals(r.user.user_id) || l.admins.contains(r.user.user_id) ? l : null;
    }

    /** my-live/forbid-status.html?userid=&id= 观众的禁言状态（bean.live.LiveForbiddenInfo） */
    private Object forbidStatus(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = managed(r);
        State.User u = state.user(r.param("userid"));
        if (l == null || u == null) return fail(400, "无权操作");
        int role = l.userid.equals(u.user_id) ? 2 : l.admins.contains(u.user_id) ? 1 : 0;
        return ok("", obj("userid", u.user_id, "nick", u.nick, "portrait", u.avatar,
                "is_forbid", l.forbidden.contains(u.user_id), "role", role));
    }

    /** my-live/forbid-send-msg.html?userid=&id=&time= 禁言；time=0 解除 */
    private Object forbid(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = managed(r);
        State.User u = state.user(r.param("userid"));
        if (l == null || u == null) return fail(400, "无权操作");
        if (u.user_id.equals(l.userid)) return fail(400, "不能禁言主播");
        l.forbidden.remove(u.user_id);
        if (!"0".equals(r.param("time"))) l.forbidden.add(u.user_id);
        return ok("操作成功", null);
    }

    /**
     * my-live/live-share.html?id=&type=&offset=&limit= 直播数据（PageWrap of LiveDataInfo）：type 0、1 为分享邀请
     * 人数，2 为这场直播期间各买家在店里的成交金额
     */
    private Object liveShare(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = mine(r, "id");
        if (l == null) return fail(400, "直播不存在");
        Map<String, String> nums = new LinkedHashMap<>();
        if (r.intParam("type", 0) == 2) {
            Map<String, BigDecimal> sum = sales(l);
            for (Map.Entry<String, BigDecimal> e : sum.entrySet()) nums.put(e.getKey(), money(e.getValue()));
        } else {
            for (Map.Entry<String, Integer> e : l.invites.entrySet()) nums.put(e.getKey(), String.valueOf(e.getValue()));
        }
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, String> e : nums.entrySet()) {
            State.User u = state.user(e.getKey());
            list.add(obj("userid", e.getKey(), "num", e.getValue(), "nick", u == null ? "" : u.nick,
                    "portrait", u == null ? "" : u.avatar));
        }
        return ok("", page(list, r));
    }

    /** 直播期间该店有效订单，按买家合计 */
    private Map<String, BigDecimal> sales(State.Live l) {
        Map<String, BigDecimal> sum = new LinkedHashMap<>();
        for (State.Order o : state.ordersOfStore(l.store_id)) {
            if (o.status < 20 || o.add_time < l.start_time || (l.end_time > 0 && o.add_time > l.end_time)) continue;
            sum.merge(o.user_id, o.amount(), BigDecimal::add);
        }
        return sum;
    }

    private Map<String, Object> page(List<Object> all, Backend.Req r) {
        int offset = Math.max(0, r.intParam("offset", 0));
        int limit = Math.max(1, r.intParam("limit", 20));
        List<Object> list = new ArrayList<>();
        for (int i = offset; i < all.size() && i < offset + limit; i++) list.add(all.get(i));
        return obj("list", list, "hasNextPage", offset + limit < all.size(), "totalCount", String.valueOf(all.size()));
    }

    // ---- 连麦 ----

    private Map<String, Object> anchorInfo(State.Live l) {
        State.User u = state.user(l.userid);
        return obj("other_userid", u.user_id, "nick", u.nick, "portrait", u.avatar, "other_liveid", l.id,
                "other_stream", u.user_id + "_" + l.id);
    }

    /** link/index.html?offset= 开启了连麦、正在直播的其他主播（bean.live.LinkAnchorInfo） */
    private Object linkAnchors(Backend.Req r) {
        if (r.user == null) return needLogin();
        List<Object> list = new ArrayList<>();
        for (State.Live l : state.lives) {
            if (l.status == 1 && l.can_link && !l.userid.equals(r.user.user_id)) list.add(anchorInfo(l));
        }
        int offset = Math.max(0, r.intParam("offset", 0));
        return ok("", offset >= list.size() ? new ArrayList<>() : list.subList(offset, list.size()));
    }

    /** link/set-link.html {id, status} 开关连麦，开启时应答连麦口令 */
    private Object setLink(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = mine(r, "id");
        if (l == null) return fail(400, "直播不存在");
        l.can_link = r.intParam("status", 0) == 1;
        return ok(l.can_link ? "已开启连麦" : "已关闭连麦", l.can_link ? String.valueOf(l.link_code) : null);
    }

    private boolean busy(String userId) {
        for (State.Link k : state.links) {
            if (k.status <= 1 && (k.from.equals(userId) || k.to.equals(userId))) return true;
        }
        return false;
    }

    /** link/invite.html {link_live, link_userid, live_id} 邀请连麦，应答 link_id */
    private Object invite(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live other = live(r.intParam("link_live", -1));
        if (other == null || other.status != 1 || !other.userid.equals(r.param("link_userid"))) {
            return fail(400, "对方不在直播");
        }
        if (!other.can_link) return fail(400, "对方未开启连麦");
        if (other.userid.equals(r.user.user_id)) return fail(400, "不能和自己连麦");
        if (busy(other.userid) || busy(r.user.user_id)) return fail(400, "对方正在连麦中");
        State.Link k = new State.Link();
        k.link_id = "link" + (state.links.size() + 1);
        k.from = r.user.user_id;
        k.from_live = r.intParam("live_id", 0);
        k.to = other.userid;
        k.to_live = other.id;
        state.links.add(k);
        return ok("邀请已发出", k.link_id);
    }

    private State.Link link(String id) {
        for (State.Link k : state.links) if (k.link_id.equals(id)) return k;
        return null;
    }

    /** link/accept.html {link_id} 被邀请的主播接受，应答双方的流 */
    private Object accept(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Link k = link(r.param("link_id"));
        if (k == null || !k.to.equals(r.user.user_id)) return fail(400, "连麦不存在");
        if (k.status != 0) return fail(400, "连麦已取消");
        k.status = 1;
        return ok("", obj("my_stream", k.to + "_" + k.to_live, "other_stream", k.from + "_" + k.from_live));
    }

    /** link/cancel.html {link_id, must} 取消或结束连麦 */
    private Object cancel(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Link k = link(r.param("link_id"));
        if (k == null || !(k.from.equals(r.user.user_id) || k.to.equals(r.user.user_id))) return fail(400, "连麦不存在");
        k.status = 2;
        return ok("连麦已结束", null);
    }

    /** link/re-link.html {live_id, link_id} 推流恢复后重连：连麦仍在才行 */
    private Object reLink(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Link k = link(r.param("link_id"));
        if (k == null || k.status != 1) return fail(400, "连麦已结束");
        return ok("", null);
    }

    /** link/search.html?link_code= 按连麦码找正在直播的主播 */
    private Object search(Backend.Req r) {
        if (r.user == null) return needLogin();
        for (State.Live l : state.lives) {
            if (l.status == 1 && String.valueOf(l.link_code).equals(r.param("link_code"))) {
                if (l.userid.equals(r.user.user_id)) return fail(400, "不能和自己连麦");
                return ok("", anchorInfo(l));
            }
        }
        return fail(400, "没有找到该主播");
    }

    /** link/mix-stream.html 混流：连麦须已接受 */
    private Object mixStream(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Link k = link(r.param("link_id"));
        if (k == null || k.status != 1) return fail(400, "连麦已结束");
        return ok("", null);
    }

    // ---- 我的直播与统计 ----

    private Map<String, Object> myLiveItem(State.Live l) {
        int sales = 0;
        BigDecimal money = BigDecimal.ZERO;
        for (BigDecimal v : sales(l).values()) {
            sales++;
            money = money.add(v);
        }
        int share = 0;
        for (int n : l.invites.values()) share += n;
        return obj("id", l.id, "cover", l.cover, "theme", l.theme, "status", l.status, "time", l.start_time,
                "start_time", date(l.start_time), "end_time", l.end_time == 0 ? "" : date(l.end_time),
                "watch", l.watch, "subscribe", l.subscribers.size(), "share", share, "sales", sales,
                "sales_money", money(money), "remainder", 30);
    }

    /** my-live.html?page= 我的直播（预告除外），新的在前 */
    private Object myLives(Backend.Req r) {
        if (r.user == null) return needLogin();
        List<State.Live> mine = new ArrayList<>();
        for (State.Live l : state.lives) if (l.userid.equals(r.user.user_id) && l.status != 5) mine.add(l);
        Collections.sort(mine, (a, b) -> Long.compare(b.start_time, a.start_time));
        int page = Math.max(1, r.intParam("page", 1));
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * 20; i < mine.size() && i < page * 20; i++) list.add(myLiveItem(mine.get(i)));
        return ok("", list);
    }

    /** my-live/pre-live.html?offset=&limit= 我的预告，按开播时间 */
    private Object preLives(Backend.Req r) {
        if (r.user == null) return needLogin();
        List<State.Live> mine = new ArrayList<>();
        for (State.Live l : state.lives) if (l.userid.equals(r.user.user_id) && l.status == 5) mine.add(l);
        Collections.sort(mine, (a, b) -> Long.compare(a.start_time, b.start_time));
        List<Object> all = new ArrayList<>();
        for (State.Live l : mine) all.add(myLiveItem(l));
        return ok("", page(all, r).get("list"));
    }

    /** my-live/delete.html?id= 删除我的直播（直播中的不能删） */
    private Object delete(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = mine(r, "id");
        if (l == null) return fail(400, "直播不存在");
        if (l.status == 1) return fail(400, "直播中不能删除");
        state.lives.remove(l);
        return ok("删除成功", null);
    }

    /** my-live/statistic.html?id= 一场直播的统计卡片（bean.live.LiveDetailBean） */
    private Object statistic(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = mine(r, "id");
        if (l == null) return fail(400, "直播不存在");
        Map<String, Object> item = myLiveItem(l);
        List<Object> cards = new ArrayList<>();
        cards.add(obj("title", "互动数据", "jumpUrl", "live_data?id=" + l.id, "list", list(
                obj("title", "观看人数", "num", String.valueOf(l.watch)),
                obj("title", "点赞数", "num", String.valueOf(l.praise)),
                obj("title", "分享邀请", "num", String.valueOf(item.get("share"))))));
        cards.add(obj("title", "成交数据", "jumpUrl", "live_sale?id=" + l.id, "list", list(
                obj("title", "成交金额", "num", item.get("sales_money"), "color", "#FF4B4B"),
                obj("title", "成交人数", "num", String.valueOf(item.get("sales"))))));
        return ok("", obj("cover", l.cover, "theme", l.theme, "status", l.status, "start_time", item.get("start_time"),
                "end_time", item.get("end_time"), "remainder", "30", "statistic", cards));
    }

    private static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        Collections.addAll(l, items);
        return l;
    }

    /** live/contribution-list.html?id= 直播的贡献榜（开着贡献榜时一期，编号即直播 id） */
    private Object contributionList(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = mine(r, "id");
        if (l == null) return fail(400, "直播不存在");
        List<Object> list = new ArrayList<>();
        if (l.contribution && r.intParam("offset", 0) == 0) {
            list.add(obj("id", l.id, "start_time", l.start_time, "end_time", l.end_time == 0 ? State.now() : l.end_time));
        }
        return ok("", list);
    }

    /**
     * live/contribution-detail.html?contribution=&live_id=&offset=&limit= 贡献榜排名（bean.live.LiveContributionDetailBean）：
     * 按邀请人数排，附我的名次（0 为未上榜）和上榜还差的人数
     */
    private Object contributionDetail(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = live(r.intParam("contribution", 0) != 0 ? r.intParam("contribution", 0) : r.intParam("live_id", -1));
        if (l == null) return fail(400, "直播不存在");
        List<Map.Entry<String, Integer>> ranked = new ArrayList<>(l.invites.entrySet());
        ranked.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> list = new ArrayList<>();
        Map<String, Object> mine = null;
        for (int i = 0; i < ranked.size(); i++) {
            State.User u = state.user(ranked.get(i).getKey());
            if (u == null) continue;
            Map<String, Object> e = obj("userid", Integer.parseInt(u.user_id), "portrait", u.avatar, "nick", u.nick,
                    "invite_num", ranked.get(i).getValue());
            list.add(e);
            if (u == r.user) {
                mine = new LinkedHashMap<>(e);
                mine.put("rank", i + 1);
            }
        }
        if (mine == null) {
            mine = obj("userid", Integer.parseInt(r.user.user_id), "portrait", r.user.avatar, "nick", r.user.nick,
                    "invite_num", 0, "rank", 0, "need_invite", ranked.isEmpty() ? 1 : ranked.get(ranked.size() - 1).getValue() + 1);
        }
        int offset = Math.max(0, r.intParam("offset", 0));
        int limit = Math.max(1, r.intParam("limit", 20));
        list = list.subList(Math.min(offset, list.size()), Math.min(offset + limit, list.size()));
        return ok("", obj("user", mine, "total", contributionTotal(l), "list", list));
    }

    /** my-live/live-sale.html?id=&type=&offset=&limit= 商品成交排行：type 0 金额、1 件数、2 观看（讲解商品） */
    private Object liveSale(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = mine(r, "id");
        if (l == null) return fail(400, "直播不存在");
        int type = r.intParam("type", 0);
        Map<Integer, BigDecimal> byGoods = new LinkedHashMap<>();
        for (int g : l.goods) byGoods.put(g, BigDecimal.ZERO);
        for (State.Order o : state.ordersOfStore(l.store_id)) {
            if (o.status < 20 || o.add_time < l.start_time || (l.end_time > 0 && o.add_time > l.end_time)) continue;
            for (State.OrderItem i : o.items) {
                State.Spec s = state.spec(i.spec_id);
                if (s == null || !byGoods.containsKey(s.goods.goods_id)) continue;
                BigDecimal v = type == 0 ? new BigDecimal(i.price).multiply(new BigDecimal(i.quantity))
                        : new BigDecimal(i.quantity);
                byGoods.merge(s.goods.goods_id, v, BigDecimal::add);
            }
        }
        if (type == 2) {
            for (int g : l.goods) byGoods.put(g, new BigDecimal(g == l.introduce ? l.watch : 0));
        }
        List<Map.Entry<Integer, BigDecimal>> ranked = new ArrayList<>(byGoods.entrySet());
        ranked.sort((a, b) -> b.getValue().compareTo(a.getValue()));
        List<Object> all = new ArrayList<>();
        for (Map.Entry<Integer, BigDecimal> e : ranked) {
            State.Goods g = state.goods(e.getKey());
            all.add(obj("goods_id", String.valueOf(e.getKey()), "goods_name", g == null ? "" : g.goods_name,
                    "num", type == 0 ? money(e.getValue()) : e.getValue().toPlainString()));
        }
        return ok("", page(all, r).get("list"));
    }
}
