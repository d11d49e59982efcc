/*
 * Concrete binding for the message list screen. It reads two LiveData values from MsgVM and pushes
 * them into the views: the message model into rvMsgList through setMsgList, and the refresh action
 * into smartLayout through setRefreshState. Four dirty bits drive it: 0x1 means the refresh action
 * changed, 0x2 the message model changed, 0x4 the view model was replaced and 0x8 everything is
 * invalid. setViewmodel and the LiveData callbacks set bits, and executeBindings takes and clears
 * them, re-registers the observers and updates only the views whose bits are set.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatia.zhuiyingdingwei.BR;

public class ActivityMsgBindingImpl extends ActivityMsgBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // There is no id table: the root and both views are found through their binding tags, filling
    // slots 0 to 2 of the 3-entry array.
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public ActivityMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivityMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // 2 is the number of observed LiveData fields, which are slots 0 and 1 in onFieldChange.
      // smartLayout sits in array slot 1 and rvMsgList in slot 2.
      super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both views carry expressions, so their binding tags are cleared just like the root's.
        this.rvMsgList.setTag(null);
        this.smartLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
            // 0x8 is the highest bit and is part of both masks in executeBindings, so a full
            // invalidation refreshes both views.
            mDirtyFlags = 0x8L;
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
        if (BR.viewmodel == variableId) {
            setViewmodel((com.melsatia.zhuiyingdingwei.mine.msg.MsgVM) variable);
        }
        else {
            variableSet = false;
        }
          return variableSet;
      }

  @Override
  public void setViewmodel(@Nullable com.melsatia.zhuiyingdingwei.mine.msg.MsgVM Viewmodel) {
      this.mViewmodel = Viewmodel;
      synchronized(this) {
            // A new view model may carry different LiveData. Bit 0x4, which is in both masks,
            // makes the next pass read and re-register both of them.
            mDirtyFlags |= 0x4L;
      }
      // Observers of the viewmodel property are told first, then a rebind is scheduled.
      notifyPropertyChanged(BR.viewmodel);
      super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        // These slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
        // the refresh action and 1 is the message model.
        case 0 :
            return onChangeViewmodelRefreshAction((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        case 1 :
            return onChangeViewmodelMsgModel((androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.mine.msg.MsgModel>) object, fieldId);
      }
      return false;
  }
  private boolean onChangeViewmodelRefreshAction(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelRefreshAction, int fieldId) {
      // BR._all means the observed value changed. Any other id returns false and schedules no
      // rebind.
      if (fieldId == BR._all) {
          synchronized(this) {
                  // Bit 0x1 lies only in mask 0xd, so a refresh-action change updates smartLayout
                  // alone.
                  mDirtyFlags |= 0x1L;
          }
          return true;
      }
      return false;
  }
  private boolean onChangeViewmodelMsgModel(androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.mine.msg.MsgModel> ViewmodelMsgModel, int fieldId) {
      if (fieldId == BR._all) {
          synchronized(this) {
                  // Bit 0x2 lies only in mask 0xe, so a message model change refreshes the list
                  // but leaves the refresh layout untouched.
                  mDirtyFlags |= 0x2L;
          }
          return true;
      }
      return false;
  }

  @Override
  public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          // Taking the flags and clearing them in one locked step means a change that arrives
          // during this pass sets bits for the next pass instead of being lost.
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
        // These defaults are used when the view model, the LiveData or its value is null: 0 for
        // the refresh action and null for the message model.
        int viewmodelRefreshActionGetValue = 0;
        com.melsatia.zhuiyingdingwei.mine.msg.MsgModel viewmodelMsgModelGetValue = null;
        androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.mine.msg.MsgModel> viewmodelMsgModel = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelRefreshAction = null;
        com.melsatia.zhuiyingdingwei.mine.msg.MsgVM viewmodel = mViewmodel;

        // 0xf covers every bit, so any pending change enters here.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. For example, after setViewmodel the flags are 0x4, and 0x4 &
            // 0xd is nonzero, so the refresh action is read again.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.refreshAction
                        viewmodelRefreshAction = viewmodel.getRefreshAction();
                    }
                    // Observes this LiveData in slot 0, so its later changes come back through
                    // onFieldChange with localFieldId 0. A null from a missing view model is
                    // passed here as well.
                    updateLiveDataRegistration(0, viewmodelRefreshAction);


                    if (viewmodelRefreshAction != null) {
                        // read viewmodel.refreshAction.getValue()
                        viewmodelRefreshActionGetValue = safeUnbox(viewmodelRefreshAction.getValue());
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8. A refresh-action change alone (0x1) skips this branch.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.msgModel
                        viewmodelMsgModel = viewmodel.getMsgModel();
                    }
                    // Observes the message model in slot 1, matching case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewmodelMsgModel);


                    if (viewmodelMsgModel != null) {
                        // read viewmodel.msgModel.getValue()
                        viewmodelMsgModelGetValue = viewmodelMsgModel.getValue();
                    }
            }
        }
        // Views are updated only after both reads, each under its own mask. For example, a pass
        // with flags 0x1 calls only setRefreshState, since 0x1 & 0xe is 0.
        if ((dirtyFlags & 0xeL) != 0) {

            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setMsgList(this.rvMsgList, viewmodelMsgModelGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            app.base.binding.BindingAdapters.setRefreshState(this.smartLayout, viewmodelRefreshActionGetValue);
        }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewmodel.refreshAction
      flag 1 (0x2L): viewmodel.msgModel
      flag 2 (0x4L): viewmodel
      flag 3 (0x8L): null
    flag mapping end*/
}
