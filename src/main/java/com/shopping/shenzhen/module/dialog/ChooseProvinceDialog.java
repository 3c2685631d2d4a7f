/*
 * Bottom-sheet dialog that lets the user toggle provinces in a grid and hands the chosen ones back
 * through EventBus. newInstance stores the caller's province lists and a mode flag. onViewCreated
 * locks every province whose region id matches an already-selected one, then wires up the adapter,
 * item clicks, select-all and save. Each ProvinceInfo carries a state of 0 (unselected), 1
 * (selected) or 2 (already chosen, not clickable). Item clicks, the select-all toggle and save all
 * read and rewrite that state on the shared objects, and save posts only the state-1 provinces
 * with the mode flag before closing.
 */
package com.shopping.shenzhen.module.dialog;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.shopping.shenzhen.bean.ProvinceInfo;
import com.shopping.shenzhen.bean.base.EventTypes;
import com.shopping.shenzhen.module.base.BaseBootomSheetDialogFragment;
import com.shopping.shenzhen.view.MyStaggeredGridLayoutManager;
import com.shopping.shenzhen.view.ShapeText;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ChooseProvinceDialog extends BaseBootomSheetDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.tv_save)
    ShapeText tvSave;
    @BindView(R.id.iv_check)
    ImageView ivCheck;
    @BindView(R.id.tv_all_tip)
    TextView tvAllTip;

    /**
     * The list from newInstance replaces this one, and its ProvinceInfo objects are the caller's
     * own, so every state change made here also shows up in the caller's list.
     */
    private List<ProvinceInfo> allProvinces = new ArrayList<>();
    /**
     * Provinces already picked elsewhere; any entry in allProvinces with the same region id is set
     * to state 2 and can no longer be toggled.
     */
    private List<ProvinceInfo> selectedProvinces = new ArrayList<>();
    /**
     * Reused on every save: it is cleared and refilled with the state-1 provinces, and this same
     * list instance is what goes out in the event.
     */
    private List<ProvinceInfo> checkedProvinces = new ArrayList<>();

    /**
     * Value 0 picks the free-shipping title and any other value picks the buyer-pays title; it is
     * also copied into the saved event so the receiver knows which set was edited.
     */
    private int type;



    private BaseQuickAdapter<ProvinceInfo, BaseViewHolder> adapter;

    /**
     * Only fields are set, with no Bundle arguments, so the lists and type live only in this
     * instance, which is why a recreated dialog closes itself.
     */
    public static ChooseProvinceDialog newInstance(List<ProvinceInfo> allProvinces, List<ProvinceInfo> selectedProvinces, int type) {
        ChooseProvinceDialog chooseProvinceDialog = new ChooseProvinceDialog();
        chooseProvinceDialog.allProvinces = allProvinces;
        chooseProvinceDialog.selectedProvinces = selectedProvinces;
        chooseProvinceDialog.type=type;


        return chooseProvinceDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LayoutInflater inflater1 = LayoutInflater.from(getContext());
        View view = inflater1.inflate(R.layout.dialog_choose_province, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Recreated by the system: the lists and type set in newInstance are gone, so it closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
            return;
        }

           if (type==0)
           {
               tvTitle.setText("选择包邮省份");
           }else {
               tvTitle.setText("买家付邮省份");
           }

        ivClose.setOnClickListener(this::onCloseClick);

        // This first pass sees the states exactly as the caller passed them; it is run again
        // further down once the matching provinces have been locked.
        updateCheckAllState();

        // Each row's look follows its state: 0 gives normal text, 1 gives the highlight colour and
        // selected background, 2 gives grey and disabled. A state outside 0–2 matches no case, so
        // the row keeps whatever the recycled view last showed.
        adapter = new BaseQuickAdapter<ProvinceInfo, BaseViewHolder>(R.layout.item_choose_province, allProvinces) {
            @Override
            protected void convert(BaseViewHolder helper, ProvinceInfo item) {
                bindItem(helper, item);

            }
            protected void bindItem(BaseViewHolder holder, ProvinceInfo item) {
                TextView tvProvice = holder.getView(R.id.tv_province);
                holder.setText(R.id.tv_province, item.getRegion_name());

                switch (item.getState()) {
                    case 0: //默认
                        tvProvice.setEnabled(true);
                        tvProvice.setTextColor(getContext().getResources().getColor(R.color.c_353535));
                        tvProvice.setBackgroundResource(R.drawable.sp_conner_f5f5f5_5);

                        break;
                    case 1: //选中
                        tvProvice.setEnabled(true);
                        tvProvice.setTextColor(getContext().getResources().getColor(R.color.c_FF523E));
                        tvProvice.setBackgroundResource(R.drawable.sp_conner_choose_province_5);

                        break;
                    case 2: //灰色已经选中没法点击的
                        tvProvice.setEnabled(false);
                        tvProvice.setTextColor(getContext().getResources().getColor(R.color.c_989898));
                        tvProvice.setBackgroundResource(R.drawable.sp_conner_f5f5f5_5);

                        break;
                }
            }
        };

        recycleView.setLayoutManager(new MyStaggeredGridLayoutManager(5, 1));

        recycleView.setHasFixedSize(true);

        recycleView.setAdapter(adapter);


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A state-2 province ignores clicks; otherwise the state flips between 0 and 1.
                // For example, a click on state 0 makes it 1, redraws that one row and recomputes
                // select-all.
                ProvinceInfo provinceInfo = allProvinces.get(position);

                if (provinceInfo.getState() != 2) {
                    if (provinceInfo.getState() == 0) {
                        provinceInfo.setState(1);
                    } else {
                        provinceInfo.setState(0);

                    }
                    adapter.notifyItemChanged(position);

                    updateCheckAllState();
                }
            }
        });

        // Compares region ids with TextUtils.equals, so two null ids count as a match. The work is
        // the product of both sizes, so 30 provinces against 3 selected makes 90 comparisons.
        if (!selectedProvinces.isEmpty()) {
            for (int i = 0; i < allProvinces.size(); i++) {
                for (int j = 0; j < selectedProvinces.size(); j++) {
                    if (TextUtils.equals(allProvinces.get(i).getRegion_id(), selectedProvinces.get(j).getRegion_id())) {
                        allProvinces.get(i).setState(2);
                    }
                }
            }
        }

        // Refreshes the grid so the locked states show, then recomputes select-all, because locked
        // provinces now count as covered.
        adapter.setNewData(allProvinces);
        updateCheckAllState();


        ivCheck.setOnClickListener(this::onCheckAllClick);
        tvSave.setOnClickListener(this::onSaveClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }




    /**
     * Flips the icon first and then acts on its new value. Selecting turns every 0 into 1, and
     * unselecting turns every 1 into 0. State 2 is untouched in both directions, so locked
     * provinces survive an unselect-all.
     */
    private void onCheckAllClick(View view) {
        ivCheck.setSelected(!ivCheck.isSelected());
        if (ivCheck.isSelected()) {
            for (ProvinceInfo provinceInfo : allProvinces) {
                if (provinceInfo.getState() == 0) {
                    provinceInfo.setState(1);
                }
            }
        } else {
            for (ProvinceInfo provinceInfo : allProvinces) {
                if (provinceInfo.getState() == 1) {
                    provinceInfo.setState(0);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Only state 1 is collected, so locked state-2 provinces never appear in the saved list.
     */
    private void onSaveClick(View view) {
        checkedProvinces.clear();
        for (ProvinceInfo provinceInfo : allProvinces) {
            if (provinceInfo.getState() == 1) {
                checkedProvinces.add(provinceInfo);
            }
        }

        EventTypes.SaveChooseProvince provinceEvent=new EventTypes.SaveChooseProvince();
        provinceEvent.type=type;
        provinceEvent.checkList=checkedProvinces;

        EventBus.getDefault().post(provinceEvent);


        dismiss();
    }

    /**
     * The icon shows as checked when no province is at state 0, so locked ones count as covered.
     * For example, states 1,2,2 give checked and states 1,0,2 give unchecked. An empty list
     * returns early and leaves the icon as it was.
     */
    private void updateCheckAllState() {
        if (allProvinces.isEmpty()) {
            return;
        }


        boolean checkAll = true;
        for (int i = 0; i < allProvinces.size(); i++) {
            if (allProvinces.get(i).getState() == 0) {
                checkAll = false;
                break;
            }
        }

        ivCheck.setSelected(checkAll);
    }
}
