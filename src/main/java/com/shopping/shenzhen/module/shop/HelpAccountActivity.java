/*
 * Lists the user's help accounts with a trailing add row. The list is fetched on start and again
 * whenever event code 3055 arrives; the detail screen posts that code after a save or delete.
 * Tapping a row opens the detail screen with that account, the add row opens the add screen, and
 * the question-mark button opens a web help page. The activity's items list is handed to the
 * adapter and refilled in place on each load.
 */
package com.shopping.shenzhen.module.shop;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.HelpAccountItem;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.base.AppConfig;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.WebViewActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.view.AutoToolbar;

import java.util.ArrayList;
import java.util.List;

public class HelpAccountActivity extends BaseActivity {

    @BindView(R.id.bn_qmark)
    ImageView bnQmark;
    @BindView(R.id.toolbar)
    AutoToolbar toolbar;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;

    private List<HelpAccountItem> items = new ArrayList<>();
    private HelpAccountAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.ac_help_account;
    }



    @Override
    protected void initView() {
        adapter = new HelpAccountAdapter(this, addClickListener);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        // Once there are 10 accounts, the adapter drops the add row.
        final int maxSelectNum = 10;
        adapter.setSelectMax(maxSelectNum);
        recycleView.setAdapter(adapter);
        adapter.setOnItemClickListener((position, v) -> onItemClicked(position, v));
        loadHelpAccounts();

        bnQmark.setOnClickListener(v -> openHelpPage(v));
    }



    private void onItemClicked(int position, View v) {
        // A tap during removal or rebinding can report NO_POSITION; indexing items with it would
        // throw.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        APPUtils.startData(this, HelpAccountDetailOrEditActivity.class, items.get(position));
    }


    private void openHelpPage(View v) {
        WebViewActivity.start3(this, AppConfig.WAP + AppConfig.HELP_ACCOUNT_URL);
    }


    /**
     * Being a field initialiser, it runs before initView, so the listener already exists when the
     * adapter is built.
     */
    private HelpAccountAdapter.onAddPicClickListener addClickListener = new HelpAccountAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            APPUtils.start(HelpAccountActivity.this, AddHelpAccountActivity.class);
        }
    };

    private void loadHelpAccounts() {
        getApi().getHelpAccount().enqueue(new Tcallback() {
            @Override
            public void onCallback(Object o, int code) {
                onResult((BaseEntity<List<HelpAccountItem>>) o, code);
            }

            public void onResult(BaseEntity<List<HelpAccountItem>> entity, int code) {
                // Only a positive code replaces the list; on failure the rows already shown stay.
                if (code > 0) {
                    items.clear();
                    items.addAll(entity.data);
                    // Passes the same list object every time, so notifyDataSetChanged is what
                    // actually redraws the rows.
                    adapter.setList(items);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }


    /**
     * Named for the greenrobot EventBus convention of delivering posted events to this method on
     * the main thread.
     */
    public void onEventMainThread(Integer eventCode) {
        // 3055: the help account list was changed
        if (eventCode == 3055) {
            loadHelpAccounts();
        }
    }
}
