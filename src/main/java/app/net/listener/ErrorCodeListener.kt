package app.net.listener

/**
 * 自定义错误状态码接口
 */
interface ErrorCodeListener {
    //需要处理的特殊错误
    fun onErrorCode(code: Int?)
}
