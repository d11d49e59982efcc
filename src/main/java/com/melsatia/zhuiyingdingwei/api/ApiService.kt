/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Retrofit builds the implementation at
 * runtime. Each suspend call sends one request and returns the response body decoded into
 * BaseModel wrapping that endpoint's own model type. The paths have no leading slash, so they
 * resolve against the base URL of whatever Retrofit instance creates the interface. The prefixes
 * location/, auth/ and payment/ group config, messaging, tracking and map data, user and friend
 * management, SOS contacts, and payment pre-orders. The interface keeps no state, so calls can be
 * made in any order.
 */
package com.melsatia.zhuiyingdingwei.api

import com.melsatia.net.model.BaseModel
import com.melsatia.net.model.MineModel
import com.melsatia.net.model.UserModel
import com.melsatia.zhuiyingdingwei.friends.FriendsModel
import com.melsatia.zhuiyingdingwei.friends.MsgReddotModel
import com.melsatia.zhuiyingdingwei.friendset.FriendSetModel
import com.melsatia.zhuiyingdingwei.main.VersionModel
import com.melsatia.zhuiyingdingwei.map.MapFriendModel
import com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryDateModel
import com.melsatia.zhuiyingdingwei.map.trajectory.MapTrajectoryModel
import com.melsatia.zhuiyingdingwei.map.trajectory.TestModel
import com.melsatia.zhuiyingdingwei.mine.detail.HeaderModel
import com.melsatia.zhuiyingdingwei.mine.help.HelpModel
import com.melsatia.zhuiyingdingwei.mine.msg.MsgModel
import com.melsatia.zhuiyingdingwei.mine.vip.PayModel
import com.melsatia.zhuiyingdingwei.mine.vip.VipRechargeModel
import com.melsatia.zhuiyingdingwei.mine.vip.WsPayModel
import com.melsatia.zhuiyingdingwei.splash.ConfigModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.util.ArrayList
import java.util.HashMap

interface ApiService {


    /**
     * 获取 APP 配置
     */
    @GET("location/zydw-app-config/v1/getAppConfig")
    suspend fun getAppConfig(): BaseModel<ConfigModel?>

    /**
     * 获取获取APP版本链接
     */
    @GET("location/zydw-version-link/v1/getVersionLink")
    suspend fun getVersionLink(): BaseModel<VersionModel?>

    /**
     * 查询 App更新 系统消息/消息通知/会员动态 红点
     */
    @GET("location/zydw-message-notify/v1/getMessageNotifyReddot")
    suspend fun getMessageNotifyReddot(): BaseModel<MsgReddotModel?>

    /**
     * 查询消息通知列表
     */
    @GET("location/zydw-message-notify/v1/getMessageNotifyList")
    suspend fun getMessageNotifyList(@QueryMap map: HashMap<String, Any>): BaseModel<MsgModel>

    /**
     * APP删除消息
     */
    @GET("location/zydw-message-notify/v1/delMessageNotify")
    suspend fun delMessageNotify(@QueryMap map: HashMap<String, Any>): BaseModel<Any>

    /**
     * 用户注销
     */
    @Headers("Content-Type:application/json")
    @POST("auth/zydw-user/v1/updateUserLogout")
    suspend fun updateUserLogout(): BaseModel<Any?>

    /**
     * 查询 我的数据
     */
    @GET("auth/zydw-user/v1/getMyByUser")
    suspend fun getMyByUser(): BaseModel<MineModel?>

    /**
     * 发送验证码
     */
    @Headers("Content-Type:application/json")
    @POST("auth/zydw-Onte/v1/getSmsCode")
    suspend fun getSmsCode(@Body requestBody: RequestBody?): BaseModel<Any>

    /**
     * 登录/注册
     */
    @Headers("Content-Type:application/json")
    @POST("auth/zydw-user/v1/regist")
    suspend fun loginAndRegister(@Body requestBody: RequestBody?): BaseModel<UserModel>

    /**
     * 上传头像
     */
    @Multipart
    @POST("location/upload/v1/singlePictureOss")
    suspend fun singlePictureOss(@Part userHeader: MultipartBody.Part?): BaseModel<HeaderModel?>

    /**
     * 修改用户信息
     */
    @Headers("Content-Type:application/json")
    @POST("auth/zydw-user/v1/updateUserData")
    suspend fun updateUser(@Body requestBody: RequestBody?): BaseModel<Any?>

    /**
     * 获取好友位置列表
     */
    @GET("auth/zydw-user-friend/v1/getUserFriendLocationList")
    suspend fun getUserFriendLocationList(@QueryMap map: HashMap<String, Any>): BaseModel<FriendsModel>

