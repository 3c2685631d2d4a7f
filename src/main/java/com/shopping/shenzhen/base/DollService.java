/*
 * Declares the HTTP endpoints of a live-commerce backend as a Retrofit service: login and profile,
 * addresses, live rooms and co-hosting links, store and goods management, cart and orders,
 * payments, commissions and withdrawals. Retrofit turns each abstract method into one request, and
 * its relative path resolves against the base URL of the Retrofit instance that creates the proxy,
 * so the interface holds no state of its own. Callers get a Call and run it with execute or
 * enqueue. Most replies are parsed into BaseEntity<T>, while a few return a bare bean, a
 * JSONObject or a raw ResponseBody. JSON requests mostly take a RequestBody the caller has already
 * serialized, though createLive and modifyMyShopInfox hand a bean to the converter.
 */
package com.shopping.shenzhen.base;

import com.shopping.shenzhen.bean.AccountBanlanceInfo;
import com.shopping.shenzhen.bean.AddShopCommissionInfo;
import com.shopping.shenzhen.bean.AddShopDetailInfo;
import com.shopping.shenzhen.bean.AliPayInfo;
import com.shopping.shenzhen.bean.ApplyStepInfo;
import com.shopping.shenzhen.bean.CommitOrderBackInfo;
import com.shopping.shenzhen.bean.CommitOrderInfo;
import com.shopping.shenzhen.bean.Distributor;
import com.shopping.shenzhen.bean.EditAgencyInfoBean;
import com.shopping.shenzhen.bean.EnterApplyMoneyInfo;
import com.shopping.shenzhen.bean.FansBean;
import com.shopping.shenzhen.bean.ForTheAccountInfo;
import com.shopping.shenzhen.bean.FreightTemplateInfo;
import com.shopping.shenzhen.bean.HelpAccountItem;
import com.shopping.shenzhen.bean.InviteBindShopInfo;
import com.shopping.shenzhen.bean.InvitedListBean;
import com.shopping.shenzhen.bean.LogisticInfo;
import com.shopping.shenzhen.bean.MarketSourceBean;
import com.shopping.shenzhen.bean.OrderInfo;
import com.shopping.shenzhen.bean.OrderListBean;
import com.shopping.shenzhen.bean.PageWrapAccountBanlance;
import com.shopping.shenzhen.bean.PageWrapForTheAccount;
import com.shopping.shenzhen.bean.PageWrapShopManage;
import com.shopping.shenzhen.bean.PostBean;
import com.shopping.shenzhen.bean.PreviewInfo;
import com.shopping.shenzhen.bean.ProvinceInfo;
import com.shopping.shenzhen.bean.ShopInfoBean;
import com.shopping.shenzhen.bean.ShopManageInfo;
import com.shopping.shenzhen.bean.ShopTypeInfo;
import com.shopping.shenzhen.bean.StorePower;
import com.shopping.shenzhen.bean.UserShopInfo;
import com.shopping.shenzhen.bean.UserShopListBean;
import com.shopping.shenzhen.bean.WithDrawalRecordInfo;
import com.shopping.shenzhen.bean.WxpayRet;
import com.shopping.shenzhen.bean.account.BadWordBean;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.account.Data;
import com.shopping.shenzhen.bean.account.PayEntity;
import com.shopping.shenzhen.bean.address.Address;
import com.shopping.shenzhen.bean.base.PageWrap;
import com.shopping.shenzhen.bean.chat.CustomMessage;
import com.shopping.shenzhen.bean.home.AdInfoBean;
import com.shopping.shenzhen.bean.home.BalanceInfo;
import com.shopping.shenzhen.bean.home.BannerBean;
import com.shopping.shenzhen.bean.home.LiveListBean;
import com.shopping.shenzhen.bean.home.UserHomeListBean;
import com.shopping.shenzhen.bean.live.AddWxGroupBean;
import com.shopping.shenzhen.bean.live.CreateLiveInfo;
import com.shopping.shenzhen.bean.live.InvitedMaybeListBean;
import com.shopping.shenzhen.bean.live.LinkAnchorInfo;
import com.shopping.shenzhen.bean.live.LiveAcceptInfo;
import com.shopping.shenzhen.bean.live.LiveContributionBean;
import com.shopping.shenzhen.bean.live.LiveContributionDetailBean;
import com.shopping.shenzhen.bean.live.LiveCountDataInfo;
import com.shopping.shenzhen.bean.live.LiveDataInfo;
import com.shopping.shenzhen.bean.live.LiveDetailBean;
import com.shopping.shenzhen.bean.live.LiveForbiddenInfo;
import com.shopping.shenzhen.bean.live.LiveInfoReq;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.bean.live.LivingInfo;
import com.shopping.shenzhen.bean.live.ManagerListBean;
import com.shopping.shenzhen.bean.live.MyLiveInfo;
import com.shopping.shenzhen.bean.live.ReportInfo;
import com.shopping.shenzhen.bean.myinfo.AboutVersionBean;
import com.shopping.shenzhen.bean.myinfo.DepositBean;
import com.shopping.shenzhen.bean.myinfo.IdentityBean;
import com.shopping.shenzhen.bean.myinfo.MyInfoBean;
import com.shopping.shenzhen.bean.myinfo.SaveBindBean;
import com.shopping.shenzhen.bean.myinfo.UserInfo;
import com.shopping.shenzhen.bean.shop.ShopCarBaseInfo;
import com.shopping.shenzhen.bean.shop.ShopConfig;
import com.shopping.shenzhen.bean.shop.ShopDetailInfo;
import com.shopping.shenzhen.bean.shop.ShopEditInfo;
import com.shopping.shenzhen.bean.typeMainBean;
import com.shopping.shenzhen.module.applycashflux.CheckStatusBean;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Several paths are bound to more than one method. my-live/delete.html, my-order/receiving.html,
 * pay/index.html, support-user/index.html, distribute/get-config.html, cart/user-selected.html,
 * store/setting.html and user/login.html each appear twice, differing in name, verb, parameters or
 * the type the reply is parsed into, so the method chosen decides how the same server reply is
 * read. The name reqAddressList is overloaded: the no-argument form fetches addresses, and the
 * four-argument form hits log/save and returns an unwrapped JSONObject. A Call runs once; clone it
 * to repeat a request.
 */
