/*
 * Hosts five bottom tabs, each backed by one fragment that is added on its first selection and
 * afterwards only hidden or shown. initData wires the tabs and selects home, registers the back
 * handler, starts ad setup and preloading, and runs the launch guide once the open-app report
 * returns. A tab choice flows through selectTab, then switchFragment, then updateTabStyle, and
 * currentNavId and currentFragment record the result. Going back leads through an appointment
 * dialog to an exit dialog, and confirming the exit waits for the close-app report before killing
 * the app.
 */
package com.quatetia.seeplusearn.ui.activity

import android.content.Intent
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.IntersTimer
import com.quatetia.seeplusearn.common.DeviceIDManager
import com.quatetia.seeplusearn.common.base.BaseActivity
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.StatusBarUtil
import com.quatetia.seeplusearn.databinding.ActivityMainBinding
import com.quatetia.seeplusearn.ui.dialog.AppointmentDialog
import com.quatetia.seeplusearn.ui.dialog.ExitDialog
import com.quatetia.seeplusearn.ui.dialog.FirstFuliDialog
import com.quatetia.seeplusearn.ui.fragment.HomeFragment
import com.quatetia.seeplusearn.ui.fragment.MineFragment
import com.quatetia.seeplusearn.ui.fragment.VideoFragment
import com.quatetia.seeplusearn.ui.fragment.VpnFragment
import com.quatetia.seeplusearn.ui.fragment.WangZhuanFragment
import com.quatetia.seeplusearn.viewmodel.MainViewModel
import com.quatetia.seeplusearn.viewmodel.ad.AdsViewModel
import f7.AdManager
import h7.AdInitListener
import com.quatetia.seeplusearn.ui.fragment.killApp
import com.quatetia.seeplusearn.common.utils.AppLaunchGuideManager

/**
 * 主界面 Activity
 *
 * 功能：
 * - 底部导航（首页、网赚、视频、VPN、我的）
 * - Fragment 切换
 * - 预加载视频广告和插屏广告
 */
class MainActivity : BaseActivity<ActivityMainBinding, MainViewModel>() {
    private val TAG = "MainActivity"
    /**
     * Caches one fragment per nav id so returning to a tab reuses the same instance and keeps its
     * state. The LinkedHashMap keeps ids in the order they were first added.
     */
    private val fragments: MutableMap<Int, Fragment> = LinkedHashMap()
    private val adsViewModel: AdsViewModel by lazy { App.adsViewModel }

    /**
     * Always points at the cached fragment last made visible by switchFragment, or null before the
     * first tab is selected.
     */
    internal var currentFragment: Fragment? = null

    private var appointmentDialog: AppointmentDialog? = null
    private var firstFuliDialog: FirstFuliDialog? = null
    private var exitDialog: ExitDialog? = null
    /**
     * Guards the launch guide so it runs at most once per activity instance, even if the open-app
     * LiveData emits again or is re-delivered to a new observer.
     */
    private var launchGuideShown = false

    /**
     * The web view is handed to AdManager only inside initSuccess, so on initError nothing is
     * attached and only the error is printed.
     */
    private fun initWebAd() {
        AdManager.getInstance().init(
            this,
            resources.getString(R.string.service_key),
            DeviceIDManager.oaid,
            packageName,
            resources.getString(R.string.channel),
            object : AdInitListener {
                override fun initError(error: String) {
                    println("广告的错误：$error")
                }

                override fun initSuccess() {
                    AdManager.getInstance().attachWebView(binding.webView)
                }
            }
        )
    }

    companion object {
        /** 指定选中 Tab 的 Intent extra，值为 TAB_VPN 表示选中 VPN */
        const val EXTRA_SELECT_TAB = "select_tab"
        const val TAB_VPN = "vpn"

        /** 当前选中的底部 Tab id；-1 表示尚未选过 */
        @JvmStatic
        var currentNavId: Int = -1
            /**
             * Only selectTab writes this value. Because it lives in the companion, it outlives any
             * single activity instance.
             */
            private set
    }

    override fun getViewModelClass(): Class<MainViewModel> {
        return MainViewModel::class.java
    }

