/*
 * Keeps the help list in step with HelpVM.helpList through dirty flags. setViewmodel sets 0x2 and
 * requests a rebind. A change posted to the observed LiveData sets 0x1 through onFieldChange, and
 * invalidateAll sets 0x4. executeBindings takes and clears the flags, registers slot 0 on the
 * current LiveData and passes its value to ZyDataBindingKt.setHelpList.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatia.zhuiyingdingwei.BR;

public class ActivityHelpBindingImpl extends ActivityHelpBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The list is found through its layout tag as slot 1; the root is slot 0.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ActivityHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings collects two slots: 0 is the root and 1 is the tagged list view.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public ActivityHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Local field count 1: slot 0 observes helpList.
      super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags were needed only to find the views, so they are cleared afterwards.
        this.rvHelpList.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
            // Assignment is enough, because 0x4 alone passes the 0x7 test and the list is rebound.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
        // viewmodel is the only variable here; any other id is refused with false.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.melsatia.zhuiyingdingwei.mine.help.HelpVM) variable);
        }
        else {
            variableSet = false;
        }
          return variableSet;
      }

  @Override
  public void setViewmodel(@Nullable com.melsatia.zhuiyingdingwei.mine.help.HelpVM Viewmodel) {
      // The field is written before the flag is set, so the next pass reads the new view model.
      this.mViewmodel = Viewmodel;
      synchronized(this) {
            mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(BR.viewmodel);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        case 0 :
            return onChangeViewmodelHelpList((androidx.lifecycle.LiveData<java.util.List<com.melsatia.zhuiyingdingwei.mine.help.HelpModel>>) object, fieldId);
      }
      return false;
  }
  private boolean onChangeViewmodelHelpList(androidx.lifecycle.LiveData<java.util.List<com.melsatia.zhuiyingdingwei.mine.help.HelpModel>> ViewmodelHelpList, int fieldId) {
      // LiveData changes report BR._all. Returning true lets the base class schedule the rebind.
      if (fieldId == BR._all) {
          synchronized(this) {
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // The flags are reset under the lock, so a change flagged during the pass starts another
          // pass.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
        java.util.List<com.melsatia.zhuiyingdingwei.mine.help.HelpModel> viewmodelHelpListGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.melsatia.zhuiyingdingwei.mine.help.HelpModel>> viewmodelHelpList = null;
        com.melsatia.zhuiyingdingwei.mine.help.HelpVM viewmodel = mViewmodel;

        // 0x7 = helpList (0x1) | viewmodel (0x2) | full invalidate (0x4)
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.helpList
                    viewmodelHelpList = viewmodel.getHelpList();
                }
                // Called with null when there is no view model, which drops the observation of a
                // previous list.
                updateLiveDataRegistration(0, viewmodelHelpList);


                if (viewmodelHelpList != null) {
                    // read viewmodel.helpList.getValue()
                    viewmodelHelpListGetValue = viewmodelHelpList.getValue();
                }

            // Runs for any dirty bit. The adapter receives null while the view model, its LiveData
            // or the LiveData's value is missing.
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setHelpList(this.rvHelpList, viewmodelHelpListGetValue);
        }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.helpList
      flag 1 (0x2L): viewmodel
      flag 2 (0x4L): null
    flag mapping end*/
}
