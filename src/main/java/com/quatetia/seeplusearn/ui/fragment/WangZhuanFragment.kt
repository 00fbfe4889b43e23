/*
 * Runs the earnings page. loadProfile fills the coins, cash, notices, the newbie sign-in card, the
 * red-packet streak grid and the extra-task list, and the last profile is kept for the sign-in and
 * grab checks. The sign-in, red-packet and exchange flows play rewarded ads through
 * AdShowManager.showRewardAdForId and send the returned ad ids to the view model, and the claim
 * observers toast the reward and reload the profile. Exchange works as a chain: first the
 * exchange, then an optional ad for bonus coins, then another ad to double them, whose result goes
 * back to the open CoinDoubleDialog.
 */
package com.quatetia.seeplusearn.ui.fragment

import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.common.ImageLoader
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.common.base.BaseBlockFragment
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.data.api.ExtraTaskClaimRequest
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.BoxPageNameResponse
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.CoinDoubleRewardVO
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.CoinExchangeResultVO
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.ContinuousRedPacketDayVO
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.ContinuousRedPacketStatusVO
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.ExtraTaskVO
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.NewbieSignInDayVO
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.NewbieSignInStatusVO
import com.quatetia.seeplusearn.data.model.remote.wangzhuan.WangZhuanProfileResponse
import com.quatetia.seeplusearn.databinding.FragmentWangzhuanBinding
import com.quatetia.seeplusearn.ui.adapter.WangZhuanRedPackage
import com.quatetia.seeplusearn.ui.adapter.WangZhuanRedPackageAdapter
import com.quatetia.seeplusearn.ui.adapter.WangZhuanTask
import com.quatetia.seeplusearn.ui.adapter.WangZhuanTaskAdapter
import com.quatetia.seeplusearn.ui.dialog.CoinDoubleDialog
import com.quatetia.seeplusearn.ui.dialog.CoinSignDialog
import com.quatetia.seeplusearn.ui.dialog.RedPacketRuleDialog
import com.quatetia.seeplusearn.ui.dialog.TaskRuleDialog
import com.quatetia.seeplusearn.viewmodel.WangZhuanViewModel


/**
 * 赚钱页：金币与现金、新人签到、连续抢红包、额外任务、金币兑换（兑换后看视频赚更多并可翻倍）。
 */
class WangZhuanFragment : BaseBlockFragment<FragmentWangzhuanBinding, WangZhuanViewModel>() {

    companion object {
        fun newInstance(): WangZhuanFragment = WangZhuanFragment()
    }

    /** 最近一次加载的概况，签到与抢红包按它判断 */
    private var profile: WangZhuanProfileResponse? = null
    /**
     * Only today's red-packet cell reacts to taps, and other days do nothing.
     */
    private val redPackageAdapter = WangZhuanRedPackageAdapter(mutableListOf()) {
        if (it.status == ContinuousRedPacketDayVO.STATUS_TODAY) grabRedPacket()
    }
    private val taskAdapter = WangZhuanTaskAdapter(mutableListOf()) { onTaskAction(it) }
    /**
     * Held while the double dialog is open so that the confirm result can reach it, and its
     * onClose resets this to null.
     */
    private var doubleDialog: CoinDoubleDialog? = null

    override fun getViewBinding(): FragmentWangzhuanBinding = FragmentWangzhuanBinding.inflate(layoutInflater)

    override fun getViewModelClass(): Class<WangZhuanViewModel> = WangZhuanViewModel::class.java

    override fun initData() {
        // Seven columns, with one grid cell per red-packet day.
        binding.redPackageRecycler.layoutManager = GridLayoutManager(requireContext(), 7)
        binding.redPackageRecycler.adapter = redPackageAdapter
        binding.rvTasks.adapter = taskAdapter
        // The box-page icon stays hidden until a page name arrives with a download link.
        binding.iv.isVisible = false
        viewModel.loadBoxPageName()
    }

    /** 每次显示（含首次）都刷新概况，别处赚的金币也能看到 */
    override fun onFragmentVisibilityChanged(isVisible: Boolean) {
        // The view check skips loads while no view exists, since every observer is bound to
        // viewLifecycleOwner.
        if (isVisible && view != null) viewModel.loadProfile()
    }

    override fun initClick() {
        binding.tvSignAction.setOnClickListener { signIn() }
        binding.tvGrabAction.setOnClickListener { grabRedPacket() }
        binding.tvExchange.setOnClickListener { viewModel.exchange() }
        binding.tvRule.setOnClickListener {
            TaskRuleDialog(requireContext(), getString(R.string.earn_task_rule_title), getString(R.string.earn_task_rule)).show()
        }
        binding.tvGrabTitle.setOnClickListener { RedPacketRuleDialog(requireContext()).show() }
    }

