/*
 * Bottom sheet that lists freight templates and lets the user pick one. newInstance hands over the
 * caller's list directly, not through a Bundle. onViewCreated takes the entry flagged as actived
 * as the starting choice and binds a BaseQuickAdapter over the same list; tapping a row moves the
 * actived flag to that row. Save posts an EventTypes.ChooseFreightTemplate carrying the choice on
 * EventBus and then closes; the add entry starts NewAddTemplateActivity and closes.
 */
package com.shopping.shenzhen.module.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.bean.FreightTemplateInfo;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.module.base.BaseBootomSheetDialogFragment;
import com.shopping.shenzhen.module.shop.NewAddTemplateActivity;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.ShapeText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 运费模版
 */
public class FreightTemplateDialog extends BaseBootomSheetDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_new_add)
    TextView tv_new_add;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.view_line_2)
    View viewLine2;
    @BindView(R.id.tv_save)
    ShapeText tvSave;

    /**
     * The same list object is used by the adapter and by the caller, so setActived calls made here
     * also change the caller's template objects.
     */
    private List<FreightTemplateInfo> templates = new ArrayList<>();
    private BaseQuickAdapter<FreightTemplateInfo, BaseViewHolder> adapter;
    /**
     * The template Save will post; null until an actived entry is found or a row is tapped.
     */
    private FreightTemplateInfo selectedTemplate;

    public static FreightTemplateDialog newInstance(List<FreightTemplateInfo> templates) {
        FreightTemplateDialog dialog = new FreightTemplateDialog();
        dialog.templates = templates;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_freight_template, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivClose.setOnClickListener(this::dismissOnClick);
        // If several entries are flagged actived, the last one in the list wins.
        if (templates != null && !templates.isEmpty()) {
            for (FreightTemplateInfo info : templates) {
                if (info.isActived()) {
                    selectedTemplate = info;
                }
            }
        }
        adapter = new BaseQuickAdapter<FreightTemplateInfo, BaseViewHolder>(R.layout.item_dialog_freight_template, templates) {
            @Override
            protected void convert(BaseViewHolder helper, FreightTemplateInfo item) {
                bindItem(helper, item);
            }
            protected void bindItem(BaseViewHolder helper, FreightTemplateInfo item) {
                TextView tvType = helper.getView(R.id.tv_type);
                helper.setText(R.id.tv_type, item.getName());
                // The row's look follows the actived flag: the chosen row gets the highlight text
                // colour and a visible iv_gou icon, and every other row gets the default colour
                // with the icon gone.
                if (item.isActived()) {
                    tvType.setTextColor(getContext().getResources().getColor(R.color.c_FF5E4C));
                    helper.getView(R.id.iv_gou).setVisibility(View.VISIBLE);
                } else {
                    tvType.setTextColor(getContext().getResources().getColor(R.color.c_353535));
                    helper.getView(R.id.iv_gou).setVisibility(View.GONE);
                }
            }
        };
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Leaves exactly the tapped row actived and redraws all rows. For example, tapping
                // position 2 of 4 leaves only index 2 true.
                selectedTemplate = templates.get(position);
                for (int i = 0; i < templates.size(); i++) {
                    templates.get(i).setActived(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });
        tvSave.setOnClickListener(this::onSaveClicked);
        tv_new_add.setOnClickListener(this::onNewAddClicked);
    }

    private void dismissOnClick(View v) {
        dismiss();
    }

    private void onSaveClicked(View v) {
        // With nothing selected, Save shows a toast and keeps the sheet open.
        if (selectedTemplate == null) {
            ToastUtils.showToast(App.mContext, "请选择运费模版");
            return;
        }
        EventTypes.ChooseFreightTemplate event = new EventTypes.ChooseFreightTemplate();
        event.info = selectedTemplate;
        EventBus.getDefault().post(event);
        // Closes by clicking the close icon, which runs dismissOnClick.
        ivClose.performClick();
    }

    private void onNewAddClicked(View view) {
        NewAddTemplateActivity.start(getActivity(),false,null);
        dismiss();
    }

}
