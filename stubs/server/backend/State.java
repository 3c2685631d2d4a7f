// Stand-in of the app's backend (the server behind DollService): its in-memory state, loaded from seed.json at start
// and changed by the calls. Callers hold the lock (the State object) while they read or change it.
package backend;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Holds an in-memory backend state that load builds from a seed JSON file read with Gson, copying
 * each non-null section into the lists and objects here. During loading, seed times whose absolute
 * value is below 10^9 become offsets from the current second, specs get links back to their goods,
 * and the user, order and address counters start above the largest seeded ids. Orders missing an
 * id, number or item price have them filled in, and each seed media entry becomes a generated
 * 64x64 single-colour PNG. After loading, the finders scan the lists in order and return the first
 * match or null. The new… methods take ids from the counters and register the objects, and an SMS
 * code is stored per phone and removed when it matches within 300 seconds.
 */
public class State {

    public static class App {
        public String version;
        public String new_version;
        public String logo;
        public int status;
        public String verintro;
        /** 最新版本 new_version 的升级方式（2：强制更新）、安装包地址（多个以#分隔）、更新内容 */
        public int mustUpdate;
        public String url = "";
        public String content = "";
    }

    public static class BadWords {
        public long version;
        public List<String> words = new ArrayList<>();
    }

    public static class User {
        public String user_id;
        /** 自动登录的令牌；退出登录后作废，下次登录重新生成 */
        public String sid;
        public String phone = "";
        public String unionId = "";
        public String nick;
        public String avatar;
        /** 0:普通用户 1:主播 2:经纪人 3,4:公会 */
        public int anchor;
        public int store_id;
        /** 通过邀请码绑定的店铺 */
        public int invite_store;
        /** 打开邀请链接（绑定店铺）的时刻 */
        public long invite_time;
        /** 已实名认证 */
        public boolean identity;
        public boolean banAlipay;
        public boolean wxpayAlert;
        public String balance = "0.00";
        public List<String> follows = new ArrayList<>();
        /** 本次登录流程中新注册，登录应答里带一次 reg=true */
        public transient boolean fresh;
        public String weixin_nick = "";
        /** 支付密码的摘要 */
        public String pay_password = "";
        public String identity_name = "";
        public String identity_card = "";
        public String identity_front = "";
        public String identity_back = "";
        /** 主播佣金 */
        public List<Commission> commissions = new ArrayList<>();
    }

    public static class Shop {
        public int store_id;
        public String owner;
        public String store_name;
        public String store_logo;
        public String invite_code;
        public int supplier;
        public int store_apply;
        public int is_wxpay;
        public String margin = "0.00";
        /** 收益流水，店铺概况的各项收益由它合计 */
        public List<Income> income = new ArrayList<>();
        /** 店铺主页：封面、说明、分享分佣比例(%) */
        public String wap_store_banner = "";
        public String description = "";
        public int extend_rate;
        /** 已申请退保证金，审核中 */
        public boolean margin_refund;
        /** 提现审核中、已提现的金额 */
        public String withdrawing = "0.00";
        public String withdrawn = "0.00";
        /** 辅助（助理）账号 */
        public List<Helper> helpers = new ArrayList<>();
    }

    /** 店铺的一个辅助账号：用户与店主给的备注名 */
    public static class Helper {
        public String user_id;
        public String nick;
        public long created;
    }

    /** 一笔收益 */
    public static class Income {
        /** devide:分销 anchor:下级主播 self:自己 */
        public String kind;
        public String amount;
        public long time;
    }

    /** 一笔主播佣金：来自哪位用户的订单，确认（收货）后计入余额 */
    public static class Commission {
        public String from;
        public String title;
        public String amount;
        public long created;
        public boolean confirmed;
        public int order_status;
        public long settled_time;
    }

    public static class Spec {
        public int spec_id;
        /** 规格项，如 {"颜色":"白色","尺码":"M"}，保持顺序 */
        public Map<String, String> spec = new LinkedHashMap<>();
        public String price;
        public int stock;
        /** 代理商品的供货价 */
        public String cost;
        /** 投放到货源市场的商品（及其代理）可定的最低、最高售价 */
        public String min_price;
        public String max_price;
        public transient Goods goods;
    }

