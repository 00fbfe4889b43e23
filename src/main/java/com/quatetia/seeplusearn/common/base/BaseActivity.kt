/*
 * Base activity that sets up a view binding, a ViewModel, a loading dialog, and optional status
 * bar and title bar handling, then sends the ViewModel's API errors either to a re-login or to an
 * error screen. onCreate fixes the order of steps: status bar, content view with system-bar
 * padding, ViewModel, dialog, title bar, then the subclass hooks initObserver, initData and
 * initClick, and finally the base observers for errorState and apiException. Subclasses supply the
 * binding and the ViewModel class, and override the open flags to change behaviour.
 */
package com.quatetia.seeplusearn.common.base

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.SpUtil
import com.quatetia.seeplusearn.common.utils.StatusBarUtil
import com.quatetia.seeplusearn.data.exception.ApiException
import com.quatetia.seeplusearn.data.model.local.AppDataManager
import com.quatetia.seeplusearn.ui.activity.ErrorActivity
import com.quatetia.seeplusearn.ui.dialog.LoadingDialog

// 通用 BaseActivity
abstract class BaseActivity<VB : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    /**
     * Assigned in onCreate, and reading it earlier throws, so setTitle and
     * setupWindowInsetsForTopBar only work once onCreate has run.
     */
    lateinit var binding: VB
    lateinit var viewModel: VM
    lateinit var loadingDialog: LoadingDialog
    abstract fun getViewBinding(): VB
    abstract fun getViewModelClass(): Class<VM>

    /**
     * 是否使用沉浸式状态栏
     * 默认为true，子类可以重写来改变行为
     */
    open fun useImmersiveStatusBar(): Boolean = true

    open fun isStatusBarLightMode(): Boolean = true

    open fun useCommonTitleBar(): Boolean = false

    /**
     * Return true to handle the back icon yourself; returning false lets initCommonTitleBar call
     * finish().
     */
    open fun onBackClick(): Boolean = false
    /**
     * Does nothing unless useCommonTitleBar() is true, and silently skips layouts that have no
     * tvTitle view.
     */
    fun setTitle(title: String) {
        if (useCommonTitleBar()) {
            val tvTitle = binding.root.findViewById<TextView>(R.id.tvTitle)
            tvTitle?.text = title
        }
    }

    private fun initCommonTitleBar() {
        val ivBack = binding.root.findViewById<ImageView>(R.id.ivBack)
        ivBack?.setOnClickListener {
            if (!onBackClick()) {
                finish()
            }
        }
    }
    public override fun onResume() {
        super.onResume()
    }

    open fun initData() {}

    open fun initClick() {}

    open fun initObserver() {}

    /**
     * Replaces the insets listener set in onCreate with one that pads left, right and bottom but
     * sets top to 0, so the content can extend under the status bar.
     */
    fun setupWindowInsetsForTopBar() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            view.setPadding(
                systemBars.left,
                0,
                systemBars.right,
                systemBars.bottom
            )
            insets
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (useImmersiveStatusBar()) {
            StatusBarUtil.setImmersiveStatusBar(this, isStatusBarLightMode())
        }
        // The binding must exist before setContentView, and the hooks below may touch binding and
        // viewModel, so both are assigned first.
        binding = getViewBinding()
        setContentView(binding.root)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        loadingDialog = LoadingDialog(this)
        if (useCommonTitleBar()) {
            initCommonTitleBar()
        }
        // The hooks run after the ViewModel and loading dialog exist, so subclasses can use both
        // of them, and observers are attached before initData starts any loading.
        initObserver()
        initData()
        initClick()
        viewModel.errorState.observe(this) {
            // 全局错误处理
            LogUtil.d("BaseActivity", "errorState: $it")
        }
        viewModel.apiException.observe(this) { ex: ApiException? ->
            ex?.let {
                when (it.code) {
                    // Both codes trigger a re-login with the ad id from the system info, or "0"
                    // when any part of that chain is null, provided the stored BOX_ID read is
                    // non-null.
                    5004, ApiException.CODE_NEED_LOGIN -> {
                        // 5004 未登录
                        val adId = AppDataManager.systemInfoData?.ad?.id ?: "0"
                        val boxId = SpUtil.getString(this@BaseActivity, "BOX_ID", "")
                        LogUtil.d("BaseActivity", "apiException: ${it.code}, adId: $adId, boxId: $boxId")
                        if (boxId != null) {
                            App.loginViewModel.login(adId)
                        }
                    }
                    // Server errors open ErrorActivity, and any other code is only logged.
                    ApiException.CODE_SERVER_ERROR -> startActivity(Intent(this@BaseActivity, ErrorActivity::class.java))

                    else -> LogUtil.e("BaseActivity", "apiException: ${it.code}, ${it.message}")
                }
            }
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // 生命周期方法，子类可根据需要重写
    }

    open fun showLoadingDialog() {
        loadingDialog.show()
    }

    open fun dismissLoadingDialog() {
        loadingDialog.dismiss()
    }
}
