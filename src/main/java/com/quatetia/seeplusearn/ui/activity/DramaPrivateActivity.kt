/*
 * Lists private poster categories twice, as a horizontal strip and as tabs, above a two-column
 * grid of the chosen category's dramas that opens the player on tap. Choosing a category checks
 * the local unlock record first. A locked one asks the server how it may be unlocked, which leads
 * to a reward-video dialog or a chain of payment offers. Server answers come back through LiveData
 * results observed in initObserver, each failure shown as a toast. The fields unlocking,
 * unlockDialog and adWatched carry state between these asynchronous steps.
 */
package com.quatetia.seeplusearn.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.common.base.BaseActivity
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.data.model.remote.drama.PrivateDramaUnlockClickVO
import com.quatetia.seeplusearn.data.model.remote.drama.PrivatePosterCategory
import com.quatetia.seeplusearn.databinding.ActivityDramaPrivateBinding
import com.quatetia.seeplusearn.manager.PrivateDramaPayCallback
import com.quatetia.seeplusearn.manager.PrivateDramaPaymentModule
import com.quatetia.seeplusearn.manager.PrivateDramaUnlockManager
import com.quatetia.seeplusearn.ui.adapter.PrivateDramaAdapter
import com.quatetia.seeplusearn.ui.adapter.PrivateDramaListAdapter
import com.quatetia.seeplusearn.ui.adapter.TaoHaoPianCategoryAdapter
import com.quatetia.seeplusearn.ui.dialog.PayDialogConfig
import com.quatetia.seeplusearn.ui.dialog.PrivateDramaCouponDialog
import com.quatetia.seeplusearn.ui.dialog.PrivateDramaPayDialog
import com.quatetia.seeplusearn.ui.dialog.PrivateDramaVideoDialog
import com.quatetia.seeplusearn.ui.fragment.TaoHaoPianFragment
import com.quatetia.seeplusearn.viewmodel.DramaViewModel

/**
 * 私密短剧：banner、分类（宫格与标签）、所选分类的短剧列表。
 * 未解锁的分类看激励视频解锁，或下单支付解锁
 * （关闭原价支付弹窗时依次挽留：购票券、弃券价）。
 */
class DramaPrivateActivity : BaseActivity<ActivityDramaPrivateBinding, DramaViewModel>() {

