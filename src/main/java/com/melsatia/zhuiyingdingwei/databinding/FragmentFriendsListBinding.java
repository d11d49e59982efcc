/*
 * Declares the friends-list screen's view handles and its bindable FriendsListVM, with static
 * factories that inflate or bind R.layout.fragment_friends_list. Each non-deprecated factory
 * forwards DataBindingUtil.getDefaultComponent() to a deprecated overload. That overload calls the
 * ViewDataBinding inflateInternal or bind helper. Subclasses supply setViewmodel.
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
import com.melsatia.zhuiyingdingwei.friends.FriendsListVM;

public abstract class FragmentFriendsListBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.view.View friendsStatusBar;

  @NonNull
  public final android.widget.TextView ivAppBarLeft11111;

  @NonNull
  public final android.widget.ImageView ivAppBarRight1111;

  @NonNull
  public final android.widget.ImageView ivSos;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvFriendsList;

  @NonNull
  public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout;

  @NonNull
  public final android.view.View vBot;

  /**
   * Read by getViewmodel and by FragmentFriendsListBindingImpl.executeBindings; it stays null
   * until setViewmodel runs.
   */
  @Bindable
  public FriendsListVM mViewmodel;

  /**
   * _localFieldCount goes straight to ViewDataBinding. FragmentFriendsListBindingImpl passes 3,
   * one for each LiveData it registers.
   */
  public FragmentFriendsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.view.View friendsStatusBar,
      android.widget.TextView ivAppBarLeft11111, android.widget.ImageView ivAppBarRight1111,
      android.widget.ImageView ivSos, androidx.recyclerview.widget.RecyclerView rvFriendsList,
      com.scwang.smartrefresh.layout.SmartRefreshLayout smartLayout, android.view.View vBot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendsStatusBar = friendsStatusBar;
    this.ivAppBarLeft11111 = ivAppBarLeft11111;
    this.ivAppBarRight1111 = ivAppBarRight1111;
    this.ivSos = ivSos;
    this.rvFriendsList = rvFriendsList;
    this.smartLayout = smartLayout;
    this.vBot = vBot;
  }

  /**
   * FragmentFriendsListBindingImpl implements this by storing the value, raising its dirty bit 0x8
   * and requesting a rebind.
   */
  public abstract void setViewmodel(@Nullable FriendsListVM viewmodel);

  @Nullable
  public FriendsListVM getViewmodel() {
    return mViewmodel;
  }

@NonNull
public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
  return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@NonNull
public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, DataBindingUtil.getDefaultComponent());
}
/**
 * Wraps a view already inflated from fragment_friends_list instead of inflating a new one.
 */
public static FragmentFriendsListBinding bind(@NonNull View view) {
  return bind(view, DataBindingUtil.getDefaultComponent());
}
@Deprecated
@NonNull
public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
  return ViewDataBinding.<FragmentFriendsListBinding>inflateInternal(inflater, R.layout.fragment_friends_list, root, attachToRoot, component);
}
@Deprecated
@NonNull
public static FragmentFriendsListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
  // Passes a null parent and false, so the inflated view is returned without a parent.
  return ViewDataBinding.<FragmentFriendsListBinding>inflateInternal(inflater, R.layout.fragment_friends_list, null, false, component);
}
@Deprecated
public static FragmentFriendsListBinding bind(@NonNull View view, @Nullable Object component) {
  // The layout id is passed along with the view, so the lookup is for a fragment_friends_list
  // binding.
  return (FragmentFriendsListBinding)bind(component, view, R.layout.fragment_friends_list);
}
}
