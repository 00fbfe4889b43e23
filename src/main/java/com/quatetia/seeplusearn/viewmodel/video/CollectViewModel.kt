/*
 * Exposes the user's favorites and watch history from VideoRepository to the UI. Each public
 * method runs one repository call through BaseViewModel.launchRequest and writes its result into a
 * dedicated LiveData, or the error message into errorState. No paging state is kept here: callers
 * pass pageNo and pageSize on every list request, and each result replaces the previous LiveData
 * value, so an observer sees one page at a time.
 */
package com.quatetia.seeplusearn.viewmodel.video

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.model.remote.video.CollectListData
import com.quatetia.seeplusearn.data.repository.VideoRepository

class CollectViewModel : BaseViewModel() {

    private val TAG = "CollectViewModel"

    /**
     * Built eagerly with the view model, unlike the lazily created repository in SystemViewModel.
     */
    private val videoRepository: VideoRepository = VideoRepository()

    val favoriteListResult = MutableLiveData<CollectListData>()
    val historicalRecordsResult = MutableLiveData<CollectListData>()
    /**
     * This and deleteFavoritesResult change only when the request succeeds; a failure leaves the
     * last value in place and reports through errorState instead.
     */
    val clearHistoricalDataResult = MutableLiveData<Boolean>()
    val deleteFavoritesResult = MutableLiveData<Boolean>()


    fun clearHistoricalData(){
        launchRequest(
            requestBlock = {
                val clearResult = videoRepository.clearHistoricalData()
                clearHistoricalDataResult.value = clearResult
            },
            onError = { errorMessage ->
                // 处理错误
                errorState.value = errorMessage
            }
        )
    }

    /**
     * Favorites are identified by their sourceUrl rather than by an id.
     */
    fun deleteFavorites(sourceUrl: String){
        launchRequest(
            requestBlock = {
                val favorite = videoRepository.deleteFavorites(sourceUrl)
                deleteFavoritesResult.value = favorite
            },
            onError = { errorMessage ->
                // 处理错误
                errorState.value = errorMessage
            }
        )
    }

    fun favoriteList(pageNo: Int, pageSize: Int){
        launchRequest(
            requestBlock = {
                val favoriteList = videoRepository.favoriteList(pageNo, pageSize)
                favoriteListResult.value = favoriteList
            },
            onError = { errorMessage ->
                // 处理错误
                errorState.value = errorMessage
            }
        )
    }

    fun historicalRecords(pageNo: Int, pageSize: Int){
        launchRequest(
            requestBlock = {
                val historicalRecord = videoRepository.historicalRecords(pageNo, pageSize)
                historicalRecordsResult.value = historicalRecord
            },
            onError = { errorMessage ->
                // 处理错误
                errorState.value = errorMessage
            }
        )
    }

}
