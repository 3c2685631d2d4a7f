/*
 * Lists the custom system or order notices from a one-to-one conversation. initView reads the
 * "type" and "chatInfo" extras and builds the list adapter. bindChatInfo then points the shared
 * chat manager at the conversation and calls loadMessages(null). The load callback decodes each
 * message's custom element from JSON into a C2CCustomMessage, reverses the list and hands it to
 * the adapter. Event-bus handlers reload the list on a refresh event and open the flux screens on
 * a jump event. The adapter and chatManager must exist before any reload.
 */
package com.shopping.shenzhen.uikit.chat;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.chat.C2CCustomMessage;
import com.shopping.shenzhen.constants.MyConstants;
import com.shopping.shenzhen.module.adapter.RecyclerAdapter;
import com.shopping.shenzhen.module.adapter.AdapterViewHolder;
import com.shopping.shenzhen.module.applycashflux.CheckStatusActivity;
import com.shopping.shenzhen.module.applycashflux.ChooseMainTypeActivity;
import com.shopping.shenzhen.module.base.BaseActivity;
import com.shopping.shenzhen.module.base.MsgEvent;
import com.shopping.shenzhen.module.home.MessageCenterFragment;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.CommonUtils;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.NetWorkUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 系统消息
 */
public class MySysMessageActivity extends BaseActivity {

    @BindView(R.id.rcyc_sys_msg)
    RecyclerView rcyc_sys_msg;
    @BindView(R.id.title)
    TextView title;
    private RecyclerAdapter<C2CCustomMessage> adapter;
    private CustomLinearLayoutManager layoutManager;
    private C2CChatManagerKit chatManager;
    /**
     * Replaced with a new list on each successful newest-page load rather than appended to.
     */
    List<C2CCustomMessage> customMessages = new ArrayList<>();
    /**
     * Holds the chat provider's data source from the latest load and is cleared on refresh.
     */
    private List<MessageInfo> messages;
    private boolean isLoading = false;
    /**
     * Event 3050 discards both lists and reloads from the newest message; it is ignored until the
     * adapter and chat manager exist.
     */
    public void onEventMainThread(Integer object) {
        if(object==MyConstants.EVENT_REFRESH_SYS){
            try {
                if (adapter != null && chatManager != null) {
                    customMessages.clear();
                    if (messages != null)
                        messages.clear();
                    loadMessages(null);
                }
            }catch (Exception e) {

            }
        }
    }
    /**
     * EVENT_JUMP_FLUX carries a String. When it is null or empty, ChooseMainTypeActivity opens.
     * Otherwise the string must be numeric, and its int value is passed as the type to
     * CheckStatusActivity.
     */
    public void onEventMainThread(MsgEvent msgEvent) {
        if (msgEvent.what == MyConstants.EVENT_JUMP_FLUX) {
            String messageJson = (String) msgEvent.obj;
            if(TextUtils.isEmpty(messageJson)){
                APPUtils.start(MySysMessageActivity.this, ChooseMainTypeActivity.class);
            }else {
                //页面跳转
                APPUtils.startType(MySysMessageActivity.this, CheckStatusActivity.class,Integer.parseInt(messageJson));
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_sys_msg;
    }

    Handler handler = new Handler();

    @Override
    protected void initView() {
        // This static flag is raised while the screen exists and lowered again in onDestroy.
        MessageCenterFragment.ifOpenChat = true;
        // 0 selects the system-message title. Any other value gets the order title, though the row
        // binding below handles only 0 and 1.
        int type = getIntent().getIntExtra("type", 0);
        title.setText(type == 0 ? "系统消息" : "订单消息");
        try {
            adapter = new RecyclerAdapter<C2CCustomMessage>(MySysMessageActivity.this, R.layout.item_sys_msg) {
                @Override
                protected void convert(AdapterViewHolder holder, C2CCustomMessage message) {
                    holder.setText(R.id.tv_title, message.message.title);
                    holder.setText(R.id.tv_content, message.message.content);
                    // msgTime is a count of seconds held as a string and is scaled to milliseconds
                    // before formatting; "60" becomes 60000.
                    holder.setText(R.id.tv_time, CommonUtils.formatDateMinute(Long.parseLong(message.message.msgTime) * 1000));
                    holder.setText(R.id.tv_title, message.message.title);
                    // System rows show the tappable detail card only when theme is non-empty, and
                    // tapping the card opens buttonUrl.
                    if (type == 0) {
                        if (!TextUtils.isEmpty(message.message.content)) {
                            holder.setVisible(R.id.tv_content, true);
                            holder.setText(R.id.tv_theme, message.message.content);
                        }
                        if (!TextUtils.isEmpty(message.message.theme)) {
                            holder.setVisible(R.id.tv_theme, true);
                            holder.setVisible(R.id.cl_msg_detail_root, true);
                            holder.setVisible(R.id.tv_follow, true);
                            holder.setText(R.id.tv_follow, "关注  " + APPUtils.getWNum(Integer.parseInt(message.message.follow)));
                            holder.setText(R.id.tv_theme, message.message.theme);
                            if (!TextUtils.isEmpty(message.message.imageSmall))
                                holder.setImageUrl(R.id.iv_detail_img, message.message.imageSmall);
                            holder.setOnClick(R.id.cl_msg_detail_root, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    APPUtils.jumpUrl(context, message.message.buttonUrl);
                                }
                            });
                        } else {
                            holder.setVisible(R.id.cl_msg_detail_root, false);
                        }
                    } else if (type == 1) {
                        if (!TextUtils.isEmpty(message.message.content)) {
                            holder.setVisible(R.id.tv_order_theme, true);
                            holder.setVisible(R.id.cl_msg_detail_root, true);
                            holder.setText(R.id.tv_order_theme, message.message.content);
                            if (!TextUtils.isEmpty(message.message.imageSmall))
                                holder.setImageUrl(R.id.iv_detail_img, message.message.imageSmall);
                            else
                                holder.setImageDrawable2(R.id.iv_detail_img, MySysMessageActivity.this.getDrawable(R.drawable.m_denglu_logo));
                        } else {
                            holder.setVisible(R.id.cl_msg_detail_root, false);
                        }
                    }
                    //按钮
                    boolean showBtn = !TextUtils.isEmpty(message.message.button) && !TextUtils.isEmpty(message.message.buttonUrl);
                    if (showBtn) {
                        holder.setOnClick(R.id.tv_jump, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                APPUtils.jumpUrl(context, message.message.buttonUrl);
                            }
                        });
                    }
                    holder.setVisible(R.id.v_jump, showBtn && (type != 0 || TextUtils.isEmpty(message.message.theme)));
                    holder.setVisible(R.id.tv_jump, showBtn && (type != 0 || TextUtils.isEmpty(message.message.theme)));
                    if (showBtn)
                        holder.setText(R.id.tv_jump, message.message.button);
                }

                @Override
                protected void bindStateView(AdapterViewHolder holder) {
                    super.bindStateView(holder);
                    holder.setImageRes(R.id.iv_empty, R.drawable.m_xiaoxi_pic_kong);
                    holder.setText(R.id.tv_empty, "暂无消息");
                }


            };
            layoutManager = new CustomLinearLayoutManager(MySysMessageActivity.this);
            rcyc_sys_msg.setLayoutManager(layoutManager);
            rcyc_sys_msg.setAdapter(adapter);
            adapter.setPageSize(99999);

