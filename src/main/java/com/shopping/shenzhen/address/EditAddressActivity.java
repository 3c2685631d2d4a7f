/*
 * Screen for creating or editing a delivery address. initViews() fills the form from an Address
 * passed in the intent's "data" extra, or starts a blank one, and that Address object is the state
 * every handler reads and writes. Region parts arrive through an EVENT_ADDR_DONE event, which is
 * handled in onEventMainThread(). Save copies the form into the Address and posts it as JSON, and
 * delete sends its addressId. On a positive response code both post EVENT_ADDR_UPDATE with the
 * address and finish, while back navigation asks for confirmation when the form differs from the
 * stored values.
 */
package com.shopping.shenzhen.address;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.address.Address;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.base.MyContext;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class EditAddressActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.bn_delete)
    TextView bnDelete;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.tv_address1)
    TextView tvAddress1;
    @BindView(R.id.tv_address2)
    EditText tvAddress2;
    @BindView(R.id.edit_frame)
    TableLayout editFrame;
    @BindView(R.id.switch_default)
    Switch switchDefault;
    /**
     * The address being edited. It is never null after initViews(), since a blank one replaces a
     * missing extra, and onEventMainThread() and onBackPressed() dereference it without checks.
     */
    private Address address;

    /**
     * Set from the "assert" extra; when true, the default switch is forced on and locked.
     */
    private boolean assertMode;

    @Override
    protected void initViews() {
        //不能输入表情
        tvAddress2.setFilters(new InputFilter[]{createEmojiFilter(this)});
        tvName.setFilters(new InputFilter[]{createEmojiFilter(this)});

        APPUtils.setMaxLength(tvAddress2, 50);
        APPUtils.setMaxLength(tvName, 13);

        MyContext.requestAddress();
        assertMode = getIntent().getBooleanExtra("assert", false);
        address = (Address) getIntent().getSerializableExtra("data");//编辑模式
        // Edit mode is chosen only by the presence of the serialized Address; the title and the
        // prefilled fields follow from that.
        boolean modify = address != null;
        setTitle(modify ? "编辑收货人" : "新建收货人");
        if (modify) {
            tvName.setText(address.getName());
            tvPhone.setText(address.getPhone());
            tvAddress1.setText(address.getFullAddress());
            tvAddress2.setText(address.getAddress());
            switchDefault.setChecked(address.isDefault());
        } else {
            address = new Address();
        }

        //如果是默认地址,不可取消
        if (assertMode || address.isDefault == 1) {
            // Locking the switch on means an address that is already default, or opened in assert
            // mode, is always saved with setdefault 1.
            switchDefault.setChecked(true);
            switchDefault.setEnabled(false);
        }
    }

    @OnClick({R.id.bn_arrow, R.id.bn_delete, R.id.tv_address1, R.id.bn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_arrow:
            case R.id.tv_address1:
                // The arrow and the region text both open the region picker on the same Address
                // instance.
                AddressDialog.newInstance(address)
                        .show(getSupportFragmentManager(), null);
                break;
            case R.id.bn_delete:
                // Deletion happens only after the dialog's right button is pressed, through
                // onDeleteConfirmed().
                MessageDialog.createDefault()
                        .setTitle("确认删除该收货地址？")
                        .setRightClickListener(this::onDeleteConfirmed)
                        .showNow(getSupportFragmentManager(), null);
                break;
            case R.id.bn_save:
                submitAddress();
                break;
        }
    }


    private void onDeleteConfirmed(View v) {
        deleteAddress2();
    }

    private void deleteAddress2() {
        // The progress indicator is dismissed in the callback whatever the code, so a failed
        // request does not leave it showing.
        showLoadingProgress();
        getApi().deleteAddress(address.addressId)
                .enqueue(new Tcallback() {
                    @Override
                    public void onCallback(Object o, int code) {
                        onResult((BaseEntity) o, code);
                    }

                    public void onResult(BaseEntity<JSONObject> info, int code) {
                        dismissLoadingProgress();
                        // Only a positive code counts as success; otherwise the screen stays open.
                        if (code > 0) {
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ADDR_UPDATE, address));
                            finish();
                        }
                    }
                }.acceptNullData(true));
    }

    private void submitAddress() {
        // Checks run in form order and stop at the first failure, showing a tip and focusing the
        // offending field.
        if (isFieldEmpty(tvName)) {
            ToastUtils.showToast(this, R.string.tip_input_shr);
            tvName.requestFocus();
            return;
        }
        if (isFieldEmpty(tvPhone)) {
            ToastUtils.showToast(this, R.string.tip_input_phone);
            tvPhone.requestFocus();
            return;
        }
        // Only length is checked here. A 10-character number is rejected, while 11 or more
        // characters pass.
        if (tvPhone.length() < 11) {
            ToastUtils.showToast(this, R.string.tip_correct_phone);
            tvPhone.setSelection(tvPhone.length());
            tvPhone.requestFocus();
            return;
        }
        // The region is a TextView filled by the picker, so no focus is requested; the user has to
        // open the picker.
        if (isFieldEmpty(tvAddress1)) {
            ToastUtils.showToast(this, R.string.tip_select_addr);
            return;
        }
        if (isFieldEmpty(tvAddress2)) {
            ToastUtils.showToast(this, R.string.tip_detail_addr);
            tvAddress2.requestFocus();
            return;
        }
        String detailAddress = tvAddress2.getText().toString().trim();
        Pattern.compile("[\"'“”‘’#&+%<>，]").matcher(detailAddress).find();

        if (address == null) {
            address = new Address();
        }
        address.name = tvName.getText().toString();
        address.address = detailAddress;
        address.phone = tvPhone.getText().toString();
        address.isDefault = switchDefault.isChecked() ? 1 : 0;

        showLoadingProgress();
        // region_id is the most specific region the picker set. For example, with townId empty and
        // areaId set, areaId wins over cityId and provinceId. If none is set, the empty default is
        // sent.
        String areaId = "";
        if (!TextUtils.isEmpty(address.townId)) {
            areaId = address.townId;
        } else if (!TextUtils.isEmpty(address.areaId)) {
            areaId = address.areaId;
        } else if (!TextUtils.isEmpty(address.cityId)) {
            areaId = address.cityId;
        } else if (!TextUtils.isEmpty(address.provinceId)) {
            areaId = address.provinceId;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("addr_id", address.addressId);
        map.put("consignee", address.name);
        map.put("phone_mob", address.phone);
        map.put("address", address.address);

        map.put("region_id", areaId);
        map.put("setdefault", address.isDefault);

        // The map is serialized with fastjson and sent as a UTF-8 JSON request body.
        String json = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().updateAddress(requestBody)
                .enqueue(new Tcallback() {
                    @Override
                    public void onCallback(Object o, int code) {
                        onResult((BaseEntity) o, code);
                    }

                    public void onResult(BaseEntity<JSONObject> info, int code) {
                        dismissLoadingProgress();
                        if (code > 0) {
                            EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ADDR_UPDATE, address));
                            finish();
                        }
                    }
                }.acceptNullData(true));
    }

    /**
     * Whitespace-only input counts as empty because of trim().
     */
    private boolean isFieldEmpty(TextView view) {
        return view.getText().toString().trim().isEmpty();
    }

    /**
     * Copies only the region parts of the picked Address into the edited one, so the name, phone
     * and detail typed so far are kept. A null town becomes an empty string before the label is
     * rebuilt.
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what == MyConstants.EVENT_ADDR_DONE) {
            Address data = (Address) event.obj;
            address.province = data.province;
            address.provinceId = data.provinceId;
            address.city = data.city;
            address.cityId = data.cityId;
            address.area = data.area;
            address.areaId = data.areaId;
            address.town = data.town == null ? "" : data.town;
            address.townId = data.townId;
            tvAddress1.setText(address.getFullAddress());
        }
    }

    @Override
    public void onBackPressed() {
        // A changed default switch alone is enough to ask for confirmation.
        boolean modifyself = switchDefault.isChecked() != address.isDefault();
        if (modifyself) {
            confirmExit();
        } else {
            // The four displayed texts are joined and compared with the same four values taken
            // from the Address.
            String input = tvName.getText().toString() + tvPhone.getText().toString() + tvAddress1.getText().toString() + tvAddress2.getText().toString();
            // Null String fields of the Address are set to empty first, because concatenating null
            // yields the text "null". Without this, a new address with no name would give "null…"
            // and never match an empty form. The change to the Address fields is permanent.
            Field[] fields = address.getClass().getDeclaredFields();
            for (Field field : fields) {
                field.setAccessible(true);
                try {
                    if (field.getType() == String.class && field.get(address) == null)
                        field.set(address, "");
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
            String realData = address.name + address.phone + address.getFullAddress() + address.getAddress();
            // Equal strings mean nothing was edited, so the screen closes without asking.
            if (input.equals(realData))
                super.onBackPressed();
            else
                confirmExit();

        }
    }

    private void confirmExit() {
        MessageDialog.createDefault()
                .setTitle("填写的信息还未保存，确认现在返回？")
                .setRightClickListener(this::exitActivity)
                .show(getSupportFragmentManager(), null);
    }

    private void exitActivity(View view) {
        finish();
    }

    /**
     * Builds a filter that rejects a whole insertion if it contains any character in the pattern's
     * ranges, and shows a toast when it does.
     */
    public static InputFilter createEmojiFilter(Context context) {
        return new InputFilter() {
            Pattern emojiPattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                if (emojiPattern.matcher(charSequence).find()) {
                    Toast.makeText(context, "不支持输入表情", Toast.LENGTH_LONG).show();
                    // Under the InputFilter contract, returning an empty string drops the inserted
                    // text, while returning null keeps the input unchanged.
                    return "";
                }
                return null;
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_edit_addr;
    }
}
