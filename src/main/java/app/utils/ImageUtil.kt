package app.utils

import app.network.NetworkManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obriren.shuangying.bean.BaseResult
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

object ImageUtil {
    /**
     * Uploads the local picture to <baseUrl>file/upload and returns the server's path for it.
     * The call is synchronous, so callers run it off the main thread.
     */
    fun path(localPath: String): String {
        val file = File(localPath)
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .build()
        val request = Request.Builder()
            .url(NetworkManager.retrofit.baseUrl().resolve("file/upload")!!)
            .post(body)
            .build()
        val json = NetworkManager.retrofit.callFactory().newCall(request).execute().use {
            it.body!!.string()
        }
        val result: BaseResult<String> = Gson().fromJson(json, object : TypeToken<BaseResult<String>>() {}.type)
        if (result.isSuccess()) {
            return result.data()
        }
        throw RuntimeException(result.msg())
    }
}
