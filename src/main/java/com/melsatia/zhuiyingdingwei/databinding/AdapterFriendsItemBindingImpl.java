/*
 * Concrete binding for adapter_friends_item that copies fields of a FriendsModel.Friend into the
 * row's views. Construction locates the views into a 13-slot array, stores the references and
 * schedules a first full bind. setModel sets the model bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the instance lock and, when the model or
 * full-refresh bit is set, reads the model once and pushes text, image strings and icons to the
 * views. The viewmodel is only stored and never triggers a refresh.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatia.zhuiyingdingwei.BR;
import com.melsatia.zhuiyingdingwei.R;
import com.melsatia.zhuiyingdingwei.friends.FriendsListVM;
import com.melsatia.zhuiyingdingwei.friends.FriendsModel;

import app.base.binding.ImageViewBindings;

public class AdapterFriendsItemBindingImpl extends AdapterFriendsItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views that have ids but no bound expressions get slots 9 to 12 of the bindings array.
    // mapBindings finds slots 0 to 8 through the layout's binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.llElectricRoot, 9);
    sViewsWithIds.put(R.id.vLine, 10);
    sViewsWithIds.put(R.id.tvSet, 11);
    sViewsWithIds.put(R.id.tvMine01, 12);
  }
  /**
   * These views have no id and are reached only through these fields. Slot 3 shows updateDateText,
   * slot 4 the location, slot 6 gets the charge icon and slot 7 the energy text.
   */
  @NonNull
  public final TextView mboundView3;
  @NonNull
  public final TextView mboundView4;
  @NonNull
  public final ImageView mboundView6;
  @NonNull
  public final TextView mboundView7;

  public AdapterFriendsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the bindings array size: slots 0 to 8 come from tags and slots 9 to 12 from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public AdapterFriendsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order is fixed. For example, bindings[1] is the header image and bindings[2] is the
    // user-name text, matching the indexes that the layout and sViewsWithIds assign.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[2]
        , (View) bindings[10]
        );
    // Clears the tags that mapBindings used to find these views, so the views no longer carry
    // binding markers.
    this.clFriendRoot.setTag(null);
    this.ivElectricAmount.setTag(null);
    this.ivUserHeader.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView6 = (ImageView) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.tvFriend01.setTag(null);
    this.tvUserName.setTag(null);
    // Links the root view to this binding so that binding lookups on the root find this instance.
    setRootTag(root);
    // Sets the full-refresh bit so the first pass fills every view even before any model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning instead of OR-ing is enough here, because bit 0x4 alone passes the 0x5 mask
        // that executeBindings tests.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports whether any dirty bit is still waiting for an executeBindings pass to consume it.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable  Object variable)  {
    // Any id other than model and viewmodel returns false, so a caller can tell this layout has
    // no such variable.
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((FriendsModel.Friend) variable);
    }
    else if (BR.viewmodel == variableId) {
      setViewmodel((FriendsListVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable FriendsModel.Friend Model) {
    this.mModel = Model;
    synchronized(this) {
      // Bit 0x1 marks the model as changed. OR-ing keeps any pending 0x4, so a requested full
      // refresh is not lost.
      mDirtyFlags |= 0x1L;
    }
    // Lets listeners observing this binding's model property know that it changed; the views
    // themselves update in the later pass.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public void setViewmodel(@Nullable FriendsListVM Viewmodel) {
    // Stores the reference only. No dirty bit is set and no rebind is requested, so changing the
    // viewmodel alone leaves every view as it is.
    this.mViewmodel = Viewmodel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is registered and there is never a field
    // change to handle.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setModel that arrives during the pass sets a fresh
    // bit for the next pass instead of being wiped.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelLocation = null;
    java.lang.String modelNickname = null;
    // Reads the field once, so every view in this pass reflects the same model even if setModel
    // replaces it in the meantime.
    com.melsatia.zhuiyingdingwei.friends.FriendsModel.Friend model = mModel;
    java.lang.String modelEnergyText = null;
    java.lang.String modelUpdateDateText = null;
    java.lang.String modelHeadImg = null;

    // 0x5 is model (0x1) plus full refresh (0x4). For example, a setModel right after construction
    // leaves 0x4 | 0x1 = 0x5, so all views update; a lone 0x2 would give 0x2 & 0x5 = 0 and skip
    // the pass.
    if ((dirtyFlags & 0x5L) != 0) {



        // When the model is null, every String local stays null and is handed to the setters as
        // null.
        if (model != null) {
            // read model.getLocation()
            modelLocation = model.getLocation();
            // read model.getNickname()
            modelNickname = model.getNickname();
            // read model.energyText()
            modelEnergyText = model.energyText();
            // read model.updateDateText()
            modelUpdateDateText = model.updateDateText();
            // read model.getHeadImg()
            modelHeadImg = model.getHeadImg();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // setEnergyIcon, setChargeIcon and setFriend01Text take the whole model, so they run on
        // every model change, including null.
        com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setEnergyIcon(this.ivElectricAmount, model);
        // The header view receives the model's head-image string through
        // ImageViewBindings.loadImage.
        ImageViewBindings.loadImage(this.ivUserHeader, modelHeadImg);
        TextViewBindingAdapter.setText(this.mboundView3, modelUpdateDateText);
        TextViewBindingAdapter.setText(this.mboundView4, modelLocation);
        com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setChargeIcon(this.mboundView6, model);
        TextViewBindingAdapter.setText(this.mboundView7, modelEnergyText);
        com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setFriend01Text(this.tvFriend01, model);
        // The user-name view takes getNickname through setFriendName rather than a plain setText.
        com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setFriendName(this.tvUserName, modelNickname);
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
