/*
 * Wraps one RecyclerView row and lets adapter code fill its child views by id through chained
 * setters, each of which returns the same holder. Every setter first resolves its view through
 * findView, which searches itemView for an id once and then serves it from a per-holder cache, so
 * repeated binds of a recycled holder skip the tree search. The context passed in is used for
 * string and color resources and for image loading.
 */
package com.shopping.shenzhen.module.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shopping.shenzhen.utils.ImageUtil;
import com.shopping.shenzhen.view.PriceView;

public class AdapterViewHolder extends RecyclerView.ViewHolder {
    private final Context context;
    /**
     * Cache from view id to the child found under itemView; itemView never changes for a holder,
     * so entries stay valid across rebinds of the same row.
     */
    private final SparseArray<View> views;

    public AdapterViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        views = new SparseArray<>();
    }

    public AdapterViewHolder setText2(int viewId, CharSequence text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    public AdapterViewHolder setText(int viewId, CharSequence text) {
        return setText2(viewId, text);
    }

    public AdapterViewHolder setHtmlText(int viewId, int formartId, Object... msgName) {
        TextView view = findView(viewId);
        // The string resource is formatted with the given arguments first, then the result is
        // parsed as HTML, so markup may come from the resource or from the arguments.
        view.setText(Html.fromHtml(context.getString(formartId, msgName)));
        return this;
    }

    public AdapterViewHolder setPrice2(int viewId, String price) {
        PriceView view = findView(viewId);
        view.setPrice(price);
        return this;
    }

    public AdapterViewHolder setPrice(int viewId, String price) {
        return setPrice2(viewId, price);
    }

    public AdapterViewHolder setImageRes(int viewId, int imageRes) {
        ImageView imageView = findView(viewId);
        imageView.setImageResource(imageRes);
        return this;
    }

    public AdapterViewHolder setTextColor2(int viewId, int color) {
        TextView textView = findView(viewId);
        textView.setTextColor(color);
        return this;
    }

    /**
     * Null or empty strings leave the color unchanged; any other value goes to Color.parseColor,
     * which throws IllegalArgumentException for a string it cannot parse.
     */
    public AdapterViewHolder setTextColorHex(int viewId, String hex) {
        if (!TextUtils.isEmpty(hex))
            setTextColor2(viewId, Color.parseColor(hex));
        return this;
    }

    public AdapterViewHolder setTextSize2(int viewId, float textSizePx) {
        TextView textView = findView(viewId);
        // The size is taken in raw pixels, not scaled units, so callers pass a dimension already
        // converted, for example from getDimensionPixelSize.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
        return this;
    }

    public AdapterViewHolder setTextColorFromRes(int viewId, int colorResId) {
        TextView textView = findView(viewId);
        textView.setTextColor(context.getResources().getColor(colorResId));
        return this;
    }

    public AdapterViewHolder setEnabled2(int viewId, boolean enbaled) {
        View view = findView(viewId);
        view.setEnabled(enbaled);
        return this;
    }

    public AdapterViewHolder setImageDrawable2(int viewId, Drawable drawable) {
        ImageView imageView = findView(viewId);
        imageView.setImageDrawable(drawable);
        return this;
    }

    public AdapterViewHolder loadImage(int viewId, String url) {
        ImageView view = findView(viewId);
        ImageUtil.loadInto(context, url, view);
        return this;
    }

    public AdapterViewHolder setImageUrl(int viewId, String url) {
        return loadImage(viewId, url);
    }

    public AdapterViewHolder loadImageAlt(int viewId, String url) {
        ImageView view = findView(viewId);
        ImageUtil.loadImg(context, view, url);
        return this;
    }

    /********************************可见性处理*****************************************/
    public AdapterViewHolder setVisible(int viewId, boolean visible) {
        // False maps to GONE, so the view gives up its space; setInvisible below uses INVISIBLE
        // and keeps the space.
        View view = findView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Shows or hides every listed id at once; hiding uses GONE, as hideViews does.
     */
    public AdapterViewHolder setViewsVisibleIf(boolean visible, int... viewIds) {
        if (visible) {
            showViews(viewIds);
        } else {
            hideViews(viewIds);
        }
        return this;
    }

    public AdapterViewHolder setSelected2(int viewId, boolean select) {
        findView(viewId).setSelected(select);
        return this;
    }

    public AdapterViewHolder setInvisible(int viewId, boolean visible) {
        View view = findView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public AdapterViewHolder showViews(int... viewIds) {
        for (int viewId : viewIds) {
            findView(viewId).setVisibility(View.VISIBLE);
        }
        return this;
    }

    public AdapterViewHolder hideViews(int... viewIds) {
        for (int viewId : viewIds) {
            findView(viewId).setVisibility(View.GONE);
        }
        return this;
    }

    public AdapterViewHolder setOnClick(int viewId, View.OnClickListener onClickListener) {
        View view = findView(viewId);
        view.setOnClickListener(onClickListener);
        return this;
    }

    public AdapterViewHolder setItemClick(View.OnClickListener onClickListener) {
        // The listener goes on the whole row rather than on a child, so this needs no lookup
        // through the cache.
        itemView.setOnClickListener(onClickListener);
        return this;
    }

    public AdapterViewHolder setActivated2(int viewId, boolean activated) {
        View view = findView(viewId);
        view.setActivated(activated);
        return this;
    }

    public <T extends View> T findView(int viewId) {
        // A miss searches itemView and stores the result. Each id must exist in the row: an absent
        // id stores null, which counts as a miss again next time, and the setters above then throw
        // NullPointerException on it.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast: the type is inferred from the caller's variable, so asking for a
        // TextView on an id that holds another widget throws ClassCastException at the call site.
        return (T) view;
    }
}
