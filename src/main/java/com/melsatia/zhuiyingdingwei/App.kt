/*
 * At startup, gives AppContext the application context and initializes MMKV, which the stored user
 * models read from.
 */
package com.melsatia.zhuiyingdingwei

import android.app.Application
import app.context.AppContext
import com.tencent.mmkv.MMKV

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        AppContext.getInstance().context = this
        MMKV.initialize(this)
    }
}
