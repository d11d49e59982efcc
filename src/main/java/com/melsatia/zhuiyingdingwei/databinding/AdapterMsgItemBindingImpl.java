/*
 * Binds one message item to the adapter_msg_item views and routes its two buttons to MsgVM. Each
 * setter stores a variable, sets a bit in mDirtyFlags and requests a rebind. executeBindings later
 * takes and clears those bits under the lock and redraws only what they cover. Bit 0x1 marks the
 * model, 0x2 the view model and 0x4 a full refresh. Clicks on tvAgreen or tvNoAgreen come back
 * through _internalCallbackOnClick carrying the callback's id.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatia.zhuiyingdingwei.BR;

public class AdapterMsgItemBindingImpl extends AdapterMsgItemBinding implements com.melsatia.zhuiyingdingwei.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public AdapterMsgItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array with the layout's tagged views; because sViewsWithIds
        // is null, no view is located by plain id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AdapterMsgItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast by position, so slot 1 must be the ImageView and slots 2, 3, 4, 7, 8 and
        // 9 TextViews, or the cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            );
        // Clears the tags used to locate each view; setRootTag then ties the root view back to
        // this binding.
        this.ivMsgIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvAgreen.setTag(null);
        this.tvAgreenState.setTag(null);
        this.tvCentent.setTag(null);
        this.tvMsgDate.setTag(null);
        this.tvMsgTitle.setTag(null);
        this.tvNoAgreen.setTag(null);
        this.vLine1111.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.melsatia.zhuiyingdingwei.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.melsatia.zhuiyingdingwei.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4, so the first executeBindings both fills the text views and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x4 passes both the 0x5 and the 0x4 masks, so
                // a pending model bit is still covered.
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
     * Ids other than model and viewmodel return false so the caller knows the variable is not part
     * of this layout; a value of the wrong type throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.melsatia.zhuiyingdingwei.mine.msg.MsgModel.Msg) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.melsatia.zhuiyingdingwei.mine.msg.MsgVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Example: from zero this leaves 0x1. In executeBindings 0x1 & 0x5 is nonzero, so the views
     * redraw, while 0x1 & 0x4 is zero, so the listeners are left as they were.
     */
    public void setModel(@Nullable com.melsatia.zhuiyingdingwei.mine.msg.MsgModel.Msg Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    /**
     * Leaves 0x2, which neither the 0x5 nor the 0x4 mask matches, so no view changes; the new view
     * model is read only when a button is clicked.
     */
    public void setViewmodel(@Nullable com.melsatia.zhuiyingdingwei.mine.msg.MsgVM Viewmodel) {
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
            // Copying and zeroing the bits in one locked step means a setter running meanwhile
            // raises a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatia.zhuiyingdingwei.mine.msg.MsgModel.Msg model = mModel;
        int vLineVisibility = 0;
        java.lang.String modelTitle = null;
        java.lang.String modelSubjoinImg = null;
        java.lang.String modelCreateDate = null;
        boolean modelIsShow = false;

        if ((dirtyFlags & 0x5L) != 0) {

                // A null model leaves every string null and the flag false, so the text views get
                // null text and vLine1111 becomes GONE.
                if (model != null) {
                    // read model.subjoinImg
                    modelSubjoinImg = model.getSubjoinImg();
                    // read model.title
                    modelTitle = model.getTitle();
                    // read model.createDate
                    modelCreateDate = model.getCreateDate();
                    // read model.show()
                    modelIsShow = model.show();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(modelIsShow) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read model.show() ? View.VISIBLE :View.GONE
                vLineVisibility = ((modelIsShow) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The image and ZyDataBindingKt helpers receive the whole model, including null.
            app.base.binding.ImageViewBindings.loadCircleImage(this.ivMsgIcon, modelSubjoinImg);
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.addStateVisable(this.mboundView6, model);
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.addVisable(this.tvAgreenState, model);
            com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setMsgTxt(this.tvCentent, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgDate, modelCreateDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgTitle, modelTitle);
            this.vLine1111.setVisibility(vLineVisibility);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on the 0x4 pass, because the listener objects never change after
            // construction.
            this.tvAgreen.setOnClickListener(mCallback2);
            this.tvNoAgreen.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Model and view model are read at click time, so a click acts on the latest values set.
        com.melsatia.zhuiyingdingwei.mine.msg.MsgModel.Msg model = mModel;
        boolean agreeViewmodelNotNull = false;
        boolean refuseViewmodelNotNull = false;
        com.melsatia.zhuiyingdingwei.mine.msg.MsgVM viewmodel = mViewmodel;
        // 1 comes from tvAgreen, 0 from tvNoAgreen
        int agreeFlag = 0;

        switch(sourceId) {
            case 1: {

                agreeFlag = 1;

                agreeViewmodelNotNull = (viewmodel) != (null);
                // With no view model the click is ignored.
                if (agreeViewmodelNotNull) {

                    // model may be null here if none was set.
                    viewmodel.addFriend(model, agreeFlag);
                }
                break;
            }
            case 2: {

                agreeFlag = 0;

                refuseViewmodelNotNull = (viewmodel) != (null);
                if (refuseViewmodelNotNull) {

                    viewmodel.addFriend(model, agreeFlag);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
