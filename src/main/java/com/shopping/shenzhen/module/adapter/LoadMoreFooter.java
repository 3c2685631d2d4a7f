/*
 * Drives the load-more row shown at the end of a list: it switches between a progress state, a
 * tap-to-load prompt, a retry button and an end hint, and asks an OnLoadMoreListener for the next
 * page. A request starts when the row attaches to the window while autoLoad is set, or on a click;
 * the requesting flag blocks further requests until finishLoadWithEnd reports the result, and
 * endOfData blocks them after the last page. bindView must run before any other method touches the
 * views.
 */
package com.shopping.shenzhen.module.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shopping.shenzhen.R;
import com.shopping.shenzhen.view.ViewVision;

public class LoadMoreFooter implements View.OnClickListener, ViewVision {
    private TextView loadingText;
    private TextView toLoadText;
    private View progressBar;
    private View hintFrame;
    private View loadMoreButton;
    private View retryButton;

    private OnLoadMoreListener loadMoreListener;
    private boolean requesting = false;
    private View rootView;

    private boolean autoLoad = true;
    private boolean allowClickLoad;


    public void bindView(ViewGroup view, OnLoadMoreListener onLoadMoreListener) {
        rootView = view;
        loadingText = (TextView) view.findViewById(R.id.tv_loading);
        toLoadText = (TextView) view.findViewById(R.id.tv_toload);
        progressBar = view.findViewById(R.id.progress_bar);
        loadMoreButton = view.findViewById(R.id.bn_load);
        retryButton = view.findViewById(R.id.bn_retry);
        hintFrame = view.findViewById(R.id.hint_frame);

        retryButton.setOnClickListener(this);
        setLoadMoreListener(onLoadMoreListener);

        loadMoreButton.setOnClickListener(this);

        // Each attach while autoLoad is set starts a request, so scrolling the row back into view
        // asks for the next page unless one is already in flight or the end was reached.
        rootView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (autoLoad) {
                    retryButton.setVisibility(View.GONE);
                    showLoadingAndRequest();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                loadMoreButton.clearAnimation();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // A click on the load button turns auto-loading on only when clicks are allowed to do so;
        // with autoLoad set, showLoadMoreButton starts the request, otherwise the line after it
        // does.
        if (v.getId() == R.id.bn_load && allowClickLoad) {
            autoLoad = true;
        }
        showLoadMoreButton();
        if (!autoLoad) showLoadingAndRequest();
    }

    public void showLoadMoreButton() {
        hideView(retryButton, hintFrame);
        showView(loadMoreButton);
        if (autoLoad) {
            showLoadingAndRequest();
        } else {
            hideView(progressBar, loadingText);
            showView(toLoadText);
        }
    }

    public void showEndState() {
        showView(hintFrame);
        hideView(retryButton, loadMoreButton);
    }

    private void showLoadingAndRequest() {
        showView(progressBar, loadingText);
        hideView(toLoadText);
        // Three guards: a listener exists, no request is pending, and the last result was not the
        // end; the pending flag is set only after the callback returns.
        if (loadMoreListener != null && !requesting && !endOfData) {
            loadMoreListener.onLoadMoreRequested();
            requesting = true;
        }
    }

    //结束加载
    public void finishLoad(boolean success) {
        finishLoadWithEnd(success, false);
    }

    private boolean endOfData = false;

    public void finishLoadWithEnd(boolean success, boolean isEnd) {
        // Clearing the flag first lets the next attach or click request again, unless isEnd below
        // marks the end of data.
        requesting = false;
        hideView(progressBar, loadingText);
        if (success) {
            if (isEnd) {//设置footview的样式
                hideView(retryButton, loadMoreButton);
                showView(hintFrame);
            } else {
                if (!autoLoad) showView(toLoadText);

            }

        } else {
            hideView(loadMoreButton, hintFrame);
            showView(retryButton);
        }
        endOfData = isEnd;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public View getRootView() {
        return rootView;
    }

    public void setAutoLoad(boolean autoLoad, boolean allowClickLoad) {
        this.autoLoad = autoLoad;
        this.allowClickLoad = allowClickLoad;
    }

}
