/*
 * Concrete binding for the mine detail screen. Its static table places the four named views in
 * slots 1 to 4, with the LinearLayout root in slot 0, and the constructor casts each slot into the
 * parent's fields. Nothing in the layout reads the view model, so setViewmodel only stores it, no
 * fields are observed and executeBindings merely clears mDirtyFlags. Because the flags start as
 * all ones and invalidateAll sets 0x2, a binding reports pending work until its first
 * executeBindings.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatia.zhuiyingdingwei.BR;
import com.melsatia.zhuiyingdingwei.R;

public class ActivityMineDetailBindingImpl extends ActivityMineDetailBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These are slots 1 to 4. mapBindings is given size 5 so that root slot 0 also fits.
    sViewsWithIds.put(R.id.ivUserHeader, 1);
    sViewsWithIds.put(R.id.ivChangeUserHeader, 2);
    sViewsWithIds.put(R.id.rlEditUserName, 3);
    sViewsWithIds.put(R.id.tvUserName, 4);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ActivityMineDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ActivityMineDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Parent order differs from slot order: ivChangeUserHeader comes from slot 2 and
      // ivUserHeader from slot 1.
      super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view; invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
            // This is the single flag used by this layout, and only executeBindings clears it.
            mDirtyFlags = 0x2L;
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        // The viewmodel is the only variable accepted. Any other id returns false.
        if (BR.viewmodel == variableId) {
            // The cast throws ClassCastException for any other type, while null is accepted.
            setViewmodel((com.melsatia.zhuiyingdingwei.mine.detail.MineDetailVM) variable);
        }
        else {
            variableSet = false;
        }
          return variableSet;
      }

  @Override
  public void setViewmodel(@Nullable com.melsatia.zhuiyingdingwei.mine.detail.MineDetailVM Viewmodel) {
      // Plain assignment with no dirty flag and no rebind, since no view depends on the view
      // model.
      this.mViewmodel = Viewmodel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // There are no observed fields, so every change notification returns false.
      switch (localFieldId) {
      }
      return false;
  }

  @Override
  public void executeBindings() {
      synchronized(this) {
          // Clearing under the lock pairs with invalidateAll, which sets the flag under the same
          // lock.
          mDirtyFlags = 0;
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
