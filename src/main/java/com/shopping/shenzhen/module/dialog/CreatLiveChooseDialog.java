/*
 * Popup for choosing between going live now and scheduling a live stream, opened from an anchor
 * image. On open it scales its content in from the bottom and rotates the close icon. On close it
 * reverses both and dismisses itself only when the closing scale animation ends. Both action
 * buttons first ask the server whether the store's identity is verified, then open either the
 * create-live screen or the identity-check screen; scheduling also requires a second server check
 * to pass.
 */
package com.shopping.shenzhen.module.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.ShopInfoBean;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.live.CreateLiveActivity;
import com.shopping.shenzhen.module.myinfo.CheckIdActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;

import org.json.JSONObject;

public class CreatLiveChooseDialog extends CompatDialog {

    @BindView(R.id.iv_close)
    ImageView close;

    @BindView(R.id.iv_subscribe_live)
    ImageView iv_subscribe_live;
    @BindView(R.id.iv_live_now)
    ImageView iv_live_now;
    @BindView(R.id.cl_dialog_root)
    ConstraintLayout cl_dialog_root;
    @BindView(R.id.cl_dialog_all_root)
    ConstraintLayout cl_dialog_all_root;
    /**
     * True while the scale animation runs; close clicks are ignored meanwhile so the closing
     * animations cannot start twice.
     */
    private boolean animating;


    /**
     * The anchor is held only in a field, so a recreated instance has none, and the null checks on
     * it then skip the alpha changes.
     */
    public static CreatLiveChooseDialog newInstance(ImageView anchor){
        CreatLiveChooseDialog dialog = new CreatLiveChooseDialog();
        dialog.setArguments(new Bundle());
        dialog.anchorView = anchor;
        return dialog;
    }

    // 设置STYLE样式
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog);
    }

    /**
     * The caller's anchor image; its alpha is brought back to 1 while closing and again on
     * dismiss.
     */
    private ImageView anchorView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        playRotateAnimation(true);
        playScaleAnimation(true);
    }

    /**
     * Restores the anchor even when the dialog closes without the closing animation, such as when
     * an action button dismisses it directly.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (anchorView != null) {
            anchorView.setAlpha(1f);
        }
    }

    /**
     * Opening scales from 0 to 1 and closing from 1 to 0 on both axes, pivoting on the horizontal
     * centre of the bottom edge, so content grows up from and shrinks down to that point.
     * Fill-after holds the last frame, so a closed layout stays at scale 0 until dismissal.
     */
    private void playScaleAnimation(boolean isOpen){
        float s = isOpen? 0 : 1;
        float e = isOpen? 1 : 0;
        final ScaleAnimation animation = new ScaleAnimation(s, e, s, e,
                Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF, 1);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
                if (!isOpen){
                    // The dim is cleared as closing starts so the backdrop does not stay dark
                    // while the content shrinks.
                    getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                if (!isOpen){
                    // Dismissal waits for the close animation to end; allowing state loss keeps it
                    // from throwing if the fragment state is already saved.
                    CreatLiveChooseDialog.this.dismissAllowingStateLoss();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The same duration resource times the anchor fade in playRotateAnimation, so the two
        // finish together.
        int dur = getResources().getInteger(R.integer.open_animation);
        animation.setDuration(dur);
        animation.setFillAfter(true);
        animation.setRepeatCount(0);
        cl_dialog_all_root.startAnimation(animation);
    }

    /**
     * Picks one of two rotation resources for the close icon; when closing, it also fades the
     * anchor back to full opacity over the same duration resource.
     */
    private void playRotateAnimation(boolean isOpen){
        final Animation animation;
        if (isOpen) {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.home_nav_rotate_anim1);
        } else {
            animation = AnimationUtils.loadAnimation(getActivity(), R.anim.home_nav_rotate_anim2);
        }
        animation.setFillAfter(true);
        close.startAnimation(animation);
        if (anchorView != null && !isOpen) {
            anchorView.animate().alpha(1).setDuration(getResources().getInteger(R.integer.open_animation)).start();
        }
    }


    @OnClick({R.id.bg, R.id.iv_close, R.id.iv_live_now, R.id.iv_subscribe_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bg:
            case R.id.iv_close:
                // Both the background and the close icon lead here.
                if (!animating) {
                    playRotateAnimation(false);
                    playScaleAnimation(false);
                }
                break;
            // A positive code with non-null data means the status is known. A verified identity
            // opens create-live with false and dismisses; an unverified one opens the ID check
            // screen and leaves this dialog open. A non-positive code or null data does nothing.
            case R.id.iv_live_now:

                /**
                 * 先判断是否已实名认证
                 */
                getApi().requestHomeStoreData().enqueue(new Tcallback<BaseEntity<ShopInfoBean>>() {
                    @Override
                    public void onCallback(BaseEntity<ShopInfoBean> baseEntity, int code) {

                        if (code > 0) {
                            if (baseEntity.data == null) {
                                return;
                            }
                            if (baseEntity.data.isIdentity_status()) {
                                //就开播
                                CreateLiveActivity.startCreateLive(context,false);
                                dismissAllowingStateLoss();
                            } else {

                                APPUtils.start(getActivity(), CheckIdActivity.class);
                                //去认证页面
                            }

                        }
                    }
                });
                break;
            // Scheduling adds a second request, creatLiveCheck(1), which accepts null data. Only a
            // positive code from it opens create-live with true and dismisses; otherwise the
            // dialog stays open with no message.
            case R.id.iv_subscribe_live:
                getApi().requestHomeStoreData().enqueue(new Tcallback<BaseEntity<ShopInfoBean>>() {
                    @Override
                    public void onCallback(BaseEntity<ShopInfoBean> baseEntity, int code) {

                        if (code > 0) {
                            if (baseEntity.data == null) {
                                return;
                            }
                            if (baseEntity.data.isIdentity_status()) {
                                getApi().creatLiveCheck(1).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                                    @Override
                                    public void onCallback(BaseEntity<JSONObject> jsonObjectBaseEntity, int code) {
                                        if (code > 0) {
                                            CreateLiveActivity.startCreateLive(context,true);
                                            dismissAllowingStateLoss();
                                        }

                                    }
                                }.acceptNullData(true));
                            } else {

                                APPUtils.start(context, CheckIdActivity.class);
                                //去认证页面
                            }

                        }
                    }
                });

                break;
        }
    }

    /**
     * A non-zero id, so CompatDialog inflates and binds this layout, which fills the fields and
     * click handlers used above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_create_live_choose;
    }
}