    override fun initObserver() {
        viewModel.errorState.observe(viewLifecycleOwner) { ToastUtil.showMessage(it) }
        viewModel.profileResult.observe(viewLifecycleOwner) { showProfile(it) }
        viewModel.boxPageNameResult.observe(viewLifecycleOwner) { it?.let { showBoxPage(it) } }
        viewModel.signInClaimResult.observe(viewLifecycleOwner) {
            // A null result is ignored, and the same guard repeats in the observers below.
            it ?: return@observe
            ToastUtil.showMessage("签到成功，获得${it.coinReward}金币")
            viewModel.loadProfile()
        }
        viewModel.redPacketGrabResult.observe(viewLifecycleOwner) {
            it ?: return@observe
            ToastUtil.showMessage("抢到${it.coinReward}金币")
            viewModel.loadProfile()
        }
        viewModel.extraTaskClaimResult.observe(viewLifecycleOwner) {
            it ?: return@observe
            // The claimed task leaves the list at once, before the reloaded profile arrives.
            taskAdapter.removeItem(it.taskKey)
            ToastUtil.showMessage("领取成功，获得${it.coinReward}金币")
            viewModel.loadProfile()
        }
        viewModel.exchangeResult.observe(viewLifecycleOwner) { it?.let { showExchange(it) } }
        viewModel.exchangeDoubleRewardResult.observe(viewLifecycleOwner) { it?.let { showDoubleOffer(it) } }
        viewModel.exchangeDoubleConfirmResult.observe(viewLifecycleOwner) {
            it ?: return@observe
            // If the dialog was closed meanwhile, doubleDialog is null and only the toast shows.
            doubleDialog?.onDoubleSuccess(it.totalCoins)
            ToastUtil.showMessage("翻倍成功，共获得${it.totalCoins}金币")
            viewModel.loadProfile()
        }
    }

    private fun showProfile(p: WangZhuanProfileResponse) {
        // Kept for signIn and grabRedPacket, which read its sign-in and red-packet parts.
        profile = p
        binding.tvCoinValue.text = p.coinBalance.toString()
        binding.tvWithdrawValue.text = formatCash(p.cashBalance)
        binding.tvUserId.text = "ID:${p.userId}"
        ImageLoader.loadCircleImage(requireContext(), p.avatar, binding.ivAvatar)
        // The marquee texts are joined into one line with two full-width spaces between them.
        binding.tvNotice.text = p.marqueeTexts.joinToString("　　")
        showSignIn(p.newbieSignIn)
        showRedPackets(p.continuousRedPacket)
        // Hidden tasks are dropped. A task with reward 100 and progress 2 of 5 shows +100金币 and
        // 2/5.
        taskAdapter.updateItems(p.extraTasks.filter { it.status != ExtraTaskVO.STATUS_HIDDEN }.map {
            WangZhuanTask(it.taskKey, it.taskName, "+${it.rewardCoins}金币", "${it.progressCount}/${it.completionCount}",
                R.drawable.wangzhuan_task, it.status)
        })
    }

    private fun showSignIn(signIn: NewbieSignInStatusVO?) {
        // The card shows only inside the activity window, and a null status hides it and stops
        // here.
        binding.flSignCard.isVisible = signIn?.inActivityWindow == true
        signIn ?: return
        binding.tvSignDesc.text = if (signIn.canSignToday) {
            "看${signIn.todayAdCountRequired}个视频签到，今日可领${signIn.todayCoinReward}金币"
        } else "今日已签到，明天再来"
        binding.tvSignAction.alpha = if (signIn.canSignToday) 1f else 0.4f
        binding.llSignDays.removeAllViews()
        for (day in signIn.days) {
            val signed = day.status == NewbieSignInDayVO.STATUS_SIGNED
            binding.llSignDays.addView(TextView(requireContext()).apply {
                // Day 2, not yet signed, with reward 20 reads 第2天 and then +20 on a second line.
                text = "第${day.dayIndex}天\n${if (signed) "已签" else "+${day.coinReward}"}"
                gravity = Gravity.CENTER
                textSize = 12f
                val color = if (day.status == NewbieSignInDayVO.STATUS_TODAY) R.color.lay_accent else R.color.lay_text
                setTextColor(ContextCompat.getColor(context, color))
                // Signed and missed days are dimmed, while today is drawn in the accent colour.
                alpha = if (signed || day.status == NewbieSignInDayVO.STATUS_MISSED) 0.4f else 1f
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
    }

    private fun showRedPackets(redPacket: ContinuousRedPacketStatusVO?) {
        binding.clGrabCard.isVisible = redPacket != null
        redPacket ?: return
        // A streak of 3 with 1 of 5 grabs at 10 coins each reads 已连抢3天，今日已抢1/5次，每次10金币.
        binding.tvGrabDesc.text = "已连抢${redPacket.streakDay}天，今日已抢${redPacket.todayGrabCount}/${redPacket.dailyAdLimit}次，" +
            "每次${redPacket.coinRewardPerGrab}金币"
        // The button is only dimmed when no grab is left, and the tap still reaches grabRedPacket,
        // which checks again.
        binding.tvGrabAction.alpha = if (redPacket.canGrabToday) 1f else 0.4f
        redPackageAdapter.updateItems(redPacket.days.map { day ->
            val today = day.status == ContinuousRedPacketDayVO.STATUS_TODAY
            WangZhuanRedPackage(
                topText = "第${day.dayIndex}天",
                coverRes = R.drawable.wangzhuan_red_package,
                bottomText = when (day.status) {
                    ContinuousRedPacketDayVO.STATUS_COMPLETED -> "已领取"
                    ContinuousRedPacketDayVO.STATUS_BROKEN -> "已错过"
                    ContinuousRedPacketDayVO.STATUS_TODAY -> "可领取"
                    else -> "未开始"
                },
                bottomColorRes = if (today) R.color.lay_accent else R.color.lay_text_sub,
                status = day.status,
            )
        })
    }

    private fun showBoxPage(box: BoxPageNameResponse) {
        binding.iv.isVisible = box.downloadLink.isNotEmpty()
        binding.iv.contentDescription = box.pageName
        binding.iv.setOnClickListener {
            // A failed launch, such as no app being able to open the link, becomes a toast.
            runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(box.downloadLink))) }
                .onFailure { ToastUtil.showMessage("无法打开${box.pageName}") }
        }
    }

