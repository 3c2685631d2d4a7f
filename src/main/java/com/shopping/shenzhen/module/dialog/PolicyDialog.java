/*
 * Consent dialog showing the R.string.policy text, in which two 《…》 titles become tappable links.
 * The links open the privacy and user-agreement pages in WebViewActivity. tv_left_btn only shows a
 * toast and leaves the dialog open. tv_right_btn closes it and writes false under the
 * "check_policy" key through SPUtils. The spans are built in onViewCreated because tvContent is
 * bound only in onCreateView.
 */
package com.shopping.shenzhen.module.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.utils.SPUtils;
import com.shopping.shenzhen.utils.ToastUtils;

public class PolicyDialog extends ExposedDialogFragment {
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CompatDialog);
    }

    public static PolicyDialog newInstance() {
        Bundle args = new Bundle();
        PolicyDialog fragment = new PolicyDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_policy, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String protocol = App.mContext.getString(R.string.policy);
        SpannableString spannableString = new SpannableString(protocol);

        // First link opens AppConfig.PRIVACY_URL and is drawn in a fixed color without underline.
        ClickableSpan privacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.start3(getContext(), AppConfig.PRIVACY_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4480EF"));
                /*去掉下划线*/
                ds.setUnderlineText(false);
            }
        };
        // Second link has the same look but opens AppConfig.USERAGREEMENT_URL.
        ClickableSpan useService = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebViewActivity.start3(getContext(), AppConfig.USERAGREEMENT_URL);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#4480EF"));
                /*去掉下划线*/
                ds.setUnderlineText(false);
            }
        };
        // The first 《 through the first 》 gets the privacy link, with the end moved one past 》 so
        // the closing bracket is included. The last pair gets the agreement link. For a text like
        // a《X》b《Y》 the spans are [1,4) and [5,8). The string must contain at least one pair, and
        // with exactly one pair both links cover the same title.
        spannableString.setSpan(privacyPolicy, protocol.indexOf("《"), protocol.indexOf("》") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(useService, protocol.lastIndexOf("《"), protocol.lastIndexOf("》") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The second setMovementMethod replaces this one. LinkMovementMethod is what delivers taps
        // to the ClickableSpans, and it also scrolls the text.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colored background that would otherwise flash over a
        // link while it is pressed.
        tvContent.setHighlightColor(App.mContext.getResources().getColor(android.R.color.transparent));
        tvContent.setText(spannableString);
    }

    @OnClick({R.id.tv_left_btn, R.id.tv_right_btn})
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.tv_left_btn:
                // The dialog stays open. The toast tells the user their consent is needed to keep
                // using the service.
                ToastUtils.show(getContext(),"需要获得您的同意，才能继续使用服务");
                break;
            case R.id.tv_right_btn:
                dismissAllowingStateLoss();
                // false is saved under "check_policy" after the dismiss has been queued.
                SPUtils.put(App.mContext, "check_policy", false);
                break;
        }
    }
}
