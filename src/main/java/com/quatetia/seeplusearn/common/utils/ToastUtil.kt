/*
 * Shows system toasts and custom-layout toasts from the application context, keeping a reference
 * to only the latest one. Each show path cancels the previous toast before creating the next, so
 * rapid calls replace messages rather than queue them. The resource-ID overloads resolve the
 * string and delegate to the String versions. App.instance must be set before first use, since
 * mContext is read when the object initialises.
 */
package com.quatetia.seeplusearn.common.utils

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R

/**
 * Toast 工具：系统 Toast + 自定义布局 Toast。
 */
@SuppressLint("StaticFieldLeak")
object ToastUtil {

    /**
     * Read once, when ToastUtil is first accessed.
     */
    private val mContext = App.instance.applicationContext
    /**
     * The latest toast shown; cancel and every new show act on it.
     */
    private var toast: Toast? = null

    enum class Duration {
        SHORT,
        LONG
    }

    private fun showSystemToast(message: String, duration: Duration) {
        // An empty message returns before the current toast is cancelled, so it leaves that toast
        // visible.
        if (message.isEmpty()) return
        toast?.cancel()
        toast = Toast.makeText(
            mContext,
            message,
            if (duration == Duration.SHORT) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
        )
        toast?.show()
    }

    /** 取消当前显示的 Toast */
    fun cancel() {
        toast?.cancel()
    }

    /**
     * 自定义布局 Toast
     * @param gravity 位置，如 Gravity.TOP、Gravity.CENTER、Gravity.BOTTOM 等
     * @param offsetX 横向偏移
     * @param offsetY 纵向偏移
     */
    @SuppressLint("WrongConstant")
    fun showCustomToast(message: String?, gravity: Int = Gravity.CENTER, offsetX: Int = 0, offsetY: Int = 0) {
        if (message.isNullOrEmpty()) return
        toast?.cancel()
        // Inflated without a parent, so the root layout params in custom_toast get no parent to
        // apply to.
        val view = LayoutInflater.from(mContext).inflate(R.layout.custom_toast, null)
        view.findViewById<TextView?>(R.id.text)?.text = message
        toast = Toast(mContext).apply {
            setGravity(gravity, offsetX, offsetY)
            // Custom toasts always use LENGTH_LONG; no Duration reaches this path.
            duration = Toast.LENGTH_LONG
            setView(view)
            show()
        }
    }

    /** 显示长时 Toast */
    fun showLong(message: String) = showSystemToast(message, Duration.LONG)

    /** 自定义布局 Toast，默认顶部显示 */
    fun showMessage(message: String?) = showCustomToast(message, Gravity.TOP, 0, 0)

    /** 显示短时 Toast */
    fun showShort(message: String) = showSystemToast(message, Duration.SHORT)

    /** 使用 string 资源显示长时 Toast */
    fun showLong(@StringRes resId: Int) = showLong(mContext.getString(resId))

    /** 使用 string 资源显示自定义布局 Toast */
    fun showMessage(@StringRes resId: Int) = showMessage(mContext.getString(resId))

    /** 使用 string 资源显示短时 Toast */
    fun showShort(@StringRes resId: Int) = showShort(mContext.getString(resId))
}