    /** 签到：弹窗里逐个看完当天要求的激励视频，再带上这些广告的 id 领取 */
    private fun signIn() {
        // Nothing happens before the first profile has loaded.
        val signIn = profile?.newbieSignIn ?: return
        if (!signIn.canSignToday) {
            ToastUtil.showMessage("今日已签到")
            return
        }
        val total = signIn.todayAdCountRequired
        val adUniqueIds = mutableListOf<String>()
        // Declared first so that the ad callback, created inside the dialog's own constructor
        // call, can reach the dialog once it exists.
        var dialog: CoinSignDialog? = null
        dialog = CoinSignDialog.signIn(requireContext(), 0, total, onSignInAction = {
            AdShowManager.showRewardAdForId(activity, AdTrigger.NEWBIE_SIGN_IN.value) { adUniqueId ->
                adUniqueIds += adUniqueId
                dialog?.updateAdProgress(adUniqueIds.size, total)
                if (adUniqueIds.size == total) {
                    dialog?.dismissDialog()
                    viewModel.signInClaimWithAdSync(adUniqueIds)
                }
            }
        })
        dialog.show()
    }

    private fun grabRedPacket() {
        // Rechecked here because the grab button is only dimmed, not disabled.
        val redPacket = profile?.continuousRedPacket ?: return
        if (!redPacket.canGrabToday) {
            ToastUtil.showMessage("今日红包已抢完")
            return
        }
        AdShowManager.showRewardAdForId(activity, AdTrigger.RED_PACKET_GRAB.value) { viewModel.grabRedPacketWithAdSync(it) }
    }

    private fun onTaskAction(task: WangZhuanTask) {
        // Only claimable tasks send a claim, and the others get a hint naming the task.
        if (task.status == WangZhuanTask.STATUS_CLAIMABLE) {
            viewModel.claimExtraTask(ExtraTaskClaimRequest(task.taskKey))
        } else {
            ToastUtil.showMessage("完成「${task.title}」后即可领取")
        }
    }

    /** 兑换成功：显示到账现金，「继续」看视频赚更多金币 */
    private fun showExchange(result: CoinExchangeResultVO) {
        // The balances are taken straight from the exchange result, without waiting for a profile
        // reload.
        binding.tvCoinValue.text = result.availableCoinAfter.toString()
        binding.tvWithdrawValue.text = formatCash(result.availableCashAfter)
        // Continue plays a rewarded ad, and its id requests the bonus coins, which arrive in
        // showDoubleOffer.
        CoinSignDialog.exchange(requireContext(), result.gainedCash, onContinue = {
            AdShowManager.showRewardAdForId(activity, AdTrigger.COIN_EXCHANGE_REWARD.value) { viewModel.exchangeDoubleRewardWithAdSync(it) }
        }).show()
    }

    /** 看视频得到的金币，可再看一个视频翻倍 */
    private fun showDoubleOffer(reward: CoinDoubleRewardVO) {
        // Reloads the balance as soon as the bonus arrives, before any doubling.
        viewModel.loadProfile()
        // The dialog shows baseCoins and twice that amount: 50 offers 100.
        doubleDialog = CoinDoubleDialog(requireContext(), reward.baseCoins, reward.baseCoins * 2,
            onClose = { doubleDialog = null },
            onDouble = {
                AdShowManager.showRewardAdForId(activity, AdTrigger.COIN_EXCHANGE_REWARD_DOUBLE.value) { viewModel.exchangeDoubleConfirmWithAdSync(it) }
            }).also { it.show() }
    }

    /**
     * Formats with two decimals, so 1.5 becomes 1.50.
     */
    private fun formatCash(cash: Double) = String.format("%.2f", cash)
}
