/*
 * Lets the user report something, picked by the intent's "thirdType" and "id" extras. The user
 * chooses a violation type from a list loaded from the server, attaches one screenshot, and
 * submits. Only a list item named "其他" gets a second layout with a text field. A picked image is
 * uploaded through QiniuUtils, and its URL fills imageUrl. The ivClose button's visibility also
 * serves as the flag for "a screenshot is attached". submitReport2 checks the selection, the text
 * and that flag, then posts a JSON body and closes the screen once code 200 comes back.
 */
package com.shopping.shenzhen.module.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.talrera.lib.upload.IUploadCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.QiniuType;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.bean.live.ReportInfo;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.upload.QiniuUtils;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.utils.PictureSelectUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.AutoToolbar;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 举报
 */
public class ReportActivity extends BaseActivity {

    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.gl)
    Guideline gl;
    @BindView(R.id.gl2)
    Guideline gl2;
    @BindView(R.id.riv_report)
    RoundedImageView rivReport;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * reportId comes from the "id" extra; imageUrl is set by a finished upload and cleared by
     * iv_close; content holds the latest trimmed text from the "其他" row's input.
     */
    private String reportId, imageUrl, content;
    /**
     * Kept at 1 when the intent carries no "thirdType" extra.
     */
    private int thirdType = 1;
    private ReportAdapter adapter;
    private List<ReportInfo> reportList;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_report;
    }

    @Override
    protected void initView() {
        thirdType = getIntent().getIntExtra("thirdType", 1);
        reportId = getIntent().getStringExtra("id");
        loadReportList();
    }

    /**
     * 加载举报列表
     */
    private void loadReportList() {
        getApi().getReportList().enqueue(new Tcallback<BaseEntity<List<ReportInfo>>>() {
            @Override
            public void onCallback(BaseEntity<List<ReportInfo>> listBaseEntity, int code) {
                // The adapter exists only after a code-200 answer, so until then it stays null,
                // and submitReport2 checks for that.
                if (code == 200) {
                    reportList = listBaseEntity.data;
                    adapter = new ReportAdapter(ReportActivity.this, R.layout.ac_report_item, reportList);
                    rvList.setLayoutManager(new LinearLayoutManager(ReportActivity.this));
                    rvList.setNestedScrollingEnabled(false);
                    rvList.setAdapter(adapter);
                }
            }
        });
    }


    @OnClick({R.id.tv_commit, R.id.riv_report, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Closing restores the add placeholder, hides ivClose and forgets the URL, which
                // puts the screen back in the "no image" state that submit rejects.
                rivReport.setImageResource(R.drawable.m_jubao_icon_tianjia);
                hideView(ivClose);
                imageUrl = null;
                break;
            case R.id.riv_report:
                // While an image is attached, tapping the preview does nothing, so the user must
                // clear it with iv_close before picking another.
                if (ivClose.isShown()) return;
                // The picked image comes back in onActivityResult under request code 188.
                PictureSelectUtils.openSingleImage(this);
                break;
            case R.id.tv_commit:
                submitReport2();
                break;
        }
    }

    /**
     * 提交举报信息
     */
    private void submitReport2() {
        // Checks run in order: a type must be selected, a "其他" selection needs non-empty text, and
        // a screenshot must be attached.
        if (adapter == null || adapter.getSelectItemsCount() == 0) {
            ToastUtils.show(this, "请选择违规类型");
            return;
        }
        if (TextUtils.equals(adapter.getSelectItem().name, "其他") && TextUtils.isEmpty(content)) {
            ToastUtils.show(this, "请输入20个字以内的说明");
            return;
        }
        // ivClose is shown only after an uploaded image's preview loads, so its visibility stands
        // for a finished upload here.
        if (!ivClose.isShown()) {
            ToastUtils.show(this, "请上传视频截图");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("thirdType", thirdType);
        params.put("thirdId", reportId);
        // Text is sent only when "其他" is selected, so anything typed before switching to another
        // type is left out.
        if (TextUtils.equals(adapter.getSelectItem().name, "其他")){
            if (!TextUtils.isEmpty(content)) {
                params.put("content", content);
            }
        }
        if (!TextUtils.isEmpty(imageUrl)) {
            params.put("images", imageUrl);
        }
        // The server gets the selected item's report_type, while its name is used only for the
        // "其他" checks above.
        params.put("reportType", adapter.getSelectItem().report_type);
        String json = JSON.toJSONString(params);
        // Serialises the map with fastjson and sends it as a UTF-8 JSON request body rather than
        // as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        getApi().submitReport(body).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> baseEntity, int code) {
                if (code == 200) {
                    ToastUtils.show(ReportActivity.this, "举报已提交，感谢你的监督");
                    finish();
                }
            }
        }.acceptNullData(true));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    if (data == null) return;
                    // Choosing the file path and the upload call both run on the shared executor
                    // instead of the UI thread.
                    AppExecutors.getExecutor().execute(new Runnable() {
                        @Override
                        public void run() {
                            String path;
                            // Only the first picked item is used, as the picker was opened for a
                            // single image.
                            LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                            // Chooses which file to upload: cut-only uses the cut path, and any
                            // compressed result uses the compress path. For example, an image that
                            // was both cut and compressed goes to the second branch. Otherwise the
                            // path depends on the SDK level.
                            if (localMedia.isCut() && !localMedia.isCompressed()) {
                                // 裁剪过
                                path = localMedia.getCutPath();
                            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                                path = localMedia.getCompressPath();
                            } else {
                                // On SDK 28 or lower the real path is used; on newer versions the
                                // picker's getAndroidQToPath copy is used.
                                path = Build.VERSION.SDK_INT <= 28 ?
                                        localMedia.getRealPath() : localMedia.getAndroidQToPath();
                            }
                            uploadImage(path);
                        }
                    });
                    break;
            }
        }
    }

    private void uploadImage(String path) {
        File file = new File(path);
        // A path with no file behind it is dropped without any message to the user.
        if (!file.exists()) {
            return;
        }
        QiniuType type = new QiniuType("photo", "jpg", null, path);
        QiniuUtils.upload(type, new IUploadCallback() {
            @Override
            public void onUploadFail(int index) {
                ToastUtils.show(ReportActivity.this, "图片上传失败");
            }

            @Override
            public void onComplete(String result) {
                // The URL is stored at once, but ivClose appears only after the preview bitmap
                // loads; if that load fails, submit still stops at the screenshot check.
                imageUrl = result;
                ImageUtil.loadOnly(ReportActivity.this, result, new ImageUtil.DownOnlyListener() {
                    @Override
                    public void success(Bitmap resource) {
                        rivReport.setImageBitmap(resource);
                        showView(ivClose);
                    }

                    @Override
                    public void failed() {

                    }
                });
            }
        });
    }

    /**
     * Selection state lives on each ReportInfo item, and the adapter's selected item is what
     * submitReport2 reads.
     */
    private class ReportAdapter extends RecyclerAdapter<ReportInfo> {
        public ReportAdapter(Context context, int layoutId, List<ReportInfo> list) {
            super(context, layoutId, list);
        }

        @Override
        protected void bindItem(AdapterViewHolder viewHolder, ReportInfo item) {
            viewHolder.setText(R.id.tv_desc, item.name);
            viewHolder.setSelected2(R.id.iv_button, item.isSelected());
            viewHolder.setOnClick(R.id.iv_button, v -> toggleSelect(item, v));
            // Only the "其他" row's input is enabled, and only while that row is selected.
            if (viewHolder.getItemViewType() == R.layout.ac_report_item_other) {
                viewHolder.setEnabled2(R.id.et_content, item.isSelected());
                EditText et = (EditText) viewHolder.findView(R.id.et_content);
                // Rows are reused, so the previous watcher is kept in the EditText's tag under the
                // et_content id. It is removed before a new one is added, so each bind does not
                // stack another watcher that writes content.
                Object old = et.getTag(R.id.et_content);
                if (old instanceof TextWatcher) {
                    et.removeTextChangedListener((TextWatcher) old);
                }
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Writes to the activity's shared content field; the text is trimmed, so
                        // an input of only spaces counts as empty at submit time.
                        content = s.toString().trim();
                    }
                };
                et.addTextChangedListener(watcher);
                et.setTag(R.id.et_content, watcher);
            }
        }

        /**
         * Flips the item and tells the adapter through setSelectItem or unSelectItem, then rebinds
         * every row so checkmarks and the enabled state of the "其他" input stay in step.
         */
        private void toggleSelect(ReportInfo item, View v) {
            item.setSelected(!item.isSelected());
            if (item.isSelected()) {
                setSelectItem(item);
            } else {
                unSelectItem(item);
            }
            notifyDataSetChanged();
        }

        @Override
        public AdapterViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            // viewType is the layout resource id returned by getItemType, so it is inflated
            // directly.
            return new AdapterViewHolder(context, inflater.inflate(viewType, parent, false));
        }

        @Override
        protected int getItemType(int position) {
            // The row's name picks the layout id, and that id doubles as the view type used in
            // bindItem and onCreateItemViewHolder.
            return TextUtils.equals(getData().get(position).name, "其他")
                    ? R.layout.ac_report_item_other : R.layout.ac_report_item;
        }

    }
}