    override fun getViewBinding(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initClick() {
        super.initClick()
    }

    /**
     * Order matters here: setupBottomNavigation selects home before the VPN extra is checked
     * below, so the home fragment is always added first and a VPN request then hides it.
     */
    override fun initData() {
        super.initData()

        setupWindowInsets()
        setupBottomNavigation()
        setupBackPressedCallback()
        initWebAd()
        // 标记已进入 MainActivity
        App.hasEnterMain = true
        IntersTimer.start()
        AdShowManager.preRewardAd(this)
        AdShowManager.preIntersAd(this)
        // 打开上报有结果后（成功或失败）按打开次数弹出首次赠送金币 → 新人福利，或签到弹窗
        App.instance.openAppResultLiveData.observe(this) { openApp ->
            if (openApp == null || launchGuideShown) return@observe
            // The flag is set before the guide starts, so a re-emission that arrives while the
            // guide is still showing is ignored.
            launchGuideShown = true
            // onGoSignIn switches to the wangzhuan tab. onFirstGiftClosed opens the first-welfare
            // dialog, which refuses to open a second copy.
            AppLaunchGuideManager.onEnterMain(
                this, App.instance.openCount, App.instance.firstOpenGiftCoins, openApp.needNewbieSignIn,
                onGoSignIn = { selectTab(R.id.navigation_wangzhuan) },
                onFirstGiftClosed = { showFirstFuliDialog() }
            )
        }

        // 如果指定选中 VPN Tab，则切换到 VPN 页
        if (intent.getStringExtra(EXTRA_SELECT_TAB) == TAB_VPN) {
            selectVpnTab()
        }
    }

    override fun initObserver() {
        super.initObserver()

        // 观察业务异常
        viewModel.apiException.observe(this) { exception ->
            exception?.let {
                LogUtil.e(TAG, "业务异常: ${it.code} - ${it.message}")
            }
        }
    }

    /**
     * 选中视频 Tab
     */
    fun selectVideoTab() {
        selectTab(R.id.navigation_video)
    }

    /** 选中 VPN Tab */
    fun selectVpnTab() {
        selectTab(R.id.navigation_vpn)
    }

    private fun setupWindowInsets() {
        // Insets are returned unconsumed, so child views still receive them after the root's top
        // and bottom padding is cleared.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            // 上下内边距置零，保留左右内边距
            v.setPadding(v.paddingLeft, 0, v.paddingRight, 0)
            insets
        }
    }

    private fun setupBottomNavigation() {
        // 首页
        binding.tvHome.setOnClickListener { selectTab(R.id.navigation_home) }
        // 网赚
        binding.tvWangzhuan.setOnClickListener { selectTab(R.id.navigation_wangzhuan) }
        // 视频
        binding.tvVideo.setOnClickListener { selectTab(R.id.navigation_video) }
        // VPN
        binding.tvVpn.setOnClickListener { selectTab(R.id.navigation_vpn) }
        // 我的
        binding.tvMine.setOnClickListener { selectTab(R.id.navigation_mine) }

        // 默认选中首页
        selectTab(R.id.navigation_home)
    }

    /**
     * A new fragment is built on every call, but switchFragment uses it only the first time an id
     * is seen. An id outside the five cases switches nothing, yet it still updates currentNavId
     * and greys every tab label.
     */
    private fun selectTab(navId: Int) {
        currentNavId = navId
        // Every tab first gets the immersive status bar. The video case then turns it off, so this
        // call must stay ahead of the when.
        StatusBarUtil.setImmersiveStatusBar(this, true)
        when (navId) {
            R.id.navigation_home -> {
                switchFragment(navId, HomeFragment.newInstance())
            }

            R.id.navigation_mine -> {
                switchFragment(navId, MineFragment.newInstance())
            }

            R.id.navigation_video -> {
                switchFragment(navId, VideoFragment.newInstance())
                StatusBarUtil.setImmersiveStatusBar(this, false)
            }

            R.id.navigation_vpn -> {
                switchFragment(navId, VpnFragment.newInstance())
            }

            R.id.navigation_wangzhuan -> {
                switchFragment(navId, WangZhuanFragment.newInstance())
            }
        }

        updateTabStyle(navId)
    }

