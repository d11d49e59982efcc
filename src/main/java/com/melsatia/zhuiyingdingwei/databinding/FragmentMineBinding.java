/*
 * Declares the typed view handle for the mine screen layout. It holds one final field for each
 * view the screen works with, plus the MineVM variable that the layout's expressions read. Every
 * static inflate and bind factory passes R.layout.fragment_mine to the data-binding library. The
 * overloads without a component supply DataBindingUtil.getDefaultComponent(). The view model goes
 * in through setViewmodel, whose body is in the concrete subclass, and comes back out through
 * getViewmodel.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatia.zhuiyingdingwei.R;
import com.melsatia.zhuiyingdingwei.mine.MineVM;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMineRoot;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivNew;

  @NonNull
  public final ImageView ivNext111;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final ImageView ivVipState;

  @NonNull
  public final ImageView ivVipStoken;

  @NonNull
  public final ImageView ivVipText;

  @NonNull
  public final ImageView ivVipTopBg;

  @NonNull
  public final ImageView mineBg;

  @NonNull
  public final RelativeLayout rlVersionRoot;

  @NonNull
  public final TextView tvEdit1111;

  @NonNull
  public final TextView tvMineCollege;

  @NonNull
  public final TextView tvMineLocationOption;

  @NonNull
  public final TextView tvMinePrivate;

  @NonNull
  public final TextView tvMineShare;

  @NonNull
  public final TextView tvMineUnRegister;

  @NonNull
  public final TextView tvMineUserAgree;

  @NonNull
  public final TextView tvMineUserServer;

  @NonNull
  public final TextView tvMineVersion;

  @NonNull
  public final TextView tvOutLog;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVersionCode;

  @Bindable
  public MineVM mViewmodel;

  /**
   * The view arguments must arrive in exactly this order, because the subclass passes them by
   * position out of its bindings array. _localFieldCount is the number of observable slots the
   * subclass watches.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMineRoot, ImageView ivEdit, ImageView ivNew, ImageView ivNext111,
      ImageView ivUserHeader, ImageView ivVipState, ImageView ivVipStoken, ImageView ivVipText,
      ImageView ivVipTopBg, ImageView mineBg, RelativeLayout rlVersionRoot, TextView tvEdit1111,
      TextView tvMineCollege, TextView tvMineLocationOption, TextView tvMinePrivate,
      TextView tvMineShare, TextView tvMineUnRegister, TextView tvMineUserAgree,
      TextView tvMineUserServer, TextView tvMineVersion, TextView tvOutLog, TextView tvUserName,
      TextView tvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMineRoot = clMineRoot;
    this.ivEdit = ivEdit;
    this.ivNew = ivNew;
    this.ivNext111 = ivNext111;
    this.ivUserHeader = ivUserHeader;
    this.ivVipState = ivVipState;
    this.ivVipStoken = ivVipStoken;
    this.ivVipText = ivVipText;
    this.ivVipTopBg = ivVipTopBg;
    this.mineBg = mineBg;
    this.rlVersionRoot = rlVersionRoot;
    this.tvEdit1111 = tvEdit1111;
    this.tvMineCollege = tvMineCollege;
    this.tvMineLocationOption = tvMineLocationOption;
    this.tvMinePrivate = tvMinePrivate;
    this.tvMineShare = tvMineShare;
    this.tvMineUnRegister = tvMineUnRegister;
    this.tvMineUserAgree = tvMineUserAgree;
    this.tvMineUserServer = tvMineUserServer;
    this.tvMineVersion = tvMineVersion;
    this.tvOutLog = tvOutLog;
    this.tvUserName = tvUserName;
    this.tvVersionCode = tvVersionCode;
  }

  /**
   * FragmentMineBindingImpl implements this. It stores the value, sets a dirty bit and requests a
   * rebind. Passing null makes every bound view receive null data on the next pass.
   */
  public abstract void setViewmodel(@Nullable MineVM viewmodel);

  @Nullable
  public MineVM getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates a new view tree that is not attached to any parent, using the default component.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the inflated root is not added to any ViewGroup.
    // The caller has to place it.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_mine instead of inflating a new one. The
   * cast in the overload below depends on the view coming from that layout.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