public interface DollService {

    // 激活
    @GET("activate.html")
    Call<BaseEntity<String>> activateUser(@Query("mac") String mac);

    // 获取用户信息
    @GET("user/info.html")
    Call<BaseEntity<UserInfo>> getUserInfo(@Query("id") String userId);

    // 设置默认地址
    @GET("my-address/set-default.html")
    Call<BaseEntity<String>> updateUserInfo(@Query("addr_id") String addrId);

    // 获取地址
    @GET("my-address.html")
    Call<BaseEntity<List<Address>>> reqAddressList();

    // 获取默认地址
    @GET("business/user/userDefaultAddress")
    Call<BaseEntity<Address>> reqDefaultAddress();

    // 编辑、添加地址
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("my-address/add.html")
    Call<BaseEntity<JSONObject>> updateAddress(@Body RequestBody requestBody);

    // 获取地址版本号
    @GET("my-address/region-version.html")
    Call<BaseEntity<String>> version();

    // 删除地址
    @GET("my-address/delete.html")
    Call<BaseEntity<JSONObject>> deleteAddress(@Query("addr_id") String addr);

    // 关注|取消关注
    @GET("live/follow.html")
    Call<BaseEntity<String>> followAnchor(@Query("anchor") String anchor, @Query("live_id") int roomId);

    // 点赞
    @GET("live/praise.html")
    Call<BaseEntity<String>> praiseAnchor(@Query("id") int roomId, @Query("num") int praiseNum);

    // 根据手机号获取验证码
    @GET("sms.html")
    Call<BaseEntity<String>> code(@Query("phone") String phone, @Query("type") String type);


    @GET("live/close.html")
    Call<BaseEntity<String>> closeLive(@Query("id") String roomId);

    // 身份验证
    @GET("identity.html")
    Call<BaseEntity<IdentityBean>> identity();

    // 绑定身份信息
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("identity/bind.html")
    Call<BaseEntity<String>> bindIdentity(@Body RequestBody requestBody);

    // 获取广告信息
    @GET("business/sys/coverList")
    Call<BaseEntity<AdInfoBean>> reqAdInfo();

    // 获取轮播图
    @GET("banner/index.html")
    Call<BaseEntity<List<BannerBean>>> banner(@Query("type") String type);


    // 查询我的订单
    @GET("my-order.html")
    Call<BaseEntity<OrderListBean>> myOrder(@Query("page") int page, @Query("limit") int limit, @Query("status") int status);

