/*
 * Wraps the video backend's endpoints as suspend functions that build request objects, JSON bodies
 * or multipart forms and hand each call to the base repository helpers. Most methods follow one
 * path: requestIO runs the VideoApiService call, handleResult receives that outcome, and
 * checkResponse takes its status code, message and body to produce the typed return value.
 * appSource instead reads the raw body as text and parses the envelope itself through
 * parseHtmlResponse. fetchHtml skips the backend service and downloads an arbitrary page with its
 * own OkHttpClient. Both clients are built lazily on first use and then shared by every later call
 * on the same instance.
 */
package com.quatetia.seeplusearn.data.repository

import com.quatetia.seeplusearn.common.base.BaseRepository
import com.quatetia.seeplusearn.common.constants.ApiConstants
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.data.api.AddCollectRequest
import com.quatetia.seeplusearn.data.api.BuyVideosRequest
import com.quatetia.seeplusearn.data.api.DeleteFavoritesRequest
import com.quatetia.seeplusearn.data.api.EndPlayRequest
import com.quatetia.seeplusearn.data.api.FilterCriteriaRequest
import com.quatetia.seeplusearn.data.api.PageFilteringResourcesRequest
import com.quatetia.seeplusearn.data.api.PageRequest
import com.quatetia.seeplusearn.data.api.RequestFanRequest
import com.quatetia.seeplusearn.data.api.SendBulletCommentsRequest
import com.quatetia.seeplusearn.data.api.SourceSiteListRequest
import com.quatetia.seeplusearn.data.api.UnlockSourceRequest
import com.quatetia.seeplusearn.data.api.VideoApiService
import com.quatetia.seeplusearn.data.api.config.RetrofitConfig
import com.quatetia.seeplusearn.data.exception.ApiException
import com.quatetia.seeplusearn.data.model.remote.BaseResponse
import com.quatetia.seeplusearn.data.model.remote.video.CollectListData
import com.quatetia.seeplusearn.data.model.remote.video.EndingRewardDoubleRequest
import com.quatetia.seeplusearn.data.model.remote.video.HomeData
import com.quatetia.seeplusearn.data.model.remote.video.HtmlData
import com.quatetia.seeplusearn.data.model.remote.video.OneAdData
import com.quatetia.seeplusearn.data.model.remote.video.RecommentListData
import com.quatetia.seeplusearn.data.model.remote.video.SelectLabelListData
import com.quatetia.seeplusearn.data.model.remote.video.SelectListData
import com.quatetia.seeplusearn.data.model.remote.video.SourceListData
import com.quatetia.seeplusearn.data.model.remote.video.UserPlayPermissionData
import com.quatetia.seeplusearn.data.model.remote.video.VideoDetailsData
import com.quatetia.seeplusearn.data.model.remote.video.VideoUnlockRequest
import com.quatetia.seeplusearn.data.model.remote.video.VideoUnlockResultVO
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.CoinDoubleConfirmVO
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.TimeUnit

/**
 * Keeps no per-call state of its own: the only fields are the log tag, one Gson instance and two
 * lazily created network clients.
 */
class VideoRepository : BaseRepository() {

    private val TAG = "VideoRepository"
    /**
     * Shared by parseHtmlResponse and searchRewardDouble; unlockSource creates fresh Gson
     * instances instead of using this one.
     */
    private val gson = Gson()

    // 懒加载 Retrofit ApiService
    private val videoApiService: VideoApiService by lazy {
        // The service proxy is created on the first access from any endpoint method, not when the
        // repository is constructed.
        RetrofitConfig.createService(VideoApiService::class.java)
    }

