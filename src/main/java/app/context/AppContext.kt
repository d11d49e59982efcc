package app.context

import android.content.Context

class AppContext private constructor() {
    /**
     * Must be assigned before the first read, or lateinit throws. The app's Application assigns it.
     */
    lateinit var context: Context

    companion object {
        @get:JvmName("instance")
        val instance = SingletonHolder.sharedInstance

        @JvmStatic
        fun getInstance() = instance

        private object SingletonHolder {
            val sharedInstance = AppContext()
        }
    }
}
