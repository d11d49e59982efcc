/*
 * Exposes the views and bound variables of the adapter_msg_item layout to code that shows one
 * message row. A caller gets an instance from inflate, which builds the layout, or from bind,
 * which wraps a view already built from it. Both go through the data binding library with the
 * default component. The caller then passes a MsgModel.Msg and a MsgVM to setModel and
 * setViewmodel, which a subclass implements, and getModel and getViewmodel return the stored
 * fields.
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
import com.melsatia.zhuiyingdingwei.mine.msg.MsgModel;
import com.melsatia.zhuiyingdingwei.mine.msg.MsgVM;

/**
 * Abstract because the two setters are left to a subclass, while this class holds the view
 * references and the variable values the getters read.
 */
public abstract class AdapterMsgItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMsgIcon;

  @NonNull
  public final TextView tvAgreen;

  @NonNull
  public final TextView tvAgreenState;

  @NonNull
  public final TextView tvCentent;

  @NonNull
  public final TextView tvMsgDate;

  @NonNull
  public final TextView tvMsgTitle;

  @NonNull
  public final TextView tvNoAgreen;

  @NonNull
  public final View vLine1111;

  /**
   * Returned as is by getModel and null until a model is stored; in the shown subclass setModel
   * writes it before requesting a rebind.
   */
  @Bindable
  public MsgModel.Msg mModel;

  @Bindable
  public MsgVM mViewmodel;

  /**
   * Views are stored exactly as passed, so a subclass must pass them in this parameter order;
   * swapping two TextViews would still compile but point each field at the other view.
   */
  public AdapterMsgItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMsgIcon, TextView tvAgreen, TextView tvAgreenState, TextView tvCentent,
      TextView tvMsgDate, TextView tvMsgTitle, TextView tvNoAgreen, View vLine1111) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsgIcon = ivMsgIcon;
    this.tvAgreen = tvAgreen;
    this.tvAgreenState = tvAgreenState;
    this.tvCentent = tvCentent;
    this.tvMsgDate = tvMsgDate;
    this.tvMsgTitle = tvMsgTitle;
    this.tvNoAgreen = tvNoAgreen;
    this.vLine1111 = vLine1111;
  }

  public abstract void setModel(@Nullable MsgModel.Msg model);

  @Nullable
  public MsgModel.Msg getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable MsgVM viewmodel);

  @Nullable
  public MsgVM getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new row is not added to it.
   */
  @NonNull
  public static AdapterMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the row with no parent, so its root view gets no layout params from a parent.
   */
  @NonNull
  public static AdapterMsgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMsgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMsgItemBinding>inflateInternal(inflater, R.layout.adapter_msg_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterMsgItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterMsgItemBinding>inflateInternal(inflater, R.layout.adapter_msg_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from adapter_msg_item instead of building a new one.
   */
  public static AdapterMsgItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMsgItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMsgItemBinding)bind(component, view, R.layout.adapter_msg_item);
  }
}