    // 查询店铺订单
    @GET("store-order.html")
    Call<BaseEntity<OrderListBean>> storeOrder(@Query("page") int page, @Query("limit") int limit, @Query("status") int status);

    // 获取订单详情
    @GET("my-order/detail.html")
    Call<BaseEntity<OrderInfo>> reqOrderDetail(@Query("order_id") int orderId);

    // 获取卖家订单详情
    @GET("store-order/detail.html")
    Call<BaseEntity<OrderInfo>> reqSellerOrderDetail(@Query("order_id") int orderId);

    // 查看物流
    @GET("my-order/logistics.html")
    Call<BaseEntity<LogisticInfo>> reqLogistic(@Query("order_id") String orderId);

    //我的直播列表
    @GET("my-live.html")
    Call<BaseEntity<List<MyLiveInfo>>> getMyLiveList(@Query("page") int page);

    // 删除我的直播
    @GET("my-live/delete.html")
    Call<BaseEntity<String>> removeMyLive(@Query("id") int liveId);

    // 删除直播
    @GET("my-live/delete.html")
    Call<BaseEntity<String>> deleteLive(@Query("id") int liveId);

    // 预览
    @GET("live/pre-room.html")
    Call<BaseEntity<PreviewInfo>> reqPreview(@Query("id") int liveId);

    @Deprecated
    @GET("my-live/pre-live-start.html")
    Call<BaseEntity<String>> preStartLive(@Query("id") String liveId);

    // 获取预约直播列表
    @GET("my-live/pre-live.html")
    Call<BaseEntity<List<MyLiveInfo>>> getLivePreData(@Query("offset") int offset, @Query("limit") int limit);

    // 获取直播可添加的商品列表
    @GET("my-live/goods-list.html")
    Call<BaseEntity<PageWrap<ShopManageInfo>>> getAddGoodsList(@Query("id") String liveId, @Query("goods_id") String goodsId);

    // 修改商品
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("my-live/edit-goods.html")
    Call<BaseEntity<String>> modifyGoods(@Body RequestBody requestBody);

    //获取商品直播分享记录或销售数据
    @GET("my-live/live-share.html")
    Call<BaseEntity<PageWrap<LiveDataInfo>>> getLiveData(@Query("id") int id, @Query("type") int type,
                                                         @Query("offset") int offset, @Query("limit") int limit);


    //获取直播间商品列表
    @GET("live/goods-list.html")
    Call<BaseEntity<PageWrap<ShopManageInfo>>> getGoodsList(@Query("id") int id);


    // 加入购物车
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cart/add-goods.html")
    Call<BaseEntity<ShopDetailInfo>> addGoods2Cart(@Body RequestBody requestBody);

    //获取商品详情
    @GET("goods/detail.html")
    Call<BaseEntity<ShopDetailInfo>> getGoodsDetail(@Query("id") String goodsId);

    // 直播间统计
    @GET("my-live/statistic.html")
    Call<BaseEntity<LiveDetailBean>> statistic(@Query("id") int mLiveId);

    // 获取推流地址
    @GET("live/push.html")
    Call<BaseEntity<String>> getPushUrl(@Query("id") int liveId);

    // 分享成功上报
    @GET("live/share-add.html")
    Call<BaseEntity<String>> shareSuccess(@Query("id") int liveId);


    // 获取直播中信息
    @GET("live/in.html")
    Call<BaseEntity<LivingInfo>> reqLiving(@Query("id") String id);

    // 判断用户是否可以创建直播
    @GET("my-live/create-check.html")
    Call<BaseEntity<JSONObject>> creatLiveCheck(@Query("type") int liveType);

    // 创建直播
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("my-live/create.html")
    Call<BaseEntity<CreateLiveInfo>> createLive(@Body LiveInfoReq body);


    //获取举报类型列表
    @GET("report/list.html")
    Call<BaseEntity<List<ReportInfo>>> getReportList();

    //提交举报内容
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("report/submit.html")
    Call<BaseEntity<String>> submitReport(@Body RequestBody requestBody);

    // 提交意见反馈
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("suggests/add.html")
    Call<BaseEntity<String>> sendFeedBack(@Body RequestBody requestBody);


    // 获取列表
    @GET("live/list.html")
    Call<BaseEntity<List<LiveListBean>>> list(@Query("type") String cityName, @Query("store_id") String
            storeId, @Query("limit") int limit, @Query("offset") int offset);


