/*
 * Shows the user's favorites or watch history in one list, switched by two tabs, and reloads it on
 * pull-to-refresh. The string type ("0" favorites, "1" history) is shared state: the tab listener
 * sets it, showType resets the list and calls load, and the observers drop results whose kind does
 * not match it. Edit mode, held in isEdit and passed to the adapter by setEdit, turns taps into
 * selection and feeds the delete button, while history offers clear instead. show inserts one
 * blank CollectData as an ad row, which the adapter fills through addAdsView, and an interstitial
 * ad is requested when the screen opens.
 */
package com.quatetia.seeplusearn.ui.activity.video

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.adaction.IntersAdStateDelegate
import com.quatetia.seeplusearn.ad.adaction.NativeAdStateDelegate
import com.quatetia.seeplusearn.common.base.BaseActivity
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.data.model.remote.video.CollectData
import com.quatetia.seeplusearn.data.model.remote.video.CollectListData
import com.quatetia.seeplusearn.databinding.ActivityCollectBinding
import com.quatetia.seeplusearn.ui.adapter.video.CollectAdapter
import com.quatetia.seeplusearn.viewmodel.video.CollectViewModel

/**
 * 收藏（type "0"）与历史（type "1"）：下拉刷新，收藏可编辑、全选、删除，历史可清空；列表中插一行广告。
 */
class CollectActivity : BaseActivity<ActivityCollectBinding, CollectViewModel>() {

    /**
     * Equals the tab position as a string, so onTabSelected can set it straight from tab.position.
     */
    private var type = "0"
    private var isEdit = false
    private lateinit var adapter: CollectAdapter

    override fun getViewBinding() = ActivityCollectBinding.inflate(layoutInflater)

    override fun getViewModelClass() = CollectViewModel::class.java

    override fun initData() {
        // Any extra other than "1", including a missing one, opens favorites.
        type = if (intent.getStringExtra("type") == "1") "1" else "0"
        adapter = CollectAdapter(this)
        adapter.mOnItemClickListener = object : CollectAdapter.OnItemClickListener {
            override fun onItemClickSelect(view: View?, position: Int) = adapter.toggleSelection(position)

            override fun onItemClick(view: View?, position: Int, bean: CollectData?) {
                bean ?: return
                // In edit mode a row tap selects the row instead of opening the player.
                if (isEdit) return adapter.toggleSelection(position)
                // sourceIndex arrives as a string, and a null or non-numeric value becomes 0.
                VideoPlayDetailsActivity.start(
                    this@CollectActivity, bean.sourceId.orEmpty(), bean.sourceUrl.orEmpty(), bean.sourceTitle,
                    bean.sourceImg, bean.sourceIndex?.toIntOrNull() ?: 0
                )
            }

            override fun addAdsView(adsView: FrameLayout?, position: Int, trigger: String) {
                adsView ?: return
                AdShowManager.showNativeAd(
                    this@CollectActivity, adsView, object : NativeAdStateDelegate(App.adsViewModel, trigger) {}, App.isVip()
                )
            }

            override fun isAllSelect(allSelect: Boolean) {
                binding.all.text = if (allSelect) "取消全选" else "全选"
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // The second argument selects the tab that matches the starting type.
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("收藏"), type == "0")
        binding.tabLayout.addTab(binding.tabLayout.newTab().setText("历史"), type == "1")
        showType()
        AdShowManager.showIntersAd(
            this, object : IntersAdStateDelegate(App.adsViewModel, AdTrigger.COLLECT_HISTORY_INTERS.value) {}, App.isVip()
        )
    }

    override fun initObserver() {
        // Each list result is shown only while its kind is the current tab, so a late reply from
        // the other tab is dropped.
        viewModel.favoriteListResult.observe(this) { if (type == "0") show(it) }
        viewModel.historicalRecordsResult.observe(this) { if (type == "1") show(it) }
        viewModel.deleteFavoritesResult.observe(this) {
            // Leaving edit mode clears the selection before the list reloads.
            setEdit(false)
            load()
        }
        viewModel.clearHistoricalDataResult.observe(this) { load() }
        viewModel.errorState.observe(this) {
            // Passing false ends the pull-to-refresh as failed.
            binding.refreshLayout.finishRefresh(false)
            ToastUtil.showMessage(it)
        }
    }

    override fun initClick() {
        binding.back.setOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener { load() }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                type = tab.position.toString()
                // Edit mode is closed on every switch, since the edit button is hidden for
                // history.
                setEdit(false)
                showType()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        binding.edit.setOnClickListener { setEdit(!isEdit) }
        binding.all.setOnClickListener { adapter.setAllSelected(!adapter.getAllSelected()) }
        binding.delete.setOnClickListener {
            // Rows without an id, such as the ad row, are skipped, and the selected source URLs
            // are sent comma-joined: two picks give "u1,u2".
            val urls = adapter.dataBean.filter { it.select && !it.id.isNullOrEmpty() }.mapNotNull { it.sourceUrl }
            if (urls.isEmpty()) ToastUtil.showMessage("请选择要删除的内容") else viewModel.deleteFavorites(urls.joinToString(","))
        }
        binding.clear.setOnClickListener { viewModel.clearHistoricalData() }
    }

    private fun showType() {
        adapter.setType(type)
        binding.edit.visibility = if (type == "0") View.VISIBLE else View.GONE
        binding.clear.visibility = if (type == "1") View.VISIBLE else View.GONE
        // Clearing first keeps the previous tab's rows from showing while the new list loads.
        adapter.setList(null)
        adapter.notifyDataSetChanged()
        load()
    }

    private fun load() {
        // Only the first page of 50 rows is requested, and there is no further paging here.
        if (type == "0") viewModel.favoriteList(1, 50) else viewModel.historicalRecords(1, 50)
    }

    private fun setEdit(edit: Boolean) {
        isEdit = edit
        binding.menuLl.visibility = if (edit) View.VISIBLE else View.GONE
        // The selection is cleared before the adapter leaves edit mode.
        if (!edit) adapter.setAllSelected(false)
        adapter.setEdit(edit)
    }

    private fun show(data: CollectListData) {
        binding.refreshLayout.finishRefresh()
        // a row with no id is an ad: one after the third entry
        val rows = data.records.toMutableList()
        // With fewer than three rows the ad goes last: two records give index 2, five give index
        // 3.
        if (rows.isNotEmpty()) rows.add(minOf(3, rows.size), CollectData())
        adapter.setList(rows)
        adapter.notifyDataSetChanged()
    }
}
