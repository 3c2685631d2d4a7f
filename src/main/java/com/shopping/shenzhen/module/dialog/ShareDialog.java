/*
 * Shows a bottom-sheet share panel and sends a WebShareParam to WeChat (chat, Moments or mini
 * program), QQ, QZone or a share-picture dialog through ShareManager. A static newInstance stores
 * the param in fields. onActivityCreated then copies its values into instance state, fills in
 * default text, shows only the listed platforms, and starts the share at once when the list has
 * one entry. Button clicks and that automatic path both go through shareToWx or shareToQqOrQzone.
 * Each picks text-only, link or image mode via isTextOnlyShare and buildShareParams, which share
 * the platform, shareType and shareImageDirect fields, so platform must be set before those checks
 * run. Results come back as ShareRespond events on the EventBus registered in onActivityCreated
 * and unregistered in onDestroy; each one ends with the dialog dismissed.
 */
package com.shopping.shenzhen.module.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;
import com.talrera.common.share.core.ShareRespond;
import com.talrera.common.share.core.WechatShare;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.WebShareParam;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.live.ReportActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.service.LogService;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.FileUtil;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.BitmapUtils;
import com.shopping.shenzhen.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.Arrays;
import java.util.List;

/**
 * Configured through a newInstance factory plus chained setters that return this. Setters must run
 * before the dialog is shown, because onCreateDialog and onActivityCreated read them.
 */
public class ShareDialog extends BottomDialogForPublish {

    /**
     * Platform keys are compared with exact string equality against the share list and the isPic
     * string, so their spellings must match what WebShareParam carries.
     */
    public static final String PLATFROM_WX_PYQ = "weixin_friend";
    public static final String PLATFROM_QQ = "qq";
    public static final String PLATFROM_QZONE = "qzone";
    public static final String PLATFROM_WX = "weixin";
    public static final String PLATFROM_CREAT_PIC = "creat_pic";
    /**
     * Codes stored in shareType. For the QQ/QZone target choice only QQ versus anything else is
     * tested; the value is also posted in SendShareToServer.
     */
    public static final int WECHAT = 100;
    public static final int CIRCLE = 200;
    public static final int QZONE = 300;
    public static final int QQ = 400;
    /**
     * This key is absent from platforms, so a one-entry share list holding it starts nothing. It
     * is reached only from the WeChat button when the param's mini-program flag is set.
     */
    public static final String PLATFROM_WX_MINIPROGRAM = "weixin_miniprogram";