            // A missing chat or id shows the empty state, and no chat manager is ever created.
            // Refresh events are therefore ignored for the rest of this screen's life.
            chatInfo = (ChatInfo) getIntent().getExtras().getSerializable("chatInfo");
            if (chatInfo == null || chatInfo.getId() == null) {
                adapter.onLoadSuccess(customMessages);
                return;
            }
            bindChatInfo(chatInfo);

        } catch (Exception e) {

        }
    }

    ChatInfo chatInfo;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MessageCenterFragment.ifOpenChat = false;
        if (chatManager != null)
            chatManager.destroyChat();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Requires chatManager to have been set by bindChatInfo. Messages load from the server while
     * the IM SDK is connected and from local storage otherwise. Results are applied only when msg
     * is null, the newest-page load used by bindChatInfo and by refresh. With a non-null msg, a
     * successful load changes nothing and an error only shows a toast.
     */
    public void loadMessages(MessageInfo msg) {
        if (NetWorkUtils.sIMSDKConnected) {
            chatManager.loadChatMessages(msg, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    if (msg == null && data != null) {
                        adapter.clear();
                        messages = ((ChatProvider) data).getDataSource();
                        customMessages = parseCustomMessages(messages);
                        Collections.reverse(customMessages);
                        adapter.onLoadSuccess(customMessages);
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtil.toastLongMessage(errMsg);
                    // Only a failed newest-page load clears the list; other failed loads leave the
                    // shown rows in place.
                    if (msg == null) {
                        adapter.clear();
                    }
                }
            });
        } else {
            chatManager.loadLocalChatMessages(msg, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    if (msg == null && data != null) {
                        adapter.clear();
                        messages = ((ChatProvider) data).getDataSource();
                        customMessages = parseCustomMessages(messages);
                        Collections.reverse(customMessages);
                        adapter.onLoadSuccess(customMessages);
                    }
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                    ToastUtil.toastLongMessage(errMsg);
                    if (msg == null) {
                        adapter.clear();
                    }
                }
            });
        }
    }

    /**
     * C2CChatManagerKit is a shared instance, so setting the current chat here replaces whatever
     * chat it held. The newest messages are then loaded.
     */
    public void bindChatInfo(ChatInfo chatInfo) {
        if (chatInfo == null) {
            return;
        }

        chatManager = C2CChatManagerKit.getInstance();
        chatManager.setCurrentChatInfo(chatInfo);
        loadMessages(null);
    }

    /**
     * Decodes the element's bytes with the platform default charset and maps the JSON with Gson.
     * Malformed JSON throws to the caller.
     */
    public static C2CCustomMessage parseCustomMessage(TIMCustomElem data) {
        String extStr = new String(data.getData());
        Gson gson = new Gson();
        C2CCustomMessage customMessage = gson.fromJson(extStr, C2CCustomMessage.class);
        return customMessage;
    }

    /**
     * Stops at the first failure and keeps whatever parsed before it. With five messages whose
     * third is not a custom element, the cast throws and two results come back. A null list gives
     * an empty result.
     */
    public static List<C2CCustomMessage> parseCustomMessages(List<MessageInfo> list) {
        List<C2CCustomMessage> customMessages = new ArrayList<>();
        try {
            for (int i = 0; i < list.size(); i++) {
                MessageInfo msg = list.get(i);
                TIMCustomElem elem = (TIMCustomElem) msg.getElement();
                C2CCustomMessage customMessage = parseCustomMessage(elem);
                customMessages.add(customMessage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customMessages;
    }

}
