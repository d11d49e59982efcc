/*
 * Shows the recharge page's price cards in a RecyclerView, each card bound through data binding to
 * one VipMoney and to the shared VipRechargeVM. setData replaces the adapter's own list, and
 * onBindViewHolder reads from that list by position. Nothing here notifies the RecyclerView, so a
 * caller must notify it after setData before the new cards show.
 */
package com.melsatia.zhuiyingdingwei.mine.vip

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatia.zhuiyingdingwei.databinding.AdapterRechargeCardItemBinding

/**
 * The price cards; a tap on a card is bound in its layout (viewmodel.checkSelect).
 */
class VipRechargeAdapter(val viewmodel: VipRechargeVM) : RecyclerView.Adapter<VipRechargeAdapter.CardHolder>() {

    /**
     * The adapter's own copy: later changes to the list passed to setData do not reach it.
     */
    private val list = ArrayList<VipRechargeModel.VipMoney>()

    fun setData(data: List<VipRechargeModel.VipMoney>?) {
        list.clear()
        // A null list leaves the adapter empty, so getItemCount gives 0.
        data?.let { list.addAll(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val binding = AdapterRechargeCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The list price is shown struck through
        val oldMoney = binding.llCardOldMoneyLifeLong
        // Runs once per created holder, not per bind; only direct TextView children get the
        // strike-through, and other children are skipped.
        for (i in 0 until oldMoney.childCount) {
            (oldMoney.getChildAt(i) as? TextView)?.let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        }
        return CardHolder(binding)
    }

    override fun onBindViewHolder(holder: CardHolder, position: Int) {
        holder.binding.model = list[position]
        holder.binding.viewmodel = viewmodel
        // Binds at once, so a recycled holder never shows the previous card's model for a frame.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = list.size

    class CardHolder(val binding: AdapterRechargeCardItemBinding) : RecyclerView.ViewHolder(binding.root)
}