    public static class Goods {
        public int goods_id;
        public int store_id;
        public String goods_name;
        public String image;
        public boolean closed;
        /** 运费，每个订单行收一次 */
        public String freight = "0.00";
        public List<Spec> specs = new ArrayList<>();
        /** 详情页：划线价、销量、轮播图（空则用 image）、详情图 */
        public String market_price = "";
        public int sales;
        public List<String> pictures = new ArrayList<>();
        public List<String> desc = new ArrayList<>();
        /** 1:官方自营 2:公会供应 3或0:店铺自己的商品 */
        public int source;
        /** 代理的货源商品，0 为非代理 */
        public int proxy_of;
        /** 投放到货源市场 */
        public int can_sell;
        /** 置顶时刻，大的在前 */
        public long top;
        public int cate_id;
        /** 主图、详情图，多张以逗号分隔 */
        public String images = "";
        public String desc_images = "";
        public int template_id;
        public String extend_rate = "0";
        public String can_refund_day = "7";
        /** 选中的标签名 */
        public List<String> tags = new ArrayList<>();
        public boolean deleted;

        /** 最低规格价 */
        public BigDecimal lowPrice() {
            BigDecimal low = null;
            for (Spec s : specs) {
                BigDecimal p = new BigDecimal(s.price);
                if (low == null || p.compareTo(low) < 0) low = p;
            }
            return low == null ? BigDecimal.ZERO : low;
        }
    }

    public static class Live {
        public int id;
        public String userid;
        public int store_id;
        public String theme;
        public String cover;
        /** 0:已创建待开播 1:直播中 2:已结束 3:回放 5:预告 */
        public int status;
        public long start_time;
        public int recommend;
        public int watch;
        public int praise;
        public List<Integer> goods = new ArrayList<>();
        /** 讲解中的商品 */
        public int introduce;
        public String record_url = "";
        public String lock_pwd = "";
        public List<String> subscribers = new ArrayList<>();
        /** 分享成功的次数 */
        public int shares;
        /** 直播间的历史消息（live/msg-list.html） */
        public List<ChatMsg> history = new ArrayList<>();
        /** 主播的粉丝群 */
        public WxGroup wxgroup;
        /** 开启了贡献榜（邀请助力） */
        public boolean contribution;
        /** 贡献榜：用户 -> 邀请来的人数 */
        public Map<String, Integer> invites = new LinkedHashMap<>();
        /** 以下为主播端：结束时间、横屏、管理员、关注提醒、公告、禁言、连麦 */
        public long end_time;
        public boolean is_horizon;
        public List<String> admins = new ArrayList<>();
        public boolean follow_remind;
        public Map<String, Object> notice;
        public List<String> forbidden = new ArrayList<>();
        public boolean can_link;
        public int link_code;
    }

    public static class ChatMsg {
        public String sender;
        public String type;
        public String text;
    }

    public static class WxGroup {
        public String liveId;
        public String qrcode;
        public String announce;
        public String wx_account;
        public boolean is_show;
    }

    /** 举报类型 */
    public static class ReportType {
        public int report_type;
        public String name;
    }

    /** 一条举报 */
    public static class Report {
        public String user_id;
        public int thirdType;
        public String thirdId;
        public int reportType;
        public String content;
        public String images;
        /** 以下为主播端：结束时间、横屏、管理员、贡献榜、关注提醒、公告、粉丝群、禁言、分享邀请、连麦 */
        public long end_time;
        public boolean is_horizon;
        public List<String> admins = new ArrayList<>();
        public boolean contribution;
        public boolean follow_remind;
        public Map<String, Object> notice;
        public Map<String, Object> wxgroup;
        public List<String> forbidden = new ArrayList<>();
        /** 分享者 -> 邀请进直播间的人数 */
        public Map<String, Integer> shares = new LinkedHashMap<>();
        public boolean can_link;
        public int link_code;
    }

