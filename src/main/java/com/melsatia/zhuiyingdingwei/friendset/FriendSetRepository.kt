/*
 * Exposes four friend-related requests as suspend functions that return NetResult. Each public
 * method passes callRequest, from BaseRepository, a lambda that calls its matching request method.
 * That method creates an ApiService from RetrofitClient.getInstance(), awaits the endpoint with
 * the caller's map and hands the response to handleResponse.
 */
package com.melsatia.zhuiyingdingwei.friendset

import app.net.client.RetrofitClient
import app.net.repository.BaseRepository
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.api.ApiService
import com.melsatia.zhuiyingdingwei.utils.toReqBody

class FriendSetRepository : BaseRepository(){


    //获取好友关系数据
    suspend fun getFriendsSet(map: HashMap<String, Any>) : NetResult<FriendSetModel> {
        return callRequest {
            reqGetUserFriendDetails(map)
        }
    }

    //删除好友
    suspend fun delFriend(map: HashMap<String, Any>) : NetResult<Any> {
        return callRequest {
            requestRelFriend(map)
        }
    }

    /**
     * Sends the map to the getUserFriendLocationDel endpoint through reqGetUserFriendLocationDel.
     */
    suspend fun getUserFriendLocationDel(map: HashMap<String, Any>) : NetResult<Any> {
        return callRequest {
            reqGetUserFriendLocationDel(map)
        }
    }

    /**
     * Only this map type allows null values, because the map is converted with toReqBody rather
     * than passed as it is.
     */
    suspend fun getUserFriendLocationWarn(map: HashMap<String, Any?>) : NetResult<Any> {
        return callRequest {
            reqUserFriendLocationWarn(map)
        }
    }





    /**
     * This sends the map to the getUserFriendDel endpoint, and delFriend calls it.
     */
    suspend fun requestRelFriend(map :HashMap<String,Any>) : NetResult<Any>{
        // Each request method creates a new ApiService on every call.
        val service = RetrofitClient.getInstance().create(ApiService::class.java)
        return handleResponse(service.getUserFriendDel(map))
    }



    suspend fun reqGetUserFriendDetails(map :HashMap<String,Any>) : NetResult<FriendSetModel>{
        val service = RetrofitClient.getInstance().create(ApiService::class.java)
        return handleResponse(service.getUserFriendDetails(map))
    }

    suspend fun reqGetUserFriendLocationDel(map :HashMap<String,Any>) : NetResult<Any>{
        val service = RetrofitClient.getInstance().create(ApiService::class.java)
        return handleResponse(service.getUserFriendLocationDel(map))
    }

    suspend fun reqUserFriendLocationWarn(map :HashMap<String,Any?>) : NetResult<Any>{
        val service = RetrofitClient.getInstance().create(ApiService::class.java)
        // this endpoint takes the map as a JSON request body
        return handleResponse(service.getUserFriendLocationWarn( map.toReqBody()))
    }



}
