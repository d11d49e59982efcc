/*
 * Gives typed access to the four views of the activity_mine_detail layout, among them
 * ivChangeUserHeader typed as a TextView, and holds a MineDetailVM variable. The no-component
 * inflate and bind overloads fill in DataBindingUtil's default component. They then delegate to
 * the overloads that take one, which hand this layout's id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. A subclass finds the views and passes them in, the constructor keeps them
 * in final fields, and setting the view model is left to that subclass.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatia.zhuiyingdingwei.R;
import com.melsatia.zhuiyingdingwei.mine.detail.MineDetailVM;

public abstract class ActivityMineDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivChangeUserHeader;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final RelativeLayout rlEditUserName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Stays null until the subclass's setViewmodel assigns it; getViewmodel reads it directly.
   */
  @Bindable
  public MineDetailVM mViewmodel;

  /**
   * The parameter order is fixed and must match the order in which the subclass passes its
   * looked-up views.
   */
  public ActivityMineDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ivChangeUserHeader, ImageView ivUserHeader,
      RelativeLayout rlEditUserName, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChangeUserHeader = ivChangeUserHeader;
    this.ivUserHeader = ivUserHeader;
    this.rlEditUserName = rlEditUserName;
    this.tvUserName = tvUserName;
  }

  public abstract void setViewmodel(@Nullable MineDetailVM viewmodel);

  @Nullable
  public MineDetailVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityMineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent; with false it is only returned. Parent
    // may be null.
    return ViewDataBinding.<ActivityMineDetailBinding>inflateInternal(inflater, R.layout.activity_mine_detail, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<ActivityMineDetailBinding>inflateInternal(inflater, R.layout.activity_mine_detail, null, false, component);
  }

  public static ActivityMineDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMineDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast. The layout id decides which
    // binding is built for the view.
    return (ActivityMineDetailBinding)bind(component, view, R.layout.activity_mine_detail);
  }
}
