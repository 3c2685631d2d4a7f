// Stand-in of the app's backend: the endpoints of watching and taking part in a live room (history, cards,
// locked rooms, likes, follows), of reports, and of a scheduled live's page. Registered by
// Backend.routes().
package backend;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;

import static backend.Backend.fail;
import static backend.Backend.needLogin;
import static backend.Backend.obj;
import static backend.Backend.ok;

class LiveRoomApi {
    private final State state;

    LiveRoomApi(State state) {
        this.state = state;
    }

    void routes(Map<String, Backend.Route> routes) {
        routes.put("live/msg-list.html", this::msgList);
        routes.put("user/info.html", this::userInfo);
        routes.put("live/get-lock-pwd.html", this::lockPwd);
        routes.put("live/praise.html", this::praise);
        routes.put("live/follow.html", this::follow);
        routes.put("report/list.html", r -> ok("", state.reportTypes));
        routes.put("report/submit.html", this::report);
        routes.put("live/pre-room.html", this::preRoom);
        routes.put("live/pre-subscribe.html", this::subscribe);
        routes.put("live/wxgroup.html", this::wxGroup);
    }

    /** live/msg-list.html?liveId=&limit=&offset= 直播间的历史消息（bean.chat.CustomMessage） */
    private Object msgList(Backend.Req r) {
        State.Live l = state.live(r.intParam("liveId", -1));
        if (l == null) return fail(400, "直播不存在");
        int offset = Math.max(0, r.intParam("offset", 0));
        int limit = Math.max(1, r.intParam("limit", 20));
        List<Object> list = new ArrayList<>();
        for (int i = offset; i < l.history.size() && i < offset + limit; i++) {
            State.ChatMsg c = l.history.get(i);
            State.User u = state.user(c.sender);
            list.add(obj("type", c.type, "liveId", l.id, "sender", c.sender, "nick", u == null ? "" : u.nick,
                    "avatar", u == null ? "" : u.avatar, "message", obj("text", c.text)));
        }
        return ok("", list);
    }

    /** user/info.html?id= 用户卡片（bean.myinfo.UserInfo） */
    private Object userInfo(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.User u = state.user(r.param("id"));
        if (u == null) return fail(400, "用户不存在");
        return ok("", obj("userId", Integer.parseInt(u.user_id), "nick", u.nick, "avatar", u.avatar,
                "fans", state.followers(u.user_id), "follow", u.follows.size(), "storeId", u.store_id,
                "isFollow", r.user.follows.contains(u.user_id)));
    }

    /**
     * live/get-lock-pwd.html {live_id, encrypted} 加锁直播间的密码：encrypted 为用应用公钥 RSA 加密的
     * "vendor:"+live_id（Base64），用项目的私钥（stubs/server/rsa_private.pem）解开核对
     */
    private Object lockPwd(Backend.Req r) throws Exception {
        if (r.user == null) return needLogin();
        State.Live l = state.live(r.intParam("live_id", -1));
        if (l == null) return fail(400, "直播不存在");
        String plain;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey());
            plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(r.param("encrypted"))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            plain = "";
        }
        if (!plain.equals("vendor:" + l.id)) return fail(400, "校验失败");
        return ok("", l.lock_pwd);
    }

    private static PrivateKey privateKey() throws Exception {
        String pem = new String(Files.readAllBytes(Paths.get(System.getProperty("backend.key", "stubs/server/rsa_private.pem"))),
                StandardCharsets.US_ASCII);
        String body = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(body)));
    }

    /** live/praise.html?id=&num= 点赞，data 为点赞总数 */
    private Object praise(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = state.live(r.intParam("id", -1));
        if (l == null) return fail(400, "直播不存在");
        int num = r.intParam("num", 0);
        if (num <= 0) return fail(400, "点赞数不正确");
        l.praise += num;
        return ok("", String.valueOf(l.praise));
    }

    /** live/follow.html?anchor=&live_id= 关注/取消关注，data 为主播的粉丝数 */
    private Object follow(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.User anchor = state.user(r.param("anchor"));
        if (anchor == null) return fail(400, "用户不存在");
        if (anchor == r.user) return fail(400, "不能关注自己");
        boolean followed = r.user.follows.remove(anchor.user_id);
        if (!followed) r.user.follows.add(anchor.user_id);
        return ok(followed ? "已取消关注" : "关注成功", String.valueOf(state.followers(anchor.user_id)));
    }

    /**
     * report/submit.html {thirdType, thirdId, reportType, content, images} 举报：类型要有，“其他”要写说明，
     * 截图须是上传过的文件
     */
    private Object report(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.ReportType type = null;
        for (State.ReportType t : state.reportTypes) {
            if (t.report_type == r.intParam("reportType", -1)) type = t;
        }
        if (type == null) return fail(400, "请选择违规类型");
        if (type.name.equals("其他") && r.param("content").isEmpty()) return fail(400, "请输入20个字以内的说明");
        if (!state.media.containsKey(r.param("images"))) return fail(400, "请上传视频截图");
        State.Report report = new State.Report();
        report.user_id = r.user.user_id;
        report.thirdType = r.intParam("thirdType", 1);
        report.thirdId = r.param("thirdId");
        report.reportType = type.report_type;
        report.content = r.param("content");
        report.images = r.param("images");
        state.reports.add(report);
        return ok("举报成功", null);
    }

    /** live/pre-room.html?id= 预告页（bean.PreviewInfo） */
    private Object preRoom(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = state.live(r.intParam("id", -1));
        if (l == null || (l.status != 5 && l.status != 1)) return fail(400, "预告不存在");
        State.User anchor = state.user(l.userid);
        return ok("", obj("id", l.id, "userid", l.userid, "nick", anchor.nick, "avatar", anchor.avatar,
                "theme", l.theme, "cover", l.cover, "start_time", l.start_time, "status", l.status == 1 ? 1 : 0,
                "storeId", l.store_id, "subscribeCount", String.valueOf(l.subscribers.size()),
                "is_subscribe", l.subscribers.contains(r.user.user_id), "isFollow", r.user.follows.contains(l.userid)));
    }

    /** live/pre-subscribe.html?id=&subscribe=1|0 预约/取消开播提醒 */
    private Object subscribe(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Live l = state.live(r.intParam("id", -1));
        if (l == null || l.status != 5) return fail(400, "预告不存在");
        l.subscribers.remove(r.user.user_id);
        if (r.intParam("subscribe", 0) == 1) l.subscribers.add(r.user.user_id);
        return ok("", obj("subscribe_count", l.subscribers.size()));
    }

    /** live/wxgroup.html?id= 主播的粉丝群（bean.live.AddWxGroupBean） */
    private Object wxGroup(Backend.Req r) {
        State.Live l = state.live(r.intParam("id", -1));
        if (l == null) return fail(400, "直播不存在");
        return ok("", l.wxgroup != null ? l.wxgroup : obj("is_show", false));
    }
}