    /** 两位主播的一次连麦：邀请中 0，已接受 1，已取消 2 */
    public static class Link {
        public String link_id;
        public String from;
        public int from_live;
        public String to;
        public int to_live;
        public int status;
    }

    public static class Banner {
        public String pic;
        public String url;
        public String desc;
        public int is_banner;
        public int is_store;
        public int is_personal;
        public long begin_time;
        public long end_time;
    }

    public static class Ad {
        public String cover;
        public String hide;
        public String link;
        public String coverType;
        public Integer showTime;
        public Integer leftTime;
        public Integer timeInterval;
    }

    public static class Ads {
        public Integer reShow;
        public List<Ad> list = new ArrayList<>();
    }

    public static class CartItem {
        public String rec_id;
        public String user_id;
        public int spec_id;
        public int quantity;
        public boolean selected;
    }

    public static class OrderItem {
        public int spec_id;
        public int quantity;
        /** 下单时的单价 */
        public String price;
    }

    public static class Order {
        public int order_id;
        public String order_sn;
        public String user_id;
        public int store_id;
        /** 0:已关闭 11:待付款 20:待发货 30:待收货 40:已完成 50:售后成功 */
        public int status;
        public long add_time;
        public List<OrderItem> items = new ArrayList<>();
        /** 收货人、电话、地址全文（下单时从收货地址抄下） */
        public String consignee = "";
        public String phone = "";
        public String address = "";
        public String memo = "";
        public String freight = "0.00";
        public int live_id;
        public long pay_time;
        public long finished_time;
        public String express_company = "";
        public String invoice_no = "";
        /** 物流轨迹，最新的在前 */
        public List<Track> track = new ArrayList<>();

        public BigDecimal amount() {
            BigDecimal sum = BigDecimal.ZERO;
            for (OrderItem i : items) {
                sum = sum.add(new BigDecimal(i.price).multiply(new BigDecimal(i.quantity)));
            }
            return sum;
        }
    }

    /** 一条物流轨迹 */
    public static class Track {
        public String station;
        public long time;
        /** 0:无轨迹 1:已揽收 2:在途中 3:已签收 4:问题件 */
        public int status;
    }

    /** 收货地址，region_id 为地址库中最细一级的编号 */
    public static class Address {
        public int addr_id;
        public String user_id;
        public String consignee;
        public String phone;
        public String region_id;
        public String address;
        public boolean isDefault;
    }

    /** 运费模板：包邮、买家付邮的省份为逗号连接的地区 id */
    public static class Template {
        public int template_id;
        public int store_id;
        public String name;
        public String free_area = "";
        public String pay_area = "";
        public String single_pay = "";
        public String add_pay = "";
        public int free_num;
        public long created;
    }

    /** 商品或店铺的分类，pid 为 0 的是一级分类 */
    public static class Category {
        public int cate_id;
        public int pid;
        public String cate_name;
    }

    public static class Express {
        public String send_code;
        public String send_name;
    }

    /** 收付通开户申请：每个用户每种主体一份，字段按步骤填入 */
    public static class Apply {
        public String user_id;
        /** 2:企业 4:个体工商户 2401:小微 */
        public int type;
        /** 0:填写中 1:审核中 2:已开通 3:被驳回 4:待签约 */
        public int status;
        public int step;
        public long add_time;
        public Map<String, String> fields = new LinkedHashMap<>();
    }

    /** 一次会话（cookie）：登录的用户，或等待绑定手机号的微信账号 */
    public static class Session {
        public String id;
        public String userId;
        public String pendingUserId;
        /** 验证原手机号的时刻（秒），之后可以换绑手机号 */
        public long checkedAt;
    }

    public static class Sms {
        public String code;
        public String type;
        public long sentAt;
    }

    /** 一条意见反馈 */
    public static class Feedback {
        public String user_id;
        public String message;
        public String img;
        public long time;
    }

    public static class Media {
        public final byte[] bytes;
        public final String contentType;

        public Media(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
    }

    public static class LogReport {
        public String fileId;
        public String appName;
        public String os;
        public String userId;
    }

