package app.net.client

import app.net.interceptor.HeaderInterceptor
import app.network.NetConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit of the app. Its base URL is NetConfig.BASE_URL, unless the system property
 * "app.baseUrl" points the app at another server (a local one, in tests and runs).
 */
object RetrofitClient {

    private var retrofit: Retrofit? = null

    @Synchronized
    fun getInstance(): Retrofit {
        val baseUrl = System.getProperty("app.baseUrl", NetConfig.BASE_URL)
        retrofit?.let { if (it.baseUrl().toString() == baseUrl) return it }
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .also { retrofit = it }
    }
}
