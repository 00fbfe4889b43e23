/*
 * Three singleton states that BaseViewModel writes to loadingState.
 */
package com.quatetia.seeplusearn.common.base

/**
 * 加载状态
 */
sealed class LoadingState {
    object Loading : LoadingState()
    object Success : LoadingState()
    object Error : LoadingState()
}