    /** seed.json 的结构 */
    static class Seed {
        App app;
        String regionVersion;
        BadWords badWords;
        List<User> users;
        List<Shop> shops;
        List<Goods> goods;
        List<Live> lives;
        List<Banner> banners;
        Ads ads;
        List<CartItem> cart;
        List<Order> orders;
        Map<String, String> media;
        List<ReportType> reportTypes;
        List<Address> addresses;
        List<Template> templates;
        List<Apply> applies;
        List<Express> expresses;
        List<String> banks;
        List<Category> goodsCategories;
        List<Category> storeCategories;
    }

    private static final long SMS_VALID_SECONDS = 300;

    public App app = new App();
    public String regionVersion = "";
    public BadWords badWords = new BadWords();
    public final List<User> users = new ArrayList<>();
    public final List<Shop> shops = new ArrayList<>();
    public final List<Goods> goods = new ArrayList<>();
    public final List<Live> lives = new ArrayList<>();
    public final List<Banner> banners = new ArrayList<>();
    public Ads ads = new Ads();
    public final List<CartItem> cart = new ArrayList<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<ReportType> reportTypes = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<Address> addresses = new ArrayList<>();
    public final List<Template> templates = new ArrayList<>();
    public final List<Apply> applies = new ArrayList<>();
    /** 快递公司、开户银行 */
    public final List<Express> expresses = new ArrayList<>();
    public final List<String> banks = new ArrayList<>();
    public final List<Category> goodsCategories = new ArrayList<>();
    public final List<Category> storeCategories = new ArrayList<>();
    public final List<Link> links = new ArrayList<>();
    /** 已激活的设备 */
    public final List<String> activated = new ArrayList<>();
    /** 发出的短信验证码，按手机号 */
    public final Map<String, Sms> sms = new HashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** 媒体文件：种子图片、地址库 address.json、上传的文件，按 key */
    public final Map<String, Media> media = new HashMap<>();
    /** 上报过的日志文件（upload/log.html） */
    public final List<LogReport> logReports = new ArrayList<>();
    /** 意见反馈 */
    public final List<Feedback> feedback = new ArrayList<>();

    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;
    private int nextOrderId = 1;
    private int nextAddrId = 1;
    private int nextRecId = 1;

