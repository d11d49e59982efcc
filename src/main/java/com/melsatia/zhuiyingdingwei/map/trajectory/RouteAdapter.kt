/*
 * Lists one day's trajectory segments. setData swaps the list, and each bind fills a row from its
 * MapTrajectoryModel and then sets the connector and move views in code.
 */
package com.melsatia.zhuiyingdingwei.map.trajectory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsatia.zhuiyingdingwei.databinding.AdapterRouteItemBinding

/**
 * 轨迹列表: one row per segment of the day, stay - move - stay. The dashed lines join a row to
 * the rows before and after it; a segment without a move shows only its stay.
 */
class RouteAdapter(val viewmodel: MapTrajectoryVM) : RecyclerView.Adapter<RouteAdapter.RouteHolder>() {

    private var data: List<MapTrajectoryModel> = emptyList()

    /**
     * Only replaces the list; it raises no change notification.
     */
    fun setData(list: List<MapTrajectoryModel>) {
        data = list
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RouteHolder {
        val binding = AdapterRouteItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RouteHolder(binding)
    }

    override fun onBindViewHolder(holder: RouteHolder, position: Int) {
        val model = data[position]
        holder.binding.model = model
        holder.binding.viewmodel = viewmodel
        // The binding is applied at once, so the visibility set below in code comes after the
        // bound values.
        holder.binding.executePendingBindings()
        holder.binding.apply {
            // INVISIBLE, not GONE, keeps the line's space. For example, of 3 rows, row 0 has no
            // top line and row 2 has no bottom line; a single row shows neither.
            vTopXuLine.visibility = if (position == 0) View.INVISIBLE else View.VISIBLE
            // A null or empty lineState means the person stayed in one place. The move and
            // second-stay views are then GONE, and the row shrinks to the first stay.
            val moved = !model.lineState.isNullOrEmpty()
            val moveVisibility = if (moved) View.VISIBLE else View.GONE
            listOf(vTopPoint, vTraveLine, vBottomPoint, ivTravelIcon, ivTravelText, tvTravelTime,
                ivBottomLocationIcon, tvBottomStreet, tvBottomTravelTime).forEach { it.visibility = moveVisibility }
            vBottomXuLine.visibility = if (position == data.size - 1) View.INVISIBLE else View.VISIBLE
        }
    }

    class RouteHolder(val binding: AdapterRouteItemBinding) : RecyclerView.ViewHolder(binding.root)
}
