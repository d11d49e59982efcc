package com.melsatia.zhuiyingdingwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatia.zhuiyingdingwei.R;
import com.melsatia.zhuiyingdingwei.friendset.FriendSetModel;
import com.melsatia.zhuiyingdingwei.friendset.FriendSetVM;

/**
 * Row binding for R.layout.adapter_friend_location_item with two variables: model, the row item,
 * and viewmodel.
 */
public abstract class AdapterFriendLocationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelFriendLocation;

  /**
   * Set through setModel in the subclass, which also requests a rebind so the row text is redrawn.
   */
  @Bindable
  public FriendSetModel.FriendLocationRemindModel mModel;

  /**
   * Set through setViewmodel. The implementation only stores it, since no expression in the row
   * reads it.
   */
  @Bindable
  public FriendSetVM mViewmodel;

  /**
   * ivDelFriendLocation is the only view passed up here. The bound name TextView stays in the
   * subclass.
   */
  public AdapterFriendLocationItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDelFriendLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelFriendLocation = ivDelFriendLocation;
  }

  /**
   * Inflates and binds the layout for a type-safe wrapper around this layout.
   *
   * @param root The root view of the inflated layout.Pass it to {@link DataBindingUtil}.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static AdapterFriendLocationItemBinding bind(@NonNull View root,
      @Nullable Object component) {
    return ((AdapterFriendLocationItemBinding)bind(component, root, R.layout.adapter_friend_location_item));
  }

  /**
   * Inflates and binds the layout for a type-safe wrapper around this layout.
   *
   * @param root The root view of the inflated layout.Pass it to {@link DataBindingUtil}.
   */
  public static AdapterFriendLocationItemBinding bind(@NonNull View root) {
    return bind(root, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds the layout for a type-safe wrapper around a view that has been inflated
   * with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater that is used to inflate the view
   * @param parent Optional view to be the parent of the generated hierarchy
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AdapterFriendLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent only supplies layout params. A list that attaches rows
    // itself needs false here.
    return inflateInternal(inflater, R.layout.adapter_friend_location_item, parent, attachToParent, component);
  }

  /**
   * Inflates and binds the layout for a type-safe wrapper around a view that has been inflated
   * with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater that is used to inflate the view
   * @param parent Optional view to be the parent of the generated hierarchy
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent view
   */
  @NonNull
  public static AdapterFriendLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates and binds the layout for a type-safe wrapper around a view that has been inflated
   * with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater that is used to inflate the view
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static AdapterFriendLocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return inflateInternal(inflater, R.layout.adapter_friend_location_item, null, false, component);
  }

  /**
   * Inflates and binds the layout for a type-safe wrapper around a view that has been inflated
   * with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater that is used to inflate the view
   */
  @NonNull
  public static AdapterFriendLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The implementation sets the model flag and requests a rebind, so the name text follows the new
   * model.
   */
  public abstract void setModel(@Nullable FriendSetModel.FriendLocationRemindModel model);

  @Nullable
  public FriendSetModel.FriendLocationRemindModel getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable FriendSetVM viewmodel);

  @Nullable
  public FriendSetVM getViewmodel() {
    return mViewmodel;
  }
}
