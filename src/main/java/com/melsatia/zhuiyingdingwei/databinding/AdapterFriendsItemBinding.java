/*
 * Declares the typed binding for the adapter_friends_item layout. It holds final references to
 * nine views, a bindable FriendsModel.Friend and a bindable FriendsListVM, and static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, and the library
 * hands back the concrete subclass. That subclass implements the two abstract setters and writes
 * model data into the views. A caller obtains the binding first and then sets the model; the
 * getters return whatever the setters last stored.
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
import com.melsatia.zhuiyingdingwei.friends.FriendsListVM;
import com.melsatia.zhuiyingdingwei.friends.FriendsModel;

public abstract class AdapterFriendsItemBinding extends ViewDataBinding {
  /**
   * Holds the Friend last passed to setModel. The subclass's binding pass reads it, and it stays
   * null until a model is set.
   */
  @Bindable
  public FriendsModel.Friend mModel;

  /**
   * Stored by setViewmodel, but the subclass's executeBindings never reads it, so no view depends
   * on it.
   */
  @Bindable
  public FriendsListVM mViewmodel;

  @NonNull
  public final ConstraintLayout clFriendRoot;

  @NonNull
  public final ImageView ivElectricAmount;

  @NonNull
  public final ImageView ivUserHeader;

  @NonNull
  public final LinearLayout llElectricRoot;

  @NonNull
  public final TextView tvFriend01;

  @NonNull
  public final TextView tvMine01;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View vLine;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The view arguments arrive already cast from the subclass's bindings array, so their
   * order must match that cast order.
   */
  public AdapterFriendsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFriendRoot, ImageView ivElectricAmount, ImageView ivUserHeader,
      LinearLayout llElectricRoot, TextView tvFriend01, TextView tvMine01, TextView tvSet,
      TextView tvUserName, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFriendRoot = clFriendRoot;
    this.ivElectricAmount = ivElectricAmount;
    this.ivUserHeader = ivUserHeader;
    this.llElectricRoot = llElectricRoot;
    this.tvFriend01 = tvFriend01;
    this.tvMine01 = tvMine01;
    this.tvSet = tvSet;
    this.tvUserName = tvUserName;
    this.vLine = vLine;
  }

  public abstract void setModel(@Nullable FriendsModel.Friend model);

  @Nullable
  public FriendsModel.Friend getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable FriendsListVM viewmodel);

  @Nullable
  public FriendsListVM getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default DataBindingComponent. When attachToRoot is true the inflated row is added to
   * root; when false, root only supplies layout parameters.
   */
  @NonNull
  public static AdapterFriendsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is passed through unchanged to inflateInternal along with the fixed
   * layout id.
   */
  @NonNull
  @Deprecated
  public static AdapterFriendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterFriendsItemBinding>inflateInternal(inflater, R.layout.adapter_friends_item, root, attachToRoot, component);
  }

  /**
   * Behaves like inflating with a null parent and attachToRoot false, so the row gets no parent
   * layout parameters here.
   */
  @NonNull
  public static AdapterFriendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterFriendsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterFriendsItemBinding>inflateInternal(inflater, R.layout.adapter_friends_item, null, false, component);
  }

  /**
   * For a view that was inflated from adapter_friends_item. The result is cast to this binding
   * type, so any other layout's view does not fit.
   */
  public static AdapterFriendsItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterFriendsItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterFriendsItemBinding)bind(component, view, R.layout.adapter_friends_item);
  }
}
