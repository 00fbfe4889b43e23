/*
 * Shares one app-wide treasure progress snapshot through LiveData, plus a volatile dialog-showing
 * flag.
 */
package com.quatetia.seeplusearn.view.treasure

import androidx.lifecycle.MutableLiveData

/**
 * 宝箱进度状态的全局单例，通过 LiveData 分发。
 */
object TreasureStateHolder {
    data class State(
        val progressPercent: Int = 0,
        val state: Int = 0,
        val pendingSmallBoxCount: Int = 0
    )

    val liveState = MutableLiveData(State())

    /** 宝箱弹窗是否正在显示 */
    @Volatile
    var isTreasureDialogShowing = false

    /**
     * Uses setValue, which LiveData requires to run on the main thread.
     */
    fun update(state: State) {
        liveState.value = state
    }
}
