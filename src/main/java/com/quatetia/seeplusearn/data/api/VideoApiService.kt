package com.quatetia.seeplusearn.data.api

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
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 视频播放相关接口
 */
interface VideoApiService {

    /**
     * 解锁视频集数
     */
    @POST("video/unlock")
    suspend fun unlock(
        @Body request: VideoUnlockRequest
    ): Response<BaseResponse<VideoUnlockResultVO>>

    /**
     * 激励广告回调
     */
    @POST("ad/incentiveCallback")
    suspend fun incentiveCallback(): Response<BaseResponse<Boolean>>

    /**
     * 视频首页基础信息
     */
    @POST("video/home")
    suspend fun videoHome(): Response<BaseResponse<HomeData>>

    /**
     * 广告
     */
    @POST("ad/oneAd")
    suspend fun oneAd(): Response<BaseResponse<OneAdData>>


    /**
     * 随机推荐
     */
    @POST("anime/randomRecommendation")
    suspend fun randomRecommendation(): Response<BaseResponse<List<RecommentListData>>>

    /**
     * 筛选页面筛选条件
     */
    @POST("video/filterCriteria")
    suspend fun filterCriteria(
        @Body request: FilterCriteriaRequest
    ): Response<BaseResponse<SelectLabelListData>>

    /**
     * 筛选页面结果
     */
    @POST("video/pageFilteringResources")
    suspend fun pageFilteringResources(
        @Body request: PageFilteringResourcesRequest
    ): Response<BaseResponse<SelectListData>>

    /**
     * 搜索影视资源
     */
    @POST("video/searchList")
    suspend fun searchList(
        @Body requestBody: RequestBody
    ): Response<BaseResponse<HtmlData>>

    /**
     * 获取影视集数
     */
    @POST("video/app-source/episodes")
    suspend fun searchEpisodes(
        @Body requestBody: RequestBody
    ): Response<BaseResponse<VideoDetailsData>>

    /**
     * 开始播放视频
     */
    @POST("video/openPlay")
    suspend fun openPlay(): Response<BaseResponse<String>>

    /**
     * 判断是否可以播放视频
     */
    @POST("user/determineWhetherTheVideoCanBePlayed")
    suspend fun determineWhetherTheVideoCanBePlayed(): Response<BaseResponse<UserPlayPermissionData>>

    /**
     * 解锁指定源
     */
    @POST("user/unlockSource")
    suspend fun unlockSource(@Body requestBody: RequestBody): Response<BaseResponse<Boolean>>

    /**
     * 请求视频源列表
     */
    @POST("video/requestFan")
    suspend fun requestFan(@Body request: RequestFanRequest): Response<BaseResponse<List<SourceListData>>>

    /**
     * 结束播放视频
     */
    @POST("video/endPlay")
    suspend fun endPlay(@Body request: EndPlayRequest): Response<BaseResponse<Boolean>>


    /**
     * 上传源站页面内容
     */
    @POST("video/app-source/html")
    suspend fun appSource(@Body requestBody: RequestBody): Response<ResponseBody>

    /**
     * 搜索奖励翻倍
     */
    @POST("video/searchReward/double")
    suspend fun searchRewardDouble(@Body requestBody: RequestBody): Response<BaseResponse<CoinDoubleConfirmVO>>

    /**
     * 上传搜索播放信息
     */
    @POST("video/app-source/search-play")
    suspend fun searchPlay(@Body requestBody: RequestBody): Response<BaseResponse<String>>

    /**
     * 添加收藏
     */
    @POST("video/addCollect")
    suspend fun addCollect(@Body request: AddCollectRequest): Response<BaseResponse<Boolean>>

    /**
     * 查询收藏列表
     */
    @POST("video/favoriteList")
    suspend fun favoriteList(@Body request: PageRequest): Response<BaseResponse<CollectListData>>

    /**
     * 删除收藏列表
     */
    @POST("video/deleteFavorites")
    suspend fun deleteFavorites(@Body request: DeleteFavoritesRequest): Response<BaseResponse<Boolean>>

    /**
     * 清空历史记录
     */
    @POST("video/clearHistory")
    suspend fun clearHistoricalData(): Response<BaseResponse<Boolean>>

    /**
     * 查询历史记录
     */
    @POST("video/historyList")
    suspend fun historicalRecords(@Body request: PageRequest): Response<BaseResponse<CollectListData>>

    /**
     * 购买视频
     */
    @POST("video/buyVideos")
    suspend fun buyVideos(@Body request: BuyVideosRequest): Response<BaseResponse<Boolean>>

    /**
     * 查询源站列表
     */
    @POST("video/app-source/list")
    suspend fun sourceSiteList(@Body request: SourceSiteListRequest): Response<BaseResponse<List<SourceListData>>>

    /**
     * 发送弹幕
     */
    @POST("bullet/sendBulletComments")
    suspend fun sendBulletComments(@Body request: SendBulletCommentsRequest): Response<BaseResponse<Boolean>>

    /**
     * 播放结束进行奖励翻倍
     */
    @POST("video/unlock/endingReward/double")
    suspend fun endingRewardDouble(@Body request: EndingRewardDoubleRequest): Response<BaseResponse<VideoUnlockResultVO>>

}
