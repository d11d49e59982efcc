/*
 * Rebuilds every outgoing request with fixed and device-derived headers, reading AppUtils and the
 * default MMKV store afresh on each call, so a changed token or OAID applies to the next request.
 */
package app.net.interceptor

import app.util.AppUtils
import com.melsatia.net.model.UserModel
import com.tencent.mmkv.MMKV
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        // header() replaces any header of the same name already on the request rather than
        // appending a second one.
        val request: Request = buildRequest(chain.request().newBuilder())
        return chain.proceed(request)
    }

    private fun buildRequest(builder: Request.Builder): Request {
        val oaid = MMKV.defaultMMKV().decodeString("OAID")
        // equipment, udid and Imei all carry the same device id.
        builder.header("Content-Type", "application/json")
            .header("charset", "UTF-8")
            .header("version", AppUtils.getVersionName())
            .header("equipment", AppUtils.getDeviceId())
            .header("udid", AppUtils.getDeviceId())
            .header("promoter", AppUtils.getChannel())
            .header("Imei", AppUtils.getDeviceId())
            .header("os", "android")
        // 使用if块对oaid进行判断并设置到builder中
        if (!oaid.isNullOrEmpty()) {
            builder.header("oaid", oaid)
        } else {
            // oaid为空时使用设备id
            builder.header("oaid", AppUtils.getDeviceId())
        }
        // A missing stored user model, user or token yields null, and the token header is then
        // left off.
        var token = MMKV.defaultMMKV().decodeParcelable("USER_MODEL", UserModel::class.java)?.user?.token
        if (token != null) {
            builder.header("token", token)
        }
        return builder.build()
    }


}
