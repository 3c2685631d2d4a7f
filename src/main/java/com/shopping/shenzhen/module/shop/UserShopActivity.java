/*
 * Shows a shop's home page with banner, logo, name, description and a two-tab pager, and builds a
 * share card for it. The launch extras choose edit or viewer mode and the store id. initData reads
 * them, loads the shop info from the API and, after a short delay, requests a QR code URL. The two
 * responses can arrive in either order, and whichever lands second starts a background task that
 * inflates, measures and fills an off-screen share layout. The share button opens a dialog only
 * once that layout is ready, or defers until it is, while an uploaded picked image is saved as
 * banner or logo according to uploadType and then triggers a reload.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.talrera.lib.upload.IUploadCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.QiniuType;
import com.shopping.shenzhen.bean.UserShopInfo;
import com.shopping.shenzhen.bean.WebShareParam;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.ShareDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.upload.QiniuUtils;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.AppBarStateChangeListener;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;
import com.shopping.shenzhen.view.ImageTitleView;
import com.shopping.shenzhen.view.LinePagerIndicator2;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * Describe: 店铺主页
 * 1. 普通用户查看, 点击头像, 封面, 无法弹出选择图片弹窗
 */
public class UserShopActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_edit)
    ImageView iv_edit;
    @BindView(R.id.view_top)
    ImageView view_top;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.iv_title_avatar)
    RoundedImageView ivTitleAvatar;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.indicator)
    MagicIndicator indicator;
    @BindView(R.id.tv_title_nick)
    TextView tvTitleNick;
    @BindView(R.id.rl_root_view)
    RelativeLayout rl_root_view;

    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * Replaced with a new adapter on each successful shop-info load; the indicator reads its page
     * count and titles from whichever adapter is current.
     */
    public UserShopActivity.ShopPagerAdapter mAdp;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_desc)
    LinearLayout rlDesc;
    @BindView(R.id.ll_nick_layout)
    LinearLayout llNickLayout;
    @BindView(R.id.tv_preview)
    TextView tv_preview;
    private boolean isEditMode = false;
    private int uploadType = 0; // 上传类型  0 默认不处理;  1 头部背景;  2 头像
    /**
     * Request codes matched in onActivityResult; both results carry their new text under the
     * "name" extra, which goes into the nick or the description view.
     */
    public static final int MODIFY_SHOP_NAME = 222;
    public static final int MODIFY_SHOP_DESC = 333;
    /**
     * Read from the launch extra in initEditState, 0 when absent, and used in the QR scene, the
     * shop-info request, the owner check and both pager fragments.
     */
    public int store_id;
    /**
     * Main-thread handler used only to delay the QR request in initData.
     */
    private Handler handler = new Handler();
    // 分享界面
    private String qrCodeUrl; // 二维码链接
    /**
     * Set on the UI thread once the share layout has its images; it also stops loadShopInfo from
     * preparing the layout again.
     */
    private boolean shareViewReady = false;
    /**
     * Set when the share button is pressed; if the layout was still being built, the preparation
     * task opens the dialog as soon as it finishes, and saveShareScreenshot clears it.
     */
    private boolean pendingShare = false;
    // 分享相关截屏
    private Bitmap shareBitmap;
    /**
     * Cropped capture of the page, passed to the dialog as the mini program picture; it stays null
     * when the dialog is opened by the preparation task without a capture.
     */
    private Bitmap screenshotBitmap;
    /**
     * Result of APPUtils.getSharePageAndScene: index 0 is the scene and index 1 the page sent for
     * the QR code, index 2 the mini program link put into the share.
     */
    private String[] shareParams;
    private View shareView;
    private UserShopInfo shopInfo;
    /**
     * Guards showShareDialog against re-entry while it builds and shows one dialog.
     */
    private boolean isSharing;
    /**
     * Kept so a reload can remove the previous listener before adding a new one.
     */
    private AppBarStateChangeListener appBarStateListener;

    @Override
    protected int getContentView() {
        return R.layout.ac_user_shop;
    }

    /**
     * 跳转到店铺主页
     *
     * @param ctx    上下文
     * @param isEdit 是否编辑模式
     * @param userId 商家ID
     */
    public static void start(Context ctx, boolean isEdit, int userId) {
        // Drops the launch when APPUtils reports a fast repeated click; startNotQuick skips that
        // check. Both put the two extras that initEditState reads back.
        if (APPUtils.isFastClick()) return;
        Intent intent = new Intent(ctx, UserShopActivity.class);
        intent.putExtra("isEditShop", isEdit);
        intent.putExtra("store_id", userId);
        ctx.startActivity(intent);
    }

    public static void startNotQuick(Context ctx, boolean isEdit, int userId) {
        Intent intent = new Intent(ctx, UserShopActivity.class);
        intent.putExtra("isEditShop", isEdit);
        intent.putExtra("store_id", userId);
        ctx.startActivity(intent);
    }

    @Override
    protected void initData() {

        iv_back.setOnClickListener(v -> onBackClicked(v));

        // Posting with a delay runs requestQrCode after initEditState below has set store_id,
        // which the QR scene is built from; called directly here it would still see 0.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 请求二维码
                requestQrCode();
            }
        }, 100);

        initEditState();
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void initEditState() {
        // 初始化编辑模式
        isEditMode = getIntent().getBooleanExtra("isEditShop", false);
        store_id = getIntent().getIntExtra("store_id", 0);

        // Edit mode hides the share button, shows preview and enables the banner and avatar views;
        // viewer mode shows share, hides preview and disables both views.
        if (isEditMode) {
            hideView(ivShare);
            showView(tv_preview);
            ivTopBg.setEnabled(true);
            ivAvatar.setEnabled(true);
        } else {
            showView(ivShare);
            hideView(tv_preview);
            ivTopBg.setEnabled(false);
            ivAvatar.setEnabled(false);
        }

        // The edit button appears only when the logged-in user's id string equals the store id,
        // e.g. user "42" viewing store 42; edit mode alone does not show it.
        if (TextUtils.equals(App.myAccount.data.user_id, "" + store_id)) {
            showView(iv_edit);
        } else {
            hideView(iv_edit);
        }

        loadShopInfo();
    }

    private void requestQrCode() {
        shareParams = APPUtils.getSharePageAndScene("user_shop", "" + store_id, App.myAccount.data.user_id);
        Map<String, String> params = new HashMap<>();
        params.put("scene", shareParams[0]);
        params.put("page", shareParams[1]);
        String json = JSON.toJSONString(params);
        RequestBody responseBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // Success here is an id equal to HTTP 200. If the shop info has already arrived the share
        // layout is prepared now; otherwise loadShopInfo starts it once the info lands.
        getApi().getQrCode(responseBody).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> response, int id) {
                if ((HttpURLConnection.HTTP_OK == id)) {
                    qrCodeUrl = response.data;
                    if (shopInfo != null) {
                        AppExecutors.getExecutor().execute(prepareShareViewTask);
                    }
                }
            }
        });
    }

    /**
     * Runs on an AppExecutors thread. It inflates the share layout against the content view
     * without attaching it, then lays it out at the screen width with unbounded height so it can
     * be drawn to a bitmap later without ever being on screen. The four images are loaded
     * synchronously on this thread, and only the view updates go back to the UI thread.
     */
    private Runnable prepareShareViewTask = new Runnable() {
        @Override
        public void run() {
            shareView = getLayoutInflater().inflate(R.layout.share_user_shop,
                    (ViewGroup) findViewById(android.R.id.content), false);

            int widthSpec = View.MeasureSpec.makeMeasureSpec(APPUtils.getWidth(UserShopActivity.this),
                    View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            shareView.measure(widthSpec, heightSpec);
            int shareViewWidth = shareView.getMeasuredWidth();
            int shareViewHeight = shareView.getMeasuredHeight();
            shareView.layout(0, 0, shareViewWidth, shareViewHeight);
            ((TextView) shareView.findViewById(R.id.tv_shop_name))
                    .setText(shopInfo.getStore_name());
            final ImageView ivXcx = shareView.findViewById(R.id.iv_xcx);
            final RoundedImageView ivImg = shareView.findViewById(R.id.iv_img);
            final RoundedImageView ivShopAvatar = shareView.findViewById(R.id.iv_shop_avatar);
            final CircleImageView cvAvatar = shareView.findViewById(R.id.cv_avatar);
            final Bitmap bannerBitmap = ImageUtil.loadOnlySync(UserShopActivity.this, shopInfo.getWap_store_banner());
            final Bitmap logo = ImageUtil.loadOnlySync(UserShopActivity.this, shopInfo.getStore_logo());
            final Bitmap avatarBitmap = ImageUtil.loadOnlySync(UserShopActivity.this, App.myAccount.data.avatar);
            final Bitmap qrBitmap = ImageUtil.loadOnlySync(UserShopActivity.this, qrCodeUrl);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Missing logo, avatar or banner bitmaps fall back to default drawables; the
                    // QR bitmap is set as loaded.
                    ivXcx.setImageBitmap(qrBitmap);
                    if (logo == null) {
                        ivShopAvatar.setImageResource(R.drawable.m_morentouxiang);
                    } else {
                        ivShopAvatar.setImageBitmap(logo);
                    }
                    if (avatarBitmap == null) {
                        cvAvatar.setImageResource(R.drawable.m_morentouxiang);
                    } else {
                        cvAvatar.setImageBitmap(avatarBitmap);
                    }
                    if (bannerBitmap == null) {
                        ivImg.setImageResource(R.drawable.m_fengxiang_moren_bj);
                    } else {
                        ivImg.setImageBitmap(bannerBitmap);
                    }
                    // Marking ready before checking pendingShare lets a share press that came
                    // during preparation open the dialog now.
                    shareViewReady = true;
                    if (pendingShare) {
                        showShareDialog();
                    }
                }
            });
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == MODIFY_SHOP_NAME) {
                String name = data.getStringExtra("name");
                tvNick.setText(name);
            } else if (requestCode == MODIFY_SHOP_DESC) {
                String desc = data.getStringExtra("name");
                tvDesc.setText(desc);
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // Reading the picker result and checking the file run off the main thread; only
                // the first selected item is used.
                AppExecutors.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        final LocalMedia localMedia = selectList.get(0);
                        String path;
                        // Picks the file from the picker flags: cut and uncompressed takes the cut
                        // path, neither cut nor compressed takes the original path, and any
                        // compressed item takes the compressed path whether or not it was cut.
                        if (localMedia.isCut() && !localMedia.isCompressed()) {
                            path = localMedia.getCutPath();
                        } else if (!localMedia.isCompressed()
                                && (!localMedia.isCut() || !localMedia.isCompressed())) {
                            path = localMedia.getPath();
                        } else {
                            path = localMedia.getCompressPath();
                        }

                        uploadImage(path);
                    }
                });
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadImage(String path) {
        // A missing file ends with a toast and no upload.
        File file = new File(path);
        if (!file.exists()) {
            ToastUtils.showToast(App.mContext, "图片不存在，上传失败");
            return;
        }
        QiniuType mTmpType = new QiniuType("photo", "jpg", null, path);
        // On success the URL is first saved to the shop, then downloaded again and shown in the
        // banner for uploadType 1 or the logo for 2; other values leave both views unchanged, and
        // a failed download is ignored.
        QiniuUtils.upload(mTmpType, new IUploadCallback() {
            @Override
            public void onComplete(String url) {
                updateShopImage(url);
                ImageUtil.loadOnly(UserShopActivity.this, url, new ImageUtil.DownOnlyListener() {
                    @Override
                    public void success(Bitmap bitmap) {
                        if (uploadType == 1) {
                            UserShopActivity.this.ivTopBg.setImageBitmap(bitmap);
                        } else if (uploadType == 2) {
                            UserShopActivity.this.ivAvatar.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void failed() {

                    }
                });
            }

            @Override
            public void onUploadFail(int code) {
                ToastUtils.showToast(App.mContext, "图片上传失败");
            }
        });
    }

    /**
     * Sends a JSON body holding only the field chosen by uploadType: 1 sets wap_store_banner, 2
     * sets store_logo. A positive callback id counts as success, and the posted
     * EVENT_UPDATE_SHOP_INFO makes onEventMainThread reload the page.
     */
    private void updateShopImage(String url) {
        Map<String, String> params = new HashMap<>();
        if (uploadType == 1) {
            params.put("wap_store_banner", url);
        } else if (uploadType == 2) {
            params.put("store_logo", url);
        }
        String json = JSON.toJSONString(params);
        RequestBody responseBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().modifyMyShopInfo(responseBody).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> response, int id) {
                if (id > 0) {
                    ToastUtils.showToast(UserShopActivity.this, "更换成功");
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_UPDATE_SHOP_INFO));
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Dispatches on the clicked view's id; an id with no case below does nothing.
     */
    @OnClick({2131297012, 2131297877, 2131296911, 2131296951})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_edit:
                APPUtils.startId(this, ShopDecorateActivity.class, store_id);
                break;
            case R.id.iv_share:
                // 如果弹窗还在初始化, 显示一个消息提示
                pendingShare = true;
                if (!shareViewReady) {
                    ToastUtils.showToast(this, "正在生成分享图片中...");
                    return;
                }

                // 截屏
                saveShareScreenshot();
                break;
            case R.id.tv_preview:
                // Switches to the viewer look in place: the preview button hides and the banner
                // and avatar views stop taking clicks, without a reload.
                hideView(tv_preview);
                ivTopBg.setEnabled(false);
                ivAvatar.setEnabled(false);
                break;
        }
    }

    /**
     * 截屏，并生成分享图片
     */
    private void saveShareScreenshot() {
        pendingShare = false;
        // Captures rl_root_view and keeps a band starting 200 px down, as tall as half the capture
        // minus 100: a 1080x2000 capture keeps rows 200 to 1099, 900 rows. If capture or crop
        // throws, the error is printed and the dialog still opens with whatever screenshotBitmap
        // holds, the full capture if only the crop failed.
        try {
            screenshotBitmap = ImageUtil.saveView(this, rl_root_view);
            int width = screenshotBitmap.getWidth();
            int height = screenshotBitmap.getHeight() / 2;
            screenshotBitmap = Bitmap.createBitmap(screenshotBitmap, 0, 200, width, height - 100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        showShareDialog();
    }

    protected void loadShopInfo() {
        // A positive callback id counts as success. Every success rebuilds the pager, even when
        // the data is null and the header is left as it was; the method reruns on the two update
        // events below.
        getApi().requestUserShopInfo(store_id).enqueue(new Tcallback<BaseEntity<UserShopInfo>>() {
            @Override
            public void onCallback(BaseEntity<UserShopInfo> response, int id) {
                if (id > 0) {
                    shopInfo = response.data;
                    if (shopInfo != null) {
                        // An empty description gets a placeholder text that differs between edit
                        // and viewer mode.
                        if (TextUtils.isEmpty(shopInfo.getDescription())) {
                            if (isEditMode) {
                                tvDesc.setText("点击编辑店铺说明");
                            } else {
                                tvDesc.setText("好货好店好口碑");
                            }
                        } else {
                            tvDesc.setText(shopInfo.getDescription());
                        }

                        // Without a logo, both the header and the title avatar fall back to the
                        // launcher icon.
                        if (!TextUtils.isEmpty(shopInfo.getStore_logo())) {
                            ImageUtil.loadImg(UserShopActivity.this, ivAvatar, shopInfo.getStore_logo());
                            ImageUtil.loadImg(UserShopActivity.this, ivTitleAvatar, shopInfo.getStore_logo());

                        } else {
                            ivTitleAvatar.setImageDrawable(ContextCompat.getDrawable(UserShopActivity.this, R.mipmap.ic_launcher));
                            ivAvatar.setImageDrawable(ContextCompat.getDrawable(UserShopActivity.this, R.mipmap.ic_launcher));
                        }

                        if (!TextUtils.isEmpty(shopInfo.getWap_store_banner())) {
                            // Loads the banner into a CustomTarget rather than straight into the
                            // view; when Glide clears the load, the placeholder it passes replaces
                            // the image.
                            Glide.with(ivTopBg).load(APPUtils.getImgUrl(shopInfo.getWap_store_banner())).into(new CustomTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    showDrawable(resource, transition);
                                }

                                private void showDrawable(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    ivTopBg.setImageDrawable(resource);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                    ivTopBg.setImageDrawable(placeholder);
                                }
                            });
                        } else {
                            ivTopBg.setImageDrawable(ContextCompat.getDrawable(UserShopActivity.this, R.drawable.m_geren_bg));
                        }

                        tvNick.setText(shopInfo.getStore_name());
                        tvTitleNick.setText(shopInfo.getStore_name());
                        // Second half of the QR and info race: the share layout is prepared here
                        // only if the QR URL is already known and preparation has not completed.
                        if (qrCodeUrl != null && !shareViewReady) {
                            AppExecutors.getExecutor().execute(prepareShareViewTask);
                        }
                    }

                    initViewPager();
                }
            }
        }.acceptNullData(true));
    }

    private void initViewPager() {
        // Removing pageChangeListener before adding it keeps a single registration across reloads;
        // its callbacks are currently empty.
        mAdp = new ShopPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdp);
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        initMagicIndicator();

        // Posted so the reset to the first tab runs after the pager has taken the new adapter.
        viewPager.post(() -> {
            resetPagerPosition();
        });

        // Removes the listener added by the previous load so only one reacts to offset changes.
        if (appBarStateListener != null) {
            appBarLayout.removeOnOffsetChangedListener(appBarStateListener);
        }
        // Expanded header: transparent toolbar, light back and share icons, and no title avatar or
        // name. Collapsed header: white toolbar, dark icons, and the title avatar and name shown.
        // Any other state keeps the current look.
        appBarStateListener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    iv_back.setImageResource(R.drawable.m_gerendianpu_anniu_ffanhui);
                    UserShopActivity.this.toolbar.setBackgroundResource(R.color.transparent);
                    hideView(ivTitleAvatar, tvTitleNick);
                    ivShare.setImageDrawable(ContextCompat.getDrawable(UserShopActivity.this, R.drawable.m_gerendianpu_anniu_fenxiang));
                } else if (state == State.COLLAPSED) {
                    iv_back.setImageResource(R.drawable.cw_shouye_icon_fanhui);
                    UserShopActivity.this.toolbar.setBackgroundResource(R.color.white);
                    ivShare.setImageDrawable(ContextCompat.getDrawable(UserShopActivity.this, R.drawable.m_xiangqing_anniu_fenxiang2));
                    showView(ivTitleAvatar, tvTitleNick);
                }
            }
        };
        appBarLayout.addOnOffsetChangedListener(appBarStateListener);
    }

    private void resetPagerPosition() {
        viewPager.setCurrentItem(0);
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles across the indicator width. Each title is a bold
        // ImageTitleView at the s15 size with separate selected and normal colours, and tapping
        // its text moves the pager to that index.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mAdp.getCount();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ImageTitleView noPaddingTitleView = new ImageTitleView(context);
                TextView textView = noPaddingTitleView.getTextView();
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.s15));
                noPaddingTitleView.setNeedBold(true);
                noPaddingTitleView.setSelectedColor(ContextCompat.getColor(UserShopActivity.this, R.color.c_353535));
                noPaddingTitleView.setNormalColor(ContextCompat.getColor(UserShopActivity.this, R.color.c_909090));
                noPaddingTitleView.setManScale(0.93333334f);

                textView.setText(mAdp.getPageTitle(index));
                textView.setOnClickListener(v -> selectPage(index, v));
                return noPaddingTitleView;
            }

            private void selectPage(int index, View v) {
                viewPager.setCurrentItem(index);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Draws a 3 dp line with zero vertical offset and a width of the s15 dimension;
                // ViewPagerHelper.bind then forwards pager scrolls and selections to the
                // indicator.
                LinePagerIndicator2 indicator = new LinePagerIndicator2(context);
                indicator.setColors(getResources().getColor(R.color.c_FF5E4B));
                indicator.setLineHeight(UIUtil.dip2px(context, 3f));
                indicator.setYOffset(0);
                indicator.setLineWidth(getResources().getDimension(R.dimen.s15));
                return indicator;
            }
        });
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(indicator, viewPager);
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int arg0) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Two fixed pages, built on first request and cached in fragments by position: position 0 is a
     * UserShopChildFragment and position 1 a UserShopLiveFragment, each given store_id. The title
     * and fragment arrays share one length, so getCount keeps positions in range.
     */
    public class ShopPagerAdapter extends FragmentPagerAdapter {

        String[] titles = {"商品", "直播"};
        Fragment[] fragments = new Fragment[titles.length];

        public ShopPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments[position] != null) {
                return fragments[position];
            } else {
                if (position == 0) {
                    fragments[position] = UserShopChildFragment.newInstance(position, store_id);
                } else if (position == 1) {
                    fragments[position] = UserShopLiveFragment.newInstance(position, store_id);
                }
            }
            return fragments[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }

    /**
     * EventBus delivers events to methods named onEventMainThread on the main thread; an Integer
     * equal to EVENT_UPDATE_MYINFO reloads the shop info.
     */
    public void onEventMainThread(Integer w) {
        if (w == MyConstants.EVENT_UPDATE_MYINFO) {
            loadShopInfo();
        }
    }

    /**
     * The MsgEvent posted by updateShopImage after a successful image change lands here and
     * reloads the page.
     */
    public void onEventMainThread(MsgEvent msg) {
        if (msg.what == MyConstants.EVENT_UPDATE_SHOP_INFO) {
            loadShopInfo();
        }
    }

    /**
     * 显示分享弹出框
     */
    private void showShareDialog() {
        // Returns early while another call is in progress or before the share layout exists.
        if (isSharing) return;
        final View shareView = UserShopActivity.this.shareView;
        if (shareView == null) return;

        isSharing = true;
        // Renders the share layout once, at most 750 px wide with height kept in proportion. A
        // 1080x1920 layout gives 750x1333 after integer division and a canvas scale of 750/1080,
        // about 0.694; a layout 750 px wide or narrower is drawn at scale 1. ARGB_4444 uses two
        // bytes per pixel, and drawing errors are swallowed, leaving the bitmap as far as it got.
        if (shareBitmap == null) {
            int shareViewWidth = shareView.getMeasuredWidth();
            int shareViewHeight = shareView.getMeasuredHeight();
            final int wantWidth = Math.min(shareViewWidth, 750);
            final int wantHeight = (wantWidth * shareViewHeight) / shareViewWidth;

            shareBitmap = Bitmap.createBitmap(wantWidth, wantHeight, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(shareBitmap);
            final float scale = wantWidth == shareViewWidth ? 1F : (float) wantWidth / (float) shareViewWidth;
            canvas.scale(scale, scale);

            try {
                shareView.draw(canvas);
            } catch (Exception ignore) {
            }
        }

        // The share carries the rendered card, the store name with a home-page suffix as title,
        // shareParams[2] as link, and the banner URL plus the page capture as mini program
        // pictures.
        WebShareParam shareParam = new WebShareParam();
        shareParam.setBitmap(shareBitmap);
        shareParam.setTitleMiniProgram(shopInfo.getStore_name() + "的店铺主页");
        shareParam.setLinkMiniProgram(shareParams[2]);
        shareParam.setPicMiniProgram(shopInfo.getWap_store_banner());
        shareParam.setPicMiniProgramBitmap(screenshotBitmap);
        shareParam.setTypeMiniProgram(true);
        shareParam.setShareStore(true);

        String shareProfit = "";
        // A nonzero extend_rate gives a commission text with the rate and a percent sign, e.g. 5
        // shows "5%"; zero gives a generic share-to-earn line.
        if (shopInfo.extend_rate != 0) {
            shareProfit = "本店分佣" + shopInfo.extend_rate + "%左右";
        } else {
            shareProfit = "分享直播赚佣金";
        }
        ShareDialog shareDialog = ShareDialog.newInstance(this, shareParam, shareProfit);
        shareDialog.setStyle(ShareDialog.Style.live);
        shareDialog.setNotDim(true);
        // Showing allows state loss, and isSharing is cleared right after the dialog is handed
        // over, so the guard only covers this one synchronous call.
        shareDialog.showAllowingLoss(getSupportFragmentManager(), null);
        isSharing = false;

    }
}
