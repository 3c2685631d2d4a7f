/*
 * Shared string constants, each a compile-time constant that the compiler copies into every class
 * using it, so a changed value takes effect only after those classes are recompiled.
 */
package com.shopping.shenzhen.constants;

/**
 * final with no declared constructor, so it can't be subclassed but can still be instantiated.
 */
public final class Literal {

    public static final String THIRDTYPE = "thirdType";
    public static final String USER = "user";
    public static final String DATA = "data";

    /**
     * TITLE holds titleType rather than title, so match on the value and not the constant's name.
     */
    public static final String TITLE = "titleType";
    public static final String HOME = "home";
    public static final String URL = "url";
    public static final String COMMENT = "comment";
    public static final String ReCOMMENT = "reComment";
    public static final String UNFAVOR = "unFavor";
    public static final String USER_SHOP = "user_shop";
    public static final String TOPIC_HOME = "topic_home";
    public static final String FOLLOW = "follow";
    public static final String INVITE = "invite";
    public static final String INVITE_AFTER = "invite_after";
    public static final String COLLECt = "collect";
    public static final String UNCOLLECT = "unCollect";
    public static final String UNFOLLOW = "unFollow";
    public static final String LIVEID = "liveid";
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String ORDER = "order";
    public static final String ORDERID = "orderId";

    public static final String ASSERT = "assert";
    public static final String LIVE_BOOL = "live_bool";
    public static final String LIVE_BOOL2 = "live_bool2";
    public static final String LIVE_BOOL3 = "live_bool3";
    /**
     * Same name as MyConstants.PWD but a different value, so the import decides which string is
     * used.
     */
    public static final String PWD = "pwd";
    public static final String PREVIEW = "preview";
    public static final String SHOP_DETAIL = "shop_detail";
}
