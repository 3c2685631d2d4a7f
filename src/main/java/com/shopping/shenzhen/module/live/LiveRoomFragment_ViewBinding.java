/*
 * Connects the views of a live-room fragment's layout to that fragment's fields, and routes view
 * clicks and chat-box edits back into the fragment. The constructor looks up each id under the
 * given root view and stores the view in the matching fragment field. Clickable views get a
 * listener that calls target.onViewClicked(v), so a single fragment method handles every click and
 * must tell sources apart by v. Each view that received a listener is also kept in a private field
 * here, so that unbind() can detach the listeners later. unbind() may run only once after a
 * completed constructor, and it clears both the fragment fields and the listeners.
 */
package com.shopping.shenzhen.module.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.shopping.shenzhen.view.LiveStyleLayout;
import com.shopping.shenzhen.view.PriceView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object and release all of its
 * bindings through one unbind() call.
 */
public class LiveRoomFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind() sets it to null, and that null is also how a
   * second unbind call is detected.
   */
  private LiveRoomFragment target;

  /**
   * Holds the tv_follow view only so unbind() can remove its listener. Every view* field below
   * works the same way for its own id and is nulled in unbind().
   */
  private View viewTvFollow;

  private View viewClPeople;

  private View viewIvClose;

  private View viewTvShare;

  private View viewTvPrivateChat;

  private View viewIvBuy;

  private View viewTvChat;

  private View viewVPre;

  private View viewEtChat;

  /**
   * The exact watcher instance added to et_chat. It is kept because removeTextChangedListener only
   * removes the same object that was added.
   */
  private TextWatcher viewEtChatTextWatcher;

  private View viewTvSend;

  private View viewBnPlay;

  private View viewClRecommendGoods;

  private View viewClExplain;

  private View viewVDianzan;

  private View viewIvAddGroup;

  private View viewIvAddGroupClose;

  private View viewLlContribution;

  /**
   * From here on, the fields hold views looked up optionally. They stay null when the id is
   * missing from the layout, which is why unbind() checks them before use.
   */
  private View viewIvFullScreen;

  private View viewTvLinkAnchor;

  private View viewClLinkPeople;

  private View viewVMiddle;

  private View viewVExplainClose;

  private View viewTvBuyAnchor;

  private View viewTvChatAnchor;

  private View viewTvShareAnchor;

  private View viewTvMoreAnchor;

  private View viewTvBuyPreAnchor;

  private View viewTvPreAnchorAnnounce;

  private View viewTvPreAnchorAddGroup;

  private View viewTvPreAnchorMirror;

  private View viewTvPreAnchorCamera;

  /**
   * Fills target's fields from source in one pass. If a required id is missing, or its view has a
   * different type, ButterKnife throws IllegalStateException. The constructor then stops partway,
   * with some fields already set and some listeners already attached.
   */
  @UiThread
  public LiveRoomFragment_ViewBinding(final LiveRoomFragment target, View source) {
    // Stored first so that unbind() can reach the fragment later. The listeners below capture the
    // final parameter, not this field, so clearing the field does not change what they call.
    this.target = target;

    // Plain View fields need no cast, so findRequiredView alone both locates the view and checks
    // that it exists. The string names the field in the exception message.
    target.vHead = Utils.findRequiredView(source, R.id.v_head, "field 'vHead'");
    target.vBottom = Utils.findRequiredView(source, R.id.v_bottom, "field 'vBottom'");
    target.cvHead = Utils.findRequiredViewAsType(source, R.id.cv_head, "field 'cvHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvView = Utils.findRequiredViewAsType(source, R.id.tv_view, "field 'tvView'", TextView.class);
    target.llHeadInfo = Utils.findRequiredViewAsType(source, R.id.ll_head_info, "field 'llHeadInfo'", LinearLayout.class);
    View view;
    // Clickable views use a two-step pattern: find the view as a plain View, cast it into the
    // typed fragment field, keep the untyped reference in a view* field, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    viewTvFollow = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick. Every clickable
    // view routes to the same onViewClicked, so the fragment must distinguish the source from v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_people, "field 'clPeople'");
    target.clPeople = Utils.castView(view, R.id.cl_people, "field 'clPeople'", ConstraintLayout.class);
    viewClPeople = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_dianzan only gets a field and no listener. The separate v_dianzan view bound further down
    // is the clickable one.
    target.tvDianzan = Utils.findRequiredViewAsType(source, R.id.tv_dianzan, "field 'tvDianzan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_private_chat, "field 'tvPrivateChat'");
    target.tvPrivateChat = Utils.castView(view, R.id.tv_private_chat, "field 'tvPrivateChat'", TextView.class);
    viewTvPrivateChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_buy, "field 'ivBuy'");
    target.ivBuy = Utils.castView(view, R.id.iv_buy, "field 'ivBuy'", ImageView.class);
    viewIvBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chat, "field 'tvChat'");
    target.tvChat = Utils.castView(view, R.id.tv_chat, "field 'tvChat'", TextView.class);
    viewTvChat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // rv_chat is bound as a RecyclerView field only. Anything it shows is set up outside this
    // class.
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    // v_pre is stored as an uncast View, like vHead and vBottom, but unlike them it also gets a
    // click listener.
    view = Utils.findRequiredView(source, R.id.v_pre, "field 'vPre'");
    target.vPre = view;
    viewVPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPre = Utils.findRequiredViewAsType(source, R.id.tv_pre, "field 'tvPre'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The description names both the field and the method. A missing et_chat is therefore reported
    // against both bindings at once.
    view = Utils.findRequiredView(source, R.id.et_chat, "field 'etChat' and method 'afterTextChanged'");
    target.etChat = Utils.castView(view, R.id.et_chat, "field 'etChat'", EditText.class);
    viewEtChat = view;
    // Only onTextChanged forwards anything; beforeTextChanged and afterTextChanged are empty. The
    // fragment's afterTextChanged therefore runs from onTextChanged, once per edit, with the whole
    // current text. Example: typing "a" into an empty box gives onTextChanged(s="a", start 0,
    // before 0, count 1), which calls target.afterTextChanged with s.
    viewEtChatTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // castParam converts the CharSequence to Editable and throws if it is not one. The
        // parameter indices (0 and 0) only label the error message.
        target.afterTextChanged(Utils.castParam(s, "onTextChanged", 0, "afterTextChanged", 0, Editable.class));
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEtChatTextWatcher);
    // tv_send is clickable but has no watcher. Sending goes through onViewClicked like every other
    // click, while et_chat edits reach the fragment separately.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clChat = Utils.findRequiredViewAsType(source, R.id.cl_chat, "field 'clChat'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.bn_play, "field 'bnPlay'");
    target.bnPlay = Utils.castView(view, R.id.bn_play, "field 'bnPlay'", TextView.class);
    viewBnPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A run of display-only views follows. Each gets a typed field and no listener, and this class
    // touches them again only to null them in unbind().
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.tvCurrentTime = Utils.findRequiredViewAsType(source, R.id.tv_current_time, "field 'tvCurrentTime'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.likeView = Utils.findRequiredViewAsType(source, R.id.like_view, "field 'likeView'", FlowLikeView.class);
    target.tvShopCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_count, "field 'tvShopCount'", TextView.class);
    target.rivImg = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'rivImg'", RoundedImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.priceView = Utils.findRequiredViewAsType(source, R.id.price_view, "field 'priceView'", PriceView.class);
    // cl_recommend_goods is a whole container made clickable. Taps anywhere in it that child views
    // do not consume arrive here as one click with v being the container.
    view = Utils.findRequiredView(source, R.id.cl_recommend_goods, "field 'clRecommendGoods'");
    target.clRecommendGoods = Utils.castView(view, R.id.cl_recommend_goods, "field 'clRecommendGoods'", ConstraintLayout.class);
    viewClRecommendGoods = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNetTips = Utils.findRequiredViewAsType(source, R.id.tv_net_tips, "field 'tvNetTips'", TextView.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.rivExplain = Utils.findRequiredViewAsType(source, R.id.riv_explain, "field 'rivExplain'", RoundedImageView.class);
    // cl_explain is another clickable container; its image and price children above are bound
    // without listeners.
    view = Utils.findRequiredView(source, R.id.cl_explain, "field 'clExplain'");
    target.clExplain = Utils.castView(view, R.id.cl_explain, "field 'clExplain'", ConstraintLayout.class);
    viewClExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.priceExplain = Utils.findRequiredViewAsType(source, R.id.price_explain, "field 'priceExplain'", PriceView.class);
    // v_dianzan is a plain uncast View given a listener. It is the clickable counterpart to the
    // tv_dianzan text field.
    view = Utils.findRequiredView(source, R.id.v_dianzan, "field 'vDianzan'");
    target.vDianzan = view;
    viewVDianzan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.clAudienceBottom = Utils.findRequiredViewAsType(source, R.id.cl_audience_bottom, "field 'clAudienceBottom'", ConstraintLayout.class);
    target.clAnchorBottom = Utils.findRequiredViewAsType(source, R.id.cl_anchor_bottom, "field 'clAnchorBottom'", ConstraintLayout.class);
    target.tvShopCountAnchor = Utils.findRequiredViewAsType(source, R.id.tv_shop_count_anchor, "field 'tvShopCountAnchor'", TextView.class);
    target.tvPreviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_preview_title, "field 'tvPreviewTitle'", TextView.class);
    // iv_add_group and iv_add_group_close are both required and clickable. Each reports its own
    // view to onViewClicked, so the fragment can tell opening from closing by id.
    view = Utils.findRequiredView(source, R.id.iv_add_group, "field 'ivAddGroup'");
    target.ivAddGroup = Utils.castView(view, R.id.iv_add_group, "field 'ivAddGroup'", ImageView.class);
    viewIvAddGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.liveStyleLayout = Utils.findRequiredViewAsType(source, R.id.live_style_layout, "field 'liveStyleLayout'", LiveStyleLayout.class);
    target.clAnnounce = Utils.findRequiredViewAsType(source, R.id.cl_announce, "field 'clAnnounce'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_group_close, "field 'ivAddGroupClose'");
    target.ivAddGroupClose = Utils.castView(view, R.id.iv_add_group_close, "field 'ivAddGroupClose'", ImageView.class);
    viewIvAddGroupClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvReplayId = Utils.findRequiredViewAsType(source, R.id.tv_replay_id, "field 'tvReplayId'", TextView.class);
    target.clPreview = Utils.findRequiredViewAsType(source, R.id.cl_preview, "field 'clPreview'", ConstraintLayout.class);
    target.tvShopCountPreAnchor = Utils.findRequiredViewAsType(source, R.id.tv_shop_count_pre_anchor, "field 'tvShopCountPreAnchor'", TextView.class);
    // ll_contribution is the last required clickable view. Every required view* field is non-null
    // once execution passes this point.
    view = Utils.findRequiredView(source, R.id.ll_contribution, "field 'llContribution'");
    target.llContribution = Utils.castView(view, R.id.ll_contribution, "field 'llContribution'", LinearLayout.class);
    viewLlContribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frameLiveDanmu = Utils.findRequiredViewAsType(source, R.id.frame_live_danmu, "field 'frameLiveDanmu'", FrameLayout.class);
    // The first optional binding with a listener. source.findViewById returns null for an absent
    // id instead of throwing, and the view* field and listener are set only inside the null check.
    view = source.findViewById(R.id.iv_full_screen);
    // The cast runs before the null check, so only the listener step depends on the view being
    // present.
    target.ivFullScreen = Utils.castView(view, R.id.iv_full_screen, "field 'ivFullScreen'", ImageView.class);
    if (view != null) {
      viewIvFullScreen = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // findOptionalViewAsType leaves the field null when cl_horizontal is absent, instead of
    // throwing.
    target.clHorizontal = Utils.findOptionalViewAsType(source, R.id.cl_horizontal, "field 'clHorizontal'", ConstraintLayout.class);
    view = source.findViewById(R.id.tv_link_anchor);
    target.tvLinkAnchor = Utils.castView(view, R.id.tv_link_anchor, "field 'tvLinkAnchor'", TextView.class);
    if (view != null) {
      viewTvLinkAnchor = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.cl_link_people);
    target.clLinkPeople = Utils.castView(view, R.id.cl_link_people, "field 'clLinkPeople'", ConstraintLayout.class);
    if (view != null) {
      viewClLinkPeople = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    target.cvAvatarSmall = Utils.findOptionalViewAsType(source, R.id.cv_avatar_small, "field 'cvAvatarSmall'", CircleImageView.class);
    target.tvHisName = Utils.findOptionalViewAsType(source, R.id.tv_his_name, "field 'tvHisName'", TextView.class);
    // v_middle, v_explain_close and the *_anchor views get only a listener and no fragment field.
    // The fragment sees them only as the v argument of onViewClicked.
    view = source.findViewById(R.id.v_middle);
    if (view != null) {
      viewVMiddle = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.v_explain_close);
    if (view != null) {
      viewVExplainClose = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_buy_anchor);
    if (view != null) {
      viewTvBuyAnchor = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_chat_anchor);
    if (view != null) {
      viewTvChatAnchor = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_share_anchor);
    if (view != null) {
      viewTvShareAnchor = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_more_anchor);
    if (view != null) {
      viewTvMoreAnchor = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // The pre-anchor views repeat the same optional, listener-only pattern, each independently.
    // Any subset of them may be present, and only the present ones get listeners.
    view = source.findViewById(R.id.tv_buy_pre_anchor);
    if (view != null) {
      viewTvBuyPreAnchor = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_pre_anchor_announce);
    if (view != null) {
      viewTvPreAnchorAnnounce = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_pre_anchor_add_group);
    if (view != null) {
      viewTvPreAnchorAddGroup = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    view = source.findViewById(R.id.tv_pre_anchor_mirror);
    if (view != null) {
      viewTvPreAnchorMirror = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
    // Last optional lookup. If none of these ids exist, all their view* fields stay null, and
    // unbind() skips each of them.
    view = source.findViewById(R.id.tv_pre_anchor_camera);
    if (view != null) {
      viewTvPreAnchorCamera = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    LiveRoomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field resets. Even if a later step throws, a repeat call still reports
    // the bindings as already cleared rather than running twice.
    this.target = null;

    // Each fragment field bound in the constructor is reset here, including optional ones that may
    // already be null. The listener-only views never had a field and do not appear.
    target.vHead = null;
    target.vBottom = null;
    target.cvHead = null;
    target.tvName = null;
    target.tvView = null;
    target.llHeadInfo = null;
    target.tvFollow = null;
    target.clPeople = null;
    target.ivClose = null;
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
    target.ivLike = null;
    target.rivExplain = null;
    target.clExplain = null;
    target.priceExplain = null;
    target.vDianzan = null;
    target.clAudienceBottom = null;
    target.clAnchorBottom = null;
    target.tvShopCountAnchor = null;
    target.tvPreviewTitle = null;
    target.ivAddGroup = null;
    target.liveStyleLayout = null;
    target.clAnnounce = null;
    target.ivAddGroupClose = null;
    target.tvReplayId = null;
    target.clPreview = null;
    target.tvShopCountPreAnchor = null;
    target.llContribution = null;
    target.frameLiveDanmu = null;
    target.ivFullScreen = null;
    target.clHorizontal = null;
    target.tvLinkAnchor = null;
    target.clLinkPeople = null;
    target.cvAvatarSmall = null;
    target.tvHisName = null;

    // Required clickable views are detached without null checks. This relies on the constructor
    // having completed, since each of these fields was either assigned there or the constructor
    // threw first.
    viewTvFollow.setOnClickListener(null);
    viewTvFollow = null;
    viewClPeople.setOnClickListener(null);
    viewClPeople = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvPrivateChat.setOnClickListener(null);
    viewTvPrivateChat = null;
    viewIvBuy.setOnClickListener(null);
    viewIvBuy = null;
    viewTvChat.setOnClickListener(null);
    viewTvChat = null;
    viewVPre.setOnClickListener(null);
    viewVPre = null;
    ((TextView) viewEtChat).removeTextChangedListener(viewEtChatTextWatcher);
    // Nulled only after the removal on the previous line, because removeTextChangedListener needs
    // the same watcher instance that the constructor added.
    viewEtChatTextWatcher = null;
    viewEtChat = null;
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewBnPlay.setOnClickListener(null);
    viewBnPlay = null;
    viewClRecommendGoods.setOnClickListener(null);
    viewClRecommendGoods = null;
    viewClExplain.setOnClickListener(null);
    viewClExplain = null;
    viewVDianzan.setOnClickListener(null);
    viewVDianzan = null;
    viewIvAddGroup.setOnClickListener(null);
    viewIvAddGroup = null;
    viewIvAddGroupClose.setOnClickListener(null);
    viewIvAddGroupClose = null;
    viewLlContribution.setOnClickListener(null);
    viewLlContribution = null;
    // Optional views were stored only when found, so each one is guarded. A layout without
    // iv_full_screen leaves viewIvFullScreen null, and this block is skipped.
    if (viewIvFullScreen != null) {
      viewIvFullScreen.setOnClickListener(null);
      viewIvFullScreen = null;
    }
    if (viewTvLinkAnchor != null) {
      viewTvLinkAnchor.setOnClickListener(null);
      viewTvLinkAnchor = null;
    }
    if (viewClLinkPeople != null) {
      viewClLinkPeople.setOnClickListener(null);
      viewClLinkPeople = null;
    }
    if (viewVMiddle != null) {
      viewVMiddle.setOnClickListener(null);
      viewVMiddle = null;
    }
    if (viewVExplainClose != null) {
      viewVExplainClose.setOnClickListener(null);
      viewVExplainClose = null;
    }
    if (viewTvBuyAnchor != null) {
      viewTvBuyAnchor.setOnClickListener(null);
      viewTvBuyAnchor = null;
    }
    if (viewTvChatAnchor != null) {
      viewTvChatAnchor.setOnClickListener(null);
      viewTvChatAnchor = null;
    }
    if (viewTvShareAnchor != null) {
      viewTvShareAnchor.setOnClickListener(null);
      viewTvShareAnchor = null;
    }
    if (viewTvMoreAnchor != null) {
      viewTvMoreAnchor.setOnClickListener(null);
      viewTvMoreAnchor = null;
    }
    if (viewTvBuyPreAnchor != null) {
      viewTvBuyPreAnchor.setOnClickListener(null);
      viewTvBuyPreAnchor = null;
    }
    if (viewTvPreAnchorAnnounce != null) {
      viewTvPreAnchorAnnounce.setOnClickListener(null);
      viewTvPreAnchorAnnounce = null;
    }
    if (viewTvPreAnchorAddGroup != null) {
      viewTvPreAnchorAddGroup.setOnClickListener(null);
      viewTvPreAnchorAddGroup = null;
    }
    if (viewTvPreAnchorMirror != null) {
      viewTvPreAnchorMirror.setOnClickListener(null);
      viewTvPreAnchorMirror = null;
    }
    // Same guard as the others. After this block, every view* field and the watcher are null, and
    // the detached views no longer reach the fragment through these listeners.
    if (viewTvPreAnchorCamera != null) {
      viewTvPreAnchorCamera.setOnClickListener(null);
      viewTvPreAnchorCamera = null;
    }
  }
}
