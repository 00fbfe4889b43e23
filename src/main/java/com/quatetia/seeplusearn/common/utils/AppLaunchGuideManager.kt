/*
 * Decides which dialog to show when the main screen is entered, based on a launch number. The
 * number is the caller's openCount when it is positive; otherwise it comes from a counter that
 * this object keeps in SpUtil and raises by one on each such call. Launch number 1 shows the coin
 * gift dialog. Any other number shows the sign-in dialog, and only when needNewbieSignIn is true.
 * Each dialog forwards its result to the matching optional callback.
 */
package com.quatetia.seeplusearn.common.utils

import android.content.Context
import com.quatetia.seeplusearn.ui.dialog.LaunchGiftDialog
import com.quatetia.seeplusearn.ui.dialog.LaunchSignInDialog

/**
 * 首次启动引导控制器。
 *
 * 职责：
 * 1. 记录 App 累计打开次数（KEY_APP_LAUNCH_COUNT）
 * 2. 第 1 次进入 MainActivity：弹出「首次打开赠送金币」弹窗
 * 3. 之后进入且需要新手签到时：弹出「签到」弹窗
 */
object AppLaunchGuideManager {

    private const val TAG = "AppLaunchGuideManager"

    /**
     * 累加启动次数，返回当次的启动序号（从 1 开始）。
     */
    private fun increaseLaunchCount(context: Context): Int {
        // A missing key reads as 0, so the first call stores and returns 1. Each call persists the
        // new value, so calling this twice for one entry would skip launch 1.
        val count = SpUtil.getInt(context, "KEY_APP_LAUNCH_COUNT", 0) + 1
        SpUtil.putInt(context, "KEY_APP_LAUNCH_COUNT", count)
        return count
    }

    /**
     * 在进入 MainActivity 后调用，用于决定是否弹出首次启动引导弹窗。
     * onFirstGiftClosed：首次赠送金币弹窗关闭后的回调。
     */
    fun onEnterMain(
        context: Context,
        openCount: Int,
        firstOpenGiftCoins: Int,
        needNewbieSignIn: Boolean = false,
        onGoSignIn: (() -> Unit)? = null,
        onFirstGiftClosed: (() -> Unit)? = null
    ) {
        // A positive openCount is used as is and leaves the stored counter untouched. Example:
        // openCount=0 on a fresh install gives 0+1=1 and the gift dialog; openCount=3 goes to the
        // sign-in check.
        val count =
            if (openCount > 0) {
                openCount
            } else {
                increaseLaunchCount(context)
            }
        LogUtil.d(
            TAG,
            "当前打开次数: $count (openCount=$openCount, firstOpenGiftCoins=$firstOpenGiftCoins, needNewbieSignIn=$needNewbieSignIn)"
        )

        // Only the exact value 1 shows the gift, so one call never shows both dialogs.
        when (count) {
            1 ->
                showFirstGift(context, firstOpenGiftCoins, onFirstGiftClosed)

            else ->
                showSignInIfNeeded(context, needNewbieSignIn, onGoSignIn)
        }
    }

    /** 首次打开：赠送金币弹窗 */
    private fun showFirstGift(
        context: Context,
        firstOpenGiftCoins: Int,
        onFirstGiftClosed: (() -> Unit)?
    ) {
        // The coin amount is widened to Long for the dialog. The close callback sets
        // KEY_FIRST_GIFT_GRANTED before running onFirstGiftClosed, so that callback already sees
        // the flag set.
        val dialog =
            LaunchGiftDialog(
                context,
                firstOpenGiftCoins.toLong()
            ) { coins ->
                // 标记首次赠送金币已发放
                SpUtil.putBoolean(context, "KEY_FIRST_GIFT_GRANTED", true)
                LogUtil.d(TAG, "首次赠送金币弹窗关闭，金币到账：$coins")
                onFirstGiftClosed?.invoke()
            }

        dialog.show()
    }

    /**
     * 签到弹窗（统一入口）：
     * - needNewbieSignIn=true：弹出「签到」弹窗
     * - needNewbieSignIn=false：不弹出签到弹窗
     */
    private fun showSignInIfNeeded(
        context: Context,
        needNewbieSignIn: Boolean,
        onGoSignIn: (() -> Unit)?
    ) {
        // When sign-in is not needed, no dialog is shown and onGoSignIn is never invoked.
        if (!needNewbieSignIn) {
            LogUtil.d(TAG, "needNewbieSignIn=false，不弹出签到弹窗")
            return
        }

        LogUtil.d(TAG, "弹出签到弹窗")
        // Only the sign-in action reaches onGoSignIn; closing the dialog just logs.
        val dialog =
            LaunchSignInDialog(
                context,
                onSignIn = {
                    onGoSignIn?.invoke()
                },
                onClose = {
                    LogUtil.d(TAG, "签到弹窗关闭")
                }
            )
        dialog.show()
    }
}
