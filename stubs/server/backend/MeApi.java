// Stand-in of the app's backend: the endpoints of "me and my account" (profile, account security, real-name
// verification, feedback, inviter, deposit, income and balance), answered from the State and changing it.
package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.money;
import static backend.Backend.needLogin;
import static backend.Backend.obj;
import static backend.Backend.ok;

class MeApi {

    /** 验证码的有效期（秒），与登录的一样 */
    private static final long SMS_VALID_SECONDS = 300;
    /** 验证原手机号后，多久内可以绑定新手机号（秒） */
    private static final long CHECKED_VALID_SECONDS = 300;

    private final State state;

    MeApi(State state) {
        this.state = state;
    }

    void routes(Map<String, Backend.Route> routes) {
        // 个人资料
        routes.put("personal/edit.html", this::editNick);
        routes.put("personal/edit-portrait.html", this::editPortrait);
        // 账号与安全
        routes.put("setting.html", this::setting);
        routes.put("setting/check-code.html", this::checkCode);
        routes.put("setting/bind-phone.html", this::bindPhone);
        routes.put("setting/update-password.html", this::updatePassword);
        routes.put("setting/bind-weixin.html", this::bindWeixin);
        // 实名认证
        routes.put("identity.html", this::identity);
        routes.put("identity/bind.html", this::bindIdentity);
        // 意见反馈
        routes.put("suggests/add.html", this::suggest);
        // 邀请我的店主
        routes.put("invite-store.html", this::inviteStore);
        // 保证金
        routes.put("margin/index.html", this::margin);
        routes.put("margin/apply-confirm.html", this::marginConfirm);
        routes.put("margin/apply.html", this::marginApply);
        // 收益与余额
        routes.put("distribute/anchor-amount-list.html", this::anchorAmountList);
        routes.put("distribute/balance-list.html", this::balanceList);
        routes.put("distribute/amount-list.html", this::amountList);
    }

    // ---- 个人资料 ----

    /** personal/edit.html {nick} 改昵称：不能为空、不能含敏感词 */
    private Object editNick(Backend.Req r) {
        if (r.user == null) return needLogin();
        String nick = r.param("nick");
        if (nick.isEmpty()) return fail(400, "请输入昵称");
        for (String w : state.badWords.words) {
            if (nick.contains(w)) return fail(400, "昵称不能包含非法词汇");
        }
        r.user.nick = nick;
        return ok("修改成功", null);
    }

    /** personal/edit-portrait.html {portrait} 换头像：须是上传过的文件 */
    private Object editPortrait(Backend.Req r) {
        if (r.user == null) return needLogin();
        String portrait = r.param("portrait");
        if (!state.media.containsKey(portrait)) return fail(400, "请先上传头像");
        r.user.avatar = portrait;
        return ok("修改成功", null);
    }

    // ---- 账号与安全 ----

    /** setting.html 账号绑定情况（bean.myinfo.SaveBindBean） */
    private Object setting(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        return ok("", obj("phone_status", me.phone.isEmpty() ? 0 : 1, "phone", me.phone,
                "weixin_status", me.unionId.isEmpty() ? 0 : 1, "weixin_nick", me.weixin_nick));
    }

    /** setting/check-code.html?code= 核对发到本人手机号的验证码（不用掉，下一步提交时再核对） */
    private Object checkCode(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        State.Sms s = state.sms.get(me.phone);
        if (s == null || !s.type.equals("check") || !s.code.equals(r.param("code"))
                || State.now() - s.sentAt > SMS_VALID_SECONDS) {
            return fail(5002, "验证码错误");
        }
        r.session.checkedAt = State.now();
        return ok("验证成功", null);
    }

    /** setting/bind-phone.html {phone, code} 验证过原手机号后，换绑新手机号 */
    private Object bindPhone(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        if (State.now() - r.session.checkedAt > CHECKED_VALID_SECONDS) return fail(400, "请先验证原手机号");
        String phone = r.param("phone");
        if (!Backend.isPhone(phone)) return fail(400, "请输入正确的手机号码");
        if (phone.equals(me.phone)) return fail(400, "和原绑定手机号一样，无需更改");
        if (state.userByPhone(phone) != null) return fail(400, "该手机号已绑定其他账号");
        if (!state.takeSms(phone, "bind", r.param("code"))) return fail(5002, "验证码错误");
        me.phone = phone;
        r.session.checkedAt = 0;
        return ok("绑定成功", null);
    }

