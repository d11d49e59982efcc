/*
 * Gives typed access to the views of the activity_map_trajectory layout and to its MapTrajectoryVM
 * variable, and supplies the static ways to obtain an instance. Each inflate overload that takes
 * no component fills in DataBindingUtil's default component and delegates to the overload that
 * takes one, which calls ViewDataBinding.inflateInternal with this layout's id. bind follows the
 * same pattern through ViewDataBinding.bind. A subclass looks the views up and passes them to the
 * constructor, which keeps each in a final field, so the references stay fixed for the binding's
 * lifetime. Storing the view model is left to that subclass.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.melsatia.zhuiyingdingwei.R;
import com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryVM;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMapTrajectoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMapBack;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final LinearLayout llBottomRoot;

  @NonNull
  public final LinearLayout llElectricRoot;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ViewPager tragVp;

  @NonNull
  public final MagicIndicator trajMagic;

  @NonNull
  public final ImageView tvElectricOne;

  @NonNull
  public final ImageView tvElectricTwo;

  @NonNull
  public final TextView tvElectricTxt;

  @NonNull
  public final TextView tvUserName;

  @Bindable
  public MapTrajectoryVM mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches. The
   * views arrive already cast and in this parameter order, which the subclass must match.
   */
  public ActivityMapTrajectoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMapBack, ImageView ivUserHeader, LinearLayout llBottomRoot,
      LinearLayout llElectricRoot, MapView mapView, ViewPager tragVp, MagicIndicator trajMagic,
      ImageView tvElectricOne, ImageView tvElectricTwo, TextView tvElectricTxt,
      TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMapBack = ivMapBack;
    this.ivUserHeader = ivUserHeader;
    this.llBottomRoot = llBottomRoot;
    this.llElectricRoot = llElectricRoot;
    this.mapView = mapView;
    this.tragVp = tragVp;
    this.trajMagic = trajMagic;
    this.tvElectricOne = tvElectricOne;
    this.tvElectricTwo = tvElectricTwo;
    this.tvElectricTxt = tvElectricTxt;
    this.tvUserName = tvUserName;
  }

  /**
   * Abstract so the subclass decides whether a new view model marks anything dirty or requests a
   * rebind.
   */
  public abstract void setViewmodel(@Nullable MapTrajectoryVM viewmodel);

  @Nullable
  public MapTrajectoryVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityMapTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent. Parent may be null, in which
    // case the root is not attached.
    return ViewDataBinding.<ActivityMapTrajectoryBinding>inflateInternal(inflater, R.layout.activity_map_trajectory, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMapTrajectoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMapTrajectoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityMapTrajectoryBinding>inflateInternal(inflater, R.layout.activity_map_trajectory, null, false, component);
  }

  public static ActivityMapTrajectoryBinding bind(@NonNull View view) {
    // Same defaulting as inflate: the default component is filled in and the two-argument overload
    // does the work.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMapTrajectoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class. The layout
    // id tells it which binding to create for the view.
    return (ActivityMapTrajectoryBinding)bind(component, view, R.layout.activity_map_trajectory);
  }
}
