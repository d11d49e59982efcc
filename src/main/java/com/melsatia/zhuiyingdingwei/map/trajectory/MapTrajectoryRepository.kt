/*
 * Fetches trajectory-replay data from ApiService, wrapping each of three endpoints in a pair of
 * suspend methods. Each public get method runs its matching req method inside BaseRepository's
 * callRequest. The req method creates the service, calls the endpoint and turns the response into
 * a NetResult through handleResponse. The class holds no state of its own.
 */
package com.melsatia.zhuiyingdingwei.map.trajectory

import app.net.repository.BaseRepository
import app.net.client.RetrofitClient
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.api.ApiService

class MapTrajectoryRepository: BaseRepository() {

    /**
     * 获取轨迹回放日期
     */
     suspend fun getBeforeOneMonthTime(): NetResult<ArrayList<MapTrajectoryDateModel>>{
         // The request runs inside callRequest's lambda, so whatever callRequest does around a
         // call applies to this whole request.
         return  callRequest {
             reqBeforeOneMonthTime()
         }
    }

    suspend fun reqBeforeOneMonthTime(): NetResult<ArrayList<MapTrajectoryDateModel>>{
        // The service is fetched from RetrofitClient on every call rather than kept in a field.
        val service = RetrofitClient.getInstance().create(ApiService::class.java)
        val model = service.getBeforeOneMonthTime()
        // handleResponse turns the raw service response into the NetResult that reaches the
        // caller.
        return handleResponse(model)
    }

    /**
     * 查询用户位置数据
     */
    suspend fun getUserLocationData(map :HashMap<String,Any?>):NetResult<ArrayList<TestModel>> {
        // The map goes to the service unchanged; no keys are added or checked here.
        return  callRequest {
            reqGetUserLocationData(map)
        }
    }

    suspend fun reqGetUserLocationData(map :HashMap<String,Any?>):NetResult<ArrayList<TestModel>>{
        val service = RetrofitClient.getInstance().create(ApiService::class.java)
        val model = service.getUserLocationData(map)
        return handleResponse(model)
    }

    /**
     * 查询用户上报的信息
     */
    suspend fun getUserReportedMessage(map :HashMap<String,Any?>):NetResult<ArrayList<MapTrajectoryModel>>{
        return  callRequest {
            reqUserReportedMessage(map)
        }
    }

    suspend fun reqUserReportedMessage(map :HashMap<String,Any?>):NetResult<ArrayList<MapTrajectoryModel>>{
        val service = RetrofitClient.getInstance().create(ApiService::class.java)
        // This is the same create, call and handleResponse sequence as the other req methods; only
        // the endpoint and result type differ.
        val model = service.getUserReportedMessage(map)
        return handleResponse(model)
    }


}
