/*
 * Screen for one live stream's details: a header with cover, theme and times, a list of statistic
 * sections, a footer, and an action button. Each section holds a three-column grid of figures, and
 * the button's label and target depend on the stream status. start passes type and id as extras;
 * initView reads them and builds the nested adapters, then loadDetail fetches the statistics and
 * fills the header, button, expiry text and list. The more button opens a delete flow whose
 * success posts event 4003 on EventBus, and onEventMainThread answers that event by finishing the
 * activity.
 */
package com.shopping.shenzhen.module.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.LiveDetailBean;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.dialog.PointDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.view.MyStaggeredGridLayoutManager;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 直播详情
 */
public class LiveDetailActivity extends BaseActivity {

    /**
     * Stream id from the "id" extra, 0 when absent; used for loading, deleting and opening the
     * room or the preview page.
     */
    public int id;
    public int type;
    public LiveDetailBean data;
    @BindView(R.id.bn_more)
    ImageView bn_more;
    @BindView(R.id.tv_btn_check)
    TextView btn;
    private RecyclerAdapter<LiveDetailBean.AllData> adapter;
    private RoundedImageView coverImage;
    private TextView themeText, startTimeText, endTimeText;
    /**
     * Latest section list from the server, handed to the outer adapter.
     */
    private List<LiveDetailBean.AllData> statistics;//统计数据集合
    @BindView(R.id.rcyc_live_detail)
    RecyclerView recyclerView;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;

