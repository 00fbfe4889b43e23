/*
 * Runs the two video-filtering requests for the UI. Each method hands a repository call and an
 * error handler to the inherited launchRequest. A successful reply goes into that method's own
 * LiveData, and any failure goes into the shared inherited errorState. Observers of errorState
 * alone cannot tell which request failed.
 */
package com.quatetia.seeplusearn.viewmodel.video

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.model.remote.video.SelectLabelListData
import com.quatetia.seeplusearn.data.model.remote.video.SelectListData
import com.quatetia.seeplusearn.data.repository.VideoRepository

class FilterViewModel : BaseViewModel() {

    private val TAG = "FilterViewModel"
    private val videoRepository = VideoRepository()

    val pageFilteringResourcesResult = MutableLiveData<SelectListData>()
    val filterCriteriaResult = MutableLiveData<SelectLabelListData>()

    fun filterCriteria(title: String, selectTitle: String) {
        launchRequest(
            {
                // Each successful call replaces the previous value, so observers see only the
                // result for the latest title and selectTitle.
                filterCriteriaResult.value = videoRepository.filterCriteria(title, selectTitle)
            },
            {
                errorState.value = it
            })
    }

    fun pageFilteringResources(
        pageNo: Int,
        pageSize: Int,
        dongman: String,
        classTitle: String,
        address: String,
        year: String
    ) {
        launchRequest(
            {
                // All six arguments are passed through unchanged and in the same order; no paging
                // or filter value is checked here.
                pageFilteringResourcesResult.value = videoRepository.pageFilteringResources(
                    pageNo,
                    pageSize,
                    dongman,
                    classTitle,
                    address,
                    year
                )
            }, {
                errorState.value = it
            }
        )
    }
}
