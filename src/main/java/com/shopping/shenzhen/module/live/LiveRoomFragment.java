/*
 * Runs the on-screen overlay of a live-stream room for both the anchor and the audience. From the
 * room status and the viewer's role it picks which panels show, and it links chat, entry notices,
 * likes, follow reminders, goods promos and anchor link requests to the room engine held by the
 * hosting LiveRoomActivity. It also plays recorded replays through the VOD player. initData sets
 * up the layout and chat list, then bindRoomViews fills them from the shared LiveRoomInfo. After
 * that, the room engine calls back through the IMBLiveRoomListener methods and EventBus delivers
 * app-wide events to the onEventMainThread overloads. clearLiveData tears down the timers, queues,
 * player and dialogs that these paths start.
 */
package com.shopping.shenzhen.module.live;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import butterknife.Optional;

import com.alibaba.fastjson.JSON;
import com.talrera.common.share.core.ShareRespond;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.base.DollService;
import com.shopping.shenzhen.bean.ShopManageInfo;
import com.shopping.shenzhen.bean.WebShareParam;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.bean.chat.CustomMessage;
import com.shopping.shenzhen.bean.live.LinkAnchorInfo;
import com.shopping.shenzhen.bean.live.LiveGroupInfo;
import com.shopping.shenzhen.bean.live.LiveRoomInfo;
import com.shopping.shenzhen.bean.myinfo.UserInfo;
import com.shopping.shenzhen.bean.shop.ShopDetailInfo;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.LinearDivider;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.CompatFragment;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.dialog.ShareDialog;
import com.shopping.shenzhen.module.live.mlvb.IMBLiveRoomListener;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.uikit.chat.ConversationHelper;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.Base64Utils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.LogUtils;
import com.shopping.shenzhen.utils.RsaUtils;
import com.shopping.shenzhen.utils.StatusBarUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.FlowLikeView;
import com.shopping.shenzhen.view.FontMetricsImageSpan;
import com.shopping.shenzhen.view.LiveStyleLandLayout;
import com.shopping.shenzhen.view.LiveStyleLayout;
import com.shopping.shenzhen.view.PriceView;
import com.shopping.shenzhen.view.SoftInputHelper;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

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
 * 直播间
 */

