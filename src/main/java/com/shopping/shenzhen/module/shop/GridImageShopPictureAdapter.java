/*
 * Renders a grid of chosen shop pictures, ending in an add cell while fewer than selectMax are
 * present. The caller's list is held by reference, and the caller refreshes the adapter after
 * setList. The add cell's image forwards taps to the constructor's callback. Each picture cell
 * shows a delete button that removes its entry from that list and issues the matching
 * notifications. Picture cells load the compressed, cut or original file, and forward row taps to
 * an optional item listener.
 */
package com.shopping.shenzhen.module.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.AddShopPictureMedia;
import com.shopping.shenzhen.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class GridImageShopPictureAdapter extends RecyclerView.Adapter<GridImageShopPictureAdapter.PictureViewHolder> {
    public static final int TYPE_PICTURE = 2;
    public static final int TYPE_ADD = 1;

    /**
     * Shared with the caller once setList runs; the delete handler mutates it directly.
     */
    private List<AddShopPictureMedia> pictures = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private onAddPicClickListener addPicClickListener;


    /**
     * Upper bound on pictures; reaching it hides the add cell.
     */
    private int selectMax = 9;

    public GridImageShopPictureAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * No notification happens here; the caller decides when to redraw.
     */
    public void setList(List<AddShopPictureMedia> pictures) {
        this.pictures = pictures;
    }

    /**
     * While below the cap, one cell more than there are pictures. With a cap of 9: 0 pictures give
     * 1 cell, 5 give 6, and 9 give 9.
     */
    @Override
    public int getItemCount() {
        if (pictures.size() < selectMax) {
            return pictures.size() + 1;
        } else {
            return pictures.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddItem(position)) {
            return TYPE_ADD;
        }
        return TYPE_PICTURE;
    }

    /**
     * viewType is ignored because both roles share one layout; binding sets the image and delete
     * button per role.
     */
    @Override
    public PictureViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_publish_image, viewGroup, false);
        PictureViewHolder viewHolder = new PictureViewHolder(view);
        return viewHolder;
    }

    /**
     * Reduces to position == pictures.size() in every case, so the add cell always follows the
     * last picture. When the grid is full that position is out of range.
     */
    private boolean isAddItem(int position) {
        int value = 0;
        return position == (value != pictures.size() ? pictures.size() : 0);
    }

    @Override
    public void onBindViewHolder(final PictureViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ADD) {
            holder.image.setImageResource(R.drawable.m_tianjiashangpin_icon_tianjiazhaop);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicClickListener.onAddPicClick();
                }
            });
            holder.deleteButton.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteButton.setVisibility(View.VISIBLE);
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the holder's current position rather than the captured one, which may
                    // be outdated after other deletions.
                    int index = holder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION && pictures.size() > index) {
                        pictures.remove(index);
                        notifyItemRemoved(index);
                        // A full grid had no add cell; it comes back after the last picture.
                        if (pictures.size() == selectMax - 1) notifyItemInserted(pictures.size());
                        // Refreshes the cells from the removed index on, since each now maps to a
                        // different picture.
                        notifyItemRangeChanged(index, pictures.size());
                    }
                }
            });
            AddShopPictureMedia media = pictures.get(position);
            String pictureUrl = "";
            // Preference order is compressed, then cut, then original. Any compressed picture uses
            // its compressed path, even if it was also cut.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                pictureUrl = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                pictureUrl = media.getCompressPath();
            } else {
                // 原图
                pictureUrl = media.getPath();
            }
            ImageUtil.loadImg(context, holder.image, pictureUrl, media.isLocal());
            // The row listener is attached only if one was registered before this bind.
            if (itemClickListener != null) {
                holder.rowLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
     * Finds the container, delete icon and rounded image once per inflated view.
     */
    public class PictureViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rowLayout;
        ImageView deleteButton;
        RoundedImageView image;

        public PictureViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.rl_image_layout);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            image = itemView.findViewById(R.id.iv_iamge);

        }
    }


}
