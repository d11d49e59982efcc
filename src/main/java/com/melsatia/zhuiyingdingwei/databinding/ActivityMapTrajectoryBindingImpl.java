/*
 * Concrete binding for the map trajectory screen. A static table assigns eleven view ids to slots
 * 1 to 11, with slot 0 holding the CoordinatorLayout root, and the constructor casts each slot and
 * passes the views to the parent. No layout expression reads the view model, so setViewmodel just
 * stores it, onFieldChange watches nothing and executeBindings only clears mDirtyFlags.
 * mDirtyFlags starts at all ones and invalidateAll sets it to 0x2, so hasPendingBindings reports
 * true until the first executeBindings.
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

public class ActivityMapTrajectoryBindingImpl extends ActivityMapTrajectoryBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers index the bindings array. The size 12 given to mapBindings is the highest slot
    // plus one, so root slot 0 also fits.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mapView, 1);
    sViewsWithIds.put(R.id.llBottomRoot, 2);
    sViewsWithIds.put(R.id.ivUserHeader, 3);
    sViewsWithIds.put(R.id.tvUserName, 4);
    sViewsWithIds.put(R.id.llElectricRoot, 5);
    sViewsWithIds.put(R.id.tvElectricOne, 6);
    sViewsWithIds.put(R.id.tvElectricTwo, 7);
    sViewsWithIds.put(R.id.tvElectricTxt, 8);
    sViewsWithIds.put(R.id.trajMagic, 9);
    sViewsWithIds.put(R.id.tragVp, 10);
    sViewsWithIds.put(R.id.ivMapBack, 11);
  }
  // views
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public ActivityMapTrajectoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // mapBindings walks the inflated root and fills a 12-entry array using these ids, then the
      // three-argument constructor unpacks it.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public ActivityMapTrajectoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Zero observed fields. Arguments follow the parent's parameter order, not slot order:
      // ivMapBack comes first but from slot 11, and mapView from slot 1.
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.amap.api.maps.MapView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, after which invalidateAll schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
  }

  @Override
  public void invalidateAll() {
      synchronized(this) {
            // 0x2 is the only flag this layout uses, and any nonzero value makes
            // hasPendingBindings true.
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
        // Only the viewmodel is handled. Other ids return false, so the caller knows nothing was
        // set.
        if (BR.viewmodel == variableId) {
            // The cast throws ClassCastException if the object is not a MapTrajectoryVM, while
            // null passes through.
            setViewmodel((com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryVM) variable);
        }
        else {
            variableSet = false;
        }
          return variableSet;
      }

  @Override
  public void setViewmodel(@Nullable com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryVM Viewmodel) {
      // No dirty flag is set and no rebind is requested, because no view reads the view model.
      this.mViewmodel = Viewmodel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Empty switch: with no observed fields, every change reports false and triggers no rebind.
      switch (localFieldId) {
      }
      return false;
  }

  @Override
  public void executeBindings() {
      synchronized(this) {
          // There is nothing to apply to the views, so the pass only marks the binding clean under
          // the same lock that invalidateAll uses.
          mDirtyFlags = 0;
      }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
