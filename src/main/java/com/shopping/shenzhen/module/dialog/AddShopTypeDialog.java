/*
 * Bottom sheet that shows a list of shop categories and lets the user pick exactly one. The
 * category list and each item's actived flag are the shared state: onViewCreated seeds the
 * selection from the flags, a tap rewrites all flags so only the tapped row is active, and the row
 * renderer draws purely from those flags. Saving posts a ChooseShopType event carrying the chosen
 * item on the default EventBus and then closes the sheet.
 */
package com.shopping.shenzhen.module.dialog;

import android.content.DialogInterface;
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
import com.shopping.shenzhen.bean.ShopTypeInfo;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.module.base.BaseBootomSheetDialogFragment;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.ShapeText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class AddShopTypeDialog extends BaseBootomSheetDialogFragment {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_line_1)
    View viewLine1;
    @BindView(R.id.tv_save)
    ShapeText tvSave;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.view_line_2)
    View viewLine2;
    private BaseQuickAdapter<ShopTypeInfo, BaseViewHolder> adapter;
    /**
     * Holds the chosen item. Null means nothing is chosen, and in that case saving is refused.
     */
    private ShopTypeInfo selectedType;
    /**
     * Default heading. setTitle replaces it, but only a call made before onViewCreated reaches the
     * screen, because the text is applied there once.
     */
    private String title="选择分类";
    private List<ShopTypeInfo> types=new ArrayList<>();

    /**
     * The list is held by reference. Flag changes made through setActived therefore land on the
     * caller's objects, and passing null leaves types null.
     */
    public static AddShopTypeDialog newInstance(List<ShopTypeInfo> types) {
        AddShopTypeDialog dialog = new AddShopTypeDialog();
        dialog.types=types;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_shop_type, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
    public AddShopTypeDialog setTitle(String title){
        this.title=title;
        return this;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivClose.setOnClickListener(this::onCloseClick);
        // Preselects from the incoming flags. If several items are active, the last one in the
        // list wins.
        if (types!=null && !types.isEmpty()){
            for (ShopTypeInfo info:types){
                if (info.isActived()){
                    selectedType=info;
                }
            }
        }
        adapter=new BaseQuickAdapter<ShopTypeInfo, BaseViewHolder>(R.layout.item_add_shop_type,types) {
            @Override
            protected void convert(BaseViewHolder helper, ShopTypeInfo item) {
                bindItem(helper,item);
            }
            protected void bindItem(BaseViewHolder helper, ShopTypeInfo item) {
                TextView tvType = helper.getView(R.id.tv_type);
                helper.setText(R.id.tv_type,item.getCate_name());
                // Row styling depends only on the item's actived flag, so rebinding after a flag
                // change is what moves the red text and the check mark.
                if (item.isActived()) {
                    tvType.setTextColor(AddShopTypeDialog.this.getContext().getResources().getColor(R.color.c_FF5E4C));
                    helper.getView(R.id.iv_gou).setVisibility(View.VISIBLE);
                } else {
                    tvType.setTextColor(AddShopTypeDialog.this.getContext().getResources().getColor(R.color.c_353535));
                    helper.getView(R.id.iv_gou).setVisibility(View.GONE);
                }
            }
        };
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                // For example, with three types and the first active, tapping position 2 sets the
                // flags to false, false, true and makes the third item selectedType.
                selectedType=types.get(position);
                for (int i=0;i<types.size();i++){
                    types.get(i).setActived(i==position);
                }
                // Every row is rebound because the previously highlighted row changed as well as
                // the tapped one.
                adapter1.notifyDataSetChanged();
            }
        });
        tvSave.setOnClickListener(this::onSaveClick);
        tvTitle.setText(title);
    }

    private void onCloseClick(View view){
        dismiss();
    }
    private void onSaveClick(View view){
        // With nothing chosen, the user gets a toast and the sheet stays open.
        if (selectedType==null){
            ToastUtils.show(App.mContext,"请选择分类");
            return;
        }
        EventTypes.ChooseShopType type=new EventTypes.ChooseShopType();
        type.info=selectedType;
        // Subscribers to ChooseShopType on the default EventBus receive the chosen ShopTypeInfo
        // itself.
        EventBus.getDefault().post(type);
        // Closing goes through the close button's listener, which calls dismiss.
        ivClose.performClick();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }
}
