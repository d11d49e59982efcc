/*
 * Binds the VIP recharge layout to a VipRechargeVM. A payment count text, an activity title and a
 * RecyclerView list come from the viewmodel's data LiveData, and tvRecharge's text comes from its
 * lastModelData LiveData. setViewmodel and LiveData change callbacks (through onFieldChange) set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under
 * the lock, re-registers the LiveData the current viewmodel returns, and updates only the views
 * whose bits are set. The two LiveData objects are local fields 0 and 1, matching the 2 passed to
 * the superclass.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatia.zhuiyingdingwei.BR;
import com.melsatia.zhuiyingdingwei.R;

public class ActivityVipRechargeBindingImpl extends ActivityVipRechargeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id get slots 5 to 9. Slots 0 to 4 go to tagged views (root, the two
        // unnamed TextViews, rvVipCard and tvRecharge), which makes the 10 slots requested from
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlVipBgRoot, 5);
        sViewsWithIds.put(R.id.rlVipBgChildRoot, 6);
        sViewsWithIds.put(R.id.tv1, 7);
        sViewsWithIds.put(R.id.ivJiaVip, 8);
        sViewsWithIds.put(R.id.tv00112, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public ActivityVipRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityVipRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rvVipCard.setTag(null);
        this.tvRecharge.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit marks a full invalidation; both masks in executeBindings (0xd and
                // 0xe) include it, so every bound view is refreshed.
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
            setViewmodel((com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // The 0x4 bit marks the viewmodel itself and is in both masks, so a new viewmodel
            // recomputes and rewrites all four bound views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the registration indices used in executeBindings: 0 is
        // lastModelData and 1 is data; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLastModelData((androidx.lifecycle.MutableLiveData<com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel.VipMoney>) object, fieldId);
            case 1 :
                return onChangeViewmodelData((androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelLastModelData(androidx.lifecycle.MutableLiveData<com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel.VipMoney> ViewmodelLastModelData, int fieldId) {
        // Only BR._all sets bit 0x1 and returns true, which tells the base class a rebind is
        // needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelData(androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel> ViewmodelData, int fieldId) {
        // Same rule as for lastModelData, but with bit 0x2, which reaches only the data-driven
        // views.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            // Because the flags are copied and zeroed inside the lock, bits set by a change
            // arriving during the view updates survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeVM viewmodel = mViewmodel;
        java.lang.String viewmodelLastModelDataPayMoney = null;
        java.lang.String viewmodelDataActivityTitle = null;
        androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel> viewmodelData = null;
        java.util.List<com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel.VipMoney> viewmodelDataVipMoneyList = null;
        androidx.lifecycle.LiveData<com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel.VipMoney> viewmodelLastModelData = null;
        com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel viewmodelDataValue = null;
        com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel.VipMoney viewmodelLastModelDataValue = null;
        java.lang.String viewmodelDataPaymentCountTxt = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8: lastModelData changed, viewmodel replaced, or full
            // invalidation. For example, a lastModelData change alone gives 0x1, which passes this
            // test but not the 0xe test, so only tvRecharge is rewritten.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.lastModelData
                    viewmodelLastModelData = viewmodel.getLastModelData();
                }
                // Points local field 0 at the LiveData now returned, so after a viewmodel swap the
                // old LiveData stops reaching onFieldChange. A null viewmodel passes null here.
                updateLiveDataRegistration(0, viewmodelLastModelData);


                if (viewmodelLastModelData != null) {
                    // read viewmodel.lastModelData.getValue()
                    viewmodelLastModelDataValue = viewmodelLastModelData.getValue();
                }


                // A null viewmodel, LiveData or value leaves the text null, and that null is still
                // passed to setText below.
                if (viewmodelLastModelDataValue != null) {
                    // read viewmodel.lastModelData.getValue().payMoney
                    viewmodelLastModelDataPayMoney = viewmodelLastModelDataValue.getPayMoney();
                }
            }
            // 0xe is 0x2 | 0x4 | 0x8: data changed, viewmodel replaced, or full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.data
                    viewmodelData = viewmodel.getData();
                }
                updateLiveDataRegistration(1, viewmodelData);


                if (viewmodelData != null) {
                    // read viewmodel.data.getValue()
                    viewmodelDataValue = viewmodelData.getValue();
                }


                if (viewmodelDataValue != null) {
                    // read viewmodel.data.getValue().activityTitle
                    viewmodelDataActivityTitle = viewmodelDataValue.getActivityTitle();
                    // read viewmodel.data.getValue().paymentCountTxt()
                    viewmodelDataPaymentCountTxt = viewmodelDataValue.paymentCountTxt();
                    // read viewmodel.data.getValue().getVipMoneyList()
                    viewmodelDataVipMoneyList = viewmodelDataValue.getVipMoneyList();
                }
            }
        }
        // The three data-driven views update together because they share the 0x2 source bit; a
        // lastModelData change never reaches them.
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelDataPaymentCountTxt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelDataActivityTitle);
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setVipRechargeList(this.rvVipCard, viewmodelDataVipMoneyList);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecharge, viewmodelLastModelDataPayMoney);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.lastModelData
        flag 1 (0x2L): viewmodel.data
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
