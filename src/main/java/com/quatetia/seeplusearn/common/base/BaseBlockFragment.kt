/*
 * Fragment counterpart of BaseActivity: it creates the binding in onCreateView, then in
 * onViewCreated gets a fragment-scoped ViewModel and a loading dialog before running initObserver,
 * initData and initClick. Hide/show and pause/resume are merged into one
 * onFragmentVisibilityChanged callback, which treats the fragment as visible only when it is both
 * resumed and not hidden.
 */
package com.quatetia.seeplusearn.common.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.quatetia.seeplusearn.ui.dialog.LoadingDialog

abstract class BaseBlockFragment<VB : ViewBinding, VM : BaseViewModel> : Fragment() {
    lateinit var binding: VB
    lateinit var viewModel: VM
    lateinit var loadingDialog: LoadingDialog
    abstract fun getViewBinding(): VB
    abstract fun getViewModelClass(): Class<VM>

    open fun initData() {}

    open fun initClick() {}

    open fun initObserver() {}

    // Fragment 可见性变化回调
    // 子类重写此方法以处理 Fragment 的显示和隐藏事件
    open fun onFragmentVisibilityChanged(isVisible: Boolean) {

    }

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        // The inflater and container are ignored, because the subclass builds the binding itself.
        binding = getViewBinding()
        return binding.root
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(getViewModelClass())
        loadingDialog = LoadingDialog(requireContext())
        initObserver()
        initData()
        initClick()
        // Tied to viewLifecycleOwner, so this empty observer is removed when the view is
        // destroyed.
        viewModel.errorState.observe(viewLifecycleOwner) {
            // 不处理错误状态
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 生命周期方法，子类可根据需要重写
    }

    // Fragment 隐藏状态改变时调用
    // 子类可以重写此方法以处理显示隐藏事件

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // 状态发生改变时调用
        onFragmentVisibilityChanged(!hidden)
    }

    // 在 onPause 和 onResume 时也进行状态检查
    // 这里的逻辑是：Fragment 不隐藏且应用在前台运行时才视为可见
    override fun onPause() {
        super.onPause()
        // 应用进入后台时，也视为 Fragment 不可见
        if (!isHidden) {
            // Skipped while hidden, because onHiddenChanged already reported false; a shown
            // fragment can therefore receive true from both onHiddenChanged and onResume.
            onFragmentVisibilityChanged(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // 应用返回前台时，如果 Fragment 是可见的，则恢复其可见状态
        if (!isHidden) {
            onFragmentVisibilityChanged(true)
        }
    }

    open fun showLoadingDialog() {
        // The dialog is created only in onViewCreated, so calls made before that are ignored
        // instead of throwing.
        if (::loadingDialog.isInitialized) {
            loadingDialog.show()
        }
    }
    open fun dismissLoadingDialog() {
        if (::loadingDialog.isInitialized) {
            loadingDialog.dismiss()
        }
    }
}
