/*
 * Search entry screen: it reads a starting keyword and search type from the launching intent,
 * shows recent searches as tags, and starts SearchSecondActivity with the chosen text and type
 * before closing itself. historyList is the shared state. initData fills it from the JSON string
 * stored under "save_search", the tag adapter renders it, and saveSearchHistory edits it,
 * refreshes the adapter and writes it back as JSON on a background executor. A popup switches
 * searchType between 0 and 1, which changes the hint and the label.
 */
package com.shopping.shenzhen.module.search;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.talrera.lib.utils.TextUtil;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.base.App;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.AppExecutors;
import com.shopping.shenzhen.utils.SPUtils;
import com.shopping.shenzhen.utils.ToastUtils;
import com.shopping.shenzhen.view.flowlayout.FlowLayout;
import com.shopping.shenzhen.view.flowlayout.FlowTagView;
import com.shopping.shenzhen.view.flowlayout.TagAdapter;
import com.shopping.shenzhen.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.iv_delete_all)
    ImageView ivDeleteAll;
    @BindView(R.id.tfl_history)
    TagFlowLayout tflHistory;
    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    @BindView(R.id.iv_search_tip)
    ImageView ivSearchTip;

    private TagAdapter<String> tagAdapter;
    /**
     * Newest first; the tag adapter shows this same list object, so edits appear after
     * notifyDataChanged.
     */
    private List<String> historyList = new ArrayList<>();
    private String keyword;      // 传入的搜索内容
    private int searchType = 0;  // 0: 直播间  1: 主播
    @BindView(R.id.v_choose)
    View v_choose;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_search;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // These extras use the same keys, "data" and "type", that performSearch sends on to
        // SearchSecondActivity.
        keyword = getIntent().getStringExtra("data");
        searchType = getIntent().getIntExtra("type", 0);

        String searchSave = (String) SPUtils.get(this, "save_search", "");

        // An empty or missing saved string leaves the list empty and hides the history header and
        // the clear-all icon. A saved "[]" parses to an empty list and gives the same result.
        if (TextUtil.isNotEmpty(searchSave)) {
            historyList = JSON.parseArray(searchSave, String.class);
            if (historyList.isEmpty()) {
                hideView(tvHistory, ivDeleteAll);
            } else {
                showView(tvHistory, ivDeleteAll);
            }
        } else {
            hideView(tvHistory, ivDeleteAll);
        }

        tagAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View tagView = SearchActivity.this.getLayoutInflater().inflate(R.layout.ac_tag_item, parent, false);
                TextView tv_tag = (TextView) tagView.findViewById(R.id.tv_tag);
                tv_tag.setText(s);
                return tagView;
            }
        };
        tflHistory.setAdapter(tagAdapter);
        tflHistory.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public void onTagClick(FlowTagView view, int position, FlowLayout parent) {
                onHistoryTagClick(position);
            }
        });

        // Prefills the box and places the cursor after the last character.
        if (!TextUtils.isEmpty(keyword)) {
            etSearch.setText(keyword);
            etSearch.setSelection(keyword.length());
        }

        // Any type other than 0 or 1 leaves the hint and the label unchanged.
        if (searchType == 0) {
            etSearch.setHint("输入直播主题或直播ID");
            tvChoose.setText("直播间");
        } else if (searchType == 1) {
            etSearch.setHint("输入主播ID或昵称");
            tvChoose.setText("主播");
        }
    }

    @OnEditorAction(R.id.et_search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only IME_ACTION_UNSPECIFIED triggers a search; returning false lets the editor keep its
        // default handling of the action.
        if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            performSearch();
        }
        return false;
    }

    @OnTextChanged(value = R.id.et_search, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        // Text made only of whitespace counts as empty, so the search tip icon stays visible.
        if (s.toString().trim().length() > 0) {
            hideView(ivSearchTip);
        } else {
            showView(ivSearchTip);
        }
    }

    /**
     * 执行搜索
     */
    private void performSearch() {
        // The trimmed text is what gets sent and saved; an empty result only shows a toast and
        // keeps the screen open.
        String key = etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(key)) {
            ToastUtils.showToast(this, "请输入搜索内容哦");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("data", key);
        bundle.putInt("type", searchType);
        APPUtils.start(this, SearchSecondActivity.class, bundle);

        saveSearchHistory(key);
        finish();
    }

    /**
     * 保存搜索记录
     */
    private void saveSearchHistory(String key) {
        // A key already in the list is neither moved nor duplicated. When the list is full, say 20
        // entries, the entry at index 19 (the oldest) is dropped and the new key goes to index 0,
        // so the count stays 20. A null key, as passed by clear-all, skips this step and only
        // refreshes and persists.
        if (!TextUtils.isEmpty(key) && !historyList.contains(key)) {
            if (historyList.size() >= 20) {
                historyList.remove(historyList.size() - 1);
            }
            historyList.add(0, key);
        }
        tagAdapter.notifyDataChanged();
        if (!historyList.isEmpty()) {
            showView(tvHistory, ivDeleteAll);
        } else {
            hideView(tvHistory, ivDeleteAll);
        }
        // The list is turned into JSON and written under "save_search" on the AppExecutors
        // executor, off the calling thread.
        AppExecutors.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                SPUtils.put(App.mContext, "save_search", JSON.toJSONString(historyList));
            }
        });
    }

    /**
     * 点击历史搜索记录 搜索该记录
     */
    private void onHistoryTagClick(int position) {
        // Searching from a tag does not call saveSearchHistory, so the history order stays as it
        // is.
        String data = tagAdapter.getItem(position);
        etSearch.setText(data);
        etSearch.setSelection(data.length());

        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putInt("type", searchType);
        APPUtils.start(this, SearchSecondActivity.class, bundle);
        finish();
    }

    @OnClick({R.id.tv_cancel, R.id.iv_delete_all, R.id.v_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.v_choose:
                // The arrow shows the up icon while the popup is open. The dismiss listener and
                // both choose handlers set it back to the down icon.
                ivDown.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.m_sousuo_shang));
                showChooseMenu();
                break;
            case R.id.iv_delete_all:
                // Clearing the list first and then passing null makes saveSearchHistory skip the
                // add, hide the header and persist an empty JSON array.
                historyList.clear();
                saveSearchHistory(null);
                break;
        }
    }

    /**
     * 显示分类菜单
     */
    private void showChooseMenu() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_search, null);
        TextView tv_live = (TextView) contentView.findViewById(R.id.tv_live);
        TextView tv_liver = (TextView) contentView.findViewById(R.id.tv_liver);

        // The popup takes focus. With a transparent background and outside touches enabled, a tap
        // outside closes it and fires the dismiss listener.
        PopupWindow choosePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        choosePopup.setOutsideTouchable(true);
        choosePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        choosePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ivDown.setImageDrawable(ContextCompat.getDrawable(SearchActivity.this, R.drawable.m_sousuo_xia));
            }
        });
        // Shown below v_choose, shifted 35 pixels to the right.
        choosePopup.showAsDropDown(v_choose, 35, 0);

        tv_live.setOnClickListener(v -> chooseLive(choosePopup, v));
        tv_liver.setOnClickListener(v -> chooseAnchor(choosePopup, v));
    }

    /**
     * Choosing an option changes only searchType, the hint and the label; the typed text stays and
     * is used by the next search.
     */
    private void chooseLive(PopupWindow choosePopup, View v) {
        searchType = 0;
        etSearch.setHint("输入直播主题或直播ID");
        tvChoose.setText("直播间");
        ivDown.setImageDrawable(ContextCompat.getDrawable(SearchActivity.this, R.drawable.m_sousuo_xia));
        choosePopup.dismiss();
    }

    private void chooseAnchor(PopupWindow choosePopup, View v) {
        searchType = 1;
        etSearch.setHint("输入主播ID或昵称");
        tvChoose.setText("主播");
        ivDown.setImageDrawable(ContextCompat.getDrawable(SearchActivity.this, R.drawable.m_sousuo_xia));
        choosePopup.dismiss();
    }

}