public class LiveRoomFragment extends CompatFragment implements IMBLiveRoomListener, SoftInputHelper.OnKeyboardListener {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_view)
    TextView tvView;
    @BindView(R.id.tv_shop_count)
    TextView tvShopCount;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cv_head)
    CircleImageView cvHead;
    @BindView(R.id.tv_private_chat)
    TextView tvPrivateChat;
    @BindView(R.id.tv_replay_id)
    TextView tvReplayId;
    @BindView(R.id.tv_shop_count_anchor)
    TextView tvShopCountAnchor;
    @BindView(R.id.tv_shop_count_pre_anchor)
    TextView tvShopCountPreAnchor;
    @BindView(R.id.live_style_layout)
    LiveStyleLayout liveStyleLayout;
    @BindView(R.id.tv_dianzan)
    TextView tvDianzan;
    @BindView(R.id.iv_like)
    ImageView ivLike;
    @BindView(R.id.v_dianzan)
    View vDianzan;
    @BindView(R.id.cl_anchor_bottom)
    ConstraintLayout clAnchorBottom;
    @BindView(R.id.rv_chat)
    RecyclerView rvChat;
    @BindView(R.id.cl_explain)
    ConstraintLayout clExplain;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.price_view)
    PriceView priceView;
    @Nullable
    @BindView(R.id.iv_full_screen)
    ImageView ivFullScreen;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.iv_buy)
    ImageView ivBuy;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_preview_title)
    TextView tvPreviewTitle;
    @BindView(R.id.tv_current_time)
    TextView tvCurrentTime;
    @BindView(R.id.tv_total_time)
    TextView tvTotalTime;
    @BindView(R.id.cl_preview)
    ConstraintLayout clPreview;
    @BindView(R.id.bn_play)
    TextView bnPlay;
    @BindView(R.id.cl_announce)
    ConstraintLayout clAnnounce;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.ll_head_info)
    LinearLayout llHeadInfo;
    @BindView(R.id.cl_people)
    ConstraintLayout clPeople;
    @BindView(R.id.riv_explain)
    RoundedImageView rivExplain;
    @BindView(R.id.price_explain)
    PriceView priceExplain;
    @BindView(R.id.like_view)
    FlowLikeView likeView;
    @BindView(R.id.tv_chat)
    TextView tvChat;
    @BindView(R.id.cl_audience_bottom)
    ConstraintLayout clAudienceBottom;
    @BindView(R.id.v_pre)
    View vPre;
    @BindView(R.id.ll_contribution)
    LinearLayout llContribution;
    @BindView(R.id.v_head)
    View vHead;
    @BindView(R.id.v_bottom)
    View vBottom;
    @BindView(R.id.tv_net_tips)
    TextView tvNetTips;
    @Nullable
    @BindView(R.id.tv_link_anchor)
    TextView tvLinkAnchor;
    @Nullable
    @BindView(R.id.cv_avatar_small)
    public CircleImageView cvAvatarSmall;
    @Nullable
    @BindView(R.id.cl_link_people)
    public ConstraintLayout clLinkPeople;
    @Nullable
    @BindView(R.id.cl_horizontal)
    ConstraintLayout clHorizontal;
    @Nullable
    @BindView(R.id.tv_his_name)
    public TextView tvHisName;
    @BindView(R.id.tv_pre)
    TextView tvPre;
    @BindView(R.id.cl_recommend_goods)
    ConstraintLayout clRecommendGoods;
    @BindView(R.id.riv_img)
    RoundedImageView rivImg;
    @BindView(R.id.cl_chat)
    ConstraintLayout clChat;
    @BindView(R.id.et_chat)
    EditText etChat;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.frame_live_danmu)
    FrameLayout frameLiveDanmu;
    @BindView(R.id.iv_add_group)
    ImageView ivAddGroup;
    @BindView(R.id.iv_add_group_close)
    ImageView ivAddGroupClose;
    @BindView(R.id.seekBar)
    public SeekBar mSeekBar;

    /**
     * Public so other classes can set it; within this class it is only reset to zero in
     * clearLiveData.
     */
    public long manualPushTime;

    private LiveRoomActivity activity;
    /**
     * 是否是主播,默认是观众
     */
    private boolean isAnchor;
    /**
     * Main-thread handler that serves two message kinds: what 1 flushes a batch of likes collected
     * by schedulePraiseSend, and what 2 replays a click that was deferred until the screen rotated
     * back to portrait. Timer threads reach the UI through it.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The timer is cancelled and the counter cleared before sending; the count to
                    // send was already captured in arg1 when the TimerTask fired, so later taps
                    // start a fresh batch.
                    praiseTimer.cancel();
                    praiseCount = 0;
                    activity.mbLiveRoom.sendPraiseMsg(msg.arg1);
                    sendPraise(msg.arg1);
                    break;
                case 2:
                    // The view is looked up again by id because the portrait layout replaced the
                    // one that got the original click.
                    onViewClicked(activity.findViewById(pendingViewId));
                    break;
            }
        }
    };
    /**
     * Room state shared with the activity and the room engine. It is set by newInstance, restored
     * in onViewCreated and replaced wholesale by enterLockedRoom; most handlers below write into
     * it as room messages arrive.
     */
    public LiveRoomInfo data;
    private boolean networkOk = true;
    /**
     * Built as AppConfig.PUSH plus the path returned by the server; it stays null until
     * requestPushUrl succeeds, and the v_pre click only starts the countdown once it is set.
     */
    private String pushUrl;
    /**
     * True while the user drags the seek bar and for 500 ms after release, so progress events from
     * the player do not move the thumb back to the old position.
     */
    private boolean isSeeking = false;
    /**
     * FIFO of replay segment URLs; startPlayback polls one per playback and refills the queue from
     * data.record_url once it is empty.
     */
    private Queue<String> recordUrls = new LinkedList<>();
    /**
     * Pending "user entered" notices, shown one at a time in the chat footer by
     * showNextEnterMessage.
     */
    private Queue<CustomMessage> enterMessages = new LinkedList<>();
    /**
     * True while an entry notice holds its one-second slot in the footer; showNextEnterMessage
     * returns early until it clears.
     */
    private boolean enterBusy;
    /**
     * Set in initData and cleared by scrollRunnable once the chat list reaches its end; while
     * true, new chat rows do not auto-scroll and entry notices wait in the queue.
     */
    private boolean isScrollLocked;
    /**
     * Horizontal padding of the anchor header; the right value changes with whether the follow
     * button is visible.
     */
    private int paddingLeft;
    private int paddingRight;
    private PreviewCountdownTimer countdownTimer;
    private TextView enterMsgView;
    private SoftInputHelper softInputHelper;
    private String chatText;
    private View footView;
    /**
     * Set when the audience closes the group entry; it keeps the entry hidden through later
     * wxgroupChange messages until clearLiveData resets it.
     */
    private boolean wxGroupClosed;
    /**
     * Set by the reminder task itself, so the follow reminder appears at most once until
     * clearLiveData resets it.
     */
    private boolean followRemindShown;
    private LiveOverDialog liveOverDialog;
    private LiveDanumuFragment danmuFragment;

    private TimerTask followRemindTask;
    private Timer followRemindTimer;
    private TimerTask followAnimTask;
    private Timer followAnimTimer;
    private Timer praiseTimer;
    private TimerTask praiseTask;
    /**
     * Time of the previous like tap, used by onLikeClicked to merge taps that arrive within one
     * second.
     */
    private long lastPraiseTime;
    /**
     * Number of likes in the current batch; sent to the room and the server as one count.
     */
    private int praiseCount;
    private Bitmap shareBitmap;
    private boolean shareInProgress;
    /**
     * Filled by requestShareQrCode: element 0 is the scene and 1 the page sent for the QR code,
     * and element 2 is the mini-program link used by shareRoom, so shareRoom needs that request to
     * have run first.
     */
    private String[] shareParams;
    private LiveAnchorLinkDialog linkDialog;
    private LiveAnchorLinkRecvDialog linkRecvDialog;
    /**
     * User whose incoming link request dialog is open; cancel, start and failure callbacks act
     * only when their sender matches it.
     */
    private String linkUserId;
    /**
     * Room and user of the other anchor in the current link, kept so tapping cl_link_people can
     * open that anchor's card.
     */
    private int linkLiveId;
    private String linkOtherUserId;
    private View shareView;
    private int pendingViewId; //view clicked in landscape, clicked again after rotating to portrait
    /**
     * True on a fresh create and false when restored. A fresh load joins the chat group and waits
     * for onSelfEnter before loading history; a restored load fetches history straight away.
     */
    private boolean firstLoad = true;
    private ChatAdapter chatAdapter;

    /**
     * The room info is stored on the field rather than in the arguments bundle, so after
     * recreation it comes back only through onSaveInstanceState.
     */
    public static LiveRoomFragment newInstance(LiveRoomInfo info) {

        Bundle args = new Bundle();
        LiveRoomFragment fragment = new LiveRoomFragment();
        fragment.setArguments(args);
        fragment.data = info;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets EventBus deliver to the onEventMainThread overloads; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Saves the room, any deferred click and, for replays, the playback position in seconds; the
     * position is taken from the seek bar, whose progress is in milliseconds (e.g. 83500 becomes
     * 83.5).
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("data", data);
        outState.putInt("", pendingViewId);
        // Replay rooms have status 3 or more, the same test initData uses to switch into replay
        // mode.
        if (data.status >= 3)
            outState.putFloat("assert", mSeekBar.getProgress() / 1000f);
    }

    /**
     * Restores the saved room, deferred click and replay position before initData runs. The
     * position goes into seekTarget, and the VOD listener applies it once playback has started.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The fragment is only hosted by LiveRoomActivity; this cast and the room engine reached
        // through it are used by nearly every method.
        activity = (LiveRoomActivity) getActivity();
        softInputHelper = new SoftInputHelper(activity);
        softInputHelper.setOnKeyboardListener(this);
        if (savedInstanceState != null) {
            data = (LiveRoomInfo) savedInstanceState.getSerializable("data");
            pendingViewId = savedInstanceState.getInt("");
            if (data.status >= 3)
                seekTarget = savedInstanceState.getFloat("assert");
            firstLoad = false;
        } else {
            firstLoad = true;
        }

        initData(false);
    }

    /**
     * Lays out the overlay for the current status, role and orientation, builds the chat list,
     * joins the room or reloads history, and then binds the room data. It can run again on the
     * same view, which is why the adapter is reused and cleared. enableGuide only changes the
     * auto-play delay of replays.
     */
    public void initData(boolean enableGuide) {
        MyContext.init(getContext());

        // Without room data nothing can be laid out, so the overlay stays as inflated.
        if (data == null)
            return;
        // For landscape-capable rooms, the audience close button shows and works only while the
        // screen is in landscape; the full-screen toggle appears only for such rooms.
        if (!isAnchor) {
            if (data.isHorizon) {
                if (activity.isHorizon) {
                    showViews(ivClose);
                    ivClose.setEnabled(true);
                } else {
                    invisibleViews(ivClose);
                    ivClose.setEnabled(false);
                }
                showViews(ivFullScreen);
            } else {
                hideViews(ivFullScreen);
            }
        }

        // Replays a click that was deferred by a rotation, 500 ms after layout. The orientation
        // buttons are excluded because replaying them would rotate the screen straight back.
        if (pendingViewId != 0 && !activity.isHorizon) {
            switch (pendingViewId) {
                case R.id.iv_full_screen:
                case R.id.iv_close:
                    break;
                default:
                    messageHandler.sendEmptyMessageDelayed(2, 500);
            }
        }

        activity.mbLiveRoom.setListener(this);

        lastPraiseTime = SystemClock.elapsedRealtime();
        // The viewer is the anchor exactly when the room's user id equals the logged-in user's id.
        isAnchor = TextUtils.equals(data.userid, App.myAccount.data.user_id);
        // Locks auto-scroll until the history scroll in scrollRunnable reaches the bottom, and
        // clears stale replay URLs so parseRecordUrls does not append duplicates on a re-run.
        isScrollLocked = true;
        recordUrls.clear();

        // getDP uses dimension resources in portrait and plain dp conversion in landscape.
        paddingLeft = getDP(activity, 3, R.dimen.s3);
        paddingRight = getDP(activity, 5, R.dimen.s5);
        ConstraintLayout.LayoutParams llp = (ConstraintLayout.LayoutParams) ivBuy.getLayoutParams();
        ConstraintLayout.LayoutParams rllp = (ConstraintLayout.LayoutParams) rvChat.getLayoutParams();

        // Status 2 or lower is the live or just-ended layout; anything higher is the replay layout
        // with playback controls.
        if (data.status <= 2) {
            //hide playback controls
            hideViews(bnPlay, mSeekBar, tvCurrentTime, tvTotalTime);
            // The network tip bar is sized to the status bar height because showNetBusyTips draws
            // it under a full-screen layout.
            tvNetTips.getLayoutParams().height = StatusBarUtils.getStatusBarHeight();
            llp.bottomMargin = 0;
            if (isAnchor) {
                hideViews(clAudienceBottom, clPreview);
                // For the anchor the chat list sits above the anchor toolbar instead of the
                // audience one.
                rllp.bottomToTop = R.id.cl_anchor_bottom;
                // Status 1 or lower puts the anchor in the pre-stream preview. Header and chat are
                // made invisible rather than gone so their space is kept, and the explain card is
                // pinned above the preview panel until PreviewCountdownTimer.onFinish re-anchors
                // it to space2.
                if (data.status <= 1) {
                    invisibleViews(clPeople, rvChat);
                    hideViews(tvReplayId);
                    showViews(tvPreviewTitle, clPreview);
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) clExplain.getLayoutParams();
                    lp.bottomToTop = R.id.cl_preview;
                    lp.bottomMargin = App.mContext.getResources().getDimensionPixelSize(R.dimen.s20);
                } else {
                    //直播结束
                    showViews(clAnchorBottom);
                }
            } else {
                hideViews(clAnchorBottom, clPreview);
                showViews(clAudienceBottom, tvChat);

                // The landscape panel is nullable and shown only for landscape-capable rooms.
                if (clHorizontal != null) {
                    if (data.isHorizon) {
                        showViews(clHorizontal);
                    } else {
                        hideViews(clHorizontal);
                    }
                }
            }
        } else {
            // In replays the chat list sits above the recommended-goods card and the buy icon gets
            // a bottom margin.
            llp.bottomMargin = App.mContext.getResources().getDimensionPixelSize(R.dimen.s5);
            rllp.bottomToTop = R.id.cl_recommend_goods;
            parseRecordUrls(); //解析回放地址
            invisibleViews(tvChat);
            hideViews(clAnchorBottom, clPreview);
            showViews(clAudienceBottom, bnPlay, mSeekBar, tvCurrentTime, tvTotalTime);

            // An anchor watching their own replay gets no private chat, like counter or like
            // button.
            if (isAnchor) {
                clPeople.setPadding(paddingLeft, 0, paddingRight, 0);
                hideViews(tvPrivateChat, tvDianzan, ivLike);
            }

            // Replays start by themselves by clicking the play button. The click is delayed one
            // second when a guide is shown or the room is landscape, and otherwise runs on the
            // next frame; bn_play is a player control, so the click does not trigger a rotation.
            int playDelayMs;
            if (enableGuide || data.isHorizon)
                playDelayMs = 1000;
            else
                playDelayMs = 0;
            bnPlay.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bnPlay.performClick();
                }
            }, playDelayMs);

            if (clHorizontal != null) {
                if (data.isHorizon) {
                    showViews(clHorizontal);
                } else {
                    hideViews(clHorizontal);
                }
            }
        }

        // The adapter and its item decoration are created only once per view; later runs only
        // clear the rows.
        if (rvChat.getAdapter() == null) {
            chatAdapter = new ChatAdapter(getContext(), R.layout.live_chat_msg);
            rvChat.setLayoutManager(new LinearLayoutManager(getContext()));
            // The decoration opens an off-screen layer before the rows are drawn and closes it
            // after them. Inside the layer, the top shadow is drawn with DST_IN, which keeps the
            // rows only where the shadow is opaque, so the list fades out at its top edge.
            Paint paint = new Paint();
            float radius = getDP(activity, 20, R.dimen.s20);
            TopShadowDrawer topShadowDrawer = new TopShadowDrawer(radius, paint);
            PorterDuffXfermode porterDuffXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
            // One-element array so the anonymous decoration can carry the saveLayer count from
            // onDraw to onDrawOver.
            final int[] layerId = new int[]{0};
            int dp = getDP(activity, 5, R.dimen.s5);
            rvChat.addItemDecoration(new LinearDivider(0, dp, dp) {
                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                    layerId[0] = c.saveLayer(0, 0, parent.getWidth() * 1.0f, parent.getHeight() * 1.0f, paint);
                }

                @Override
                public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.onDrawOver(c, parent, state);
                    // The transfer mode is set only for the mask and cleared before
                    // restoreToCount, so the shared paint composites the layer back normally.
                    paint.setXfermode(porterDuffXfermode);
                    paint.setShader(topShadowDrawer.createShader(parent));
                    topShadowDrawer.drawShadow(c, parent, state);
                    paint.setXfermode(null);
                    c.restoreToCount(layerId[0]);
                }
            });
            rvChat.setAdapter(chatAdapter);
        }
        chatAdapter.clear();
        chatAdapter.notifyDataSetChanged();

        // A new footer view is made on each run; it holds enterMsgView, where entry notices
        // appear.
        footView = createEnterView();
        // All item animation durations are zero, so inserted and changed chat rows appear without
        // animation.
        RecyclerView.ItemAnimator animator = rvChat.getItemAnimator();
        animator.setChangeDuration(0);
        animator.setMoveDuration(0);
        animator.setRemoveDuration(0);
        animator.setAddDuration(0);

        // A fresh load joins the chat group, and onSelfEnter later loads history; a restored load
        // skips joining and fetches history directly.
        if (firstLoad)
            activity.mbLiveRoom.joinGroup();
        else
            loadChatHistory(true);

        // 主播确保有推流地址
        if (data.status <= 1 && isAnchor)
            requestPushUrl();

        // Posted 100 ms later; the QR result goes to the room engine's share drawing, and
        // shareRoom depends on the shareParams set here.
        messageHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestShareQrCode();
            }
        }, 100);
        // The danmaku child fragment is replaced on each run so it matches the current
        // orientation; commitAllowingStateLoss lets the commit go through even after state has
        // been saved.
        danmuFragment = LiveDanumuFragment.newInstance(activity.isHorizon);
        getChildFragmentManager().beginTransaction().replace(R.id.frame_live_danmu, danmuFragment)
                .commitAllowingStateLoss();
        // While the guide is showing, the anchor header stays invisible until
        // EVENT_LIVE_GUIDE_OVER arrives.
        if (activity.isShowGuide)
            invisibleViews(clPeople);
        bindRoomViews();
    }

    /**
     * Inflated with the chat list as parent only to get its layout params; it is not attached here
     * but handed to the adapter as a footer in showNextEnterMessage.
     */
    private View createEnterView() {
        View footView = getLayoutInflater().inflate(R.layout.live_chat_msg, rvChat, false);
        enterMsgView = (TextView) footView.findViewById(R.id.tv_msg);
        return footView;
    }

    /**
     * record_url holds one URL or a comma-separated list, e.g. "a.mp4,b.mp4" queues two segments
     * played in order. An empty value leaves the queue unchanged.
     */
    private void parseRecordUrls() {
        if (!TextUtils.isEmpty(data.record_url)) {
            if (data.record_url.contains(",")) {
                recordUrls.addAll(Arrays.asList(data.record_url.split(",")));
            } else {
                recordUrls.add(data.record_url);
            }
        }
    }

    // load the room's chat history
    private void loadChatHistory(final boolean deferScroll) {
        // Adds the viewer's own entry row and the system notice locally, then fetches the room's
        // message history and appends it. With deferScroll the list is walked to the bottom 1.5 s
        // later by scrollRunnable, which also unlocks auto-scroll and entry notices.
        activity.mbLiveRoom.sendSelfEnterMsg(chatAdapter, rvChat, isScrollLocked);
        activity.mbLiveRoom.sendSystemMsg(chatAdapter);
        getApi().getHistoryMsg(data.id, 100, 0).enqueue(new Tcallback<BaseEntity<List<CustomMessage>>>() {

            @Override
            public void onCallback(BaseEntity<List<CustomMessage>> bean, int code) {
                if (code == 200) {
                    if (bean.data != null && !bean.data.isEmpty()) {
                        for (CustomMessage message : bean.data) {
                            // History rows carry the author in sender, while the adapter and the
                            // click handler compare userId, so it is copied over.
                            message.userId = message.sender;
                        }
                    }
                    chatAdapter.addDataAndNotify(bean.data);
                    if (deferScroll)
                        messageHandler.postDelayed(scrollRunnable, 1500);
                }
            }
        }.acceptNullData(true));

    }

    /**
     * Fills the header, counters, follow button, goods promo, explain card, group entry, notice
     * and link state from data. enterLockedRoom calls it again after replacing data.
     */
    private void bindRoomViews() {
        activity.mbLiveRoom.bindRoomData(data);

        tvName.setText(data.nick);
        ImageUtil.loadImg(LiveRoomFragment.this, cvHead, data.avatar);

        // watch 观看数
        if (isAnchor) {
            // The anchor sees watch and like counts in one label; the audience sees the watch
            // count here and the like count beside the like button.
            tvView.setText(App.mContext.getString(R.string.live_view_praise_num, APPUtils.getWNum(data.watch), APPUtils.getWNum(data.praise)));
        } else {
            tvView.setText(App.mContext.getString(R.string.live_view_num, APPUtils.getWNum(data.watch)));
            tvDianzan.setText(APPUtils.getWNum(data.praise));
        }

        tvReplayId.setText(App.mContext.getString(R.string.live_replay_id, data.status <= 2 ? "" : "", data.id));

        // The goods counters are hidden when the room has no goods; the same count is mirrored
        // into all three labels.
        if (data.goods_count <= 0) {
            hideViews(tvShopCount, tvShopCountAnchor);
        } else {
            showViews(tvShopCount, tvShopCountAnchor);
            tvShopCount.setText(data.goods_count + "");
            tvShopCountAnchor.setText(tvShopCount.getText());
            tvShopCountPreAnchor.setText(tvShopCount.getText());
        }

        // An audience member who does not follow gets the follow button with its periodic pulse
        // and a smaller right padding; everyone else gets the wider padding and no button.
        if (!isAnchor && !data.isFollow) {
            paddingRight = getDP(activity, 5, R.dimen.s5);
            clPeople.setPadding(paddingLeft, 0, paddingRight, 0);
            showViews(tvFollow);
            startFollowAnimation(); // start anchor following animation
        } else {
            hideViews(tvFollow);
            paddingRight = App.mContext.getResources().getDimensionPixelSize(R.dimen.s10);
            clPeople.setPadding(paddingLeft, 0, paddingRight, 0);
        }

        // The goods promo is shown only to the audience and only when good_id is set and not "0".
        // showRecommendGoods(true) runs before the activity flag is set, because once the flag is
        // true a show request hides the card instead; this makes the promo animate in only on the
        // first bind.
        if (!TextUtils.isEmpty(data.good_id) && !"0".equals(data.good_id) && !isAnchor) {
            showViews(clRecommendGoods);
            ImageUtil.loadImg(LiveRoomFragment.this, rivImg, data.default_image);

            tvGoodName.setText(data.goods_name);
            priceView.setPrice(data.price);
            showRecommendGoods(true);
            activity.showRecommendGoods = true;
        } else {
            hideViews(clRecommendGoods);
        }

        showIntroduceGoods();

        // The group entry is hidden when there is no group info, when the audience closed it, or
        // when the server says not to show it; the anchor never gets the close button.
        if ((data.liveWxgroup == null) || wxGroupClosed || !data.liveWxgroup.is_show) {
            hideViews(ivAddGroup, ivAddGroupClose);
        } else {
            if (isAnchor) {
                showViews(ivAddGroup);
                hideViews(ivAddGroupClose);
            } else {
                showViews(ivAddGroup, ivAddGroupClose);
            }
        }

        updateNotice();
        // The first follow reminder uses the long (60 s) delay and only if the room has reminders
        // enabled.
        scheduleFollowRemind(true, false);
        updateContribution();

        // The linked anchor's room and user are kept for the cl_link_people card; for the anchor,
        // the link button shows as active while a link exists.
        if (data.link != null) {
            linkLiveId = data.link.other_liveid;
            linkOtherUserId = data.link.other_userid;
        }
        if (isAnchor)
            tvLinkAnchor.setActivated(data.link != null);
    }

    /**
     * Pulses the follow button every 8 s, starting 8 s from now. Each pulse scales it 1 → 0.8 → 1
     * → 0.8 → 1 over one second, run on the UI thread because the Timer fires on its own thread.
     * Any previous pulse timer is stopped first so only one runs.
     */
    private void startFollowAnimation() {
        stopFollowAnimation();
        followAnimTask = new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(tvFollow, "scaleX", 1.0f, 0.8f, 1.0f, 0.8f, 1.0f);
                        ObjectAnimator animatorY = ObjectAnimator.ofFloat(tvFollow, "scaleY", 1.0f, 0.8f, 1.0f, 0.8f, 1.0f);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.setDuration(1000);
                        animatorSet.playTogether(animatorX, animatorY);
                        animatorSet.start();
                    }
                });
            }
        };
        followAnimTimer = new Timer();
        followAnimTimer.schedule(followAnimTask, 8000, 8000);
    }

    /**
     * Schedules the one-time follow reminder dialog: immediately when asked, otherwise after 60 s
     * (longDelay) or 15 s. It never runs for the anchor or a follower, or after it was shown once,
     * and without the room's follow_remind flag only an immediate request goes through. Any
     * pending reminder is cancelled first.
     */
    private void scheduleFollowRemind(boolean longDelay, boolean immediately) {
        if (isAnchor || data.isFollow) { //anchor or followed user must not see reminder
            return;
        }
        if (followRemindShown) {
            return; //do not schedule if shown once
        }
        if (!data.follow_remind && !immediately)
            return;
        cancelFollowRemind();
        followRemindTask = new TimerTask() {
            @Override
            public void run() {
                // Marked before showing so any later scheduling returns early.
                followRemindShown = true;
                LivePushCardDialog.newInstance(data).showAllowingLoss(getChildFragmentManager(), null);
            }
        };
        followRemindTimer = new Timer();
        long delay;
        if (immediately)
            delay = 0;
        else
            delay = longDelay ? 60 * 1000 : 15 * 1000;
        followRemindTimer.schedule(followRemindTask, delay);
    }

    private void updateContribution() {
        if (data.contribution) showViews(llContribution);
        else hideViews(llContribution);
    }

    /**
     * A null notice hides the panel. Otherwise the panel is made invisible, so it keeps its layout
     * while being positioned, and the work is posted until the notice layout has been attached.
     * The landscape layout reports when it has measured its children; the portrait one is
     * positioned right after being filled.
     */
    private void updateNotice() {
        if (data.liveNotice == null) {
            hideViews(clAnnounce);
        } else {
            data.liveNotice.isEdit = true;
            invisibleViews(clAnnounce);
            clAnnounce.post(new Runnable() {
                @Override
                public void run() {
                    if (liveStyleLayout instanceof LiveStyleLandLayout) {
                        liveStyleLayout.setListener(new LiveStyleLayout.MeasureChildListener() {
                            @Override
                            public void finish() {
                                layoutNotice();
                            }
                        });
                        liveStyleLayout.fullData(data.liveNotice);
                    } else {
                        liveStyleLayout.fullData(data.liveNotice);
                        layoutNotice();
                    }
                }
            });
        }
    }

    /**
     * Clamps the notice position to between zero and the layout's maximum travel, then turns the
     * stored fractions into margins. In portrait, left is screen_width × fraction and top is
     * screen_width × 40 / 75 × fraction; e.g. width 1080 and top 0.5 give 1080 × 40 / 75 = 576 and
     * a top margin of 288. Landscape uses screen_height with its own factors.
     */
    private void layoutNotice() {
        double[] maxDis = liveStyleLayout.getMaxDistance();
        if (data.liveNotice.left_position < 0) data.liveNotice.left_position = 0;
        else if (data.liveNotice.left_position > maxDis[0])
            data.liveNotice.left_position = maxDis[0];
        if (data.liveNotice.top_position < 0) data.liveNotice.top_position = 0;
        else if (data.liveNotice.top_position > maxDis[1])
            data.liveNotice.top_position = maxDis[1];
        ConstraintLayout.LayoutParams llp = (ConstraintLayout.LayoutParams) liveStyleLayout.getLayoutParams();
        if (!activity.isHorizon) {
            llp.leftMargin = (int) (App.screen_width * data.liveNotice.left_position);
            llp.topMargin = (int) (App.screen_width * 40 / 75 * data.liveNotice.top_position);
        } else {

            // Per-style correction factor for the horizontal position in landscape, chosen by
            // getLandscapeRatio from the notice style.
            float scale = getLandscapeRatio();
            llp.leftMargin = (int) (App.screen_height * data.liveNotice.left_position * scale);
            llp.topMargin = (int) (App.screen_height * 220 / 1334 * data.liveNotice.top_position);
        }
        liveStyleLayout.setLayoutParams(llp);

        showViews(clAnnounce);
    }

    private float getLandscapeRatio() {
        return data.liveNotice.style == 1 ? 1.1480051f : data.liveNotice.style == 2 ? 1.1274753f : 1.1295143f;
    }

    /**
     * Hides the explain card when there is no product being introduced or its goods id is "0";
     * otherwise shows its image and price.
     */
    @Override
    public void showIntroduceGoods() {
        if (data.introduceInfo == null || TextUtils.equals(data.introduceInfo.goods_id, "0")) {
            hideViews(clExplain);
        } else {
            showViews(clExplain);
            ImageUtil.loadImg(LiveRoomFragment.this, rivExplain, data.introduceInfo.default_image);
            priceExplain.setPrice(data.introduceInfo.price);
        }
    }

    /**
     * Posts the share scene and page as JSON to get a QR code URL, then hands that URL to the room
     * engine to draw the share card.
     */
    private void requestShareQrCode() {
        shareParams = APPUtils.getSharePageAndScene("liveid", "" + data.id, App.myAccount.data.user_id);
        Map<String, Object> params = new HashMap<>();
        params.put("scene", shareParams[0]);
        params.put("page", shareParams[1]);
        String json = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().getQrCode(body).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> bean, int code) {
                if (code == 200) {
                    String qrCodeUrl = bean.data;
                    activity.mbLiveRoom.drawLiveShare(qrCodeUrl);
                }
            }
        });
    }

    /**
     * Failures leave pushUrl unchanged, so the v_pre click asks again.
     */
    private void requestPushUrl() {
        getApi().getPushUrl(data.id).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> bean, int code) {
                if (code == 200) {
                    pushUrl = AppConfig.PUSH + bean.data;
                }
            }
        }.acceptNullData());
    }

    /**
     * Connects the seek bar and the VOD player. The bar works in milliseconds, because the
     * player's duration sets its maximum, and the time labels split seconds into hours, minutes
     * and seconds, e.g. 3725000 ms → 3725 s → 1, 2, 5. It runs at every playback start because
     * resetPlayer detaches both listeners.
     */
    private void setupSeekBar() {
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progress /= 1000;
                tvCurrentTime.setText(String.format("", progress / 3600, progress / 60 % 60, progress % 60));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isSeeking = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player seeks in seconds, so the millisecond progress is divided by 1000.
                // isSeeking is cleared 500 ms later so a progress event from before the seek
                // cannot move the thumb back.
                if (activity.mbLiveRoom.mVodPlayer != null)
                    activity.mbLiveRoom.mVodPlayer.seek(seekBar.getProgress() / 1000f);
                messageHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isSeeking = false;
                    }
                }, 500);
            }
        });

        activity.mbLiveRoom.mVodPlayer.setVodListener(new ITXVodPlayListener() {
            @Override
            public void onPlayEvent(TXVodPlayer player, int event, Bundle param) {
                LogUtils.logDebug("" + param.getString(""));
                // Progress events update the bar, buffer and max, unless the user is dragging. The
                // three codes in the next branch reset the player and start the next queued
                // segment. The last branch applies a restored position once and then clears it.
                if (event == 2005 && !isSeeking) {
                    int progress = param.getInt("EVT_PLAY_PROGRESS_MS");
                    int duration = param.getInt("EVT_PLAY_DURATION_MS");
                    int playable = param.getInt("EVT_PLAYABLE_DURATION_MS");

                    mSeekBar.setProgress(progress);
                    mSeekBar.setSecondaryProgress(playable);
                    mSeekBar.setMax(duration);

                    progress /= 1000;
                    duration /= 1000;
                    tvCurrentTime.setText(String.format("", progress / 3600, progress / 60 % 60, progress % 60));
                    tvTotalTime.setText(String.format("", duration / 3600, duration / 60 % 60, duration % 60));
                } else if (event == -2301
                        || event == 2006
                        || event == -2303) {
                    resetPlayer();
                    startPlayback();
                } else if (event == 2004) {
                    if (seekTarget != 0)
                        activity.mbLiveRoom.mVodPlayer.seek(seekTarget);
                    seekTarget = 0;
                }
            }

            @Override
            public void onNetStatus(TXVodPlayer player, Bundle status) {
            }
        });
    }

    /**
     * Opens the share dialog with a snapshot of the share view. The snapshot is rendered once and
     * reused until clearLiveData recycles it. It returns early when a share is already being set
     * up or no share view has arrived through drawShareImage yet.
     */
    private void shareRoom(String txt) {
        if (shareInProgress)
            return;
        if (shareView == null)
            return;
        shareInProgress = true;

        if (shareBitmap == null) {
            // Keeps the aspect ratio while capping the width at 750 px, e.g. 1080 × 1920 becomes
            // 750 × 1333 (1920 × 750 / 1080 with integer division), drawn at scale 750 / 1080.
            int w1 = shareView.getMeasuredWidth();
            int h1 = shareView.getMeasuredHeight();
            int w2 = Math.min(w1, 750); // 限定宽度, 保持比例
            int h2 = h1 * w2 / w1;
            shareBitmap = Bitmap.createBitmap(w2, h2, Bitmap.Config.ARGB_4444);
            Canvas c = new Canvas(shareBitmap);
            float scale = 1;
            if (w2 != w1) {
                scale = w2 / (float) w1;
            }
            c.scale(scale, scale);
            try {
                shareView.draw(c);
            } catch (Exception ignore) {
            }
        }
        WebShareParam shareParam = new WebShareParam();
        shareParam.setBitmap(shareBitmap);
        // Only audience shares carry the room id as caller type.
        if (!isAnchor)
            shareParam.setCallerType("" + data.id);

        // With no text, the mini-program title is built from the viewer's nickname; shareParams[2]
        // needs requestShareQrCode to have run.
        if (TextUtils.isEmpty(txt))
            shareParam.setTitleMiniProgram(App.myAccount.data.nick + "极力推荐这场直播");
        else
            shareParam.setTitleMiniProgram(txt);
        shareParam.setLinkMiniProgram(shareParams[2]);
        shareParam.setPicMiniProgram(data.cover);
        shareParam.setTypeMiniProgram(true);
        ShareDialog shareDialog;

        // The dialog shows the commission rate only when the room has goods and a non-zero rate.
        if (data.goods_count == 0 || data.extend_rate == 0)
            shareDialog = ShareDialog.newInstance(activity, shareParam, "");
        else
            shareDialog = ShareDialog.newInstance(activity, shareParam, "" + data.extend_rate + "");
        shareDialog.setStyle(ShareDialog.Style.live);
        shareDialog.setNotDim(true);
        shareDialog.setRoomId(data.id);
        shareDialog.showAllowingLoss(getChildFragmentManager(), null);
        // The flag is cleared as soon as the dialog is shown, so it only guards against re-entry
        // during this call.
        shareInProgress = false;
    }

    /**
     * Counts only ever grow here, so an older or lower report is ignored, e.g. watch 500 and a
     * report of 480 stays at 500. The anchor and audience labels are then refreshed as in
     * bindRoomViews.
     */
    private void updateCounts(int totalCount, int praiseCount) {
        if (totalCount > data.watch) {
            data.watch = totalCount;
        }
        if (praiseCount > data.praise) {
            data.praise = praiseCount;
        }
        if (isAnchor)
            tvView.setText(App.mContext.getString(R.string.live_view_praise_num, APPUtils.getWNum(data.watch), APPUtils.getWNum(data.praise)));
        else {
            tvView.setText(App.mContext.getString(R.string.live_view_num, APPUtils.getWNum(data.watch)));
            tvDianzan.setText(APPUtils.getWNum(data.praise));
        }
    }

    /**
     * Portrait sizes come from the dimension resource sp; landscape sizes are dp converted with
     * the given context's display metrics.
     */
    public int getDP(Context context, float dp, int sp) {
        if (!activity.isHorizon) {
            return App.mContext.getResources().getDimensionPixelSize(sp);
        } else {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
    }

    /**
     * Shows queued entry notices one at a time in the chat footer, each for at least one second.
     * It returns while a notice is on screen or while history is still scrolling. The footer is
     * attached on the first notice, and later notices overwrite its text.
     */
    private void showNextEnterMessage() {
        if (enterBusy || isScrollLocked)
            return;
        CustomMessage info = enterMessages.poll();
        if (info != null) {
            enterBusy = true;
            if (chatAdapter.getFootView() == null) {
                chatAdapter.setFootView(footView);
                chatAdapter.notifyDataSetChanged();
                rvChat.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
            }
            showViews(enterMsgView);
            int paddingLeft = getDP(activity, 3, R.dimen.s3);
            int paddingRight = getDP(activity, 7.5f, R.dimen.s7_5);
            int paddingVertical = getDP(activity, 6, R.dimen.s6);

            String str = App.mContext.getString(R.string.my_live_enter, info.nick);
            // The two leading spaces are replaced by the entry icon span. The color span covers
            // the first nick length + 2 characters, i.e. the icon slot and the nickname when the
            // formatted text begins with it.
            str = "  " + str;
            SpannableString ss = new SpannableString(str);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("")), 0, info.nick.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            Drawable drawable = App.mContext.getResources().getDrawable(R.drawable.m_zhibo_jinru_icon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            FontMetricsImageSpan imageSpan = new FontMetricsImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
            ss.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            enterMsgView.setPadding(paddingLeft, 0, paddingRight, paddingVertical);
            enterMsgView.setText(ss);
            // The line count is known only after layout, so the background is chosen in a posted
            // step: one shape for single-line text, another for wrapped text, both tinted
            // translucent black.
            enterMsgView.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = enterMsgView.getLineCount();
                    enterMsgView.setBackgroundResource(lineCount <= 1 ? R.drawable.live_chat_msg_1 : R.drawable.live_chat_msg_2);
                    ((GradientDrawable) enterMsgView.getBackground()).setColor(0x33000000);
                }
            });
            // After one second the slot is freed and the next queued notice, if any, is shown.
            messageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    enterBusy = false;
                    showNextEnterMessage();
                }
            }, 1000);
        }
    }

    /**
     * Scrolls the chat down by one screen of the list each second until it cannot scroll further.
     * It then unlocks auto-scroll and starts showing queued entry notices.
     */
    private Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            rvChat.scrollBy(0, rvChat.getHeight());
            if (!rvChat.canScrollVertically(1)) {
                isScrollLocked = false;
                showNextEnterMessage();
            } else {
                messageHandler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fr_live_sub;
    }

    @Override
    public void onAudienceEnter(CustomMessage message) {
        // Every entry is queued; it is shown immediately only if no notice is active and history
        // scrolling is done.
        enterMessages.add(message);
        showNextEnterMessage();
    }

    @Override
    public void onAudienceExit(CustomMessage message) {
        // need not display
    }

    /**
     * Fires after joinGroup succeeds; it loads history with a deferred scroll and broadcasts this
     * room's info.
     */
    @Override
    public void onSelfEnter() {
        loadChatHistory(true);
        activity.mbLiveRoom.sendRoomInfoMsg();
    }

    @Override
    public void onSelfExit() {
        // need not display
    }

    /**
     * Echo of a message this client sent. Messages for another room are ignored. Text, buy and
     * system go into the chat list, with text also closing the input; share and follow go to the
     * danmaku layer; other types are dropped.
     */
    @Override
    public void sendMessageSuccess(CustomMessage message) {
        if (message.liveId != data.id)
            return;
        int type = 0; //普通消息
        switch (message.type) {
            case "text": //chat
                type = 0;
                break;
            case "share":
            case "follow": //barrage
                type = 2;
                break;
            case "buy":
            case "system":
                type = 1;
                break;
            default:
                type = -1;
                break;
        }
        switch (type) {
            case 0:
            case 1:
                chatAdapter.add(message);
                // Auto-scroll follows new rows only after the history scroll has unlocked the
                // list.
                if (!isScrollLocked)
                    rvChat.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                if (type == 0) hideChatInput();
                break;
            case 2:
                if (danmuFragment != null) {
                    danmuFragment.show(message);
                }
                break;
        }
    }

    /**
     * Uses the same display mapping as sendMessageSuccess. The types push, introduceGoods, praise
     * and roomInfo only update state here and are never added to the chat list.
     */
    @Override
    public void onRecvGroupMessage(CustomMessage message) {
        int type = -1; // default not support
        switch (message.type) {
            case "text": //chat
                type = 0;
                break;
            case "share":
            case "follow": //barrage
                type = 2;
                break;
            case "buy":
            case "system":
                type = 1;
                break;
            case "push":
                // A push notice is used to retry the live player, but only when an earlier play
                // retry had failed.
                if (activity.retryPlayFailed) {
                    activity.mbLiveRoom.mLivePlayer.stopPlay(true);
                    activity.mbLiveRoom.startPlay();
                    activity.retryPlayFailed = false;
                }
                break;
            case "introduceGoods":
                data.introduceInfo = message.message;
                data.goods_count = data.introduceInfo.num;
                // The buy-count handler is called directly to refresh the goods labels, and the
                // event is posted so other subscribers can refresh their goods lists.
                onEventMainThread(MsgEvent.obtain(MyConstants.EVENT_FLUSH_BUY_COUNT));
                showIntroduceGoods();
                EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_FLUSH_LIVE_BUY_GOODS));
                break;
            case "praise":
                int praiseCount = message.message.num;
                data.praise += praiseCount;
                if (isAnchor)
                    tvView.setText(App.mContext.getString(R.string.live_view_praise_num, APPUtils.getWNum(data.watch), APPUtils.getWNum(data.praise)));
                else {
                    tvDianzan.setText(APPUtils.getWNum(data.praise));
                }
                // At most 20 floating hearts per like batch, released 600 ms apart, e.g. num 35
                // gives 20 hearts, the last at 19 × 600 = 11400 ms.
                int count = praiseCount > 20 ? 20 : praiseCount; // max 20 like view
                for (int i = 0; i < count; i++) {
                    likeView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            likeView.addLikeView();
                        }
                    }, i * 600);
                }
                break;
            case "roomInfo":
                updateCounts(message.message.watch, message.message.praiseNum);
                break;
            default:
                break;
        }
        switch (type) {
            case 0:
            case 1:
                chatAdapter.add(message);
                if (!isScrollLocked)
                    rvChat.smoothScrollToPosition(chatAdapter.getItemCount() - 1);
                break;
            case 2:
                if (danmuFragment != null) danmuFragment.show(message);
                break;
        }
    }

    /**
     * Handles room-level system notices by their type string, updating data and the views that
     * depend on it.
     */
    @Override
    public void onRecvGroupSystemMessage(LiveGroupInfo message) {
        if (TextUtils.equals(message.type, "liveEnd")) {
            // For the audience a live end marks the room as ended and blocks back. In landscape
            // the screen is rotated back to portrait instead of opening the end dialog.
            if (!isAnchor) {
                data.msg = message.msg;
                data.status = 2;
                activity.liveType = LiveRoomActivity.LiveType.Video;
                activity.enableBack(false);
                if (activity.isHorizon) {
                    changeOrientation();
                } else {
                    liveOverDialog = LiveOverDialog.newInstance(data);
                    liveOverDialog.showAllowingLoss(getChildFragmentManager(), null);
                }
            }
        } else if (TextUtils.equals(message.type, "enterRoom")) { //Number of concurrent users reported
            // The watch count arrives as a string and is parsed; like updateCounts, it never
            // lowers the shown numbers.
            updateCounts(Integer.parseInt(message.watch), message.praise);
        } else if (TextUtils.equals(message.type, "forbidSendMsg")) {
            // Only a mute aimed at the current user changes is_forbid, which onLikeClicked checks.
            if (TextUtils.equals(message.userId, App.myAccount.data.user_id)) {
                data.is_forbid = message.forbid;
            }
        } else if (TextUtils.equals(message.type, "noticeChange")) {
            // Style -1 removes the notice; any other value replaces it and repositions it.
            if (message.style == -1) {
                data.liveNotice = null;
            } else {
                data.liveNotice = message;
            }
            updateNotice();
        } else if (TextUtils.equals(message.type, "wxgroupChange")) {
            data.liveWxgroup = message;
            // Same visibility rules as in bindRoomViews: the audience's own close keeps the entry
            // hidden.
            if (data.liveWxgroup.is_show && !wxGroupClosed) {
                if (isAnchor) {
                    showViews(ivAddGroup);
                    hideViews(ivAddGroupClose);
                } else {
                    showViews(ivAddGroup, ivAddGroupClose);
                }
            } else {
                hideViews(ivAddGroup, ivAddGroupClose);
            }
        } else if (TextUtils.equals(message.type, "contribution")) {
            data.contribution = message.status;
            updateContribution();
        } else if (TextUtils.equals(message.type, "followRemind")) {
            data.follow_remind = message.status;
            data.fans = message.fans;
            // An automatic turn-off cancels a pending reminder. Any change the anchor makes by
            // hand schedules it at once, because immediately is true when is_auto is false.
            if (message.is_auto && !message.status) {
                cancelFollowRemind();   //auto hide when anchor stopped
            } else {
                scheduleFollowRemind(false, !message.is_auto);   //remind after anchor changed setting
            }
        } else if (TextUtils.equals(message.type, "")) {
            // An empty mixStream means the anchor link has ended: link state is cleared, the
            // anchor's button is reset and the remote view stopped, and the audience leaves the
            // mixed view. A non-empty one means a link started.
            if (TextUtils.isEmpty(message.mixStream)) {
                //出现在连麦断开后及监听部分的连麦断开
                data.link = null;
                linkLiveId = 0;
                linkOtherUserId = null;
                if (isAnchor) {
                    // The toast is skipped when the current user is the one who ended the link.
                    if (!TextUtils.equals(message.calloff_userid, App.myAccount.data.user_id)) {
                        ToastUtils.show(activity, "");
                    }
                    activity.isLinkMicActive = false;
                    activity.isReLinking = false;
                    tvLinkAnchor.setActivated(false);
                    activity.mbLiveRoom.stopRemoteView(message.other_userid);
                } else {
                    activity.mbLiveRoom.stopAudienceWatchView(message);
                }
            } else {
                //连麦成功后触发的监听
                linkLiveId = message.other_liveid;
                linkOtherUserId = message.other_userid;
                if (!isAnchor) {
                    data.link = new LinkAnchorInfo();
                    data.link.mixStream = message.mixStream;
                    activity.mbLiveRoom.startAudienceWatchView(message);
                }
            }
        } else if (TextUtils.equals(message.type, "followNotice")) {
            //弹幕显示关注信息
            CustomMessage customMessage = new CustomMessage();
            customMessage.type = "follow";
            customMessage.nick = message.nick;
            if (danmuFragment != null) danmuFragment.show(customMessage);
        } else if (TextUtils.equals(message.type, "")) {

            if (!isAnchor && activity.retryPlayFailed) {
                activity.mbLiveRoom.mLivePlayer.stopPlay(true);
                activity.mbLiveRoom.startPlay();
                activity.retryPlayFailed = false;
            }
        }
    }

    @Override
    public void drawShareImage(View view) {
        // The view is kept for shareRoom, which renders it into the share bitmap.
        shareView = view;
    }

    @Override
    public void onRequestJoinAnchor(CustomMessage message) {
        // The busy flag is set after handleLinkRequest so the request itself is not rejected as
        // busy; later requests are rejected until the dismiss event clears the flag.
        handleLinkRequest(message);
        activity.isPushStarted = true;

    }

    @Override
    public void onRequestRoomPK(CustomMessage message) {
        handleLinkRequest(message);
        activity.isLinkPending = true;
    }

    /**
     * Rejects a new link or PK request with a wait message while another join request or relink is
     * in progress, or while a PK is pending or a link is active. Otherwise it remembers the
     * requester, closes any outgoing link dialog and opens the receive dialog.
     */
    private void handleLinkRequest(CustomMessage message) {
        if (activity.isPushStarted || activity.isReLinking) {
            activity.mbLiveRoom.responseJoinAnchor(message.userId, message.link.linkId, null, false, "请稍后，主播正在处理其它人的连麦请求");
            return;
        }
        if (activity.isLinkPending || activity.isLinkMicActive) {
            activity.mbLiveRoom.responseJoinAnchor(message.userId, message.link.linkId, null, false, "请稍后，主播正在处理其它人的PK请求");
            return;
        }
        linkUserId = message.userId;
        if (linkDialog != null && linkDialog.isVisible()) {
            linkDialog.dismissAllowingStateLoss();
            linkDialog = null;
        }
        linkRecvDialog = LiveAnchorLinkRecvDialog.newInstance(activity.mbLiveRoom, message);
        linkRecvDialog.showAllowingLoss(getChildFragmentManager(), null);
    }

    @Override
    public void onRequestCancelLink(CustomMessage message) {
        // A cancel closes the receive dialog only if it is still showing for the same requester.
        if (linkRecvDialog != null && linkRecvDialog.isVisible() && TextUtils.equals(linkUserId, message.userId)) {
            linkRecvDialog.dismissAllowingStateLoss();
            linkRecvDialog = null;
            linkUserId = null;
            ToastUtils.show(activity, "");
        }
    }

    @Override
    public void onKickOutJoinAnchor() {

    }

    @Override
    public void onRequestNotifyStartRemote(CustomMessage message) {
        // Only the user whose request is open may start the remote view.
        if (TextUtils.equals(message.userId, linkUserId)) {
            startRemoteLinkView(message);
        }
    }

    @Override
    public void onRequestReLinkMic(CustomMessage message) {
        // A relink applies only when its link id matches the room's current link.
        if (TextUtils.equals(message.link.linkId, data.link.link_id))
            activity.mbLiveRoom.flushReLinkMic(message.userId);
    }

    @Override
    public void onRequestNotifyStartFailed(CustomMessage message) {
        // Restores back navigation and clears the relink state when the matched requester failed
        // to start.
        if (TextUtils.equals(message.userId, linkUserId)) {
            activity.enableBack(true);
            activity.isReLinking = false;
            activity.dismissLoadingProgress();
            ToastUtils.show(activity, "");
        }
    }

    @OnClick({R.id.bn_play, R.id.cl_explain, R.id.cl_link_people, R.id.cl_people, R.id.cl_recommend_goods,
            R.id.iv_add_group, R.id.iv_add_group_close, R.id.iv_buy, R.id.iv_close, R.id.iv_full_screen,
            R.id.ll_contribution, R.id.tv_buy_anchor, R.id.tv_buy_pre_anchor, R.id.tv_chat, R.id.tv_chat_anchor,
            R.id.tv_follow, R.id.tv_link_anchor, R.id.tv_more_anchor, R.id.tv_pre_anchor_add_group,
            R.id.tv_pre_anchor_announce, R.id.tv_pre_anchor_camera, R.id.tv_pre_anchor_mirror, R.id.tv_private_chat,
            R.id.tv_send, R.id.tv_share, R.id.tv_share_anchor, R.id.v_dianzan, R.id.v_explain_close, R.id.v_middle,
            R.id.v_pre})
    @Optional
    public void onViewClicked(View v) {
        if ((v.getId() == R.id.v_dianzan || v.getId() == R.id.v_middle) || !APPUtils.isFastClick()) {

            boolean playerControlButton = false;
            switch (v.getId()) {
                case R.id.bn_play:
                case R.id.seekBar:
                case R.id.v_dianzan:
                case R.id.v_middle:
                    playerControlButton = true;
                    break;
            }

            // In a landscape room viewed in landscape, any non-player click rotates to portrait
            // first; the id is kept and the handler replays the click after initData runs in
            // portrait.
            if (data.isHorizon && activity.isHorizon && !playerControlButton) {
                //rotate to portrait first, the click is replayed afterwards
                pendingViewId = v.getId();
                changeOrientation();
                return;
            }
            // Cleared before handling so a replayed click is not deferred again.
            pendingViewId = 0;
            switch (v.getId()) {
                // The audience opens the explained product: its details are fetched, a buy notice
                // is broadcast to the room, and the spec dialog opens.
                case R.id.cl_explain:
                    if (isAnchor)
                        return;
                    if (data.introduceInfo == null)
                        return;
                    getApi().getGoodsDetail(data.introduceInfo.goods_id).enqueue(new Tcallback<BaseEntity<ShopDetailInfo>>() {
                        @Override
                        public void onCallback(BaseEntity<ShopDetailInfo> info, int code) {
                            if (code == 200 && info.data != null) {
                                activity.mbLiveRoom.sendBuyMsg("" + info.data.goods.goods_id, info.data.goods.goods_name);
                                LiveRoomSpecificDialog.newInstance(LiveRoomSpecificDialog.ViewType.Live, info.data, data.id)
                                        .showAllowingLoss(getChildFragmentManager(), null);
                            }
                        }
                    });
                    break;
                case R.id.iv_buy:
                case R.id.tv_buy_anchor:
                case R.id.tv_buy_pre_anchor:
                    LiveRoomBuyDialog.newInstance(data).showAllowingLoss(getChildFragmentManager(), null);
                    break;
                case R.id.cl_recommend_goods:
                    if (data == null)
                        return;
                    getApi().getGoodsDetail(data.good_id).enqueue(new Tcallback<BaseEntity<ShopDetailInfo>>() {
                        @Override
                        public void onCallback(BaseEntity<ShopDetailInfo> info, int code) {
                            if (code == 200 && info.data != null) {
                                activity.mbLiveRoom.sendBuyMsg("" + info.data.goods.goods_id, info.data.goods.goods_name);
                                LiveRoomSpecificDialog.newInstance(LiveRoomSpecificDialog.ViewType.Live, info.data, data.id)
                                        .showAllowingLoss(getChildFragmentManager(), null);
                            }
                        }
                    });
                    break;
                // The first press starts playback from the URL queue and stores whether that
                // worked; later presses toggle pause and resume and flip the pause flag.
                case R.id.bn_play:  // play/pause
                    if (!activity.mbLiveRoom.mVideoPlay) {
                        activity.mbLiveRoom.mVideoPlay = startPlayback();
                        return;
                    }
                    if (!activity.mbLiveRoom.mVodPlayer.isPlaying()) {
                        activity.mbLiveRoom.mVodPlayer.resume();
                        bnPlay.setActivated(true);
                        bnPlay.setText("");
                    } else {
                        activity.mbLiveRoom.mVodPlayer.pause();
                        bnPlay.setActivated(false);
                        bnPlay.setText("");
                    }
                    activity.mbLiveRoom.mVideoPause = !activity.mbLiveRoom.mVideoPause;
                    break;
                case R.id.cl_people:
                    if (isAnchor)
                        return;
                    requestUserCardInfo(data.userid, data.id, true);
                    break;
                // Opens the linked anchor's card only while a link is known; the current anchor's
                // card gets the room data, this one does not.
                case R.id.cl_link_people:
                    if (TextUtils.isEmpty(linkOtherUserId))
                        return;
                    requestUserCardInfo(linkOtherUserId, linkLiveId, false);
                    break;
                // Both buttons toggle orientation; which one is visible depends on the current
                // orientation (see initData).
                case R.id.iv_close:
                case R.id.iv_full_screen:
                    changeOrientation();
                    break;
                case R.id.v_middle:
                    // A tap in the middle closes the chat input if it is open; otherwise it counts
                    // as a like for the audience.
                    if (clChat.isShown()) { //hide keyboard
                        hideChatInput();
                    } else if (!isAnchor) {
                        onViewClicked(vDianzan);
                    }
                    break;
                case R.id.iv_add_group_close:
                    wxGroupClosed = true;
                    hideViews(ivAddGroup, ivAddGroupClose);
                    break;
                case R.id.iv_add_group:
                    LiveShowGroupDialog.newInstance(data.liveWxgroup).showAllowingLoss(getChildFragmentManager(), null);
                    break;
                // The group and notice objects are created on demand, with the group shown by
                // default, and tagged with the room id before the settings dialog edits them.
                case R.id.tv_more_anchor:
                    if (data.liveWxgroup == null) {
                        data.liveWxgroup = new LiveGroupInfo();
                        data.liveWxgroup.is_show = true;
                    }
                    if (data.liveNotice == null) {
                        data.liveNotice = new LiveGroupInfo();
                    }
                    data.liveWxgroup.liveId = data.id + "";
                    data.liveNotice.liveId = data.id + "";
                    LiveMoreDialog.newInstance(data).showAllowingLoss(getChildFragmentManager(), null);
                    break;
                case R.id.tv_send:
                    // Sends the trimmed text; the input is closed when the echo arrives in
                    // sendMessageSuccess.
                    activity.mbLiveRoom.sendChatMsg(chatText);
                    break;
                case R.id.tv_link_anchor:
                    // While a link is active the button routes to the activity's back handling;
                    // otherwise landscape and locked rooms cannot start a link.
                    if (tvLinkAnchor.isActivated()) {
                        activity.onBackPressed();
                    } else {
                        if (data.isHorizon) {
                            ToastUtils.show(activity, "横屏直播状态下不能连麦");
                            return;
                        }
                        if (data.is_lock) {
                            ToastUtils.show(activity, "需要解锁直播间才可以进行连麦");
                            return;
                        }
                        linkDialog = LiveAnchorLinkDialog.newInstance();
                        linkDialog.showAllowingLoss(getChildFragmentManager(), null);
                    }
                    break;
                case R.id.tv_follow:
                    followAnchor3();
                    break;
                case R.id.v_dianzan:
                    onLikeClicked();
                    break;
                case R.id.tv_private_chat:
                    ConversationHelper.openChatWithPermission(data.userid, data.nick, activity);
                    break;
                case R.id.v_pre:
                    // Needs permission to stream and a push URL. If the URL has not arrived, this
                    // tap only requests it and a later tap starts the countdown.
                    if (!activity.canPushLive)
                        return;
                    if (TextUtils.isEmpty(pushUrl)) {
                        requestPushUrl();
                    } else {
                        startPreCountdown();
                    }
                    break;
                case R.id.tv_share_anchor:
                case R.id.tv_share:
                    shareRoom(null);
                    break;
                case R.id.v_explain_close:  //close explanation
                    hideViews(clExplain);
                    break;
                case R.id.ll_contribution:
                    LiveRankDialog.newInstance(data).showAllowingLoss(getChildFragmentManager(), null);
                    break;
                case R.id.tv_chat:
                case R.id.tv_chat_anchor:
                    showViews(clChat);
                    etChat.requestFocus();
                    APPUtils.showInputMethod(activity);
                    break;
                case R.id.tv_pre_anchor_camera:
                    activity.mbLiveRoom.switchCamera();
                    break;
                case R.id.tv_pre_anchor_add_group:
                    if (data.liveWxgroup == null) {
                        data.liveWxgroup = new LiveGroupInfo();
                        data.liveWxgroup.is_show = true;
                    }
                    data.liveWxgroup.liveId = data.id + "";
                    LiveSetGroupDialog.newInstance(data.liveWxgroup).showAllowingLoss(getChildFragmentManager(), null);
                    break;
                case R.id.tv_pre_anchor_announce:
                    if (data.liveNotice == null) {
                        data.liveNotice = new LiveGroupInfo();
                    }
                    data.liveNotice.liveId = data.id + "";
                    // A notice with no color has not been styled yet, so a template is chosen;
                    // otherwise a clone of the notice is edited.
                    if (TextUtils.isEmpty(data.liveNotice.color)) {
                        LiveAnnounceChooseDialog.newInstance(data.liveNotice.liveId).showAllowingLoss(getChildFragmentManager(), null);
                    } else {
                        try {
                            LiveAnnounceModifyDialog.newInstance(data.liveNotice.clone()).showAllowingLoss(getChildFragmentManager(), null);

                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case R.id.tv_pre_anchor_mirror:
                    activity.mbLiveRoom.switchMirror();
                    break;

            }
        }
    }

    /**
     * Fetches the user and opens their card; enableHime passes the room data only for the current
     * room's anchor.
     */
    public void requestUserCardInfo(String userId, final int liveId, final boolean enableHime) {
        getApi().getUserInfo(userId).enqueue(new Tcallback<BaseEntity<UserInfo>>() {

            @Override
            public void onCallback(BaseEntity<UserInfo> info, int code) {
                if (code == 200)
                    LiveAnchorInfoDialog.newInstance(enableHime ? data : null, info.data, liveId).showAllowingLoss(getChildFragmentManager(), null);
            }
        });
    }

    public void changeOrientation() {
        // Landscape blocks back navigation, portrait allows it; 1 and 2 select the two
        // orientations in the room engine.
        activity.isHorizon = !activity.isHorizon;
        activity.hasClickOrientation = true;
        if (activity.isHorizon) {
            activity.enableBack(false);
            activity.mbLiveRoom.rotateScreenOrientation(1);
        } else {
            activity.enableBack(true);
            activity.mbLiveRoom.rotateScreenOrientation(2);
        }
    }

    /**
     * On success the follow state is flipped and the fan count is taken from the response when it
     * is present, then the header is refreshed.
     */
    private void followAnchor3() {
        getApi().followAnchor(data.userid, 0).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> result, int code) {
                if (code == 200) {
                    data.isFollow = !data.isFollow;
                    if (!TextUtils.isEmpty(result.data)) {
                        data.fans = Integer.parseInt(result.data);
                    }
                    updateFollowState();
                }
            }
        });
    }

    /**
     * Animates the like button and adds a heart, then batches the tap. A tap within one second of
     * the last one adds to praiseCount; a later tap starts a new batch of 1. Muted users cannot
     * like.
     */
    private void onLikeClicked() {
        if (data == null)
            return;
        if (data.is_forbid) {
            ToastUtils.show(App.mContext, "你已被禁言，不能点赞");
            return;
        }
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(ivLike, "scaleX", 1.0f, 0.6f, 1.0f);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(ivLike, "scaleY", 1.0f, 0.6f, 1.0f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animator1, animator2);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(300);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                likeView.addLikeView();
            }
        });
        animatorSet.start();

        if (!tvDianzan.getText().toString().contains("")) {
            int praise = Integer.parseInt(tvDianzan.getText().toString()) + 1;
            tvDianzan.setText(praise + "");
        }
        long time = System.currentTimeMillis();
        if (time - lastPraiseTime <= 1000) { //Within 1 second, accumulating praise count
            praiseCount++;
        } else {
            praiseCount = 1;
        }
        // Every tap restarts the send timer, so a batch goes out one second after the last tap,
        // e.g. five taps 300 ms apart send 5 one second after the fifth.
        schedulePraiseSend();
        lastPraiseTime = time;
    }

    /**
     * The TimerTask reads praiseCount when it fires, not when it was scheduled. It is sent at once
     * when the batch reaches 20 taps.
     */
    private void schedulePraiseSend() {
        stopPraiseTimer();
        praiseTask = new TimerTask() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = 1;
                msg.arg1 = praiseCount;
                messageHandler.sendMessage(msg);
            }
        };
        praiseTimer = new Timer();
        praiseTimer.schedule(praiseTask, praiseCount == 20 ? 0 : 1000);
    }

    /**
     * The server returns the new total, which replaces the local count.
     */
    private void sendPraise(int count) {
        getApi().praiseAnchor(data.id, count).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> bean, int code) {
                if (code == 200) {
                    data.praise = Integer.parseInt(bean.data);
                    tvDianzan.setText(APPUtils.getWNum(data.praise));
                }
            }
        });
    }

    /**
     * Replay position in seconds to seek to once playback starts; 0 means none.
     */
    private float seekTarget = 0;

    /**
     * Returns the replay controls to the not-played state. The VOD listener is detached before
     * stopping so no events arrive during stop, and the seek bar listener is detached too;
     * startPlayback connects both again.
     */
    private void resetPlayer() {
        activity.mbLiveRoom.mVideoPause = false;
        activity.mbLiveRoom.mVideoPlay = false;
        seekTarget = 0;

        bnPlay.setActivated(false);
        bnPlay.setText("");

        if (activity.mbLiveRoom.mVodPlayer != null) {
            activity.mbLiveRoom.mVodPlayer.setVodListener(null);
            activity.mbLiveRoom.mVodPlayer.stopPlay(true);
        }
        if (mSeekBar != null)
            mSeekBar.setOnSeekBarChangeListener(null);
        mSeekBar.setProgress(0);
        tvCurrentTime.setText("");
    }

    /**
     * Plays the next queued segment. An empty queue is refilled from record_url and false is
     * returned, so the next press starts again from the first segment. The player's start call
     * returns 0 on success.
     */
    private boolean startPlayback() {
        String url = recordUrls.poll();
        if (TextUtils.isEmpty(url)) {
            parseRecordUrls();
            return false;
        }

        setupSeekBar();

        activity.mbLiveRoom.mVodPlayer.setAutoPlay(true);
        if (activity.mbLiveRoom.mVodPlayer.startPlay(url) == 0) {
            bnPlay.setActivated(true);
            bnPlay.setText("");
            return true;
        } else {
            ToastUtils.show(getContext(), "");
            return false;
        }
    }

    /**
     * Clears the text and cached chatText, closes the keyboard and hides the input bar.
     */
    private void hideChatInput() {
        etChat.setText("");
        chatText = "";
        APPUtils.hideInputMethod(activity);
        hideViews(clChat);
    }

    @OnTextChanged(value = R.id.et_chat, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // The send button is highlighted only when the trimmed text is not empty.
        chatText = s.toString().trim();
        tvSend.setSelected(!TextUtils.isEmpty(chatText));
    }

    @Override
    public void onKeyboard(boolean isShow, int height) {
        // Lifts the chat bar by the keyboard height at once, and eases it back when the keyboard
        // closes.
        if (isShow) {
            clChat.animate().translationY(-height).setDuration(0).start();
        } else {
            clChat.animate().translationY(0).start();
        }
    }

    /**
     * Begin preview countdown
     */
    private void startPreCountdown() {
        showViews(tvTime);

        // 5300 ms with one-second ticks shows 5, 4, 3, 2, 1, since 5300 / 1000 = 5 on the first
        // tick and the final zero is skipped. v_pre stays disabled so the countdown cannot start
        // twice.
        countdownTimer = new PreviewCountdownTimer(5300);
        countdownTimer.start();
        vPre.setEnabled(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // onDestroy also runs clearLiveData, so all timers, queued callbacks and the player stop
        // with the fragment.
        clearLiveData();
    }

    /**
     * Public so the activity can tear down the room without destroying the fragment. It resets the
     * per-room flags that keep the group entry and follow reminder hidden, and removes every
     * pending handler message.
     */
    public void clearLiveData() {
        hideChatInput();
        MyContext.liveId = 0;
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
            shareBitmap = null;
        }
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        enterMessages.clear();
        recordUrls.clear();
        // Only when a VOD player exists, because resetPlayer stops it.
        if (activity.mbLiveRoom.mVodPlayer != null)
            resetPlayer();
        messageHandler.removeCallbacksAndMessages(null);

        wxGroupClosed = false;
        followRemindShown = false;
        manualPushTime = 0;

        releaseResources();
    }

    private void releaseResources() {
        releaseLiveOverDialog();     //live complete pop-up stop
        stopPraiseTimer();
        cancelFollowRemind();
        stopFollowAnimation();
        releaseDanmu();       //barrage stop
    }

    public void releaseLiveOverDialog() {
        // The dialog is dismissed only if it is actually showing.
        if (liveOverDialog != null && liveOverDialog.getDialog() != null && liveOverDialog.getDialog().isShowing()) {
            liveOverDialog.dismissAllowingStateLoss();
            liveOverDialog = null;
        }
    }

    /**
     * Followed: the button is hidden, a follow notice is broadcast and the pulse stops. Not
     * followed: the button is shown again and the pulse restarts.
     */
    private void updateFollowState() {
        if (data.isFollow) {
            hideViews(tvFollow);
            paddingRight = getDP(activity, 10, R.dimen.s10);
            clPeople.setPadding(paddingLeft, 0, paddingRight, 0);
            activity.mbLiveRoom.sendFollowMsg();
            stopFollowAnimation();
        } else {
            paddingRight = getDP(activity, 5, R.dimen.s6);
            clPeople.setPadding(paddingLeft, 0, paddingRight, 0);
            showViews(tvFollow);
            startFollowAnimation();
        }
    }

    /**
     * Shows or hides the goods promo card. It stays hidden when there is no product, for the
     * anchor during the live phase, and for a show request once the activity flag is set. The card
     * height is needed as the scale pivot, so the animation waits a frame when layout has not
     * finished.
     */
    public void showRecommendGoods(boolean show) {
        if (TextUtils.isEmpty(data.good_id) || "0".equals(data.good_id) || (isAnchor && data.status <= 2) ||
                (activity.showRecommendGoods && show)) {
            hideViews(clRecommendGoods);
            return;
        }

        if (clRecommendGoods.getHeight() == 0) {
            // the height may not available immediately
            clRecommendGoods.post(new Runnable() {
                @Override
                public void run() {
                    animateRecommendGoods(show);
                }
            });
        } else {
            animateRecommendGoods(show);
        }
    }

    /**
     * Scales the card from a pivot near its bottom-left corner. A finished show schedules the hide
     * five seconds later, and a finished hide sets the card to gone.
     */
    private void animateRecommendGoods(final boolean show) {
        final float start = show ? 0 : 1;
        final float end = show ? 1 : 0;
        clRecommendGoods.setPivotX(App.mContext.getResources().getDimension(R.dimen.s10));
        clRecommendGoods.setPivotY(clRecommendGoods.getHeight());
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(clRecommendGoods, "scaleX", start, end);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(clRecommendGoods, "scaleY", start, end);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleX, scaleY);
        set.setDuration(500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (show) showViews(clRecommendGoods);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show) {
                    hideViews(clRecommendGoods);
                } else {
                    //展示时需设置消失定时器
                    messageHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showRecommendGoods(false);
                        }
                    }, 5000);
                }
            }
        });
        set.start();
    }

    /**
     * Shows the network tip for five seconds. The full-screen layout lets it cover the status bar
     * area, and the status bar mode is restored afterwards; a second call while it is visible is
     * ignored.
     */
    public void showNetBusyTips() {
        if (tvNetTips.isShown()) {
            return;
        }
        tvNetTips.setVisibility(View.VISIBLE);
        StatusBarUtils.setFullScreenLayout(activity.getWindow());
        tvNetTips.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvNetTips.setVisibility(View.GONE);
                StatusBarUtils.setStatusBarMode(activity.getWindow(), false);
            }
        }, 5000);
    }

    public void releaseDanmu() {
        if (danmuFragment != null)
            danmuFragment.reset();
    }

    /**
     * Each timer helper cancels and purges the Timer, cancels the task and nulls both, so the next
     * schedule creates new ones.
     */
    private void cancelFollowRemind() {
        if (followRemindTimer != null) {
            followRemindTimer.cancel();
            followRemindTimer.purge();
            followRemindTimer = null;
        }
        if (followRemindTask != null) {
            followRemindTask.cancel();
            followRemindTask = null;
        }
    }

    private void stopFollowAnimation() {
        if (followAnimTimer != null) {
            followAnimTimer.cancel();
            followAnimTimer.purge();
            followAnimTimer = null;
        }
        if (followAnimTask != null) {
            followAnimTask.cancel();
            followAnimTask = null;
        }
    }

    private void stopPraiseTimer() {
        if (praiseTimer != null) {
            praiseTimer.cancel();
            praiseTimer.purge();
            praiseTimer = null;
        }
        if (praiseTask != null) {
            praiseTask.cancel();
            praiseTask = null;
        }
    }

    /**
     * EventBus delivers events of this type here on the main thread. onRecvGroupMessage also calls
     * it directly for the buy count refresh.
     */
    public void onEventMainThread(MsgEvent msgEvent) {
        if (msgEvent.what == MyConstants.EVENT_FLUSH_LIVE_FOLLOW) {  //follow
            updateFollowState();
        } else if (msgEvent.what == MyConstants.EVENT_LIVE_BUY_GOODS) {//buy
            ShopManageInfo goodsInfo = (ShopManageInfo) msgEvent.obj;
            activity.mbLiveRoom.sendBuyMsg("" + goodsInfo.getGoods_id(), goodsInfo.getGoods_name());
        }  else if (msgEvent.what == MyConstants.EVENT_NETWORK_CHANGE) { //network state callback
            networkOk = (Boolean) msgEvent.obj;
            if (data == null)
                return;
            // When the network comes back for an audience member whose play retry failed, the lock
            // password is requested with an RSA-encrypted, Base64-encoded "vendor:" plus room id,
            // and the room is entered again with it.
            if (networkOk && !isAnchor && data.status <= 3 && activity.retryPlayFailed) {
                Map<String, Object> params = new HashMap<>();
                params.put("live_id", data.id);
                params.put("encrypted", Base64Utils.encode(RsaUtils.encrypt("vendor:" + data.id, AppConfig.PUBLIC_KEY)));
                String json = JSON.toJSONString(params);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                App.retrofit.create(DollService.class).getLockPwd(body).enqueue(new Tcallback<BaseEntity<String>>() {
                    @Override
                    public void onCallback(BaseEntity<String> stringBaseEntity, int code) {
                        if (code == 200) {
                            data.lock_pwd = stringBaseEntity.data;
                            enterLockedRoom();
                        }
                    }
                });
            }
        } else if (msgEvent.what == MyConstants.EVENT_FLUSH_BUY_COUNT) {
            // Same counter rules as bindRoomViews, but the labels are written even when the count
            // is zero.
            if (data.goods_count <= 0) {
                hideViews(tvShopCount, tvShopCountAnchor);
            } else {
                showViews(tvShopCount, tvShopCountAnchor);
            }
            tvShopCount.setText("" + data.goods_count);
            tvShopCountAnchor.setText(tvShopCount.getText());
            tvShopCountPreAnchor.setText(tvShopCount.getText());
        } else if (msgEvent.what == MyConstants.EVENT_LIVE_SWITCH) {
            // arg 0 switches mirroring and 1 switches camera; other values do nothing.
            if (msgEvent.arg == 0) {
                activity.mbLiveRoom.switchMirror();
            } else if (msgEvent.arg == 1) {
                activity.mbLiveRoom.switchCamera();
            }
        } else if (msgEvent.what == MyConstants.EVENT_LIVE_ANNOUNCE_MOVE) {
            if (msgEvent.arg == 0) {
                hideViews(clAnnounce);
            } else {
                showViews(clAnnounce);
            }
        } else if (msgEvent.what == MyConstants.EVENT_BEGIN_SHARE) {
            shareRoom(App.mContext.getString(R.string.live_rank_tips));
        } else if (msgEvent.what == MyConstants.EVENT_LIVE_GUIDE_OVER) {
            activity.isShowGuide = false;
            showViews(clPeople);
        } else if (msgEvent.what == MyConstants.EVENT_DIALOG_DISMISS) {
            StatusBarUtils.setStatusBarMode(activity.getWindow(), false);
        }
    }

    /**
     * Closing the receive dialog with agree shows loading and, by message type, marks either a
     * relink or an active link; only an active link starts the remote view. Either way the busy
     * flag set by the matching request callback is cleared, so new requests are accepted again.
     */
    public void onEventMainThread(EventTypes.LiveAnchorLinkRecvDismiss event) {
        if (event != null) {
            if (event.agree) {
                activity.showLoadingProgress();
                if (TextUtils.equals(event.message.type, "")) {
                    activity.isReLinking = true;
                } else {
                    activity.isLinkMicActive = true;
                }
                if (activity.isLinkMicActive) {
                    startRemoteLinkView(event.message);
                }
            }
            if (TextUtils.equals(event.message.type, "")) {
                activity.isPushStarted = false;
            } else {
                activity.isLinkPending = false;
            }
        }
    }

    /**
     * Activates the link button and records the link on the room engine's room info, creating it
     * from the message when none exists or updating its id otherwise, then starts the remote
     * stream.
     */
    private void startRemoteLinkView(CustomMessage message) {
        tvLinkAnchor.setActivated(true);
        if (activity.mbLiveRoom.mRoomInfo.link == null) {
            LinkAnchorInfo info = new LinkAnchorInfo();
            info.link_id = message.link.linkId;
            info.other_userid = message.userId;
            info.other_liveid = message.liveId;
            activity.mbLiveRoom.mRoomInfo.link = info;
        } else {
            activity.mbLiveRoom.mRoomInfo.link.link_id = message.link.linkId;
        }
        activity.mbLiveRoom.startRemoteView(message, new IMBLiveRoomListener.PlayCallback() {
            @Override
            public void onBegin() {

            }

            @Override
            public void onError(int errCode, String errMsg) {

            }

            @Override
            public void onEvent(int nEvent, Bundle bundle) {

            }
        });
    }

    /**
     * Re-enters a locked room with the fetched password. The new room info gets the password and
     * replaces both the activity's copy and data, then the views are rebound, the live player
     * restarted and history reloaded without the deferred scroll.
     */
    private void enterLockedRoom() {
        App.retrofit.create(DollService.class).enterRoom(data.id + "", data.lock_pwd).enqueue(new Tcallback<BaseEntity<LiveRoomInfo>>() {
            @Override
            public void onCallback(BaseEntity<LiveRoomInfo> liveRoomBaseEntity, int code) {
                if (code == 200) {
                    activity.retryPlayFailed = false;
                    liveRoomBaseEntity.data.lock_pwd = data.lock_pwd;
                    activity.roomInfo = liveRoomBaseEntity.data;
                    data = activity.roomInfo;
                    bindRoomViews();
                    activity.mbLiveRoom.mLivePlayer.stopPlay(true);
                    activity.mbLiveRoom.startPlay();
                    loadChatHistory(false);
                }
            }
        });
    }

    public void onEventMainThread(ShareRespond respond) {
        // Only share results with code 1 broadcast a share message to the room.
        if (respond != null && respond.code == 1)
            activity.mbLiveRoom.sendShareMsg();
    }

    public void onEventMainThread(CustomMessage message) {
        if (message != null) {
            // Forwards a product introduction raised elsewhere in the app to the room.
            if (TextUtils.equals(message.type, "introduceGoods"))
                activity.mbLiveRoom.sendIntroduceMsg(message);
        }
    }

    /**
     * Drives the anchor's preview countdown; the timer is kept in countdownTimer so clearLiveData
     * can cancel it.
     */
    private class PreviewCountdownTimer extends CountDownTimer {

        public PreviewCountdownTimer(long millisInFuture) {
            super(millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick shows the remaining whole seconds and keeps close, back, group and
            // contribution disabled until onFinish.
            long sec = millisUntilFinished / 1000;
            if (sec > 0)
                tvTime.setText(sec + "");
            activity.ivClose.setEnabled(false);
            activity.enableBack(false);
            ivAddGroup.setEnabled(false);
            llContribution.setEnabled(false);
        }

        @Override
        public void onFinish() {
            hideViews(tvTime);
            // When the network is down the countdown only re-enables v_pre and warns. Otherwise
            // the preview is swapped for the live layout, pushing starts with pushUrl, status
            // becomes 1 and the room is told the anchor is streaming. Controls are re-enabled in
            // both cases.
            if (!networkOk) {
                vPre.setEnabled(true);
                ToastUtils.show(App.mContext, "网络异常，无法开播。请检查网络！");
            } else {
                hideViews(clPreview, tvPreviewTitle);
                showViews(clAnchorBottom, rvChat, tvReplayId, clPeople);
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) clExplain.getLayoutParams();
                lp.bottomToTop = R.id.space2;
                lp.bottomMargin = App.mContext.getResources().getDimensionPixelSize(R.dimen.s10);

                activity.mbLiveRoom.startLivePush(pushUrl, activity);
                data.status = 1;
                activity.mbLiveRoom.sendAnchorPushMsg();
            }
            llContribution.setEnabled(true);
            ivAddGroup.setEnabled(true);
            tvReplayId.setEnabled(true);
            activity.ivClose.setEnabled(true);
            activity.enableBack(true);
        }
    }

    /**
     * Builds each chat row as one styled string with inline image spans; the row padding and sizes
     * come from getDP, so they follow the orientation.
     */
    public class ChatAdapter extends RecyclerAdapter<CustomMessage> {

        public ChatAdapter(Context context, int id) {
            super(context, id);
        }

        /**
         * Fills a row by message type. System rows use only the text. Text rows start with three
         * spaces: index 0 holds the avatar and anchor or admin rows get extra spaces for a badge.
         * Share, follow, buy and entry rows put an icon over their two leading spaces. The color
         * span covers the leading spaces and the nickname.
         */
        @Override
        protected void bindItem(AdapterViewHolder viewHolder, CustomMessage message) {
            if (TextUtils.isEmpty(message.nick))
                message.nick = "";
            if (message.message != null) {
                message.message.text = APPUtils.toDBC(message.message.text);
                message.message.goodsName = APPUtils.toDBC(message.message.goodsName);
            }
            final TextView msgView = (TextView) viewHolder.findView(R.id.tv_msg);
            String str = "";
            int length = 0;
            int bgColor = 0x33000000;
            int iconId = R.drawable.m_zhibo_fenxiang_icon;
            int textColor = -1126867;
            int paddingLeft = getDP(activity, 3, R.dimen.s3);
            int paddingTop = 0;
            int paddingRight = getDP(activity, 7.5f, R.dimen.s7_5);
            int paddingVertical = getDP(activity, 6, R.dimen.s6);
            if (TextUtils.equals(message.type, "system")) {
                message.nick = "";
                // The nickname is cleared first, so the whole system row is the message text in
                // the system color.
                str = message.nick + "" + message.message.text;
                length = str.length();
                paddingLeft = getDP(activity, 5, R.dimen.s5);
                paddingTop = getDP(activity, 4.5f, R.dimen.s4_5);
                paddingRight = paddingLeft;
                paddingVertical = paddingTop;
                textColor = 0xFF77F1FF;
                bgColor = 0x33000000;
                iconId = R.drawable.m_zhibo_fenxiang_icon;
            } else if (TextUtils.equals(message.type, "text")) {
                //chat
                if (!TextUtils.equals(message.userId, LiveRoomFragment.this.data.userid) && message.role < 1)
                    str = "   " + message.nick + " " + message.message.text;
                else
                    str = "   " + message.nick + "     " + message.message.text;
                // For nickname "Amy", "   Amy " is 7 characters, so the name color covers the
                // first 7; anchor and admin rows put the badge at index 8, inside the added
                // spaces.
                length = message.nick.length() + 4;
                textColor = -1126867;
                bgColor = 0x33000000;
            } else {
                if (TextUtils.equals(message.type, "share")) {
                    str = "  " + App.mContext.getString(R.string.my_live_share, message.nick);
                    iconId = R.drawable.m_zhibo_fenxiang_icon;
                } else if (TextUtils.equals(message.type, "follow")) {
                    str = "  " + App.mContext.getString(R.string.my_live_follow, message.nick);
                    iconId = R.drawable.m_zhibo_guanzhu_icon;
                } else if (TextUtils.equals(message.type, "buy")) {
                    str = "  " + App.mContext.getString(R.string.my_live_buy_msg, message.nick, message.message.goodsName);
                    bgColor = 0x806163DF;
                    iconId = R.drawable.m_zhibo_gwc_icon;
                } else if (TextUtils.equals(message.type, "enterRoom")) {
                    if (TextUtils.equals(message.userId, App.myAccount.data.user_id))
                        message.nick = "";
                    str = "  " + App.mContext.getString(R.string.my_live_enter, message.nick);
                    iconId = R.drawable.m_zhibo_jinru_icon;
                }
                // The colored range is the icon slot plus the nickname, which assumes the
                // formatted text begins with the nickname.
                length = message.nick.length() + 2;
            }
            SpannableString ss = new SpannableString(str);
            ss.setSpan(new ForegroundColorSpan(textColor), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (TextUtils.equals(message.type, "follow") || TextUtils.equals(message.type, "share")
                    || TextUtils.equals(message.type, "enterRoom") || TextUtils.equals(message.type, "buy")) {
                FontMetricsImageSpan imageSpan = new FontMetricsImageSpan(context, iconId);
                ss.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (TextUtils.equals(message.type, "text")) {
                FontMetricsImageSpan imageSpan = new FontMetricsImageSpan(context, R.drawable.m_morentouxiang_small);
                ss.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                setRoleBadge(message, ss, length, msgView);
                if (!TextUtils.isEmpty(message.avatar)) {
                    final int nameLength = length;
                    // A placeholder avatar is set first, and the circular avatar replaces index 0
                    // when it loads; the badge is re-applied and the text set again because
                    // setText copies the spannable.
                    ImageUtil.loadOnlyCircle(context, message.avatar, getDP(activity, 19, R.dimen.s19), new ImageUtil.DownOnlyListener() {
                        @Override
                        public void success(Bitmap bitmap) {
                            FontMetricsImageSpan metricsImageSpan = new FontMetricsImageSpan(context, bitmap);
                            ss.setSpan(metricsImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            setRoleBadge(message, ss, nameLength, msgView);
                        }

                        @Override
                        public void failed() {

                        }
                    });
                }
            }
            final int finalBgColor = bgColor;
            msgView.setPadding(paddingLeft, paddingTop, paddingRight, paddingVertical);
            msgView.setText(ss);
            // The background shape depends on the line count, which is known only after layout.
            msgView.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = msgView.getLineCount();
                    msgView.setBackgroundResource(lineCount <= 1 ? R.drawable.live_chat_msg_1 : R.drawable.live_chat_msg_2);
                    ((GradientDrawable) msgView.getBackground()).setColor(finalBgColor);
                }
            });

            viewHolder.setItemClick(view -> forbidMessageClick(message, view));
        }

        /**
         * Opens the mute dialog for another user's row. Only the anchor or an admin can open it,
         * and only before the live has ended (status 1 or lower). System rows, the anchor's rows
         * and the viewer's own rows are excluded.
         */
        private void forbidMessageClick(CustomMessage message, View view) {
            if (APPUtils.isFastClick()) return;
            if (TextUtils.equals(message.type, "system")
                    || TextUtils.equals(message.userId, LiveRoomFragment.this.data.userid) || TextUtils.equals(message.userId, App.myAccount.data.user_id)
                    || LiveRoomFragment.this.data.status > 1 || (!isAnchor && !LiveRoomFragment.this.data.is_admin))
                return;
            LiveForbiddenDialog.newInstance(message.userId, LiveRoomFragment.this.data.id).showAllowingLoss(getChildFragmentManager(), null);
        }

        /**
         * Anchor/Administrator logo display
         *
         * @param message
         * @param ss
         * @param length  Name length
         * @param tv
         */
        private void setRoleBadge(CustomMessage message, SpannableString ss, int length, TextView tv) {
            // Here isAnchor means the message author is the room's anchor, not the viewer; the
            // anchor badge wins over the admin badge, and the badge goes one character after the
            // colored name range.
            boolean isAnchor = TextUtils.equals(message.userId, LiveRoomFragment.this.data.userid);
            if (isAnchor || message.role >= 1) {
                int drawableId = !isAnchor ? R.drawable.m_zhibojian_guanliyuanbq : R.drawable.zhibojian_biaoqian_zhubo;
                Drawable drawable = App.mContext.getResources().getDrawable(drawableId);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                FontMetricsImageSpan metricsImageSpan = new FontMetricsImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
                ss.setSpan(metricsImageSpan, 1 + length, 2 + length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tv.setText(ss);
        }
    }
}
