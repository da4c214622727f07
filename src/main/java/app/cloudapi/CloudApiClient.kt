/*
 * HTTP client of the cloud service: access token, latest firmware version per component, tutorial
 * video list, file upload and flight-log registration. Requests carry the access token; a call
 * refused with 401 (token expired or unknown) fetches a new token and is sent once more. The base
 * URL comes from the setting drone.cloud.url. Every call runs on the IO dispatcher.
 */
package app.cloudapi

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jallaza.drone.business.entity.net.HttpResult
import com.jallaza.drone.business.entity.net.TokenEntity
import com.jallaza.drone.business.entity.net.UploadResult
import com.jallaza.drone.business.entity.net.VersionEntity
import com.jallaza.drone.business.entity.net.VideoType
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class CloudApiClient(private val baseUrl: String) {

    companion object {
        val instance by lazy { CloudApiClient(System.getProperty("drone.cloud.url", "http://127.0.0.1:8090")) }
    }

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
    private val gson = Gson()

    @Volatile
    private var token = ""

    /**
     * Asks for a new token, keeps it for later calls and returns it.
     */
    suspend fun fetchAccessToken(): String = withContext(Dispatchers.IO) {
        val body = FormBody.Builder().add("grant_type", "client_credentials").build()
        val request = Request.Builder().url("$baseUrl/oauth/token").post(body).build()
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) throw IOException("token request error code : ${response.code}")
            val entity = gson.fromJson(response.body!!.string(), TokenEntity::class.java)
            token = entity.access_token
            token
        }
    }

    suspend fun fetchVersion(type: String, version: String, identifier: String): VersionEntity {
        val url = "$baseUrl/version/latest".toHttpUrl().newBuilder().addQueryParameter("type", type)
            .addQueryParameter("version", version).addQueryParameter("identifier", identifier).build().toString()
        val entity = call<VersionEntity>(url, null, object : TypeToken<HttpResult<VersionEntity>>() {}.type).data
        // The file address is given relative to the service.
        if (!entity.fileUrl.startsWith("http")) entity.fileUrl = baseUrl + entity.fileUrl
        return entity
    }

    suspend fun fetchVideoTypes(deviceType: String, deviceModel: String, version: String): List<VideoType> {
        val url = "$baseUrl/teaching-video/list".toHttpUrl().newBuilder().addQueryParameter("deviceType", deviceType)
            .addQueryParameter("deviceModel", deviceModel).addQueryParameter("version", version).build().toString()
        return call<List<VideoType>>(url, null, object : TypeToken<HttpResult<List<VideoType>>>() {}.type).data
    }

    suspend fun uploadFile(file: File): UploadResult {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .build()
        return call<UploadResult>("$baseUrl/file/upload", body, object : TypeToken<HttpResult<UploadResult>>() {}.type).data
    }

    /**
     * Returns the service's result code; 200 means the log was registered.
     */
    suspend fun uploadFlyLog(serialNumber: String, attachUrl: String, attachSize: Int, flylogType: Int): Int {
        val json = gson.toJson(
            mapOf(
                "serialNumber" to serialNumber, "attachUrl" to attachUrl,
                "attachSize" to attachSize, "flylogType" to flylogType
            )
        )
        val body = json.toRequestBody("application/json".toMediaType())
        return call<Any?>("$baseUrl/flylog/submit", body, object : TypeToken<HttpResult<Any?>>() {}.type, false).code
    }

    /**
     * GET when body is null, else POST. A 401 gets a new token and one more try; other HTTP
     * errors and, when checked, a result that is not a success throw.
     */
    private suspend fun <T> call(url: String, body: RequestBody?, type: Type, check: Boolean = true): HttpResult<T> =
        withContext(Dispatchers.IO) {
            if (token.isEmpty()) fetchAccessToken()
            var response = client.newCall(buildRequest(url, body)).execute()
            if (response.code == 401) {
                response.close()
                fetchAccessToken()
                response = client.newCall(buildRequest(url, body)).execute()
            }
            response.use {
                val text = it.body?.string().orEmpty()
                val result: HttpResult<T>? = if (text.isEmpty()) null else gson.fromJson(text, type)
                if (result == null || (check && (!it.isSuccessful || !result.success))) {
                    throw IOException("request error code : ${result?.code ?: it.code} ${result?.msg.orEmpty()}")
                }
                result
            }
        }

    private fun buildRequest(url: String, body: RequestBody?): Request {
        val builder = Request.Builder().url(url).header("Authorization", "Bearer $token")
        if (body != null) builder.post(body)
        return builder.build()
    }
}