    public static State load(Path seedFile, Path assetsDir) throws IOException {
        State s = new State();
        Seed seed;
        try (Reader in = Files.newBufferedReader(seedFile, StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        }
        long now = now();
        if (seed.app != null) s.app = seed.app;
        if (seed.regionVersion != null) s.regionVersion = seed.regionVersion;
        if (seed.badWords != null) s.badWords = seed.badWords;
        if (seed.users != null) s.users.addAll(seed.users);
        if (seed.shops != null) s.shops.addAll(seed.shops);
        if (seed.goods != null) s.goods.addAll(seed.goods);
        if (seed.lives != null) s.lives.addAll(seed.lives);
        if (seed.banners != null) s.banners.addAll(seed.banners);
        if (seed.ads != null) s.ads = seed.ads;
        if (seed.cart != null) s.cart.addAll(seed.cart);
        if (seed.orders != null) s.orders.addAll(seed.orders);
        if (seed.reportTypes != null) s.reportTypes.addAll(seed.reportTypes);
        if (seed.templates != null) s.templates.addAll(seed.templates);
        if (seed.applies != null) s.applies.addAll(seed.applies);
        if (seed.expresses != null) s.expresses.addAll(seed.expresses);
        if (seed.banks != null) s.banks.addAll(seed.banks);
        if (seed.goodsCategories != null) s.goodsCategories.addAll(seed.goodsCategories);
        if (seed.storeCategories != null) s.storeCategories.addAll(seed.storeCategories);
        for (User u : s.users) {
            u.invite_time = time(u.invite_time, now);
            s.nextUserId = Math.max(s.nextUserId, Integer.parseInt(u.user_id) + 1);
        }
        for (Goods g : s.goods) {
            for (Spec sp : g.specs) sp.goods = g;
        }
        for (Shop sh : s.shops) {
            for (Income i : sh.income) i.time = time(i.time, now);
            for (Helper h : sh.helpers) h.created = time(h.created, now);
        }
        for (User u : s.users) {
            for (Commission c : u.commissions) {
                c.created = time(c.created, now);
                if (c.settled_time != 0) c.settled_time = time(c.settled_time, now);
            }
        }
        for (Live l : s.lives) {
            l.start_time = time(l.start_time, now);
            if (l.end_time != 0) l.end_time = time(l.end_time, now);
        }
        for (Template t : s.templates) {
            t.created = time(t.created, now);
        }
        for (Banner b : s.banners) {
            b.begin_time = time(b.begin_time, now);
            b.end_time = time(b.end_time, now);
        }
        if (seed.addresses != null) s.addresses.addAll(seed.addresses);
        for (Address a : s.addresses) s.nextAddrId = Math.max(s.nextAddrId, a.addr_id + 1);
        for (Order o : s.orders) s.nextOrderId = Math.max(s.nextOrderId, o.order_id + 1);
        for (Order o : s.orders) {
            if (o.order_id == 0) o.order_id = s.nextOrderId++;
            if (o.order_sn == null) o.order_sn = orderSn(o.order_id);
            o.add_time = time(o.add_time, now);
            if (o.pay_time != 0) o.pay_time = time(o.pay_time, now);
            for (Track t : o.track) t.time = time(t.time, now);
            for (OrderItem i : o.items) {
                if (i.price == null) i.price = s.spec(i.spec_id).price;
            }
        }
        if (seed.media != null) {
            for (Map.Entry<String, String> e : seed.media.entrySet()) {
                s.media.put(e.getKey(), new Media(picture(Integer.decode(e.getValue())), "image/png"));
            }
        }
        Path address = assetsDir.resolve("address.json");
        if (Files.isRegularFile(address)) {
            s.media.put("address.json", new Media(Files.readAllBytes(address), "application/json;charset=UTF-8"));
        }
        return s;
    }

    /** 种子里小于 10^9 的时间是相对现在的秒数 */
    private static long time(long t, long now) {
        return Math.abs(t) < 1000000000L ? now + t : t;
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** 种子图片：一张 64x64 的纯色 PNG */
    static byte[] picture(int rgb) throws IOException {
        int size = 64;
        ByteArrayOutputStream rows = new ByteArrayOutputStream();
        for (int y = 0; y < size; y++) {
            rows.write(0); // 行过滤方式：无
            for (int x = 0; x < size; x++) {
                rows.write(rgb >> 16 & 0xff);
                rows.write(rgb >> 8 & 0xff);
                rows.write(rgb & 0xff);
            }
        }
        ByteArrayOutputStream packed = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(packed)) {
            rows.writeTo(z);
        }
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        DataOutputStream h = new DataOutputStream(header);
        h.writeInt(size);
        h.writeInt(size);
        h.write(new byte[]{8, 2, 0, 0, 0}); // 8 位真彩色
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", header.toByteArray());
        chunk(png, "IDAT", packed.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        DataOutputStream out = new DataOutputStream(png);
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        out.writeInt(data.length);
        out.write(name);
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    // ---- 查找 ----

    public User user(String userId) {
        for (User u : users) if (u.user_id.equals(userId)) return u;
        return null;
    }

    public User userBySid(String sid) {
        if (sid == null || sid.isEmpty()) return null;
        for (User u : users) if (sid.equals(u.sid)) return u;
        return null;
    }

    public User userByPhone(String phone) {
        if (phone == null || phone.isEmpty()) return null;
        for (User u : users) if (phone.equals(u.phone)) return u;
        return null;
    }

    public User userByUnionId(String unionId) {
        if (unionId == null || unionId.isEmpty()) return null;
        for (User u : users) if (unionId.equals(u.unionId)) return u;
        return null;
    }

    public Shop shop(int storeId) {
        for (Shop s : shops) if (s.store_id == storeId) return s;
        return null;
    }

    public Shop shopByInviteCode(String code) {
        if (code == null || code.isEmpty()) return null;
        for (Shop s : shops) if (code.equals(s.invite_code)) return s;
        return null;
    }

    public Goods goods(int goodsId) {
        for (Goods g : goods) if (g.goods_id == goodsId) return g;
        return null;
    }

    public Live live(int id) {
        for (Live l : lives) if (l.id == id) return l;
        return null;
    }

    public Spec spec(int specId) {
        for (Goods g : goods) {
            for (Spec s : g.specs) if (s.spec_id == specId) return s;
        }
        return null;
    }

    public List<CartItem> cartOf(String userId) {
        List<CartItem> list = new ArrayList<>();
        for (CartItem c : cart) if (c.user_id.equals(userId)) list.add(c);
        return list;
    }

    public List<Order> ordersOf(String userId) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) if (o.user_id.equals(userId)) list.add(o);
        return list;
    }

    public Order order(int orderId) {
        for (Order o : orders) if (o.order_id == orderId) return o;
        return null;
    }

    public Order orderBySn(String sn) {
        for (Order o : orders) if (o.order_sn.equals(sn)) return o;
        return null;
    }

    public List<Address> addressesOf(String userId) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) if (a.user_id.equals(userId)) list.add(a);
        return list;
    }

