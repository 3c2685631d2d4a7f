/*
 * Lets a seller create or edit a freight template: a name, free-shipping provinces, buyer-paid
 * provinces and, unless every province ships free, three fee fields. initData reads the edit flag
 * and template from the intent, prefills the form when editing, then fetches the full province
 * list from the server. Province picks go through ChooseProvinceDialog and come back as
 * SaveChooseProvince events that replace freeAreaList or payAreaList. Save and delete send a JSON
 * body through getApi(); on a positive result code they post an EventBus event and finish. The
 * size of the free list against the loaded province count decides whether the fee inputs are
 * shown, required and sent.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.FreightTemplateInfo;
import com.shopping.shenzhen.bean.ProvinceInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.bean.base.PageWrap;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.dialog.ChooseProvinceDialog;
import com.shopping.shenzhen.module.dialog.MessageDialog;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class NewAddTemplateActivity extends BaseActivity {
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.tv_template_name_tip)
    TextView tvTemplateNameTip;
    @BindView(R.id.et_template_name)
    EditText etTemplateName;


    /**
     * Every province known to the server; replaced wholesale when loadProvinces answers and empty
     * until then, so size comparisons made before that see zero.
     */
    private List<ProvinceInfo> provinceList = new ArrayList<>();
    /**
     * Provinces picked as free shipping; only the region id is relied on when joining or matching
     * entries.
     */
    private List<ProvinceInfo> freeAreaList = new ArrayList<>();
    /**
     * Provinces where the buyer pays postage, kept the same way as freeAreaList.
     */
    private List<ProvinceInfo> payAreaList = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.ac_new_add_template;
    }

    @Override
    protected void initData() {
        // An edit launch must also carry the "info" extra, because fillTemplate and delete
        // dereference template without a null check.
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        template = (FreightTemplateInfo) getIntent().getSerializableExtra("info");
        if (isEdit) {
            showView(tv_delete);
            fillTemplate();
        } else {
            hideView(tv_delete);
        }
       // Runs after fillTemplate so both area lists are already filled when refreshFreeAreaViews
       // compares counts on arrival.
       loadProvinces();
    }

    /**
     * Copies the template into the inputs and rebuilds both area lists from comma-separated region
     * ids, e.g. free_area "11,12" gives two entries with state 0 and the label "2个"; an empty area
     * string leaves its list empty and its label unchanged.
     */
    private void fillTemplate() {
        etTemplateName.setText(template.getName());
        // Puts the cursor after the prefilled name.
        etTemplateName.setSelection(etTemplateName.getText().toString().length());
        etOneShopExpressPrice.setText(template.getSingle_pay());
        etMoreShopExpressPrice.setText(template.getAdd_pay());
        // Concatenating with "" turns the numeric free_num into the text setText needs.
        etFreeExpressNum.setText(template.getFree_num() + "");
        if (!TextUtils.isEmpty(template.getFree_area())) {
            if (template.getFree_area().contains(",")) {
                String[] a = template.getFree_area().split(",");
                for (int i = 0; i < a.length; i++) {
                    ProvinceInfo info = new ProvinceInfo();
                    info.setState(0);
                    info.setRegion_id(a[i]);
                    freeAreaList.add(info);
                }
            } else {
                ProvinceInfo info = new ProvinceInfo();
                info.setState(0);
                info.setRegion_id(template.getFree_area());
                freeAreaList.add(info);
            }
            tvFreeProvice.setText(freeAreaList.size() + "个");
        }
        if (!TextUtils.isEmpty(template.getPay_area())) {
            if (template.getPay_area().contains(",")) {
                String[] a = template.getPay_area().split(",");
                for (int i = 0; i < a.length; i++) {
                    ProvinceInfo info = new ProvinceInfo();
                    info.setState(0);
                    info.setRegion_id(a[i]);
                    payAreaList.add(info);
                }
            } else {
                ProvinceInfo info = new ProvinceInfo();
                info.setState(0);
                info.setRegion_id(template.getPay_area());
                payAreaList.add(info);
            }
            tvTakeMoneyProvice.setText(payAreaList.size() + "个");
        }
    }

    /**
     * One handler for the four clickable views; the binding class routes each click here by view
     * id.
     */
    @OnClick({R.id.tv_save, R.id.tv_free_provice, R.id.tv_take_money_provice, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                // Only offered when a template was passed in, since deletion needs its id.
                if (template != null)
                    MessageDialog
                            .createDefault()
                            .setMessage("是否确定要删除模版")
                            .setRightLabel("删除")
                            .setMessageGravity(Gravity.CENTER)
                            .setRightClickListener(v -> onDeleteClicked(v))
                            .showAllowingLoss(getSupportFragmentManager(), null);
                break;
            case R.id.tv_save:
                saveTemplate();
                break;
            case R.id.tv_free_provice:
                // Flags with state 1 each loaded province whose region id is in the current free
                // selection, so the dialog can show existing picks; entries already at 1 are not
                // reset here.
                if (!freeAreaList.isEmpty()) {
                    for (int i = 0; i < provinceList.size(); i++) {
                        for (int j = 0; j < freeAreaList.size(); j++) {
                            if (TextUtils.equals(provinceList.get(i).getRegion_id(), freeAreaList.get(j).getRegion_id()))
                                provinceList.get(i).setState(1);
                        }
                    }
                }
                // Type code 0 marks the free-shipping choice; onEventMainThread uses the same code
                // to decide which list a SaveChooseProvince event replaces.
                ChooseProvinceDialog
                        .newInstance(provinceList, payAreaList, 0)
                        .show(getSupportFragmentManager(), null);
                break;
            case R.id.tv_take_money_provice:
                if (!payAreaList.isEmpty()) {
                    for (int i = 0; i < provinceList.size(); i++) {
                        for (int j = 0; j < payAreaList.size(); j++) {
                            if (TextUtils.equals(provinceList.get(i).getRegion_id(), payAreaList.get(j).getRegion_id()))
                                provinceList.get(i).setState(1);
                        }
                    }
                }
                // Type code 1 marks the buyer-pays choice, matched by the else branch in
                // onEventMainThread.
                ChooseProvinceDialog
                        .newInstance(provinceList, freeAreaList, 1)
                        .show(getSupportFragmentManager(), null);
                break;
            default:
                break;
        }
    }

    private void onDeleteClicked(View view) {
        deleteTemplate(template.getTemplate_id());
    }

    /**
     * Validates the form, builds a JSON map and posts it through commitFreightTemplate; each
     * failed check shows a toast and returns before any request is made.
     */
    private void saveTemplate() {
        final String templateName = etTemplateName.getText().toString();
        if (TextUtils.isEmpty(templateName)) {
            ToastUtils.show(this, "请输入模板名称");
            return;
        }
        // At least one of the two province lists must be non-empty.
        if (freeAreaList.isEmpty() && payAreaList.isEmpty()) {
            ToastUtils.show(this, "请选择包邮省份或者买家付邮省份");
            return;
        }
        String strOneShopExpressPrice;
        String strMoreShopExpressPrice;
        String strFreeExpressNum;
        Map map = new HashMap();
        // Fees are required and sent only when the free list does not cover every loaded province,
        // e.g. 34 free of 34 skips this block, while 5 free of 34 requires all three fields.
        if (freeAreaList.size()!=provinceList.size()){
            strOneShopExpressPrice = etOneShopExpressPrice.getText().toString();
            if (TextUtils.isEmpty(strOneShopExpressPrice)) {
                ToastUtils.show(this, "请输入单件商品快递费");
                return;
            }
            strMoreShopExpressPrice = etMoreShopExpressPrice.getText().toString();
            if (TextUtils.isEmpty(strMoreShopExpressPrice)) {
                ToastUtils.show(this, "请输入超过单件快递费");
                return;
            }
            strFreeExpressNum = etFreeExpressNum.getText().toString();
            if (TextUtils.isEmpty(strFreeExpressNum)) {
                ToastUtils.show(this, "请输入免快递费件数");
                return;
            }
            map.put("single_pay", strOneShopExpressPrice);
            map.put("add_pay", strMoreShopExpressPrice);
            // Sent as an integer so free_num goes out as a JSON number, whereas the two prices
            // stay strings.
            map.put("free_num", TextUtils.isEmpty(strFreeExpressNum) ? 0 : Integer.parseInt(strFreeExpressNum));
        }
        // Including template_id makes the same endpoint update an existing template instead of
        // creating one.
        if (template!=null)
        map.put("template_id",template.getTemplate_id());
        map.put("name", templateName);
        if (!freeAreaList.isEmpty())
            map.put("free_area", joinRegionIds(freeAreaList));
        if (!payAreaList.isEmpty())
            map.put("pay_area", joinRegionIds(payAreaList));
        // fastjson serialises the raw map, and OkHttp sends it with a JSON content type in UTF-8.
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        getApi().commitFreightTemplate(body).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> response, int code) {
                // Only a positive code counts as success; otherwise the screen stays open with its
                // input intact.
                if (code > 0) {
                    ToastUtils.show(NewAddTemplateActivity.this, "保存成功");
                    // Lets other screens that listen for this event refresh their template lists.
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_ADD_FREIGHT_TEMPLATE_SUCCESS));
                    finish();
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Joins region ids with commas and no trailing comma, e.g. ids 11, 12, 13 give "11,12,13"; an
     * empty list gives "".
     */
    private String joinRegionIds(List<ProvinceInfo> list) {
        String ids = "";
        int index = 0;
        for (ProvinceInfo info : list) {
            index++;
            if (index == list.size())
                ids += info.getRegion_id();
            else
                ids += info.getRegion_id() + ",";
        }
        return ids;
    }

    private void loadProvinces() {
        getApi().getProvinceList().enqueue(new Tcallback<BaseEntity<PageWrap<ProvinceInfo>>>() {
            @Override
            public void onCallback(BaseEntity<PageWrap<ProvinceInfo>> response, int code) {
                if (code > 0) {
                    // Replaces the list object outright, so the state flags set by earlier clicks
                    // are gone and only the new data counts.
                    provinceList = response.data.getList();
                    // Re-evaluates the fee block now that the real province count is known.
                    refreshFreeAreaViews();
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Posts the template id to deleteFreightTemplate and, on success, broadcasts the removed id so
     * listeners can drop that entry before this screen closes.
     */
    private void deleteTemplate(final int templateId) {
        Map map = new HashMap();
        map.put("template_id", templateId);
        String json = JSON.toJSONString(map);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json);
        getApi().deleteFreightTemplate(body).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> response, int code) {
                if (code > 0) {
                    ToastUtils.show(NewAddTemplateActivity.this, "成功删除模版");
                    EventTypes.DeleteFreightTemplate event = new EventTypes.DeleteFreightTemplate();
                    event.deleteId = templateId;
                    EventBus.getDefault().post(event);
                    finish();
                }
            }
        }.acceptNullData(true));
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name, so the
     * labels can be changed directly here.
     */
    public void onEventMainThread(EventTypes.SaveChooseProvince event) {
        if (event.type == 0) {
            freeAreaList.clear();
            // Replaces the reference with the event's list, so later changes to that list object
            // are seen here too.
            freeAreaList = event.checkList;
            if (freeAreaList.isEmpty()) {
                tvFreeProvice.setText("请选择");
            } else {
                tvFreeProvice.setText(freeAreaList.size() + "个");
            }
            // Only the free list affects whether the fee block shows, so the pay branch below does
            // not refresh it.
            refreshFreeAreaViews();
        } else {
            payAreaList.clear();
            payAreaList = event.checkList;
            if (payAreaList.isEmpty()) {
                tvTakeMoneyProvice.setText("请选择");
            } else {
                tvTakeMoneyProvice.setText(payAreaList.size() + "个");
            }
        }
    }

    // Fee inputs are hidden and cleared when every province ships free
    private void refreshFreeAreaViews() {
        // Compares counts, not ids, e.g. 34 selected out of 34 loaded hides the block and clears
        // its inputs so saveTemplate neither asks for nor sends stale fees.
        if (freeAreaList.size()==provinceList.size()){
            cl_layout.setVisibility(View.GONE);
            etOneShopExpressPrice.setText("");
            etMoreShopExpressPrice.setText("");
            etFreeExpressNum.setText("");
        }else{
            cl_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null for a new template, and set from the intent when editing; its id drives both update and
     * delete.
     */
    private FreightTemplateInfo template;
    private boolean isEdit = false;

    @BindView(R.id.tv_free_provice_tip)
    TextView tvFreeProviceTip;
    @BindView(R.id.tv_free_provice)
    TextView tvFreeProvice;
    @BindView(R.id.tv_take_money_provice_tip)
    TextView tvTakeMoneyProviceTip;
    @BindView(R.id.tv_take_money_provice)
    TextView tvTakeMoneyProvice;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.view_line_3)
    View viewLine3;
    @BindView(R.id.view_line_4)
    View viewLine4;
    @BindView(R.id.view_line_5)
    View viewLine5;
    @BindView(R.id.view_line_6)
    View viewLine6;
    @BindView(R.id.tv_one_shop_express_tip)
    TextView tvOneShopExpressTip;
    @BindView(R.id.tv_one_shop_express_yuan)
    TextView tvOneShopExpressYuan;
    @BindView(R.id.et_one_shop_express_price)
    EditText etOneShopExpressPrice;
    @BindView(R.id.tv_more_shop_express_tip)
    TextView tvMoreShopExpressTip;
    @BindView(R.id.tv_more_shop_express_yuan)
    TextView tvMoreShopExpressYuan;
    @BindView(R.id.et_more_shop_express_price)
    EditText etMoreShopExpressPrice;
    @BindView(R.id.tv_free_express_num_tip)
    TextView tvFreeExpressNumTip;
    @BindView(R.id.tv_free_express_num_yuan)
    TextView tvFreeExpressNumYuan;
    @BindView(R.id.et_free_express_num)
    EditText etFreeExpressNum;
    @BindView(R.id.cl_1)
    ConstraintLayout cl1;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.cl_layout)
    ConstraintLayout cl_layout;


    /**
     * Launches the screen; info may be null for a new template and is read back in initData with
     * getSerializableExtra.
     */
    public static void start(Context context, boolean isEdit, FreightTemplateInfo info) {
        Intent starter = new Intent(context, NewAddTemplateActivity.class);
        starter.putExtra("isEdit", isEdit);
        starter.putExtra("info", info);
        context.startActivity(starter);
    }
}
