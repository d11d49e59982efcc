/*
 * Gives typed access to the single EditText of the activity_set_name layout and holds a
 * MineDetailVM variable, the same view model type that the mine detail layout uses. Inflate and
 * bind overloads without a component fill in DataBindingUtil's default component. They delegate to
 * overloads that pass this layout's id to ViewDataBinding. The constructor keeps etUserName in a
 * final field, and setting the view model is left to a subclass.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatia.zhuiyingdingwei.R;
import com.melsatia.zhuiyingdingwei.mine.detail.MineDetailVM;

public abstract class ActivitySetNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etUserName;

  /**
   * Null until a subclass's setViewmodel stores it; getViewmodel returns it as is.
   */
  @Bindable
  public MineDetailVM mViewmodel;

  /**
   * _localFieldCount is how many observable fields the subclass watches, and it is passed straight
   * to the base class.
   */
  public ActivitySetNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etUserName = etUserName;
  }

  public abstract void setViewmodel(@Nullable MineDetailVM viewmodel);

  @Nullable
  public MineDetailVM getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and defers to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the root is added to parent. Parent may be null.
    return ViewDataBinding.<ActivitySetNameBinding>inflateInternal(inflater, R.layout.activity_set_name, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySetNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<ActivitySetNameBinding>inflateInternal(inflater, R.layout.activity_set_name, null, false, component);
  }

  public static ActivitySetNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySetNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this class.
    return (ActivitySetNameBinding)bind(component, view, R.layout.activity_set_name);
  }
}
