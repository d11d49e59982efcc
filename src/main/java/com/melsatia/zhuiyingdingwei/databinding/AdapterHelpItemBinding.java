/*
 * Declares the typed binding for adapter_help_item. It holds references to a delete icon and two
 * contact text views, a bindable HelpModel, a bindable HelpVM, and static factories that inflate
 * that layout or attach to an existing view. Every factory ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the layout id, and the library returns the concrete subclass. That
 * subclass implements the setters and fills the two text views.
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
import com.melsatia.zhuiyingdingwei.mine.help.HelpModel;
import com.melsatia.zhuiyingdingwei.mine.help.HelpVM;

public abstract class AdapterHelpItemBinding extends ViewDataBinding {
  /**
   * Row data that the subclass's binding pass reads; getModel returns it exactly as last stored.
   */
  @Bindable
  public HelpModel mModel;

  /**
   * Stored by setViewmodel but never read when the views are bound.
   */
  @Bindable
  public HelpVM mViewmodel;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvContactsName;

  @NonNull
  public final TextView tvContactsPhone;

  /**
   * The three views arrive already cast from the subclass's bindings array, in this parameter
   * order.
   */
  public AdapterHelpItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDel, TextView tvContactsName, TextView tvContactsPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDel = ivDel;
    this.tvContactsName = tvContactsName;
    this.tvContactsPhone = tvContactsPhone;
  }

  public abstract void setModel(@Nullable HelpModel model);

  @Nullable
  public HelpModel getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable HelpVM viewmodel);

  @Nullable
  public HelpVM getViewmodel() {
    return mViewmodel;
  }

  /**
   * When attachToRoot is true the inflated row is added to root; when false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static AdapterHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHelpItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHelpItemBinding>inflateInternal(inflater, R.layout.adapter_help_item, root, attachToRoot, component);
  }

  /**
   * Behaves like inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static AdapterHelpItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHelpItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterHelpItemBinding>inflateInternal(inflater, R.layout.adapter_help_item, null, false, component);
  }

  /**
   * Attaches to a view already inflated from adapter_help_item, using the default component.
   */
  public static AdapterHelpItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHelpItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterHelpItemBinding)bind(component, view, R.layout.adapter_help_item);
  }
}
