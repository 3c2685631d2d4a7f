/*
 * Connects a ShopDecorateActivity to its layout. The constructor looks up the activity's views by
 * id and assigns them to its fields. It sends clicks on eight views to onViewClicked, and text
 * changes in the name and description fields to onNameChange and onNameChange2. Each view that
 * gets a listener is kept in a field here, along with the two text watchers, so that unbind can
 * remove exactly what was added. unbind is valid once after construction, and a second call
 * throws.
 */
package com.shopping.shenzhen.module.shop;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shopping.shenzhen.R;

public class ShopDecorateActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and a null value means the bindings were already released.
     */
    private ShopDecorateActivity target;

    private View ivShopHeadView;
    private View ivShopBgView;
    private View vClearnameView;
    private View etNameView;
    /**
     * The watcher instances are kept because removeTextChangedListener needs the same object that
     * was added.
     */
    private TextWatcher etNameWatcher;
    private View etDescView;
    private TextWatcher etDescWatcher;
    private View bnClear1View;
    private View bnClear2View;
    private View bnCancelView;
    private View bnSaveView;
    private View vCleardescView;

    @UiThread
    public ShopDecorateActivity_ViewBinding(final ShopDecorateActivity activity, View source) {
        this.target = activity;

        // findRequiredView throws with this description when the id is absent from the layout, so
        // a wrong id fails at bind time.
        View found = Utils.findRequiredView(source, R.id.iv_shop_head, "field 'ivShopHead' and method 'onViewClicked'");
        activity.ivShopHead = Utils.castView(found, R.id.iv_shop_head, "field 'ivShopHead'", ImageView.class);
        this.ivShopHeadView = found;
        // Debouncing drops a repeated click that arrives while an earlier one is still being
        // handled, so one quick double tap on the image opens the picker once.
        ivShopHeadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        found = Utils.findRequiredView(source, R.id.iv_shop_bg, "field 'ivShopBg' and method 'onViewClicked'");
        activity.ivShopBg = Utils.castView(found, R.id.iv_shop_bg, "field 'ivShopBg'", ImageView.class);
        this.ivShopBgView = found;
        ivShopBgView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        found = Utils.findRequiredView(source, R.id.v_clearname, "field 'vClearname' and method 'onViewClicked'");
        activity.vClearname = Utils.castView(found, R.id.v_clearname, "field 'vClearname'", ImageView.class);
        this.vClearnameView = found;
        vClearnameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        found = Utils.findRequiredView(source, R.id.et_name, "field 'etName' and method 'onNameChange'");
        activity.etName = Utils.castView(found, R.id.et_name, "field 'etName'", EditText.class);
        this.etNameView = found;
        // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
        this.etNameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                
            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // castParam narrows the changed text to Editable, the parameter type of
                // onNameChange.
                activity.onNameChange(Utils.castParam(p0, "onTextChanged", 0, "onNameChange", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) etNameView).addTextChangedListener(etNameWatcher);
        found = Utils.findRequiredView(source, R.id.et_desc, "field 'etDesc' and method 'onNameChange2'");
        activity.etDesc = Utils.castView(found, R.id.et_desc, "field 'etDesc'", EditText.class);
        this.etDescView = found;
        this.etDescWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
                activity.onNameChange2(Utils.castParam(p0, "onTextChanged", 0, "onNameChange2", 0, Editable.class));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) etDescView).addTextChangedListener(etDescWatcher);
        activity.tvDescCount = Utils.findRequiredViewAsType(source, R.id.tv_desc_count, "field 'tvDescCount'", TextView.class);
        found = Utils.findRequiredView(source, R.id.bn_clear1, "field 'bnClear1' and method 'onViewClicked'");
        // The clear buttons are declared as plain View in the activity, so no cast is needed.
        activity.bnClear1 = found;
        this.bnClear1View = found;
        bnClear1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        found = Utils.findRequiredView(source, R.id.bn_clear2, "field 'bnClear2' and method 'onViewClicked'");
        activity.bnClear2 = found;
        this.bnClear2View = found;
        bnClear2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        // Cancel, save and clear-description have no activity field; only this binding holds them,
        // so that unbind can remove their listeners.
        this.bnCancelView = Utils.findRequiredView(source, R.id.bn_cancel, "method 'onViewClicked'");
        bnCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        this.bnSaveView = Utils.findRequiredView(source, R.id.bn_save, "method 'onViewClicked'");
        bnSaveView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        this.vCleardescView = Utils.findRequiredView(source, R.id.v_cleardesc, "method 'onViewClicked'");
        vCleardescView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDecorateActivity activity = target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later unbind call reaches the exception above.
        target = null;

        // clear references
        activity.ivShopHead = null;
        activity.ivShopBg = null;
        activity.vClearname = null;
        activity.etName = null;
        activity.etDesc = null;
        activity.tvDescCount = null;
        activity.bnClear1 = null;
        activity.bnClear2 = null;

        // clear listeners
        ivShopHeadView.setOnClickListener(null);
        ivShopHeadView = null;

        ivShopBgView.setOnClickListener(null); 
        ivShopBgView = null;
        
        vClearnameView.setOnClickListener(null);
        vClearnameView = null;
        
        ((TextView) etNameView).removeTextChangedListener(etNameWatcher);
        // The watcher reference is dropped only after the removal above, because
        // removeTextChangedListener has to be given the exact object that was added.
        etNameWatcher = null;
        etNameView = null;
        
        ((TextView) etDescView).removeTextChangedListener(etDescWatcher);
        etDescWatcher = null;
        etDescView = null;
        
        bnClear1View.setOnClickListener(null);
        bnClear1View = null;

        bnClear2View.setOnClickListener(null);
        bnClear2View = null;

        bnCancelView.setOnClickListener(null);
        bnCancelView = null;

        bnSaveView.setOnClickListener(null);
        bnSaveView = null;

        vCleardescView.setOnClickListener(null);
        // Each removed listener captured the activity, so after this no bound view reaches the
        // activity through this binding.
        vCleardescView = null;
    }
}
