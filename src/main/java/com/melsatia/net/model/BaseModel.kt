package com.melsatia.net.model

/**
 * The server's reply envelope: code 0 is success, any other code an error whose msg the app shows.
 */
class BaseModel<out T>(
    val code: Int?,
    val msg: String?,
    val data: T
)
