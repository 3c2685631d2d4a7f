/*
 * ButterKnife binding for LiveStyleLayout. The constructor resolves each of the thirteen annotated
 * views from the given source view and casts it to its field type: the three ConstraintLayout
 * style blocks and the text views inside them. unbind nulls the same thirteen fields.
 */
package com.shopping.shenzhen.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.shopping.shenzhen.R;

public class LiveStyleLayout_ViewBinding implements Unbinder {
  private LiveStyleLayout target;

  @UiThread
  public LiveStyleLayout_ViewBinding(LiveStyleLayout target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent or the view has another type, and the
    // quoted field name appears in the message. Any layout bound this way must contain every one
    // of these ids with matching types.
    target.etStyle11 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_style1_1, "field 'etStyle11'", TextView.class);
    target.etStyle12 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_style1_2, "field 'etStyle12'", TextView.class);
    target.etStyle13 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_style1_3, "field 'etStyle13'", TextView.class);
    target.etStyle14 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_style1_4, "field 'etStyle14'", TextView.class);
    target.etStyle15 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_style1_5, "field 'etStyle15'", TextView.class);
    target.clStyle1 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_style1, "field 'clStyle1'", ConstraintLayout.class);
    target.etStyle21 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_style2_1, "field 'etStyle21'", TextView.class);
    target.etStyle22 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_style2_2, "field 'etStyle22'", TextView.class);
    target.clStyle2 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_style2, "field 'clStyle2'", ConstraintLayout.class);
    target.etStyle31 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_style3_1, "field 'etStyle31'", TextView.class);
    target.etStyle32 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_style3_2, "field 'etStyle32'", TextView.class);
    target.etStyle33 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.et_style3_3, "field 'etStyle33'", TextView.class);
    target.clStyle3 = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cl_style3, "field 'clStyle3'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveStyleLayout target = this.target;
    // Guards against a second unbind; target is cleared before the fields, so the binding keeps no
    // reference to the view afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etStyle11 = null;
    target.etStyle12 = null;
    target.etStyle13 = null;
    target.etStyle14 = null;
    target.etStyle15 = null;
    target.clStyle1 = null;
    target.etStyle21 = null;
    target.etStyle22 = null;
    target.clStyle2 = null;
    target.etStyle31 = null;
    target.etStyle32 = null;
    target.etStyle33 = null;
    target.clStyle3 = null;
  }
}
