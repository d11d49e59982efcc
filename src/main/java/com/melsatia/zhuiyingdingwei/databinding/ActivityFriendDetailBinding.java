/*
 * Declares the friend-settings screen's binding: one public final field per view with an id, the
 * FriendSetVM variable, and the inflate and bind entry points. The concrete subclass fills the
 * fields through the constructor and implements setViewmodel. Every inflate overload without a
 * component passes DataBindingUtil.getDefaultComponent(). Each inflate path ends in
 * inflateInternal with R.layout.activity_friend_detail, and DataBindingUtil picks the subclass for
 * that layout through the app's mapper. The bind overloads work on a view that is already inflated
 * from this layout.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.zhuiyingdingwei.R;
import com.melsatia.zhuiyingdingwei.friendset.FriendSetVM;

/**
 * Binding for R.layout.activity_friend_detail, the friend-settings screen. The friend's data and
 * reminders follow FriendSetVM.friendSetModel; the clickable views are wired by FriendSetActivity.
 */
public abstract class ActivityFriendDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdd;

  @NonNull
  public final FrameLayout flDesc;

  @NonNull
  public final ImageView ivAppBarLeft;

  @NonNull
  public final ImageView ivElectricSwitch;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final LinearLayout llSetRoot;

  @NonNull
  public final RelativeLayout rlRemark;

  /**
   * Filled by ZyDataBindingKt.setFriendLocationList during the subclass's binding pass.
   */
  @NonNull
  public final RecyclerView rvLocationList;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvAppBarTitle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  /**
   * May be null until a view model is set. getViewmodel returns this field as stored.
   */
  @Bindable
  public FriendSetVM mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and the subclass
   * passes 1. The views arrive in this parameter order, so the subclass's casts from its bindings
   * array must follow the same order.
   */
  public ActivityFriendDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdd, FrameLayout flDesc, ImageView ivAppBarLeft, ImageView ivElectricSwitch,
      ImageView ivUserHeader, LinearLayout llSetRoot, RelativeLayout rlRemark,
      RecyclerView rvLocationList, View statusBar, TextView tvAppBarTitle, TextView tvDelete,
      TextView tvRemark, TextView tvUserName, TextView tvUserPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdd = flAdd;
    this.flDesc = flDesc;
    this.ivAppBarLeft = ivAppBarLeft;
    this.ivElectricSwitch = ivElectricSwitch;
    this.ivUserHeader = ivUserHeader;
    this.llSetRoot = llSetRoot;
    this.rlRemark = rlRemark;
    this.rvLocationList = rvLocationList;
    this.statusBar = statusBar;
    this.tvAppBarTitle = tvAppBarTitle;
    this.tvDelete = tvDelete;
    this.tvRemark = tvRemark;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  /**
   * The subclass must store the value in mViewmodel, because getViewmodel only returns that field.
   */
  public abstract void setViewmodel(@Nullable FriendSetVM viewmodel);

  @Nullable
  public FriendSetVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated root is added to parent. With false, parent only
    // supplies the layout params.
    return ViewDataBinding.<ActivityFriendDetailBinding>inflateInternal(inflater, R.layout.activity_friend_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFriendDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so no parent layout params apply to the root.
    return ViewDataBinding.<ActivityFriendDetailBinding>inflateInternal(inflater, R.layout.activity_friend_detail, null, false, component);
  }

  public static ActivityFriendDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFriendDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an inflated activity_friend_detail layout, so
    // that the mapper returns this binding type.
    return (ActivityFriendDetailBinding)bind(component, view, R.layout.activity_friend_detail);
  }
}
