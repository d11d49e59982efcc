/*
 * Declares the map screen's handles to a banner, a location ImageView and a MapView, plus a
 * bindable MapVM, with static factories for R.layout.fragment_map. The non-deprecated factories
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Those call the
 * ViewDataBinding inflate and bind helpers. setViewmodel is left to subclasses.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatia.zhuiyingdingwei.R;
import com.melsatia.zhuiyingdingwei.map.MapVM;

public abstract class FragmentMapBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.youth.banner.Banner friendCardBanner;

  @NonNull
  public final android.widget.ImageView ivMapMineLoaction;

  @NonNull
  public final com.amap.api.maps.MapView mapView;

  /**
   * Stays null until setViewmodel stores a value; getViewmodel returns it as it is.
   */
  @Bindable
  public MapVM mViewmodel;

  /**
   * FragmentMapBindingImpl passes 0 for _localFieldCount and registers no LiveData.
   */
  public FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.youth.banner.Banner friendCardBanner, android.widget.ImageView ivMapMineLoaction,
      com.amap.api.maps.MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendCardBanner = friendCardBanner;
    this.ivMapMineLoaction = ivMapMineLoaction;
    this.mapView = mapView;
  }

  public abstract void setViewmodel(@Nullable MapVM viewmodel);

  @Nullable
  public MapVM getViewmodel() {
    return mViewmodel;
  }

@NonNull
public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
/**
 * Wraps a view already inflated from fragment_map instead of inflating a new one.
 */
public static FragmentMapBinding bind(@NonNull View view) {
  return bind(view, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
  return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, root, attachToRoot, component);
}
@Deprecated
@NonNull
public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
  // A null parent with attachToRoot false returns the new view without a parent.
  return ViewDataBinding.<FragmentMapBinding>inflateInternal(inflater, R.layout.fragment_map, null, false, component);
}
@Deprecated
public static FragmentMapBinding bind(@NonNull View view, @Nullable Object component) {
  return (FragmentMapBinding)bind(component, view, R.layout.fragment_map);
}
}
