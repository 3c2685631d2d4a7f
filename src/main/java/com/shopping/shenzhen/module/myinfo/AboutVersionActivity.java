/*
 * Loads the version notes from the API when the screen initialises and renders the returned
 * verintro HTML into the single content TextView.
 */
package com.shopping.shenzhen.module.myinfo;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.myinfo.AboutVersionBean;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;

/**
 * 版本说明页面
 */
public class AboutVersionActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_about_version;
    }

    @Override
    protected void initData() {
        loadVersionInfo();
    }

    private void loadVersionInfo() {
        getApi().getAboutVersion().enqueue(new Tcallback<BaseEntity<AboutVersionBean>>() {
            @Override
            public void onCallback(BaseEntity<AboutVersionBean> response, int responseCode) {
                showVersionIntro(response, responseCode);
            }

            // Only a positive responseCode renders anything; otherwise the text view keeps
            // whatever the layout gave it. The response's data field is read without a null check,
            // so a successful response must carry data and verintro.
            public void showVersionIntro(BaseEntity<AboutVersionBean> response, int responseCode) {
                if (responseCode > 0) {
                    tvContent.setText(Html.fromHtml(response.data.verintro));
                }
            }
        });

    }
}
