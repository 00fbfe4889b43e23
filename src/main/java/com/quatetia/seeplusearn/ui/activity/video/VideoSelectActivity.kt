/*
 * Lets the user search for videos on one of several source sites. The source labels load first,
 * and the first unlocked one is chosen; if the intent carried a keyword, it is searched right
 * away. A search builds the site's search URL from the keyword and passes it to the view model.
 * Results come back through searchListResult and fill the list, or open a no-result dialog that
 * later empty results move forward. Unlocking a source, unlocking a search and doubling coins each
 * play a reward ad and hand its id or outcome to the view model. The chosen source, the keyword
 * and the last result are the state these paths share.
 */
package com.quatetia.seeplusearn.ui.activity.video

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.adaction.NativeAdStateDelegate
import com.quatetia.seeplusearn.common.base.BaseActivity
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.data.model.remote.video.HtmlData
import com.quatetia.seeplusearn.data.model.remote.video.HtmlListData
import com.quatetia.seeplusearn.data.model.remote.video.SourceListData
import com.quatetia.seeplusearn.databinding.ActivityVideoSelectBinding
import com.quatetia.seeplusearn.ui.adapter.video.HomeSelectAdapter
import com.quatetia.seeplusearn.ui.adapter.video.HomeSelectLabelAdapter
import com.quatetia.seeplusearn.ui.dialog.CoinDoubleDialog
import com.quatetia.seeplusearn.ui.dialog.QiuFanDialog
import com.quatetia.seeplusearn.ui.dialog.SearchNoResultDialog
import com.quatetia.seeplusearn.ui.dialog.SourceUnlockDialog
import com.quatetia.seeplusearn.ui.dialog.UnlockSearchDialog
import com.quatetia.seeplusearn.viewmodel.video.VideoSelectViewModel
import java.net.URLEncoder

/**
 * 影视搜索：源站标签（锁定的看广告解锁）、按关键词在当前源站搜索、结果进入播放页、求番。
 * extras: "id" 首页标签 id，"name" 直接搜索的关键词。
 */
class VideoSelectActivity : BaseActivity<ActivityVideoSelectBinding, VideoSelectViewModel>() {

    private lateinit var labelAdapter: HomeSelectLabelAdapter
    private lateinit var selectAdapter: HomeSelectAdapter
    /**
     * The chosen source. It stays null until the first source list arrives, which is how the
     * source observer tells the first load apart from reloads after an unlock.
     */
    private var source: SourceListData? = null
    /**
     * The keyword last searched or passed in. While it is empty, changing the source does not
     * start a search.
     */
    private var keyword = ""
    /**
     * Kept across empty results so that a repeated empty result moves the same dialog forward
     * instead of opening another one. It is cleared once results are found.
     */
    private var noResultDialog: SearchNoResultDialog? = null
    private var unlockSearchDialog: UnlockSearchDialog? = null
    private var coinDoubleDialog: CoinDoubleDialog? = null
    /**
     * Read by the searchDoubleSuccess observer so the coin dialog can show the doubled amount of
     * the search that opened it.
     */
    private var lastResult: HtmlData? = null

    override fun getViewBinding() = ActivityVideoSelectBinding.inflate(layoutInflater)

    override fun getViewModelClass() = VideoSelectViewModel::class.java

    override fun initData() {
        labelAdapter = HomeSelectLabelAdapter(this)
        selectAdapter = HomeSelectAdapter(this)
        binding.labelRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.labelRecyclerView.adapter = labelAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = selectAdapter
        // A missing name extra leaves the search box empty and skips the automatic first search.
        keyword = intent.getStringExtra("name").orEmpty()
        binding.searchEt.setText(keyword)
        // The first search waits for this list, because a source has to be chosen before a search
        // can run.
        viewModel.sourceSiteList(intent.getStringExtra("id").orEmpty(), keyword)
        AdShowManager.showNativeAd(
            this, binding.adsView, object : NativeAdStateDelegate(App.adsViewModel, AdTrigger.SELECT_BOTTOM.value) {}, App.isVip()
        )
    }

