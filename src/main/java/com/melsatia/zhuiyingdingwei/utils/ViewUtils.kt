/*
 * Debounces View clicks by keeping a per-view interval and last-click time in view tags, and
 * builds OkHttp request bodies from strings or Gson-serialized objects. onDebounceClick stores the
 * interval, and each click then goes through isClickAllowed to checkClickInterval, which reads
 * both tags.
 */
package com.melsatia.zhuiyingdingwei.utils

import android.view.View
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 用于可能存在"View"重复点击的防抖工具方法
 */

// 定义常量作为 Tag Key
private const val CLICK_INTERVAL_KEY = 123454321
private const val LAST_CLICK_TIME_KEY = 234565432

/**
 * 上次点击时间
 */
var <T : View> T.lastClick: Long
    @JvmName("getLastClick")
    get() {
        // With no stored time, -601 makes the first click's delta the current time plus 601, so
        // that click always passes.
        return if (this.getTag(LAST_CLICK_TIME_KEY) != null) {
            this.getTag(LAST_CLICK_TIME_KEY) as Long
        } else {
            -601
        }
    }
    @JvmName("setLastClick")
    set(lastClick) {
        this.setTag(LAST_CLICK_TIME_KEY, lastClick)
    }

/**
 * 防抖点击间隔
 */
var <T : View> T.interval: Long
    @JvmName("getInterval")
    get() {
        return if (this.getTag(CLICK_INTERVAL_KEY) != null) {
            this.getTag(CLICK_INTERVAL_KEY) as Long
        } else {
            // 600 applies only to views on which no interval was ever set.
            600
        }
    }
    @JvmName("setInterval")
    set(interval) {
        this.setTag(CLICK_INTERVAL_KEY, interval)
    }


/**
 * View 点击事件的扩展函数，实现防抖点击
 * @param interval 防抖时间间隔，默认为300ms
 * @param onClickListener 点击事件的回调
 */
@Suppress("UNCHECKED_CAST")
inline fun <T : View> T.onDebounceClick(
    interval: Long = 300L,
    crossinline onClickListener: (T) -> Unit
) {
    // Overwrites any interval stored earlier on this view.
    this.interval = interval
    this.setOnClickListener {
        if (isClickAllowed()) {
            onClickListener(it as T)
        }
    }
}


/**
 * 判断是否允许点击
 */
fun View.isClickAllowed(): Boolean {
    return checkClickInterval()
}

/**
 * 检查当前时间是否满足点击间隔，并记录本次点击时间
 */
fun <T : View> T.checkClickInterval(): Boolean {
    val currentTime = System.currentTimeMillis()
    val timeDelta: Long = currentTime - this.lastClick
    val allowed = timeDelta >= this.interval
    // The time is recorded even for rejected clicks, so steady tapping stays blocked: with
    // interval 300, taps at 0, 200 and 400 let only the first through.
    this.lastClick = currentTime
    return allowed
}


// 把字符串转换为请求体，空串使用表单类型，否则使用 JSON 类型
fun String?.stringToRequestBody(): RequestBody? {
    if (this != null) {
        // An empty string gets the form content type, and any other string gets JSON.
        return if (this == "") {
            RequestBody.create(
                "application/x-www-form-urlencoded;charset=UTF-8".toMediaTypeOrNull(),
                this
            )
        } else {
            RequestBody.create(
                "application/json;charset=UTF-8".toMediaTypeOrNull(),
                this
            )
        }
    }
    // Null input gives a null body.
    return null
}

inline fun Any.toReqBody(): RequestBody {
    val jsonString: String = Gson().toJson(this)
    return jsonString.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
}
