/*
 * Click listener that passes only the first click to onDebouncedClick and ignores every later
 * click until reset() clears the flag.
 */
package com.shopping.shenzhen.click;

import android.view.View;

public abstract class DebounceClickListener implements View.OnClickListener {
    private Boolean clicked = false;

    public void reset() {
        clicked = false;
    }

    @Override
    public void onClick(View v) {
        if (clicked) return;
        clicked = true;
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);

}
