/*
 * Drives the overlay of one live-room page. It fills the anchor header, goods card, chat list and
 * controls from a LiveRoomInfo, then keeps them current from IM group messages, EventBus events
 * and network callbacks. The host LiveRoomActivity owns the pusher and the players; this fragment
 * reads and flips flags on it (canPushLive, mVideoPlay, retryPlayFailed) and calls startPush and
 * startPlay on it. The status field picks the mode: 2 or lower shows live controls, with an owner
 * at 1 or lower also getting the pre-start countdown, while above 2 turns the page into a replay
 * that queues record URLs into the VOD player. Joining the IM group triggers the history load,
 * which then adds the local enter-room line and the system notice.
 */
package com.shopping.shenzhen.module.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.talrera.common.share.core.ShareRespond;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.LiveApi;
import com.shopping.shenzhen.bean.ShopManageInfo;
import com.shopping.shenzhen.bean.WebShareParam;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.chat.CustomMessage;
import com.shopping.shenzhen.bean.live.LiveNoticeInfo;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.bean.shop.ShopDetailInfo;
import com.shopping.shenzhen.module.adapter.ChatViewHolder;
import com.shopping.shenzhen.module.adapter.LinearDivider;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.CompatFragment;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.dialog.ShareDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.uikit.chat.ChatHelper;
import com.shopping.shenzhen.uikit.im.ImManager;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ExecutorUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.JsonUtil;
import com.shopping.shenzhen.utils.LogUtil;
import com.shopping.shenzhen.utils.SensitiveWordsUtils;
import com.shopping.shenzhen.utils.StatusBarUtil;
import com.shopping.shenzhen.utils.ToastUtil;
import com.shopping.shenzhen.view.CenterImageSpan;
import com.shopping.shenzhen.view.FlowLikeView;
import com.shopping.shenzhen.view.KeyboardHelper;
import com.shopping.shenzhen.view.PriceView;
import com.tencent.imsdk.TIMGroupSystemElem;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Implements the IM listener to receive this room's group traffic and send confirmations, and the
 * keyboard listener to lift the chat input bar above the soft keyboard.
 */
