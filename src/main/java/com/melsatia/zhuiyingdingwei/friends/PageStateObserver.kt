package com.melsatia.zhuiyingdingwei.friends

import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.fragment_friends_list.*

/**
 * The list's page state: with data, more pages can be loaded; without (nothing came back), loading
 * more is off and an empty list shows the header and the "add a friend" row, so a friend can
 * still be added.
 */
class PageStateObserver(
    private val viewmodel: FriendsListVM,
    private val fragment: FriendsListFragment
) : Observer<Int> {

    override fun onChanged(value: Int) {
        val smartLayout = fragment.smartLayout ?: return
        if (value == viewmodel.pageShowData) {
            smartLayout.setEnableLoadMore(true)
        } else if (value == viewmodel.pageShowEmptyData) {
            smartLayout.setEnableLoadMore(false)
            val adapter = fragment.rvFriendsList?.adapter as? FriendsListAdapter ?: return
            if (adapter.itemCount == 0) {
                adapter.setData(
                    listOf(
                        FriendsModel.Friend(FriendsModel.Friend.BIG_ICON),
                        FriendsModel.Friend(FriendsModel.Friend.ADD_FRIEND)
                    )
                )
                adapter.notifyDataSetChanged()
            }
        }
    }
}
