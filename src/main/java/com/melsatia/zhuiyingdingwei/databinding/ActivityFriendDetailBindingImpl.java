/*
 * Fills the friend-settings binding from an array of found views and keeps those views in step
 * with the view model through dirty flags. setViewmodel sets a bit in mDirtyFlags and requests a
 * rebind. A change in the observed friendSetModel LiveData also sets a bit, and the base class
 * then schedules the rebind. executeBindings takes and clears the flags under the lock, reads the
 * model once and pushes every bound value to its view. invalidateAll runs at the end of
 * construction, so the first pass fills every view.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatia.zhuiyingdingwei.BR;
import com.melsatia.zhuiyingdingwei.R;

/**
 * Binds FriendSetVM.friendSetModel: the friend's head image, name, phone and remark, the battery
 * reminder switch (selected when electricHint is 2), the settings block's visibility
 * (userDetailVis) and the place-reminder list (friendLocationList).
 */
public class ActivityFriendDetailBindingImpl extends ActivityFriendDetailBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1-7 carry bound expressions and are found by tag; 8-14 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusBar, 8);
        sViewsWithIds.put(R.id.ivAppBarLeft, 9);
        sViewsWithIds.put(R.id.tvAppBarTitle, 10);
        sViewsWithIds.put(R.id.rlRemark, 11);
        sViewsWithIds.put(R.id.flDesc, 12);
        sViewsWithIds.put(R.id.flAdd, 13);
        sViewsWithIds.put(R.id.tvDelete, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the inflated tree once and returns 15 slots: index 0 is the root, 1-7 are
     * the tagged views and 8-14 come from sViewsWithIds.
     */
    public ActivityFriendDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Hands the slots to the base constructor in its parameter order: for example, slot 6 becomes
     * ivElectricSwitch and slot 1 becomes ivUserHeader. The indices must agree with the layout's
     * tags and with sViewsWithIds.
     */
    public ActivityFriendDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: 0 friendSetModel (onFieldChange and updateLiveDataRegistration use it).
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tagged views carried their tags only so mapBindings could find them, so the tags are
        // cleared once the views are found.
        this.mboundView0.setTag(null);
        this.ivElectricSwitch.setTag(null);
        this.ivUserHeader.setTag(null);
        this.llSetRoot.setTag(null);
        this.rvLocationList.setTag(null);
        this.tvRemark.setTag(null);
        this.tvUserName.setTag(null);
        this.tvUserPhone.setTag(null);
        // Stores this binding on the root view, so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning replaces any pending bits, and nothing is lost: 0x4 alone passes the
                // 0x7 test in executeBindings, and every view is rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change has been flagged that executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewmodel is the only variable in this layout. Any other id returns false, so the caller
        // can tell the variable was not taken.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.melsatia.zhuiyingdingwei.friendset.FriendSetVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melsatia.zhuiyingdingwei.friendset.FriendSetVM Viewmodel) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // model. notifyPropertyChanged then tells the listeners of the @Bindable viewmodel
        // property.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable: the friendSetModel LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFriendSetModel((androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.friendset.FriendSetModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFriendSetModel(androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.friendset.FriendSetModel> ViewmodelFriendSetModel, int fieldId) {
        // LiveData changes arrive as BR._all. Marking 0x1 and returning true makes the base class
        // schedule a rebind; any other field id is ignored.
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
            // The flags are taken and reset under the lock, so a change flagged during this pass
            // starts a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatia.zhuiyingdingwei.friendset.FriendSetVM viewmodel = mViewmodel;
        // Every value starts as null or false, so a missing view model or model still reaches the
        // views as empty values.
        androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.friendset.FriendSetModel> viewmodelFriendSetModel = null;
        com.melsatia.zhuiyingdingwei.friendset.FriendSetModel viewmodelFriendSetModelGetValue = null;
        java.lang.String viewmodelFriendSetModelHeadImg = null;
        java.lang.String viewmodelFriendSetModelNickname = null;
        java.lang.String viewmodelFriendSetModelPhone = null;
        java.lang.String viewmodelFriendSetModelRemarks = null;
        java.lang.Integer viewmodelFriendSetModelElectricHint = null;
        boolean viewmodelFriendSetModelElectricHintInt2 = false;

        // 0x7 = 0x1 friendSetModel | 0x2 viewmodel | 0x4 invalidateAll.
        if ((dirtyFlags & 0x7L) != 0) {
                // read viewmodel.friendSetModel
                if (viewmodel != null) {
                    viewmodelFriendSetModel = viewmodel.getFriendSetModel();
                }
                // Runs even when the LiveData is null, which drops the old observation. A LiveData
                // newly returned by the view model is observed from this pass on.
                updateLiveDataRegistration(0, viewmodelFriendSetModel);

                if (viewmodelFriendSetModel != null) {
                    // read viewmodel.friendSetModel.getValue()
                    viewmodelFriendSetModelGetValue = viewmodelFriendSetModel.getValue();
                }
                // With no value posted yet, the five fields stay null and the adapters below
                // receive nulls.
                if (viewmodelFriendSetModelGetValue != null) {
                    viewmodelFriendSetModelHeadImg = viewmodelFriendSetModelGetValue.getHeadImg();
                    viewmodelFriendSetModelNickname = viewmodelFriendSetModelGetValue.getNickname();
                    viewmodelFriendSetModelPhone = viewmodelFriendSetModelGetValue.getPhone();
                    viewmodelFriendSetModelRemarks = viewmodelFriendSetModelGetValue.getRemarks();
                    // electricHint is boxed and may be null. safeUnbox turns null into 0, so the
                    // switch is selected only for exactly 2: a hint of 1, or no hint, leaves it
                    // unselected.
                    viewmodelFriendSetModelElectricHint = viewmodelFriendSetModelGetValue.getElectricHint();
                }
                // read safeUnbox(viewmodel.friendSetModel.getValue().electricHint) == 2
                viewmodelFriendSetModelElectricHintInt2 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelFriendSetModelElectricHint) == 2;
        }
        // Every view is rewritten whenever any of the three bits is set, with no check per field.
        if ((dirtyFlags & 0x7L) != 0) {

            this.ivElectricSwitch.setSelected(viewmodelFriendSetModelElectricHintInt2);
            app.base.binding.ImageViewBindings.loadImage(this.ivUserHeader, viewmodelFriendSetModelHeadImg);
            // Both adapters receive the whole model, which is null when nothing has been posted
            // yet.
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setUserDetailVis(this.llSetRoot, viewmodelFriendSetModelGetValue);
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setFriendLocationList(this.rvLocationList, viewmodelFriendSetModelGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, viewmodelFriendSetModelRemarks);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserName, viewmodelFriendSetModelNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserPhone, viewmodelFriendSetModelPhone);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.friendSetModel
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
