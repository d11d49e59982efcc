/*
 * Keeps the friends list, the pull-to-refresh state and a bottom red-dot view in step with three
 * LiveData values on a FriendsListVM. setViewmodel and the three onChange handlers each raise one
 * bit in mDirtyFlags. executeBindings takes the bits, re-reads and re-registers only the LiveData
 * whose mask matches, then pushes values to rvFriendsList, smartLayout and vBot. Registration
 * slots 0, 1 and 2 line up with onFieldChange cases 0, 1 and 2 and with dirty bits 0x1, 0x2 and
 * 0x4, so these numbers must change together.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatia.zhuiyingdingwei.BR;
import com.melsatia.zhuiyingdingwei.R;

public class FragmentFriendsListBindingImpl extends FragmentFriendsListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4–7 are looked up by id. Slots 0–3 (root, vBot, smartLayout, rvFriendsList) are
        // the views whose tags the constructor clears.
        sViewsWithIds.put(R.id.friendsStatusBar, 4);
        sViewsWithIds.put(R.id.ivAppBarLeft11111, 5);
        sViewsWithIds.put(R.id.ivAppBarRight1111, 6);
        sViewsWithIds.put(R.id.ivSos, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentFriendsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indexes 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentFriendsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves the three LiveData registration slots used in executeBindings.
        super(bindingComponent, root, 3
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvFriendsList.setTag(null);
        this.smartLayout.setTag(null);
        this.vBot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, the full-refresh bit contained in every
        // mask that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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

    /**
     * Only the viewmodel variable exists in this layout; any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((com.melsatia.zhuiyingdingwei.friends.FriendsListVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.melsatia.zhuiyingdingwei.friends.FriendsListVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x8 is in masks 0x19, 0x1a and 0x1c, so a new viewmodel makes the next pass re-read
            // and re-register all three LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot given to updateLiveDataRegistration; for example, case 1 is
        // friendModel. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRefreshAction((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelFriendModel((androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.friends.FriendsModel>) object, fieldId);
            case 2 :
                return onChangeViewmodelMsgReddot((androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.friends.MsgReddotModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelRefreshAction(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewmodelRefreshAction, int fieldId) {
        // BR._all means the LiveData value itself changed; any other id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as refreshAction, but raises 0x2, so only the friend-list branch reruns.
     */
    private boolean onChangeViewmodelFriendModel(androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.friends.FriendsModel> ViewmodelFriendModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Raises 0x4, so only the red-dot branch and the vBot visibility update rerun.
     */
    private boolean onChangeViewmodelMsgReddot(androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.friends.MsgReddotModel> ViewmodelMsgReddot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset happen under one lock, so a change flagged during this pass stays set for
        // the next.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each branch below runs only for its own LiveData bit, the viewmodel bit 0x8 or the full
        // bit 0x10. For example, a msgReddot change leaves 0x4, and 0x4 & 0x19 and 0x4 & 0x1a are
        // both 0, so the list and refresh state are left as they are.
        com.melsatia.zhuiyingdingwei.friends.FriendsListVM viewmodel = mViewmodel;
        int viewmodelRefreshActionGetValue = 0;
        androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.friends.MsgReddotModel> viewmodelMsgReddot = null;
        com.melsatia.zhuiyingdingwei.friends.MsgReddotModel viewmodelMsgReddotGetValue = null;
        androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.friends.FriendsModel> viewmodelFriendModel = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelRefreshAction = null;
        com.melsatia.zhuiyingdingwei.friends.FriendsModel viewmodelFriendModelGetValue = null;
        java.lang.Integer viewmodelMsgReddotReddot = null;
        int vBotVisibility = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewmodel.refreshAction
                    if (viewmodel != null) {
                        // read viewmodel.refreshAction
                        viewmodelRefreshAction = viewmodel.getRefreshAction();
                    }
                    // Registering on every pass points slot 0 at whatever LiveData the viewmodel
                    // returns now; with no viewmodel, null is passed for slot 0.
                    updateLiveDataRegistration(0, viewmodelRefreshAction);


                    // safeUnbox turns a null Integer into 0, and 0 also stays when there is no
                    // LiveData, so setRefreshState then receives 0.
                    if (viewmodelRefreshAction != null) {
                        // read viewmodel.refreshAction.getValue()
                        viewmodelRefreshActionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelRefreshAction.getValue());
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    // read viewmodel.friendModel
                    if (viewmodel != null) {
                        // read viewmodel.friendModel
                        viewmodelFriendModel = viewmodel.getFriendModel();
                    }
                    updateLiveDataRegistration(1, viewmodelFriendModel);


                    // Stays null when either the LiveData or its value is missing, and that null
                    // reaches setFriendsList.
                    if (viewmodelFriendModel != null) {
                        // read viewmodel.friendModel.getValue()
                        viewmodelFriendModelGetValue = viewmodelFriendModel.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    // read viewmodel.msgReddot
                    if (viewmodel != null) {
                        // read viewmodel.msgReddot
                        viewmodelMsgReddot = viewmodel.getMsgReddot();
                    }
                    updateLiveDataRegistration(2, viewmodelMsgReddot);


                    if (viewmodelMsgReddot != null) {
                        // read viewmodel.msgReddot.getValue()
                        viewmodelMsgReddotGetValue = viewmodelMsgReddot.getValue();
                    }


                    // A null MsgReddotModel leaves reddot null, which safeUnbox turns into 0 on
                    // the next step.
                    if (viewmodelMsgReddotGetValue != null) {
                        // read viewmodel.msgReddot.getValue().reddot
                        viewmodelMsgReddotReddot = viewmodelMsgReddotGetValue.getReddot();
                    }


                    // read safeUnbox(viewmodel.msgReddot.getValue().reddot)
                    boolean viewmodelMsgReddotReddotInt1 = false;

                    viewmodelMsgReddotReddotInt1 = (androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMsgReddotReddot))==(1);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewmodelMsgReddotReddotInt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read (safeUnbox(viewmodel.msgReddot.getValue().reddot)) ? (View.VISIBLE) : (View.GONE)
                    // VISIBLE for reddot 1; GONE for 0, 2 or null.
                    vBotVisibility = ((viewmodelMsgReddotReddotInt1) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Runs for bit 0x2, 0x8 or 0x10 and passes the list model, which may be null.
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setFriendsList(this.rvFriendsList, viewmodelFriendModelGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Runs for bit 0x1, 0x8 or 0x10 with the unboxed refresh code.
            app.base.binding.BindingAdapters.setRefreshState(this.smartLayout, viewmodelRefreshActionGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // vBot keeps its previous visibility until bit 0x4, 0x8 or 0x10 is set.
            this.vBot.setVisibility(vBotVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.refreshAction
        flag 1 (0x2L): viewmodel.friendModel
        flag 2 (0x4L): viewmodel.msgReddot
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(viewmodel.msgReddot.getValue().reddot)
        flag 6 (0x40L): safeUnbox(viewmodel.msgReddot.getValue().reddot)
    flag mapping end*/
}
