/*
 * Application class holding process-wide state and shared ViewModels, tracking the resumed
 * Activity, and starting SDKs. onCreate stores the instance for the companion accessors, so those
 * accessors must not run before it; it also registers lifecycle observers and the crash reporter.
 * initSdksAfterConsent and initADSDK are public entry points that this class does not call itself.
 * The ad SDK's success callback sets initAdSdkSuccess and drains tasks queued by runAfterAdInit,
 * such as the one-time interstitial preload queued when the first Activity is created. Process
 * foreground and background transitions start and cancel IntersTimer.
 */
package com.quatetia.seeplusearn

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.Config
import com.quatetia.seeplusearn.ad.IntersTimer
import com.quatetia.seeplusearn.common.DeviceIDManager
import com.quatetia.seeplusearn.common.utils.CrashHandler
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.SpUtil
import com.quatetia.seeplusearn.data.model.local.AppDataManager
import com.quatetia.seeplusearn.data.model.remote.system.OpenAppData
import com.quatetia.seeplusearn.data.model.remote.user.UserInfoData
import com.quatetia.seeplusearn.data.repository.SystemRepository
import com.quatetia.seeplusearn.service.KeepAliveService
import com.quatetia.seeplusearn.view.treasure.TreasureFloatManager
import com.quatetia.seeplusearn.viewmodel.KsSdkInitViewModel
import com.quatetia.seeplusearn.viewmodel.LoginViewModel
import com.quatetia.seeplusearn.viewmodel.ad.AdsViewModel
import com.umeng.commonsdk.UMConfigure
import adconfig.AdConfig
import adconfig.AdPlatform
import adconfig.AdSlotConfig
import adlistener.AdCallback
import app.ads.AdManager
import consent.ConsentSdkLauncher
import kotlinx.coroutines.runBlocking

/**
 * Acts as its own ViewModelStoreOwner, so ViewModels obtained through ViewModelProvider(this) live
 * as long as the process rather than any Activity.
 */
class App : Application(), ViewModelStoreOwner, DefaultLifecycleObserver {
    // 全局 ViewModelStore
    private val appViewModelStore = ViewModelStore()

    // 当前可见的Activity
    private var currentActivity: Activity? = null

    // 使用 by lazy 确保在 ViewModelStore 初始化后再获取 ViewModel
    private val ksSdkInitViewModel: KsSdkInitViewModel by lazy {
        // Repeated ViewModelProvider lookups return the same instance kept in appViewModelStore.
        ViewModelProvider(this).get(KsSdkInitViewModel::class.java)
    }

