/*
 * Declares the help screen's binding: the list view, the HelpVM variable, and the inflate and bind
 * entry points, all of which end in inflateInternal or bind with R.layout.activity_help. The
 * subclass fills rvHelpList through the constructor and implements setViewmodel.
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
import com.melsatia.zhuiyingdingwei.mine.help.HelpVM;

/**
 * Binding for R.layout.activity_help: the emergency-contact list, fed from viewmodel.helpList.
 */
public abstract class ActivityHelpBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvHelpList;

  /**
   * Null until setViewmodel runs. The subclass reads it on each binding pass, and getViewmodel
   * returns it as stored.
   */
  @Bindable
  public HelpVM mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the subclass passes
   * 1.
   */
  public ActivityHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvHelpList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvHelpList = rvHelpList;
  }

  /**
   * The subclass must store the value in mViewmodel, because getViewmodel only returns that field.
   */
  public abstract void setViewmodel(@Nullable HelpVM viewmodel);

  @Nullable
  public HelpVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies the layout params, and the root is not added
    // to it.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout params apply to the root.
    return ViewDataBinding.<ActivityHelpBinding>inflateInternal(inflater, R.layout.activity_help, null, false, component);
  }

  /**
   * view must be the root of an inflated activity_help layout.
   */
  public static ActivityHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityHelpBinding)bind(component, view, R.layout.activity_help);
  }
}
