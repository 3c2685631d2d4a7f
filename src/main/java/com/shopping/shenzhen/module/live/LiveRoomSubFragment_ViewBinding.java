/*
 * Connects the live room fragment's fields to views found in the source layout, and routes clicks
 * on its interactive views to the single handler target.onViewClicked through
 * DebouncingOnClickListener. Each view that receives a listener is also kept in a field here so
 * that unbind can detach it. Edits to et_chat call target.afterTextChanged from onTextChanged,
 * with the text cast to Editable. unbind must run once: it nulls the target's fields, removes
 * every listener and the text watcher, and a second call throws IllegalStateException.
 */
package com.shopping.shenzhen.module.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.FlowLikeView;
import com.shopping.shenzhen.view.PriceView;

import de.hdodenhof.circleimageview.CircleImageView;

public class LiveRoomSubFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its marker that bindings
     * are already cleared.
     */
    private LiveRoomSubFragment target;

    /**
     * Views that carry a listener set here, kept only so unbind can reach each one again and
     * detach it.
     */
    private View clPeopleView;
    private View tvFollowView;
    private View ivShopView;
    private View tvDianzanView;
    private View tvMirrorView;
    private View tvChatView;
    private View ivBuyView;
    private View tvSwitchView;
    private View tvPrivateChatView;
    private View tvSendView;
    private View etChatView;
    /**
     * The exact watcher instance added to et_chat, kept so unbind can remove that same object.
     */
    private TextWatcher etChatTextWatcher;
    private View tvShareView;
    private View bnPlayView;
    private View vPreView;
    private View clRecommendGoodsView;
    /**
     * v_middle has a click handler but no field on the target, so this reference is the only one
     * kept.
     */
    private View vMiddleView;

    @UiThread
    public LiveRoomSubFragment_ViewBinding(final LiveRoomSubFragment target, View source) {
        this.target = target;

        // Reused as a temporary for each view that needs both a field and a listener.
        View view;
        // findRequiredView fails when the id is missing from source, using the quoted description
        // in its message, so a layout without any of these ids cannot be bound.
        target.vHead = Utils.findRequiredView(source, R.id.v_head, "field 'vHead'");
        target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
        target.cvHead = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
        target.llHeadInfo = Utils.findRequiredViewAsType(source, R.id.ll_head_info, "field 'llHeadInfo'", LinearLayout.class);
        // The view is looked up once and then cast, so the same object fills the field and carries
        // the listener.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        // castView checks that the found view is a TextView before assigning the field.
        target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        tvFollowView = view;
        // The debouncing listener drops a quick repeat tap; the anonymous class holds target,
        // which unbind releases by clearing the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                // Passes the clicked view on, so the one handler can tell the views apart, for
                // example by id.
                target.onViewClicked(p1);
            }
        });
        // cl_people, iv_shop, tv_switch, tv_mirror, tv_dianzan, tv_share, tv_private_chat, iv_buy,
        // tv_chat, v_pre, tv_send, bn_play and cl_recommend_goods follow the same find, cast,
        // store and listen steps as tv_follow.
        view = Utils.findRequiredView(source, R.id.cl_people, "field 'clPeople' and method 'onViewClicked'");
        target.clPeople = Utils.castView(view, R.id.cl_people, "field 'clPeople'", ConstraintLayout.class);
        clPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shop, "field 'ivShop' and method 'onViewClicked'");
        target.ivShop = Utils.castView(view, R.id.iv_shop, "field 'ivShop'", ImageView.class);
        ivShopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        // tv_id and iv_close are bound as fields only; no listener is attached here, so any click
        // handling for them is set elsewhere.
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tvSwitch' and method 'onViewClicked'");
        target.tvSwitch = Utils.castView(view, R.id.tv_switch, "field 'tvSwitch'", TextView.class);
        tvSwitchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mirror, "field 'tvMirror' and method 'onViewClicked'");
        target.tvMirror = Utils.castView(view, R.id.tv_mirror, "field 'tvMirror'", TextView.class);
        tvMirrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dianzan, "field 'tvDianzan' and method 'onViewClicked'");
        target.tvDianzan = Utils.castView(view, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
        tvDianzanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private_chat, "field 'tvPrivateChat' and method 'onViewClicked'");
        target.tvPrivateChat = Utils.castView(view, R.id.tv_private_chat, "field 'tvPrivateChat'", TextView.class);
        tvPrivateChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_buy, "field 'ivBuy' and method 'onViewClicked'");
        target.ivBuy = Utils.castView(view, R.id.iv_buy, "field 'ivBuy'", ImageView.class);
        ivBuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat' and method 'onViewClicked'");
        target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
        tvChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        // The chat list is only assigned; its adapter and layout are left to the fragment.
        target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.v_pre, "field 'vPre' and method 'onViewClicked'");
        // The field is a plain View, so the found view is assigned without a cast.
        target.vPre = view;
        vPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // The description names afterTextChanged as the target method, but it is invoked from
        // onTextChanged below.
        view = Utils.findRequiredView(source, R.id.et_chat, "field 'etChat' and method 'afterTextChanged'");
        target.etChat = Utils.castView(view, R.id.et_chat, "field 'etChat'", EditText.class);
        etChatView = view;
        // Of the three callbacks only onTextChanged forwards, so the fragment sees the text after
        // every change.
        etChatTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence p1, int p2, int p3, int p4) {
                // castParam casts the CharSequence (parameter 0) to Editable for the handler's
                // parameter 0.
                target.afterTextChanged(Utils.castParam(p1, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
            }

            @Override
            public void beforeTextChanged(CharSequence p1, int p2, int p3, int p4) {
            }

            @Override
            public void afterTextChanged(Editable p1) {
            }
        };
        ((TextView) view).addTextChangedListener(etChatTextWatcher);
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        target.clChat = Utils.findRequiredViewAsType(source, R.id.cl_chat, "field 'clChat'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.bn_play, "field 'bnPlay' and method 'onViewClicked'");
        target.bnPlay = Utils.castView(view, R.id.bn_play, "field 'bnPlay'", TextView.class);
        bnPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        // The field mSeekBar is bound to the id seekBar; no seek listener is attached here.
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
        target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
        target.likeView = Utils.findRequiredViewAsType(source, R.id.like_view, "field 'likeView'", FlowLikeView.class);
        // The goods count, image, name and price views are fields only; clicks on that area are
        // taken by cl_recommend_goods.
        target.tvShopCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tvShopCount'", TextView.class);
        target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
        target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
        view = Utils.findRequiredView(source, R.id.cl_recommend_goods, "field 'clRecommendGoods' and method 'onViewClicked'");
        target.clRecommendGoods = Utils.castView(view, R.id.cl_recommend_goods, "field 'clRecommendGoods'", ConstraintLayout.class);
        clRecommendGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
        target.tvNetTips = Utils.findRequiredViewAsType(source, R.id.tv_net_tips, "field 'tvNetTips'", TextView.class);
        // Only the handler is bound for v_middle, with no target field.
        view = Utils.findRequiredView(source, R.id.v_middle, "method 'onViewClicked'");
        vMiddleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onViewClicked(p1);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveRoomSubFragment target = this.target;
        // A second unbind finds target already null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the guard above holds even if a later step throws.
        this.target = null;

        // Nulls every field assigned in the constructor, so the fragment keeps no view references
        // after unbind.
        target.vHead = null;
        target.vBottom = null;
        target.cvHead = null;
        target.tvName = null;
        target.tvView = null;
        target.llHeadInfo = null;
        target.tvFollow = null;
        target.clPeople = null;
        target.ivShop = null;
        target.tvId = null;
        target.ivClose = null;
        target.tvSwitch = null;
        target.tvMirror = null;
        target.tvDianzan = null;
        target.tvShare = null;
        target.tvPrivateChat = null;
        target.ivBuy = null;
        target.tvChat = null;
        target.rvChat = null;
        target.vPre = null;
        target.tvPre = null;
        target.tvTime = null;
        target.etChat = null;
        target.tvSend = null;
        target.clChat = null;
        target.bnPlay = null;
        target.mSeekBar = null;
        target.tvCurrentTime = null;
        target.tvTotalTime = null;
        target.likeView = null;
        target.tvShopCount = null;
        target.rivImg = null;
        target.tvGoodName = null;
        target.priceView = null;
        target.clRecommendGoods = null;
        target.tvNetTips = null;

        // Each stored view loses its listener, dropping the listener's reference to the fragment,
        // and then the stored reference itself.
        tvFollowView.setOnClickListener(null);
        tvFollowView = null;
        clPeopleView.setOnClickListener(null);
        clPeopleView = null;
        ivShopView.setOnClickListener(null);
        ivShopView = null;
        tvSwitchView.setOnClickListener(null);
        tvSwitchView = null;
        tvMirrorView.setOnClickListener(null);
        tvMirrorView = null;
        tvDianzanView.setOnClickListener(null);
        tvDianzanView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
        tvPrivateChatView.setOnClickListener(null);
        tvPrivateChatView = null;
        ivBuyView.setOnClickListener(null);
        ivBuyView = null;
        tvChatView.setOnClickListener(null);
        tvChatView = null;
        vPreView.setOnClickListener(null);
        vPreView = null;
        ((TextView) etChatView).removeTextChangedListener(etChatTextWatcher);
        // The same watcher added in the constructor is removed just above, before both references
        // are dropped.
        etChatTextWatcher = null;
        etChatView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        bnPlayView.setOnClickListener(null);
        bnPlayView = null;
        clRecommendGoodsView.setOnClickListener(null);
        clRecommendGoodsView = null;
        // v_middle is cleared last, matching the last listener set in the constructor.
        vMiddleView.setOnClickListener(null);
        vMiddleView = null;
    }
}
