/*
 * Shows the user's id, nickname and coin balance from MineViewModel, and reloads them each time
 * the fragment becomes visible. A nickname change goes through an input dialog to a
 * fragment-scoped UserViewModel, and its success triggers another loadUserInfo. The collect and
 * history entries open CollectActivity with type "0" or "1", and a native ad fills the bottom
 * container.
 */
package com.quatetia.seeplusearn.ui.fragment

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.adaction.NativeAdStateDelegate
import com.quatetia.seeplusearn.common.base.BaseBlockFragment
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.databinding.FragmentMineBinding
import com.quatetia.seeplusearn.ui.activity.FeedbackActivity
import com.quatetia.seeplusearn.ui.activity.video.CollectActivity
import com.quatetia.seeplusearn.viewmodel.MineViewModel
import com.quatetia.seeplusearn.viewmodel.UserViewModel

/**
 * 我的：用户 ID、昵称（点击修改）、金币，用户反馈入口，底部信息流广告。
 */
class MineFragment : BaseBlockFragment<FragmentMineBinding, MineViewModel>() {

    companion object {
        fun newInstance(): MineFragment = MineFragment()
    }

    /**
     * Created lazily and scoped to this fragment rather than to the activity.
     */
    private val userViewModel: UserViewModel by lazy { ViewModelProvider(this).get(UserViewModel::class.java) }

    override fun getViewBinding(): FragmentMineBinding {
        return FragmentMineBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<MineViewModel> {
        return MineViewModel::class.java
    }

    override fun initObserver() {
        viewModel.userInfoResult.observe(viewLifecycleOwner) { user ->
            binding.tvNickname.text = user.nickname
            // showUserId is preferred with the raw id as fallback, and a missing balance shows as
            // 0.
            binding.tvUserId.text = getString(R.string.mine_user_id, user.showUserId ?: user.id)
            binding.tvCoins.text = getString(R.string.mine_coins, user.balance ?: "0")
        }
        // 昵称修改成功后重新拉取用户信息
        userViewModel.updateUserNicknameResult.observe(viewLifecycleOwner) { viewModel.loadUserInfo() }
        userViewModel.errorState.observe(viewLifecycleOwner) { ToastUtil.showMessage(it) }
    }

    override fun initData() {
        // The VIP flag from App.isVip() is passed with the MINE_BOTTOM request.
        AdShowManager.showNativeAd(
            activity,
            binding.adsView,
            object : NativeAdStateDelegate(App.adsViewModel, AdTrigger.MINE_BOTTOM.value) {},
            App.isVip()
        )
    }

    override fun initClick() {
        binding.tvNickname.setOnClickListener { showNicknameDialog() }
        binding.tvFeedback.setOnClickListener {
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
        }
        // Pairs each entry's view id with the type extra that CollectActivity reads: "0" opens
        // favorites, "1" opens history.
        for ((id, type) in listOf(R.id.tv_collect to "0", R.id.tv_history to "1")) binding.root.findViewById<View>(id)
            .setOnClickListener { startActivity(Intent(requireContext(), CollectActivity::class.java).putExtra("type", type)) }
    }

    // 每次可见时刷新，金币会随任务变化
    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        if (isVisible) viewModel.loadUserInfo()
    }

    private fun showNicknameDialog() {
        // The field starts out holding the current nickname.
        val input = EditText(requireContext()).apply { setText(binding.tvNickname.text) }
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.mine_nickname_title)
            .setView(input)
            .setPositiveButton(R.string.mine_confirm) { _, _ ->
                val nickname = input.text.toString().trim()
                // The input is trimmed first, so a name made only of spaces is rejected with a
                // toast and sends no request.
                if (nickname.isEmpty()) {
                    ToastUtil.showMessage("请输入昵称")
                } else {
                    // Success is observed in initObserver, which reloads the user info.
                    userViewModel.updateUserNickname(nickname)
                }
            }
            .setNegativeButton(R.string.lay_cancel, null)
            .show()
    }
}
