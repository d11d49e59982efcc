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
import com.melsatia.zhuiyingdingwei.splash.SplashVM;

/**
 * Typed wrapper for R.layout.activity_splash. The view model field sits here, but setViewmodel is
 * left to the concrete class, so that class decides whether a change schedules a rebind.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  @Bindable
  public SplashVM mViewmodel;

  /**
   * Inflates and binds the layout for a type-safe wrapper around this layout.
   *
   * @param root The root view of the inflated layout.Pass it to {@link DataBindingUtil}.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View root, @Nullable Object component) {
    // The cast holds only if the binding created for R.layout.activity_splash at this root is an
    // ActivitySplashBinding. Any other type fails with ClassCastException.
    return ((ActivitySplashBinding)bind(component, root, R.layout.activity_splash));
  }

  /**
   * Inflates and binds the layout for a type-safe wrapper around this layout.
   *
   * @param root The root view of the inflated layout.Pass it to {@link DataBindingUtil}.
   */
  public static ActivitySplashBinding bind(@NonNull View root) {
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
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_splash, parent, attachToParent, component);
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
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the hierarchy is inflated detached. The root's
    // layout params from a parent are not applied, and the caller must attach the root itself.
    return inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * Inflates and binds the layout for a type-safe wrapper around a view that has been inflated
   * with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater that is used to inflate the view
   */
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Implementations choose whether setting the view model marks bindings dirty.
   * ActivitySplashBindingImpl only stores it.
   */
  public abstract void setViewmodel(@Nullable SplashVM viewmodel);

  @Nullable
  public SplashVM getViewmodel() {
    return mViewmodel;
  }

  /**
   * _localFieldCount is the number of observable fields this binding watches. The splash
   * implementation passes 0.
   */
  public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