    /**
     * Exactly one label turns green when selectedId matches one of the five nav ids; otherwise all
     * five stay gray.
     */
    private fun updateTabStyle(selectedId: Int) {
        val green = ContextCompat.getColor(this, R.color.menu_txt_color_selected)
        val gray = ContextCompat.getColor(this, R.color.menu_txt_color)

        binding.tvHome.setTextColor(if (selectedId == R.id.navigation_home) green else gray)
        binding.tvWangzhuan.setTextColor(if (selectedId == R.id.navigation_wangzhuan) green else gray)
        binding.tvVideo.setTextColor(if (selectedId == R.id.navigation_video) green else gray)
        binding.tvVpn.setTextColor(if (selectedId == R.id.navigation_vpn) green else gray)
        binding.tvMine.setTextColor(if (selectedId == R.id.navigation_mine) green else gray)
    }

    /**
     * Example: home then video hides home and adds video. Choosing home again hides video and
     * shows the cached home fragment without adding it twice.
     */
    private fun switchFragment(itemId: Int, newFragment: Fragment) {
        val targetFragment = fragments[itemId] ?: newFragment
        // 如果要显示的Fragment已经是当前Fragment且已存在，不需要重新操作
        if (currentFragment == targetFragment && fragments.containsKey(itemId)) {
            return
        }

        val transaction = supportFragmentManager.beginTransaction()

        // 隐藏当前Fragment
        currentFragment?.let { transaction.hide(it) }

        // 显示或添加目标Fragment
        if (!fragments.containsKey(itemId)) {
            fragments[itemId] = newFragment
            transaction.add(R.id.fragmentContainer, newFragment)
        } else {
            transaction.show(fragments[itemId]!!)
        }

        // 使用commitNow同步提交
        try {
            // commitNow throws IllegalStateException in cases such as after the activity's state
            // has been saved. The fallback commits without that check, but the change may be lost
            // if the activity is later restored.
            transaction.commitNow()
        } catch (e: IllegalStateException) {
            // 如果commitNow失败，使用commitAllowingStateLoss
            transaction.commitAllowingStateLoss()
        }

        // Read back from the map rather than taken from newFragment, so it is the cached instance
        // even when the new one was discarded.
        currentFragment = fragments[itemId]

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later reads of intent see these extras. Only the value "vpn" changes the
        // tab, and anything else leaves the current tab as it is.
        setIntent(intent)
        // 处理 select_tab
        if (intent.getStringExtra(EXTRA_SELECT_TAB) == TAB_VPN) {
            selectVpnTab()
        }
    }

    /** 设置返回键回调（Activity 级别） */
    private fun setupBackPressedCallback() {
        // The callback is always enabled, so back presses never reach the default finish.
        // Dismissing an open exit dialog takes priority over dismissing the appointment dialog,
        // and with neither showing the appointment dialog opens.
        onBackPressedDispatcher.addCallback(this, object : androidx.activity.OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (exitDialog != null && exitDialog!!.isShowing) {
                    exitDialog?.dismiss()
                } else if (appointmentDialog != null && appointmentDialog!!.isShowing) {
                    appointmentDialog?.dismiss()
                } else {
                    showAppointmentThenExit()
                }
            }
        })
    }

    /** 显示预约弹框，确认后显示退出确认 */
    private fun showAppointmentThenExit() {
        // A fresh appointment dialog is created on each call. Its callback is the only path to the
        // exit dialog.
        appointmentDialog = AppointmentDialog(this) {
            showExitDialog()
        }
        appointmentDialog?.show()
    }

    /** 显示首次福利弹框 */
    private fun showFirstFuliDialog() {
        // Stops a second first-welfare dialog from stacking on one that is already visible.
        if (firstFuliDialog != null && firstFuliDialog!!.isShowing) return
        firstFuliDialog = FirstFuliDialog(this)
        firstFuliDialog?.show()
    }

    /** 显示退出确认弹框 */
    private fun showExitDialog() {
        // The exit dialog is built once and reused, so its confirm callback is fixed at its first
        // creation.
        if (exitDialog == null) {
            exitDialog = ExitDialog(this) {
                // 完整退出app：关闭上报完成（或失败）后再结束，否则请求随进程一起丢失
                viewModel.closeAppResult.observe(this) { killApp(this) }
                viewModel.errorState.observe(this) { killApp(this) }
                viewModel.closeApp()
            }
        }
        exitDialog?.show()
    }

}
