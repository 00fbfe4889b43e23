/*
 * Presents a feedback form under the shared title bar. Tapping submit checks the typed text: blank
 * input shows a prompt and keeps the screen open, and any other input shows a success toast and
 * closes the screen.
 */
package com.quatetia.seeplusearn.ui.activity

import android.text.TextUtils
import com.quatetia.seeplusearn.common.base.BaseActivity
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.databinding.ActivityFeedbackBinding

class FeedbackActivity : BaseActivity<ActivityFeedbackBinding, BaseViewModel>() {

    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    override fun getViewBinding(): ActivityFeedbackBinding {
        return ActivityFeedbackBinding.inflate(layoutInflater)
    }

    /**
     * Opts in to the base class's common title bar.
     */
    override fun useCommonTitleBar(): Boolean {
        return true
    }

    override fun initData() {
        setTitle("用户反馈")
    }

    override fun initClick() {
        binding.btnSubmit.setOnClickListener {
            // The text is trimmed first, so input of only spaces such as "   " becomes empty and
            // triggers the prompt instead of the success path.
            val content = binding.etOpinion.text.toString().trim()
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showMessage("请输入意见或建议")
                return@setOnClickListener
            }
            ToastUtil.showMessage("提交成功")
            finish()
        }
    }
}
