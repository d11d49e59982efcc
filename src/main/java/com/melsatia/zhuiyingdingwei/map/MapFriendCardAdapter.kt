/*
 * Feeds the map tab's banner of friend cards. Each card binds one Friend together with the shared
 * MapVM. Its "查看轨迹" text hands that friend to MapVM.trajectoryClickEvent, which wraps it in an
 * Event so the screen can open the trajectory. A null list becomes an empty one, so the banner
 * then shows no cards.
 */
package com.melsatia.zhuiyingdingwei.map

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsatia.zhuiyingdingwei.databinding.AdapterMapCardFriendsItemBinding
import com.youth.banner.adapter.BannerAdapter
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

/**
 * 地图好友卡片: one card per person of the map tab, in list order; "查看轨迹" asks the
 * viewmodel to open that person's trajectory.
 */
class MapFriendCardAdapter(list: List<MapFriendModel.Friend>?, val viewmodel: MapVM) :
    BannerAdapter<MapFriendModel.Friend, MapFriendCardAdapter.CardHolder>(list ?: ArrayList()) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CardHolder {
        val binding = AdapterMapCardFriendsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardHolder(binding)
    }

    override fun onBindView(holder: CardHolder, data: MapFriendModel.Friend, position: Int, size: Int) {
        holder.binding.model = data
        holder.binding.viewmodel = viewmodel
        holder.binding.executePendingBindings()
        // Debounced so a quick double tap posts one event. The listener is set again on each bind,
        // so a reused card reports the friend it shows now.
        holder.binding.tvMine01.onDebounceClick {
            viewmodel.trajectoryClickEvent(data)
        }
    }

    class CardHolder(val binding: AdapterMapCardFriendsItemBinding) : RecyclerView.ViewHolder(binding.root)
}
