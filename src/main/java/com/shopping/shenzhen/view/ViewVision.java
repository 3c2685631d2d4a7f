/*
 * Mixin of default methods that set the same visibility on every view passed. GONE also frees the
 * view's layout space, while INVISIBLE keeps it.
 */
package com.shopping.shenzhen.view;

import android.view.View;

public interface ViewVision {

    default void showView(View... views){
        for(View view:views){
            view.setVisibility(View.VISIBLE);
        }
    }
    default void hideView(View... views){
        for(View view:views){
            view.setVisibility(View.GONE);
        }
    }
    default void hideViewInvisible(View... views){
        for(View view:views){
            view.setVisibility(View.INVISIBLE);
        }
    }
}