    /** setting/update-password.html {password, confirm_password, code} 设置 6 位数字支付密码 */
    private Object updatePassword(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        String password = r.param("password");
        if (!password.matches("\\d{6}")) return fail(400, "请输入6位数字的支付密码");
        if (!password.equals(r.param("confirm_password"))) return fail(400, "2次支付密码不一致");
        if (!state.takeSms(me.phone, "check", r.param("code"))) return fail(5002, "验证码错误");
        me.pay_password = sha256(me.user_id + ":" + password);
        return ok("支付密码设置成功", null);
    }

    /** setting/bind-weixin.html {unionid, code, nickname} 验证手机号后改绑微信 */
    private Object bindWeixin(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        String unionId = r.param("unionid");
        if (unionId.isEmpty()) return fail(400, "微信授权失败");
        State.User owner = state.userByUnionId(unionId);
        if (owner != null && owner != me) return fail(400, "该微信已绑定其他账号");
        if (!state.takeSms(me.phone, "check", r.param("code"))) return fail(5002, "验证码错误");
        me.unionId = unionId;
        me.weixin_nick = r.param("nickname");
        return ok("绑定成功", null);
    }

    // ---- 实名认证 ----

    /** identity.html 实名认证状态（bean.myinfo.IdentityBean）：0 未认证 1 已认证，身份证号中间打码 */
    private Object identity(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        if (!me.identity) return ok("", obj("status", 0));
        String card = me.identity_card.length() == 18
                ? me.identity_card.substring(0, 4) + "**********" + me.identity_card.substring(14) : me.identity_card;
        return ok("", obj("status", 1, "identity_name", me.identity_name, "identity_card", card));
    }

    /** identity/bind.html {identity_name, identity_card, identity_front, identity_back} 提交实名认证 */
    private Object bindIdentity(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        if (me.identity) return fail(400, "您已完成实名认证");
        String name = r.param("identity_name");
        String card = r.param("identity_card").toUpperCase();
        if (name.isEmpty()) return fail(400, "请输入真实姓名");
        if (!idCardValid(card)) return fail(400, "身份证号码格式不正确");
        if (!state.media.containsKey(r.param("identity_front")) || !state.media.containsKey(r.param("identity_back"))) {
            return fail(400, "请上传身份证正反面照片");
        }
        me.identity = true;
        me.identity_name = name;
        me.identity_card = card;
        me.identity_front = r.param("identity_front");
        me.identity_back = r.param("identity_back");
        return ok("认证成功", null);
    }