    // 用户登录
    @GET("user/login.html")
    Call<BaseEntity<Data>> login(@Query("type") String type, @Query("unionId") String unionId,
                                 @Query("nick") String nick, @Query("verifyCode") String verifyCode,
                                 @Query("avatar") String avatar, @Query("channel_name") String agoraChannelName,
                                 @Query("channel_token") String agoraChannelToken, @Query("push_token") String jiguangToken);

    // 极光登录
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("user/login.html")
    Call<BaseEntity<Data>> jiguangLogin(@Body RequestBody body);

    // 获取直播回看或直播中直播记录
    @GET("my-live/live-sale.html")
    Call<BaseEntity<List<LiveCountDataInfo>>> getLiveCountData(@Query("id") int id, @Query("type") int type,
                                                               @Query("offset") int offset, @Query("limit") int limit);

    // 获取好友列表
    @GET("friend/list.html")
    Call<BaseEntity<List<FansBean>>> reqFans(@Query("offset") int offset, @Query("limit") int limit);

    // 获取用户主页内容列表
    @GET("community/userCenter/{id}/contentList")
    Call<BaseEntity<PageWrap<UserHomeListBean>>> reqUserContents(@Path("id") String id, @Query("pageNo") int pageNo,
                                                                  @Query("pageSize") int pageSize);


    // 获取多人连麦主播列表
    @GET("link/index.html")
    Call<BaseEntity<List<LinkAnchorInfo>>> getLinkAnchorList(@Query("offset") int page);


    // 获取我的助理列表
    @GET("support-user/index.html")
    Call<BaseEntity<List<HelpAccountItem>>> getHelpAccount();

    // 添加助理
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("support-user/save.html")
    Call<BaseEntity<JSONObject>> addHelpAccount(@Body RequestBody body);

    // 删除助理
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("support-user/delete.html")
    Call<BaseEntity<JSONObject>> deleteHelpAccount(@Body RequestBody body);

    // 设置讲解商品
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("my-live/set-introduce.html")
    Call<BaseEntity<String>> setIntroduceGoods(@Body RequestBody body);

    //后台获取可管理直播的用户列表
    @GET("support-user/index.html")
    Call<BaseEntity<List<ManagerListBean>>> reqSupportUserList();


    // 上传文件
    @GET("upload/qiniu.html")
    Call<BaseEntity<String>> uploadQiniu(@Query("saveKey") String saveKey);

    // 修改昵称
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("personal/edit.html")
    Call<BaseEntity<String>> editNick(@Body RequestBody requestBody);

    // 退出登录
    @GET("user/logout.html")
    Call<BaseEntity<String>> logout();

    // 上传图片
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("personal/edit-portrait.html")
    Call<BaseEntity<String>> editAvart(@Body RequestBody requestBody);


    // 获取我的信息
    @GET("personal.html")
    Call<BaseEntity<MyInfoBean>> myinfo();

    // 获取保证金
    @GET("margin/index.html")
    Call<BaseEntity<DepositBean>> reqDeposit(@Query("id") String id);

    // 退款保证金
    @GET("margin/apply.html")
    Call<BaseEntity<JSONObject>> reqRefundDeposit(@Query("id") String id);

    // 确认保证金退款申请
    @GET("margin/apply-confirm.html")
    Call<BaseEntity<JSONObject>> reqOrderStatus(@Query("id") String id);


    // 绑定电话号码
    @GET("user/bind.html")
    Call<BaseEntity<Data>> bindPhone(@Query("phone") String phone, @Query("verifyCode") String verifyCode);

    // 读取经销商配置
    @GET("distributor/api/query")
    Call<BaseEntity<Distributor>> reqDistributor(@Query("appName") String appName,
                                                 @Query("version") String version,
                                                 @Query("downFrom") String from,
                                                 @Query("os") String os);

    // 保存日志
    @GET("log/save")
    Call<JSONObject> reqAddressList(@Query("user_id") String userId, @Query("app") String app,
                                    @Query("os") String os, @Query("fileid") String fileId);

    // 查询敏感文字
    @GET("bad-word/index.html")
    Call<BadWordBean> getSensitiveWord();

    // 上报日志
    @GET("upload/log.html")
    Call<BaseEntity<JSONObject>> reportLog(@Query("fileId") String fileId,
                                           @Query("appName") String appName,
                                           @Query("os") String os,
                                           @Query("userId") String userId);

