/*
 * Wraps the AdManager calls for each ad format behind shared guards: the activity must be non-null
 * and not finishing, and App.isNoRisk() must be true. Every show method except showSplashAd waits
 * for App.runAfterAdInit and checks the activity again inside the delayed block, because the
 * activity may finish while it waits. Each show path tells its delegate onAdRequest before it
 * calls AdManager, and SDK exceptions are caught and logged. The reward helpers build a
 * RewardAdStateDelegate and act in onAdClose only once the reward has arrived.
 */
package com.quatetia.seeplusearn.ad

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import adinfo.AdEcpmInfo
import app.ads.AdManager
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.ad.adaction.BannerAdStateDelegate
import com.quatetia.seeplusearn.ad.adaction.IntersAdStateDelegate
import com.quatetia.seeplusearn.ad.adaction.NativeAdStateDelegate
import com.quatetia.seeplusearn.ad.adaction.RewardAdStateDelegate
import com.quatetia.seeplusearn.ad.adaction.SplashAdStateDelegate
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.ToastUtil

/** 广告展示相关管理 */
object AdShowManager {

  private const val TAG = "AdShowManager"

  /** 判断activity是否有效 */
  fun checkActivityValid(activity: Activity?): Boolean {
    // The activity!! calls below rely on this check passing in the same block.
    val valid = activity != null && !activity.isFinishing
    if (!valid) {
      LogUtil.d(TAG, "checkActivityValid -> activity is null or finishing")
    }
    return valid
  }

  /** 预加载插屏 */
  fun preIntersAd(activity: Activity) {
    LogUtil.d(TAG, "preIntersAd -> ")
    // Unlike the show methods, this delayed block does not check the activity again before it
    // passes the activity on.
    App.getInstance().runAfterAdInit {
      try {
        AdManager.onResume(activity)
      } catch (e: Exception) {
        LogUtil.e(TAG, "preIntersAd -> error: ${e.message}")
      }
    }
  }

  /** 全部广告预缓存 */
  fun preLoadAllAd(activity: Activity) {
    LogUtil.d(TAG, "preLoadAllAd -> ")
    // Each pre* call has its own runAfterAdInit block and try/catch, so a failure inside one does
    // not stop the others.
    App.getInstance().runAfterAdInit {
      try {
        preRewardAd(activity) // 激励视频
        preIntersAd(activity) // 插屏
        preNativeAd(activity) // 信息流
      } catch (e: Exception) {
        LogUtil.e(TAG, "preLoadAllAd -> error: ${e.message}")
      }
    }
  }

  /** 预加载信息流 */
  fun preNativeAd(activity: Activity) {
    LogUtil.d(TAG, "preNativeAd -> ")
    App.getInstance().runAfterAdInit {
      try {
        // Feed ads need no preloading, so this block only logs.
        LogUtil.d(TAG, "preNativeAd -> adtaku FeedAdManager 无需预加载")
      } catch (e: Exception) {
        LogUtil.e(TAG, "preNativeAd -> error: ${e.message}")
      }
    }
  }

  /** 预加载激励视频 */
  fun preRewardAd(activity: Activity) {
    LogUtil.d(TAG, "preRewardAd -> ")
    App.getInstance().runAfterAdInit {
      try {
        AdManager.onPause(activity)
      } catch (e: Exception) {
        LogUtil.e(TAG, "preRewardAd -> error: ${e.message}")
      }
    }
  }

  /** 展示横幅广告 */
  fun showBannerAd(
      activity: Activity?,
      container: ViewGroup? = null,
      delegate: BannerAdStateDelegate,
      isVip: Boolean,
  ) {
    if (!checkActivityValid(activity)) return
    // Banners skip the ad-free period check that showIntersAd applies.
    if (!App.isNoRisk()) return
    App.getInstance().runAfterAdInit {
      if (!checkActivityValid(activity)) return@runAfterAdInit
      // onAdRequest runs before the container null check, so a missing container still counts as a
      // request.
      delegate.onAdRequest()
      try {
        if (container == null) {
          LogUtil.e(TAG, "showBannerAd -> container is null, skip")
          return@runAfterAdInit
        }
        AdManager.showBanner(activity!!, container, delegate)
      } catch (e: Exception) {
        LogUtil.e(TAG, "showBannerAd -> error: ${e.message}")
      }
    }
  }

  /** 展示插屏广告；返回 false 表示未请求（activity 无效、有风险或免广告期间） */
  fun showIntersAd(
      activity: Activity?,
      delegate: IntersAdStateDelegate,
      isVip: Boolean,
  ): Boolean {
    // Each early false means nothing was queued. A true result only means the request was
    // scheduled, not that an ad was shown.
    if (!checkActivityValid(activity)) return false
    if (!App.isNoRisk()) return false
    if (AdFreeManager.isInAdFreePeriod()) {
      LogUtil.d(TAG, "showIntersAd -> 免广告期间，跳过插屏")
      return false
    }
    App.getInstance().runAfterAdInit {
      if (!checkActivityValid(activity)) return@runAfterAdInit
      LogUtil.d(TAG, "showIntersAd ->>>")
      delegate.onAdRequest()
      try {
        AdManager.showReward(activity!!, delegate)
      } catch (e: Exception) {
        LogUtil.e(TAG, "showIntersAd -> error: ${e.message}")
      }
    }
    return true
  }