public class LiveRoomSubFragment extends CompatFragment implements ImManager.ImMessageListener, KeyboardHelper.KeyboardListener {

    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.et_chat)
    EditText etChat;
    @BindView(R.id.like_view)
    FlowLikeView likeView;
    @BindView(R.id.cv_head)
    CircleImageView cvHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id)
    TextView tvId;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.riv_img)
    RoundedImageView rivImg;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.price_view)
    PriceView priceView;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_dianzan)
    TextView tvDianzan;
    @BindView(R.id.tv_net_tips)
    TextView tvNetTips;
    @BindView(R.id.tv_shop_count)
    TextView tvShopCount;
    @BindView(R.id.cl_recommend_goods)
    ConstraintLayout clRecommendGoods;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cl_people)
    ConstraintLayout clPeople;
    @BindView(R.id.v_head)
    View vHead;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.tv_mirror)
    TextView tvMirror;
    @BindView(R.id.cl_chat)
    ConstraintLayout clChat;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.iv_buy)
    ImageView ivBuy;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.ll_head_info)
    LinearLayout llHeadInfo;
    @BindView(R.id.v_bottom)
    View vBottom;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.v_pre)
    View vPre;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.bn_play)
    TextView bnPlay;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.seekBar)
    SeekBar mSeekBar;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_private_chat)
    TextView tvPrivateChat;

    /**
     * Host activity, cast in onViewCreated; the pusher, players and their flags live on it, so
     * every path that touches activity must run after that cast.
     */
    private LiveRoomActivity activity;
    private KeyboardHelper keyboardHelper;
    /**
     * Room record assigned by newInstance rather than carried in the argument Bundle; watch,
     * praise, fans and isFollow are changed in place as messages and responses arrive.
     */
    public LiveRoomInfo data;
    /**
     * True when the signed-in user is the room's anchor; it chooses between the anchor and viewer
     * layouts and count displays throughout.
     */
    private boolean isOwner;
    /**
     * Feeds rvChat; local lines (enter-room, system notice) and confirmed or received group
     * messages are all appended here.
     */
    private ChatAdapter chatAdapter;
    /**
     * Trimmed chat text kept in step by afterTextChanged; sendChatMessage reads this value rather
     * than the EditText.
     */
    private String inputText;
    /**
     * Header paddings; rightPadding is s10 when the follow button is hidden and s6 when it shows,
     * and is rewritten each time that state changes.
     */
    private int leftPadding;
    private int rightPadding;
    /**
     * Push address built by loadPushUrl from AppConfig.PUSH plus the server part; the start button
     * refuses to count down while it is empty.
     */
    private String pushUrl;
    /**
     * QR code image URL returned by getShareQrCode, drawn into the share card by
     * shareImageRunnable.
     */
    private String shareImageUrl;
    /**
     * Pre-start countdown; kept so clearLiveData can cancel it if the page goes away mid-count.
     */
    private StartCountdown startCountdown;

    /**
     * Likes in the current tap burst: taps within 1000 ms of the previous one add to it, a longer
     * gap restarts it at 1, and the handler zeroes it when the burst is flushed.
     */
    private int clickCount;

    /**
     * 连续点赞的最后一次时间
     */
    private long lastClickTime;

    /**
     * 点赞清零任务
     */
    private TimerTask clickResetTask;


    /**
     * Timer that runs clickResetTask; a fresh one is created on each tap and the handler cancels
     * it once the burst is flushed.
     */
    private Timer likeTimer;

    /**
     * Guards share() against re-entry while a bitmap is being built.
     */
    private boolean isSharing;
    /**
     * Three strings from APPUtils.getSharePageAndScene: index 0 is sent as scene and index 1 as
     * page for the QR request, index 2 becomes the mini-program link in share().
     */
    private String[] sharePageInfo;

    /**
     * 分享图
     */
    private Bitmap shareBitmap;

    /**
     * Off-screen share card; null until shareImageRunnable has filled it, and share() does nothing
     * until then.
     */
    private View shareView;

    /**
     * Main-thread handler: what 1 flushes a like burst, and the same handler also carries the
     * auto-scroll, seek release, loading dismissal and goods-card collapse posts so clearLiveData
     * can drop them all in one call.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // arg1 holds the burst size captured when the timer fired, so later taps can't change
            // the number reported.
            if (msg.what == 1) {
                likeTimer.cancel();
                // Zeroed here so the next tap starts a new burst from scratch.
                clickCount = 0;

                // The burst goes to the group so other clients add it and animate hearts, and to
                // the server, whose reply replaces the local total.
                sendPraiseMessage(msg.arg1);
                requestPraise(msg.arg1);
            }
        }
    };

    /**
     * True while the initial auto-scroll is running; new chat lines are still added but not
     * scrolled to until autoScrollRunnable clears it.
     */
    private boolean scrollLocked;

    /**
     * Set while the seek thumb is being dragged and for 500 ms after release, so player progress
     * events don't move the thumb meanwhile.
     */
    private boolean isSeeking;
    /**
     * 网络是否正常
     */
    private boolean networkOk = true;

    /**
     * Replay segment URLs, consumed one at a time by playNext and refilled from record_url when it
     * runs dry.
     */
    private Queue<String> playQueue = new LinkedList<>();

    /**
     * Scrolls the chat down by one list height per second until it cannot scroll further, then
     * unlocks the normal jump-to-latest behaviour.
     */
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            rvChat.scrollBy(0, rvChat.getHeight());
            // canScrollVertically(1) is false at the bottom, which ends the loop instead of
            // reposting.
            if (rvChat.canScrollVertically(1)) {
                handler.postDelayed(this, 1000);
            } else {
                scrollLocked = false;
            }
        }
    };
    /**
     * 分享拼图的子线程
     */
    private Runnable shareImageRunnable = new Runnable() {
        @Override
        public void run() {
            // Inflated against the content view only for layout params; attachToRoot is false, so
            // the card stays detached and is drawn manually in share().
            final View view = getLayoutInflater().inflate(R.layout.share_live_room, (ViewGroup) getActivity().findViewById(android.R.id.content), false);
            // Width is forced to the screen width and height left free, so the measured height is
            // whatever the card's content needs; on a 1080 px wide screen the card is 1080 px
            // wide.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(APPUtils.getWidth(getContext()), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            view.measure(widthSpec, heightSpec);
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            // layout must follow measure so the card has bounds before draw() is called on it in
            // share().
            view.layout(0, 0, width, height);

            TextView tvTopic = view.findViewById(R.id.tv_topic);
            TextView tvTopicName = view.findViewById(R.id.tv_name);
            TextView tvName = view.findViewById(R.id.tv_desc);
            ImageView ivXcx = view.findViewById(R.id.iv_xcx);


            // Theme and anchor nick come from the room, the description line from the signed-in
            // account.
            tvTopic.setText(data.theme);
            tvTopicName.setText(data.nick);
            tvName.setText(App.myAccount.data.nick + "");
            ImageView ivImg = (ImageView) view.findViewById(R.id.iv_img);
            CircleImageView cvHead = view.findViewById(R.id.cv_avatar);
            // All three images are fetched synchronously, so this body has to run on the executor
            // rather than the main thread.
            final Bitmap coverImg = ImageUtil.loadOnlySync(getContext(), data.cover);
            final Bitmap avatar = ImageUtil.loadOnlySync(getContext(), data.avatar);
            final Bitmap xcxQrCode = ImageUtil.loadOnlySync(getContext(), shareImageUrl);
            // Bitmaps are set on the views back on the UI thread, after every load has finished.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    cvHead.setImageBitmap(avatar);
                    ivImg.setImageBitmap(coverImg);
                    ivXcx.setImageBitmap(xcxQrCode);
                    // Published only once filled, so a share never draws a half-built card.
                    shareView = view;
                }
            });

        }
    };

    /**
     * The room is stored straight on the field; the argument Bundle is left empty.
     */
    public static LiveRoomSubFragment newInstance(LiveRoomInfo data) {
        Bundle args = new Bundle();
        LiveRoomSubFragment fragment = new LiveRoomSubFragment();
        fragment.setArguments(args);
        fragment.data = data;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with unregister in onDestroy; this delivers MsgEvent and ShareRespond to the two
        // onEventMainThread methods.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must precede initData, which reaches the activity for the IM manager, the player and the
        // goods-card flag.
        activity = (LiveRoomActivity) getActivity();
        // Keyboard show and hide events arrive in onKeyboard, which moves the chat bar.
        keyboardHelper = new KeyboardHelper(getActivity());
        keyboardHelper.setKeyboardListener(this);

        initData();

    }

    /**
     * Sets up the whole page from data in one pass: mode-specific views, chat list and
     * auto-scroll, IM listener and group join, deferred share card, and finally the header through
     * refreshInfo.
     */
    public void initData() {
        MyContext.init(getContext());
        lastClickTime = SystemClock.elapsedRealtime();
        // Compares the room's owner id with the signed-in user id.
        isOwner = TextUtils.equals(data.userid, App.myAccount.data.user_id);
        // Chat starts locked; autoScrollRunnable releases it once the list reaches the bottom.
        scrollLocked = true;


        // Cleared first so running initData again does not queue duplicate record URLs.
        playQueue.clear();

        // Default header paddings, later adjusted by refreshInfo and refreshFollowState.
        leftPadding = getResources().getDimensionPixelSize(R.dimen.s5);
        rightPadding = getResources().getDimensionPixelSize(R.dimen.s6);


        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivBuy.getLayoutParams();
        // Status 2 or lower is handled as live or pre-live, higher values as a replay.
        if (data.status <= 2) {
            // The net-tips banner is sized to the status bar so it covers exactly that strip in
            // showNetBusyTips.
            tvNetTips.getLayoutParams().height = StatusBarUtil.getStatusBarHeight();
            params.bottomMargin = 0;
            if (isOwner) {
                // Status 1 or lower means the anchor hasn't gone live: buy and chat keep their
                // space but are invisible, share and the goods card are removed, and the start
                // button is shown; StartCountdown reverses this.
                if (data.status <= 1) {
                    invisibleViews(ivBuy, tvChat);
                    hideViews(tvShare, clRecommendGoods);
                    showViews(vPre, tvPre);
                }

                // The anchor sees camera switch and mirror instead of private chat, follow and
                // like.
                hideViews(new View[]{tvPrivateChat, tvFollow, tvDianzan});
                showViews(tvMirror, tvSwitch);
                tvChat.setText("点击发送消息");
                ((ConstraintLayout.LayoutParams) tvChat.getLayoutParams()).leftMargin = getResources().getDimensionPixelOffset(R.dimen.s20);
                int paddingLeft = getResources().getDimensionPixelOffset(R.dimen.s8);
                int paddingRight = getResources().getDimensionPixelOffset(R.dimen.s12);
                tvShare.setPadding(paddingLeft, 0, paddingRight, 0);

                // The input hint mirrors the text just set on tvChat.
                etChat.setHint(tvChat.getText());
            }
        } else {
            // Replay layout: the buy button gets a bottom margin and the seek controls replace the
            // chat entry.
            params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.s5);
            // The queue must be filled before the performClick below, which plays from it.
            loadRecordUrls();

            invisibleViews(tvChat);
            showViews(bnPlay, mSeekBar, tvCurrentTime, tvTotalTime);
            if (isOwner) {
                clPeople.setPadding(leftPadding, 0, rightPadding, 0);
                hideViews(tvPrivateChat, tvDianzan);
            }

            setupVodPlayer();
            // Routes through onViewClicked's play branch, which calls playNext when nothing is
            // playing yet.
            bnPlay.performClick();
        }

        // The adapter picks each row's layout by message type in getItemLayout.
        chatAdapter = new ChatAdapter(getContext(), R.layout.live_chat_msg);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvChat.setLayoutManager(layoutManager);
        int px = getResources().getDimensionPixelSize(R.dimen.s6);
        // Adds an s6 gap at both spacing positions of the divider.
        rvChat.addItemDecoration(new LinearDivider(0, px, px));
        rvChat.setAdapter(chatAdapter);
        // Waits for the first layout so rvChat has a real height before autoScrollRunnable scrolls
        // by it.
        rvChat.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed right away so the auto-scroll is started only once.
                rvChat.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                handler.postDelayed(autoScrollRunnable, 1000);
            }
        });

        // The listener must be set before joining so the onGroupJoin callback is received.
        ImManager.getInstance(activity).setMessageListener(this);
        // Success arrives in onGroupJoin, which loads history and broadcasts room counts.
        ImManager.getInstance(activity).joinGroup(data.group_im);


        // The share QR request is started 100 ms after the rest of setup.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadShareInfo();
            }
        }, 100);


        // Runs last, after the mode branch, so its visibility choices are the final ones.
        refreshInfo();
    }

    /**
     * Splits record_url on commas; "a,b" queues two URLs, a URL without a comma is queued whole,
     * and an empty value queues nothing.
     */
    private void loadRecordUrls() {
        if (!TextUtils.isEmpty(data.record_url)) {
            if (data.record_url.contains(",")) {
                playQueue.addAll(Arrays.asList(data.record_url.split(",")));
            } else {
                playQueue.add(data.record_url);
            }
        }
    }

    /**
     * Fetches up to 100 past messages from offset 0 and replaces the list with them, then adds the
     * local enter-room line and the system notice whatever the response code.
     */
    private void loadHistory() {
        getApi().getChatHistory(data.id, 100, 0).enqueue(new Tcallback<BaseEntity<List<CustomMessage>>>(){
            @Override
            public void onCallback(BaseEntity<List<CustomMessage>> t, int rcode) {
                // Only a 200 response replaces the list; otherwise existing lines stay and the two
                // local lines are still appended.
                if (rcode == 200) {
                    if (t.data != null && !t.data.isEmpty()) {
                        for (CustomMessage message : t.data) {
                            // History items carry the sender only in sender; the adapter compares
                            // userId against the anchor for the badge.
                            message.userId = message.sender;
                        }
                    }
                    // setNewData replaces the list, so the enter-room line and notice are added
                    // after it to survive the replacement.
                    chatAdapter.setNewData(t.data);
                }

                sendEnterRoomMessage();
                // Inserted at index 0, so the notice heads the list above the history.
                addSystemNotice();
            }
        });
    }

    /**
     * Redraws the header, counts, follow button and goods card from data; also called after a
     * reconnect in onEventMainThread.
     */
    private void refreshInfo() {
        tvName.setText(data.nick);
        ImageUtil.loadImg(this, cvHead, data.avatar);
        if (isOwner) {
            // The anchor sees watch and praise together in tvView; viewers see watch there and
            // praise on the like button.
            tvView.setText(App.mContext.getString(R.string.live_view_praise_num, APPUtils.getWNum(data.watch), APPUtils.getWNum(data.praise)));
        } else {
            tvView.setText(App.mContext.getString(R.string.live_view_num, APPUtils.getWNum(data.watch)));
            tvDianzan.setText(APPUtils.getWNum(data.praise));
        }
        tvId.setText("" + data.id);
        // The goods badge shows for viewers, or for the anchor once status reaches 2, and only
        // when at least one item exists.
        if ((!isOwner || data.status >= 2) && data.goods_count > 0) {
            showViews(tvShopCount);
            tvShopCount.setText("" + data.goods_count);
        } else {
            hideViews(tvShopCount);

        }
        // Follow is hidden for the anchor or when already following, and the header's right
        // padding switches with it.
        if (isOwner || data.isFollow) {
            hideViews(tvFollow);
            rightPadding = getResources().getDimensionPixelSize(R.dimen.s10);
            clPeople.setPadding(leftPadding, 0, rightPadding, 0);
        } else {
            rightPadding = getResources().getDimensionPixelSize(R.dimen.s6);
            clPeople.setPadding(leftPadding, 0, rightPadding, 0);
            showViews(tvFollow);
        }
        // A good_id that is empty or "0" means no recommended item.
        if (!TextUtils.isEmpty(data.good_id) && !TextUtils.equals(data.good_id, "0")) {
            ImageUtil.loadImg(this, rivImg, data.default_image);
            tvGoodName.setText(data.goods_name);
            priceView.setPrice(data.price);
            // Called while activity.showRecommendGoods is still unset, so this first expand passes
            // the guard in showRecommendGoods.
            showRecommendGoods(true);
            // Set after the call, so later requests to expand are turned into hides by the guard.
            activity.showRecommendGoods = true;
        } else {
            hideViews(clRecommendGoods);
        }

        // The anchor fetches the push address only before going live, at status 0 or lower.
        if (data.status <= 0 && isOwner) {
            loadPushUrl();
        }

    }

    /**
     * Posts a JSON body with scene and page for a QR code; on success the card is built on the
     * executor from the returned image URL.
     */
    private void loadShareInfo() {
        // 分享卡片
        sharePageInfo = APPUtils.getSharePageAndScene("liveid", "" + data.id, App.myAccount.data.user_id);
        Map<String, String> params = new HashMap<>();
        // sharePageInfo is assigned before the request, so share() can rely on index 2 once
        // shareView exists.
        params.put("scene", sharePageInfo[0]);
        params.put("page", sharePageInfo[1]);
        String content = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), content);
        getApi().getShareQrCode(body).enqueue(new Tcallback<BaseEntity<String>>(){
            @Override
            public void onCallback(BaseEntity<String> t, int rcode) {
                if (rcode == 200) {
                    shareImageUrl = t.data;
                    // shareImageRunnable loads images synchronously, so it is handed to the
                    // executor.
                    ExecutorUtils.getExecutor().execute(shareImageRunnable);
                }
            }
        });
    }

    /**
     * Only a 200 response fills pushUrl; on failure it stays empty and the start button asks
     * again.
     */
    private void loadPushUrl() {
        getApi().getPushUrl(data.id).enqueue(new Tcallback<BaseEntity<String>>(){
            @Override
            public void onCallback(BaseEntity<String> t, int rcode) {
                if (rcode == 200) {
                    pushUrl = AppConfig.PUSH + t.data;
                }
            }
        });
    }

    /**
     * Wires the seek bar and the VOD listener; resetPlayer detaches both, so playNext calls this
     * again before each segment.
     */
    private void setupVodPlayer() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in milliseconds; 3725000 ms gives time 3725 s, hour 1, minute 2 and
                // second 5.
                int time = progress / 1000;
                int hour = time / 3600;
                int minute = (time / 60) % 60;
                int second = time % 60;
                tvCurrentTime.setText(String.format("", hour, minute, second));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (activity.mVodPlayer != null) {
                    // The bar counts milliseconds while seek takes seconds; progress 90500 seeks
                    // to 90.5.
                    activity.mVodPlayer.seek(seekBar.getProgress() / 1000f);
                }
                // isSeeking clears 500 ms after release so progress events sent before the seek
                // took effect don't drag the thumb back.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isSeeking = false;
                    }
                }, 500);
            }
        });
        // Event 2005 updates the bar and times unless a drag is in progress; codes -2301, 2006 and
        // -2303 reset the player and move on to the next queued URL.
        activity.mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle bundle) {
                LogUtil.log("" + bundle.getString(""));
                if (event == 2005 && !isSeeking) {
                    int progress = bundle.getInt("EVT_PLAY_PROGRESS_MS");
                    int duration = bundle.getInt("EVT_PLAY_DURATION_MS");
                    int playable = bundle.getInt("EVT_PLAYABLE_DURATION_MS");
                    // Progress, secondary (playable) progress and max all use the same millisecond
                    // values from the event bundle.
                    mSeekBar.setProgress(progress);
                    mSeekBar.setSecondaryProgress(playable);
                    mSeekBar.setMax(duration);


                    int time = progress / 1000;
                    int allTime = duration / 1000;
                    int hour = time / 3600;
                    int minute = (time / 60) % 60;
                    int second = time % 60;
                    tvCurrentTime.setText(String.format("", hour, minute, second));
                    tvTotalTime.setText(String.format("", allTime / 3600, (allTime / 60) % 60, allTime % 60));
                } else if (event == -2301 || event == 2006 || event == -2303) {
                    // resetPlayer clears the play flags and listeners; playNext then reattaches
                    // them and starts the next URL, or refills the queue when it is empty.
                    resetPlayer();
                    playNext();
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle bundle) {


            }
        });
    }

    /**
     * Renders shareView into a bitmap once and reuses it for later shares, then opens the share
     * dialog with the bitmap and mini-program fields.
     */
    private void share() {
        if (isSharing) {
            return;
        }
        // Returns until shareImageRunnable has published the card, so a tap before the QR code
        // arrives does nothing.
        if (shareView == null) {
            return;
        }
        isSharing = true;
        // The bitmap is built only on the first share; clearLiveData recycles it.
        if (shareBitmap == null) {
            int viewWidth = shareView.getMeasuredWidth();
            int viewHeight = shareView.getMeasuredHeight();
            // Width is capped at 750 px with height scaled to keep the aspect; a 1080×1920 card
            // gives 750 and 750*1920/1080 = 1333.
            int scaledWidth = Math.min(viewWidth, 750);
            int scaledHeight = scaledWidth * viewHeight / viewWidth;
            shareBitmap = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_4444);
            // 缩放可以防止分享内容过大的问题
            Canvas canvas = new Canvas(shareBitmap);
            // The canvas is scaled by the same ratio, 750/1080 ≈ 0.694 in that case, so the
            // full-size view fits the smaller bitmap.
            float scale = scaledWidth == viewWidth ? 1 : (float) scaledWidth / viewWidth;
            canvas.scale(scale, scale);
            try {
                // Any failure while drawing is swallowed, leaving the bitmap with whatever was
                // drawn.
                shareView.draw(canvas);
            } catch (Exception e) {

            }

        }

        WebShareParam param = new WebShareParam();
        param.setBitmap(shareBitmap);
        // The room id is set as caller type only for viewers.
        if (!isOwner) {
            param.setCallerType("" + data.id);
        }
        param.setTitleMiniProgram(App.myAccount.data.nick + "极力推荐这场直播");
        // Index 2 of sharePageInfo becomes the mini-program link.
        param.setLinkMiniProgram(sharePageInfo[2]);
        param.setPicMiniProgram(data.cover);
        param.setTypeMiniProgram(true);
        ShareDialog dialog = ShareDialog.newInstance(activity, param);
        dialog.setNotDim(true);
        dialog.showAllowingLoss(getChildFragmentManager(), null);
        isSharing = false;
    }

    /**
     * Handles group messages for this room: chat types are appended, roomInfo and praise update
     * counts, and push restarts a failed player.
     */
    @Override
    public void onGroupMessage(CustomMessage message) {
        // Messages tagged with another live id are ignored, since the listener is shared through
        // ImManager.
        if (message.liveId != data.id) {
            return;
        }
        boolean refresh = false;
        switch (message.type) {
            case "text":
            case "follow":
            case "share":
            case "buy":
            case "system":
                refresh = true;
                break;
            case "roomInfo":
                // roomInfo counts go through updateCounts, so they can only raise the local
                // values.
                updateCounts(message.message.watch, message.message.praiseNum);
                break;
            case "praise":

                // The burst size is added to the local total, and the display used depends on the
                // role.
                data.praise = data.praise + message.message.num;
                if (isOwner) {
                    tvView.setText(App.mContext.getString(R.string.live_view_praise_num, APPUtils.getWNum(data.watch), APPUtils.getWNum(data.praise)));
                } else {
                    tvDianzan.setText(APPUtils.getWNum(data.praise));
                }
                // At most 20 hearts are animated per message; a burst of 35 shows 20.
                int count = message.message.num > 20 ? 20 : message.message.num;
                for (int i = 0; i < count; i++) {
                    likeView.addLike();
                }
                break;
            case "push":
                // A push message restarts the live player only when the earlier attempt had
                // failed, then clears that flag.
                if (activity.retryPlayFailed) {
                    activity.mLivePlayer.stopPlay(true);
                    activity.startPlay();
                    activity.retryPlayFailed = false;
                }
                break;
        }
        // Appended lines scroll into view only after the initial auto-scroll has unlocked.
        if (refresh) {
            chatAdapter.add(message);
            chatAdapter.notifyDataSetChanged();
            if (!scrollLocked) {
                rvChat.smoothScrollToPosition(chatAdapter.getDataSize() - 1);
            }
        }
    }


    @Override
    public void onGroupSystemMessage(TIMGroupSystemElem message) {
        // Only notices for this room's IM group are considered.
        if (!TextUtils.equals(message.getGroupId(), data.group_im)) {
            return;
        }
        // The notice payload is JSON in the user data bytes; a parse failure yields null and the
        // notice is dropped.
        String json = new String(message.getUserData());
        LiveNoticeInfo info = JsonUtil.fromJson(json, LiveNoticeInfo.class);
        if (info == null) return;
        // liveId arrives as a string, so it is compared with the numeric id turned into text.
        if (!TextUtils.equals(info.liveId, data.id + "")) {
            return;
        }
        // On liveEnd only viewers react: the message is stored on data, the activity switches to
        // Video, and the end dialog opens.
        if (TextUtils.equals(info.type, "liveEnd")) {
            if (!isOwner) {
                data.msg = info.msg;
                activity.liveType = LiveRoomActivity.LiveType.Video;
                LiveOverDialog dialog = LiveOverDialog.newInstance(data);
                dialog.showAllowingLoss(getChildFragmentManager(), null);
            }
        } else if (data.notice) {
            if (TextUtils.equals(info.type, "enterRoom")) {
                // Counts from enterRoom notices apply only when data.notice is set, the same case
                // in which sendRoomInfoMessage sends nothing; watch is parsed from a string and a
                // non-numeric value throws NumberFormatException.
                updateCounts(Integer.parseInt(info.watch), info.praise);
            }
        }
    }

    /**
     * Counts only move up: a local watch of 120 with an incoming 100 stays 120, so stale messages
     * can't lower the display.
     */
    private void updateCounts(int watch, int praiseNum) {
        if (watch > data.watch) {
            data.watch = watch;
        }
        if (praiseNum > data.praise) {
            data.praise = praiseNum;
        }
        if (isOwner) {
            tvView.setText(App.mContext.getString(R.string.live_view_praise_num, APPUtils.getWNum(data.watch), APPUtils.getWNum(data.praise)));
        } else {
            tvView.setText(App.mContext.getString(R.string.live_view_num, APPUtils.getWNum(data.watch)));
            tvDianzan.setText(APPUtils.getWNum(data.praise));
        }
    }

    @Override
    public void onC2CMessage(CustomMessage message) {

    }

    @Override
    public void onGroupMemberEnter(String groupId, ArrayList<TIMUserProfile> memberProfiles) {
        // Acts only for this room's group while MyContext.liveId matches this room.
        if (TextUtils.equals(groupId, data.group_im) && MyContext.liveId == data.id) {
            if (!memberProfiles.isEmpty()) {
                for (TIMUserProfile profile : memberProfiles) {
                    CustomMessage message = new CustomMessage();
                    // Identifiers starting with "imei" and the signed-in user are skipped; the
                    // user's own line comes from sendEnterRoomMessage.
                    if (!TextUtils.isEmpty(profile.getIdentifier()) && profile.getIdentifier().startsWith("imei")) {
                        continue;
                    }
                    if (TextUtils.equals(profile.getIdentifier(), App.myAccount.data.user_id)) {
                        continue;
                    }
                    message.userId = profile.getIdentifier();
                    message.nick = profile.getNickName();
                    message.type = "enterRoom";
                    message.liveId = data.id;
                    chatAdapter.add(message);
                }
                chatAdapter.notifyDataSetChanged();
                if (!scrollLocked) {
                    rvChat.smoothScrollToPosition(chatAdapter.getDataSize() - 1);
                }
            }
        }
    }

    @Override
    public void onGroupMemberExit(String groupId, ArrayList<TIMUserProfile> memberProfiles) {

    }

    @Override
    public void onGroupJoin(String groupId, boolean success) {
        // Only a successful join to this room's group loads history and broadcasts counts.
        if (TextUtils.equals(groupId, data.group_im) && MyContext.liveId == data.id) {
            if (success) {
                loadHistory();
                // Sent alongside the history request, so the counts don't wait on that response.
                sendRoomInfoMessage();
            }
        }
    }

    /**
     * Adds the user's own enter line locally; nothing is sent to the group.
     */
    private void sendEnterRoomMessage() {
        CustomMessage customMessage = new CustomMessage();
        customMessage.nick = App.myAccount.data.nick;
        customMessage.liveId = data.id;
        customMessage.type = "enterRoom";
        customMessage.userId = App.myAccount.data.user_id;
        // Called after loadHistory's setNewData, so the line lands after the history.
        chatAdapter.add(customMessage);
        chatAdapter.notifyDataSetChanged();
        if (!scrollLocked) {
            rvChat.smoothScrollToPosition(chatAdapter.getDataSize() - 1);
        }
    }

    @Override
    public void sendMessageSuccess(CustomMessage message) {
        // Confirmation for the user's own sends; only this room's messages of the five chat types
        // are shown, so praise, roomInfo and push sends leave the list alone.
        if (message.liveId != data.id) {
            return;
        }
        boolean refresh = false;
        switch (message.type) {
            case "text":
            case "follow":
            case "share":
            case "buy":
            case "system":
                refresh = true;
                break;
        }
        if (refresh) {
            chatAdapter.add(message);
            chatAdapter.notifyDataSetChanged();
            if (!scrollLocked) {
                rvChat.smoothScrollToPosition(chatAdapter.getDataSize() - 1);
            }
            // The input clears only once a chat-type message is confirmed, so text survives a
            // failed send.
            clearChatInput();
        }
    }

    @OnClick({R.id.v_middle, R.id.v_pre, R.id.tv_chat, R.id.tv_share, R.id.iv_shop, R.id.cl_recommend_goods, R.id.tv_follow, R.id.tv_send, R.id.tv_switch, R.id.tv_mirror, R.id.tv_dianzan, R.id.bn_play, R.id.iv_buy, R.id.tv_private_chat, R.id.cl_people})
    public void onViewClicked(View view) {
        // The like button skips the fast-click guard so rapid taps all count toward a burst.
        if (view.getId() != R.id.tv_dianzan && APPUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_buy:
                LiveRoomBuyDialog buyDialog = LiveRoomBuyDialog.newInstance(data);
                buyDialog.showAllowingLoss(getChildFragmentManager(), null);
                break;
            case R.id.v_pre:
                // Starting requires the activity's push permission flag and a push address; a
                // missing address triggers a new fetch instead.
                if (!activity.canPushLive) {
                    return;
                }
                if (TextUtils.isEmpty(pushUrl)) {
                    ToastUtil.show(activity, "开播失败，正在为您尝试重新连接，请稍后再开播");
                    loadPushUrl();
                    return;
                }
                startCountdown();
                break;
            case R.id.cl_recommend_goods:
                // Fetches the item, broadcasts a buy line with its id and name, then opens the
                // spec dialog.
                getApi().getGoodsDetail(data.good_id).enqueue(new Tcallback<BaseEntity<ShopDetailInfo>>(){
                    @Override
                    public void onCallback(BaseEntity<ShopDetailInfo> t, int rcode) {
                        if (rcode == 200) {
                            if (t.data != null) {
                                sendBuyMessage(t.data.goods.goods_id + "", t.data.goods.goods_name);
                                LiveRoomSpecificDialog.newInstance(LiveRoomSpecificDialog.ViewType.Live, t.data).showAllowingLoss(getChildFragmentManager(), null);
                            }
                        }
                    }
                });
                break;
            case R.id.tv_switch:
                if (!activity.canPushLive) {
                    return;
                }
                // Switching is ignored once the start button is gone but the pusher is not
                // pushing, so it works only in preview or while live.
                if (vPre.getVisibility() == View.GONE && !activity.mLivePusher.isPushing()) {
                    return;
                }

                // The flag is flipped before switchCamera, and the beauty renderer gets 1 for
                // front and 0 for back.
                activity.isFrontCamera = !activity.isFrontCamera;

                try {
                    activity.mLivePusher.switchCamera();
                    activity.mLivePushConfig.setFrontCamera(activity.isFrontCamera);
                    activity.mFURenderer.onCameraChange(activity.isFrontCamera ? 1 : 0, 0);
                    // With mirroring chosen, the front camera gets mirror type 1 and mirror on,
                    // while the back camera gets type 2 and mirror off.
                    if (activity.isFrontCamera && activity.mirrorSetting) {
                        if (!activity.canPushLive) {
                            return;
                        }
                        activity.isMirror = true;
                        activity.mLivePushConfig.setLocalVideoMirrorType(1);
                        activity.mLivePusher.setConfig(activity.mLivePushConfig);
                        activity.mLivePusher.setMirror(activity.isMirror);
                    } else if (!activity.isFrontCamera && activity.mirrorSetting) {
                        activity.mLivePushConfig.setLocalVideoMirrorType(2);
                        activity.mLivePusher.setConfig(activity.mLivePushConfig);
                        activity.isMirror = false;
                        activity.mLivePusher.setMirror(false);
                    }
                } catch (Exception e) {

                }
                break;
            case R.id.tv_mirror:
                if (!activity.canPushLive) {
                    return;
                }
                // Mirroring is allowed only on the front camera.
                if (!activity.isFrontCamera) {
                    ToastUtil.show(activity, "后置摄像头不能使用镜像功能");
                    return;
                }

                activity.isMirror = !activity.isMirror;
                // mirrorSetting records the user's choice, so switching back to the front camera
                // restores it.
                activity.mirrorSetting = activity.isMirror;
                // The loading indicator shows for 500 ms while the new config is applied.
                activity.showLoadingProgress();
                // Type 1 with mirroring and type 2 without, the same pair the camera switch uses.
                activity.mLivePushConfig.setLocalVideoMirrorType(activity.isMirror ? 1 : 2);
                activity.mLivePusher.setConfig(activity.mLivePushConfig);
                activity.mLivePusher.setMirror(activity.isMirror);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        activity.dismissLoadingProgress();
                    }
                }, 500);

                break;
            case R.id.cl_people:
                if (!isOwner) {
                    LiveAnchorInfoDialog.newInstance(data).showAllowingLoss(getChildFragmentManager(), null);
                }
                break;
            case R.id.v_middle:
                clearChatInput();
                break;
            case R.id.tv_dianzan:
                onPraiseClicked();
                break;
            case R.id.bn_play:
                // With a segment loaded the button toggles pause and resume; otherwise it starts
                // the next queued URL and stores whether that worked.
                if (activity.mVideoPlay) {
                    if (!activity.mVodPlayer.isPlaying()) {
                        activity.mVodPlayer.resume();
                        bnPlay.setActivated(true);
                        bnPlay.setText("");
                    } else {
                        activity.mVodPlayer.pause();
                        bnPlay.setActivated(false);
                        bnPlay.setText("");
                    }
                    // mVideoPause is flipped on each toggle rather than read back from the player.
                    activity.mVideoPause = !activity.mVideoPause;
                } else {
                    activity.mVideoPlay = playNext();
                }
                break;
            case R.id.tv_follow:
                // 关注
                followAnchor();
                break;
            case R.id.tv_share:
                share();
                break;
            case R.id.tv_chat:
                showViews(clChat);
                etChat.requestFocus();
                APPUtils.showInputMethod(getActivity());
                break;
            case R.id.tv_send:
                sendChatMessage();
                break;
            case R.id.tv_private_chat:
                ChatHelper.startChat(data.userid, data.nick, activity);
                break;

        }
    }


    /**
     * On success the follow state is flipped locally, fans updated from the reply when given, and
     * the header redrawn; becoming a follower also broadcasts a follow line.
     */
    private void followAnchor() {
        getApi().follow(data.userid).enqueue(new Tcallback<BaseEntity<String>>(){
            @Override
            public void onCallback(BaseEntity<String> t, int rcode) {
                if (rcode == 200) {
                    data.isFollow = !data.isFollow;
                    if (!TextUtils.isEmpty(t.data)) {
                        // The reply carries the new fan count as text; a non-numeric value throws
                        // NumberFormatException.
                        data.fans = Integer.parseInt(t.data);
                    }
                    // refreshFollowState sends the follow message only when isFollow is now true.
                    refreshFollowState();
                }
            }
        });
    }


    /**
     * Like the other send methods, this fills nick, user id and live id from the signed-in account
     * and this room; the line appears locally once sendMessageSuccess confirms it.
     */
    private void sendFollowMessage() {
        CustomMessage customMessage = new CustomMessage();
        customMessage.nick = App.myAccount.data.nick;
        customMessage.liveId = data.id;
        customMessage.type = "follow";
        customMessage.userId = App.myAccount.data.user_id;
        ImManager.getInstance(activity).sendGroupMessage(data.group_im, customMessage);
    }

    /**
     * Carries the burst size in num, which receivers add to their praise totals and use for the
     * heart animation.
     */
    private void sendPraiseMessage(int count) {
        CustomMessage customMessage = new CustomMessage();
        customMessage.nick = App.myAccount.data.nick;
        customMessage.liveId = data.id;
        customMessage.type = "praise";
        customMessage.userId = App.myAccount.data.user_id;

        CustomMessage.GroupInnerMsg message = new CustomMessage.GroupInnerMsg();
        message.num = count;
        customMessage.message = message;
        ImManager.getInstance(activity).sendGroupMessage(data.group_im, customMessage);
    }

    /**
     * Carries goods id and name; the adapter shows buy lines with the system layout.
     */
    private void sendBuyMessage(String id, String name) {
        CustomMessage customMessage = new CustomMessage();
        customMessage.nick = App.myAccount.data.nick;
        customMessage.liveId = data.id;
        customMessage.type = "buy";
        customMessage.userId = App.myAccount.data.user_id;

        CustomMessage.GroupInnerMsg message = new CustomMessage.GroupInnerMsg();
        message.goodsId = id;
        message.goodsName = name;
        customMessage.message = message;
        ImManager.getInstance(activity).sendGroupMessage(data.group_im, customMessage);
    }

    /**
     * Built locally with an empty nick and never sent to the group.
     */
    private void addSystemNotice() {
        CustomMessage customMessage = new CustomMessage();
        customMessage.nick = "";
        customMessage.liveId = data.id;
        customMessage.type = "system";
        customMessage.userId = App.myAccount.data.user_id;

        CustomMessage.GroupInnerMsg message = new CustomMessage.GroupInnerMsg();
        message.text = App.mContext.getString(R.string.my_live_sys_notice);
        customMessage.message = message;
        // Inserted at the top rather than appended.
        chatAdapter.add(0, customMessage);
        chatAdapter.notifyDataSetChanged();
    }

    private void sendShareMessage() {
        CustomMessage customMessage = new CustomMessage();
        customMessage.nick = App.myAccount.data.nick;
        customMessage.liveId = data.id;
        customMessage.type = "share";
        customMessage.userId = App.myAccount.data.user_id;
        ImManager.getInstance(activity).sendGroupMessage(data.group_im, customMessage);
    }

    /**
     * Broadcasts this client's watch and praise so others can raise theirs through updateCounts.
     */
    private void sendRoomInfoMessage() {
        // Skipped when data.notice is set, since counts then come from enterRoom notices.
        if (data.notice) {
            return;
        }
        CustomMessage customMessage = new CustomMessage();
        customMessage.nick = App.myAccount.data.nick;
        customMessage.liveId = data.id;
        customMessage.type = "roomInfo";
        customMessage.userId = App.myAccount.data.user_id;
        CustomMessage.GroupInnerMsg message = new CustomMessage.GroupInnerMsg();
        message.praiseNum = data.praise;
        message.watch = data.watch;
        customMessage.message = message;
        ImManager.getInstance(activity).sendGroupMessage(data.group_im, customMessage);
    }

    /**
     * Sent when the anchor starts pushing; viewers whose play had failed restart on receipt.
     */
    private void sendPushMessage() {
        CustomMessage customMessage = new CustomMessage();
        customMessage.nick = App.myAccount.data.nick;
        customMessage.liveId = data.id;
        customMessage.type = "push";
        customMessage.userId = App.myAccount.data.user_id;
        ImManager.getInstance(activity).sendGroupMessage(data.group_im, customMessage);
    }

    /**
     * Animates one heart and groups taps into bursts: taps at 0, 400 and 900 ms give a count of 3,
     * and 1000 ms without a tap flushes that 3 through the handler.
     */
    private void onPraiseClicked() {
        likeView.addLike();
        if (!tvDianzan.getText().toString().contains("")) {
            int count = Integer.parseInt(tvDianzan.getText().toString()) + 1;
            tvDianzan.setText(count + "");
        }
        long now = System.currentTimeMillis();
        // A gap of 1000 ms or less continues the burst; anything longer starts a new one at 1.
        if (now - lastClickTime <= 1000) {
            clickCount++;
        } else {
            clickCount = 1;
        }
        // Rescheduled on every tap, so the flush fires 1000 ms after the last tap.
        scheduleClickReset();

        lastClickTime = now;
    }

    /**
     * Cancels the pending flush and schedules a new one carrying the count as it stands when the
     * task runs.
     */
    private void scheduleClickReset() {
        if (clickResetTask != null) {
            clickResetTask.cancel();
        }

        clickResetTask = new TimerTask() {
            @Override
            public void run() {
                Message message = Message.obtain();
                message.what = 1;
                message.arg1 = clickCount;
                handler.sendMessage(message);
            }
        };

        likeTimer = new Timer();
        // A burst that reaches exactly 20 is flushed at once instead of after 1000 ms.
        likeTimer.schedule(clickResetTask, clickCount == 20 ? 0 : 1000);
    }

    /**
     * Reports the burst to the server; the reply's total replaces the local praise count.
     */
    private void requestPraise(int count) {
        getApi().praise(data.id, count).enqueue(new Tcallback<BaseEntity<String>>(){
            @Override
            public void onCallback(BaseEntity<String> t, int rcode) {
                if (rcode == 200) {
                    // The total arrives as text; a non-numeric reply throws NumberFormatException.
                    data.praise = Integer.parseInt(t.data);
                    tvDianzan.setText(APPUtils.getWNum(data.praise));
                }
            }
        });
    }

    /**
     * Detaches the listeners, stops playback and clears the play flags so the next play tap starts
     * a fresh segment.
     */
    private void resetPlayer() {
        bnPlay.setActivated(false);
        bnPlay.setText("");
        if (activity.mVodPlayer != null) {
            // The listener is removed before stopping so events raised while stopping don't
            // trigger another playNext.
            activity.mVodPlayer.setVodListener(null);
            activity.mVodPlayer.stopPlay(true);
        }
        if (mSeekBar != null) {
            mSeekBar.setOnSeekBarChangeListener(null);
        }
        // With mVideoPlay false, the play button calls playNext instead of toggling pause.
        activity.mVideoPause = false;
        activity.mVideoPlay = false;
        mSeekBar.setProgress(0);
        tvCurrentTime.setText("");
    }

    /**
     * Returns true only when a URL was dequeued and the player accepted it.
     */
    private boolean playNext() {
        String url = playQueue.poll();
        // An empty queue is refilled from record_url and nothing plays, so the next tap restarts
        // from the first segment.
        if (TextUtils.isEmpty(url)) {
            loadRecordUrls();
            return false;
        }
        setupVodPlayer();
        activity.mVodPlayer.setAutoPlay(true);
        // A non-zero result from startPlay is treated as failure and returns false, leaving the
        // button inactive.
        if (activity.mVodPlayer.startPlay(url) != 0) {
            ToastUtil.show(getContext(), "");
            return false;
        }
        bnPlay.setActivated(true);
        bnPlay.setText("");
        return true;
    }

    /**
     * Empties the field and cached text, hides the keyboard and removes the input bar.
     */
    private void clearChatInput() {
        etChat.setText("");
        inputText = "";

        APPUtils.hideInputMethod(activity);
        hideViews(clChat);
    }

    /**
     * Runs on every text change and keeps inputText trimmed.
     */
    @OnTextChanged(value = R.id.et_chat, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        inputText = editable.toString().trim();
        // The send button is selected only when the trimmed text is non-empty.
        tvSend.setSelected(!TextUtils.isEmpty(inputText));
    }

    /**
     * Moves the input bar with the keyboard: jumps up instantly by its height on show, animates
     * back to 0 on hide.
     */
    @Override
    public void onKeyboard(boolean show, int height) {
        if (show) {
            clChat.animate().translationY(-height).setDuration(0).start();
        } else {
            clChat.animate().translationY(0).start();
        }
    }

    /**
     * 发送聊天信息
     */
    private void sendChatMessage() {
        if (TextUtils.isEmpty(inputText)) {
            ToastUtil.show(getContext(), App.mContext.getString(R.string.chat_empty));
            return;
        }
        String nick = App.myAccount.data.getNick();
        // A null nick is checked as an empty string.
        if (SensitiveWordsUtils.contains(nick == null ? "" : nick)) {
            ToastUtil.show(getContext(), App.mContext.getString(R.string.nick_sensitive));
            return;
        }
        if (SensitiveWordsUtils.contains(inputText)) {
            ToastUtil.show(getContext(), App.mContext.getString(R.string.chat_sensitive));
            return;
        }
        CustomMessage customMessage = new CustomMessage();
        customMessage.liveId = data.id;
        customMessage.type = "text";
        customMessage.nick = App.myAccount.data.nick;
        customMessage.userId = App.myAccount.data.user_id;

        CustomMessage.GroupInnerMsg message = new CustomMessage.GroupInnerMsg();
        message.text = inputText;
        customMessage.message = message;
        // Only sent here; the line is added to the list when the IM callback confirms it.
        ImManager.getInstance(activity).sendGroupMessage(data.group_im, customMessage);
    }

    /**
     * Counts down 5300 ms in 1 s ticks; ticks near 5300, 4300 … 1300 ms show 5 down to 1, and one
     * near 300 ms gives 0, which onTick doesn't display.
     */
    private void startCountdown() {
        showViews(tvTime);
        startCountdown = new StartCountdown(5300);
        startCountdown.start();
        // Disabled so a second tap can't start another countdown; onFinish enables it again only
        // when the network is down.
        vPre.setEnabled(false);
    }

    /**
     * Unregisters from EventBus and then releases everything through clearLiveData.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        clearLiveData();
    }

    /**
     * Releases the share bitmap, countdown, like timer and task and player, then drops every
     * pending handler post; also callable from outside.
     */
    public void clearLiveData() {
        clearChatInput();
        // Set to null after recycling so share() would build a new bitmap instead of reusing a
        // recycled one.
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        if (startCountdown != null) {
            startCountdown.cancel();
            startCountdown = null;
        }

        if (likeTimer != null) {
            likeTimer.cancel();
            likeTimer.purge();
            likeTimer = null;
        }

        if (clickResetTask != null) {
            clickResetTask.cancel();
            clickResetTask = null;
        }


        // The player is reset only if the activity created one.
        if (activity.mVodPlayer != null) {
            resetPlayer();
        }

        // Removes all posts and messages, including a pending like flush, which is then never
        // sent.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Redraws follow state from data.isFollow; it runs after a follow reply and on event 4000.
     */
    private void refreshFollowState() {
        // Every call with isFollow true broadcasts a follow line.
        if (data.isFollow) {
            hideViews(tvFollow);
            rightPadding = getResources().getDimensionPixelSize(R.dimen.s10);
            clPeople.setPadding(leftPadding, 0, rightPadding, 0);

            // 发送关注成功消息
            sendFollowMessage();
        } else {
            rightPadding = getResources().getDimensionPixelSize(R.dimen.s6);
            clPeople.setPadding(leftPadding, 0, rightPadding, 0);
            showViews(tvFollow);
        }
    }

    /**
     * 显示/隐藏商品栏
     *
     * @param position true 展开，false 收起
     */
    public void showRecommendGoods(final boolean position) {

        // The activity.showRecommendGoods check blocks only expands; collapses always animate.
        if (TextUtils.isEmpty(data.good_id) || TextUtils.equals(data.good_id, "0") || (isOwner && data.status <= 2) || (activity.showRecommendGoods && position)) {
            hideViews(clRecommendGoods);
            return;
        }

        // A zero height means the card isn't laid out yet; the post waits for layout because the
        // pivot uses the height.
        if (clRecommendGoods.getHeight() == 0) {
            clRecommendGoods.post(new Runnable() {
                @Override
                public void run() {
                    animateRecommendGoods(position);
                }
            });
        } else {
            animateRecommendGoods(position);
        }
    }

    /**
     * Scales both axes together over 500 ms between 0 and 1, pivoting near the bottom-left corner.
     */
    private void animateRecommendGoods(boolean position) {
        float fromValue = position ? 0f : 1f;
        float toValue = position ? 1f : 0f;

        clRecommendGoods.setPivotX(getResources().getDimension(R.dimen.s10));
        // The bottom-edge pivot makes the card grow upward from its base.
        clRecommendGoods.setPivotY(clRecommendGoods.getHeight());
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(clRecommendGoods, "scaleX", fromValue, toValue);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(clRecommendGoods, "scaleY", fromValue, toValue);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY);
        animatorSet.setDuration(500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A collapse hides the card at the end, while an expand schedules its own collapse
                // 5000 ms later.
                if (!position) {
                    hideViews(clRecommendGoods);
                } else {
                    // Posted on handler, so clearLiveData cancels a pending collapse.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showRecommendGoods(false);
                        }
                    }, 5000);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Made visible at start, so an expand is seen from scale 0.
                if (position) {
                    showViews(clRecommendGoods);
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Shows the banner in the status bar strip for 5000 ms while the window goes full screen, then
     * restores both.
     */
    public void showNetBusyTips() {
        // A banner already showing isn't stacked or given a second timer.
        if (tvNetTips.isShown()) {
            return;
        }
        tvNetTips.setVisibility(View.VISIBLE);
        StatusBarUtil.enterFullScreen(getActivity().getWindow());
        // Posted on the view, not on handler, so clearLiveData does not cancel it.
        tvNetTips.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvNetTips.setVisibility(View.GONE);
                StatusBarUtil.setFullScreen(getActivity().getWindow(), false);
            }
        }, 5000);
    }

    /**
     * Code 4000 redraws follow state, 4002 broadcasts a buy line from a ShopManageInfo, 1003
     * carries the network state, and 4005 redraws the goods badge.
     */
    @Override
    public void onEventMainThread(MsgEvent event) {
        super.onEventMainThread(event);
        if (event.what == 4000) {
            refreshFollowState();
        } else if (event.what == 4002) {
            ShopManageInfo info = (ShopManageInfo) event.obj;
            sendBuyMessage(info.getGoods_id() + "", info.getGoods_name());
        } else if (event.what == 1003) {
            // The obj for 1003 is a Boolean, which StartCountdown also reads.
            networkOk = (boolean) event.obj;
            // Recovery runs only for viewers of a room below status 3 whose playback had failed,
            // and only when the network is back.
            if (networkOk && !isOwner && data.status < 3 && activity.retryPlayFailed) {
                App.retrofit.create(LiveApi.class).getLiveRoomInfo(data.id + "", data.userid).enqueue(new Tcallback<BaseEntity<LiveRoomInfo>>(){
                    @Override
                    public void onCallback(BaseEntity<LiveRoomInfo> t, int rcode) {
                        if (rcode == 200) {
                            // On success it clears the failure flag, redraws the header, restarts
                            // the live player and reloads chat history.
                            activity.retryPlayFailed = false;
                            refreshInfo();

                            activity.mLivePlayer.stopPlay(true);
                            activity.startPlay();

                            loadHistory();
                        }
                    }
                });
            }
        } else if (event.what == 4005) {
            // Hides the badge at zero or below but still sets its text.
            if (data.goods_count <= 0) {
                hideViews(tvShopCount);
            } else {
                showViews(tvShopCount);
            }
            tvShopCount.setText("" + data.goods_count);
        }
    }

    /**
     * Called through EventBus when a share finishes.
     */
    public void onEventMainThread(ShareRespond event) {
        // Only code 1 broadcasts a share line.
        if (event != null && event.code == 1) {
            sendShareMessage();
        }
    }

    /**
     * Runs the visible pre-start countdown; while ticking it locks close, shop and back, and
     * onFinish unlocks them whatever the outcome.
     */
    private class StartCountdown extends CountDownTimer {

        /**
         * Ticks every 1000 ms.
         */
        public StartCountdown(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds remaining, truncated; 4300 ms shows 4.
            long second = millisUntilFinished / 1000;
            if (second > 0) {
                tvTime.setText(second + "");
            }
            // Controls are disabled on every tick.
            ivClose.setEnabled(false);
            ivShop.setEnabled(false);
            activity.enableBack(false);
        }

        /**
         * Starts pushing only if the network is up; otherwise it re-enables the start button and
         * shows a toast.
         */
        @Override
        public void onFinish() {
            hideViews(tvTime);
            // networkOk comes from event 1003 in onEventMainThread.
            if (!networkOk) {
                vPre.setEnabled(true);
                ToastUtil.show(App.mContext, "网络异常，无法开播。请检查网络！");
            } else {
                hideViews(vPre, tvPre);
                showViews(ivBuy, tvChat, tvShare);
                activity.startPush(pushUrl);
                sendPushMessage();
            }
            ivShop.setEnabled(true);
            ivClose.setEnabled(true);
            activity.enableBack(true);
        }
    }


    /**
     * Renders chat lines: buy lines use the system layout with a formatted string, all others one
     * span-coloured text line.
     */
    private class ChatAdapter extends RecyclerAdapter<CustomMessage> {

        public ChatAdapter(Context context, int layoutId) {
            super(context, layoutId);
        }

        @Override
        protected void convert(ChatViewHolder holder, CustomMessage item) {
            // The item view type is the layout id, as returned by getItemLayout.
            if (holder.getItemViewType() == R.layout.live_chat_msg) {
                TextView tvMsg = (TextView) holder.getView(R.id.tv_msg);
                String text = "";
                int color;
                int colorStart;

                // System lines clear the nick, so the whole text gets the cyan colour.
                if (TextUtils.equals(item.type, "system")) {
                    color = 0xFF00FFFF;
                    // The nick is cleared on the stored item itself.
                    item.nick = "";
                    text = item.nick + "" + item.message.text;
                    // colorStart equals the text length, so the span covers every character.
                    colorStart = text.length();
                } else if (TextUtils.equals(item.type, "text")) {
                    color = 0xFFFFD500;
                    // Anchor lines get four spaces after the nick; two of them are later replaced
                    // by the badge image.
                    if (TextUtils.equals(item.userId, LiveRoomSubFragment.this.data.userid)) {
                        text = item.nick + "    " + item.message.text;
                    } else {
                        text = item.nick + " " + item.message.text;
                    }
                    // Colours the nick and the following space; for "Ann    hi" the range is 0 to
                    // 4.
                    colorStart = item.nick.length() + 1;
                } else {
                    // Share, follow and enter lines are fully green; any other type leaves the
                    // text empty.
                    color = 0xFF57FF96;
                    if (TextUtils.equals(item.type, "share")) {
                        text = App.mContext.getString(R.string.my_live_share, item.nick);
                    } else if (TextUtils.equals(item.type, "follow")) {
                        text = App.mContext.getString(R.string.my_live_follow, item.nick);
                    } else if (TextUtils.equals(item.type, "enterRoom")) {
                        text = App.mContext.getString(R.string.my_live_enter, item.nick);
                    }
                    colorStart = text.length();
                }

                SpannableString spannableString = new SpannableString(text);
                // EXCLUSIVE_EXCLUSIVE keeps the colour from extending to inserted text at either
                // edge.
                spannableString.setSpan(new ForegroundColorSpan(color), 0, colorStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                if (TextUtils.equals(item.type, "text")) {
                    if (TextUtils.equals(item.userId, LiveRoomSubFragment.this.data.userid)) {
                        Drawable drawable = context.getResources().getDrawable(R.drawable.zhibojian_biaoqian_zhubo);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        CenterImageSpan span = new CenterImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                        // The badge covers the two characters after nick plus one space; for "Ann"
                        // that is indices 4 to 6 inside the four spaces.
                        spannableString.setSpan(span, item.nick.length() + 1, item.nick.length() + 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                tvMsg.setText(spannableString);
            } else {
                // Buy lines show the sender nick and goods name through a format string.
                holder.setText(R.id.tv_msg, App.mContext.getString(R.string.my_live_buy_msg, item.nick, item.message.goodsName));
            }
        }

        @Override
        public ChatViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new ChatViewHolder(context, inflater.inflate(viewType, parent, false));
        }

        /**
         * Only buy lines get the system layout; every other type uses the normal message layout,
         * which onCreateItemViewHolder inflates as the view type.
         */
        @Override
        protected int getItemLayout(int position) {
            if (TextUtils.equals(getData().get(position).type, "buy")) {
                return R.layout.live_chat_msg_sys;
            } else {
                return R.layout.live_chat_msg;
            }
        }
    }

    /**
     * Layout inflated by CompatFragment; the views bound above come from it.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fr_live_sub;
    }
}
