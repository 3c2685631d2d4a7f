/*
 * Shows the tracking history of one shipment. setupViews reads the "id" extra, builds the track
 * list adapter and calls loadLogistic, which requests the tracking data and fills the list and the
 * header fields when the callback succeeds. A status of -403 swaps the content for an "order not
 * found" page. The copy button reads logisticInfo, which only a successful callback sets, so
 * copying does nothing until the data has arrived.
 */
package com.shopping.shenzhen.module.order;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.LogisticBean;
import com.shopping.shenzhen.bean.LogisticInfo;
import com.shopping.shenzhen.bean.account.BaseEntity;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.net.Tcallback;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.CommonUtils;
import com.shopping.shenzhen.utils.ToastUtils;

public class LogisterActivity extends BaseActivity {

    @BindView(R.id.rv_express)
    RecyclerView rvExpress;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_logistic_no)
    TextView tvLogisticNo;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.content_frame)
    View contentFrame;

    @Override
    protected int getLayoutId() {
        return R.layout.ac_logister;
    }

    @BindView(R.id.stub_error)
    ViewStub stubError;
    private RecyclerAdapter<LogisticBean> adapter;
    private String logisticId;
    private LogisticInfo logisticInfo;

    @Override
    protected void setupViews() {
        // The id comes in as a Serializable extra cast to String, and it must be set before
        // loadLogistic runs because the request is made with it.
        logisticId = (String) getIntent().getSerializableExtra("id");
        adapter = new RecyclerAdapter<LogisticBean>(this, R.layout.list_express) {
            @Override
            protected void bindItem(AdapterViewHolder holder, LogisticBean data) {
                // Position 0 is the newest entry. It is highlighted and gets the start icon. The
                // end icon appears only on the last row and only when there are at least two rows.
                // Example: with 3 rows, row 0 has the start icon, row 2 has the end icon, and rows
                // 0 and 1 have dividers.
                int pos = holder.getAdapterPosition();
                int count = getItemCount();
                TextView tvExpress = (TextView) holder.findView(R.id.tv_express);
                TextView tvExpressTime = (TextView) holder.findView(R.id.tv_express_time);
                tvExpress.setText(data.getAccept_station());
                tvExpressTime.setText(data.getAccept_time());
                tvExpress.setActivated(pos == 0);
                holder.setVisible(R.id.iv_start, pos == 0);
                holder.setVisible(R.id.iv_end, pos + 1 == count && count > 1);
                // A single entry gets no connecting line, because there is nothing for it to link
                // to.
                holder.setVisible(R.id.line, count > 1);
                holder.setVisible(R.id.divier, pos + 1 != count);
            }
        };
        rvExpress.setAdapter(adapter);
        loadLogistic();
    }

    private void loadLogistic() {
        getApi().reqLogistic(logisticId).enqueue(new Tcallback(this) {
            @Override
            public void onCallback(Object response, int status) {
                bindResult((BaseEntity<LogisticInfo>) response, status);
            }

            public void bindResult(BaseEntity<LogisticInfo> result, int status) {
                // A positive status counts as success, and only then is result.data read.
                if (status > 0) {
                    LogisticInfo info = result.data;
                    logisticInfo = info;
                    // The track list goes to the adapter before the header fields are set, so the
                    // rows and the header come from the same response.
                    adapter.onLoadSuccess(info.getLogistics_track(), false);
                    tvCompany.setText(info.getExpress_company());
                    tvLogisticNo.setText(info.getInvoice_no());
                    // The status label is taken from the first track entry's status code, which is
                    // used as an index into this array.
                    String[] statusTxt = {"无轨迹", "已揽收", "在途中", "已签收", "问题件"};
                    // With an empty or missing track list the index stays 0, so the first label is
                    // shown.
                    int txtId = 0;
                    if (!APPUtils.isListEmpty(info.getLogistics_track())) {
                        txtId = info.getLogistics_track().get(0).getStatus();
                        // unknown status codes fall back to the last label
                        txtId = txtId >= statusTxt.length ? statusTxt.length - 1 : txtId;
                    }
                    // Example: status 2 picks index 2, and status 9 is clamped to 4, the last
                    // label.
                    tvStatus.setText(statusTxt[txtId]);
                    // The goods count is shown with a unit suffix appended.
                    tvCount.setText(info.getGoods_count() + "件");
                } else if (status == -403) {
                    // On -403 the normal content is hidden and the ViewStub is inflated in its
                    // place to show an empty-order message and image.
                    hideView(contentFrame);
                    View inflate = stubError.inflate();
                    TextView tvEmpty = inflate.findViewById(R.id.tv_empty);
                    tvEmpty.setText("订单不存在");
                    ImageView imageView = inflate.findViewById(R.id.iv_empty);
                    imageView.setImageResource(R.drawable.m_dingdan_pic_kong);
                }
            }
        });
    }

    @OnClick(R.id.tv_copy)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_copy) {
            // logisticInfo is null until the request succeeds, so a tap before that is ignored.
            if (logisticInfo == null)
                return;
            // A loaded record without an invoice number shows a toast instead of copying.
            if (logisticInfo.getInvoice_no() != null)
                CommonUtils.copyToClipboard(this, logisticInfo.getInvoice_no());
            else
                ToastUtils.show(this, "复制异常");
        }
    }
}
