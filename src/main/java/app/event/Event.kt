/*
 * Wraps a value so getContentIfNotHandled hands it out once and then null, while peekContent reads
 * it any number of times.
 */
package app.event

/**
 * 就是一个单独的数据流的载体，包装了需要改变的数据并暴露相关的读取数据方法
 */
class Event<T>(private val content: T) {

    companion object {
        fun noop() {}
    }

    /**
     * 根据上次读数状态标量，决定能否读取数据
     */
    private var handled = false


    /**
     * 只能读取一次:因为只要读过一次之后，[handled]就被标量置为true
     */
    fun getContentIfNotHandled(): T? {
        return if (handled) {
            null
        } else {
            // Setting the flag before returning makes every later call yield null.
            handled = true
            content
        }
    }

    /**
     * 可以无限读取
     */
    fun peekContent(): T = content

    fun isHandled() = handled
}
