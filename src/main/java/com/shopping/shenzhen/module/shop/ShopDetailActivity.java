/*
 * Shows one goods item's detail screen from a ShopDetailInfo that start or startWithType fetch
 * first and pass in the intent. initData wires up the banner pager, the store's other-goods list,
 * the description images and a two-tab header, binds the data, then requests a mini-program code
 * from which prepareShareView builds an off-screen share card. The scroll listener and the tab
 * clicks keep the header tabs in step through the shared currentTab and ignoreScroll fields.
 * Buying needs a chosen spec in goodsInfo.selectPos; events from the spec dialog update the spec
 * display and buyCount, and payment events reload the detail in place.
 */
package com.shopping.shenzhen.module.shop;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.bean.CommitOrderInfo;
import com.shopping.shenzhen.bean.WebShareParam;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.shop.GoodsProp;
import com.shopping.shenzhen.bean.shop.ShopDetailInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.LinearDivider;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.ShareDialog;
import com.shopping.shenzhen.module.home.BaseBannerAdapter;
import com.shopping.shenzhen.module.live.LiveRoomSpecificDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.order.OrderPayActivity;
import com.shopping.shenzhen.uikit.chat.ConversationHelper;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.LogUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.LoopViewPager;
import com.shopping.shenzhen.view.PriceView;
import com.shopping.shenzhen.view.RedDotTitleView;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements OnPageChangeListener only so that onPageSelected can update the banner's picture
 * counter; the other two callbacks are empty.
 */
