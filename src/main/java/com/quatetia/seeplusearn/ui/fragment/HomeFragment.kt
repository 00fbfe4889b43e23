/*
 * Hosts the home screen: a Kuaishou short-video content page in fl_container and a banner ad in
 * bannerAdView. It also shows the view model's loading dialog and error toasts. initData requests
 * the Kuaishou config, and each config result initializes KsVideoHolder and starts a feed load,
 * guarded so that only one page is held or loading at a time. The banner waits for ksInitResult to
 * report true. onDestroyView releases the page, clears the flags and bumps a generation counter,
 * so a load that finishes after the view is gone is destroyed instead of kept.
 */
package com.quatetia.seeplusearn.ui.fragment

import android.app.Application

import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.adaction.BannerAdStateDelegate
import com.quatetia.seeplusearn.ad.adaction.IntersAdStateDelegate
import com.quatetia.seeplusearn.ad.ks.KsVideoHolder
import com.quatetia.seeplusearn.common.base.BaseBlockFragment
import com.quatetia.seeplusearn.common.base.LoadingState
import com.quatetia.seeplusearn.common.constants.BehaviorTrigger
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.databinding.FragmentHomeBinding
import com.quatetia.seeplusearn.view.treasure.TreasureFloatManager
import com.quatetia.seeplusearn.viewmodel.DramaViewModel
import com.quatetia.seeplusearn.viewmodel.KsSdkInitViewModel
import com.kwad.sdk.api.KsContentPage

import adinfo.AdEcpmInfo

/**
 * 首页：展示横幅广告与快手短视频 Feed 流。
 */
class HomeFragment : BaseBlockFragment<FragmentHomeBinding, DramaViewModel>() {

    private val TAG = "HomeFragment"
    private val ksSdkInitViewModel: KsSdkInitViewModel by lazy { App.ksSdkInitViewModel }

    /**
     * True from the start of a feed load until its page is stored. Together with
     * kuaishouContentPage, it blocks duplicate loads.
     */
    private var kuaishouVideoLoading = false
    /** 视图代次，视图销毁时递增，用于丢弃旧视图发起的加载结果 */
    private var kuaishouLoadGeneration = 0
    /** 横幅广告仅加载一次标记 */
    private var bannerAdLoaded = false

    /** 快手短视频 Feed 流缓存 */
    private var kuaishouContentPage: KsContentPage? = null

    override fun getViewBinding(): FragmentHomeBinding {
        return  FragmentHomeBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<DramaViewModel> {
        return DramaViewModel::class.java
    }

    override fun initClick() {
        super.initClick()
    }

    override fun initData() {
        super.initData()
        initKuaishouVideo()
    }

    private fun initKuaishouVideo() {
        ksSdkInitViewModel.loadKuaishouConfig()
        // The observer is bound to the view lifecycle, so each new view registers again. Repeated
        // config emissions are harmless because loadKuaishouVideoFeed skips when a page exists or
        // a load is in flight. The config value itself is not read.
        ksSdkInitViewModel.kuaishouConfigResult.observe(viewLifecycleOwner) { config ->
            KsVideoHolder.ensureInit(requireContext().applicationContext as android.app.Application)
            loadKuaishouVideoFeed()
        }

    }

    /** 加载快手短视频 Feed 流（loadContentPage），已加载或加载中时跳过 */
    private fun loadKuaishouVideoFeed() {
        if (kuaishouContentPage != null || kuaishouVideoLoading) {
            LogUtil.d(TAG, "快手短视频已初始化或加载中，跳过")
            return
        }
        kuaishouVideoLoading = true
        LogUtil.d(TAG, "加载快手短视频 Feed 流（loadContentPage）")
        KsVideoHolder.ensureInit(requireContext().applicationContext as Application)
        // Snapshot of the generation at load start. For example, a load starts at 0, the view is
        // destroyed and the counter becomes 1. The callback then sees 0 != 1 and destroys the page
        // instead of keeping it for a dead view.
        val generation = kuaishouLoadGeneration
        // The first lambda runs when the video pauses and may show an interstitial. The trailing
        // lambda receives the loaded page.
        KsVideoHolder.loadVideoFeedWithRetry(this, R.id.fl_container, { showIntersAdWhenPause() }) { page ->
            if (generation != kuaishouLoadGeneration) {
                // kuaishouVideoLoading is not touched here; onDestroyView has already reset it for
                // the new view.
                KsVideoHolder.destroy(page)
            } else {
                kuaishouContentPage = page
                kuaishouVideoLoading = false
            }
        }
    }




    override fun initObserver() {
        super.initObserver()
        // Only a true result requests the banner; false is just logged.
        ksSdkInitViewModel.ksInitResult.observe(viewLifecycleOwner) {
            LogUtil.d(TAG, "ksInitResult>>> "+it)
            if (it) {

                loadBannerAd()

            }
        }

        // Loading shows the dialog, while both Success and Error dismiss it.
        viewModel.loadingState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoadingState.Loading -> showLoadingDialog()
                is LoadingState.Success -> dismissLoadingDialog()
                is LoadingState.Error -> dismissLoadingDialog()
            }
        }

