/*
 * Stand-in for com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout of Tencent's
 * TUIKit (not served by any registry): the conversation list, built in code. Each row shows the title
 * (the peer's id when there is none), the unread count, the last message and its time; pinned
 * conversations come first.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.component.CustomLinearLayoutManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConversationListLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    private final List<ConversationInfo> data = new ArrayList<>();
    private final ListAdapter adapter = new ListAdapter();
    private OnItemClickListener onItemClickListener;

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new CustomLinearLayoutManager(context));
        setAdapter(adapter);
    }

    /**
     * Shows the list in its order, with the pinned conversations moved first.
     */
    public void setDataSource(List<ConversationInfo> list) {
        data.clear();
        data.addAll(list);
        for (ConversationInfo info : data) {
            info.setTop(ConversationManagerKit.getInstance().isTop(info.getId()));
        }
        Collections.sort(data, (a, b) -> Boolean.compare(b.isTop(), a.isTop()));
        adapter.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    private class ListAdapter extends Adapter<ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(dp(16), dp(10), dp(16), dp(10));
            row.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            LinearLayout top = new LinearLayout(context);
            top.addView(new TextView(context), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            top.addView(new TextView(context));
            LinearLayout bottom = new LinearLayout(context);
            bottom.addView(new TextView(context), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            bottom.addView(new TextView(context));
            row.addView(top);
            row.addView(bottom);
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            ConversationInfo info = data.get(position);
            LinearLayout row = (LinearLayout) holder.itemView;
            LinearLayout top = (LinearLayout) row.getChildAt(0);
            LinearLayout bottom = (LinearLayout) row.getChildAt(1);
            ((TextView) top.getChildAt(0)).setText(TextUtils.isEmpty(info.getTitle()) ? info.getId() : info.getTitle());
            ((TextView) top.getChildAt(1)).setText(info.getUnRead() > 0 ? String.valueOf(info.getUnRead()) : "");
            ((TextView) bottom.getChildAt(0)).setText(info.getLastMessage() == null ? "" : info.getLastMessage().getExtra());
            ((TextView) bottom.getChildAt(1)).setText(info.getLastMessageTime() > 0
                    ? new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(new Date(info.getLastMessageTime() * 1000)) : "");
            row.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