public class ShopDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.indicator_head)
    MagicIndicator indicatorHead;
    @BindView(R.id.bn_share)
    ImageView bnShare;
    @BindView(R.id.viewPager)
    LoopViewPager viewPager;
    @BindView(R.id.tv_pic_count)
    TextView tvPicCount;
    @BindView(R.id.price_view)
    PriceView priceView;
    @BindView(R.id.tv_price_original)
    TextView tvPriceOriginal;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_sq_zhuan)
    TextView tvSqZhuan;
    @BindView(R.id.ll_sq_money)
    LinearLayout llSqMoney;
    @BindView(R.id.tv_share_zhuan)
    TextView tvShareZhuan;
    @BindView(R.id.ll_share_money)
    LinearLayout llShareMoney;
    @BindView(R.id.ll_goods_detail)
    LinearLayout llGoodsDetail;
    @BindView(R.id.rv_detail)
    RecyclerView rvDetail;
    @BindView(R.id.bg)
    View bg;
    @BindView(R.id.riv_shop_icon)
    RoundedImageView rivShopIcon;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_format)
    TextView tvFormat;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.tv_shop_cart)
    TextView tvShopCart;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.bottom)
    View bottom;
    @BindView(R.id.bn_back)
    ImageView bnBack;
    @BindView(R.id.cl_head)
    ConstraintLayout clHead;
    @BindView(R.id.bn_head_share)
    ImageView bnHeadShare;
    @BindView(R.id.bn_head_back)
    ImageView bnHeadBack;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_choose)
    LinearLayout llChoose;
    /**
     * The two header tabs: index 0 scrolls to the goods section and index 1 to the detail section.
     * Its length is the tab count the indicator adapter reports.
     */
    private String[] tabTitles = new String[]{"商品","详情"};
    /**
     * Shared by the tab click handler and the scroll listener, so that either one can tell which
     * tab is already marked as selected.
     */
    private int currentTab = 0;
    /**
     * Set by scrollToTab. While it is true, the scroll listener does not move the indicator, and
     * it becomes false again at the first scroll event whose computed tab equals currentTab.
     */
    private boolean ignoreScroll;
    private BannerImageAdapter bannerAdapter;
    private GoodsAdapter goodsAdapter;
    private DescImageAdapter descAdapter;
    private ShopDetailInfo goodsInfo;
    /**
     * Quantity sent with the order request. It starts at 1 and is replaced by the arg of an
     * EVENT_FLUSH_GOOD_DETAIL event unless that arg is -1.
     */
    private int buyCount=1;
    /**
     * Rendered share picture, reused by later shares until the displayed price changes or the
     * activity is destroyed.
     */
    private Bitmap shareBitmap;
    private boolean sharing;
    /**
     * Filled on the UI thread by prepareShareView; share() does nothing while it is still null.
     */
    private View shareView;
    /**
     * From APPUtils.getSharePageAndScene: index 0 is sent as the scene, index 1 as the page, and
     * index 2 is the mini-program link used when sharing.
     */
    private String[] shareUrls;
    private String goodsId;
    /**
     * An extra value of 1 switches shopType to Market; any other value, including a missing extra,
     * keeps Normal.
     */
    private int type;
    private ShopDetailType shopType = ShopDetailType.Normal;

    /**
     * 获取商品详情后启动详情页
     *
     * @param context 上下文
     * @param goodsId 商品id
     */
    public static void start(final Context context, final String goodsId) {
        // The screen opens only after the detail request returns code 200, and the fetched info
        // travels under the "user" extra. On any other code nothing is shown.
        App.retrofit.create(DollService.class).getGoodsDetail(goodsId).enqueue(new Tcallback<BaseEntity<ShopDetailInfo>>() {
            @Override
            public void onCallback(BaseEntity<ShopDetailInfo> data, int code) {
                if (code == 200) {
                    Intent intent = new Intent(context, ShopDetailActivity.class);
                    intent.putExtra("user", data.data);
                    intent.putExtra("id", goodsId);
                    context.startActivity(intent);
                }
            }
        });
    }
    /**
     * Same as start, but it also passes the type extra, which initData reads to choose the market
     * layout.
     */
    public static void startWithType(final Context context, final String goodsId,final int type) {
        App.retrofit.create(DollService.class).getGoodsDetail(goodsId).enqueue(new Tcallback<BaseEntity<ShopDetailInfo>>() {
            @Override
            public void onCallback(BaseEntity<ShopDetailInfo> data, int code) {
                if (code == 200) {
                    Intent intent = new Intent(context, ShopDetailActivity.class);
                    intent.putExtra("user", data.data);
                    intent.putExtra("id", goodsId);
                    intent.putExtra("type",type);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        goodsId = this.getIntent().getStringExtra("id");
        // The deserialized info is required; when it is null the activity finishes before any view
        // uses it.
        goodsInfo = (ShopDetailInfo) this.getIntent().getSerializableExtra("user");
        type = getIntent().getIntExtra("type",0);
        if (type ==1){
            shopType = ShopDetailType.Market;
        }
        if (goodsInfo == null) {
            this.finish();
            return;
        }
        // In market mode the bottom bar, including its cart, service and buy buttons, is hidden.
        if (shopType == ShopDetailType.Market){
            hideView(bottom,tvShopCart,tvKefu,tvBuy);
        }
        bannerAdapter = new BannerImageAdapter(this, R.layout.banner_img);
        // The adapter is given the pager before it is set as the pager's adapter. This activity
        // listens to page changes to keep the "n/total" counter current.
        bannerAdapter.setViewPager(viewPager);
        viewPager.setAdapter(bannerAdapter);
        viewPager.addOnPageChangeListener(this);
        goodsAdapter = new GoodsAdapter(this, R.layout.ac_shop_goods_item);
        // Horizontal list of the store's other goods. Nested scrolling is turned off here and on
        // rvDetail so that the NestedScrollView scrolls the whole page as one.
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvList.setLayoutManager(manager);
        rvList.setNestedScrollingEnabled(false);
        int margin = getResources().getDimensionPixelSize(R.dimen.s14);
        rvList.addItemDecoration(new LinearDivider(margin));
        rvList.setAdapter(goodsAdapter);
        descAdapter = new DescImageAdapter(this, R.layout.ac_shop_detail__item);
        rvDetail.setLayoutManager(new LinearLayoutManager(this));
        rvDetail.setNestedScrollingEnabled(false);
        rvDetail.setAdapter(descAdapter);
        // bindData runs only after every adapter exists, because it fills them. requestQrCode runs
        // last and uses goodsId read above.
        initIndicator();
        initScroll();
        bindData();
        requestQrCode();
    }

    /**
     * As the shop page and the live preview do: the share page and scene of this goods, its
     * mini-program code, then the share picture built off screen from them.
     */
    private void requestQrCode() {
        // Needs a logged-in account, because App.myAccount.data.user_id is read without a check.
        shareUrls = APPUtils.getSharePageAndScene("goodsid", goodsId, App.myAccount.data.user_id);
        Map<String, String> params = new HashMap<>();
        params.put("scene", shareUrls[0]);
        params.put("page", shareUrls[1]);
        // Sends a JSON body of the form {"scene": ..., "page": ...}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(params));
        getApi().getQrCode(body).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> response, int code) {
                if (code == 200) {
                    // Takes the goodsInfo current when the response arrives, so the background
                    // work keeps drawing that object even if loadGoodsDetail later replaces the
                    // field.
                    final ShopDetailInfo info = goodsInfo;
                    AppExecutors.getExecutor().execute(() -> prepareShareView(info, response.data));
                }
            }
        });
    }

    /**
     * Runs on the executor: the goods' first picture and the code load there, the card (picture,
     * name, price, code) is filled, measured at the screen width and laid out on the UI thread.
     */
    private void prepareShareView(ShopDetailInfo info, String qrCodeUrl) {
        // Both loads block the executor thread. Only the first gallery image is used, so
        // info.image must not be empty.
        final Bitmap picture = ImageUtil.loadOnlySync(this, info.image.get(0).image_url);
        final Bitmap qrBitmap = ImageUtil.loadOnlySync(this, qrCodeUrl);
        runOnUiThread(() -> {
            View view = getLayoutInflater().inflate(R.layout.share_live_room, (ViewGroup) findViewById(android.R.id.content), false);
            ((ImageView) view.findViewById(R.id.iv_img)).setImageBitmap(picture);
            ((ImageView) view.findViewById(R.id.iv_xcx)).setImageBitmap(qrBitmap);
            ((TextView) view.findViewById(R.id.tv_name)).setText(info.goods.goods_name);
            ((PriceView) view.findViewById(R.id.price_view)).setPrice(info.goods.price);
            // The width is fixed to the screen width and the height is left unspecified, so the
            // card takes its natural height. The manual layout lets draw() render the card without
            // attaching it to a window.
            view.measure(View.MeasureSpec.makeMeasureSpec(APPUtils.getWidth(this), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            shareView = view;
        });
    }

    /**
     * With newPage true, a new instance of this screen is opened with the fetched item and the
     * current type (a tap on one of the store's other goods). With newPage false, goodsInfo is
     * replaced and rebound in place (after payment events).
     */
    private void loadGoodsDetail(String goodsId, boolean newPage) {
        getApi().getGoodsDetail(goodsId).enqueue(new Tcallback<BaseEntity<ShopDetailInfo>>() {
            @Override
            public void onCallback(BaseEntity<ShopDetailInfo> data, int code) {
                if (code == 200) {
                    if (newPage) {
                        Intent intent = new Intent(ShopDetailActivity.this, ShopDetailActivity.class);
                        intent.putExtra("user", data.data);
                        intent.putExtra("id", goodsId);
                        intent.putExtra("type",type);
                        startActivity(intent);
                    } else {
                        goodsInfo = data.data;
                        bindData();
                    }
                } else if (data != null&&(data.code==411||data.code==412) && goodsInfo != null) {
                    goodsInfo.store = data.data.store;
                    if (goodsInfo.store != null&&goodsInfo.store.other_goods!=null) {
                        showView(llShop,line,rvList);
                        ImageUtil.loadImg(ShopDetailActivity.this, rivShopIcon, goodsInfo.store.store_logo);
                        tvShopName.setText(goodsInfo.store.store_name);
                        goodsAdapter.setNewData(goodsInfo.store.other_goods);
                    }else {
                        hideView(llShop,line,rvList);
                    }
                }
            }
        });
    }

    /**
     * Pushes every field of goodsInfo into the views. It resets the spec label to the "please
     * choose" text and the picture counter to "1/N", so a rebind drops any spec text shown before.
     */
    private void bindData() {
        bannerAdapter.refreshItems(goodsInfo.image);
        tvPicCount.setText("1/" + bannerAdapter.getShowingCount());
        priceView.setPrice(goodsInfo.goods.price);
        tvFormat.setText("请选择");
        // The original price is shown struck through only when market_price is non-empty;
        // otherwise the view is hidden.
        if (!TextUtils.isEmpty(goodsInfo.goods.market_price)) {
            showView(tvPriceOriginal);
            tvPriceOriginal.setText(getString(R.string.goods_original_price, goodsInfo.goods.market_price));
            tvPriceOriginal.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            hideView(tvPriceOriginal);
        }
        if (goodsInfo.goods.showSales) {
            showView(tvCount);
            tvCount.setText("销量：" + goodsInfo.goods.sales);
        } else {
            hideView(tvCount);
        }
        tvName.setText(goodsInfo.goods.goods_name);
        // The store block appears only when a store exists with at least one other item; otherwise
        // the block, its divider and its list are hidden.
        if (goodsInfo.store != null&&goodsInfo.store.other_goods!=null&&!goodsInfo.store.other_goods.isEmpty()) {
            showView(llShop,line,rvList);
            ImageUtil.loadImg(ShopDetailActivity.this, rivShopIcon, goodsInfo.store.store_logo);
            tvShopName.setText(goodsInfo.store.store_name);
            goodsAdapter.setNewData(goodsInfo.store.other_goods);
        }else {
            hideView(llShop,line,rvList);
        }
        // Both earning labels show the same text, the prefix followed by share_income.
        tvSqZhuan.setText("赚"+goodsInfo.goods.share_income);
        tvShareZhuan.setText(tvSqZhuan.getText().toString());
        // descImage must be non-null, because isEmpty() is called on it directly.
        if (goodsInfo.descImage.isEmpty()) {
            hideView(llGoodsDetail, rvDetail);
        } else {
            showView(llGoodsDetail, rvDetail);
            descAdapter.setNewData(goodsInfo.descImage);
        }

    }

    /**
     * Acts only when the item has specs. A selectPos of -1 restores the base price and the "please
     * choose" label. Otherwise the label shows the selected spec's price and the values of its
     * json, joined with a space after each: {"color":"red","size":"L"} gives "red L ".
     */
    private void refreshSpec() {
        if (goodsInfo.spec != null&&!goodsInfo.spec.isEmpty()) {
            if (goodsInfo.selectPos == -1){
                priceView.setPrice(goodsInfo.goods.price);
                tvFormat.setText("请选择");
                return;
            }
            ShopDetailInfo.GoodsSpecInfo info = goodsInfo.spec.get(goodsInfo.selectPos);
            priceView.setPrice(info.price);
            // LinkedHashMap together with Feature.OrderedField keeps the values in the order their
            // keys appear in the JSON text.
            Collection<String> values = JSON.parseObject(info.json, LinkedHashMap.class, Feature.OrderedField).values();
            StringBuilder builder = new StringBuilder();
            for (String value : values) {
                builder.append(value).append(" ");
            }
            tvFormat.setText(builder.toString());
        }
    }

    private void initScroll() {
        // Posted so that the toolbar has been measured before its height is copied onto the header
        // and used by the scroll math.
        toolbar.post(new Runnable() {
            @Override
            public void run() {
                //更新头部的显示
                ViewGroup.LayoutParams layoutParams = clHead.getLayoutParams();
                layoutParams.height = toolbar.getHeight();
                clHead.setLayoutParams(layoutParams);
                scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        //更新标题显示
                        int toolbarHeight = toolbar.getHeight();
                        // The header background fades in over one toolbar height past the back
                        // button's bottom edge. For example, with fixHeight 50, toolbarHeight 100
                        // and scrollY 75, alpha is (75 - 50) / 100 * 255, which is cast to 63.
                        int fixHeight = bnBack.getBottom();
                        float alpha = 0;
                        if (scrollY <= fixHeight) {
                            clHead.setBackgroundColor(Color.argb(0, 242, 242, 242));
                            alpha = 0f;
                        } else if (scrollY > fixHeight && scrollY <= toolbarHeight + fixHeight) {
                            alpha = ((scrollY - fixHeight) / (float) toolbarHeight) * 255;
                            clHead.setBackgroundColor(Color.argb((int) alpha, 242, 242, 242));
                        } else {
                            clHead.setBackgroundColor(Color.argb(255, 242, 242, 242));
                            alpha = 255;
                        }
                        clHead.setAlpha(alpha / 255f);
                        //根据滚动距离更新tab的选择
                        int tabIndex = 1;
                        // The detail tab counts as reached once the detail section's top is within
                        // one toolbar height of the top of the view.
                        int detailTop = llGoodsDetail.getTop() - toolbarHeight;
                        // The whole condition holds exactly when scrollY >= detailTop. For
                        // example, with detailTop 900, a scrollY of 950 selects tab 1 and a
                        // scrollY of 400 selects tab 0.
                        if ((scrollY < fixHeight + toolbarHeight || scrollY >= detailTop)
                                && scrollY >= detailTop) {
                            tabIndex = 1;
                        } else {
                            tabIndex = 0;
                        }
                        // During a scroll started by a tab tap, the positions in between must not
                        // move the indicator back to the tab being left.
                        if (ignoreScroll) {
                            if (tabIndex == currentTab) {
                                ignoreScroll = false;
                            }
                            return;
                        }
                        LogUtils.logDebug("滑动index: lastIndex=" + currentTab + "index=" + tabIndex);
                        if (currentTab != tabIndex) {
                            currentTab = tabIndex;
                            // Posting defers the indicator update until after the current scroll
                            // callback has finished.
                            indicatorHead.post(new Runnable() {
                                @Override
                                public void run() {
                                    indicatorHead.getNavigator().onPageSelected(currentTab);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    private void initIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is bold when selected and switches color and text size between the
                // normal and selected states.
                RedDotTitleView titleView = new RedDotTitleView(context, R.layout.shop_detail_tab, index);
                titleView.setUseBold(true);
                titleView.setNormalColor(ContextCompat.getColor(ShopDetailActivity.this, R.color.c_8F8F8F));
                titleView.setSelectedColor(ContextCompat.getColor(ShopDetailActivity.this, R.color.c_353535));
                titleView.setSelectedSize(context.getResources().getDimension(R.dimen.s16));
                titleView.setNormalSize(context.getResources().getDimension(R.dimen.s15));
                titleView.getTextView().setText(tabTitles[index]);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap on the tab that is already selected is ignored. Otherwise the
                        // indicator moves at once and the page scrolls, with scrollToTab keeping
                        // the listener from moving the indicator again mid-scroll.
                        if (currentTab == index) {
                            return;
                        }
                        currentTab = index;
                        commonNavigator.onPageSelected(index);
                        scrollToTab(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setColors(getResources().getColor(R.color.c_FF5E4B));
                indicator.setLineWidth(UIUtil.dip2px(context, 20D));
                indicator.setLineHeight(UIUtil.dip2px(context, 3D));
                indicator.setYOffset(UIUtil.dip2px(context, 6.5D));
                return indicator;
            }
        });
        indicatorHead.setNavigator(commonNavigator);
    }

    /**
     * The goods tab scrolls to just below the back button plus one header height. The detail tab
     * places the detail section under the header: with a top of 1200 and a header 100 high, the
     * target is 1100.
     */
    private void scrollToTab(int index) {
        ignoreScroll = true;
        int scrollTop = 0;
        if (index == 0) {
            scrollTop = bnBack.getBottom() + clHead.getHeight();
        } else if (index == 1) {
            scrollTop = llGoodsDetail.getTop() - clHead.getHeight();
        }
        scrollView.smoothScrollTo(0, scrollTop);
    }

    @Override
    public void onPageScrollStateChanged(int index) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        //当前轮播和图集数量
        tvPicCount.setText(bannerAdapter.getShowingPos(position) + 1 + "/" + bannerAdapter.getShowingCount());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_shop_detail;
    }


    /**
     * When the UI is hidden, Glide's memory cache is cleared completely; trimMemory(level) then
     * runs for every level.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory();
        }
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    @OnClick({R.id.tv_buy, R.id.bn_share, R.id.bn_head_share, R.id.ll_share_money, R.id.ll_choose, R.id.ll_sq_money, R.id.tv_kefu, R.id.tv_shop_cart, R.id.bn_head_back, R.id.bn_back, R.id.ll_shop})
    public void onViewClicked(View view) {
        // Repeated taps that APPUtils.isFastClick reports are dropped before any action.
        if (APPUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_shop:
                if (goodsInfo != null) {
                    // store_id is parsed as an int, so store must be non-null and the id numeric
                    // here.
                    UserShopActivity.startNotQuick(this,false, Integer.parseInt(goodsInfo.store.store_id));
                }
                break;
            case R.id.bn_head_back:
            case R.id.bn_back:
                finish();
                break;
            case R.id.tv_kefu:
                if (goodsInfo != null && goodsInfo.store != null) {
                    ConversationHelper.openChatWithPermission(goodsInfo.store.store_id, goodsInfo.store.store_name, this);
                }
                break;
            case R.id.tv_shop_cart:
                APPUtils.start(this, ShopCartActivity.class);
                break;
            case R.id.tv_buy:
                if (goodsInfo != null) {
                    // A negative selectPos means no spec has been chosen, so the spec dialog opens
                    // in Shop mode instead of placing an order.
                    if (goodsInfo.selectPos<0){
                        LiveRoomSpecificDialog.newInstance(LiveRoomSpecificDialog.ViewType.Shop,goodsInfo).showAllowingLoss(getSupportFragmentManager(), null);
                        return;
                    }
                    ShopDetailInfo.GoodsSpecInfo info = goodsInfo.spec.get(goodsInfo.selectPos);
                    // Asks for order info for the chosen spec with buyCount as the quantity; on
                    // code 200 the payment screen opens with the result.
                    getApi().getCommitOrderInfo(info.spec_id, info.goods_id, buyCount, 0).enqueue(new Tcallback<BaseEntity<CommitOrderInfo>>() {
                        @Override
                        public void onCallback(BaseEntity<CommitOrderInfo> data, int code) {
                            if (code == 200) {
                                OrderPayActivity.start(ShopDetailActivity.this, data.data,true);
                            } else if (data.code==407) {
                                goodsInfo.selectPos = -1;
                                goodsInfo.spec = data.data.spec;
                                goodsInfo.prop = data.data.prop;
                                for (GoodsProp o : goodsInfo.prop) {
                                    o.selectPropPos=-1;
                                }
                                refreshSpec();
                            }
                        }
                    });
                }
                break;
            case R.id.ll_share_money:
            case R.id.bn_head_share:
            case R.id.bn_share:
                share();
                break;
            case R.id.ll_choose:
            case R.id.ll_sq_money:
                if (goodsInfo != null) {
                    // The spec dialog opens in market or shop mode to match shopType.
                    LiveRoomSpecificDialog.newInstance(shopType ==ShopDetailType.Market?LiveRoomSpecificDialog.ViewType.Market:LiveRoomSpecificDialog.ViewType.Shop , goodsInfo).showAllowingLoss(getSupportFragmentManager(), null);
                }
                break;
        }
    }

    private void share() {
        if (sharing) {
            return;
        }
        // Until the share picture is ready a tap does nothing, and a later one tries again.
        if (shareView == null) {
            return;
        }
        sharing = true;
        PriceView shareViewPrice = shareView.findViewById(R.id.price_view);
        // A cached picture drawn with a different price than the one now on the page is recycled,
        // which forces the card to be redrawn.
        if (!TextUtils.equals(shareViewPrice.getPrice(), priceView.getPrice())&&shareBitmap!=null&&!shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        if (shareBitmap == null) {
            int width = shareView.getMeasuredWidth();
            int height = shareView.getMeasuredHeight();
            // The picture is at most 750 px wide, with the height scaled to keep the ratio. For
            // example, a 1080x1620 card becomes 750x1125, drawn at a scale of 750/1080, about
            // 0.694.
            int candiWidth = Math.min(width, 750);
            int candiHeight = (candiWidth * height) / width;
            // Before drawing, the card's price is set to the selected spec's price, or to the base
            // price when no spec is selected.
            shareViewPrice.setPrice(goodsInfo.selectPos==-1?goodsInfo.goods.price:goodsInfo.spec.get(goodsInfo.selectPos).price);
            shareBitmap = Bitmap.createBitmap(candiWidth, candiHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shareBitmap);
            float scale = 1;
            if (candiWidth != width) {
                scale = candiWidth / (float) width;
            }
            canvas.scale(scale, scale);
            shareView.draw(canvas);
        }
        WebShareParam param = new WebShareParam();
        param.setText("好东西齐分享，快分享给你的好友吧");
        param.setBitmap(shareBitmap);
        // The mini-program card uses the first gallery image and the link in shareUrls[2].
        param.setPicMiniProgram(goodsInfo.image.get(0).image_url);
        param.setTypeMiniProgram(true);
        param.setLinkMiniProgram(shareUrls[2]);
        param.setMoney(goodsInfo.goods.share_income);
        ShareDialog dialog = ShareDialog.newInstance(this, param);
        dialog.setNotDim(false);
        // The haveMoney style is used only when goodsInfo.showShareBtn is set.
        ShareDialog.Style style=goodsInfo.showShareBtn ? ShareDialog.Style.haveMoney: ShareDialog.Style.custom;
        dialog.setStyle(style);
        dialog.showAllowingLoss(getSupportFragmentManager(), null);
        // The flag is cleared once the dialog has been shown, so it blocks only overlapping calls
        // within this method.
        sharing = false;
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Banner auto-play runs only between onStart and onStop, advancing every 3000 ms while the
        // screen is visible.
        viewPager.stopAutoPlay();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewPager.startAutoPlayWithInterval(3000L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the cached share picture's pixel memory once the screen is gone.
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
    }

    /**
     * A spec-flush event always refreshes the spec display and sets buyCount from its arg unless
     * that arg is -1. Any payment success or cancel event reloads the item in place.
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_FLUSH_GOOD_DETAIL) {
            int position = event.arg;
            refreshSpec();
            if (position == -1) {
                return;
            }
            buyCount = position;
        } else if (event.what == MyConstants.EVENT_ALIPAY_OK||event.what == MyConstants.EVENT_WXPAY_OK||event.what == MyConstants.EVENT_ALIPAY_CANCEL||event.what == MyConstants.EVENT_WXPAY_CANCEL) {
            loadGoodsDetail(goodsId, false);
        }
    }

    /**
     * Each description image is sized from its own pixels once it has loaded; on failure the view
     * is left unchanged.
     */
    private class DescImageAdapter extends RecyclerAdapter<ShopDetailInfo.DetailImage> {

        public DescImageAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void convert(AdapterViewHolder holder, ShopDetailInfo.DetailImage detailImage) {
            ImageView picView = (ImageView) holder.findView(R.id.iv_pic);
            ImageUtil.loadOnly(context, detailImage.image_url, new ImageUtil.DownOnlyListener() {
                @Override
                public void success(Bitmap bitmap) {
                    int showWidth = bitmap.getWidth();
                    int showHeight = bitmap.getHeight();
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) picView.getLayoutParams();
                    // The ratio string keeps the image's aspect ratio, so a 750x1500 image becomes
                    // "750:1500" and the view is laid out twice as tall as it is wide.
                    layoutParams.dimensionRatio = showWidth + ":" + showHeight;
                    picView.setImageBitmap(bitmap);
                }

                @Override
                public void failed() {

                }
            });
        }
    }

    private class GoodsAdapter extends RecyclerAdapter<ShopDetailInfo.GoodsStore.GoodsOther> {

        public GoodsAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void convert(AdapterViewHolder holder, final ShopDetailInfo.GoodsStore.GoodsOther o) {
            holder.loadImageAlt(R.id.riv_img, o.default_image);
            holder.setText2(R.id.tv_name, o.goods_name);
            holder.setPrice2(R.id.price_view, o.price);
           // A tap on another goods item fetches that item and opens it in a new detail screen.
           holder.setItemClick(v -> onGoodsClick(o,v));
        }
        /**
         * 点击店铺的其他商品，打开新的详情页
         */
        private void onGoodsClick(ShopDetailInfo.GoodsStore.GoodsOther dynamic, View view) {
            loadGoodsDetail(dynamic.goods_id,true);
        }
    }

    private class BannerImageAdapter extends BaseBannerAdapter<ShopDetailInfo.DetailImage> {

        public BannerImageAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void bindView(View view, int index) {
            ImageView ivImg = (ImageView) view.findViewById(R.id.iv_img);
            // index is an index into items; the looping position has already been mapped to it.
            ImageUtil.loadImgForPlace(context, ivImg, items.get(index).image_url);
        }
    }

    /**
     * Normal is a regular store; Market is the supermarket mode, which hides the bottom bar and
     * opens the spec dialog in market mode.
     */
    private enum ShopDetailType {
        Normal,//普通商铺
        Market//超市
    }
}
