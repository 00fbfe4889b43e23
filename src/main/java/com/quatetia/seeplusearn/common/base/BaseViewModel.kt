/*
 * Runs request blocks in coroutines and publishes each outcome through three LiveData fields.
 * loadingState moves to Loading and then to Success or Error, errorState receives a display
 * message, and apiException receives business exceptions. The launchers differ in scope
 * (viewModelScope, or GlobalScope on Main) and in whether they touch loadingState or report errors
 * at all. ApiException messages take the form "(code) message"; other exceptions pass through
 * toUserFriendlyError.
 */
package com.quatetia.seeplusearn.common.base

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quatetia.seeplusearn.data.exception.ApiException
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * ViewModel 基类
 * 封装通用的网络请求处理和状态管理
 */
open class BaseViewModel : ViewModel() {

    // 加载状态
    val loadingState = MutableLiveData<LoadingState>()

    // 错误信息
    val errorState = MutableLiveData<String>()

    // API 异常
    val apiException = MutableLiveData<ApiException>()

    /**
     * 启动协程请求
     * 自动处理异常和加载状态
     * @param requestBlock 请求逻辑
     * @param onError 自定义错误处理（可选）
     * @param onSuccess 成功回调（可选）
     */
    fun launchRequest(
        requestBlock: suspend () -> Unit,
        onError: ((String) -> Unit)? = null,
        onSuccess: (() -> Unit)? = null
    ) {
        viewModelScope.launch {
            try {
                // Loading is set before requestBlock, so observers see it for the whole run.
                // Writing .value needs the main thread, which viewModelScope's dispatcher
                // provides.
                loadingState.value = LoadingState.Loading
                requestBlock()
                loadingState.value = LoadingState.Success
                // onSuccess runs only after Success is set. If it throws, the catches below switch
                // the state to Error.
                onSuccess?.invoke()
            } catch (e: ApiException) {
                apiException.value = e
                loadingState.value = LoadingState.Error
                // For example, code 1001 with message "x" becomes "(1001) x". A null message uses
                // the fallback text.
                val msg = "(${e.code}) ${e.message ?: "请求失败"}"
                errorState.value = msg
                onError?.invoke(msg)
            } catch (e: Exception) {
                // Cancellation is rethrown, so clearing the ViewModel ends the coroutine instead
                // of showing an error.
                if (e is CancellationException) throw e
                Log.e("BaseViewModel", "launchRequest error", e)
                loadingState.value = LoadingState.Error
                val msg = toUserFriendlyError(e)
                errorState.value = msg
                onError?.invoke(msg)
            }
        }
    }

    /**
     * 在 Global 作用域启动协程（不受 ViewModel 生命周期影响）
     * @param onError 自定义错误回调
     */
    fun launchRequestGlobal(
        requestBlock: suspend () -> Unit,
        onError: ((String) -> Unit)? = null
    ) {
        // It runs on Main because the handlers write LiveData through .value. GlobalScope is not
        // cancelled in onCleared, so these writes can still happen after the ViewModel is cleared.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                loadingState.value = LoadingState.Loading
                requestBlock()
                loadingState.value = LoadingState.Success
            } catch (e: ApiException) {
                apiException.value = e
                loadingState.value = LoadingState.Error
                val msg = "(${e.code}) ${e.message ?: "请求失败"}"
                errorState.value = msg
                onError?.invoke(msg)
            } catch (e: Exception) {
                Log.e("BaseViewModel", "launchRequestGlobal error", e)
                loadingState.value = LoadingState.Error
                val msg = toUserFriendlyError(e)
                errorState.value = msg
                onError?.invoke(msg)
            }
        }
    }

    /**
     * 在 Global 作用域启动静默协程（不设置页面级 loading）
     */
    fun launchRequestGlobalSilent(
        requestBlock: suspend () -> Unit
    ) {
        // Failures are only logged. No LiveData or callback is touched, so callers get no failure
        // signal.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                requestBlock()
            } catch (e: Exception) {
                Log.e("BaseViewModel", "launchRequestGlobalSilent error", e)
            }
        }
    }

    /**
     * 启动协程但不显示加载状态
     */
    fun launchRequestNoLoading(
        requestBlock: suspend () -> Unit,
        onError: ((String) -> Unit)? = null
    ) {
        // Errors are reported the same way as in launchRequest, but loadingState is never changed,
        // so no page-level loading indicator toggles.
        viewModelScope.launch {
            try {
                requestBlock()
            } catch (e: ApiException) {
                apiException.value = e
                val msg = "(${e.code}) ${e.message ?: "请求失败"}"
                errorState.value = msg
                onError?.invoke(msg)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                Log.e("BaseViewModel", "launchRequestNoLoading error", e)
                val msg = toUserFriendlyError(e)
                errorState.value = msg
                onError?.invoke(msg)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // 子类可重写此方法清理资源
    }

    /**
     * 将异常转为用户友好的错误信息
     */
    private fun toUserFriendlyError(e: Exception): String {
        // An IOException maps to a fixed network-problem message. Any other exception uses its own
        // message, or, when that is null, the unknown-error text plus its class's simple name.
        return when (e) {
            is IOException -> {
                Log.e("BaseViewModel", "IO error", e)
                "网络不给力，请检查网络后重试"
            }
            else -> e.message ?: "未知错误: ${e.javaClass.simpleName}"
        }
    }
}
