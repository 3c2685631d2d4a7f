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

public class State {

    public static class App {
        public String version;
        public String new_version;
        public String logo;
        public int status;
        public String verintro;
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
        /** 已实名认证 */
        public boolean identity;
        public boolean banAlipay;
        public boolean wxpayAlert;
        public String balance = "0.00";
        public List<String> follows = new ArrayList<>();
        /** 我的助理账号（用户 id），可选作直播间管理员 */
        public List<String> support_users = new ArrayList<>();
        /** 本次登录流程中新注册，登录应答里带一次 reg=true */
        public transient boolean fresh;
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
    }

    /** 一笔收益 */
    public static class Income {
        /** devide:分销 anchor:下级主播 self:自己 */
        public String kind;
        public String amount;
        public long time;
    }

    public static class Spec {
        public int spec_id;
        /** 规格项，如 {"颜色":"白色","尺码":"M"}，保持顺序 */
        public Map<String, String> spec = new LinkedHashMap<>();
        public String price;
        public int stock;
        public transient Goods goods;
    }

    public static class Goods {
        public int goods_id;
        public int store_id;
        public String goods_name;
        public String image;
        public boolean closed;
        public List<Spec> specs = new ArrayList<>();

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
        public String user_id;
        public int store_id;
        /** 0:已关闭 11:待付款 20:待发货 30:待收货 40:已完成 50:售后成功 */
        public int status;
        public long add_time;
        public List<OrderItem> items = new ArrayList<>();

        public BigDecimal amount() {
            BigDecimal sum = BigDecimal.ZERO;
            for (OrderItem i : items) {
                sum = sum.add(new BigDecimal(i.price).multiply(new BigDecimal(i.quantity)));
            }
            return sum;
        }
    }

    /** 一次会话（cookie）：登录的用户，或等待绑定手机号的微信账号 */
    public static class Session {
        public String id;
        public String userId;
        public String pendingUserId;
    }

    public static class Sms {
        public String code;
        public String type;
        public long sentAt;
    }

    public static class Media {
        public final byte[] bytes;
        public final String contentType;

        public Media(byte[] bytes, String contentType) {
            this.bytes = bytes;
            this.contentType = contentType;
        }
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
    public final List<Link> links = new ArrayList<>();
    /** 已激活的设备 */
    public final List<String> activated = new ArrayList<>();
    /** 发出的短信验证码，按手机号 */
    public final Map<String, Sms> sms = new HashMap<>();
    public final Map<String, Session> sessions = new HashMap<>();
    /** 媒体文件：种子图片、地址库 address.json、上传的文件，按 key */
    public final Map<String, Media> media = new HashMap<>();

    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;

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
        for (User u : s.users) {
            s.nextUserId = Math.max(s.nextUserId, Integer.parseInt(u.user_id) + 1);
        }
        for (Goods g : s.goods) {
            for (Spec sp : g.specs) sp.goods = g;
        }
        for (Shop sh : s.shops) {
            for (Income i : sh.income) i.time = time(i.time, now);
        }
        for (Live l : s.lives) {
            l.start_time = time(l.start_time, now);
            if (l.end_time != 0) l.end_time = time(l.end_time, now);
        }
        for (Banner b : s.banners) {
            b.begin_time = time(b.begin_time, now);
            b.end_time = time(b.end_time, now);
        }
        for (Order o : s.orders) {
            o.add_time = time(o.add_time, now);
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
    private static byte[] picture(int rgb) throws IOException {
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

    public List<Order> ordersOfStore(int storeId) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders) if (o.store_id == storeId) list.add(o);
        return list;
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
