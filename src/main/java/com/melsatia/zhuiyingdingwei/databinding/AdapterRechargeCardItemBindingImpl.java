/*
 * Fills one recharge card row from a VipRechargeModel.VipMoney and sends taps on the card to
 * VipRechargeVM.checkSelect. setModel and setViewmodel store their value, raise a dirty bit and
 * request a rebind. executeBindings takes and clears the bits under the lock, copies the model's
 * four strings into text views and hands the whole model to the card helpers. Bits 0x1, 0x2 and
 * 0x4 mark the model, the view model and a full refresh.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatia.zhuiyingdingwei.BR;
import com.melsatia.zhuiyingdingwei.R;

public class AdapterRechargeCardItemBindingImpl extends AdapterRechargeCardItemBinding implements com.melsatia.zhuiyingdingwei.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // llCardRelMoneyLifeLong and llCardOldMoneyLifeLong are located by id into slots 8 and 9;
        // executeBindings never touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llCardRelMoneyLifeLong, 8);
        sViewsWithIds.put(R.id.llCardOldMoneyLifeLong, 9);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.ImageView mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public AdapterRechargeCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold tagged views 0 to 7 plus the two views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AdapterRechargeCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes clVipRootLifeLong and slot 2 tvCardTypeLifeLong; this argument order must
        // follow the parent constructor's parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are cleared only on views found by binding tag; the two id-mapped layouts are left
        // as they are.
        this.clVipRootLifeLong.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCardTypeLifeLong.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melsatia.zhuiyingdingwei.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, so the first pass fills the card and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Unknown ids return false; a value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel.VipMoney) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Leaves 0x1, which matches the 0x5 mask but not 0x4, so the card is redrawn without its
     * listener being reset.
     */
    public void setModel(@Nullable com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel.VipMoney Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * 0x2 matches neither mask in executeBindings, so setting the view model redraws nothing; it
     * is read again on each tap.
     */
    public void setViewmodel(@Nullable com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeVM Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits in one locked step keeps a setter that races this pass
            // from losing its bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel.VipMoney model = mModel;
        java.lang.String modelDiscountMoney = null;
        java.lang.String modelVipMoney = null;
        java.lang.String modelVipName = null;
        java.lang.String modelEverydayMoney = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null model the four strings stay null, so the text views get null text
                // and the helpers receive null.
                if (model != null) {
                    // read model.DiscountMoney
                    modelDiscountMoney = model.getDiscountMoney();
                    // read model.VipMoney
                    modelVipMoney = model.getVipMoney();
                    // read model.VipName
                    modelVipName = model.getVipName();
                    // read model.EverydayMoney
                    modelEverydayMoney = model.getEverydayMoney();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setVipPayCardBg(this.clVipRootLifeLong, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDiscountMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelVipMoney);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelEverydayMoney);
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setVipPayCardBgVis(this.mboundView6, model);
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setDiscountVis(this.mboundView7, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardTypeLifeLong, modelVipName);
        }
        // Reached only after invalidateAll, which the constructor calls once.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clVipRootLifeLong.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel.VipMoney model = mModel;
        boolean viewmodelNotNull = false;
        com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeVM viewmodel = mViewmodel;

        // A tap before setViewmodel does nothing; model is passed along even when null.
        viewmodelNotNull = (viewmodel) != (null);
        if (viewmodelNotNull) {

            viewmodel.checkSelect(model);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
