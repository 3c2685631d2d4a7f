/*
 * Fills a grid cell for one live room with its cover, avatar, optional goods picture, counts,
 * goods name, price and a status icon, and opens a screen when the card is tapped. Status 5 marks
 * a scheduled room. Its cell shows the formatted start time and an interest count instead of
 * watchers and likes, and a tap opens the preview screen instead of the live room. formatTime
 * chooses a date pattern by comparing the start time with today.
 */
package com.shopping.shenzhen.module.shop;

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

public class UserShopLiveAdapter extends BaseQuickAdapter {

    private final Context context;
    /**
     * A single Calendar is reused by every formatTime call instead of creating one per cell.
     */
    private final Calendar calendar = Calendar.getInstance();

    public UserShopLiveAdapter(Context context, int layoutId, List<LiveListBean> liveListBeans) {
        super(layoutId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindLive(baseViewHolder, (LiveListBean) o);
    }

    protected void bindLive(BaseViewHolder holder, final LiveListBean bean) {
        boolean reserve = bean.status == 5;
        // An empty good_id or the value "0" both mean the room has no goods. In BaseViewHolder,
        // setGone takes a visibility flag: true shows the view, false removes it from the layout.
        boolean hasGood = !TextUtils.isEmpty(bean.good_id) && !"0".equals(bean.good_id);
        holder.setGone(R.id.goods_frame, hasGood);
        ImageUtil.loadImg(mContext, holder.getView(R.id.iv_pic), bean.cover);
        ImageUtil.loadImg(mContext, holder.getView(R.id.civ_avart), bean.avatar);
        if (TextUtils.isEmpty(bean.goodsPic)) {
            holder.setGone(R.id.iv_avart_round, false);
        } else {
            holder.setGone(R.id.iv_avart_round, true);
            ImageUtil.loadImg(mContext, holder.getView(R.id.iv_avart_round), bean.goodsPic);
        }

        // start_time is in seconds. Multiplying by 1000L keeps the product a long; a seconds value
        // near 1,700,000,000 times 1000 would overflow an int.
        holder.setText(R.id.tv_now_count, bean.status == 5 ?
                formatTime(bean.start_time * 1000L) : bean.watch + "观看");
        // setVisible hides with INVISIBLE, so the like area and the interest label keep their
        // space and the cell height does not change between states.
        holder.setVisible(R.id.like_frame, !reserve);
        holder.setVisible(R.id.tv_like_no, reserve);
        holder.setText(R.id.tv_like_no, bean.subscribe_count + "人感兴趣");

        holder.setText(R.id.tv_nick, bean.nick);
        holder.setText(R.id.tv_room_name, bean.theme);
        holder.setText(R.id.tv_foucs_count, bean.praise);
        holder.setText(R.id.tv_goods_name, bean.goods_name);
        String price = FormatUtils.formatWithPattern("￥0.00", bean.price);
        holder.setText(R.id.tv_price, price);
        // status 5: preview icon; above 1: replay icon; otherwise live icon
        int statusId = R.drawable.m_shouye_icon_zhibo;
        if (bean.status == 5) {
            statusId = R.drawable.m_shouye_icon_yugao;
        } else if (bean.status > 1) {
            statusId = R.drawable.m_shouye_icon_huifang;
        }
        holder.setImageResource(R.id.iv_status, statusId);
        // bean is final and captured here. A recycled cell gets a fresh listener on its next bind,
        // so a tap always acts on the room last bound to the cell.
        holder.getView(R.id.cardView).setOnClickListener(new DebounceClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (bean.status == 5) {
                    // Here this is the click listener itself, not the adapter.
                    LivePreviewActivity.open(mContext, bean.id,this);
                } else {
                    LiveRoomActivity.start(mContext, bean.id);
                    reset();
                }
            }
        });
    }

    /**
     * Compares the year first and then the day of year, because DAY_OF_YEAR repeats every year.
     * For example, a start later today uses the "今天HH:mm" pattern, another day this year drops the
     * year, and a start in another year keeps it.
     */
    private String formatTime(long millis) {
        String pattern;
        calendar.setTimeInMillis(System.currentTimeMillis());
        int nowYear = calendar.get(Calendar.YEAR);
        int nowDay = calendar.get(Calendar.DAY_OF_YEAR);
        calendar.setTimeInMillis(millis);
        int endYear = calendar.get(Calendar.YEAR);
        int endDay = calendar.get(Calendar.DAY_OF_YEAR);
        if (nowYear != endYear) {
            pattern = "yyyy年M月d日HH:mm";
        } else if (nowDay != endDay) {
            pattern = "M月d日HH:mm";
        } else {
            pattern = "今天HH:mm";
        }
        // The pattern is set on FormatUtils before formatTimestamp is called. The two calls must
        // stay in this order so each timestamp uses its own pattern.
        FormatUtils.setDatePattern(pattern);
        return FormatUtils.formatTimestamp(millis);
    }
}
