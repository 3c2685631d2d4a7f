/*
 * Lists help accounts as rows showing avatar, nickname and id. An add-account row follows the last
 * account while the count is below maxCount. The host supplies the list through setList and
 * refreshes the adapter itself. The add row forwards taps to the constructor's callback. Account
 * rows forward taps to an optional item listener together with the row's current position. Both
 * row kinds share one layout, and binding switches the avatar, the texts and the id's visibility.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.HelpAccountItem;
import com.shopping.shenzhen.utils.ImageUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HelpAccountAdapter extends RecyclerView.Adapter<HelpAccountAdapter.HelpAccountViewHolder> {
    public static final int TYPE_PICTURE = 2;
    public static final int TYPE_ADD = 1;

    /**
     * Replaced by the caller's list in setList; the adapter only reads it.
     */
    private List<HelpAccountItem> items = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private onAddPicClickListener addPicClickListener;


    /**
     * With this many accounts the add row is no longer counted.
     */
    private int maxCount = 10;

    public HelpAccountAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.maxCount = selectMax;
    }

    public void setList(List<HelpAccountItem> items) {
        this.items = items;
    }

    /**
     * Adds one row for the add entry while below the limit. With a limit of 10, 4 accounts give 5
     * rows and 10 accounts give 10.
     */
    @Override
    public int getItemCount() {
        if (items.size() < maxCount) {
            return items.size() + 1;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddItem(position)) {
            return TYPE_ADD;
        }
        return TYPE_PICTURE;
    }

    @Override
    public HelpAccountViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_help_account, viewGroup, false);
        HelpAccountViewHolder viewHolder = new HelpAccountViewHolder(view);
        return viewHolder;
    }

    /**
     * Both branches give items.size(), so the add row sits just after the last account (index 0 on
     * an empty list).
     */
    private boolean isAddItem(int position) {
        int value = 0;
        return position == (value != items.size() ? items.size() : 0);
    }

    @Override
    public void onBindViewHolder(final HelpAccountViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ADD) {
            // In the add row the whole row is clickable, not just the icon, and the id line is
            // hidden.
            holder.avatar.setImageResource(R.drawable.m_zhanghao_icon_jia1);
            holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicClickListener.onAddPicClick();
                }
            });
            holder.nameText.setText("添加账号");
            holder.idText.setVisibility(View.GONE);

        } else {
            HelpAccountItem item = items.get(position);
            holder.nameText.setText(item.getNick());
            holder.idText.setText(item.getUserid());
            // Recycled holders may come from the add row with the id hidden, so it is shown again
            // here.
            holder.idText.setVisibility(View.VISIBLE);
            ImageUtil.loadImg(context, holder.avatar, item.getPortrait());
            // Rows bound before setOnItemClickListener get no row click.
            if (itemClickListener != null) {
                holder.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // May be NO_POSITION while rows change; the listener must check it.
                        int index = holder.getAdapterPosition();
                        itemClickListener.onItemClick(index, v);
                    }
                });
            }
        }
    }


    protected OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * Required by the constructor; called when the add row is tapped.
     */
    public interface onAddPicClickListener {
        void onAddPicClick();
    }


    /**
     * 点击回调接口
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }


    /**
     * Caches the row's root, avatar, name and id views once per inflated view.
     */
    public class HelpAccountViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rootLayout;
        CircleImageView avatar;
        TextView nameText;
        TextView idText;


        public HelpAccountViewHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.cl_root);
            avatar = itemView.findViewById(R.id.iv_head);
            nameText = itemView.findViewById(R.id.tv_name);
            idText = itemView.findViewById(R.id.tv_id);
        }
    }


}
