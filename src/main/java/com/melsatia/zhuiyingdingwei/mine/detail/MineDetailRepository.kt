/*
 * Sends profile changes to the server: it uploads one picture as a multipart form part and submits
 * user fields from a map as a request body. Each public method runs its matching request method
 * inside callRequest, and each request method passes the ApiService response through
 * handleResponse to produce a NetResult.
 */
package com.melsatia.zhuiyingdingwei.mine.detail

import app.net.client.RetrofitClient
import app.net.repository.BaseRepository
import com.melsatia.net.model.NetResult
import com.melsatia.zhuiyingdingwei.api.ApiService
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import com.melsatia.zhuiyingdingwei.utils.toReqBody

class MineDetailRepository : BaseRepository() {

    /**
     * 单文件上传OSS
     * @param file 图片文件
     */
    suspend fun singlePictureOss(file: File?): NetResult<HeaderModel> {
        return callRequest { requestSinglePictureOss(file) }
    }


    /**
     * 1.单文件上传OSS
     * @param file 图片文件
     */
    suspend fun requestSinglePictureOss(
        file: File?
    ): NetResult<HeaderModel> {
        // A null file gives a null part, which is still passed on to singlePictureOss.
        val fileBody = file?.let {
            // The content type is always image/jpg, whatever the file's real format, and the part
            // goes under form field "file" with the file's own name.
            it.asRequestBody("image/jpg".toMediaTypeOrNull()).let { fileBody ->
                MultipartBody.Part.createFormData("file", it.name, fileBody)
            }
        }

        return handleResponse(RetrofitClient.getInstance().create(ApiService::class.java).singlePictureOss(fileBody))
    }

    suspend fun updateUser(map: HashMap<String, Any?>): NetResult<out Any> {
        return callRequest { requestUpdateUser(map) }
    }

    /**
     * 以 JSON 请求体提交用户信息
     */
    suspend fun requestUpdateUser(
        map: HashMap<String, Any?>
    ): NetResult<out Any> {
        return handleResponse(RetrofitClient.getInstance().create(ApiService::class.java).updateUser(map.toReqBody()))
    }

}