    // 懒加载 OkHttpClient
    private val okHttpClient: OkHttpClient by lazy {
        // Used only by fetchHtml, so these 30-second connect, read and write limits do not apply
        // to the calls made through videoApiService.
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * 解析后端返回的 HtmlData JSON 字符串
     */
    private fun parseHtmlResponse(raw: String): HtmlData {
        // Parses into a generic JsonObject first so the code and message envelope can be checked
        // before data is mapped; raw text that is not a JSON object makes Gson throw here.
        val json = gson.fromJson(raw, JsonObject::class.java)

        // A missing, null or non-primitive code falls back to 0, which passes the next check only
        // if CODE_SUCCESS is itself 0; a string code that is not numeric makes asInt throw.
        val code = json.get("code")?.takeIf { it.isJsonPrimitive }?.asInt ?: 0
        val message = json.get("message")?.takeIf { it.isJsonPrimitive }?.asString

        // Any code other than ApiConstants.CODE_SUCCESS throws ApiException carrying that code,
        // with 请求失败 as the text when message is absent or not a primitive.
        if (code != ApiConstants.CODE_SUCCESS) {
            throw ApiException(code, message ?: "请求失败")
        }

        val dataElement = json.get("data")
        // data must be a JSON object: an absent field, JSON null, an array or a primitive all end
        // in the same generic exception.
        if (dataElement == null || dataElement.isJsonNull || !dataElement.isJsonObject) {
            throw Exception("数据为空")
        }

        // Only the data object is mapped into HtmlData, so code and message are not carried into
        // the result.
        return gson.fromJson(dataElement, HtmlData::class.java)
    }

    /** 上传 HTML 到 video/app-source/html */
    suspend fun appSource(html: ByteArray, searchKeyword: String, sourceId: String, adUniqueId: String? = null): HtmlData {
        // The HTML travels as raw bytes in a binary part named html whose filename is always the
        // fixed string fileName.
        val htmlBody = html.toRequestBody("application/octet-stream".toMediaType())
        val searchKeywordBody = searchKeyword.toRequestBody("text/plain".toMediaType())
        val sourceIdBody = sourceId.toRequestBody("text/plain".toMediaType())
        // Each text value is passed both as the part's filename and as its body, so the part
        // header repeats the value as a filename.
        val builder = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("html", "fileName", htmlBody)
            .addFormDataPart("searchKeyword", searchKeyword, searchKeywordBody)
            .addFormDataPart("sourceId", sourceId, sourceIdBody)
        // The adUniqueId part is added only for a non-null, non-empty value, so an empty string is
        // sent exactly like no id at all.
        if (!adUniqueId.isNullOrEmpty()) {
            val adBody = adUniqueId.toRequestBody("text/plain".toMediaType())
            builder.addFormDataPart("adUniqueId", adUniqueId, adBody)
        }
        val requestBody = builder.build()
        LogUtil.d(TAG, "=== appSource 开始 ===")
        LogUtil.d(TAG, "请求URL: video/app-source/html")
        LogUtil.d(TAG, "请求参数 searchKeyword: $searchKeyword")
        LogUtil.d(TAG, "请求参数 sourceId: $sourceId")
        LogUtil.d(TAG, "请求参数 html size: ${html.size} bytes")
        // String(html) decodes the bytes with the platform default charset; take(500) caps the
        // logged preview at 500 characters, so a 2,000-character page logs only its first 500.
        LogUtil.d(TAG, "请求参数 html preview (前500): ${String(html).take(500)}")
        val result = handleResult(requestIO { videoApiService.appSource(requestBody) })
        // The body is read as raw text instead of going through checkResponse, which is why the
        // envelope is checked by parseHtmlResponse below.
        val response = result.body()?.string()
        LogUtil.d(TAG, "响应 raw body: $response")
        LogUtil.d(TAG, "=== appSource 结束 ===")
        // A null body and an empty string are both rejected here before any JSON parsing is
        // attempted.
        if (response.isNullOrEmpty()) {
            throw Exception("数据为空")
        }
        return parseHtmlResponse(response)
    }

    suspend fun addCollect(
        sourceId: String,
        sourceUrl: String,
        sourceTitle: String,
        sourceImg: String,
        sourceIndex: String,
        sourceEisodese: String
    ): Boolean {
        // All six values are copied into the request unchanged; no field is checked for emptiness
        // on the client side.
        val request = AddCollectRequest(
            sourceId = sourceId,
            sourceUrl = sourceUrl,
            sourceTitle = sourceTitle,
            sourceImg = sourceImg,
            sourceIndex = sourceIndex,
            sourceEisodese = sourceEisodese
        )
        val result = handleResult(requestIO { videoApiService.addCollect(request) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    /** 购买视频 */
    suspend fun buyVideos(url: String): Boolean {
        val request = BuyVideosRequest(url = url)
        val result = handleResult(requestIO { videoApiService.buyVideos(request) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    /**
     * Sends no request body; the call carries no filter or id, so the server decides which history
     * is cleared.
     */
    suspend fun clearHistoricalData(): Boolean {
        val result = handleResult(requestIO { videoApiService.clearHistoricalData() })
        return checkResponse(result.code(), result.message(), result.body())
    }

    suspend fun deleteFavorites(sourceUrl: String): Boolean {
        // Favorites are removed by sourceUrl alone, unlike addCollect, which sends the full set of
        // source fields.
        val request = DeleteFavoritesRequest(sourceUrl = sourceUrl)
        val result = handleResult(requestIO { videoApiService.deleteFavorites(request) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    suspend fun determineWhetherTheVideoCanBePlayed(): UserPlayPermissionData {
        val result = handleResult(requestIO { videoApiService.determineWhetherTheVideoCanBePlayed() })
        return checkResponse(result.code(), result.message(), result.body())
    }

    suspend fun endPlay(
        recordsId: String,
        sourceTitle: String,
        sourceId: String,
        sourceUrl: String,
        sourceImg: String,
        sourceIndex: String,
        sourceEisodese: String
    ): Boolean {
        // Takes the same source fields as addCollect plus recordsId, all passed through as given.
        val request = EndPlayRequest(
            recordsId = recordsId,
            sourceTitle = sourceTitle,
            sourceId = sourceId,
            sourceUrl = sourceUrl,
            sourceImg = sourceImg,
            sourceIndex = sourceIndex,
            sourceEisodese = sourceEisodese
        )
        val result = handleResult(requestIO { videoApiService.endPlay(request) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    suspend fun endingRewardDouble(videoId: Long, adUniqueId: String): VideoUnlockResultVO {
        // EndingRewardDoubleRequest is built positionally, so videoId and adUniqueId must stay in
        // the order its constructor declares.
        val result = handleResult(requestIO { videoApiService.endingRewardDouble(EndingRewardDoubleRequest(videoId, adUniqueId)) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    suspend fun favoriteList(pageNo: Int, pageSize: Int): CollectListData {
        // Shares PageRequest and the CollectListData result with historicalRecords; only the
        // endpoint called differs.
        val request = PageRequest(pageNo = pageNo, pageSize = pageSize)
        val result = handleResult(requestIO { videoApiService.favoriteList(request) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    /**
     * Runs on Dispatchers.IO because execute blocks the thread; network failures from execute
     * propagate to the caller as exceptions.
     */
    suspend fun fetchHtml(url: String): String = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(url).build()
        // use closes the response after reading. The HTTP status is not inspected, so whatever
        // body the server sends is returned, and a response without a body yields an empty string.
        okHttpClient.newCall(request).execute().use { response ->
            response.body?.string() ?: ""
        }
    }

    suspend fun filterCriteria(title: String, selectTitle: String): SelectLabelListData {
        // Both strings go to the server unchanged inside FilterCriteriaRequest.
        val request = FilterCriteriaRequest(title = title, selectTitle = selectTitle)
        val result = handleResult(requestIO { videoApiService.filterCriteria(request) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    suspend fun historicalRecords(pageNo: Int, pageSize: Int): CollectListData {
        val request = PageRequest(pageNo = pageNo, pageSize = pageSize)
        val result = handleResult(requestIO { videoApiService.historicalRecords(request) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    /**
     * Takes no parameters and sends no request body; the Boolean comes from checkResponse like the
     * other simple calls.
     */
    suspend fun incentiveCallback(): Boolean {
        val result = handleResult(requestIO { videoApiService.incentiveCallback() })
        return checkResponse(result.code(), result.message(), result.body())
    }

    suspend fun oneAd(): OneAdData {
        val result = handleResult(requestIO { videoApiService.oneAd() })
        return checkResponse(result.code(), result.message(), result.body())
    }

    /**
     * The result is the response data as a plain String rather than a model object.
     */
    suspend fun openPlay(): String {
        val result = handleResult(requestIO { videoApiService.openPlay() })
        return checkResponse(result.code(), result.message(), result.body())
    }

    suspend fun pageFilteringResources(
        pageNo: Int,
        pageSize: Int,
        dongman: String,
        classTitle: String,
        address: String,
        year: String
    ): SelectListData {
        // Paging values and the four filter strings go to the server unchanged; no defaults are
        // filled in here.
        val request = PageFilteringResourcesRequest(
            pageNo = pageNo,
            pageSize = pageSize,
            dongman = dongman,
            classTitle = classTitle,
            address = address,
            year = year
        )
        val result = handleResult(requestIO { videoApiService.pageFilteringResources(request) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    suspend fun randomRecommendation(): List<RecommentListData> {
        val result = handleResult(requestIO { videoApiService.randomRecommendation() })
        return checkResponse(result.code(), result.message(), result.body())
    }

    suspend fun requestFan(moviesTitle: String): List<SourceListData> {
        // Looks up sources by moviesTitle alone and returns the same SourceListData list type as
        // sourceSiteList.
        val request = RequestFanRequest(moviesTitle = moviesTitle)
        val result = handleResult(requestIO { videoApiService.requestFan(request) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    suspend fun searchEpisodes(html: ByteArray, sourceId: String, sourceUrl: String, sourceTitle: String): VideoDetailsData {
        // Uses the same multipart layout as searchList, with sourceUrl and sourceTitle parts in
        // place of searchKeyword, and maps the data through checkResponse into VideoDetailsData.
        val htmlBody = html.toRequestBody("application/octet-stream".toMediaType())
        val sourceIdBody = sourceId.toRequestBody("text/plain".toMediaType())
        val sourceUrlBody = sourceUrl.toRequestBody("text/plain".toMediaType())
        val sourceTitleBody = sourceTitle.toRequestBody("text/plain".toMediaType())
        val requestBody = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("html", "fileName", htmlBody)
            .addFormDataPart("sourceId", sourceId, sourceIdBody)
            .addFormDataPart("sourceUrl", sourceUrl, sourceUrlBody)
            .addFormDataPart("sourceTitle", sourceTitle, sourceTitleBody)
            .build()
        val result = handleResult(requestIO { videoApiService.searchEpisodes(requestBody) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    /** 发送自定义 HTML 到服务器进行搜索解析 */
    suspend fun searchList(html: ByteArray, searchKeyword: String, sourceId: String): HtmlData {
        // Sends the same three parts as appSource but never an adUniqueId, and lets checkResponse
        // produce the HtmlData instead of parsing the raw body.
        val htmlBody = html.toRequestBody("application/octet-stream".toMediaType())
        val searchKeywordBody = searchKeyword.toRequestBody("text/plain".toMediaType())
        val sourceIdBody = sourceId.toRequestBody("text/plain".toMediaType())
        val requestBody = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("html", "fileName", htmlBody)
            .addFormDataPart("searchKeyword", searchKeyword, searchKeywordBody)
            .addFormDataPart("sourceId", sourceId, sourceIdBody)
            .build()
        val result = handleResult(requestIO { videoApiService.searchList(requestBody) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    /** 发送自定义 HTML 到服务器进行播放URL解析 */
    suspend fun searchPlay(html: ByteArray, sourceId: String, url: String): String {
        // The page URL goes in a part named url next to the HTML and sourceId, and the data comes
        // back as a String.
        val htmlBody = html.toRequestBody("application/octet-stream".toMediaType())
        val sourceIdBody = sourceId.toRequestBody("text/plain".toMediaType())
        val urlBody = url.toRequestBody("text/plain".toMediaType())
        val requestBody = okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("html", "fileName", htmlBody)
            .addFormDataPart("sourceId", sourceId, sourceIdBody)
            .addFormDataPart("url", url, urlBody)
            .build()
        val result = handleResult(requestIO { videoApiService.searchPlay(requestBody) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    /** 搜索资源广告奖励翻倍 */
    suspend fun searchRewardDouble(adUniqueId: String): CoinDoubleConfirmVO {
        // A single-entry map serializes to a JSON object with only the adUniqueId key, so no
        // request class is needed.
        val json = gson.toJson(mapOf("adUniqueId" to adUniqueId))
        // The media type here names no charset, unlike the JSON body built in unlockSource.
        val requestBody = json.toRequestBody("application/json".toMediaType())
        val result = handleResult(requestIO { videoApiService.searchRewardDouble(requestBody) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    suspend fun sendBulletComments(
        searchKeyword: String,
        time: String,
        content: String,
        color: String
    ): Boolean {
        // time and color are strings passed through untouched; any format rules for them are not
        // checked here.
        val request = SendBulletCommentsRequest(
            searchKeyword = searchKeyword,
            time = time,
            content = content,
            color = color
        )
        val result = handleResult(requestIO { videoApiService.sendBulletComments(request) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    suspend fun sourceSiteList(homeId: String, searchKeyword: String): List<SourceListData> {
        // homeId and searchKeyword are wrapped in SourceSiteListRequest and passed through
        // unchanged.
        val request = SourceSiteListRequest(homeId = homeId, searchKeyword = searchKeyword)
        val result = handleResult(requestIO { videoApiService.sourceSiteList(request) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    /** 视频解锁 */
    suspend fun unlock(currentPosition: Int, totalDuration: Int, adUniqueId: String? = null): VideoUnlockResultVO {
        // adUniqueId may be null and goes into VideoUnlockRequest as is, alongside the position
        // and total duration.
        val result = handleResult(requestIO {
            videoApiService.unlock(VideoUnlockRequest(currentPosition, totalDuration, adUniqueId))
        })
        return checkResponse(result.code(), result.message(), result.body())
    }

    /** 解锁片源 / 全部片源 */
    suspend fun unlockSource(sourceId: String, unlockType: String): Boolean {
        // Only the exact, case-sensitive string unlock_all sends an empty JSON object and ignores
        // sourceId; any other unlockType, including an empty one, sends UnlockSourceRequest with
        // the given sourceId.
        val json = if (unlockType == "unlock_all") {
            com.google.gson.Gson().toJson(emptyMap<String, Any>())
        } else {
            com.google.gson.Gson().toJson(UnlockSourceRequest(sourceId = sourceId))
        }
        // The charset is stated explicitly as UTF-8 in this media type.
        val requestBody = json.toRequestBody("application/json;charset=UTF-8".toMediaType())
        val result = handleResult(requestIO { videoApiService.unlockSource(requestBody) })
        return checkResponse(result.code(), result.message(), result.body())
    }

    /**
     * Takes no input; the home-screen data comes back through checkResponse as HomeData.
     */
    suspend fun videoHome(): HomeData {
        val result = handleResult(requestIO { videoApiService.videoHome() })
        return checkResponse(result.code(), result.message(), result.body())
    }
    
}
