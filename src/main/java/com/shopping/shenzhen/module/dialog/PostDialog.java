/*
 * Bottom-sheet picker titled "选择物流" (choose logistics) that lists the PostBean.list entries passed
 * to newInstance and lets the user mark one. A tap sets selectedItem and rewrites every entry's
 * actived flag so only the tapped one is true. bindItemView then colors each name and shows the
 * check mark from that flag. tv_save posts the chosen entry on EventBus as
 * EventTypes.PostBeanListChioce and closes the sheet. With nothing chosen, it only shows a toast.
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
import com.shopping.shenzhen.bean.PostBean;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.module.base.BaseBootomSheetDialogFragment;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.ShapeText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PostDialog extends BaseBootomSheetDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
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
     * newInstance stores the caller's list itself, not a copy. The adapter works on the same list,
     * so the actived flags written here change the caller's entries too.
     */
    private List<PostBean.list> items = new ArrayList<PostBean.list>();
    private BaseQuickAdapter<PostBean.list, BaseViewHolder> adapter;

    /**
     * Null until the user taps a row, even if an entry arrived already marked actived.
     * onSaveClicked checks only this field.
     */
    private PostBean.list selectedItem;

    public static PostDialog newInstance(List<PostBean.list> item) {
        PostDialog fragment = new PostDialog();
        fragment.items = item;
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run here so the fields are set before onViewCreated uses them.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_shop_type, container, false);
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle.setText("选择物流");

        ivClose.setOnClickListener(this::onCloseClicked);

        // The adapter is built on the same items list, so flag changes appear after
        // notifyDataSetChanged.
        adapter = new BaseQuickAdapter<PostBean.list, BaseViewHolder>(R.layout.item_add_shop_type, items) {
            @Override
            protected void convert(BaseViewHolder helper, PostBean.list item) {
                bindItemView(helper, item);
            }
        };

        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedItem = items.get(position);
                // Example: tapping position 2 of 4 rows sets row 2 active and rows 0, 1 and 3
                // inactive. The whole list is redrawn because the previously active row changed as
                // well.
                for (int i = 0; i < items.size(); i++) {
                    items.get(i).setActived(i == position);
                }
                adapter.notifyDataSetChanged();
            }
        });

        tvSave.setOnClickListener(this::onSaveClicked);

    }

    private void onCloseClicked(View view) {
        this.dismiss();
    }

    private void onSaveClicked(View view) {
        if (selectedItem == null){
            ToastUtils.show(App.mContext,"请选择物流公司");
        }else {
            EventTypes.PostBeanListChioce chioce = new EventTypes.PostBeanListChioce();
            chioce.info = selectedItem;
            EventBus.getDefault().post(chioce);
            // Closes through ivClose's click listener, which calls dismiss.
            ivClose.performClick();
        }
    }

    /**
     * A row's look comes only from its actived flag, so it follows the list state rather than
     * selectedItem.
     */
    protected void bindItemView(BaseViewHolder helper, PostBean.list item) {

        TextView tvType = helper.getView(R.id.tv_type);
        helper.setText(R.id.tv_type, item.send_name);
        if (item.isActived()) {
            tvType.setTextColor(getContext().getResources().getColor(R.color.c_FF5E4C));
            helper.getView(R.id.iv_gou).setVisibility(View.VISIBLE);
        } else {
            tvType.setTextColor(getContext().getResources().getColor(R.color.c_353535));
            helper.getView(R.id.iv_gou).setVisibility(View.GONE);
        }
    }

}
