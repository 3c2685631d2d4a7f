/*
 * Builds the window's layers in code and turns raw touches into three callback actions. A gesture
 * starts at ACTION_DOWN and becomes a drag once the finger has moved past the system touch slop on
 * either axis; it ends at ACTION_UP. A gesture that never became a drag counts as a tap. Every
 * action goes through the IControllerCallback, so with none set the view only swallows touches.
 */
package com.shopping.shenzhen.module.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Content of the floating window: the video view over a cover image, and a close button. A drag
 * moves the window (onFloatPositionChange), a tap goes back to the room (play mode 2), and the
 * close button closes the window (back in play mode 3).
 */
public class TCControllerFloat extends RelativeLayout {

    private TXCloudVideoView floatVideoView;
    private ImageView bgImgView;
    private IControllerCallback callback;

    private final int touchSlop;
    private float downRawX, downRawY;
    private float touchX, touchY;
    private boolean dragging;

    public TCControllerFloat(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaled to the screen density, this is the distance a finger may wander before a press
        // counts as a move.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // 背景封面在视频下面
        bgImgView = new ImageView(context);
        bgImgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(bgImgView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        floatVideoView = new TXCloudVideoView(context);
        addView(floatVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ImageView closeView = new ImageView(context);
        closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        LayoutParams closeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.addRule(ALIGN_PARENT_TOP);
        closeParams.addRule(ALIGN_PARENT_RIGHT);
        // It is added last, so it is drawn over the video and gets touches in its corner before
        // the container does.
        addView(closeView, closeParams);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onBackPressed(3);
                }
            }
        });
    }

    public TXCloudVideoView getFloatVideoView() {
        return floatVideoView;
    }

    public ImageView getBgImgView() {
        return bgImgView;
    }

    public void setCallback(IControllerCallback callback) {
        this.callback = callback;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Offset of the finger inside the window, kept so the window does not jump under it.
                touchX = event.getX();
                touchY = event.getY();
                // These are the screen coordinates at the press, and the slop test measures from
                // here, not from the last move.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                dragging = false;
                // Returning true claims the gesture, so MOVE and UP are delivered to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                // With a slop of 24 px, a move 10 px away stays a tap candidate and a move 30 px
                // away starts the drag. The drag then lasts until UP.
                if (!dragging && (Math.abs(event.getRawX() - downRawX) > touchSlop
                        || Math.abs(event.getRawY() - downRawY) > touchSlop)) {
                    dragging = true;
                }
                if (dragging && callback != null) {
                    // Subtracting the press offset keeps the grabbed point under the finger: a
                    // finger at raw x 500 that pressed 40 px into the view gives x 460.
                    callback.onFloatPositionChange((int) (event.getRawX() - touchX), (int) (event.getRawY() - touchY));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging && callback != null) {
                    callback.onSwitchPlayMode(2);
                }
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
