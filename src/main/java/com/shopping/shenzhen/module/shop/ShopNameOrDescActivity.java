/*
 * Edits either the shop name or the shop description, as chosen by the "type" intent extra.
 * initData sets the title, the hint and a length cap of 10 or 20 characters, then fills the field
 * from the "name" extra. A text watcher keeps the trimmed input in inputText. On save, empty input
 * is refused and unchanged input is handed back at once. Other input must pass the sensitive-word
 * check and is then sent as JSON to modifyMyShopInfo. On success the activity returns the new text
 * as the "name" result extra, posts EVENT_UPDATE_SHOP_INFO and finishes.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.SensitiveWordsUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class ShopNameOrDescActivity extends BaseActivity {

    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.et_name)
    EditText etName;

    private int type = 0;//0是店铺名称，其他是店铺说明
    /**
     * Trimmed copy of the field; stays null until the first text change, which the empty check on
     * save treats as no input.
     */
    private String inputText;
    private String originalName;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_shop_name_or_desc;
    }

    /**
     * Bound to the TEXT_CHANGED callback, so it runs on every edit; because of the trim, input
     * made only of spaces counts as empty when saving.
     */
    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        inputText = s.toString().trim();
    }

    private boolean isShopName() {
        return type == 0;
    }

    @Override
    protected void initData() {
        // A missing extra gives 0, so the screen falls back to name mode.
        type = getIntent().getIntExtra("type", 0);
        originalName = getIntent().getStringExtra("name");
        if (isShopName()) {
            tv_title.setText("店铺名称");
            etName.setHint("请输入10个字以内的店铺名称");
            // The filter also applies to setText, so a longer prefilled value is cut to the cap
            // when it is shown.
            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else {
            tv_title.setText("店铺说明");
            etName.setHint("请输入20个字以内的店铺说明");
            etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        }
        if (!TextUtils.isEmpty(originalName)) {
            etName.setText(originalName);
            if (isShopName()) {
                // The caret is clamped to the cap because the field holds at most 10 characters
                // after filtering. For example, a 15-character name shows as 10, and
                // setSelection(15) would be out of range.
                if (originalName.length() > 10) {
                    etName.setSelection(10);
                } else {
                    etName.setSelection(originalName.length());
                }
            } else {
                if (originalName.length() > 20) {
                    etName.setSelection(20);
                } else {
                    etName.setSelection(originalName.length());
                }
            }
        }
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // TextUtils.isEmpty covers both null (never edited) and the empty trimmed string.
        if (TextUtils.isEmpty(inputText)) {
            if (isShopName()) {
                ToastUtils.showToast(this, "请输入店铺名称");
            } else {
                ToastUtils.showToast(this, "请输入店铺说明");
            }
        } else {
            // Unchanged text skips both the sensitive-word check and the network call and returns
            // RESULT_OK with the same value. The comparison is against the untrimmed original, so
            // "abc " edited to "abc" still goes to the server.
            if (TextUtils.equals(originalName, inputText)) {
                Intent intent = new Intent();
                intent.putExtra("name", inputText);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                if (SensitiveWordsUtils.contains(inputText)) {
                    if (isShopName()) {
                        ToastUtils.showToast(this, "店铺名称不能包含非法词汇");
                    } else {
                        ToastUtils.showToast(this, "店铺说明不能包含非法词汇");
                    }
                } else {
                    submitValue(inputText);
                }
            }
        }
    }

    /**
     * Only one key is sent, store_name or description, depending on the mode.
     */
    private void submitValue(final String content) {
        Map<String, Object> paramsMap = new HashMap<>();
        if (isShopName()) {
            paramsMap.put("store_name", content);
        } else {
            paramsMap.put("description", content);
        }
        String paramsJson = JSON.toJSONString(paramsMap);
        // The map is serialised with fastjson and posted as a UTF-8 JSON body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                paramsJson);
        getApi().modifyMyShopInfo(requestBody).enqueue(new Tcallback() {
            @Override
            public void onCallback(Object o, int code) {
                handleResult((BaseEntity<JSONObject>) o, code);
            }

            public void handleResult(BaseEntity<JSONObject> response, int code) {
                // Only a positive code counts as success; on any other code nothing happens here
                // and the screen stays open.
                if (code > 0) {
                    ToastUtils.showToast(ShopNameOrDescActivity.this, isShopName() ? "店铺名称修改成功" : "店铺说明修改成功");
                    Intent intent = new Intent();
                    // content is the captured argument, so the result matches what was sent even
                    // if the field changed while the request was in flight.
                    intent.putExtra("name", content);
                    ShopNameOrDescActivity.this.setResult(RESULT_OK, intent);
                    // Listeners for EVENT_UPDATE_SHOP_INFO elsewhere can reload the shop info;
                    // this is posted before finish.
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_UPDATE_SHOP_INFO));
                    ShopNameOrDescActivity.this.finish();
                }
            }
        }.acceptNullData(true));
    }
}
