/*
 * Shows picked pictures in a grid, with one add cell after them until the picture count reaches a
 * cap. The host passes a list through setList and refreshes the adapter itself. It also supplies
 * an add-click callback and, optionally, an item-click callback. Every cell uses the same layout,
 * and onBindViewHolder decides its role by comparing the position with the picture count. Delete
 * buttons remove entries from the caller's list in place. They then notify the removal, the return
 * of the add cell if the grid had been full, and the shifted range.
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

public class GridImageShopDetailPictureAdapter extends RecyclerView.Adapter<GridImageShopDetailPictureAdapter.DetailPictureViewHolder> {
    public static final int TYPE_PICTURE = 2;
    public static final int TYPE_ADD = 1;

    /**
     * After setList this is the caller's own list, so deletions made here change that list too.
     */
    private List<AddShopPictureMedia> pictures = new ArrayList<>();
    private LayoutInflater inflater;
    private Context context;
    private onAddPicClickListener addPicClickListener;


    /**
     * Cap on pictures: once the list holds this many, the add cell is no longer counted.
     */
    private int selectMax = 9;

    public GridImageShopDetailPictureAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Stores the reference without notifying, so the caller must refresh the adapter after
     * swapping lists.
     */
    public void setList(List<AddShopPictureMedia> pictures) {
        this.pictures = pictures;
    }

    /**
     * Adds one slot for the add cell while below the cap. For example, 3 pictures with a cap of 9
     * give 4 cells, while 9 pictures give 9 cells.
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
     * Both view types inflate the same layout; onBindViewHolder sets the icon and the delete
     * button's visibility for each type.
     */
    @Override
    public DetailPictureViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = inflater.inflate(R.layout.item_publish_image, viewGroup, false);
        DetailPictureViewHolder viewHolder = new DetailPictureViewHolder(view);
        return viewHolder;
    }

    /**
     * Both branches of the conditional yield the picture count, so the add cell is the slot just
     * after the last picture (index 0 when empty). With a full grid that index equals getItemCount
     * and is never bound.
     */
    private boolean isAddItem(int position) {
        int value = 0;
        return position == (value != pictures.size() ? pictures.size() : 0);
    }

    @Override
    public void onBindViewHolder(final DetailPictureViewHolder holder, final int position) {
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
                    // Reads the live position, because the bound position goes stale once an
                    // earlier cell has been removed.
                    int index = holder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION && pictures.size() > index) {
                        pictures.remove(index);
                        notifyItemRemoved(index);
                        // A full grid had no add cell; it comes back after the last picture.
                        if (pictures.size() == selectMax - 1) notifyItemInserted(pictures.size());
                        // Rebinds the cells from the removed index onward, so each one loads the
                        // picture that now sits at its position.
                        notifyItemRangeChanged(index, pictures.size());
                    }
                }
            });
            AddShopPictureMedia media = pictures.get(position);
            String pictureUrl = "";
            // A compressed file wins whenever it exists. The cut file is used only when the
            // picture was cut but not compressed; otherwise the original path is shown.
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
            // Only bindings made after the listener is registered get a row click, so register it
            // before the list is shown.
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


    /**
     * Passed to the constructor; fired when the add cell's image is tapped.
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
     * Looks up the row container, delete button and image once; the same holder serves both cell
     * types.
     */
    public class DetailPictureViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rowLayout;
        ImageView deleteButton;
        RoundedImageView image;

        public DetailPictureViewHolder(View itemView) {
            super(itemView);
            rowLayout = itemView.findViewById(R.id.rl_image_layout);
            deleteButton = itemView.findViewById(R.id.iv_delete);
            image = itemView.findViewById(R.id.iv_iamge);

        }
    }


}