    override fun initObserver() {
        // Runs on every source list, including reloads after an unlock. Selecting a source and
        // searching happen only while no source is chosen, so a reload keeps the user's current
        // source.
        viewModel.sourceSiteResult.observe(this) { sources ->
            labelAdapter.setList(sources.toMutableList())
            labelAdapter.notifyDataSetChanged()
            if (source == null) {
                // If no source is unlocked, this selects null, and a later search then shows the
                // toast asking the user to choose a source.
                selectSource(sources.firstOrNull { it.unlocked == true })
                if (keyword.isNotEmpty()) search()
            }
        }
        viewModel.sourceUnlockResult.observe(this) {
            // After a successful unlock the source list is reloaded, so the labels show the new
            // lock states.
            if (it) viewModel.sourceSiteList(intent.getStringExtra("id").orEmpty(), keyword)
        }
        viewModel.searchListResult.observe(this) { showResult(it) }
        viewModel.searchNeedUnlock.observe(this) {
            if (it != true) return@observe
            // Setting the value back to false at once stops a redelivered true, such as after a
            // configuration change, from opening a second dialog.
            viewModel.searchNeedUnlock.value = false
            // The dialog's unlock button plays a reward ad and passes its id to the view model.
            // Closing the dialog instead clears the view model's in-flight search.
            unlockSearchDialog = UnlockSearchDialog(this, onUnlock = { AdShowManager.showRewardAdForId(this, AdTrigger.SEARCH_UNLOCK.value) { id ->
                unlockSearchDialog?.dismissDialog()
                viewModel.onSearchUnlockAdArrived(id)
            } }, onClose = { viewModel.clearSearchInFlight() }).also { it.show() }
        }
        viewModel.searchUnlockNoResult.observe(this) {
            viewModel.clearSearchInFlight()
            ToastUtil.showMessage("请重新搜索")
        }
        viewModel.searchDoubleSuccess.observe(this) {
            // Falls back to 0 when no result has been stored.
            coinDoubleDialog?.onDoubleSuccess(lastResult?.searchDoubledCoins ?: 0)
        }
        viewModel.requestFanResult.observe(this) { ToastUtil.showMessage("求番成功，上架后通知您") }
        viewModel.errorState.observe(this) {
            // Errors clear the in-flight search too, just like showing a result, an unlock with no
            // result, or closing the unlock dialog.
            viewModel.clearSearchInFlight()
            ToastUtil.showMessage(it)
        }
    }

