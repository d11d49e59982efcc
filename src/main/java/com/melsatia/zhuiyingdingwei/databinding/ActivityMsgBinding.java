/*
 * Gives typed access to the RecyclerView and SmartRefreshLayout of the activity_msg layout and
 * holds the MsgVM variable that the layout's expressions read. Inflate and bind overloads without
 * a component fill in DataBindingUtil's default one. They delegate to the overloads that pass this
 * layout's id to ViewDataBinding. The constructor stores the two views in final fields, and the
 * subclass supplies them and implements setViewmodel.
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
import com.melsatia.zhuiyingdingwei.mine.msg.MsgVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityMsgBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvMsgList;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  /**
   * The subclass reads this at each binding pass. When it is null, the views receive default
   * values.
   */
  @Bindable
  public MsgVM mViewmodel;

  /**
   * For this layout the subclass passes 2 as _localFieldCount, one slot for each LiveData it
   * observes.
   */
  public ActivityMsgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvMsgList, SmartRefreshLayout smartLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvMsgList = rvMsgList;
    this.smartLayout = smartLayout;
  }

  public abstract void setViewmodel(@Nullable MsgVM viewmodel);

  @Nullable
  public MsgVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent; with false it is only
    // returned.
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left unattached.
    return ViewDataBinding.<ActivityMsgBinding>inflateInternal(inflater, R.layout.activity_msg, null, false, component);
  }

  public static ActivityMsgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMsgBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base type returned by ViewDataBinding.bind for this layout id.
    return (ActivityMsgBinding)bind(component, view, R.layout.activity_msg);
  }
}