        viewModel.errorState.observe(viewLifecycleOwner) { msg->
            ToastUtil.showMessage(msg)
        }

    }

    /** 快手 SDK 初始化成功后展示横幅广告，仅加载一次 */
    private fun loadBannerAd() {
        // The flag is set before the request, so later true emissions from ksInitResult do not
        // request a second banner. onDestroyView resets it so a re-created view gets its own
        // banner.
        if (bannerAdLoaded) return
        bannerAdLoaded = true
        AdShowManager.showBannerAd(
            activity = requireActivity(),
            container = binding.bannerAdView,
            delegate = object : BannerAdStateDelegate(App.adsViewModel, AdTrigger.HOME_BANNER.value) {
                override fun onAdShow(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                    super.onAdShow(adEcpmInfo, transId)
                    App.adsViewModel.behaviorAdd(
                        BehaviorTrigger.HOME_BANNER_SHOW.value,
                        "other",
                        "show",
                        BehaviorTrigger.HOME_BANNER_SHOW.desc,
                        "ad",
                        BehaviorTrigger.HOME_BANNER_SHOW.desc,
                        "曝光",
                        "",
                        ""
                    )
                }

                override fun onAdClick(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                    super.onAdClick(adEcpmInfo, transId)
                    App.adsViewModel.behaviorAdd(
                        BehaviorTrigger.HOME_BANNER_CLICK.value,
                        "other",
                        "click",
                        BehaviorTrigger.HOME_BANNER_CLICK.desc,
                        "ad",
                        BehaviorTrigger.HOME_BANNER_CLICK.desc,
                        "点击",
                        "",
                        ""
                    )
                }

                override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                    super.onAdClose(adEcpmInfo, transId)
                    App.adsViewModel.behaviorAdd(
                        BehaviorTrigger.HOME_BANNER_CLOSE.value,
                        "other",
                        "close",
                        BehaviorTrigger.HOME_BANNER_CLOSE.desc,
                        "ad",
                        BehaviorTrigger.HOME_BANNER_CLOSE.desc,
                        "关闭",
                        "",
                        ""
                    )
                }
            },
            isVip = App.isVip()
        )

    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases whatever page is held, which is still null if no load has completed.
        KsVideoHolder.destroy(kuaishouContentPage)
        kuaishouContentPage = null
        kuaishouVideoLoading = false
        // Invalidates any load still in flight, so its callback takes the destroy branch.
        kuaishouLoadGeneration++
        bannerAdLoaded = false
    }

    companion object {
        fun newInstance(): HomeFragment = HomeFragment()
    }

    /** 短视频暂停时展示插屏广告（页面不可见或宝箱弹窗打开时不展示） */
    private fun showIntersAdWhenPause() {
        // No ad when the fragment is detached, hidden or not visible, so a pause while off screen
        // stays silent.
        if (
            !isAdded || isHidden || !isVisible
        ) return

        // Also skipped while the treasure dialog is open, so the interstitial does not appear over
        // it.
        if (TreasureFloatManager.isTreasureDialogOpen()) {
            return
        }
        AdShowManager.showIntersAd(
            activity = requireActivity(),
            delegate = IntersAdStateDelegate(viewModel =  App.adsViewModel, triggerPoint = AdTrigger.SHORT_VIDEO_INTERS.value),
            isVip = App.isVip()
        )

    }
}
