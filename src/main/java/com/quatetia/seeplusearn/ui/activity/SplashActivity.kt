/*
 * Runs app launch as a fixed chain. Consent comes first, from storage or from the dialog, and then
 * SDK setup. A single login follows, fired by whichever comes first: the device-id callback or a
 * three-second timer. Once a login result is observed, the app-open report and the configuration
 * load follow. The first configuration result then picks one exit: the risk notice, a rewarded-ad
 * task page or a splash ad, and each of them ends in enterMain. The three boolean fields make
 * login, configuration handling and the jump to MainActivity happen at most once, even when
 * several callbacks race.
 */
package com.quatetia.seeplusearn.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import adinfo.AdEcpmInfo
import app.common.ImageLoader
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.adaction.RewardAdStateDelegate
import com.quatetia.seeplusearn.ad.adaction.SplashAdStateDelegate
import com.quatetia.seeplusearn.common.DeviceIDManager
import com.quatetia.seeplusearn.common.SdkConsentManager
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.data.model.local.AppDataManager
import com.quatetia.seeplusearn.data.model.remote.AdData
import com.quatetia.seeplusearn.ui.dialog.RiskNoticeDialog
import com.quatetia.seeplusearn.viewmodel.SplashViewModel
import com.quatetia.splash.fragment.SplashFragment
import model.SplashAdData

/**
 * 启动页：SDK 授权 → 设备 id → 登录 → 拉取配置并上报打开 → 初始化广告 SDK →
 * 开屏广告（或"看广告领福利"任务页；有风险的用户为风险通知）→ 主界面。
 */
class SplashActivity : AppCompatActivity() {
    private lateinit var viewModel: SplashViewModel
    private lateinit var container: FrameLayout
    /**
     * Set on the first configuration result, so any later emission of allConfigResult is ignored.
     */
    private var configHandled = false
    /**
     * Login can be requested both by the device-id callback and by the delayed fallback, and this
     * flag lets only the first of them send it.
     */
    private var loginSent = false
    private var enteredMain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        container = findViewById(R.id.splash_container)
        viewModel = ViewModelProvider(this).get(SplashViewModel::class.java)
        // Nothing past this point runs without consent. With consent already stored the dialog is
        // skipped.
        if (SdkConsentManager.hasConsent(this)) start() else askConsent()
    }

    private fun askConsent() {
        // The dialog can't be cancelled, so the only exits are agreeing, which records consent and
        // continues, or refusing, which closes the activity.
        AlertDialog.Builder(this)
            .setTitle(R.string.consent_title)
            .setMessage(SdkConsentManager.getSdkFrequencyDescription())
            .setCancelable(false)
            .setPositiveButton(R.string.consent_agree) { _, _ ->
                SdkConsentManager.grantConsent(this)
                start()
            }
            .setNegativeButton(R.string.consent_refuse) { _, _ -> finish() }
            .show()
    }

    private fun start() {
        // SDKs are initialised only here, after consent exists.
        App.instance.initSdksAfterConsent()
        // Every login result, success or failure, triggers the open report and the configuration
        // load. The observer never reads the value.
        viewModel.loginResult.observe(this) {
            viewModel.openApp()
            viewModel.loadAllConfiguration()
        }
        // 配置（失败时为缓存的配置）到了才往下走；登录或配置失败都不阻塞进入主界面
        viewModel.allConfigResult.observe(this) { config -> onConfig(config.advertisement) }
        // 设备 id（boxId）到了再登录；迟迟不到时照常登录
        DeviceIDManager.getBoxIdAsync(object : DeviceIDManager.SmRiskListener {
            // The callback is moved onto the UI thread before login runs. The received boxId isn't
            // used here, because login reads its id from AppDataManager.
            override fun getBoxId(boxId: String) = runOnUiThread { login() }
        })
        // Fallback if the device id hasn't arrived within 3 seconds. Whichever of the two calls
        // comes second is dropped by loginSent.
        container.postDelayed({ login() }, 3000)
    }

    private fun login() {
        if (loginSent) return
        loginSent = true
        // The id "0" is used when no system info or ad id is stored.
        viewModel.loginByIdentity(AppDataManager.systemInfoData?.ad?.id ?: "0", allowRetry = true)
    }

    private fun onConfig(adData: AdData?) {
        // The isFinishing check keeps ads and dialogs from starting once the activity is closing.
        if (configHandled || isFinishing) return
        configHandled = true
        // The ad SDK is initialised before any branch is chosen.
        App.instance.initADSDK()
        // A user who isn't risk-free sees only the notice and then the main screen. Otherwise a
        // positive numberOfAds (e.g. 3) selects the task page, and zero, negative or missing ad
        // data selects the splash ad.
        if (!App.isNoRisk()) RiskNoticeDialog(this) { enterMain() }.show()
        else if (adData != null && adData.numberOfAds > 0) showTaskPage(adData) else showSplashAd()
    }

    private fun showSplashAd() {
        // Every ending of the splash ad (close, load failure or show failure) leads to enterMain.
        // In each one the base delegate's handling runs first through the super call.
        AdShowManager.showSplashAd(this, container, object : SplashAdStateDelegate(App.adsViewModel, AdTrigger.LOAD_SPLASH.value) {
            override fun onAdClose(closeType: Int, adsInfo: AdEcpmInfo?) {
                super.onAdClose(closeType, adsInfo)
                enterMain()
            }

            override fun onLoadFail(errMsg: String) {
                super.onLoadFail(errMsg)
                enterMain()
            }

            override fun onShowFail(errMsg: String) {
                super.onShowFail(errMsg)
                enterMain()
            }
        })
    }

    /** 看满 numberOfAds 个激励视频后进入主界面 */
    private fun showTaskPage(adData: AdData) {
        val fragment = SplashFragment.create(SplashAdData(adData), false)
        fragment.setListener(object : SplashFragment.SplashCallback {
            override fun showToast(msg: String) = ToastUtil.showMessage(msg)
            override fun complete() {
                // The fragment's timeout is cancelled before leaving, so it can't fire after
                // completion.
                fragment.cancelTimeout()
                enterMain()
            }
            override fun setImg(img: ImageView) = img.setImageResource(R.drawable.bg_splash)
            override fun loadImg(img: ImageView, url: String?) = ImageLoader.loadImage(img.context, url, img)
            // hasLookAdNum is passed to the delegate as lookAdNum. The fragment advances only when
            // the ad closes with isRewardArrived set, so an ad closed without the reward leaves
            // the task where it was.
            override fun showReward(hasLookAdNum: Int) {
                AdShowManager.showRewardAd(this@SplashActivity, object : RewardAdStateDelegate(
                    App.adsViewModel, AdTrigger.LOAD_SPLASH.value, lookAdNum = hasLookAdNum
                ) {
                    override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                        super.onAdClose(adEcpmInfo, transId)
                        if (isRewardArrived) fragment.advance()
                    }
                }, App.isVip())
            }
        })
        // commitAllowingStateLoss lets the replacement go through even if the activity's state has
        // already been saved.
        supportFragmentManager.beginTransaction().replace(R.id.splash_container, fragment).commitAllowingStateLoss()
    }

    private fun enterMain() {
        // The splash-ad callbacks, the task page and the risk notice can all reach here, possibly
        // more than once. The flag makes the start-and-finish happen once.
        if (enteredMain || isFinishing) return
        enteredMain = true
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