    // 提交物流单
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("store-order/send.html")
    Call<BaseEntity<String>> post(@Body RequestBody requestBody);

    // 关闭订单
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("store-order/close.html")
    Call<BaseEntity<JSONObject>> closeOrder(@Body RequestBody requestBody);

    // 获取邀请绑定店铺信息
    @GET("invite-store.html")
    Call<BaseEntity<InviteBindShopInfo>> getInviteBindShopInfo();

    // 邀请用户绑定店铺
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("invite-store/bind.html")
    Call<BaseEntity<String>> inviteBindShop(@Body RequestBody requestBody);

    // 推荐店铺列表
    @GET("goods/market-list.html")
    Call<BaseEntity<List<MarketSourceBean>>> requestMarketSoruceList(@Query("source") int source,@Query("limit") int limit,@Query("offset")
    int offset);

    // 市场店铺快速添加
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goods/market-add.html")
    Call<BaseEntity<JSONObject>> marketSourceAddShop(@Body RequestBody requestBody);

    // 获取店铺线上商城一级分类列表
    @GET("store/category.html")
    Call<BaseEntity<PageWrap<ShopTypeInfo>>> getShopType(@Query("pid") int pid);

    // 获取商品分类
    @GET("goods/category.html")
    Call<BaseEntity<PageWrap<ShopTypeInfo>>> reqGoodsCategory(@Query("pid") int pid);

    // 修改店铺设置
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("store/setting.html")
    Call<BaseEntity<JSONObject>> modifyMyShopInfo(@Body RequestBody requestBody);

    // 修改店铺设置
    @POST("store/setting.html")
    Call<BaseEntity<JSONObject>> modifyMyShopInfox(@Body ShopConfig shopConfig);

    // 获取省市区
    @GET("delivery-template/province.html")
    Call<BaseEntity<PageWrap<ProvinceInfo>>> getProvinceList();

    // 获取商家运费模板
    @GET("delivery-template/list.html")
    Call<BaseEntity<PageWrap<FreightTemplateInfo>>> getFreightTemplateInfo(@Query("store_id") int store_id);

    // 编辑商家运费模板
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("delivery-template/save.html")
    Call<BaseEntity<JSONObject>> commitFreightTemplate(@Body RequestBody requestBody);

    // 删除运费模板
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("delivery-template/delete.html")
    Call<BaseEntity<JSONObject>> deleteFreightTemplate(@Body RequestBody requestBody);

    // 提交代理信息
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goods-manage/proxy-edit.html")
    Call<BaseEntity<JSONObject>> commitAgencyShop(@Body RequestBody body);

    // 提交新增和编辑商品信息
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goods-manage/save.html")
    Call<BaseEntity<JSONObject>> addOrEditShop(@Body RequestBody body);

    // 删除商品
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goods-manage/delete.html")
    Call<BaseEntity<JSONObject>> deleteShop(@Body RequestBody body);

    // 获取店铺权限
    @GET("goods-manage/get-store-power.html")
    Call<BaseEntity<StorePower>> getStrorePower();

    // 获取编辑代理拍的信息
    @GET("goods-manage/proxy-detail.html")
    Call<BaseEntity<EditAgencyInfoBean>> getEditAgencyDetailInfo(@Query("goods_id") int goodId);

    // 获取添加代理拍的商品信息
    @GET("goods-manage/detail.html")
    Call<BaseEntity<AddShopDetailInfo>> getAddShopDetailInfo(@Query("id") int id);

    // 获取店铺管理列表
    @GET("goods-manage/list.html")
    Call<BaseEntity<PageWrapShopManage<ShopManageInfo>>> requestShopManageList(@Query("closed") int closed, @Query("page") int page, @Query
            ("source") int source);

    //获取分成配置
    @GET("distribute/get-config.html")
    Call<BaseEntity<AddShopCommissionInfo>> getAddShopCommissionMoney(@Query("type") int type);

    //开店进入申请
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("store-apply/apply.html")
    Call<BaseEntity<JSONObject>> enterApply(@Body RequestBody body);

    //获取开店申请所需费用
    @GET("distribute/get-config.html")
    Call<BaseEntity<EnterApplyMoneyInfo>> getEnterApplyMoney(@Query("type") int type);

    //获取店铺主页信息
    @GET("distribute/home-store.html")
    Call<BaseEntity<ShopInfoBean>> requestHomeStoreData();