    /**
     * 删除好友/删除自己位置
     */
    @GET("auth/zydw-user-friend/v1/getUserFriendLocationDel")
    suspend fun getUserFriendLocationDel(@QueryMap map: HashMap<String, Any>?): BaseModel<Any>
    /**
     * 查询VIP充值档次
     */
    @GET("auth/zydw-user/v1/getVipRechargeStyle")
    suspend fun getVipRechargeStyle(): BaseModel<VipRechargeModel?>
    /**
     * 微信支付
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("payment/zydw-pay/v3/addWeChatPreOrder")
    suspend fun addWeChatPreOrder(@Query("id") id: String?): BaseModel<WsPayModel?>
    /**
     * 支付宝支付
     */
    @Headers("Content-Type:application/json")
    @POST("payment/zydw-pay/v3/addZhiFuBaoPreOrder")
    suspend fun addZhiFuBaoPreOrder(@Query("id") id: String?): BaseModel<PayModel?>

    /**
     * 轨迹回传
     */
    @GET("location/zydwLocation/v1/trackReported")
    suspend fun trackReported(@QueryMap map: HashMap<String, Any?>): BaseModel<Any>
    /**
     * 多功能 好友设置
     */
    @GET("auth/zydw-user-friend/v1/getUserFriendDetails")
    suspend fun getUserFriendDetails(@QueryMap map: HashMap<String, Any>): BaseModel<FriendSetModel>
    /**
     * 移除好友
     */
    @GET("auth/zydw-user-friend/v1/getUserFriendDel")
    suspend fun getUserFriendDel(@QueryMap map: HashMap<String, Any>): BaseModel<Any>
    /**
     * 修改好友备注
     */
    @GET("auth/zydw-user-friend/v1/updateUserFriendRemarks")
    suspend fun updateUserFriendRemarks(@QueryMap map: HashMap<String, Any>): BaseModel<Any>
    /**
     * 用户 紧急联系人列表 查询
     */
    @GET("auth/zydwSos/v1/getExigencyLinkman")
    suspend fun getExigencyLinkman(): BaseModel<ArrayList<HelpModel>?>
    /**
     * 一键求助
     */
    @GET("auth/zydwSos/v1/oneKeyForHelp")
    suspend fun oneKeyForHelp(): BaseModel<Any?>

    /**
     * 新增/修改 紧急联系人列表
     */
    @GET("auth/zydwSos/v1/addExigencyLinkman")
    suspend fun addExigencyLinkman(@QueryMap map: HashMap<String, Any?>?): BaseModel<Any?>

    /**
     * 删除 紧急联系人
     */
    @GET("auth/zydwSos/v1/delectExigencyLinkman")
    suspend fun delectExigencyLinkman(@QueryMap map: HashMap<String, Any?>?): BaseModel<Any?>
    /**
     * 获取用户轨迹 所有时间范围
     */
    @GET("location/zydwLocation/getBeforeOneMonthTime")
    suspend fun getBeforeOneMonthTime(): BaseModel<ArrayList<MapTrajectoryDateModel>>
    /**
     * 获取用户轨迹 标记点
     */
    @GET("location/zydwLocation/v1/getUserReportedMessageDetail")
    suspend fun getUserReportedMessage(@QueryMap map: HashMap<String, Any?>?): BaseModel<ArrayList<MapTrajectoryModel>?>
    /**
     * 查询用户最新自己位置信息
     */
    @GET("location/zydwLocation/v1/getUserReportedOne")
    suspend fun getUserReportedOne(): BaseModel<MapFriendModel>
    /**
     * 查询用户轨迹 起始点结束点时间
     */
    @GET("location/zydwLocation/v1/getUserLocationData")
    suspend fun getUserLocationData(@QueryMap map: HashMap<String, Any?>?): BaseModel<ArrayList<TestModel>?>
    /**
     * 消息提醒
     */
    @Headers("Content-Type:application/json")
    @POST("auth/zydw-user-friend/v1/getUserFriendLocationWarn")
    suspend fun getUserFriendLocationWarn(@Body requestBody: RequestBody?): BaseModel<Any>

    /**
     * 根据 tokens 获取手机号
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("auth/zydw-Onte/v1/getMobile")
    suspend fun getMobile(@Query("tokens") tokens: String?): BaseModel<UserModel?>
    /**
     * 添加好友申请
     */
    @GET("auth/zydw-user-friend/v1/addUserFriendApply")
    suspend fun addUserFriendApply(@QueryMap map: HashMap<String, Any>): BaseModel<Any>
    /**
     * 添加好友同意/拒绝
     */
    @GET("auth/zydw-user-friend/v1/addUserFriendApplyRefuseOrConsent")
    suspend fun addUserFriendApplyRefuseOrConsent(@QueryMap map: HashMap<String, Any>): BaseModel<Any>
    /**
     * 保存app监控统计
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("auth/app-monitoring-statistics/v1/addAppMonitoringStatistics")
    suspend fun addAppMonitoringStatistics(@Body requestBody: RequestBody?): BaseModel<Any?>
    /**
     * 保存用户行为
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("auth/zydw-user/v1/addUserOpenAppLog")
    suspend fun addUserOpenAppLog(): BaseModel<Any?>
}
