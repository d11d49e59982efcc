/*
 * Builds one row holder per item from the item's own itemType. The header and the add row use a
 * bare PlainHolder over a fixed layout, and every other type gets a data-bound FriendHolder.
 * setData only swaps the list, so the caller must notify the adapter afterwards, as
 * PageStateObserver does with notifyDataSetChanged. Every tap is forwarded to the FriendsListVM
 * the adapter holds for its whole life.
 */
package com.melsatia.zhuiyingdingwei.friends

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsatia.zhuiyingdingwei.R
import com.melsatia.zhuiyingdingwei.databinding.AdapterFriendsItemBinding
import com.melsatia.zhuiyingdingwei.utils.onDebounceClick

/**
 * The friend list: a header with the big icon, one bound row per person (the own row first, with
 * an empty friendId) and the "add a friend" row at the end. Taps go to the view model's events.
 */
class FriendsListAdapter(val viewmodel: FriendsListVM) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Never null, because setData turns a null list into an empty one, so getItemCount and the
     * position lookups need no null check.
     */
    private var data: List<FriendsModel.Friend> = emptyList()

    /**
     * Replaces the list without telling RecyclerView; a notify call must follow or the shown rows
     * stay stale.
     */
    fun setData(list: List<FriendsModel.Friend>?) {
        data = list ?: emptyList()
    }

    override fun getItemCount(): Int = data.size

    /**
     * The layout is chosen from the data. Any value other than BIG_ICON or ADD_FRIEND, FRIEND
     * included, falls to the bound friend row.
     */
    override fun getItemViewType(position: Int): Int = data[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            FriendsModel.Friend.BIG_ICON ->
                PlainHolder(inflater.inflate(R.layout.adapter_friends_header_item, parent, false))
            FriendsModel.Friend.ADD_FRIEND ->
                PlainHolder(inflater.inflate(R.layout.adapter_friends_add_item, parent, false))
            else -> FriendHolder(AdapterFriendsItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val friend = data[position]
        when (holder) {
            is FriendHolder -> holder.bind(friend, viewmodel)
            is PlainHolder -> if (friend.itemType == FriendsModel.Friend.ADD_FRIEND) {
                holder.itemView.onDebounceClick { viewmodel.addBtnClickEvent() }
            }
        }
    }

    class PlainHolder(view: View) : RecyclerView.ViewHolder(view)

    class FriendHolder(private val binding: AdapterFriendsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(friend: FriendsModel.Friend, viewmodel: FriendsListVM) {
            binding.model = friend
            binding.viewmodel = viewmodel
            // The own row has no settings; it is marked instead.
            val mine = friend.friendId.isNullOrEmpty()
            binding.tvSet.visibility = if (mine) View.GONE else View.VISIBLE
            binding.tvMine01.visibility = if (mine) View.VISIBLE else View.GONE
            // The battery block is hidden whenever energy is null, independent of whose row it is.
            binding.llElectricRoot.visibility = if (friend.energy == null) View.GONE else View.VISIBLE
            // The card and its settings text both go to friendClickEvent; only tvFriend01 leads to
            // the trajectory event.
            binding.clFriendRoot.onDebounceClick { viewmodel.friendClickEvent(friend) }
            binding.tvSet.onDebounceClick { viewmodel.friendClickEvent(friend) }
            binding.tvFriend01.onDebounceClick { viewmodel.trajectoryClickEvent(friend) }
            // Applies the model and viewmodel now rather than on the next frame, so a recycled
            // holder does not briefly show the previous person.
            binding.executePendingBindings()
        }
    }
}
