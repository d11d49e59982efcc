/*
 * Concrete binding for adapter_map_card_friends_item that copies a MapFriendModel.Friend into a
 * card row. Construction fills an 11-slot view array, keeps the references and schedules a full
 * first bind. setModel sets bit 0x1 and requests a rebind, and executeBindings takes and clears
 * the bits under the lock. When the model or refresh bit is present, it reads the model once and
 * writes text, an image string and icons. The MapVM is only stored and never triggers a refresh.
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
import com.melsatia.zhuiyingdingwei.map.MapFriendModel;
import com.melsatia.zhuiyingdingwei.map.MapVM;

import app.base.binding.ImageViewBindings;

public class AdapterMapCardFriendsItemBindingImpl extends AdapterMapCardFriendsItemBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with ids and no bound expressions take slots 8 to 10; mapBindings finds slots 0 to 7
    // through binding tags.
    sViewsWithIds.put(R.id.llElectricRoot, 8);
    sViewsWithIds.put(R.id.vLine, 9);
    sViewsWithIds.put(R.id.tvMine01, 10);
  }
  /**
   * Views without ids that are reached only here. Slot 3 shows updateDateText, slot 4 asLocation,
   * slot 6 gets the charge icon and slot 7 shows energyTxt.
   */
  @NonNull
  public final TextView mboundView3;
  @NonNull
  public final TextView mboundView4;
  @NonNull
  public final ImageView mboundView6;
  @NonNull
  public final TextView mboundView7;

  public AdapterMapCardFriendsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the bindings array size: slots 0 to 7 are tagged and slots 8 to 10 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  public AdapterMapCardFriendsItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Compared with the friends-list row, there is no tvFriend01 or tvSet, so tvMine01 moves to
    // slot 10 and vLine to slot 9.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[5]
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[8]
        , (TextView) bindings[10]
        , (TextView) bindings[2]
        , (View) bindings[9]
        );
    // Clears the tags that were used to locate the bound views.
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
    this.tvUserName.setTag(null);
    // Links the root view to this binding so that lookups on the root return this instance.
    setRootTag(root);
    // Sets the full-refresh bit so the first pass fills the card even without a model.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 alone passes the 0x5 mask, so assigning it is enough to force a full pass.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while any dirty bit is waiting for executeBindings.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable  Object variable)  {
    boolean variableSet = true;
    if (BR.model == variableId) {
      setModel((MapFriendModel.Friend) variable);
    }
    else if (BR.viewmodel == variableId) {
      setViewmodel((MapVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable MapFriendModel.Friend Model) {
    this.mModel = Model;
    synchronized(this) {
      // OR-ing keeps a pending 0x4 while marking the model changed.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding's model property; the view refresh follows in the next
    // pass.
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }
  @Override
  public void setViewmodel(@Nullable MapVM Viewmodel) {
    // Stores the reference only; no dirty bit or rebind follows, so the card stays as it is.
    this.mViewmodel = Viewmodel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no field change can arrive.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing under the lock means a setModel made during the pass sets a new bit
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String modelEnergyTxt = null;
    java.lang.String modelUpdateDateText = null;
    java.lang.String modelAsLocation = null;
    // A single read keeps every view in this pass on the same model instance.
    com.melsatia.zhuiyingdingwei.map.MapFriendModel.Friend model = mModel;
    java.lang.String modelHeadImg = null;
    java.lang.String modelRemarks = null;

    // 0x5 = model 0x1 | refresh 0x4. For example, setModel on a bound card gives 0x1 & 0x5 = 0x1,
    // so it rebinds; a lone 0x2 would give 0 and skip.
    if ((dirtyFlags & 0x5L) != 0) {



        // With a null model every String local stays null and is passed on as null.
        if (model != null) {
            // read model.energyTxt()
            modelEnergyTxt = model.energyTxt();
            // read model.updateDateText()
            modelUpdateDateText = model.updateDateText();
            // read model.asLocation()
            modelAsLocation = model.asLocation();
            // read model.getHeadImg()
            modelHeadImg = model.getHeadImg();
            // read model.getRemarks()
            modelRemarks = model.getRemarks();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // setEnergyIcon and setChargeIcon take the whole model, so they also run with null.
        com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setEnergyIcon(this.ivElectricAmount, model);
        // The header view receives getHeadImg through ImageViewBindings.loadImage.
        ImageViewBindings.loadImage(this.ivUserHeader, modelHeadImg);
        TextViewBindingAdapter.setText(this.mboundView3, modelUpdateDateText);
        TextViewBindingAdapter.setText(this.mboundView4, modelAsLocation);
        com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setChargeIcon(this.mboundView6, model);
        TextViewBindingAdapter.setText(this.mboundView7, modelEnergyTxt);
        // The name view shows getRemarks through setFriendName, not a nickname as in the
        // friends-list row.
        com.melsatia.zhuiyingdingwei.binding.ZyDataBindingKt.setFriendName(this.tvUserName, modelRemarks);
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
