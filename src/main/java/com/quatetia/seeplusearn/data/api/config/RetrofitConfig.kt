/*
 * Builds the HTTP stack for the API services: an OkHttpClient with three application interceptors
 * and 30-second timeouts, wrapped in Retrofit with a Gson converter. Requests pass through header
 * injection first, then body logging, then the curl dump, so both loggers see the injected
 * headers. Header values are read fresh on each request from SpUtil, the app resources,
 * DeviceIDManager and App.instance, so a newly stored token applies to the next call without
 * rebuilding anything. Each createService call builds a new Retrofit and a new client.
 */
package com.quatetia.seeplusearn.data.api.config

import android.os.Build
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.DeviceIDManager
import com.quatetia.seeplusearn.common.utils.DeviceUtil
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.SpUtil
import com.quatetia.seeplusearn.common.utils.VersionUtil
import app.common.DeviceIdHelper
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.logging.HttpLoggingInterceptor
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitConfig {

    /**
     * This must end with "/", or Retrofit rejects it at build time. The system property
     * "seeplusearn.baseUrl" points it at another server (runs and tests use the local one).
     */
    private val BASE_URL = System.getProperty("seeplusearn.baseUrl") ?: "https://video-short.example/api/"
    /**
     * All three values are seconds and each limits its own phase. No callTimeout is set, so OkHttp
     * puts no limit on the whole call.
     */
    private const val TIMEOUT_CONNECT = 30L
    private const val TIMEOUT_READ = 30L
    private const val TIMEOUT_WRITE = 30L

    private fun createOkHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        // 请求头拦截器：注入公共请求头
        builder.addInterceptor { chain ->
            val original = chain.request()
            // newBuilder copies the original headers, and addHeader appends rather than replaces.
            // That is why adId is checked first: a per-call adId would otherwise be sent alongside
            // a second value.
            val requestBuilder = original.newBuilder()

            // The token is read on every request. A null or empty token sends no satoken header at
            // all rather than an empty one.
            val token = SpUtil.getString(App.instance,"TOKEN")
            if (!token.isNullOrEmpty()) {
                requestBuilder.addHeader("satoken", token)
            }
            requestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8")
            val subChannelId = App.instance.resources.getString(R.string.sub_channel_id)
            requestBuilder.addHeader("subChannelId", subChannelId)
            // OkHttp rejects non-ASCII header values, so the app name is URL-encoded. URLEncoder
            // also turns a space into "+", so "a b" is sent as "a+b".
            val appName = URLEncoder.encode(App.instance.resources.getString(R.string.app_name), "UTF-8")
            requestBuilder.addHeader("appName", appName)
            val channel = App.instance.resources.getString(R.string.channel)
            requestBuilder.addHeader("channel",channel )
            // If the device ID lookup throws, safeHeader returns "", so the request still goes out
            // with an empty imei header instead of failing.
            requestBuilder.addHeader("imei",safeHeader { DeviceIdHelper.getDeviceId() })
            // addHeader does not accept null, so a missing ID is sent as an empty value.
            requestBuilder.addHeader("oaid",DeviceIDManager.oaid ?: "")
            requestBuilder.addHeader("umid",DeviceIDManager.umid ?: "")
            requestBuilder.addHeader("boxid",DeviceIDManager.boxId ?: "")
            // A per-call adId header, as in exchange, is kept instead of this one.
            if (original.header("adId") == null) requestBuilder.addHeader("adId",App.instance.adId ?: "")
            val productId = App.instance.resources.getString(R.string.product_id)
            requestBuilder.addHeader("product_id",productId )
            requestBuilder.addHeader("appPackageName",App.instance.packageName)
            requestBuilder.addHeader("deviceId", safeHeader { DeviceUtil.getDeviceId(App.instance.applicationContext) })
            requestBuilder.addHeader("deviceBrand",Build.MANUFACTURER)
            requestBuilder.addHeader("deviceModel",Build.MODEL)
            requestBuilder.addHeader("versionCode","${VersionUtil.versionCode}")
            requestBuilder.addHeader("versionName","${VersionUtil.versionName}")

            val request = requestBuilder.build()
            chain.proceed(request)
        }

        // 日志拦截器：输出 body
        val loggingInterceptor = HttpLoggingInterceptor()
        // Outside debug builds the level is NONE, and the interceptor then passes requests through
        // unlogged. redactHeader masks only the satoken value in this interceptor's output.
        loggingInterceptor.level = if (LogUtil.isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        loggingInterceptor.redactHeader("satoken")
        builder.addInterceptor(loggingInterceptor)
        // curl 拦截器：输出当前请求的完整 curl（包含 headers + body）
        builder.addInterceptor { chain ->
            val request = chain.request()
            // The curl string, which reads the request body, is built only in debug builds.
            if (LogUtil.isDebug)
            LogUtil.d("Retrofit-curl", buildCurlCommand(request))
            chain.proceed(request)
        }

        // 超时设置
        builder.readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
        builder.connectTimeout(TIMEOUT_CONNECT, TimeUnit.SECONDS)
        builder.writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS)

        return builder.build()
    }

    /**
     * Only the header names listed below are printed, matched case-insensitively. Any other header
     * on the request is left out of the command.
     */
    private fun buildCurlCommand(request: Request): String {
        val sb = StringBuilder()
        sb.append("curl -X ").append(request.method)
        sb.append(" '").append(request.url).append("'")

        request.headers.forEach { (name, value) ->
            if (name.equals("Content-Type", ignoreCase = true) ||
                name.equals("satoken", ignoreCase = true) ||
                name.equals("subChannelId", ignoreCase = true) ||
                name.equals("appName", ignoreCase = true) ||
                name.equals("channel", ignoreCase = true) ||
                name.equals("imei", ignoreCase = true) ||
                name.equals("oaid", ignoreCase = true) ||
                name.equals("umid", ignoreCase = true) ||
                name.equals("boxid", ignoreCase = true) ||
                name.equals("adId", ignoreCase = true) ||
                name.equals("product_id", ignoreCase = true) ||
                name.equals("appPackageName", ignoreCase = true) ||
                name.equals("deviceId", ignoreCase = true) ||
                name.equals("deviceBrand", ignoreCase = true) ||
                name.equals("deviceModel", ignoreCase = true) ||
                name.equals("versionCode", ignoreCase = true) ||
                name.equals("versionName", ignoreCase = true)
            ) {
                // Each header is placed on its own shell continuation line, a backslash followed
                // by a newline.
                sb.append(" \\\n").append("  -H '").append(name).append(": ").append(value).append("'")
            }
        }

        val body = request.body
        if (body != null) {
            // contentLength is -1 when the length is unknown. Only 0 skips the body, so bodies of
            // unknown length are still read and printed.
            val contentLength = body.contentLength()
            if (contentLength != 0L) {
                val bodyString = readBodyToString(body)
                sb.append(" \\\n").append("  --data-raw '").append(bodyString).append("'")
            }
        }

        return sb.toString()
    }

    private fun readBodyToString(body: RequestBody): String {
        // If writing the body fails, the error is logged and "", so the command ends with
        // --data-raw ''.
        return try {
            val buffer = Buffer()
            body.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: Exception) {
            LogUtil.e("Retrofit", "读取请求体失败: ${e.message}")
            ""
        }
    }

    /**
     * This catches Throwable, not just Exception, so errors thrown while reading device IDs also
     * fall back to an empty header value.
     */
    private fun safeHeader(block: () -> String): String {
        return try {
            block.invoke()
        } catch (e: Throwable) {
            LogUtil.e("Retrofit", "获取请求头失败: ${e.message}")
            ""
        }
    }

    fun createRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(createOkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * Each call builds a fresh Retrofit and OkHttpClient through createRetrofit. Services created
     * separately therefore share no connection pool.
     */
    fun <T> createService(serviceClass: Class<T>): T {
        return createRetrofit().create(serviceClass)
    }
}
