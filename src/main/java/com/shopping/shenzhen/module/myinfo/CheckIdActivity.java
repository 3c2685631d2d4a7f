/*
 * Shows the account's identity verification. loadIdentity fetches it and switches between a card
 * with the name and ID number and an empty placeholder, while the commit button opens
 * UploadIdActivity for a result. When that activity returns RESULT_OK, the identity is fetched
 * again, so the card reflects the new upload.
 */
package com.shopping.shenzhen.module.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.myinfo.IdentityBean;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;

public class CheckIdActivity extends BaseActivity {

    @BindView(R.id.cv_id)
    CardView cv_id;
    @BindView(R.id.cv_id_empty)
    FrameLayout cv_id_empty;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;

    @Override
    protected int getLayoutId() {
        return R.layout.act_check_id;
    }

    @Override
    protected void initData() {
        loadIdentity();
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CheckIdActivity.this, UploadIdActivity.class);
                // 998 is the request code that onActivityResult checks for.
                startActivityForResult(intent, 998);
            }
        });

    }

    private void loadIdentity() {
        getApi().identity().enqueue(new Tcallback<BaseEntity<IdentityBean>>() {
            @Override
            public void onCallback(BaseEntity<IdentityBean> entity, int success) {
                if (success > 0) {
                    // Status 1 shows the card and status 0 shows the placeholder. Any other value
                    // hides both: for example, status 2 leaves both GONE even though the name and
                    // number fields are still filled below.
                    cv_id.setVisibility(entity.data.status == 1 ? View.VISIBLE : View.GONE);
                    cv_id_empty.setVisibility(entity.data.status == 0 ? View.VISIBLE : View.GONE);
                    // The text is set for every positive status, not just 1.
                    if (entity.data.status > 0) {
                        tv_name.setText(entity.data.identity_name);
                        tv_id.setText(entity.data.identity_card);
                    }
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed upload keeps the current display without a refetch.
        if (requestCode == 998) {
            if (resultCode == Activity.RESULT_OK) {
                loadIdentity();
            }
        }
    }
}
