package com.melsatia.zhuiyingdingwei.friends

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the rows of the friend list: 15dp at the sides of the person and "add" rows and 10dp
 * above each of them; the header spans the full width.
 */
class FriendsListItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        if (parent.adapter?.getItemViewType(position) == FriendsModel.Friend.BIG_ICON) return
        val density = view.resources.displayMetrics.density
        val side = (15 * density).toInt()
        outRect.set(side, (10 * density).toInt(), side, 0)
    }
}
