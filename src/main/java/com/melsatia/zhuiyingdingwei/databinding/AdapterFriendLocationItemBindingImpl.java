/*
 * Binds a friend-location list item. The TextView in slot 1 gets its content from
 * setFriendLocationName applied to the FriendLocationRemindModel, and the delete ImageView is
 * exposed to the caller. setModel marks bit 0x1 and requests a rebind; executeBindings then passes
 * the current model, which may be null, to that helper. A FriendSetVM can also be stored, but no
 * view reads it.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatia.zhuiyingdingwei.BR;
import com.melsatia.zhuiyingdingwei.R;

public class AdapterFriendLocationItemBindingImpl extends AdapterFriendLocationItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDelFriendLocation, 2);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public AdapterFriendLocationItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: 0 for the root RelativeLayout and 1 for the TextView, both found by
        // layout tag, plus 2 for ivDelFriendLocation from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterFriendLocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps only the 0x4 invalidation bit, replacing the all-ones initial value; that
                // bit is inside the 0x5 mask, so the first pass writes the name.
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
        // Any id other than model and viewmodel returns false and the value is ignored.
        if (BR.model == variableId) {
            setModel((com.melsatia.zhuiyingdingwei.friendset.FriendSetModel.FriendLocationRemindModel) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.melsatia.zhuiyingdingwei.friendset.FriendSetVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatia.zhuiyingdingwei.friendset.FriendSetModel.FriendLocationRemindModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells listeners on this binding that model changed, and
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.melsatia.zhuiyingdingwei.friendset.FriendSetVM Viewmodel) {
        // Only stores the reference. The 0x2 viewmodel bit is never set here and is not part of
        // the 0x5 mask, so a new viewmodel causes no rebind.
        this.mViewmodel = Viewmodel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatia.zhuiyingdingwei.friendset.FriendSetModel.FriendLocationRemindModel model = mModel;

        // 0x5 is 0x1 | 0x4: a new model or a full invalidation. For example, after setModel the
        // flags hold 0x1, and 0x1 & 0x5 = 0x1, so the name is rewritten, even with a null model.
        if ((dirtyFlags & 0x5L) != 0) {

            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setFriendLocationName(this.mboundView1, model);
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
