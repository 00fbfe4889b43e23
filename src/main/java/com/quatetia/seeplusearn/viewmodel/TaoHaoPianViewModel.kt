/*
 * Loads the TaoHaoPian home data from DramaRepository and exposes it through homeInfo. It uses the
 * base class's launchRequestNoLoading and passes no failure block.
 */
package com.quatetia.seeplusearn.viewmodel

import androidx.lifecycle.MutableLiveData
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.model.remote.drama.TaoHaoPianHomeResponse
import com.quatetia.seeplusearn.data.repository.DramaRepository

class TaoHaoPianViewModel: BaseViewModel() {

    private val TAG = "TaoHaoPianViewModel"

    private val dramaRepository by lazy { DramaRepository() }

    val homeInfo: MutableLiveData<TaoHaoPianHomeResponse> = MutableLiveData()

    fun loadHomeInfo() {
        launchRequestNoLoading({
            // Replaces homeInfo only when the repository call returns; a failure leaves the
            // previous value in place.
            homeInfo.value = dramaRepository.taohaopianHome()
        })
    }

}
