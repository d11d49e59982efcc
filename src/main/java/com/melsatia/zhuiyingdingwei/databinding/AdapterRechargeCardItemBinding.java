/*
 * Exposes the views and bound variables of the adapter_recharge_card_item layout for one recharge
 * card row. A caller gets an instance from inflate, which builds that layout, or from bind, which
 * wraps a view already built from it. Both go through the data binding library with the default
 * component. The caller then passes a VipRechargeModel.VipMoney and a VipRechargeVM to setModel
 * and setViewmodel, which a subclass implements. The getters return whatever those fields hold.
 */
package com.melsatia.zhuiyingdingwei.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatia.zhuiyingdingwei.R;
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel;
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeVM;

/**
 * Holds four named views; the other bound views of the layout are held only by the subclass.
 */
public abstract class AdapterRechargeCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVipRootLifeLong;

  @NonNull
  public final LinearLayout llCardOldMoneyLifeLong;

  @NonNull
  public final LinearLayout llCardRelMoneyLifeLong;

  @NonNull
  public final TextView tvCardTypeLifeLong;

  /**
   * Returned by getModel and null until a model is stored.
   */
  @Bindable
  public VipRechargeModel.VipMoney mModel;

  @Bindable
  public VipRechargeVM mViewmodel;

  /**
   * Views are stored in the given order, so a subclass must pass them in exactly this order; the
   * two LinearLayouts could be swapped without a compile error.
   */
  public AdapterRechargeCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clVipRootLifeLong,
      LinearLayout llCardOldMoneyLifeLong, LinearLayout llCardRelMoneyLifeLong,
      TextView tvCardTypeLifeLong) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVipRootLifeLong = clVipRootLifeLong;
    this.llCardOldMoneyLifeLong = llCardOldMoneyLifeLong;
    this.llCardRelMoneyLifeLong = llCardRelMoneyLifeLong;
    this.tvCardTypeLifeLong = tvCardTypeLifeLong;
  }

  public abstract void setModel(@Nullable VipRechargeModel.VipMoney model);

  @Nullable
  public VipRechargeModel.VipMoney getModel() {
    return mModel;
  }

  public abstract void setViewmodel(@Nullable VipRechargeVM viewmodel);

  @Nullable
  public VipRechargeVM getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the card is not added to it.
   */
  @NonNull
  public static AdapterRechargeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterRechargeCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRechargeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterRechargeCardItemBinding>inflateInternal(inflater, R.layout.adapter_recharge_card_item, root, attachToRoot, component);
  }

  /**
   * Deprecated form that takes an explicit binding component; the layout is built with no parent
   * and is not attached.
   */
  @Deprecated
  @NonNull
  public static AdapterRechargeCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRechargeCardItemBinding>inflateInternal(inflater, R.layout.adapter_recharge_card_item, null, false, component);
  }

  public static AdapterRechargeCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result to this type, so the view must come from adapter_recharge_card_item.
   */
  @Deprecated
  public static AdapterRechargeCardItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AdapterRechargeCardItemBinding)bind(component, view, R.layout.adapter_recharge_card_item);
  }
}
