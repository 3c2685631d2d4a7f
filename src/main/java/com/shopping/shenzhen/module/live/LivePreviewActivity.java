/*
 * Shows the preview page for a scheduled live broadcast. It counts down to the start time, lists
 * the broadcast's goods, and lets the anchor start, share or delete the broadcast, while other
 * users subscribe, follow or join a group. The static open method fetches the preview first and
 * starts the activity only with that data. initData reads it and starts several independent
 * network loads. The QR code load feeds a background task that builds an off-screen share layout,
 * which share later draws into a cached bitmap. Fields such as isOwner and the subscription flag
 * decide which path each button click takes.
 */
package com.shopping.shenzhen.module.live;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.bean.PreviewInfo;
import com.shopping.shenzhen.bean.ShopManageInfo;
import com.shopping.shenzhen.bean.WebShareParam;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.PageWrap;
import com.shopping.shenzhen.bean.live.AddWxGroupBean;
import com.shopping.shenzhen.click.DebounceClickListener;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.dialog.PointDialog;
import com.shopping.shenzhen.module.dialog.ShareDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.module.shop.ShopDetailActivity;
import com.shopping.shenzhen.module.shop.UserShopActivity;
import com.shopping.shenzhen.utils.ALDisplayMetricsManager;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.FormatUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.TransitionTime;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.MyStaggeredGridLayoutManager;
import com.shopping.shenzhen.view.PriceView;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class LivePreviewActivity extends BaseActivity {
    @BindView(R.id.iv_photo)
    RoundedImageView ivPhoto;
    @BindView(R.id.bn_more)
    ImageView bnMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_left_time)
    TextView tvLeftTime;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_live_button)
    TextView tvLiveButton;
    @BindView(R.id.recycleView)
    RecyclerView recycle;
    @BindView(R.id.tv_follow)
    TextView tv_follow;
    private PreviewInfo preview;
    private boolean isOwner;
    private String qrCodeUrl;
    private boolean subscribeChanged;
    private boolean sharing;
    private boolean shareImageBusy;
    private View shareView;
    private Bitmap shareBitmap;
    private String[] shareParams;
    private int liveId;
    private CountDownTimer countDownTimer;
    @BindView(R.id.tv_add_qun)
    TextView tv_add_qun;
    private AddWxGroupBean wxGroup;

    /**
     * Convenience overload for callers without a debounced click listener.
     */
    public static void open(Context context, int liveId) {
        open(context, liveId, null);
    }

    /**
     * Requires a login before any request. The listener is reset on every exit path, including the
     * not-logged-in return, so a debounced button can be tapped again. The activity starts only
     * when errorCode is 200, and the fetched PreviewInfo goes under the "info" extra that initData
     * reads. A failure with a non-null response posts event 4003 instead, and a null response does
     * nothing.
     */
    public static void open(Context context, int liveId, DebounceClickListener listener) {
        if (!APPUtils.checkLogin(context)) {
            if (listener != null) {
                listener.reset();
            }
            return;
        }
        App.retrofit.create(DollService.class).reqPreview(liveId).enqueue(new Tcallback<BaseEntity<PreviewInfo>>() {
            @Override
            public void onCallback(BaseEntity<PreviewInfo> response, int errorCode) {
                if (listener != null) {
                    listener.reset();
                }
                if (errorCode == 200) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("info", response.data);
                    APPUtils.start(context, LivePreviewActivity.class, bundle);
                } else if (response != null) {
                    EventBus.getDefault().post(MsgEvent.obtain(4003));
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_live_preview;
    }

    /**
     * The order matters: preview and liveId must be set from the intent before bindPreview,
     * loadQrCode, loadWxGroup and initGoodsList run, because each of them reads one of these
     * fields.
     */
    @Override
    protected void initData() {
        adjustMargins();
        preview = (PreviewInfo) getIntent().getSerializableExtra("info");

        liveId = preview.getId();
        bindPreview();
        loadQrCode();
        loadWxGroup();
        // Posts a close event for the live-creation screen once this preview has opened.
        EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_CLOSE_CREATE_LIVE));
        initGoodsList();
    }

    /**
     * Any positive errorCode stores the group, so the tv_add_qun click can pass it to
     * AddQunDialog. The button becomes visible only when the server's is_show flag is true and
     * otherwise keeps its layout visibility.
     */
    private void loadWxGroup() {
        getApi().reqWxGroup(liveId).enqueue(new Tcallback<BaseEntity<AddWxGroupBean>>() {
            @Override
            public void onCallback(BaseEntity<AddWxGroupBean> wxGroupBeanBaseEntity, int errorCode) {
                if (errorCode > 0) {
                    wxGroup = wxGroupBeanBaseEntity.data;
                    if (wxGroupBeanBaseEntity.data.is_show) {
                        tv_add_qun.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * On phones that are not full-screen, the cover photo and interest count get smaller top
     * margins taken from dimension resources.
     */
    private void adjustMargins() {
        if (!App.isFullScreenPhone) {
            ((ConstraintLayout.LayoutParams) ivPhoto.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.s9);
            ((ConstraintLayout.LayoutParams) tvCount.getLayoutParams()).topMargin = getResources().getDimensionPixelSize(R.dimen.s12);
        }
    }

    /**
     * Fills the header from preview and (re)starts the countdown. Ownership is decided by
     * comparing the preview's numeric user id, as a string, with the logged-in account's user_id.
     * Only non-owners lose the more button, get the remind/cancel-remind label and icon, and see
     * the follow button when they are not already following.
     */
    private void bindPreview() {
        if (preview == null) {
            return;
        }

        isOwner = TextUtils.equals(preview.getUserid() + "", App.myAccount.data.user_id);
        if (!isOwner) {
            hideView(bnMore);
            tvLiveButton.setText(preview.isIs_subscribe() ? "取消提醒" : "开播提醒");
            Drawable drawable = getResources().getDrawable(R.drawable.m_yugao_icon_tixing);
            tvLiveButton.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            if (!preview.isFollow) {
                showView(tv_follow);
                tv_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        followAnchor2();
                    }
                });
            }
        }

        ImageUtil.loadInto(this, preview.getCover(), ivPhoto);
        ImageUtil.loadInto(this, preview.getAvatar(), ivAvatar);
        tvTitle.setText(preview.getTheme());
        tvName.setText(preview.getNick());
        tvCount.setText(preview.getSubscribeCount() + "人感兴趣");
        // start_time is converted to milliseconds here; play multiplies it by 1000, so it is held
        // in seconds.
        long time = APPUtils.getTimeMillis(preview.getStart_time());
        FormatUtils.setDatePattern("yyyy年MM月dd日 HH:mm");

        // One timer is created per activity. A second bind cancels the old one and starts it
        // again, and onDestroy cancels it. The duration is clamped to zero, so a start time
        // already past goes straight to onFinish and shows all zeros.
        if (countDownTimer == null) {
            countDownTimer = new CountDownTimer(Math.max(0, time - System.currentTimeMillis()), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits the remaining time into days, hours, minutes and seconds. Example:
                    // 90061000 ms gives totalSecond 90061 and hour 25. Then minute is (90061 -
                    // 90000) / 60 = 1 and second is 61 % 60 = 1. Day is 25 / 24 = 1, and hour
                    // becomes 25 % 24 = 1.
                    int totalSecond = (int) (millisUntilFinished / 1000);
                    int hour = totalSecond / 3600;
                    int minute = (totalSecond - 3600 * hour) / 60;
                    int second = (totalSecond - 3600 * hour) % 60;
                    int day = hour / 24;
                    hour = hour % 24;
                    tvLeftTime.setText(Html.fromHtml(String.format(getString(R.string.left_time), day, hour, minute, second)));
                }

                @Override
                public void onFinish() {
                    tvLeftTime.setText(Html.fromHtml(String.format(getString(R.string.left_time), 0, 0, 0, 0)));
                }
            };
        } else {
            countDownTimer.cancel();
        }

        countDownTimer.start();
    }

    /**
     * getSharePageAndScene returns an array. Index 0 is the scene, index 1 is the page, and index
     * 2 is kept for share as the mini-program link. Scene and page go as a JSON body to the
     * QR-code endpoint. Only a 200 response stores the QR URL and queues shareImageTask, so until
     * then shareView stays null and share does nothing.
     */
    private void loadQrCode() {
        shareParams = APPUtils.getSharePageAndScene("liveid", preview.getId() + "", App.myAccount.data.user_id);
        Map map = new HashMap<>();
        map.put("scene", shareParams[0]);
        map.put("page", shareParams[1]);

        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().getQrCode(body).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> response, int errorCode) {
                if (errorCode == 200) {
                    qrCodeUrl = response.data;
                    AppExecutors.getExecutor().execute(shareImageTask);
                }
            }
        });
    }

    /**
     * Builds the share card off-screen. It inflates the layout without attaching it, measures it
     * at the screen width with unbounded height, and lays it out at that size. It then fills in
     * the text and loads the cover and QR bitmaps synchronously on the executor thread. The image
     * views are set on the UI thread, and shareImageBusy is cleared there, so share waits until
     * the images are in place.
     */
    private Runnable shareImageTask = new Runnable() {
        @Override
        public void run() {
            shareImageBusy = true;
            shareView = LayoutInflater.from(LivePreviewActivity.this).inflate(R.layout.share_live_room, (ViewGroup) findViewById(android.R.id.content), false);
            int childWidthSpec = View.MeasureSpec.makeMeasureSpec(APPUtils.getWidth(LivePreviewActivity.this), View.MeasureSpec.EXACTLY);
            int childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            shareView.measure(childWidthSpec, childHeightSpec);
            int width = shareView.getMeasuredWidth();
            int height = shareView.getMeasuredHeight();
            shareView.layout(0, 0, width, height);
            TextView tvTopic = shareView.findViewById(R.id.tv_topic);
            TextView tvSpeaker = shareView.findViewById(R.id.tv_desc);
            final ImageView miniQrView = shareView.findViewById(R.id.iv_xcx);
            TextView tvTime = shareView.findViewById(R.id.tv_left_time);
            tvTime.setText(TransitionTime.formatLivePreTime(preview.getStart_time()));
            tvTopic.setText(preview.getTheme());
            tvSpeaker.setText(App.myAccount.data.nick + " 极力推荐");

            final ImageView coverView = shareView.findViewById(R.id.iv_img);
            final Bitmap coverBitmap = ImageUtil.loadOnlySync(LivePreviewActivity.this, preview.getCover());
            final Bitmap qrBitmap = ImageUtil.loadOnlySync(LivePreviewActivity.this, qrCodeUrl);

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (coverBitmap == null || qrBitmap == null) {
                        // retry loading when the background load came back empty
                        coverView.setImageBitmap(ImageUtil.loadOnlySync(LivePreviewActivity.this, preview.getCover()));
                        miniQrView.setImageBitmap(ImageUtil.loadOnlySync(LivePreviewActivity.this, qrCodeUrl));
                        shareImageBusy = false;
                        return;
                    }
                    coverView.setImageBitmap(coverBitmap);
                    miniQrView.setImageBitmap(qrBitmap);
                    shareImageBusy = false;
                }
            });
        }
    };

    /**
     * Three guards return early: a share already running, the share card still being built, or no
     * card yet because the QR code has not loaded. The card is drawn to a bitmap only once and
     * then cached in shareBitmap, so later shares reuse the first rendering.
     */
    private void share() {
        if (sharing) {
            return;
        }

        if (shareImageBusy) {
            return;
        }

        if (shareView == null) {
            return;
        }

        sharing = true;
        if (shareBitmap == null) {
            // Caps the bitmap width at 750 px and keeps the aspect ratio. Example: a 1080 x 1920
            // card gives a 750 x 1333 bitmap (750 * 1920 / 1080, integer division) and a canvas
            // scale of 750 / 1080, about 0.694. A card 720 px wide is drawn at scale 1.
            int measuredWidth = shareView.getMeasuredWidth();
            int measuredHeight = shareView.getMeasuredHeight();
            int targetWidth = Math.min(measuredWidth, 750);
            shareBitmap = Bitmap.createBitmap(targetWidth, targetWidth * measuredHeight / measuredWidth, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(shareBitmap);
            float ratio = measuredWidth == targetWidth ? 1.0f : (float) targetWidth / measuredWidth;
            canvas.scale(ratio, ratio);
            try {
                shareView.draw(canvas);
            } catch (Exception e) {
                // share whatever was drawn so far
            }
        }

        // The share payload carries the rendered card plus mini-program fields. These are a title
        // built from the current user's nick, the link from shareParams[2] and the cover URL. The
        // preview id is used as the caller type and as the dialog's room id.
        WebShareParam webShareParam = new WebShareParam();
        webShareParam.setBitmap(shareBitmap);
        webShareParam.setCallerType(preview.getId() + "");
        webShareParam.setTitleMiniProgram(App.myAccount.data.nick + "极力推荐这场直播");
        webShareParam.setLinkMiniProgram(shareParams[2]);
        webShareParam.setPicMiniProgram(preview.getCover());
        webShareParam.setTypeMiniProgram(true);
        ShareDialog dialog = ShareDialog.newInstance(this, webShareParam);
        dialog.setRoomId(preview.getId());
        dialog.setStyle(ShareDialog.Style.preview);
        dialog.setNotDim(false);
        dialog.showAllowingLoss(getSupportFragmentManager(), null);
        sharing = false;
    }

    /**
     * Cancelling the timer stops further ticks after the activity is gone. The subscribe event is
     * posted only if a subscription actually changed during this visit.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (subscribeChanged) {
            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_HANDLE_LIVE_SUBSCRIBE));
        }

        super.onDestroy();
    }

    /**
     * Every button is ignored while preview is null. Deleting takes two steps: the more dialog's
     * delete entry opens a centred confirmation, and only its right button calls deleteLive.
     */
    @OnClick({R.id.bn_more, R.id.bn_share, R.id.bn_play, R.id.tv_add_qun, R.id.iv_avatar, R.id.tv_name})
    public void onViewClicked(View v) {
        if (preview == null) {
            return;
        }

        switch (v.getId()) {
            case R.id.bn_more:
                PointDialog.newInstance().setDeleteListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MessageDialog.createDefault()
                                .setMessageGravity(Gravity.CENTER)
                                .setMessage("是否确定要删除这场预告直播？")
                                .setButtonTexts("", "删除")
                                .setRightClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteLive();
                                    }
                                }).show(getSupportFragmentManager(), null);
                    }
                }).showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case R.id.bn_play:
                play();
                break;
            case R.id.bn_share:
                share();
                break;
            case R.id.iv_avatar:
            case R.id.tv_name:
                // Both the avatar and the name open the anchor's shop by the preview's store id.
                UserShopActivity.start(this, false, preview.getStoreId());
                break;
            case R.id.tv_add_qun:
                AddQunDialog.newInstance(wxGroup).showAllowingLoss(getSupportFragmentManager(), null);
                break;
        }
    }

    /**
     * The owner enters the room directly once the start time has passed. Before that, a
     * confirmation dialog is shown first. A subscribed viewer is asked to confirm before subscribe
     * runs, and since subscribe toggles, this cancels the reminder. An unsubscribed viewer with
     * status 1 is asked whether to enter the room. Any other viewer subscribes straight away.
     */
    private void play() {
        if (isOwner) {
            if (preview.getStart_time() * 1000L - System.currentTimeMillis() <= 0) {
                LiveRoomActivity.startZero(this, liveId);
            } else {
                MessageDialog.createDefault()
                        .setMessageGravity(Gravity.CENTER)
                        .setMessage(getString(R.string.playinadvance))
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LiveRoomActivity.startZero(LivePreviewActivity.this, liveId);
                            }
                        }).show(getSupportFragmentManager(), null);
            }
        } else {
            if (preview.isIs_subscribe()) {
                MessageDialog.createDefault()
                        .setMessageGravity(Gravity.CENTER)
                        .setMessage(getString(R.string.live_preview_cancel))
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                subscribe();
                            }
                        }).show(getSupportFragmentManager(), null);
            } else if (preview.getStatus() == 1) {
                MessageDialog.createDefault()
                        .setMessageGravity(Gravity.CENTER)
                        .setMessage(getString(R.string.live_preview_begin))
                        .setRightClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LiveRoomActivity.start(LivePreviewActivity.this, liveId, true);
                            }
                        }).show(getSupportFragmentManager(), null);
            } else {
                subscribe();
            }
        }
    }

    /**
     * Sends 0 to cancel when currently subscribed and 1 to subscribe otherwise. On any positive
     * errorCode, the local flag is flipped to match, the toast and button label are updated, and
     * subscribeChanged is set so onDestroy notifies other screens. The response body is not read,
     * only errorCode.
     */
    private void subscribe() {
        getApi().subscribeLive(preview.getId(), preview.isIs_subscribe() ? 0 : 1).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> response, int errorCode) {
                if (errorCode > 0) {
                    subscribeChanged = true;
                    preview.setIs_subscribe(!preview.isIs_subscribe());
                    if (preview.isIs_subscribe()) {
                        ToastUtils.show(LivePreviewActivity.this, "订阅成功");
                    } else {
                        ToastUtils.show(LivePreviewActivity.this, "取消订阅成功");
                    }

                    tvLiveButton.setText(preview.isIs_subscribe() ? "取消提醒" : "开播提醒");
                }
            }
        }.acceptNullData(true));
    }

    /**
     * On success, shows a toast, posts event 4003 and closes the preview. Nothing happens when
     * errorCode is not positive.
     */
    private void deleteLive() {
        getApi().removeMyLive(liveId).enqueue(new Tcallback<BaseEntity<String>>(this) {
            @Override
            public void onCallback(BaseEntity<String> response, int errorCode) {
                if (errorCode > 0) {
                    ToastUtils.show(LivePreviewActivity.this, "预告删除成功");
                    EventBus.getDefault().post(MsgEvent.obtain(4003));
                    finish();
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Matched by name by the EventBus library and run on the main thread. It closes this screen
     * when the create-preview close event arrives.
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_CLOSE_CREATE_PREVIEW) {
            finish();
        }
    }

    /**
     * Created in initGoodsList and filled by loadGoodsList, which is called only after the adapter
     * exists.
     */
    private RecyclerAdapter<ShopManageInfo> goodsAdapter;

    /**
     * Each goods item shows its image, sales, name and sale price. The old price is shown only
     * when market_price is non-empty and is hidden otherwise. Tapping an item opens the goods
     * detail page. The empty-state text differs for the owner and for viewers.
     */
    private void initGoodsList() {
        goodsAdapter = new RecyclerAdapter<ShopManageInfo>(this, R.layout.item_preview_child) {

            @Override
            protected void bindItem(AdapterViewHolder holder, final ShopManageInfo item) {
                holder.loadImage(R.id.iv_picture, item.getDefault_image());
                holder.setText2(R.id.tv_sale_num, "销量：" + item.getSales());
                holder.setText2(R.id.tv_presale_text, item.getGoods_name());
                PriceView priceSale = (PriceView) holder.findView(R.id.tv_price_view);
                PriceView priceOld = (PriceView) holder.findView(R.id.tv_price_view_old);
                priceSale.setPrice(item.getPrice());
                if (!TextUtils.isEmpty(item.market_price)) {
                    priceOld.setPrice(item.market_price);
                } else {
                    priceOld.setVisibility(View.GONE);
                }

                holder.setItemClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShopDetailActivity.start(LivePreviewActivity.this, item.getGoods_id() + "");
                    }
                });
            }

            @Override
            protected void bindStateView(AdapterViewHolder holder) {
                super.bindStateView(holder);
                holder.setImageRes(R.id.iv_empty, R.drawable.m_dianpu_pic_kong);
                holder.setText2(R.id.tv_empty, isOwner ? "还没有商品，快去添加商品吧！" : "主播还未上架商品呢，更多好物尽在直播间，赶紧设置开播提醒吧！");
            }
        };
        RecyclerView.LayoutManager manager = new MyStaggeredGridLayoutManager(2, 1);
        recycle.setLayoutManager(manager);
        recycle.setHasFixedSize(true);
        recycle.setAdapter(goodsAdapter);
        // Gives items in span 0 a right offset and items in span 1 a left offset, 2.5dp each, so
        // the two columns are 5dp apart with no extra outer margin. Every item gets a 5dp bottom
        // gap.
        recycle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
                if (position != 0) {
                    outRect.left = ALDisplayMetricsManager.dip2px(App.mContext, 2.5f);
                }
                if (position != 1) {
                    outRect.right = ALDisplayMetricsManager.dip2px(App.mContext, 2.5f);
                }
                outRect.bottom = ALDisplayMetricsManager.dip2px(App.mContext, 5.0f);
            }
        });
        loadGoodsList();
    }

    /**
     * Fetches goods by the preview id. A null data payload becomes an empty list, so the adapter
     * still gets a load result and can show its empty state.
     */
    private void loadGoodsList() {

        getApi().getGoodsList(preview.getId()).enqueue(new Tcallback<BaseEntity<PageWrap<ShopManageInfo>>>() {
            @Override
            public void onCallback(BaseEntity<PageWrap<ShopManageInfo>> response, int errorCode) {
                if (errorCode > 0) {
                    List<ShopManageInfo> list = response.data == null ? new ArrayList<ShopManageInfo>() : response.data.getList();
                    goodsAdapter.onLoadSuccess(list, false);
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Sends a follow request for the anchor with 0 as the second argument. The follow button is
     * shown only when isFollow is false, so on a 200 response the flag is flipped to followed and
     * the button is hidden.
     */
    private void followAnchor2() {
        getApi().followAnchor(preview.getUserid() + "", 0).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> response, int errorCode) {
                if (errorCode == 200) {
                    preview.isFollow = !preview.isFollow;
                    ToastUtils.show(LivePreviewActivity.this, "关注成功！");
                    tv_follow.setVisibility(View.GONE);
                }
            }
        });
    }
}
