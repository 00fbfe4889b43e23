/*
 * Filter screen in which four horizontal label rows write into a shared criteria array, and any
 * tap or fresh label set reloads page 1 of results. Label lists come from filterCriteria. When
 * they arrive, every row resets to its first label and the criteria take those labels' values.
 * Results come back page by page: page 1 replaces the list, later pages append to it, and an empty
 * SelectData is added after each non-empty page as an ad slot. pageNo holds the last requested
 * page and steps back on error, so the next load-more asks for that page again.
 */
package com.quatetia.seeplusearn.ui.activity.video

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.adaction.NativeAdStateDelegate
import com.quatetia.seeplusearn.common.base.BaseActivity
import com.quatetia.seeplusearn.data.model.remote.video.SelectData
import com.quatetia.seeplusearn.databinding.ActivityFilterBinding
import com.quatetia.seeplusearn.ui.adapter.video.FilterAdapter
import com.quatetia.seeplusearn.ui.adapter.video.FilterLabelAdapter
import com.quatetia.seeplusearn.viewmodel.video.FilterViewModel

/**
 * 分类筛选：频道、类型、地区、年份四行条件，结果分页加载，每页末尾一行广告。
 */
class FilterActivity : BaseActivity<ActivityFilterBinding, FilterViewModel>() {

    /**
     * Every results request asks for 18 items.
     */
    private val pageSize = 18
    /**
     * Last page requested. Load-more asks for pageNo + 1.
     */
    private var pageNo = 1
    /** The chosen label of each row: page, class, region, year. */
    private val criteria = arrayOf("", "", "", "")
    private lateinit var filterAdapter: FilterAdapter
    private lateinit var labelAdapters: List<FilterLabelAdapter>

    override fun getViewBinding() = ActivityFilterBinding.inflate(layoutInflater)

    override fun getViewModelClass() = FilterViewModel::class.java

    override fun initData() {
        val rows = listOf(binding.pageRecyclerView, binding.classRecyclerView, binding.addressRecyclerView, binding.yearRecyclerView)
        // The adapters are built in the same order as criteria and as the label lists in
        // initObserver, so row n of each one lines up.
        labelAdapters = rows.mapIndexed { row, recyclerView ->
            FilterLabelAdapter(this).also { adapter ->
                // FilterLabelAdapter's kinds: 0 page, 1 class, 3 region, 4 year
                adapter.type = intArrayOf(0, 1, 3, 4)[row]
                adapter.mOnItemClickListener = object : FilterLabelAdapter.OnItemClickListener {
                    override fun onItemClick(view: View?, position: Int, txt: String?) {
                        // A null label text clears that criterion to empty, and any tap restarts
                        // from page 1.
                        criteria[row] = txt.orEmpty()
                        load(1)
                    }
                }
                recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                recyclerView.adapter = adapter
            }
        }
        filterAdapter = FilterAdapter(this)
        filterAdapter.setOnItemClickListener(object : FilterAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int, bean: SelectData?) {
                // Clicks on empty rows are ignored. A missing relId or page is passed on as an
                // empty string.
                bean ?: return
                VideoPlayDetailsActivity.start(this@FilterActivity, bean.relId.orEmpty(), bean.page.orEmpty(), bean.title, bean.imageUrl, videoId = bean.id)
            }

            // Called for ad rows. Each one gets its own native ad under the list trigger, with the
            // user's VIP status passed along.
            override fun addAdsView(adsView: FrameLayout?, position: Int) {
                adsView ?: return
                AdShowManager.showNativeAd(
                    this@FilterActivity, adsView,
                    object : NativeAdStateDelegate(App.adsViewModel, AdTrigger.CLASS_TOP_LIST.value) {}, App.isVip()
                )
            }
        })
        binding.recyclerView.adapter = filterAdapter
        AdShowManager.showNativeAd(
            this, binding.adsView, object : NativeAdStateDelegate(App.adsViewModel, AdTrigger.CLASS_TOP.value) {}, App.isVip()
        )
        // Empty arguments ask for the initial label sets. Their arrival triggers the first results
        // load through the observer.
        viewModel.filterCriteria("", "")
    }

    override fun initObserver() {
        // Every label delivery resets all rows to position 0 and sets each criterion to its first
        // item's value, discarding earlier choices. An empty list leaves its criterion empty.
        viewModel.filterCriteriaResult.observe(this) { labels ->
            val rows = listOf(labels.pageList, labels.classList, labels.addressList, labels.yearList)
            rows.forEachIndexed { row, list ->
                labelAdapters[row].setList(list)
                labelAdapters[row].pos = 0
                labelAdapters[row].notifyDataSetChanged()
            }
            criteria[0] = labels.pageList.firstOrNull()?.title.orEmpty()
            criteria[1] = labels.classList.firstOrNull()?.classTitle.orEmpty()
            criteria[2] = labels.addressList.firstOrNull()?.address.orEmpty()
            criteria[3] = labels.yearList.firstOrNull()?.year.orEmpty()
            load(1)
        }
        viewModel.pageFilteringResourcesResult.observe(this) { result ->
            binding.refreshLayout.finishLoadMore()
            // Load-more stays enabled only while current is below pages; for example, current 2 of
            // 3 pages allows one more.
            binding.refreshLayout.setEnableLoadMore(result.current < result.pages)
            // an empty title is an ad row
            val page = if (result.records.isEmpty()) result.records else result.records + SelectData()
            // A current of 0 or 1 counts as the first page and replaces the list. Anything higher
            // appends.
            if (result.current <= 1) filterAdapter.setList(page) else filterAdapter.addList(page)
            filterAdapter.notifyDataSetChanged()
        }
        viewModel.errorState.observe(this) {
            // Steps back one page so the next load-more asks for the failed page again. pageNo
            // never goes below 1.
            pageNo = maxOf(1, pageNo - 1)
            binding.refreshLayout.finishLoadMore(false)
        }
    }

    override fun initClick() {
        binding.back.setOnClickListener { finish() }
        binding.refreshLayout.setEnableRefresh(false)
        // Refresh is disabled, so only load-more changes the page.
        binding.refreshLayout.setOnLoadMoreListener { load(pageNo + 1) }
    }

    private fun load(page: Int) {
        pageNo = page
        viewModel.pageFilteringResources(page, pageSize, criteria[0], criteria[1], criteria[2], criteria[3])
    }
}