    //获取店铺详情信息
    @GET("store/info.html")
    Call<BaseEntity<UserShopInfo>> requestUserShopInfo(@Query("store_id") int storeId);

    //获取店铺商品列表
    @GET("goods/list.html")
    Call<BaseEntity<PageWrap<UserShopListBean>>> requestUserShopList(@Query("id") int storeId, @Query("page") int page);

    //拉取购物车列表
    @GET("cart/list.html")
    Call<BaseEntity<ShopCarBaseInfo>> getShopCartList();

    //加购商品
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cart/edit.html")
    Call<BaseEntity<ShopEditInfo>> editCart(@Body RequestBody requestBody);

    // 删除购物车中的商品
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cart/delete.html")
    Call<BaseEntity<ShopEditInfo>> deleteCart(@Body RequestBody requestBody);

    //选择商品
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cart/choose-all.html")
    Call<BaseEntity<ShopEditInfo>> chooseCart(@Body RequestBody requestBody);

    // 获取确认订单信息
    @GET("cart/user-selected.html")
    Call<BaseEntity<CommitOrderInfo>> getCommitOrderInfo(@Query("spec_id") int specId, @Query("goods_id") int goodsId, @Query("quantity") int
            quantity, @Query("share_user") int shareUser);

    // 更换地址后获取确认订单信息
    @GET("cart/user-selected.html")
    Call<BaseEntity<CommitOrderInfo>> getCommitOrderInfoForUpdateAddr(@Query("addrId") String addrId, @Query("spec_id") int specId,
            @Query("goods_id") int goodsId, @Query("quantity") int quantity, @Query("share_user") String shareUser);

    // 提交订单
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cart/submit.html")
    Call<BaseEntity<CommitOrderBackInfo>> commitOrderDirect(@Body RequestBody requestBody);

    //请求微信支付
    @GET("economy/pay/createPayOrder")
    Call<BaseEntity<WxpayRet>> requestPay(@Query("orderNo") String orderNo, @Query("payFrom") int payType);

    // 查找联麦信息
    @GET("link/search.html")
    Call<BaseEntity<LinkAnchorInfo>> searchLinkAnchor(@Query("link_code") String search);

    // 拉流混合
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("link/mix-stream.html")
    Call<BaseEntity<String>> requestLinkMix(@Body RequestBody requestBody);

    // 获取用户连麦信息
    @GET("link/user-status.html")
    Call<BaseEntity<LinkAnchorInfo>> reqLinkStatus(@Query("id") String linkId);

    // 联麦
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("link/accept.html")
    Call<BaseEntity<LiveAcceptInfo>> acceptLiveLink(@Body RequestBody requestBody);

    // 邀请联麦
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("link/invite.html")
    Call<BaseEntity<String>> inviteLiveLink(@Body RequestBody requestBody);

    // 重新连麦
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("link/re-link.html")
    Call<BaseEntity<String>> requestReLink(@Body RequestBody requestBody);

    // 开启连麦
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("link/set-link.html")
    Call<BaseEntity<String>> openLiveLink(@Body RequestBody requestBody);

    // 取消联麦
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("link/cancel.html")
    Call<BaseEntity<String>> cancelLiveLink(@Body RequestBody requestBody);

    // 添加粉丝群
    @GET("live/wxgroup.html")
    Call<BaseEntity<AddWxGroupBean>> reqWxGroup(@Query("id") int live_id);

    // 更新粉丝群
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("my-live/update-wxgroup.html")
    Call<BaseEntity<String>> modifyWxGroup(@Body RequestBody requestBody);

    // 删除直播公告
    @GET("my-live/del-notice.html")
    Call<BaseEntity<String>> deleteLiveNotice(@Query("id") String noticeId);

    // 更新直播公告
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("my-live/update-notice.html")
    Call<BaseEntity<String>> modifyLiveNotice(@Body RequestBody requestBody);

    // 禁言
    @GET("my-live/forbid-send-msg.html")
    Call<BaseEntity<String>> forbidUser(@Query("userid") String userId, @Query("id") int live_id, @Query("time") String time);

    // 获取禁言状态
    @GET("my-live/forbid-status.html")
    Call<BaseEntity<LiveForbiddenInfo>> getUserForbidden(@Query("userid") String userId, @Query("id") int live_id);