    public static void start(Context from, int type, int id) {
        Intent intent = new Intent(from, LiveDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("id", id);
        from.startActivity(intent);
    }

    public View getFootView() {
        View view = getLayoutInflater().inflate(R.layout.bottom_live_detail, recyclerView, false);
        return view;
    }

    public View getTopView() {
        View view = getLayoutInflater().inflate(R.layout.top_live_detail, recyclerView, false);
        // Header views are kept in fields so that loadDetail can fill them once the response
        // arrives.
        coverImage = view.findViewById(R.id.iv_img);
        themeText = view.findViewById(R.id.tv_title);
        startTimeText = view.findViewById(R.id.tv_time1);
        endTimeText = view.findViewById(R.id.tv_time2);
        return view;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        adapter = new RecyclerAdapter<LiveDetailBean.AllData>(this, R.layout.item_live_detail_first) {

            @Override
            protected void convert(AdapterViewHolder holder, LiveDetailBean.AllData item) {
                holder.setText2(R.id.tv_title, item.titleType);
                RecyclerView rcycItem = (RecyclerView) holder.findView(R.id.rcyc_item_record);
                // A recycled row already carries an inner adapter, which only gets the new list; a
                // fresh row gets a new adapter and a three-column grid.
                if (rcycItem.getAdapter() == null) {//子集合adapter
                    RecyclerAdapter<LiveDetailBean.AllData.DetailData> adapter2 = new RecyclerAdapter<LiveDetailBean.AllData.DetailData>(context, R.layout.item_live_detail_second, item.list) {
                        @Override
                        protected void convert(AdapterViewHolder holder, LiveDetailBean.AllData.DetailData item) {
                            holder.setText2(R.id.tv_title, item.title);
                            holder.setText2(R.id.tv_count, item.num);
                            if (!TextUtils.isEmpty(item.color)) {
                                holder.setTextColorHex(R.id.tv_count, item.color);
                            }
                            // The divider is hidden for the last column: position 2 gives 3 % 3 ==
                            // 0 and is hidden, position 1 stays visible, and position 0 is left
                            // untouched.
                            if (holder.getAdapterPosition() != 0) {
                                holder.findView(R.id.v_line).setVisibility((holder.getAdapterPosition() + 1) % 3 == 0 ? View.GONE : View.VISIBLE);
                            }
                        }
                    };
                    rcycItem.setLayoutManager(new MyStaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL));
                    rcycItem.setAdapter(adapter2);
                } else {
                    RecyclerAdapter<LiveDetailBean.AllData.DetailData> adapter2 = (RecyclerAdapter<LiveDetailBean.AllData.DetailData>) rcycItem.getAdapter();
                    adapter2.setNewData(item.list);
                }

                // The listener is cleared as well as the arrow hidden, because a recycled row may
                // still hold a listener from an earlier item that had a link.
                if (TextUtils.isEmpty(item.jumpUrl)) {
                    holder.findView(R.id.iv_arrow).setVisibility(View.GONE);
                    holder.findView(R.id.v_click).setOnClickListener(null);
                } else {
                    holder.findView(R.id.iv_arrow).setVisibility(View.VISIBLE);
                    holder.findView(R.id.v_click).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            APPUtils.jumpUrl(LiveDetailActivity.this, item.jumpUrl);
                        }
                    });
                }
            }
        };

        recyclerView.setLayoutManager(layoutManager);
        // The header views must exist before loadDetail writes into them, so the top view is set
        // before loading starts.
        adapter.setTopView(getTopView());
        adapter.setFootView(getFootView());
        recyclerView.setAdapter(adapter);
        loadDetail();
    }

    private void loadDetail() {
        // Progress is dismissed on every callback, success or not; only positive codes fill the
        // screen.
        showLoadingProgress();
        getApi().statistic(id).enqueue(new Tcallback<BaseEntity<LiveDetailBean>>() {
            @Override
            public void onCallback(BaseEntity<LiveDetailBean> t, int code) {
                dismissLoadingProgress();
                if (code > 0) {
                    LiveDetailBean data = t.data;
                    // Statuses -1, 0 and 1 get the continue-live label, and 2 and 3 the replay
                    // label, both opening the room; 5 opens the preview page; other statuses leave
                    // the button as it was.
                    if (data.status == -1 || data.status == 0 || data.status == 1) {//直播中
                        btn.setText("继续直播");
                        btn.setOnClickListener(enterLiveRoomListener);
                    } else if (data.status == 2 || data.status == 3) {
                        btn.setText("查看回放");
                        btn.setOnClickListener(enterLiveRoomListener);
                    } else if (data.status == 5) {
                        btn.setText("进入预告页");
                        btn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                LivePreviewActivity.open(LiveDetailActivity.this, LiveDetailActivity.this.id);
                            }
                        });
                    }

                    themeText.setText(data.theme);
                    // Status 5 switches to the scheduled-start prefix here and to its own prefix
                    // in the expiry line.
                    startTimeText.setText((data.status == 5 ? "预备开播时间：" : "开播时间：") + data.start_time);
                    // The end time is written only when present, so an empty value keeps the
                    // existing text.
                    if (!TextUtils.isEmpty(data.end_time)) {
                        endTimeText.setText("结束时间：" + data.end_time);
                    }
                    tv_end_time.setText((data.status == 5 ? "视频过期剩余时间：" : "过期剩余时间：") + data.remainder + "天");
                    ImageUtil.loadImg(LiveDetailActivity.this, coverImage, data.cover);
                    statistics = data.statistic;//统计数据
                    adapter.onLoadSuccess(statistics);
                    // Delete flow: the more button opens the options dialog, its delete action
                    // opens a confirmation, and only the confirmation's right button sends the
                    // request.
                    bn_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            PointDialog.newInstance().setDeleteListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MessageDialog.createDefault().setTitle("是否确定删除该直播？")
                                            .setRightLabel("删除").setButtonColors(getResources().getColor(R.color.c_353535), getResources().getColor(R.color.c_FF5E4B))
                                            .setRightClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // No request is sent without a loaded id or during a
                                                    // rapid repeat tap.
                                                    if (id == 0) {
                                                        return;
                                                    } else if (APPUtils.isFastClick()) {
                                                        return;
                                                    }
                                                    getApi().deleteLive(id).enqueue(new Tcallback<BaseEntity<String>>() {
                                                        public void onCallback(BaseEntity<String> t, int code) {
                                                            if (code > 0) {
                                                                // Success is signalled by event 4003 instead of
                                                                // closing directly; onEventMainThread finishes on
                                                                // it.
                                                                EventBus.getDefault().post(MsgEvent.obtain(4003));
                                                            }
                                                        }
                                                    }.acceptNullData(true));

                                                }
                                            }).showAllowingLoss(getSupportFragmentManager(), null);
                                }
                            }).showAllowingLoss(getSupportFragmentManager(), null);
                        }
                    });
                }
            }
        }.acceptNullData(true));
    }

    /**
     * 进入直播间
     */
    View.OnClickListener enterLiveRoomListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Live and replay statuses both use this listener with the same arguments.
            LiveRoomActivity.start(LiveDetailActivity.this, id, true);
        }
    };

    /**
     * EventBus calls this by its method name on the main thread; only 4003 is handled and every
     * other event is ignored.
     */
    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            case 4003:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields of this activity to its layout.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_live_detail;
    }
}