    companion object {
        /**
         * Price types sent with an order; showPayDialog maps each one to its amount in the unlock
         * info.
         */
        private const val PRICE_RECHARGE = "recharge"
        private const val PRICE_RETAIN = "retain"
        private const val PRICE_ABANDON_COUPON_RETAIN = "abandonCouponRetain"
        private const val PURCHASE_SOURCE = "private_drama"

        fun start(context: Context) {
            val intent = Intent(context, DramaPrivateActivity::class.java)
            // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, so the
            // flag is added only in that case.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private var categories: List<PrivatePosterCategory> = emptyList()
    /** 当前展示列表的分类下标 */
    private var selected = -1
    /** 正在解锁的分类 */
    private var unlocking: PrivatePosterCategory? = null
    /**
     * The unlock dialog now showing, dismissed by onCategoryUnlocked; each dialog's close callback
     * clears or replaces it.
     */
    private var unlockDialog: Dialog? = null
    /** 服务端已记下的所解锁分类激励视频个数 */
    private var adWatched = 0

    /**
     * indexOf maps the tapped category back to its position; one no longer in the list gives -1,
     * which selectCategory ignores.
     */
    private val privateAdapter = PrivateDramaAdapter { selectCategory(categories.indexOf(it)) }
    private val categoryAdapter = TaoHaoPianCategoryAdapter { _, pos -> selectCategory(pos) }
    private val dramaAdapter = PrivateDramaListAdapter { DramaPlayActivity.start(this, it) }

    override fun getViewModelClass(): Class<DramaViewModel> {
        return DramaViewModel::class.java
    }

    override fun getViewBinding(): ActivityDramaPrivateBinding {
        return ActivityDramaPrivateBinding.inflate(layoutInflater)
    }

    override fun useCommonTitleBar(): Boolean {
        return true
    }

    override fun initData() {
        setTitle("私密短剧")
        // Adding only into an empty container keeps a recreated activity, whose fragment is
        // restored, from getting a second copy.
        if (supportFragmentManager.findFragmentById(binding.flTaohaopian.id) == null) {
            supportFragmentManager.beginTransaction().replace(binding.flTaohaopian.id, TaoHaoPianFragment()).commit()
        }
        binding.rvPrivate.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPrivate.adapter = privateAdapter
        binding.rvCategory.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvCategory.adapter = categoryAdapter
        binding.rvDrama.layoutManager = GridLayoutManager(this, 2)
        binding.rvDrama.adapter = dramaAdapter
        viewModel.loadPrivatePosterCategories()
    }

    override fun initObserver() {
        viewModel.privatePosterCategoriesResult.observe(this) { result ->
            result.onSuccess { list ->
                categories = list.sortedBy { it.sortOrder }
                privateAdapter.setData(categories)
                categoryAdapter.submitList(categories.map { it.name })
                // Position 0 is the first category by sortOrder, so it opens at once or starts its
                // unlock flow if locked; an empty list stops in selectCategory.
                selectCategory(0)
            }.onFailure { ToastUtil.showMessage(it.message) }
        }
        viewModel.dramaListResult.observe(this) { result ->
            result.onSuccess { dramaAdapter.setData(it) }.onFailure { ToastUtil.showMessage(it.message) }
        }
        viewModel.clickPrivateUnlockResult.observe(this) { result ->
            result.onSuccess { onUnlockInfo(it) }.onFailure { ToastUtil.showMessage(it.message) }
        }
        viewModel.unlockByAdResult.observe(this) { result ->
            result.onSuccess {
                // The count rises only when the current dialog is a video dialog: as? yields null
                // for other dialogs, and ?. then skips evaluating the argument. For example,
                // adWatched 1 becomes 2.
                if (it.unlocked) onCategoryUnlocked(it.categoryId)
                else (unlockDialog as? PrivateDramaVideoDialog)?.setProgress(++adWatched)
            }.onFailure { ToastUtil.showMessage(it.message) }
        }
        viewModel.createOrderResult.observe(this) { result ->
            result.onSuccess { order ->
                val categoryId = unlocking?.id ?: return@onSuccess
                // The order belongs to the category kept in unlocking, and a null there drops the
                // result; after a successful payment, the order id is confirmed with the server.
                val callback = object : PrivateDramaPayCallback {
                    override fun onPaySuccess(orderType: String, amount: Double) = viewModel.confirmPay(order.orderId)
                    override fun onPayCancel(orderType: String) = ToastUtil.showMessage("支付已取消")
                    override fun onPayError(orderType: String, msg: String) = ToastUtil.showMessage(msg)
                }
                PrivateDramaPaymentModule.pay(this, order.priceType, order, categoryId, callback)
            }.onFailure { ToastUtil.showMessage(it.message) }
        }
        viewModel.confirmPayResult.observe(this) { result ->
            result.onSuccess {
                // Both flags must be true to open the category; any other answer only toasts that
                // payment is incomplete.
                if (it.paid && it.categoryUnlocked) onCategoryUnlocked(it.categoryId)
                else ToastUtil.showMessage("支付未完成")
            }.onFailure { ToastUtil.showMessage(it.message) }
        }
    }

    /** 已解锁的分类展示其短剧列表；未解锁的先问服务端解锁方式 */
    private fun selectCategory(pos: Int) {
        val category = categories.getOrNull(pos) ?: return
        if (PrivateDramaUnlockManager.isCategoryUnlocked(category.id)) {
            showCategory(pos)
            return
        }
        // 标签点击时已切换高亮，解锁前回到当前分类
        if (selected >= 0) categoryAdapter.setSelected(selected)
        // Recorded so a later order result knows which category it pays for.
        unlocking = category
        viewModel.clickPrivateUnlock(category.id)
    }

    private fun showCategory(pos: Int) {
        // selected is only set here, once a category is actually shown, so a locked tab never
        // becomes the one restored.
        selected = pos
        categoryAdapter.setSelected(pos)
        viewModel.loadDramaListByCategory(categories[pos].id)
    }

    private fun onUnlockInfo(info: PrivateDramaUnlockClickVO) {
        // Copying the server's unlocked set first lets the strip's lock marks refresh even when
        // the tapped category stays locked.
        PrivateDramaUnlockManager.syncFromServer(info.unlockedCategoryIds, info.allCategoriesUnlocked, false)
        privateAdapter.notifyUnlockState()
        // The category comes from the reply's id, not from unlocking; an id missing from the list
        // ends the flow.
        val category = categories.firstOrNull { it.id == info.categoryId } ?: return
        when {
            info.categoryUnlocked -> onCategoryUnlocked(category.id)
            info.adUnlockEnabled -> showVideoDialog(category, info)
            else -> showPayDialog(category, info, PRICE_RECHARGE)
        }
    }

    private fun onCategoryUnlocked(categoryId: Long) {
        PrivateDramaUnlockManager.unlockCategory(categoryId)
        privateAdapter.notifyUnlockState()
        unlockDialog?.dismiss()
        unlockDialog = null
        // The position is looked up again by id; an unknown id unlocks locally but leaves the list
        // unchanged.
        val pos = categories.indexOfFirst { it.id == categoryId }
        if (pos >= 0) showCategory(pos)
    }

    private fun showVideoDialog(category: PrivatePosterCategory, info: PrivateDramaUnlockClickVO) {
        // Seeding from the server count lets an earlier partial run resume, e.g. showing 2 of 3
        // required videos.
        adWatched = info.adWatchedCount
        val dialog = PrivateDramaVideoDialog(
            this,
            category.name,
            progressRequired = info.adRequiredCount,
            onPay = { watchRewardAd(category) },
            onClose = { unlockDialog = null }
        )
        unlockDialog = dialog
        dialog.show()
        dialog.setProgress(adWatched)
    }

    /** 看完一个激励视频即提交广告解锁，服务端记下进度，看满所需个数后解锁 */
    private fun watchRewardAd(category: PrivatePosterCategory) {
        // Each finished ad sends its unique id alone; the reply either unlocks the category or
        // advances the progress.
        AdShowManager.showRewardAdForId(this, AdTrigger.PRIVATE_DRAMA_UNLOCK.value) { adUniqueId ->
            viewModel.unlockByAd(category.id, listOf(adUniqueId))
        }
    }

    /** 付费解锁；关闭原价弹窗后送购票券，再关闭则给弃券价 */
    private fun showPayDialog(category: PrivatePosterCategory, info: PrivateDramaUnlockClickVO, priceType: String) {
        // A null amount for the chosen price type shows no dialog at all.
        val amount = when (priceType) {
            PRICE_RECHARGE -> info.rechargeAmount
            PRICE_RETAIN -> info.retainAmount
            else -> info.abandonCouponRetainAmount
        } ?: return
        // With an amount of 9.9 the texts read ¥9.9 and 9.9元. Closing leads on only from the
        // full-price dialog, and only when a retain amount exists.
        val config = PayDialogConfig(
            categoryName = category.name,
            amountText = "¥$amount",
            content = "支付${amount}元，解锁「${category.name}」全部短剧",
            highlight = "${amount}元",
            onPay = { createOrder(category, priceType) },
            onClose = {
                unlockDialog = null
                if (priceType == PRICE_RECHARGE && info.retainAmount != null) showCouponDialog(category, info)
            }
        )
        unlockDialog = PrivateDramaPayDialog(this, config).also { it.show() }
    }

    private fun showCouponDialog(category: PrivatePosterCategory, info: PrivateDramaUnlockClickVO) {
        // Paying here orders at the retain price; closing opens the last offer, the abandon-coupon
        // price, whose own close ends the chain.
        unlockDialog = PrivateDramaCouponDialog(
            this,
            category.name,
            onPay = { createOrder(category, PRICE_RETAIN) },
            onClose = { showPayDialog(category, info, PRICE_ABANDON_COUPON_RETAIN) }
        ).also { it.show() }
    }

    private fun createOrder(category: PrivatePosterCategory, priceType: String) {
        // Set again because createOrderResult reads it to know which category the order unlocks.
        unlocking = category
        viewModel.createOrder(category.id, priceType, PURCHASE_SOURCE)
    }
}