    /** 18 位居民身份证号：前 17 位数字，末位按 GB 11643 校验 */
    static boolean idCardValid(String card) {
        if (!card.matches("\\d{17}[\\dX]")) return false;
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (card.charAt(i) - '0') * weight[i];
        return card.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    // ---- 意见反馈 ----

    /** suggests/add.html {message, img?} 记下一条反馈 */
    private Object suggest(Backend.Req r) {
        if (r.user == null) return needLogin();
        String message = r.param("message");
        if (message.isEmpty()) return fail(400, "请输入建议反馈的内容！");
        if (message.length() > 300) return fail(400, "反馈内容不能超过300字");
        String img = r.param("img");
        if (!img.isEmpty() && !state.media.containsKey(img)) return fail(400, "图片不存在");
        State.Feedback f = new State.Feedback();
        f.user_id = r.user.user_id;
        f.message = message;
        f.img = img;
        f.time = State.now();
        state.feedback.add(f);
        return ok("提交成功", null);
    }

    // ---- 邀请我的店主 ----

    /** invite-store.html 邀请我的店铺（bean.InviteBindShopInfo）：0 暂无邀请人 1 已有邀请人 */
    private Object inviteStore(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        State.Shop shop = state.shop(me.invite_store);
        if (shop == null) return ok("", obj("status", 0, "nick", me.nick));
        State.User owner = state.user(shop.owner);
        return ok("", obj("status", 1, "nick", me.nick, "owner_name", owner == null ? shop.store_name : owner.nick));
    }

    // ---- 保证金 ----

    /** margin/index.html 我的保证金（bean.myinfo.DepositBean）：status 1 为退款审核中 */
    private Object margin(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Shop shop = state.shop(r.user.store_id);
        if (shop == null) return fail(400, "您还没有店铺");
        return ok("", obj("status", shop.margin_refund ? 1 : 0, "rmb", new BigDecimal(shop.margin)));
    }

    /** 申请退保证金前的检查，可以申请时为 null */
    private Object refundRefused(State.Shop shop) {
        if (shop == null) return fail(400, "您还没有店铺");
        if (shop.margin_refund) return fail(400, "退款审核中，请勿重复申请");
        if (new BigDecimal(shop.margin).signum() <= 0) return fail(400, "您没有可退的保证金");
        for (State.Order o : state.ordersOfStore(shop.store_id)) {
            if (o.status == 11 || o.status == 20 || o.status == 30) {
                return fail(400, "店铺还有未完成的订单，暂不能退保证金");
            }
        }
        return null;
    }

    /** margin/apply-confirm.html 能否申请退款，能则 msg 为确认提示 */
    private Object marginConfirm(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Shop shop = state.shop(r.user.store_id);
        Object refused = refundRefused(shop);
        if (refused != null) return refused;
        return ok("保证金" + money(new BigDecimal(shop.margin)) + "元将在审核通过后原路退回，退回后店铺将无法上架商品，确定申请退款吗？", null);
    }

    /** margin/apply.html 申请退保证金，进入审核 */
    private Object marginApply(Backend.Req r) {
        if (r.user == null) return needLogin();
        State.Shop shop = state.shop(r.user.store_id);
        Object refused = refundRefused(shop);
        if (refused != null) return refused;
        shop.margin_refund = true;
        return ok("申请已提交", null);
    }

    // ---- 收益与余额 ----

    /**
     * distribute/anchor-amount-list.html?offset=&limit=&status=0|1 主播佣金（bean.home.BalanceInfo）：0 未确认，
     * 1 已确认；已确认余额即可提现的余额
     */
    private Object anchorAmountList(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        boolean confirmed = r.intParam("status", 0) == 1;
        BigDecimal unconfirmed = BigDecimal.ZERO;
        List<State.Commission> list = new ArrayList<>();
        for (State.Commission c : me.commissions) {
            if (!c.confirmed) unconfirmed = unconfirmed.add(new BigDecimal(c.amount));
            if (c.confirmed == confirmed) list.add(c);
        }
        list.sort((a, b) -> Long.compare(b.created, a.created));
        int offset = Math.max(0, r.intParam("offset", 0));
        int limit = Math.max(1, r.intParam("limit", 20));
        List<Object> page = new ArrayList<>();
        for (int i = offset; i < list.size() && i < offset + limit; i++) {
            State.Commission c = list.get(i);
            State.User from = state.user(c.from);
            page.add(obj("avatar", from == null ? "" : from.avatar, "desc", from == null ? "" : from.nick,
                    "title", c.title, "rmb_text", "+" + money(new BigDecimal(c.amount)), "userid", c.from,
                    "created", c.created, "type", c.confirmed ? 1 : 0, "order_status", c.order_status,
                    "settled_time", c.settled_time));
        }
        return ok("", obj("unconfirmedMoney", money(unconfirmed), "confirmedMoney", money(new BigDecimal(me.balance)),
                "list", page));
    }

    /** distribute/balance-list.html?page= 店铺待结算：已付款未完成的订单（bean.PageWrapForTheAccount） */
    private Object balanceList(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        State.Shop shop = state.shop(me.store_id);
        if (shop == null) return fail(400, "您还没有店铺");
        BigDecimal wait = BigDecimal.ZERO;
        List<Object> list = new ArrayList<>();
        for (State.Order o : state.ordersOfStore(shop.store_id)) {
            if (o.status != 20 && o.status != 30) continue;
            wait = wait.add(o.amount());
            list.add(obj("order_id", o.order_id, "order_amount", money(o.amount()), "status", o.status,
                    "pay_time", o.add_time));
        }
        Map<String, Object> m = page(list, r.intParam("page", 1));
        m.put("store_wait", money(wait));
        m.put("balance_amount", money(new BigDecimal(me.balance)));
        return ok("", m);
    }

    /** distribute/amount-list.html?page= 店铺余额及入账记录：已完成的订单，type 30 为订单入账（bean.PageWrapAccountBanlance） */
    private Object amountList(Backend.Req r) {
        State.User me = r.user;
        if (me == null) return needLogin();
        State.Shop shop = state.shop(me.store_id);
        if (shop == null) return fail(400, "您还没有店铺");
        List<Object> list = new ArrayList<>();
        for (State.Order o : state.ordersOfStore(shop.store_id)) {
            if (o.status != 40) continue;
            list.add(obj("order_id", o.order_id, "order_amount", money(o.amount()), "type", 30,
                    "finished_time", o.add_time));
        }
        Map<String, Object> m = page(list, r.intParam("page", 1));
        m.put("store", money(new BigDecimal(me.balance)));
        m.put("check_rmb", money(new BigDecimal(shop.withdrawing)));
        m.put("withdrawed_rmb", money(new BigDecimal(shop.withdrawn)));
        return ok("", m);
    }

    /** 按页（从 1 起，每页 20 条）取一页（bean.base.PageWrap） */
    private static Map<String, Object> page(List<Object> all, int page) {
        int size = 20;
        int from = Math.max(0, (Math.max(1, page) - 1) * size);
        List<Object> list = new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
        return obj("list", list, "hasNextPage", from + size < all.size());
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
