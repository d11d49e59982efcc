/*
 * Backs the trajectory playback screen: it exposes three lists as read-only LiveData and fills
 * each one with a coroutine that calls the repository. A Success result posts its data to the
 * matching list, and an Error result shows a toast with the exception message. Each list holds
 * null until its first successful load. On error the list keeps its previous value. The loads are
 * independent, so repeated calls run side by side and whichever result is posted last replaces the
 * others.
 */
package com.melsatia.zhuiyingdingwei.map.trajectory

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.context.AppContext
import app.util.ToastUtils
import app.viewmodel.BaseViewModel
import com.melsatia.net.model.NetResult
import kotlinx.coroutines.launch

/**
 * 地图轨迹回放界面viewModel层
 */
class MapTrajectoryVM(val repository: MapTrajectoryRepository) : BaseViewModel() {

    /**
     * Starts as null, so observers must handle a null first value before getDate succeeds.
     */
    private var _dateList = MutableLiveData<List<MapTrajectoryDateModel>>().apply {
        value = null
    }
    
    private var _trajList = MutableLiveData<List<MapTrajectoryModel>>().apply {
        value = null
    }

    private var _locationList = MutableLiveData<List<TestModel>>().apply {
        value = null
    }


    /**
     * 获取最近一个月的日期数据
     */
    fun getDate(){
        // viewModelScope cancels this request when the ViewModel is cleared, so nothing is posted
        // after the screen is gone.
        viewModelScope.launch {
            when (val result = repository.getBeforeOneMonthTime()) {
                is NetResult.Success -> _dateList.postValue(result.data)
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
            }
        }
    }


    /**
     * 观察每日时间表数据变化
     */
    val dateList: LiveData<List<MapTrajectoryDateModel>>
        get() = _dateList


    /**
     * Filled only by refreshLocationData, separately from trajList.
     */
    val locationList: LiveData<List<TestModel>>
        get() = _locationList
    /**
     * 观察位置轨迹数据变化
     */
    val trajList: LiveData<List<MapTrajectoryModel>>
        get() = _trajList

    /**
     * 刷新位置轨迹数据
     */
    fun refreshData(userId: String?,creatDate: String){
        viewModelScope.launch {
            // The keys "userId" and "creatDate" are sent exactly as spelled, and a null userId is
            // still put into the map.
            val map = hashMapOf<String, Any?>("userId" to userId, "creatDate" to creatDate)
            when (val result = repository.getUserReportedMessage(map)) {
                is NetResult.Success -> _trajList.postValue(result.data)
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
            }
        }
    }
    /**
     * 刷新位置轨迹数据
     */
    fun refreshLocationData(userId: String?,creatDate: String){
        viewModelScope.launch {
            val map = hashMapOf<String, Any?>("userId" to userId, "creatDate" to creatDate)
            // Same flow as refreshData, but it uses a different repository call and fills
            // locationList instead of trajList.
            when (val result = repository.getUserLocationData(map)) {
                is NetResult.Success -> _locationList.postValue(result.data)
                is NetResult.Error -> ToastUtils.showToast(AppContext.getInstance().context, result.exception.message)
            }
        }
    }
}