    private val adsViewModel: AdsViewModel by lazy {
        ViewModelProvider(this).get(AdsViewModel::class.java) // 全局广告ViewModel
    }

    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java) // 全局登录ViewModel
    }

    override val viewModelStore: ViewModelStore
        get() = appViewModelStore

    /**
     * Accessors that reach inst throw UninitializedPropertyAccessException if called before
     * onCreate assigns it.
     */
    companion object {
        var isVideoTip=true
        @SuppressLint("StaticFieldLeak")
        private lateinit var inst: App
        val instance: App @JvmName("instanceRef") get() = inst
        val adsViewModel: AdsViewModel @JvmName("adsViewModelRef") get() = getAdsViewModel()
        val ksSdkInitViewModel: KsSdkInitViewModel @JvmName("ksSdkInitViewModelRef") get() = getKsSdkInitViewModel()
        val loginViewModel: LoginViewModel @JvmName("loginViewModelRef") get() = getLoginViewModel()
        fun getInstance(): App {
            return instance
        }

        /**
         * 是否无风险
         */
        fun isNoRisk() : Boolean {
            // The default passed for a missing value is "0", which counts as no risk, so any other
            // stored string means risk.
            val riskFlag = SpUtil.getString(getInstance().applicationContext, "RISK_STATUS", "0")
            return riskFlag == "0"
        }

        fun isVip() : Boolean {
            // Always reports non-VIP.
            return false
        }

        /**
         * In this class it is set only by the ad SDK success callback; runAfterAdInit reads it to
         * decide between running a task now or queueing it.
         */
        var initAdSdkSuccess = false
        /**
         * When true, returning to the foreground restarts IntersTimer in onStart.
         */
        var hasEnterMain = false
        // 是否已预加载插屏广告（只执行一次）
        var hasPreloadedInters = false

        // 获取当前Activity
        fun getCurrentActivity(): Activity? {
            // Null when no Activity is resumed, e.g. while the app is in the background or between
            // one Activity pausing and the next resuming.
            return getInstance().currentActivity
        }

        // 获取全局 KsSdkInitViewModel
        fun getKsSdkInitViewModel(): KsSdkInitViewModel {
            return getInstance().ksSdkInitViewModel
        }

        // 获取全局广告ViewModel
        fun getAdsViewModel(): AdsViewModel {
            return getInstance().adsViewModel
        }

        // 获取全局登录ViewModel
        fun getLoginViewModel(): LoginViewModel {
            return getInstance().loginViewModel
        }

        /**
         * Unwraps ContextWrapper layers until an Activity is found; an application or service
         * context ends the loop at a non-wrapper base and yields null.
         */
        fun getActivityFromContext(context: Context): Activity? {
            var ctx: Context = context
            while (ctx is ContextWrapper) {
                if (ctx is Activity) {
                    return ctx
                }
                ctx = ctx.baseContext
            }
            return null
        }
    }

    /**
     * Never reset here, so every call to initADSDK after the first returns early, whether the
     * first init succeeded or failed.
     */
    private var adSdkInitializing = false
    /**
     * Tasks waiting for ad SDK success; both places that touch the list synchronize on the list
     * itself.
     */
    private val adInitCallbacks = mutableListOf<() -> Unit>()

    var adId: String? = ""
    var recordsId: String = ""
    val openAppResultLiveData = MutableLiveData<OpenAppData?>(null)
    var userInfo: UserInfoData = UserInfoData()
        set(userInfo) {
            field = userInfo
        }
    var firstOpenGiftCoins = 0
    var openCount = 0

    /**
     * 监听Activity生命周期：动态更新当前Activity
     */
    private fun registerActivityLifecycle() {
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity // Activity可见 → 更新为当前Activity
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // 仅第一个 Activity 创建后触发一次插屏预加载
                if (!hasPreloadedInters) {
                    // The flag is set before queueing, so later Activity creations never queue a
                    // second preload, even if the SDK never initializes.
                    hasPreloadedInters = true
                    // 在广告 SDK 初始化成功后执行
                    runAfterAdInit {
                        // Keeps a preload exception from propagating into onActivityCreated when
                        // the SDK is already ready and the task runs immediately.
                        runCatching {
                            AdShowManager.preIntersAd(activity)
                        }
                    }
                }
            }
            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {
                // Clearing only when it is still the same Activity keeps a newly resumed Activity
                // from being wiped by the previous one's pause or destroy.
                if (currentActivity == activity) currentActivity = null // Activity不可见 → 清空
            }
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivity == activity) currentActivity = null // Activity销毁 → 清空
            }
        })
    }

    fun initADSDK() {
        if (adSdkInitializing) {
            LogUtil.d("ADSDK init", "initADSDK already initializing, skip")
            return
        }
        adSdkInitializing = true
        LogUtil.d("ADSDK init", "initADSDK -> ${System.currentTimeMillis()}")

        // 服务端下发的广告 id（缓存的系统信息）
        AppDataManager.systemInfoData?.ad?.let { Config.setAdConfig(it) }
        // Logs the Config values after the optional server override above; these are exactly what
        // AdSlotConfig receives next.
        LogUtil.d(
            "ADSDK init",
            "最终生效配置 -> appId=${Config.appId} reward=${Config.rewardPlacementID} insert=${Config.insertAdId} feed=${Config.feedPlacementID} banner=${Config.bannerAdId} splash=${Config.splashAdId}"
        )

        val platform = AdPlatform.Kind.KS//广告平台id
        // Slot ids are passed positionally: appId, appKey, then reward, insert, feed, banner,
        // splash and csjSplashAdId.
        val adConfig = AdConfig(platform, AdSlotConfig(Config.appId,Config.appKey,Config.rewardPlacementID,Config.insertAdId,Config.feedPlacementID,Config.bannerAdId,Config.splashAdId,Config.csjSplashAdId))
        LogUtil.d("ADSDK init", "adConfig: $adConfig")

        try {
            AdManager.init(this, platform, adConfig, object : AdCallback {

                // Failure only logs: initAdSdkSuccess stays false and queued tasks remain in
                // adInitCallbacks.
                override fun onAdInitFail(errorCode: Int, errorMsg: String?) {
                    LogUtil.d("ADSDK", "init error($errorCode): $errorMsg  ${System.currentTimeMillis()}")
                }

                override fun onAdInitSuccess() {
                    LogUtil.d("ADSDK", "init success  ${System.currentTimeMillis()}")
                    // The flag is set before draining, so a runAfterAdInit call that sees it true
                    // runs its task directly instead of adding to a list about to be cleared.
                    initAdSdkSuccess = true
                    // 执行所有待处理任务
                    synchronized(adInitCallbacks) {
                        // Each task runs under its own runCatching, so one throwing task does not
                        // skip the rest or leave the list uncleared.
                        adInitCallbacks.forEach { runCatching { it.invoke() } }
                        adInitCallbacks.clear()
                    }
                    // Observers of the ViewModel are notified only after all queued tasks have
                    // run.
                    ksSdkInitViewModel.setKsInitResult(true)
                }

            })
        } catch (e: Exception) {
            // Exceptions thrown synchronously by AdManager.init are only logged; adSdkInitializing
            // stays true.
            e.printStackTrace()
            LogUtil.d("ADSDK", "init exception: ${e.message}  ${System.currentTimeMillis()}")
        }
    }

    /**
     * Not invoked from onCreate; these SDKs start only when this is called.
     */
    fun initSdksAfterConsent() {
        // 友盟预初始化
        UMConfigure.preInit(this, resources.getString(R.string.um_appkey), resources.getString(R.string.channel))

        // 与同意相关的 SDK 在同意后初始化
        ConsentSdkLauncher.init(this)

        // 设备指纹采集
        DeviceIDManager.startCollectDeviceId()
        // 宝箱浮层初始化
        TreasureFloatManager.init(this)
    }

    override fun onCreate() {
        super<Application>.onCreate()
        // Assigned first so the companion accessors work for anything the registrations below
        // trigger.
        inst = this
        LogUtil.d("App", "Application onCreate")

        // 注册应用生命周期观察者
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // 注册生命周期监听
        registerActivityLifecycle()

        // 注册宝箱浮层应用生命周期监听
        TreasureFloatManager.registerAppLifecycle(this)

        // 初始化崩溃信息收集器
        initCrashHandler()
    }

    private fun initCrashHandler() {
        val repo = SystemRepository()
        val initHandler = CrashHandler.getInstance()
        initHandler.init(this)
        // runBlocking holds the thread that invoked the callback until the upload returns or
        // throws; versionCode falls back to "unknown" when appInfo lacks it.
        initHandler.crashReportCallback = { crashInfo ->
            // 输出日志
            LogUtil.e("CrashHandler", "捕获到异常: ${crashInfo.exceptionName}")
            LogUtil.e("CrashHandler", crashInfo.stackTrace)
            val versionCode :String= crashInfo.appInfo["versionCode"] ?: "unknown";
            // 提交服务器
            runBlocking {
                // Catching Throwable keeps a failed upload from raising a second exception inside
                // the crash callback.
                try {
                    repo.uploadUserErrorLogs(crashInfo.toJsonString(), versionCode, "crash")
                }catch (t:Throwable){
                    t.printStackTrace()
                    LogUtil.e("CrashHandler","reportCrash failed:${t.message}")
                }
            }
        }

    }

    /**
     * 监听应用进入前台状态
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        LogUtil.d("App", "应用进入前台")

        // 确保保活服务正在运行
        KeepAliveService.start(this)

        // 如果已经进入主界面，则恢复广告定时器
        if (hasEnterMain) {
            // Before main screen entry the timer stays idle even in the foreground.
            IntersTimer.start()
        }
    }

    /**
     * 监听应用进入后台状态
     */
    override fun onStop(owner: LifecycleOwner) {
        // Process-level stop from ProcessLifecycleOwner, dispatched after the last Activity stops
        // rather than per Activity.
        super.onStop(owner)
        LogUtil.d("App", "应用进入后台")

        // 取消广告定时器
        IntersTimer.cancel()
    }

    /**
     * 提交广告初始化相关任务，如果 SDK 已初始化成功则立即执行
     * @param callback 需要执行的广告相关任务
     */
    fun runAfterAdInit(callback: () -> Unit) {
        // Runs on the caller's thread when the SDK is ready; otherwise the task runs later inside
        // onAdInitSuccess, and never runs if initialization does not succeed.
        if (initAdSdkSuccess) {
            // 已经初始化成功，直接执行
            callback.invoke()
        } else {
            // 未初始化，添加到等待队列
            synchronized(adInitCallbacks) {
                adInitCallbacks.add(callback)
            }
        }
    }
}
