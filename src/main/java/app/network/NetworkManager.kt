package app.network

import config.AppConfig
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object NetworkManager {
    /**
     * The system property app.baseUrl, when set, points the app at another backend; otherwise
     * AppConfig.baseUrl is used.
     */
    val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("app.baseUrl") ?: AppConfig.baseUrl)
            .client(OkHttpClient.Builder().build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
}
