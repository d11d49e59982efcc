/*
 * Declares the typed binding for adapter_map_card_friends_item. It holds references to seven
 * views, a bindable MapFriendModel.Friend, a bindable MapVM, and static factories that inflate
 * that layout or attach to an existing view. Every factory passes the layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, and the library supplies the concrete
 * subclass. That subclass implements the abstract setters and writes the model into the views.
 * Callers obtain the binding, then set the model; the getters return the stored fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatia.zhuiyingdingwei.R;
import com.melsatia.zhuiyingdingwei.map.MapFriendModel;
import com.melsatia.zhuiyingdingwei.map.MapVM;

public abstract class AdapterMapCardFriendsItemBinding extends ViewDataBinding {
  /**
   * The Friend last passed to setModel, which the subclass's binding pass reads; it stays null
   * until set.
   */
  @Bindable
  public MapFriendModel.Friend mModel;

  /**
   * Kept by setViewmodel but not read by the subclass's executeBindings.
   */
  @Bindable
  public MapVM mViewmodel;

  @NonNull
  public final ConstraintLayout clFriendRoot;

  @NonNull
  public final ImageView ivElectricAmount;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final LinearLayout llElectricRoot;

  @NonNull
  public final TextView tvMine01;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vLine;

  /**
   * The views arrive already cast from the subclass's bindings array, so this parameter order must
   * match that cast order. The subclass passes _localFieldCount as 0.
   */
  public AdapterMapCardFriendsItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clFriendRoot, ImageView ivElectricAmount,
      ImageView ivUserHeader, LinearLayout llElectricRoot, TextView tvMine01, TextView tvUserName,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFriendRoot = clFriendRoot;
    this.ivElectricAmount = ivElectricAmount;
    this.ivUserHeader = ivUserHeader;
    this.llElectricRoot = llElectricRoot;
    this.tvMine01 = tvMine01;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
  }

  public abstract void setModel(@Nullable MapFriendModel.Friend model);

  @Nullable
  public MapFriendModel.Friend getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable MapVM viewmodel);

  @Nullable
  public MapVM getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated card is added to root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static AdapterMapCardFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMapCardFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMapCardFriendsItemBinding>inflateInternal(inflater, R.layout.adapter_map_card_friends_item, root, attachToRoot, component);
  }

  /**
   * Behaves like inflating with no parent and attachToRoot false.
   */
  @NonNull
  public static AdapterMapCardFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterMapCardFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMapCardFriendsItemBinding>inflateInternal(inflater, R.layout.adapter_map_card_friends_item, null, false, component);
  }

  /**
   * Binds a view already inflated from adapter_map_card_friends_item, using the default component.
   */
  public static AdapterMapCardFriendsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMapCardFriendsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMapCardFriendsItemBinding)bind(component, view, R.layout.adapter_map_card_friends_item);
  }
}