    private boolean hasCartItem(String recId) {
        for (CartItem c : cart) if (c.rec_id.equals(recId)) return true;
        return false;
    }

    public List<Order> ordersOfStore(int storeId) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) if (o.store_id == storeId) list.add(o);
        return list;
    }

    public int nextGoodsId() {
        int id = 0;
        for (Goods g : goods) id = Math.max(id, g.goods_id);
        return id + 1;
    }

    public int nextSpecId() {
        int id = 0;
        for (Goods g : goods) for (Spec s : g.specs) id = Math.max(id, s.spec_id);
        return id + 1;
    }

    /** 关注了某主播的用户数 */
    public int followers(String userId) {
        int n = 0;
        for (User u : users) if (u.follows.contains(userId)) n++;
        return n;
    }

    // ---- 变更 ----

    public User newUser() {
        User u = new User();
        u.user_id = String.valueOf(nextUserId++);
        u.fresh = true;
        users.add(u);
        return u;
    }

    /** 新订单：编号、订单号 */
    public Order newOrder() {
        Order o = new Order();
        o.order_id = nextOrderId++;
        o.order_sn = orderSn(o.order_id);
        orders.add(o);
        return o;
    }

    private static String orderSn(int orderId) {
        return String.format("SN%010d", orderId);
    }

    public Address newAddress(String userId) {
        Address a = new Address();
        a.addr_id = nextAddrId++;
        a.user_id = userId;
        addresses.add(a);
        return a;
    }

    public CartItem newCartItem(String userId, int specId) {
        CartItem c = new CartItem();
        do {
            c.rec_id = String.valueOf(nextRecId++);
        } while (hasCartItem(c.rec_id));
        c.user_id = userId;
        c.spec_id = specId;
        cart.add(c);
        return c;
    }

    /** 登录时给还没有令牌的用户发一个 */
    public void ensureSid(User u) {
        if (u.sid == null || u.sid.isEmpty()) {
            u.sid = "sid-" + u.user_id + "-" + token(8);
        }
    }

    public Session newSession() {
        Session s = new Session();
        s.id = token(16);
        sessions.put(s.id, s);
        return s;
    }

    /** 发短信：记下验证码，之后登录、绑定只认这一个 */
    public String sendSms(String phone, String type) {
        Sms s = new Sms();
        s.code = String.valueOf(100000 + random.nextInt(900000));
        s.type = type;
        s.sentAt = now();
        sms.put(phone, s);
        return s.code;
    }

    /** 核对验证码，对上了就用掉 */
    public boolean takeSms(String phone, String type, String code) {
        Sms s = sms.get(phone);
        if (s == null || code == null || !s.code.equals(code) || !s.type.equals(type)
                || now() - s.sentAt > SMS_VALID_SECONDS) {
            return false;
        }
        sms.remove(phone);
        return true;
    }

    /** 最近发给该号码的验证码（短信的收件箱），没有则为 null */
    public String smsCode(String phone) {
        Sms s = sms.get(phone);
        return s == null ? null : s.code;
    }

    private String token(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