    @BindView(R.id.tv_sub_title)
    @Nullable
    TextView tvSubTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bn_report)
    @Nullable
    TextView bnReport;
    @BindView(R.id.ll_root)
    @Nullable
    View llRoot;
    @BindView(R.id.bn_wx)
    LinearLayout bnWx;
    @BindView(R.id.bn_circle)
    LinearLayout bnCircle;
    @BindView(R.id.bn_weibo)
    LinearLayout bnQzone;
    @BindView(R.id.bn_qq)
    LinearLayout bnQq;
    @BindView(R.id.bn_creat_picture)
    LinearLayout bn_creat_picture;
    /**
     * Used for ShareManager calls, Glide and resource decoding. It is set by newInstance, not
     * taken from the fragment's own host.
     */
    public Activity context;
    public String platform;
    /**
     * Copied from the param in onActivityCreated. When non-empty it limits the visible buttons,
     * and a single entry triggers dispatchSingleShare.
     */
    List<String> shareList;
    private int iconResId;
    private String title;
    private String content;
    /**
     * Either one platform key or a comma-separated list of keys whose shares go out as an image
     * rather than a link.
     */
    private String isPic;
    private String picUrl, linkUrl;
    private int shareType;
    private String price;
    private String pathAlias;
    private Bitmap bitmap;
    /**
     * Starts true. shareToWx and fillShareParams set it false. buildShareParams sets it true when
     * the platform is listed in isPic, and fillShareParams sets it true for a platform other than
     * WeChat and QQ that has no image URL. shareWithImage and shareToQqOrQzone branch on it.
     */
    private boolean shareImageDirect = true;
    private WebShareParam shareParam;
    private Bitmap customIcon;
    private String tipText;
    private boolean specialType;
    private boolean notDim;
    /**
     * A non-zero value makes a successful share call reportShareSuccess.
     */
    public int roomId = 0;
    private Style style=Style.custom;
    private String callerType;
    private String extraTitle;
    public enum Style{
        custom,haveMoney,preview,live
    }
    /**
     * Index order must match the views array in onActivityCreated: WeChat, Moments, picture, QQ,
     * QZone. Reordering either one maps visibility to the wrong button.
     */
    String[] platforms = {"weixin", "weixin_friend", "creat_pic", "qq", "qzone"};


    public ShareDialog setNotDim(boolean notDim) {
        this.notDim = notDim;
        return this;
    }

    public ShareDialog setPathAlias(String pathAlias) {
        this.pathAlias = pathAlias;
        return this;
    }

    public ShareDialog setPrice(String price) {
        this.price = price;
        return this;
    }

    public ShareDialog setRoomId(int roomId) {
        this.roomId = roomId;
        return this;
    }

    private boolean localPic=false;
    public ShareDialog setLocalPic(boolean localPic){
        this.localPic=localPic;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // notDim picks the theme. getLayoutRes depends on style, so setStyle has to be called
        // before the dialog is created.
        BottomSheetDialog dialog = new BottomSheetDialog(getContext(), notDim?R.style.BottomDialogThemeNotDim:R.style.BottomDialogThemeForPublish);
        dialog.setContentView(getLayoutRes());
        return dialog;
    }

    /**
     * The arguments bundle stays empty and all state lives in fields. A fragment rebuilt by the
     * system therefore has a null shareParam and takes the failure path in onActivityCreated.
     */
    public static ShareDialog newInstance(Activity context, WebShareParam shareParam) {
        Bundle args = new Bundle();
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(args);
        fragment.context = context;
        fragment.tipText = "";
        fragment.shareParam = shareParam;
        return fragment;
    }
    /**
     * Builds a param holding only msg (when non-empty) as header text and a fixed link URL. Title
     * and content then fall back to the defaults set in onActivityCreated.
     */
    public static ShareDialog newInstance(Activity context, String msg) {
        WebShareParam shareParam=new WebShareParam();

        if(!TextUtils.isEmpty(msg)){
            shareParam.setText(msg);
        }
        shareParam.setLinkurl("https://www.baidu.com");
        Bundle args = new Bundle();
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(args);
        fragment.context = context;
        fragment.tipText = "";
        fragment.shareParam = shareParam;
        return fragment;
    }

    public static ShareDialog newInstance(Activity context, WebShareParam shareParam, String tipText) {
        Bundle args = new Bundle();
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(args);
        fragment.context = context;
        fragment.tipText = tipText;
        fragment.shareParam = shareParam;
        return fragment;
    }

    public static ShareDialog newInstance(Activity context, WebShareParam shareParam, String tipText, Bitmap customIcon) {
        Bundle args = new Bundle();
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(args);
        fragment.context = context;
        fragment.tipText = tipText;
        fragment.shareParam = shareParam;
        fragment.customIcon = customIcon;
        return fragment;
    }

    /**
     * tipText stays null here, which TextUtils.isEmpty treats as empty, so the header is left to
     * the param's text.
     */
    public static ShareDialog newInstance(Activity context, WebShareParam shareParam, String extraTitle, String callerType) {
        Bundle args = new Bundle();
        ShareDialog fragment = new ShareDialog();
        fragment.setArguments(args);
        fragment.context = context;
        fragment.extraTitle = extraTitle;
        fragment.callerType = callerType;
        fragment.shareParam = shareParam;
        return fragment;
    }
    public ShareDialog setCustomIcon(Bitmap bitmap) {
        this.customIcon = bitmap;
        return this;
    }
    public ShareDialog setStyle(Style style){
        this.style=style;
        return this;
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering before the null check means even the early-dismiss path has a registration
        // that onDestroy's unregister can undo.
        EventBus.getDefault().register(this);
        if(shareParam==null){
            ToastUtils.show(getContext(),"调用分享失败!");
            dismissAllowingStateLoss();
            return;
        }
        // Live style shows the report button only when the param has a caller type. Money style
        // writes the param's money into the title and into an HTML subtitle.
        if(style==Style.live){
            if(!TextUtils.isEmpty(shareParam.getCallerType())){
                bnReport.setVisibility(View.VISIBLE);
            }
        }else if(style==Style.haveMoney){
            tvTitle.setText("赚"+shareParam.getMoney());
            tvSubTitle.setText(Html.fromHtml(getString(R.string.goods_share_money,shareParam.getMoney())));
        }


        // The launcher icon is the fallback thumbnail for WeChat link and text shares, and for the
        // mini-program share when the image load fails.
        iconResId = R.mipmap.ic_launcher;

        title = shareParam.getTitle();
        content = shareParam.getContent();
        linkUrl = shareParam.getLinkurl();
        shareList = shareParam.getSharelist();
        isPic = shareParam.getIsPic();
        picUrl = shareParam.getPicurl();
        bitmap = shareParam.getBitmap();
        String text = shareParam.getText();
        // tipText is applied after text, so it wins when both are set. For example, text "A" with
        // tipText "B" shows "B".
        if (!TextUtils.isEmpty(text)) {
            tvTitle.setText(text);
        }
        if (!TextUtils.isEmpty(tipText)) {
            tvTitle.setText(tipText);
        }
        // These defaults only reach text-only shares, which read title and content. Link shares
        // read the param's raw values in fillShareParams.
        if (TextUtils.isEmpty(title))
            title = "好东西齐分享，快分享给你的好友吧";
        if (TextUtils.isEmpty(content))
            content = "大家一起来参与吧~";

        // Runs before the visibility loop, so a one-entry list starts its share as soon as the
        // dialog is created.
        dispatchSingleShare();
        // 显示指定的平台
        if (!APPUtils.isListEmpty(shareList)) {

            // Each view's visibility follows whether its matching platforms[i] key is in the share
            // list.
            View[] views = {bnWx,bnCircle,bn_creat_picture,bnQq,bnQzone};
            for (int i = 0; i < platforms.length; i++) {
                views[i].setVisibility(shareList.contains(platforms[i]) ? View.VISIBLE : View.GONE);
            }
        }
        // A ready bitmap makes the picture button visible even when the share list hid it.
        if (bitmap != null) {
            bn_creat_picture.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing for an empty list or a list with more than one entry. A single entry that
     * matches no key in platforms also does nothing. Only the picture case dismisses here; QQ and
     * QZone dismiss inside shareToQqOrQzone.
     */
    private void dispatchSingleShare() {
        if (APPUtils.isListEmpty(shareList)) return;
        if (shareList.size() == 1) {//只支持分享到一个平台
            // 分享到指定的平台
            String platformSingle = shareList.get(0);
            for (int i = 0; i < platforms.length; i++) {
                if (TextUtils.equals(platforms[i], platformSingle)) {
                    switch (platformSingle) {
                        case PLATFROM_WX:
                        case PLATFROM_WX_PYQ:
                            //微信、微信朋友圈
                            shareToWx(platformSingle);
                            break;
                        case PLATFROM_QQ:
                            // shareType must be set before the call, because shareToQqOrQzone and
                            // its helpers use it to choose QQ or QZone.
                            shareType = QQ;
                            shareToQqOrQzone(platformSingle);
                            // 如果是qq的话
                            break;
                        case PLATFROM_QZONE:
                            shareType = QZONE;
                            shareToQqOrQzone(platformSingle);
                            // 如果是qq空间的话
                            break;
                        case PLATFROM_CREAT_PIC:
                            ShareSaveImgDialog.newInstance(shareParam).showAllowingLoss(getFragmentManager(), null);
                            dismissAllowingStateLoss();
                            break;
                    }
                }
            }
        }
    }

    /**
     * Sets shareImageDirect false and records the platform before isTextOnlyShare and
     * buildShareParams read them. The mini-program, text-only and built-param paths each end in
     * one ShareManager WeChat share. The built-param path is the exception: shareWithImage can
     * skip the share in image mode.
     */
    public void shareToWx(String platformSingle) {
        shareImageDirect = false;
        platform = platformSingle;
        if (TextUtils.equals(platformSingle, PLATFROM_WX_MINIPROGRAM)) {//分享小程序
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(shareParam.getTitleMiniProgram());

            // The mini-program share uses AppConfig.WAP as the URL and the param's mini-program
            // link as the site URL. Its file path is the param's code, or AppConfig.MINI_ID when
            // that code is empty.
            shareParams.setUrl(AppConfig.WAP);
            shareParams.setSiteUrl(shareParam.getLinkMiniProgram());
            shareParams.setFilePath(TextUtils.isEmpty(shareParam.getCodeMiniProgram()) ? AppConfig.MINI_ID : shareParam.getCodeMiniProgram());

            RequestOptions option = new RequestOptions()
                    .dontAnimate()
                    .priority(Priority.HIGH);
            // A supplied bitmap is scaled with scaleToFitSize(…, 300) and shared right away.
            // Otherwise Glide loads the URL center-cropped to 300x240 and shares from the
            // callback. On a load failure the launcher icon is used, so a share is attempted
            // either way.
            if (shareParam.getPicMiniProgramBitmap() != null) {//直接给了bitmap
                shareParams.setImageData(WechatShare.bmpToByteArray(BitmapUtils.scaleToFitSize(shareParam.getPicMiniProgramBitmap(), 300), false));
                shareParams.setTypeMiniProgram(true);
                ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, context, shareParams);
            } else {//给了url
                Glide.with(context).asBitmap()
                        .load(APPUtils.getImgUrl(shareParam.getPicMiniProgram())).centerCrop()
                        .override(300, 240).apply(option)
                        .into(new SimpleTarget() {
                            @Override
                            public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                                onBitmapReady((Bitmap) resource, transition);
                            }

                            public void onBitmapReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                                byte[] thumb = WechatShare.bmpToByteArray(bitmap, false);
                                shareParams.setImageData(thumb);
                                shareParams.setTypeMiniProgram(true);
                                ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, context, shareParams);
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                byte[] thumb = WechatShare.bmpToByteArray(BitmapFactory.decodeResource(context.getResources(), iconResId), false);
                                shareParams.setImageData(thumb);
                                shareParams.setTypeMiniProgram(true);
                                ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, context, shareParams);
                            }
                        });
            }

            // Sent right after the share or the image load is started, which can be before the
            // Glide callback has shared.
            LogService.sendLog(App.mContext, shareParam);
        } else {
            // True for every key except Moments. Flag 0 is set only in that case, so Moments keeps
            // ShareParams' own default flag.
            boolean sendToFriends = !TextUtils.equals(platformSingle, PLATFROM_WX_PYQ);
            if (isTextOnlyShare()) {//纯文本分享
                ShareParams shareParams = new ShareParams();
                shareParams.setTitle(title);
                shareParams.setText(content);
                shareParams.setSiteUrl(linkUrl);
                if (sendToFriends)
                    shareParams.setFlag(0);
                // A custom icon is preferred over the launcher icon. Either one is reduced by
                // scaleToSquare99 before conversion to bytes for the thumbnail.
                Bitmap bitmap = customIcon == null ?
                        BitmapFactory.decodeResource(context.getResources(), iconResId) : customIcon;
                shareParams.setImageData(WechatShare.bmpToByteArray(BitmapUtils.scaleToSquare99(bitmap), true));
                ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, context, shareParams);
            } else {
                // buildShareParams may turn shareImageDirect back on. The bitmap is then attached
                // along with a 32-size thumbnail, and the thumbnail is set only when
                // getThumbnailBytes returns non-null.
                ShareParams shareParams = buildShareParams();
                if (shareParam != null && bitmap != null) {
                    shareParams.setBitmap(bitmap);
                    byte[] thumbnailBytes = BitmapUtils.getThumbnailBytes(bitmap, 32);
                    if (thumbnailBytes != null) {
                        shareParams.setImageData(thumbnailBytes);
                    }
                }
                shareWithImage(shareParams, sendToFriends);
            }
        }
    }

    /**
     * In image mode with no bitmap but a picUrl, the image is downloaded and shared on success; a
     * failed download shares nothing. In image mode with neither a bitmap nor a picUrl nothing is
     * shared. Outside image mode the params are shared as built.
     */
    private void shareWithImage(@NonNull ShareParams shareParams, boolean sendToFriends) {
        if (shareImageDirect) {
            if (bitmap == null && !TextUtils.isEmpty(picUrl)) {
                ImageUtil.loadOnly(this, picUrl, new ImageUtil.DownOnlyListener() {
                    @Override
                    public void success(Bitmap bitmap) {
                        shareParams.setBitmap(bitmap);
                        if (sendToFriends)
                            shareParams.setFlag(0);
                        ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, context, shareParams);
                    }

                    @Override
                    public void failed() {

                    }
                });
            } else if (bitmap != null) {
                if (sendToFriends)
                    shareParams.setFlag(0);
                ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, context, shareParams);
            }
        } else {
            if (sendToFriends)
                shareParams.setFlag(0);
            ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, context, shareParams);
        }
    }

    /**
     * Returns true only when there is no bitmap and the current platform is not listed in isPic.
     * Example: isPic "qq,qzone" with platform "qq" splits to ["qq","qzone"], matches, and returns
     * false. Tokens are compared exactly, so spaces after commas prevent a match.
     */
    private boolean isTextOnlyShare() {
        boolean flag = false;
        if (!TextUtils.isEmpty(isPic)) {
            if (isPic.contains(",")) {
                for (String s : Arrays.asList(isPic.split(","))) {
                    if (TextUtils.equals(s, platform)) {
                        flag = true;
                        break;
                    }
                }
            } else {
                flag = TextUtils.equals(platform, isPic);
            }
        }
        return bitmap == null && !flag;
    }

    /**
     * With a null or empty share list the params come back empty and shareImageDirect keeps
     * whatever value the caller left. Otherwise a platform listed in isPic gets image mode, and
     * any other platform goes through fillShareParams for a link share.
     */
    private ShareParams buildShareParams() {
        ShareParams shareParams = new ShareParams();
        if (shareList != null && !shareList.isEmpty()) {
            if (!TextUtils.isEmpty(shareParam.getIsPic())) {//ispic?需要图片分享的平台
                String isPic = shareParam.getIsPic();
                if (isPic.contains(",")) {
                    boolean direct = false;
                    for (String s : Arrays.asList(isPic.split(","))) {
                        if (TextUtils.equals(s, platform)) {
                            direct = true;
                            break;
                        }
                    }
                    // Image mode carries only the bitmap, with no title, text or link.
                    if (direct) {//支持图片分享渠道
                        shareImageDirect = true;
                        if (bitmap != null) {
                            shareParams.setBitmap(bitmap);
                        }
                    } else {
                        shareParams = fillShareParams(shareParams);
                    }
                } else {
                    if (TextUtils.equals(isPic, platform)) {
                        shareImageDirect = true;
                        if (bitmap != null) {
                            shareParams.setBitmap(bitmap);
                        }
                    } else {
                        shareParams = fillShareParams(shareParams);
                    }
                }
            } else {
                shareParams = fillShareParams(shareParams);
            }
        }
        return shareParams;
    }

    /**
     * QQ gets the link appended to the text with no site URL: text "Hi " and link "u" give "Hi u".
     * Other platforms get the link as a separate site URL. Without an image URL, WeChat and
     * Moments get a launcher-icon thumbnail, QQ gets no image, and any other platform is switched
     * to image mode.
     */
    @NonNull
    private ShareParams fillShareParams(ShareParams shareParams) {
        shareImageDirect = false;
        String shareTitle = shareParam.getTitle();
        String shareText = shareParam.getContent();
        String shareImageUrl = shareParam.getPicurl();
        String shareSiteUrl = shareParam.getLinkurl();
        shareParams.setTitle(shareTitle);
        if (TextUtils.equals(platform, PLATFROM_QQ)) {//qq把链接拼在文本里
            shareParams.setText(shareText + shareSiteUrl);
        } else {
            shareParams.setText(shareText);
            shareParams.setSiteUrl(shareSiteUrl);
        }
        if (TextUtils.isEmpty(shareImageUrl)) {
            if (TextUtils.equals(platform, PLATFROM_WX) || TextUtils.equals(platform, PLATFROM_WX_PYQ)) {//微信,微信朋友圈(没图片URL的时候)
                Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), iconResId);
                byte[] thumbData = WechatShare.bmpToByteArray(BitmapUtils.scaleToSquare99(bitmap), true);
                shareParams.setImageData(thumbData);
            } else {
                if (!TextUtils.equals(platform, PLATFROM_QQ))//qq没图片,不要走else
                    shareImageDirect = true;
            }
        } else {
            shareParams.setImageUrl(shareImageUrl);
        }
        return shareParams;
    }

    @Override
    protected int getLayoutRes() {
        int layoutId;
        switch (style){
            case live:
                layoutId=R.layout.dialog_live_share;
                break;
            case haveMoney:
                layoutId=R.layout.dialog_share_for_money;
                break;
            default:
                layoutId=R.layout.dialog_share;
                break;
        }
        return layoutId;
    }

    @OnClick({R.id.bn_cancel, R.id.bn_wx, R.id.bn_circle, R.id.bn_qq, R.id.bn_weibo, R.id.bn_creat_picture})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.bn_wx://发送给微信好友
                // Routes to the mini-program share when the param marks itself as one, otherwise
                // to a normal WeChat chat share.
                shareToWx(shareParam.getTypeMiniProgram()?PLATFROM_WX_MINIPROGRAM:PLATFROM_WX);
                break;
            case R.id.bn_circle://分享朋友圈
                shareToWx(PLATFROM_WX_PYQ);
                break;
            case R.id.bn_report:
                Bundle bundle=new Bundle();
                // The report screen receives the param's caller type under the key "id" and its
                // third-party type under the key "thirdType".
                bundle.putString("id",shareParam.getCallerType());
                bundle.putInt("thirdType",shareParam.getThirdType());
                APPUtils.start(getActivity(),ReportActivity.class,bundle);
                dismissAllowingStateLoss();
                break;
            case R.id.bn_qq:
                shareType = QQ;
                shareToQqOrQzone(PLATFROM_QQ);
                break;
            case R.id.bn_weibo:
                shareType = QZONE;
                shareToQqOrQzone(PLATFROM_QZONE);
                break;
            case R.id.bn_creat_picture://生成分享图
                ShareSaveImgDialog.newInstance(shareParam).showAllowingLoss(getFragmentManager(), null);
                dismissAllowingStateLoss();
                break;
            case R.id.bn_save:
                if (bitmap == null) {
                    ToastUtils.show(App.mContext, "海报丢失，请重新进入页面尝试");
                    return;
                }
                // Saves a mutable ARGB_8888 copy, so the field bitmap passed to the save helper is
                // never the original. The toast depends on whether a non-empty path comes back.
                Bitmap bitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, true);
                FileUtil.saveBitmap(context, bitmap, null, new FileUtil.FilePathListener() {
                    @Override
                    public void getPath(String path) {
                        if (!TextUtils.isEmpty(path)) {
                            ToastUtils.show(App.mContext, "保存成功!");
                        } else {
                            ToastUtils.show(App.mContext, "保存失败!");
                        }
                    }
                });
                break;
        }
    }

    /**
     * Relies on the caller having set shareType. A text-only share uses the defaulted title and
     * content plus picUrl when present. Otherwise, in image mode, a copy of the bitmap is saved to
     * a file and its path is shared, or picUrl is used when there is no bitmap. A link share goes
     * out as built.
     */
    private void shareToQqOrQzone(String platformSingle) {
        platform = platformSingle;
        if (isTextOnlyShare()) {
            ShareParams shareParams = new ShareParams();
            shareParams.setTitle(title);
            shareParams.setText(content);
            shareParams.setSiteUrl(linkUrl);
            if (!TextUtils.isEmpty(picUrl))
                shareParams.setImageUrl(picUrl);
            ShareManager.getInstance().share(shareType == QQ ? ShareManager.SharePlatform.qq : ShareManager.SharePlatform.qzone, context, shareParams);
        } else {
            ShareParams shareParams = buildShareParams();
            if (shareImageDirect) {//判断该平台分享是否是图片分享
                Bitmap sharePic = bitmap == null ? null : bitmap.copy(Bitmap.Config.ARGB_8888, true);
                shareWithSavedBitmap(shareParams, sharePic);
            } else {
                ShareManager.getInstance().share(shareType == QQ ? ShareManager.SharePlatform.qq : ShareManager.SharePlatform.qzone, context, shareParams);
            }
        }
        // Only this QQ/QZone path posts the share-type event; WeChat shares never do.
        postShareEvent();
        bnQq.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the button's message queue, so the dismiss runs after this method and
                // the share call it started have returned.
                dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in onActivityCreated, so this instance stops receiving
        // share results once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * The bitmap is saved under the pathAlias name. An empty returned path shows a toast and
     * shares nothing. Without a bitmap the share falls back to picUrl, which may be empty.
     */
    private void shareWithSavedBitmap(@NonNull ShareParams shareParams, @Nullable Bitmap sharePic) {
        if (sharePic != null) {
            FileUtil.saveBitmap(context, sharePic, pathAlias, new FileUtil.FilePathListener() {
                @Override
                public void getPath(String path) {
                    if (!TextUtils.isEmpty(path)) {
                        shareParams.setImagePath(path);
                        ShareManager.getInstance().share(shareType == QQ ? ShareManager.SharePlatform.qq : ShareManager.SharePlatform.qzone, context, shareParams);
                    } else {
                        ToastUtils.show(App.mContext, "下载分享图片失败,请尝试重新再分享一次!!");
                    }
                }
            });
        } else {
            shareParams.setImageUrl(picUrl);
            ShareManager.getInstance().share(shareType == QQ ? ShareManager.SharePlatform.qq : ShareManager.SharePlatform.qzone, context, shareParams);
        }
    }

    /**
     * greenrobot EventBus delivers to methods named onEventMainThread on the main thread. Codes 4
     * and 5 share one error toast, and any other code shows nothing. The dialog is dismissed in
     * every case, even for a null event.
     */
    public void onEventMainThread(ShareRespond event) {
        if (event != null) {
            switch (event.code) {
                case 1://成功
                    ToastUtils.show(getActivity(), "分享成功");
                    // A zero roomId skips the server report, so only shares started with setRoomId
                    // reach it.
                    if (roomId != 0) {
                        reportShareSuccess();
                    }
                    break;
                case 2://取消
                    ToastUtils.show(getActivity(), "分享取消");
                    break;
                case 3://失败
                    ToastUtils.show(getActivity(), "分享失败");
                    break;
                case 4:
                case 5:
                    ToastUtils.show(getActivity(), "分享出现错误");
                    break;
            }
        }
        dismissAllowingStateLoss();
    }

    /**
     * Posts only when setSpecialType(true) was called, carrying the shareType last set by a QQ or
     * QZone action.
     */
    private void postShareEvent() {
        if (specialType) {//通知分享类型
            EventTypes.SendShareToServer sendShareToServer = new EventTypes.SendShareToServer();
            sendShareToServer.shareType=shareType;
            EventBus.getDefault().post(sendShareToServer);
        }
    }

    public void setSpecialType(boolean specialType) {
        this.specialType = specialType;
    }

    /**
     * Calls shareSuccess with the room id. The callback ignores both the data and the response
     * code.
     */
    private void reportShareSuccess() {
        getApi().shareSuccess(roomId).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> data, int rspCode) {

            }
        }.acceptNullData(true));
    }
}
