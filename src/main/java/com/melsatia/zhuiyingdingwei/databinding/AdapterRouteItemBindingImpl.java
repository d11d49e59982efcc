/*
 * Binds one route row: an ImageView and eight TextViews are filled from a MapTrajectoryModel. The
 * layout's root, the two location icons, the points and the line views are only looked up, never
 * written. setModel and invalidateAll mark bits in mDirtyFlags under the object lock and ask for a
 * rebind. executeBindings later takes and clears those bits; when the model bit or the
 * full-refresh bit is set, it reads every model getter and writes the results. Views pass through
 * mapBindings into a 17-slot array before the three-argument constructor casts them into the
 * superclass fields.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatia.zhuiyingdingwei.BR;
import com.melsatia.zhuiyingdingwei.R;

public class AdapterRouteItemBindingImpl extends AdapterRouteItemBinding  {

    /**
     * Null, so mapBindings is given no included layouts to resolve.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 10–16 of the bindings array. Slots 0–9 hold the views with no
        // entry here, and those are the ten whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivTopLocationIcon, 10);
        sViewsWithIds.put(R.id.vTopXuLine, 11);
        sViewsWithIds.put(R.id.vTopPoint, 12);
        sViewsWithIds.put(R.id.vTraveLine, 13);
        sViewsWithIds.put(R.id.vBottomPoint, 14);
        sViewsWithIds.put(R.id.vBottomXuLine, 15);
        sViewsWithIds.put(R.id.ivBottomLocationIcon, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterRouteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array size: one slot for each index from 0 through 16 used by the cast list
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public AdapterRouteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Nothing is registered for observation,
        // which matches onFieldChange returning false for every call.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        // Clears the tags on the ten views held in slots 0–9 once mapBindings has found them.
        this.ivTravelIcon.setTag(null);
        this.ivTravelText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBottomStreet.setTag(null);
        this.tvBottomTravelTime.setTag(null);
        this.tvEndTime.setTag(null);
        this.tvFirstTime.setTag(null);
        this.tvTopStreet.setTag(null);
        this.tvTopTravelTime.setTag(null);
        this.tvTravelTime.setTag(null);
        // Tags the root with this binding. invalidateAll then replaces the all-ones initial value
        // of mDirtyFlags with 0x4, so the first executeBindings fills every bound view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes the 0x5 test in executeBindings, so a
                // pending model bit need not be kept.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // any setModel or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id other than model or viewmodel, so the caller can tell this layout
     * has no such variable.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            // A value of the wrong class makes this cast throw ClassCastException instead of
            // returning false.
            setModel((com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryModel Model) {
        // The model is stored before the flag is raised, so the rebind that follows reads this
        // model. A null model is accepted and leaves every bound text null.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryVM Viewmodel) {
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits are copied and zeroed in one locked step. A setModel racing with this pass either
        // lands in the copy or stays set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelStandingTime = null;
        java.lang.String modelAoiNameTwo = null;
        java.lang.String modelFirstTime = null;
        java.lang.String modelEndTimeTwo = null;
        java.lang.String modelLineState = null;
        java.lang.String modelAoiName = null;
        java.lang.String modelStandingTimeTwo = null;
        com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryModel model = mModel;
        java.lang.String modelStateTimeAndKm = null;

        // 0x5 is the model bit (0x1) plus the full-refresh bit (0x4). For example, setModel leaves
        // 0x1, and 0x1 & 0x5 = 0x1, so every getter below runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model every local stays null, and those nulls are what the setters
                // below receive.
                if (model != null) {
                    // read Model.standingTime
                    modelStandingTime = model.getStandingTime();
                    // read Model.aoiNameTwo
                    modelAoiNameTwo = model.getAoiNameTwo();
                    // read Model.firstTime
                    modelFirstTime = model.getFirstTime();
                    // read Model.endTimeTwo
                    modelEndTimeTwo = model.getEndTimeTwo();
                    // read Model.lineState
                    modelLineState = model.getLineState();
                    // read Model.aoiName
                    modelAoiName = model.getAoiName();
                    // read Model.standingTimeTwo
                    modelStandingTimeTwo = model.getStandingTimeTwo();
                    // read Model.stateTimeAndKm
                    modelStateTimeAndKm = model.getStateTimeAndKm();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives the whole model, null included, rather than one getter's value; each of the
            // other eight views gets a single string.
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setLineState(this.ivTravelIcon, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivTravelText, modelLineState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomStreet, modelAoiNameTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBottomTravelTime, modelStandingTimeTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEndTime, modelEndTimeTwo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstTime, modelFirstTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopStreet, modelAoiName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTopTravelTime, modelStandingTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTravelTime, modelStateTimeAndKm);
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
