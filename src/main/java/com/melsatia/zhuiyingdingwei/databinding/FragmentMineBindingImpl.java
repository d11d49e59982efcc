/*
 * Connects the mine screen layout to MineVM. The constructor resolves the views into a bindings
 * array, clears their lookup tags and marks everything dirty. executeBindings then pushes
 * MineModel data into nine views. setViewmodel, onChangeViewmodelMineModel and invalidateAll set
 * bits in mDirtyFlags under the object lock. executeBindings takes and clears those bits under the
 * same lock, re-registers the LiveData observer in slot 0, and calls every binding adapter
 * whenever any bit was set.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatia.zhuiyingdingwei.BR;
import com.melsatia.zhuiyingdingwei.R;

public class FragmentMineBindingImpl extends FragmentMineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 9 through 23 of the bindings array. Slots 0 through 8 hold the
        // root and the eight views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131230965, 9);
        sViewsWithIds.put(2131230998, 10);
        sViewsWithIds.put(2131231298, 11);
        sViewsWithIds.put(2131231295, 12);
        sViewsWithIds.put(2131231296, 13);
        sViewsWithIds.put(R.id.rlVersionRoot, 14);
        sViewsWithIds.put(R.id.tvMineVersion, 15);
        sViewsWithIds.put(2131230977, 16);
        sViewsWithIds.put(2131231325, 17);
        sViewsWithIds.put(R.id.ivNext111, 18);
        sViewsWithIds.put(R.id.tvMineUserServer, 19);
        sViewsWithIds.put(2131231300, 20);
        sViewsWithIds.put(2131231297, 21);
        sViewsWithIds.put(R.id.tvMineUnRegister, 22);
        sViewsWithIds.put(2131231310, 23);
    }
    /**
     * Root NestedScrollView from slot 0. The base class has no field for it, so it is kept here.
     */
    @NonNull
    public final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the length of the bindings array, one more than 23, the highest slot in the id
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed fields and matches the single LiveData slot 0. The casts are
        // positional: slot 2 becomes clMineRoot, slot 9 becomes ivEdit, and the rest follow in the
        // base constructor's order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags that mapBindings used to find the views in slots 0 to 8, so those tags
        // are free once the binding is set up.
        this.clMineRoot.setTag(null);
        this.ivUserHeader.setTag(null);
        this.ivVipState.setTag(null);
        this.ivVipStoken.setTag(null);
        this.ivVipText.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mineBg.setTag(null);
        this.tvEdit1111.setTag(null);
        this.tvUserName.setTag(null);
        // Stores this binding as the root's tag, so DataBindingUtil can find the binding again
        // from the root view.
        setRootTag(root);
        // Sets bit 0x4, so the first executeBindings applies every binding even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 alone is enough, because executeBindings tests all
                // three bits with one 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit that has not been processed counts as pending. After construction the 0x4
            // bit keeps this true until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than the viewmodel returns false to tell the caller this layout has no
        // such variable.
        if (BR.viewmodel == variableId) {
            setViewmodel((com.melsatia.zhuiyingdingwei.mine.MineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melsatia.zhuiyingdingwei.mine.MineVM Viewmodel) {
        // Example: setting a view model when the flags are 0 leaves 0x2. The next executeBindings
        // passes the 0x7 test and reads the new model's mineModel. notifyPropertyChanged lets
        // observers of this binding react.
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
                // Slot 0 is the mineModel LiveData registered in executeBindings, and the
                // unchecked cast depends on that registration.
                return onChangeViewmodelMineModel((androidx.lifecycle.LiveData<com.melsatia.net.model.MineModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMineModel(androidx.lifecycle.LiveData<com.melsatia.net.model.MineModel> ViewmodelMineModel, int fieldId) {
        // Only a BR._all notification sets 0x1. Returning true tells the library to schedule a
        // rebind, which then reads the new getValue().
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
        // Reads and clears the flags in one locked step. A bit set while views are being updated
        // lands in a fresh value and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatia.zhuiyingdingwei.mine.MineVM viewmodel = mViewmodel;
        java.lang.String viewmodelMineModelVipExpireTime = null;
        java.lang.String viewmodelMineModelUserInformationHeadImg = null;
        com.melsatia.net.model.MineModel viewmodelMineModel = null;
        com.melsatia.net.model.UserInformation viewmodelMineModelUserInformation = null;
        java.lang.String viewmodelMineModelUserInformationNickname = null;
        androidx.lifecycle.LiveData<com.melsatia.net.model.MineModel> viewmodelMineModelLiveData = null;

        // Every flag leads to the same full read. With dirtyFlags of 0x1, 0x2 or 0x4, dirtyFlags &
        // 0x7 is nonzero, so all values are read again no matter which one changed.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewmodel.mineModel
                    viewmodelMineModelLiveData = (viewmodel != null) ? viewmodel.getMineModel() : null;
                    // Points slot 0 at the current LiveData, so replacing the view model moves the
                    // observer to that model's LiveData. A null argument drops any earlier
                    // registration.
                    updateLiveDataRegistration(0, viewmodelMineModelLiveData);
                    // read ViewmodelMineModel.getValue()
                    viewmodelMineModel = viewmodelMineModelLiveData != null ? viewmodelMineModelLiveData.getValue() : null;


                    // read ViewmodelMineModel.getValue().getUserInformation()
                    viewmodelMineModelUserInformation = viewmodelMineModel != null ? viewmodelMineModel.getUserInformation() : null;
                    // read ViewmodelMineModel.getValue().getVipExpireTime()
                    viewmodelMineModelVipExpireTime = viewmodelMineModel != null ? viewmodelMineModel.getVipExpireTime() : null;


                    // read ViewmodelMineModel.getValue().getUserInformation().headImg
                    viewmodelMineModelUserInformationHeadImg = viewmodelMineModelUserInformation != null ? viewmodelMineModelUserInformation.getHeadImg() : null;
                    // read ViewmodelMineModel.getValue().getUserInformation().nickname
                    viewmodelMineModelUserInformationNickname = viewmodelMineModelUserInformation != null ? viewmodelMineModelUserInformation.getNickname() : null;
        }
        // Each read above falls back to null when a link is missing. With no view model, no
        // LiveData value or no user information, the adapters below receive null rather than
        // throwing.
        if ((dirtyFlags & 0x7L) != 0) {

            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setVipUserBg(this.clMineRoot, viewmodelMineModel);
            app.base.binding.ImageViewBindings.loadHeaderUrl(this.ivUserHeader, viewmodelMineModelUserInformationHeadImg);
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setVipState(this.ivVipState, viewmodelMineModel);
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setVipStoken(this.ivVipStoken, viewmodelMineModel);
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setVipTextBg(this.ivVipText, viewmodelMineModel);
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setVipBg(this.mineBg, viewmodelMineModel);
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setUserVipTimeVis(this.tvEdit1111, viewmodelMineModel);
            // tvEdit1111 is bound twice: setUserVipTimeVis first receives the whole MineModel, and
            // then its text is set to the expire time.
            TextViewBindingAdapter.setText(this.tvEdit1111, viewmodelMineModelVipExpireTime);
            TextViewBindingAdapter.setText(this.tvUserName, viewmodelMineModelUserInformationNickname);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mineModel
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
