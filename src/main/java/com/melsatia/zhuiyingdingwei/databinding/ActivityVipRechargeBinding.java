package com.melsatia.zhuiyingdingwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.zhuiyingdingwei.R;
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeVM;

/**
 * Typed wrapper for R.layout.activity_vip_recharge. The seven final fields are views with ids,
 * which the subclass casts out of its bindings array and passes to the constructor in order.
 */
public abstract class ActivityVipRechargeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivJiaVip;

  @NonNull
  public final RelativeLayout rlVipBgChildRoot;

  @NonNull
  public final RelativeLayout rlVipBgRoot;

  @NonNull
  public final RecyclerView rvVipCard;

  @NonNull
  public final TextView tv00112;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Not final, because the subclass's setViewmodel replaces it and then schedules a rebind.
   */
  @Bindable
  public VipRechargeVM mViewmodel;

  /**
   * Argument order must match the order in which the subclass passes its casts. Swapping views of
   * the same type, such as the two RelativeLayouts or the three TextViews, still compiles but
   * wires the wrong view.
   */
  public ActivityVipRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivJiaVip, RelativeLayout rlVipBgChildRoot, RelativeLayout rlVipBgRoot,
      RecyclerView rvVipCard, TextView tv00112, TextView tv1, TextView tvRecharge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivJiaVip = ivJiaVip;
    this.rlVipBgChildRoot = rlVipBgChildRoot;
    this.rlVipBgRoot = rlVipBgRoot;
    this.rvVipCard = rvVipCard;
    this.tv00112 = tv00112;
    this.tv1 = tv1;
    this.tvRecharge = tvRecharge;
  }

  /**
   * Inflates and binds the layout for a type-safe wrapper around this layout.
   *
   * @param root The root view of the inflated layout.Pass it to {@link DataBindingUtil}.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static ActivityVipRechargeBinding bind(@NonNull View root, @Nullable Object component) {
    return ((ActivityVipRechargeBinding)bind(component, root, R.layout.activity_vip_recharge));
  }

  /**
   * Inflates and binds the layout for a type-safe wrapper around this layout.
   *
   * @param root The root view of the inflated layout.Pass it to {@link DataBindingUtil}.
   */
  public static ActivityVipRechargeBinding bind(@NonNull View root) {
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
  public static ActivityVipRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return inflateInternal(inflater, R.layout.activity_vip_recharge, parent, attachToParent, component);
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
  public static ActivityVipRechargeBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityVipRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToParent false inflates the hierarchy detached, so the caller
    // attaches getRoot() itself.
    return inflateInternal(inflater, R.layout.activity_vip_recharge, null, false, component);
  }

  /**
   * Inflates and binds the layout for a type-safe wrapper around a view that has been inflated
   * with the given LayoutInflater.
   *
   * @param inflater The LayoutInflater that is used to inflate the view
   */
  @NonNull
  public static ActivityVipRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract so the implementation can set its dirty flag and request a rebind whenever the view
   * model changes.
   */
  public abstract void setViewmodel(@Nullable VipRechargeVM viewmodel);

  @Nullable
  public VipRechargeVM getViewmodel() {
    return mViewmodel;
  }
}
