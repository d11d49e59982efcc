/*
 * Declares the typed handle for the route list layout, which exposes one RecyclerView and a
 * MapTrajectoryVM variable. Its static factories pass R.layout.fragment_route_list to the
 * data-binding library, which builds the concrete binding. The overloads without a component
 * supply DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.zhuiyingdingwei.R;
import com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryVM;

public abstract class FragmentRouteListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRouteList;

  /**
   * Written only through setViewmodel in the subclass, which stores it without scheduling a
   * rebind. It is null until set.
   */
  @Bindable
  public MapTrajectoryVM mViewmodel;

  public FragmentRouteListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRouteList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRouteList = rvRouteList;
  }

  /**
   * The subclass only assigns the field. No view is updated when this is called.
   */
  public abstract void setViewmodel(@Nullable MapTrajectoryVM viewmodel);

  @Nullable
  public MapTrajectoryVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false produces a detached tree that the caller must add
    // itself.
    return ViewDataBinding.<FragmentRouteListBinding>inflateInternal(inflater, R.layout.fragment_route_list, null, false, component);
  }

  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRouteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRouteListBinding>inflateInternal(inflater, R.layout.fragment_route_list, root, attachToRoot, component);
  }

  public static FragmentRouteListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRouteListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_route_list inflation, because the result is cast to
    // this type.
    return (FragmentRouteListBinding)bind(component, view, R.layout.fragment_route_list);
  }
}
