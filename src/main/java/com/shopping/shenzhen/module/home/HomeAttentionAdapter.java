/*
 * Binds one live-room list row per LiveListBean and opens the right screen when the row's card is
 * tapped. BaseQuickAdapter calls convert for each row, and convert delegates to bindItem. bindItem
 * chooses what the row shows from the item's status and goods fields; status 5 switches the row to
 * a scheduled view with a formatted start time from formatTime. formatTime reuses one Calendar
 * held by the adapter and sets a shared date pattern on FormatUtils before formatting.
 */
package com.shopping.shenzhen.module.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.home.LiveListBean;
import com.shopping.shenzhen.click.DebounceClickListener;
import com.shopping.shenzhen.module.live.LivePreviewActivity;
import com.shopping.shenzhen.module.live.LiveRoomActivity;
import com.shopping.shenzhen.utils.FormatUtils;
import com.shopping.shenzhen.utils.ImageUtil;

import java.util.Calendar;
import java.util.List;

public class HomeAttentionAdapter extends BaseQuickAdapter<LiveListBean, BaseViewHolder> {

    /**
     * Reused by every formatTime call and reset to a new time twice per call, so it holds no
     * meaning between calls.
     */
    private final Calendar calendar = Calendar.getInstance();

    @Override
    protected void convert(BaseViewHolder holder, LiveListBean item) {
        bindItem(holder,item);
    }

    /**
     * The layout id and list go to the base adapter; the context argument is not stored, and rows
     * use the base class's mContext.
     */
    public HomeAttentionAdapter(Context context, int layoutRes, List<LiveListBean> datas) {
        super(layoutRes, datas);
    }

    protected void bindItem(BaseViewHolder holder, final LiveListBean bean) {
        // An item counts as having goods only when good_id is non-empty and not the string "0";
        // null, "" and "0" all hide the goods frame.
        boolean hasGoods = !TextUtils.isEmpty(bean.good_id) && !"0".equals(bean.good_id);
        // status 5 marks a scheduled (preview) live
        boolean isPreview = bean.status == 5;

        // setGone(id, flag) shows the view when flag is true and hides it with GONE otherwise, so
        // the goods frame appears only for items with goods.
        holder.setGone(R.id.goods_frame, hasGoods);
        ImageUtil.loadImg(mContext, (ImageView) holder.getView(R.id.iv_pic), bean.cover);
        ImageUtil.loadImg(mContext, (ImageView) holder.getView(R.id.civ_avart), bean.avatar);

        // The round image is shown and loaded only when goodsPic is non-empty; otherwise it is
        // hidden so a recycled row keeps no old image.
        if (TextUtils.isEmpty(bean.goodsPic)) {
            holder.setGone(R.id.iv_avart_round, false);
        } else {
            holder.setGone(R.id.iv_avart_round, true);
            ImageUtil.loadImg(mContext, (ImageView) holder.getView(R.id.iv_avart_round), bean.goodsPic);
        }

        // Scheduled items show their start time, converted from seconds to milliseconds by the
        // 1000L factor; other items show the watch count followed by the viewing label.
        holder.setText(R.id.tv_now_count, bean.status == 5 ? formatTime(bean.start_time * 1000L) : bean.watch + "观看");
        // Exactly one of the like frame and the interest count is visible: scheduled items show
        // the interest count, others the like frame.
        holder.setVisible(R.id.like_frame, !isPreview);
        holder.setVisible(R.id.tv_like_no, isPreview);
        holder.setText(R.id.tv_like_no, bean.subscribe_count + "人感兴趣");
        holder.setText(R.id.tv_nick, bean.nick);
        holder.setText(R.id.tv_room_name, bean.theme);
        holder.setText(R.id.tv_foucs_count, bean.praise);
        holder.setText(R.id.tv_goods_name, bean.goods_name);
        holder.setText(R.id.tv_price, FormatUtils.formatWithPattern("￥0.00", bean.price));

        // Icon choice: status 5 gives m_shouye_icon_yugao, any status above 1 other than 5 gives
        // m_shouye_icon_huifang, and status 0, 1 or below keeps m_shouye_icon_zhibo. For example
        // status 3 shows m_shouye_icon_huifang.
        int iconRes = R.drawable.m_shouye_icon_zhibo;
        if (bean.status == 5) {
            iconRes = R.drawable.m_shouye_icon_yugao;
        } else if (bean.status > 1) {
            iconRes = R.drawable.m_shouye_icon_huifang;
        }
        holder.setImageResource(R.id.iv_status, iconRes);

        // A new debounced listener is set on each bind, replacing the one from the row's previous
        // item.
        holder.getView(R.id.cardView).setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (bean.status == 5) {
                    // Scheduled items open the preview screen and pass this listener along; other
                    // items start the live room and call reset() on the listener right after.
                    LivePreviewActivity.open(mContext, bean.id, this);
                } else {
                    LiveRoomActivity.start(mContext, bean.id);
                    this.reset();
                }
            }
        });
    }


    /**
     * Builds the label for a start time given in milliseconds by comparing its calendar year and
     * day of year with the current time.
     */
    private String formatTime(long startTime) {
        calendar.setTimeInMillis(System.currentTimeMillis());
        int curYear = calendar.get(Calendar.YEAR);
        int curDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(startTime);
        int startYear = calendar.get(Calendar.YEAR);
        int startDay = calendar.get(Calendar.DAY_OF_YEAR);
        // The year is compared first, so a start on the same day of year in another year still
        // gets the full year pattern; a different day in the same year drops the year, and the
        // same day gives the today pattern with hour and minute.
        if (curYear != startYear) {
            FormatUtils.setDatePattern("yyyy年M月d日HH:mm");
        } else if (curDay != startDay) {
            FormatUtils.setDatePattern("M月d日HH:mm");
        } else {
            FormatUtils.setDatePattern("今天HH:mm");
        }
        // formatTimestamp uses the pattern set just above, so the pattern must be set before this
        // call each time.
        return FormatUtils.formatTimestamp(startTime);
    }
}
