// Stand-in for Tencent LiteAVSDK's video view (com.tencent.rtmp.ui.TXCloudVideoView): a plain FrameLayout.
// The LiteAV SDK is not served and needs native code; this view only holds the place in the layout, nothing is drawn in it.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 释放视图. No renderer is attached, so only the children are dropped.
     */
    public void onDestroy() {
        removeAllViews();
    }
}
