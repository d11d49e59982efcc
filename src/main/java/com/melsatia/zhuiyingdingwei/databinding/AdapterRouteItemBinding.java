/*
 * Exposes the sixteen views of the adapter_route_item layout, together with a MapTrajectoryModel
 * and a MapTrajectoryVM, for one route row. A caller gets an instance from inflate, which builds
 * the layout, or from bind, which wraps a view already built from it. Each path resolves through
 * the data binding library with the default component. setModel and setViewmodel are left abstract
 * for a concrete binding, and getModel and getViewmodel return the stored fields.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatia.zhuiyingdingwei.R;
import com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryModel;
import com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryVM;

public abstract class AdapterRouteItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBottomLocationIcon;

  @NonNull
  public final ImageView ivTopLocationIcon;

  @NonNull
  public final ImageView ivTravelIcon;

  /**
   * Declared as a TextView, so it offers text methods rather than ImageView ones.
   */
  @NonNull
  public final TextView ivTravelText;

  @NonNull
  public final TextView tvBottomStreet;

  @NonNull
  public final TextView tvBottomTravelTime;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvFirstTime;

  @NonNull
  public final TextView tvTopStreet;

  @NonNull
  public final TextView tvTopTravelTime;

  @NonNull
  public final TextView tvTravelTime;

  @NonNull
  public final View vBottomPoint;

  @NonNull
  public final View vBottomXuLine;

  @NonNull
  public final View vTopPoint;

  @NonNull
  public final View vTopXuLine;

  @NonNull
  public final View vTraveLine;

  /**
   * Null until a model is stored; getModel returns it unchanged.
   */
  @Bindable
  public MapTrajectoryModel mModel;

  @Bindable
  public MapTrajectoryVM mViewmodel;

  /**
   * The sixteen views arrive in alphabetical field order and each goes to the field of the same
   * name. A subclass must pass them in exactly this order, because several arguments share a type
   * and a swap would still compile.
   */
  public AdapterRouteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBottomLocationIcon, ImageView ivTopLocationIcon, ImageView ivTravelIcon,
      TextView ivTravelText, TextView tvBottomStreet, TextView tvBottomTravelTime,
      TextView tvEndTime, TextView tvFirstTime, TextView tvTopStreet, TextView tvTopTravelTime,
      TextView tvTravelTime, View vBottomPoint, View vBottomXuLine, View vTopPoint,
      View vTopXuLine, View vTraveLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottomLocationIcon = ivBottomLocationIcon;
    this.ivTopLocationIcon = ivTopLocationIcon;
    this.ivTravelIcon = ivTravelIcon;
    this.ivTravelText = ivTravelText;
    this.tvBottomStreet = tvBottomStreet;
    this.tvBottomTravelTime = tvBottomTravelTime;
    this.tvEndTime = tvEndTime;
    this.tvFirstTime = tvFirstTime;
    this.tvTopStreet = tvTopStreet;
    this.tvTopTravelTime = tvTopTravelTime;
    this.tvTravelTime = tvTravelTime;
    this.vBottomPoint = vBottomPoint;
    this.vBottomXuLine = vBottomXuLine;
    this.vTopPoint = vTopPoint;
    this.vTopXuLine = vTopXuLine;
    this.vTraveLine = vTraveLine;
  }

  /**
   * Abstract: the concrete binding decides how a new model marks views for redraw.
   */
  public abstract void setModel(@Nullable MapTrajectoryModel model);

  @Nullable
  public MapTrajectoryModel getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable MapTrajectoryVM viewmodel);

  @Nullable
  public MapTrajectoryVM getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the row is not added to it.
   */
  @NonNull
  public static AdapterRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the row with no parent, so its root view gets no layout params from a parent.
   */
  @NonNull
  public static AdapterRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterRouteItemBinding>inflateInternal(inflater, R.layout.adapter_route_item, root, attachToRoot, component);
  }

  /**
   * Deprecated form that takes an explicit binding component instead of the default one.
   */
  @Deprecated
  @NonNull
  public static AdapterRouteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRouteItemBinding>inflateInternal(inflater, R.layout.adapter_route_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_route_item rather than inflating a new one.
   */
  public static AdapterRouteItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result to this type, so the view must come from adapter_route_item.
   */
  @Deprecated
  public static AdapterRouteItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterRouteItemBinding)bind(component, view, R.layout.adapter_route_item);
  }
}
