/*
 * Concrete binding for adapter_help_item that shows a HelpModel's remark and getExigencyPhone
 * value. Construction resolves four views, links the root and schedules a first full bind.
 * setModel sets dirty bit 0x1 and requests a rebind. executeBindings consumes the bits under the
 * instance lock and writes the two strings. The delete icon and the viewmodel are held but never
 * bound here.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatia.zhuiyingdingwei.BR;
import com.melsatia.zhuiyingdingwei.R;
import com.melsatia.zhuiyingdingwei.mine.help.HelpModel;
import com.melsatia.zhuiyingdingwei.mine.help.HelpVM;

public class AdapterHelpItemBindingImpl extends AdapterHelpItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only ivDel is located by id, into slot 3; mapBindings finds slots 0 to 2 through the
    // layout's binding tags.
    sViewsWithIds.put(R.id.ivDel, 3);
  }
  /**
   * The root ConstraintLayout, kept here because the base class exposes no field for it.
   */
  @NonNull
  public final ConstraintLayout mboundView0;

  public AdapterHelpItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array size is 4: root, contact name, contact phone and the delete icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public AdapterHelpItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 becomes ivDel, and slots 1 and 2 become the name and phone views.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tags that were used to locate the three views that carry bindings.
    this.mboundView0.setTag(null);
    this.tvContactsName.setTag(null);
    this.tvContactsPhone.setTag(null);
    setRootTag(root);
    // Sets the full-refresh bit so the first pass runs even with no model set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable  Object variable)  {
    // Returns false for any id other than model and viewmodel. A matching id with the wrong object
    // type fails at the cast.
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((HelpModel) variable);
    }
    else if (BR.viewmodel == variableId) {
      setViewmodel((HelpVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable HelpModel Model) {
    this.mModel = Model;
    synchronized(this) {
      // OR-ing adds the model bit and keeps any pending 0x4 refresh bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public void setViewmodel(@Nullable HelpVM Viewmodel) {
    // Stores the reference only. No bit is set, so a viewmodel change alone never refreshes the
    // row.
    this.mViewmodel = Viewmodel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so there is nothing to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Take-and-clear under the lock, so a setModel made during the pass is carried into the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelExigencyPhone = null;
    java.lang.String modelRemark = null;
    com.melsatia.zhuiyingdingwei.mine.help.HelpModel model = mModel;

    // The mask is 0x5 = model 0x1 | full refresh 0x4. For example, flags 0x4 after construction
    // give 0x4 & 0x5 = 0x4, so both texts are set, as null while no model exists.
    if ((dirtyFlags & 0x5L) != 0) {



        if (model != null) {
            // read model.getExigencyPhone()
            modelExigencyPhone = model.getExigencyPhone();
            // read model.getRemark()
            modelRemark = model.getRemark();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // The name view shows getRemark, and the phone view shows the getExigencyPhone value.
        TextViewBindingAdapter.setText(this.tvContactsName, modelRemark);
        TextViewBindingAdapter.setText(this.tvContactsPhone, modelExigencyPhone);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): model
      flag 1 (0x2L): viewmodel
      flag 2 (0x4L): null
    flag mapping end*/
}
