/*
 * One pager page of the trajectory screen. newInstance puts the userId and the date in the
 * arguments. onCreateView wires a RouteAdapter to the list and passes each trajList from the
 * page's own MapTrajectoryVM to setRouteList. onVisible then asks for that day's segments once.
 */
package com.melsatia.zhuiyingdingwei.map.trajectory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.constants.AppConstants
import com.melsatia.base.BaseCleanFragment
import com.melsatia.zhuiyingdingwei.binding.setRouteList
import com.melsatia.zhuiyingdingwei.databinding.FragmentRouteListBinding
import com.melsatia.zhuiyingdingwei.factory.ViewModelFactory

/**
 * 轨迹回放的一天: the segments of one date of one user ("" = the signed-in user), loaded the first
 * time the page is shown.
 */
class RouteListFragment : BaseCleanFragment() {

    companion object {
        fun newInstance(userId: String?, creatDate: String?): RouteListFragment {
            return RouteListFragment().apply {
                arguments = Bundle().apply {
                    putString(AppConstants.USER_ID_KEY, userId)
                    // A null userId or date is stored as given and read back as "" in onVisible.
                    putString(AppConstants.DATE_KEY, creatDate)
                }
            }
        }
    }

    /**
     * Scoped to this fragment, so each day page has its own MapTrajectoryVM and its own trajList.
     */
    val viewmodel: MapTrajectoryVM by lazy {
        ViewModelProvider(this, ViewModelFactory()).get(MapTrajectoryVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRouteListBinding.inflate(inflater, container, false)
        binding.viewmodel = viewmodel
        // Tied to the view's lifecycle, so the observer is dropped when the view is destroyed and
        // a re-created view does not collect observers.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.rvRouteList.layoutManager = LinearLayoutManager(context)
        binding.rvRouteList.adapter = RouteAdapter(viewmodel)
        viewmodel.trajList.observe(viewLifecycleOwner, Observer {
            setRouteList(binding.rvRouteList, it)
        })
        return binding.root
    }

    override fun onVisible() {
        super.onVisible()
        // pageFin makes the request run at most once for this fragment instance.
        if (getInit() && !pageFin) {
            pageFin = true
            viewmodel.refreshData(
                arguments?.getString(AppConstants.USER_ID_KEY) ?: "",
                arguments?.getString(AppConstants.DATE_KEY) ?: ""
            )
        }
    }
}
