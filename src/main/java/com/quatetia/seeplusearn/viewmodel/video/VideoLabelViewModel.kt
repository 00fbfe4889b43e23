/*
 * Loads data for the video label screen. videoHome and getBannerAdFreeConfig each run one
 * repository request through the inherited launchRequest. Each posts its reply to its own LiveData
 * and sends any failure to the shared errorState, so the two calls are independent and may be made
 * in either order.
 */
package com.quatetia.seeplusearn.viewmodel.video

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.model.remote.system.HighLowValueConfigData
import com.quatetia.seeplusearn.data.model.remote.video.HomeData
import com.quatetia.seeplusearn.data.repository.SystemRepository
import com.quatetia.seeplusearn.data.repository.VideoRepository

class VideoLabelViewModel : BaseViewModel() {

    private val TAG = "VideoLabelViewModel"
    private val videoRepository = VideoRepository()
    private val systemRepository = SystemRepository()

    val videoHomeResult = MutableLiveData<HomeData>()
    val bannerAdFreeConfigResult = MutableLiveData<HighLowValueConfigData>()

    fun getBannerAdFreeConfig() {
        launchRequest(
            {
                // The configuration is looked up under the fixed key "bannerAdFree".
                bannerAdFreeConfigResult.value = systemRepository.getHighLowValueConfig("bannerAdFree")
            },
            {
                errorState.value = it
            }
        )
    }

    fun videoHome() {
        launchRequest(
            {
                videoHomeResult.value = videoRepository.videoHome()
            },
            {
                errorState.value = it
            }
        )
    }
}