  /** 展示激励视频 */
  fun showRewardAd(
      activity: Activity?,
      delegate: RewardAdStateDelegate,
      isVip: Boolean,
  ) {
    // The toast and dismissLoading below run only when these guards fail, because the success path
    // returns early.
    if (checkActivityValid(activity) && App.isNoRisk()) {
      App.getInstance().runAfterAdInit {
        // dismissLoading runs on every path where no ad is requested: the activity became invalid
        // here, an exception was thrown below, or the guards failed after the block.
        if (!checkActivityValid(activity)) {
          delegate.dismissLoading()
          return@runAfterAdInit
        }
        LogUtil.d(TAG, "showRewardAd ->>> ")
        delegate.onAdRequest()
        try {
          AdManager.showInterstitial(activity!!, delegate, null)
        } catch (e: Exception) {
          LogUtil.e(TAG, "showRewardAd -> error: ${e.message}")
          delegate.dismissLoading()
        }
      }
      return
    }
    ToastUtil.showMessage("广告获取失败，请稍后重试！")
    delegate.dismissLoading()
  }

  /** 激励广告播放（如果解锁了才跳转） */
  fun showRewardAdThenJump(activity: Activity?, triggerPoint: String, jump: () -> Unit) {
    // jump runs only from onAdClose, after super.onAdClose, and only when isRewardArrived is set,
    // so closing the ad before the reward skips it.
    showRewardAd(
        activity,
        object :
            RewardAdStateDelegate(
                App.getAdsViewModel(),
                triggerPoint,
                adFreeDuration = 0,
            ) {
          override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
            super.onAdClose(adEcpmInfo, transId)
            if (isRewardArrived) {
              jump()
            }
          }
        },
        App.isVip(),
    )
  }

  /** 激励广告播放，奖励到账且广告关闭后把本次广告的唯一 id 交给 [onRewarded] */
  fun showRewardAdForId(activity: Activity?, triggerPoint: String, onRewarded: (String) -> Unit) {
    showRewardAd(
        activity,
        object : RewardAdStateDelegate(App.getAdsViewModel(), triggerPoint) {
          override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
            super.onAdClose(adEcpmInfo, transId)
            // onRewarded gets adUniqueId only when isRewardArrived is true; otherwise it is never
            // called.
            if (isRewardArrived) onRewarded(adUniqueId)
          }
        },
        App.isVip(),
    )
  }

  /** 展示开屏广告 */
  fun showSplashAd(
      activity: Activity?,
      container: ViewGroup,
      delegate: SplashAdStateDelegate,
  ) {
    // Unlike the other show methods, this calls AdManager right away and does not wait for ad
    // init.
    if (!checkActivityValid(activity)) return
    if (!App.isNoRisk()) return

    // container.height is passed as the ad height, so a container that has not been laid out yet
    // gives 0.
    LogUtil.d(TAG, "showSplashAd ->>>  height: ${container.height}")
    delegate.onAdRequest()
    try {
      AdManager.showSplash(activity!!, container, container.height, delegate)
    } catch (e: Exception) {
      LogUtil.e(TAG, "showSplashAd -> error: ${e.message}")
    }
  }

  /** 展示native广告 */
  fun showNativeAd(
      activity: Activity?,
      container: ViewGroup,
      delegate: NativeAdStateDelegate,
      isVip: Boolean,
  ) {
    if (!checkActivityValid(activity) || !App.isNoRisk()) {
      // The log calls both checks again, so the activity-invalid log inside checkActivityValid can
      // appear twice.
      LogUtil.d(
          TAG,
          "showNativeAd -> 跳过: activityValid=${checkActivityValid(activity)}, isNoRisk=${App.isNoRisk()}",
      )
      return
    }
    App.getInstance().runAfterAdInit {
      if (!checkActivityValid(activity)) {
        LogUtil.d(TAG, "showNativeAd -> runAfterAdInit 内 activity 失效，跳过")
        return@runAfterAdInit
      }
      delegate.onAdRequest()
      try {
        // Native ads go through AdManager.loadFeed, while showGlobalNativeAd uses
        // AdManager.showFeed.
        AdManager.loadFeed(activity!!, container, delegate)
      } catch (e: Exception) {
        LogUtil.e(TAG, "showNativeAd -> error: ${e.message}")
      }
    }
  }

  /** 展示全局native广告 */
  fun showGlobalNativeAd(
      activity: Activity?,
      container: ViewGroup,
      delegate: NativeAdStateDelegate,
      isVip: Boolean,
  ) {
    if (!checkActivityValid(activity)) return
    if (!App.isNoRisk()) return
    App.getInstance().runAfterAdInit {
      if (!checkActivityValid(activity)) return@runAfterAdInit
      delegate.onAdRequest()
      try {
        // Same flow as showNativeAd but through showFeed, and it skips without logging why.
        AdManager.showFeed(activity!!, container, delegate)
      } catch (e: Exception) {
        LogUtil.e(TAG, "showGlobalNativeAd -> error: ${e.message}")
      }
    }
  }

  /** 弹窗关闭后展示插屏广告 */
  fun showDialogCloseIntersAd(context: Context?) {
    // If the context is null or does not resolve to an activity, the call ends without logging.
    context ?: return
    val activity = App.getActivityFromContext(context) ?: return
    if (!checkActivityValid(activity) || !App.isNoRisk()) return
    LogUtil.d(TAG, "showDialogCloseIntersAd ->>>")
    App.getInstance().runAfterAdInit {
      if (!checkActivityValid(activity)) return@runAfterAdInit
      // Both guards are checked again because ad init may finish later. showIntersAd then checks
      // them a third time along with the ad-free period.
      if (!App.isNoRisk()) return@runAfterAdInit
      // An empty anonymous delegate supplies the DIALOG_CLOSE_INTERS trigger value, and
      // showIntersAd's Boolean result is ignored.
      showIntersAd(
          activity,
          object : IntersAdStateDelegate(App.getAdsViewModel(), AdTrigger.DIALOG_CLOSE_INTERS.value) {},
          App.isVip(),
      )
    }
  }
}