    // 进入直播间
    @GET("live/room.html")
    Call<BaseEntity<LiveRoomInfo>> enterRoom(@Query("id") String roomId, @Query("lock_pwd") String password);

    // 获取直播间密码
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("live/get-lock-pwd.html")
    Call<BaseEntity<String>> getLockPwd(@Body RequestBody requestBody);

    // 锁住直播间密码
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("my-live/set-lock.html")
    Call<BaseEntity<String>> lockLiveRoom(@Body RequestBody requestBody);

    // 获取历史弹幕
    @GET("live/msg-list.html")
    Call<BaseEntity<List<CustomMessage>>> getHistoryMsg(@Query("liveId") int live_id, @Query("limit") int limit, @Query("offset") int offset);

    // 开启直播排行榜
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("my-live/set-contribution.html")
    Call<BaseEntity<LiveContributionDetailBean.Total>> openLiveRank(@Body RequestBody requestBody);

    // 直播间打赏数据
    @GET("live/contribution-list.html")
    Call<BaseEntity<List<LiveContributionBean>>> getContributionData(@Query("id") int live_id, @Query("offset") int offset, @Query("limit") int
            limit);

    // 直播间打赏排名头像列表
    @GET("live/contribution-detail.html")
    Call<BaseEntity<LiveContributionDetailBean>> getContributionDetailData(@Query("contribution") int contribution, @Query("live_id") int live_id, @Query
            ("offset") int offset, @Query("limit") int limit);

    // 设置关注提醒
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("my-live/set-follow-remind.html")
    Call<BaseEntity<String>> openAutoPushCard(@Body RequestBody body);

    // 预约直播
    @GET("live/pre-subscribe.html")
    Call<BaseEntity<JSONObject>> subscribeLive(@Query("id") int live_id, @Query("subscribe") int subscribe);

    //搜索直播
    @GET("live/search.html")
    Call<BaseEntity<List<LiveListBean>>> getSearchList(@Query("key") String key, @Query("type") String type, @Query("offset") int offset);


    //------------------直播升级-------------------

    // 获取银行列表
    @GET("ecommerce-apply/banks.html")
    Call<BaseEntity<List<String>>> getBankList();

    // 提交结算账户申请
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("ecommerce-apply/apply.html")
    Call<BaseEntity<JSONObject>> applyCashFlux(@Body RequestBody requestBody);

    // 获取结算账户信息
    @GET("ecommerce-apply/detail.html")
    Call<BaseEntity<CheckStatusBean>> getEcommerceApply(@Query("type") int type);

    // 判断是否申请过结算账户
    @GET("ecommerce-apply/check-status.html")
    Call<BaseEntity<ApplyStepInfo>> getApplyCashFluxStep();

    // 获取分销佣金账户信息
    @GET("distribute/balance-list.html")
    Call<BaseEntity<PageWrapForTheAccount<ForTheAccountInfo>>> requestForTheAccountList(@Query("page") int page);

    // 获取佣金信息
    @GET("distribute/amount-list.html")
    Call<BaseEntity<PageWrapAccountBanlance<AccountBanlanceInfo>>> requestAccountBanlanceList(@Query("page") int page);

    // 提现记录
    @GET("withdraw/logs.html")
    Call<BaseEntity<PageWrap<WithDrawalRecordInfo>>> requestWithDrawalList(@Query("type") int type, @Query("page") int page);

    // 获取结算账户入驻状态
    @GET("ecommerce-apply/index.html")
    Call<BaseEntity<typeMainBean>> getEcommerceApplyIndex();

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("pay/index.html")
    Call<BaseEntity<AliPayInfo>> requestAliPayInfo(@Body RequestBody requestBody);

    /**
     * Uses the same endpoint, header and request shape as requestAliPayInfo, but reads the reply
     * as WxpayRet. requestPay and payExpressWx return that same type, so code that launches a
     * WeChat payment can handle all three results alike. Pick this variant whenever a WeChat
     * payment reply is expected for the body being posted; the request on the wire is the same as
     * the Alipay variant's.
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("pay/index.html")
    Call<BaseEntity<WxpayRet>> requestWXPayInfo(@Body RequestBody requestBody);

    /**
     * 确认收货
     */
    @GET("my-order/receiving.html")
    Call<BaseEntity<JSONObject>> confirmReceive(@Query("order_id") int orderId);


