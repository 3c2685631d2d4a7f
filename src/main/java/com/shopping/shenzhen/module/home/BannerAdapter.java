/*
 * Fills each banner page with its entry's picture and makes a tap on the page open the entry's
 * url; paging, view reuse and refreshes come from the base adapter.
 */
package com.shopping.shenzhen.module.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.bean.home.BannerBean;
import com.shopping.shenzhen.utils.APPUtils;
import com.shopping.shenzhen.utils.ImageUtil;

public class BannerAdapter extends BaseBannerAdapter<BannerBean> {

  public BannerAdapter(Context context, int layoutResId) {
    super(context, layoutResId);
  }

  @Override
  protected void bindView(View view, final int position) {
    ImageView iv_photo = view.findViewById(R.id.iv_photo);
    ImageUtil.loadInto(context, getItem(position).pic, iv_photo);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The entry is read again at tap time, so a refresh in between opens whatever url is now
        // at this index.
        APPUtils.jumpUrl(context, getItem(position).url);
      }
    });
  }
}