    override fun initClick() {
        binding.back.setOnClickListener { finish() }
        binding.search.setOnClickListener {
            // The text is trimmed before the empty check, so blank input counts as empty. It is
            // still stored as the keyword, which also stops source switches from searching.
            keyword = binding.searchEt.text.toString().trim()
            if (keyword.isEmpty()) ToastUtil.showMessage("请输入影视名称") else search()
        }
        binding.changeSource.setOnClickListener { switchSource() }
        binding.qiufan.setOnClickListener {
            QiuFanDialog(this).apply {
                tipListener = object : QiuFanDialog.TipListener {
                    override fun sure(animeTitle: String?) {
                        // The request is sent only from the reward ad's callback, which also
                        // closes the dialog.
                        AdShowManager.showRewardAdThenJump(this@VideoSelectActivity, AdTrigger.QIUFAN.value) {
                            dismiss()
                            viewModel.requestFan(animeTitle.orEmpty())
                        }
                    }

                    override fun close() {}
                }
            }.show()
        }
        labelAdapter.setOnItemClickListener(object : HomeSelectLabelAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Selects the tapped label and reruns the current keyword on that source.
                selectSource(labelAdapter.list[position])
                if (keyword.isNotEmpty()) search()
            }
        })
        labelAdapter.setOnLockedClickListener(object : HomeSelectLabelAdapter.OnLockedClickListener {
            override fun onLockedClick(view: View?, position: Int, bean: SourceListData) {
                // A locked label offers to unlock just this source or all of them, and either
                // choice plays a reward ad first.
                SourceUnlockDialog(this@VideoSelectActivity,
                    onUnlockOne = { unlockSource(bean, "unlock_one") },
                    onUnlockAll = { unlockSource(bean, "unlock_all") }).show()
            }
        })
        selectAdapter.setOnItemClickListener(object : HomeSelectAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, bean: HtmlListData?) {
                bean ?: return
                // A null bean is ignored. Otherwise the current source id goes along with the
                // result's detail link, name and image.
                VideoPlayDetailsActivity.start(
                    this@VideoSelectActivity, source?.id.orEmpty(), bean.detail_link.orEmpty(), bean.name, bean.img_url
                )
            }

            override fun onGoUrl(bean: HtmlListData?) {}
        })
    }

    private fun selectSource(bean: SourceListData?) {
        source = bean
        binding.source.text = bean?.title.orEmpty()
    }

    /** The source site's search page for the keyword, which the server then parses. */
    private fun search() {
        // With no source chosen, nothing is sent and a toast asks the user to choose one.
        val site = source ?: return ToastUtil.showMessage("请先选择影视源")
        // State from the previous search is reset before the new request goes out.
        viewModel.resetSearchState()
        // A blank searchUrl sends an empty URL instead of one built on null. Otherwise the keyword
        // is URL-encoded as UTF-8 and appended, so the keyword "a b" becomes "a+b".
        viewModel.getHtml(
            if (site.searchUrl.isNullOrBlank()) "" else site.searchUrl + URLEncoder.encode(keyword, "UTF-8"),
            keyword, site.id.orEmpty()
        )
    }

    /**
     * Cycles through the unlocked sources in list order. With [A, B, C] and B chosen, indexOf
     * gives 1, so C comes next; from C, (2 + 1) % 3 wraps round to A. If the current source is not
     * in the list, indexOf gives -1 and A is taken.
     */
    private fun switchSource() {
        val unlocked = labelAdapter.list.filter { it.unlocked == true }
        // With fewer than two unlocked sources there is nothing to switch to.
        if (unlocked.size < 2) return ToastUtil.showMessage("暂无其他影视源")
        val next = unlocked[(unlocked.indexOf(source) + 1) % unlocked.size]
        selectSource(next)
        if (keyword.isNotEmpty()) search()
    }

    /**
     * Clears the in-flight search first, then fills the list. Empty results go to the no-result
     * dialog; other results go on to the coin toast and the offer to double coins.
     */
    private fun showResult(data: HtmlData) {
        viewModel.clearSearchInFlight()
        lastResult = data
        selectAdapter.setList(data.results)
        selectAdapter.notifyDataSetChanged()
        if (data.results.isEmpty()) {
            val dialog = noResultDialog
            // The first empty result opens the dialog: its ad retries the search and its other
            // button switches source. Each further empty result calls nextPhase on the same
            // dialog.
            if (dialog == null) {
                noResultDialog = SearchNoResultDialog(this, onAdWatched = { search() }, onSwitchSource = { switchSource() })
                    .also { it.show() }
            } else {
                dialog.nextPhase()
            }
            return
        }
        // A non-empty result ends the no-result sequence, so the next empty result starts a fresh
        // dialog.
        noResultDialog = null
        // The toast appears only when coins were deducted and the view model also agrees through
        // consumeSearchDeductCoinsToast.
        if ((data.searchDeductCoins ?: 0) > 0 && viewModel.consumeSearchDeductCoinsToast()) {
            ToastUtil.showMessage("本次搜索消耗${data.searchDeductCoins}金币")
        }
        val coins = data.searchRewardCoins ?: 0
        // Needs both the view model's go-ahead and a positive reward. Without a doubled amount
        // from the server, the dialog offers twice the reward, so 50 becomes 100.
        if (viewModel.consumeShowCoinDouble() && coins > 0) {
            coinDoubleDialog = CoinDoubleDialog(this, coins, data.searchDoubledCoins ?: coins * 2, onDouble = {
                AdShowManager.showRewardAdForId(this, AdTrigger.SEARCH_UNLOCK_DOUBLE.value) { viewModel.onSearchDoubleAdArrived(it) }
            }).also { it.show() }
        }
    }

    private fun unlockSource(bean: SourceListData, unlockType: String) {
        // The unlock request goes out only from the reward ad's callback. A successful unlock
        // reloads the sources through sourceUnlockResult.
        AdShowManager.showRewardAdForId(this, AdTrigger.SOURCE_UNLOCK_REWARDED.value) { viewModel.unlockSource(bean.id.orEmpty(), unlockType) }
    }
}
