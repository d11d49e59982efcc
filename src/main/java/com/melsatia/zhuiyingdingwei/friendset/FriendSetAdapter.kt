/*
 * Binds each place reminder to a data-bound row and forwards its delete tap to the view model;
 * FriendSetActivity turns that event into the delete request. setData does not notify
 * RecyclerView, so the caller must do so after replacing the list.
 */
package com.melsatia.zhuiyingdingwei.friendset

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsatia.zhuiyingdingwei.databinding.AdapterFriendLocationItemBinding
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

/**
 * The place reminders of a friend; the delete icon of a row goes to the view model's
 * delLocationClick event.
 */
class FriendSetAdapter(val viewmodel: FriendSetVM) : RecyclerView.Adapter<FriendSetAdapter.LocationHolder>() {

    private var data: List<FriendSetModel.FriendLocationRemindModel> = emptyList()

    fun setData(list: List<FriendSetModel.FriendLocationRemindModel>?) {
        data = list ?: emptyList()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationHolder =
        LocationHolder(AdapterFriendLocationItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: LocationHolder, position: Int) {
        val model = data[position]
        holder.binding.model = model
        holder.binding.viewmodel = viewmodel
        // The listener captures this position's model, so it is set again on every bind. Otherwise
        // a recycled holder would delete the reminder it showed before.
        holder.binding.ivDelFriendLocation.onDebounceClick { viewmodel.delLocationClickEvent(model) }
        // Pushes the bound values at once, so the row never shows a previous model.
        holder.binding.executePendingBindings()
    }

    class LocationHolder(val binding: AdapterFriendLocationItemBinding) : RecyclerView.ViewHolder(binding.root)
}