    /**
     * Identical to confirmReceive: it has the same GET path, the same order_id query and the same
     * BaseEntity<JSONObject> reply, so either method sends the same request. For example,
     * receiveGoods(15) and confirmReceive(15) both request my-order/receiving.html?order_id=15.
     * Editing the path or parameters of one leaves the other unchanged, so the two stay equivalent
     * only if both are edited together.
     */
    @GET("my-order/receiving.html")
    Call<BaseEntity<JSONObject>> receiveGoods(@Query("order_id") int orderId);

    /**
     * Fetches an anchor's balance entries with offset/limit paging rather than the page number
     * used by the distribute list calls above. All three arguments are ints, so each is always
     * sent. For example, getBalanceList(20, 10, 1) builds
     * distribute/anchor-amount-list.html?offset=20&limit=10&status=1, with the query parameters in
     * declaration order. The reply is a single BalanceInfo rather than a PageWrap, so any list or
     * paging fields come from that bean.
     */
    @GET("distribute/anchor-amount-list.html")
    Call<BaseEntity<BalanceInfo>> getBalanceList(@Query("offset") int offset, @Query("limit") int limit, @Query("status") int status);

    /**
     * 已邀请店铺列表
     */
    @GET("invite-store/invite-list.html")
    Call<BaseEntity<InvitedListBean>> invitedList(@Query("type") int type,@Query("page") int page);

    /**
     * 邀请店铺(可能入住店铺)
     */
    @GET("invite-store/potential-list.html")
    Call<BaseEntity<List<InvitedMaybeListBean>>> potentialList(@Query("page") int page);

    //商品上下架
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goods-manage/close.html")
    Call<BaseEntity<JSONObject>> shopUpOrDown(@Body RequestBody body);


    //商品置顶
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("goods-manage/top.html")
    Call<BaseEntity<JSONObject>> shopOnTop(@Body RequestBody body);

    /**
     * 取消支付上报
     */
    @GET("economy/order/{orderNo}/orderPayCancelReport")
    Call<BaseEntity<JSONObject>> cancelOrderReprot(@Path("orderNo") String orderNo, @Query("orderSn") String orderSn);

    /**
     * 获取微信二维码
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("wechat/qr-code.html")
    Call<BaseEntity<String>> getQrCode(@Body RequestBody requestBody);

    // 验证码
    @GET("setting/check-code.html")
    Call<BaseEntity<JSONObject>> checkCode(@Query("code") String code);

    // 获取设置信息
    @GET("setting.html")
    Call<BaseEntity<SaveBindBean>> requestSave();

    // 修改微信
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("setting/bind-weixin.html")
    Call<BaseEntity<JSONObject>> changeWx(@Body RequestBody requestBody);

    // 修改密码
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("setting/update-password.html")
    Call<BaseEntity<JSONObject>> changePsw(@Body RequestBody requestBody);

    // 修改电话
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("setting/bind-phone.html")
    Call<BaseEntity<JSONObject>> changePhone(@Body RequestBody requestBody);

    // 关于我们
    @GET("setting/about.html")
    Call<BaseEntity<AboutVersionBean>> getAboutVersion();

    // 获取快递列表
    @GET("setting/express-list.html")
    Call<BaseEntity<PostBean>> expressList();

    /**
     * Pays postage through Alipay. All three ids are Strings placed straight into the query. For
     * example, payExpressAli("5", "8", "3") requests
     * postage/postageAliPay?addressId=5&capsuleIds=8&postageId=3. A null argument drops that
     * parameter from the URL instead of sending an empty value. The reply is parsed as PayEntity,
     * unlike the order-payment call requestAliPayInfo, which returns AliPayInfo.
     */
    @GET("postage/postageAliPay")
    Call<BaseEntity<PayEntity>> payExpressAli(@Query("addressId") String addressId, @Query("capsuleIds") String capsuleIds, @Query("postageId") String postageId);

    /**
     * WeChat counterpart of payExpressAli, with the same three String query parameters on
     * postage/postageWeChatPay. Only the path and the parsed type differ; the reply is WxpayRet,
     * as in requestPay and requestWXPayInfo. Both postage methods use GET, so every id travels in
     * the URL rather than in a request body, and the same null-omission rule applies to each
     * argument.
     */
    @GET("postage/postageWeChatPay")
    Call<BaseEntity<WxpayRet>> payExpressWx(@Query("addressId") String addressId, @Query("capsuleIds") String capsuleIds, @Query("postageId") String postageId);

    /**
     * 下载文件
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);
}
