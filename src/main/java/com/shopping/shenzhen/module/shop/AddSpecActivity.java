/*
 * Edits a two-part specification name and returns it to the calling screen. start() opens it for a
 * result and passes the current name in the "specName" extra. initData splits that name at the
 * first "、" into the two input fields. Saving needs both parts non-empty and free of sensitive
 * words. The two parts then go back under the same extra as one string joined by "、".
 */
package com.shopping.shenzhen.module.shop;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.utils.SensitiveWordsUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;

public  class AddSpecActivity extends BaseActivity {

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_spec_1_tip)
    TextView tvSpec1Tip;
    @BindView(R.id.et_spec_1)
    EditText etSpec1;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.tv_spec_2_tip)
    TextView tvSpec2Tip;
    @BindView(R.id.et_spec_2)
    EditText etSpec2;
    @BindView(R.id.cl_1)
    ConstraintLayout cl1;

    private String specName;

    /**
     * The caller gets the edited name in onActivityResult under the given requestCode, with
     * RESULT_OK.
     */
    public static void start(Activity activity, String specName,int requestCode) {
        Intent intent = new Intent(activity, AddSpecActivity.class);
        intent.putExtra("specName", specName);
        activity.startActivityForResult(intent,requestCode);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.ac_add_spec;
    }


    @Override
    protected void initData() {
        specName = getIntent().getStringExtra("specName");
        // A name without "、" fills neither field, and the cursor goes to position 0 of the empty
        // first field.
        if (!TextUtils.isEmpty(specName)){
            if (specName.contains("、")){
                // A limit of 2 splits only at the first separator: "S、M、L" becomes "S" and "M、L".
                String[] split = specName.split("、", 2);
                etSpec1.setText(split[0]);
                etSpec2.setText(split[1]);
            }
            etSpec1 .setSelection(etSpec1.length());
        }

        tvSave.setOnClickListener(view -> saveSpec(view));
    }

    private void saveSpec(View view) {
        String spec1 = etSpec1.getText().toString().trim();
        String spec2 = etSpec2.getText().toString().trim();
        // Both parts are trimmed first, so input of only spaces counts as empty; the screen shows
        // a toast and stays open.
        if (TextUtils.isEmpty(spec1) || TextUtils.isEmpty(spec2)) {
            ToastUtils.show(this, "请输入规格");
            return;
        }
        if (SensitiveWordsUtils.contains(spec1) || SensitiveWordsUtils.contains(spec2)){
            ToastUtils.show(this, "规格不能包含非法词汇");
            return;
        }
        Intent intent = new Intent();
        // Joining with "、" matches the split in initData. A second part containing "、" survives a
        // round trip, because the split stops at the first separator.
        intent.putExtra("specName", spec1 + "、" + spec2);
        setResult(RESULT_OK, intent);
        finish();
    }
}
