package app.context

import android.content.Context

class AppContext private constructor() {
    /**
     * Must be assigned before the first read, or lateinit throws.
     */
    lateinit var mContext: Context

    companion object {
        val instance = SingletonHolder.sharedInstance

        private object SingletonHolder {
            val sharedInstance = AppContext()
        }
    }
}
