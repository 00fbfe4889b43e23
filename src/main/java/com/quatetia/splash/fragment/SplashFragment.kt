/*
 * Runs an ad-unlock screen. The host passes ad data and a pure flag through create() and a
 * SplashCallback through setListener(), and the callback does all image loading, toasts and reward
 * display. Each button press asks the host to show a reward ad. In non-pure mode the press also
 * starts a repeating tip toast. The host reports each watched ad by calling advance(), which moves
 * currentIndex forward, swaps images and calls complete() once currentIndex reaches completeCount.
 * onDestroyView stops the repeating toast.
 */
package com.quatetia.splash.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import databinding.SplashBinding
import model.SplashAdData
import util.ClickUtil
import com.quatetia.seeplusearn.common.utils.ToastUtil

class SplashFragment : Fragment() {
    private lateinit var binding: SplashBinding
    private var adData: SplashAdData? = null
    private var isPure = false
    private var listener:SplashCallback? = null
    val handler by lazy {
        Handler(Looper.getMainLooper())
    }
    var currentIndex = 0
    /**
     * Defaults to 3, and initData replaces it with unlockCount() from the ad data, or 3 again when
     * there is no ad data.
     */
    var completeCount = 3

    companion object {
        const val AD_DATA_KEY = "ad_data"

        /**
         * Assigns the fields directly on the new instance rather than through a Bundle.
         */
        fun create(splashAdData: SplashAdData?, isPure: Boolean): SplashFragment {
            return SplashFragment().apply {
                adData = splashAdData
                this.isPure = isPure
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = SplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initClick()
    }

    override fun onDestroyView() {
        cancelTimeout()
        super.onDestroyView()
    }

    fun initData() {
        if(isPure){//仅广告页面
            binding.taskLayout.visibility = View.GONE
        }else{//间隔广告页面
            binding.taskLayout.visibility = View.VISIBLE
        }
        if (adData?.showTip() == true) {
            binding.tipView.visibility = View.VISIBLE
        } else {
            binding.tipView.visibility = View.GONE
        }
        // The listener must already be set before the view is created, or no image setup happens
        // here.
        listener?.setImg(binding.openImg)

        completeCount = adData?.unlockCount()?:3
        try {
            // A null list gives null, which counts as empty and clears pressedImg. An index past
            // the list end throws and is caught, leaving the image unchanged.
            if (!TextUtils.isEmpty(adData?.pressedImgList()?.get(currentIndex))) {
                listener?.loadImg(binding.pressedImg,adData?.pressedImgList()?.get(currentIndex))
            } else {
                binding.pressedImg.setImageResource(0)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        adData?.openImgList()?.let { openImgList ->
            if (openImgList.isNotEmpty()) {
                loadOpenImg(openImgList[0])
            }
        }
    }

    fun initClick(){
        // The interval is in seconds, so 2 becomes 2000 ms, and missing ad data gives 1000 ms.
        val time = ((adData?.clickInterval() ?: 1) * 1000).toLong()
        ClickUtil.setDelayClickListener(binding.button, time, { isVisibility, _ ->
            if (isVisibility) {
                listener?.showToast("广告加载中，请稍后重试。")
            }
        }) {
            // 当点击广告相关UI时移除超时回调
            if(isPure){
            }else{
                // Removing before posting keeps at most one pending timeout. The first tip comes 1
                // s after the press, then timeoutRunnable repeats it every 5 s until
                // cancelTimeout.
                handler.removeCallbacks(timeoutRunnable)

                handler.postDelayed(timeoutRunnable, 1000)
            }
            // The host receives how many ads have been counted so far.
            listener?.showReward(currentIndex)
        }
    }

    /**
     * Example: with 3 open images and unlockCount 5, moving from 3 to 4 shows open image 4 % 3 = 1
     * and a progress toast of 4/5, 1 left. At 5, complete() is called, and it is called again on
     * every later advance.
     */
    fun advance() {
        currentIndex++
        var image: String = ""
        try {
            if (!TextUtils.isEmpty(adData?.pressedImgList()?.get(currentIndex))) {
                listener?.loadImg(binding.pressedImg,adData?.pressedImgList()?.get(currentIndex))
            } else {
                binding.pressedImg.setImageResource(0)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
        val listSize = adData?.openImgList()?.size?:0
        if (listSize > 0) {
            val i = currentIndex % listSize
            image = adData?.openImgList()?.get(i)?:""
            loadOpenImg(image)
        }
        if (currentIndex >= completeCount) {
            listener?.complete()
        }
        if (adData?.let { it.unlockCount() > currentIndex } == true)
            ToastUtil.showMessage("已完成 ${currentIndex}/${adData?.unlockCount()}，再看 ${completeCount - currentIndex} 个即可解锁")
    }

    fun reset() {
        // Intentionally empty.
    }

    /**
     * Re-posts itself, so the toast repeats until it is removed from the handler.
     */
    private val timeoutRunnable: Runnable = Runnable {
        showCompletionToast()
        handler.postDelayed(timeoutRunnable, 5000)
    }

    fun loadOpenImg(imgStr: String?) {
        if (!TextUtils.isEmpty(imgStr)) {
            listener?.loadImg(binding.openImg,imgStr)
        }
    }

    fun cancelTimeout() {
        handler.removeCallbacks(timeoutRunnable)
    }

    fun setListener(listener: SplashCallback) {
        this.listener = listener
    }

    /**
     * Falls back to the built-in hint when tipMsg() is null or empty.
     */
    fun showCompletionToast() {
        val s = adData?.tipMsg()
        if (TextUtils.isEmpty(s)) {
            listener?.showToast("按照提示完成任务，用心体验，即可领取福利哦！")
        }else {
            listener?.showToast(s?:"")
        }
    }

    /**
     * Uses the same threshold test as advance() but without moving currentIndex.
     */
    fun checkComplete() {
        if (currentIndex >= completeCount) {
            listener?.complete()
        }
    }

    interface SplashCallback {
        fun showToast(msg: String)

        fun complete()

        fun setImg(img: ImageView)

        fun loadImg(img: ImageView, url: String?)

        fun showReward(hasLookAdNum: Int)
    }
}
