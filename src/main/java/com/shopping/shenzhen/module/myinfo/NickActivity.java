/*
 * Lets the user edit their nickname. initView fills the field from the cached account and adds an
 * input filter that caps the text at 13 weighted units. A text callback keeps a trimmed copy in
 * currentNick, and the save click checks that copy and posts it as JSON. On a successful reply the
 * cached account is updated, other screens are told through EventBus, and the chat profile is
 * refreshed before the screen closes with the new nick as its result. An unchanged nick skips the
 * request and returns at once.
 */
package com.shopping.shenzhen.module.myinfo;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.uikit.middle.IMMessageMgr;
import com.shopping.shenzhen.utils.SensitiveWordsUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class NickActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private String originalNick;  //原始昵称
    /**
     * Only written by the text-changed callback, trimmed; it stays null until that callback first
     * runs.
     */
    private String currentNick; //当前昵称
    @Override
    protected int getLayoutId() {
        return R.layout.ac_nick;
    }

    @Override
    protected void initView() {
        originalNick = App.myAccount.data.nick;

        if (!TextUtils.isEmpty(originalNick)) {
            etName.setText(originalNick);
            // The cursor moves to the end only when the stored nick's plain length is at most 13;
            // a longer one keeps the default selection.
            if(originalNick.length()<=13){
                etName.setSelection(originalNick.length());
            }
        }

            // Weights come from countChars. When dest plus source would pass 13, the source is cut
            // to a number of chars: 6 for an empty field, 6 - dest/2 for an even dest weight, and
            // 6 - (dest/2 + 1) for an odd one. Example: dest "abcd" weighs 4, so eight pasted
            // Chinese chars are cut to 4, and a dest weighing 5 keeps 3. The kept count stays
            // within 0 to 6, and the whole dest is weighed, including any part being replaced.
            etName.setFilters(new InputFilter[]{
                    new InputFilter() {
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            //长度大于13时进行过滤
                            if(countChars(dest.toString())+countChars(source.toString())>13) {
                                //满了不让输入
                                if(countChars(dest.toString())>=13) {
                                    // The field already weighs 13 or more, so the insertion is
                                    // dropped entirely.
                                    return "";
                                }else if(countChars(dest.toString())==0){
                                    return cutSource(source, 13/2);
                                }else if(countChars(dest.toString())%2==0){//原长度是偶数
                                    return cutSource(source, 13 / 2-countChars(dest.toString())/2);
                                }else {//原长度是奇数
                                    return cutSource(source, 13 / 2 - (countChars(dest.toString())/ 2+1));

                                }
                            }else{//小于
                                // Null tells the framework to accept the source as typed.
                                return null;
                            }
                        }
                    }
            });

            etName.addTextChangedListener(new TextWatcher() {
                                              @Override
                                              public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                              }

                                              @Override
                                              public void onTextChanged(CharSequence s, int start, int before, int count) {
                                              }

                                              @Override
                                              public void afterTextChanged(Editable s) {
                                              }
                                          }
            );

    }
    /**
     * Keeps the first count chars of source, stepping back one when the last kept char is a high
     * surrogate so a surrogate pair is never split. For example, count 3 over "a", "b" and one
     * surrogate pair keeps only "ab".
     */
    private static String cutSource(CharSequence source, int count) {
        String s = source.toString();
        if (count > 0 && count < s.length() && Character.isHighSurrogate(s.charAt(count - 1))) {
            count--;
        }
        return s.substring(0, count);
    }

    //计算字符串长度：大于255的字符计2，其余计1
    public static int countChars(String str){
        // Counts UTF-16 units, so each half of a surrogate pair weighs 2 and an emoji weighs 4;
        // "ab中" weighs 4.
        int tmpCount=0;
        for(int i=0;i<str.length();i++){
            if(str.charAt(i)>255){//大于255的字符累加2
                tmpCount=tmpCount+2;
            }else{
                tmpCount=tmpCount+1;
            }
        }
        return tmpCount;
    }


    /**
     * The view binding calls this from the text-changed callback despite its name; trimming means
     * spaces-only input reads as empty on save.
     */
    @SuppressWarnings("unused")
    @OnTextChanged(value = R.id.et_name, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        currentNick = s.toString().trim();
    }

    @OnClick({R.id.tv_save})
    public void onViewClicked() {
        // An empty or never-set nick only shows a prompt and sends no request.
        if (TextUtils.isEmpty(currentNick)) {
            ToastUtils.show(this,"请输入昵称");
            return;
        }
        // TextUtils.equals treats two nulls as equal; an unchanged nick closes with RESULT_OK and
        // skips both the sensitive-word check and the server call.
        if (TextUtils.equals(originalNick,currentNick)){
            Intent intent = new Intent();
            intent.putExtra("nick", currentNick);
            setResult(RESULT_OK,intent);
            finish();
            return;
        }
        if (SensitiveWordsUtils.contains(currentNick)) {
            ToastUtils.show(this,"昵称不能包含非法词汇");
            return;
        }
        // The body is a single-key JSON object, e.g. {"nick":"abc"}.
        Map<String,Object> params = new HashMap<>();
        params.put("nick", currentNick);
        String userInfoJsonStr = JSON.toJSONString(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),userInfoJsonStr);
        getApi().editNick(body).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> data, int code) {
                dismissLoadingProgress();
                // A positive code means success; otherwise only the progress is dismissed and the
                // screen stays open.
                if (code > 0) {
                    App.myAccount.data.setNick(currentNick);
                    ToastUtils.show(NickActivity.this,"保存成功");
                    Intent intent = new Intent();
                    intent.putExtra("nick", currentNick);
                    setResult(RESULT_OK,intent);
                    // Posts both the account object and the update constant, so listeners for
                    // either event type refresh.
                    EventBus.getDefault().post(App.myAccount);
                    EventBus.getDefault().post(MyConstants.EVENT_UPDATE_MYINFO);
                    IMMessageMgr.getInstance(NickActivity.this).updateSelfInfo();
                    finish();
                }
            }
        }.acceptNullData(true));
    }
}
