/*
 * Shows one tab of the video home: a carousel of banner fragments with dot indicators, a ranking
 * list, and the tab's blocks. The first block, with its category strip, sits in one adapter and
 * the rest sit in a second, joined in a ConcatAdapter. The tab arrives as JSON in the arguments
 * and is shown at once. Pull-to-refresh reloads the whole home and shows again the tab with the
 * matching id. Item clicks map adapter positions back into the stored blocks to open the play
 * page, and the ad-free button plays a reward ad unless the daily limit is used up.
 */
package com.quatetia.seeplusearn.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdFreeManager
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.adaction.NativeAdStateDelegate
import com.quatetia.seeplusearn.ad.adaction.RewardAdStateDelegate
import com.quatetia.seeplusearn.common.base.BaseBlockFragment
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.data.model.remote.video.KingkongBlocksData
import com.quatetia.seeplusearn.data.model.remote.video.RecordsData
import com.quatetia.seeplusearn.data.model.remote.video.TabIdData
import com.quatetia.seeplusearn.databinding.FragmentVideoLabelBinding
import com.quatetia.seeplusearn.ui.activity.DramaPrivateActivity
import com.quatetia.seeplusearn.ui.activity.video.FilterActivity
import com.quatetia.seeplusearn.ui.activity.video.VideoPlayDetailsActivity
import com.quatetia.seeplusearn.ui.adapter.video.ComicLabelViewPagerAdapter
import com.quatetia.seeplusearn.ui.adapter.video.HomeBottomAdapter
import com.quatetia.seeplusearn.ui.adapter.video.HomeRankAdapter
import com.quatetia.seeplusearn.ui.adapter.video.HomeTopAdapter
import com.quatetia.seeplusearn.viewmodel.video.VideoLabelViewModel
import com.google.gson.Gson

/**
 * 影视标签页：轮播、排行、金刚区各块；下拉刷新重新拉取首页并取本标签的数据。
 */
class VideoLabelFragment : BaseBlockFragment<FragmentVideoLabelBinding, VideoLabelViewModel>() {

    companion object {
        private const val ARG_TAB = "arg_tab"
        private const val ARG_TAB_NAME = "arg_tab_name"
        private const val ARG_TAB_ID = "arg_tab_id"

        /**
         * The tab goes into the Bundle as a Gson JSON string. The tab id is stored separately so
         * the same tab can be found again in refreshed home data.
         */
        fun newInstance(tabIdData: TabIdData, tabName: String?, tabId: String?): VideoLabelFragment {
            return VideoLabelFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_TAB, Gson().toJson(tabIdData))
                    putString(ARG_TAB_NAME, tabName)
                    putString(ARG_TAB_ID, tabId)
                }
            }
        }
    }

    /**
     * Set by the parent and invoked on every scroll of the page.
     */
    private var labelScrollListener: (() -> Unit)? = null
    /**
     * Null when no id was passed, in which case no tab in a refreshed home ever matches.
     */
    private val tabId by lazy { arguments?.getString(ARG_TAB_ID) }
    private lateinit var homeTopAdapter: HomeTopAdapter
    private lateinit var homeBottomAdapter: HomeBottomAdapter
    private lateinit var homeRankAdapter: HomeRankAdapter
    /**
     * Kept from the last show so that click positions can be mapped back to records.
     */
    private var kingkongBlocks: List<KingkongBlocksData> = emptyList()
    /** The category shown in the first block's grid. */
    private var topCategory = 0

    fun setLabelScrollListener(listener: () -> Unit) {
        labelScrollListener = listener
    }

    override fun getViewBinding() = FragmentVideoLabelBinding.inflate(layoutInflater)

    override fun getViewModelClass() = VideoLabelViewModel::class.java

    override fun initData() {
        val context = requireContext()
        homeTopAdapter = HomeTopAdapter(context)
        homeBottomAdapter = HomeBottomAdapter(context)
        homeRankAdapter = HomeRankAdapter(context)
        binding.rankRecyclerView.adapter = homeRankAdapter
        // The ConcatAdapter places the first-block adapter above the other blocks in one list.
        binding.recyclerView.adapter = ConcatAdapter(homeTopAdapter, homeBottomAdapter)
        homeTopAdapter.setOnItemClickListener(object : HomeTopAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, blockPosition: Int, position: Int, name: String?) {
                // The top adapter holds only block 0, so the position indexes the records of its
                // selected category. Any missing level yields null, and the click then does
                // nothing.
                kingkongBlocks.getOrNull(0)?.categories?.getOrNull(topCategory)?.movies?.records?.getOrNull(position)?.let { play(it) }
            }

            override fun onTitleClick(view: View?, position: Int) {
                // Only stores the chosen category, so that later item clicks read records from it.
                topCategory = position
            }
            override fun onMoreClick() = startActivity(Intent(requireContext(), FilterActivity::class.java))
            override fun addAdsView(adsView: FrameLayout, position: Int) = showListAd(adsView)
        })
        homeBottomAdapter.mOnItemClickListener = object : HomeBottomAdapter.OnItemClickListener {
            override fun addAdsView(adsView: FrameLayout, position: Int) = showListAd(adsView)
            override fun onItemClick(view: View?, blockPosition: Int, position: Int, name: String?) {
                // The bottom adapter's blocks start at index 1, hence blockPosition + 1. A block's
                // categories are flattened in order, so with categories of 3 and 4 records,
                // position 4 is the second record of the second category.
                kingkongBlocks.getOrNull(blockPosition + 1)?.categories?.flatMap { it.movies?.records ?: emptyList() }
                    ?.getOrNull(position)?.let { play(it) }
            }

            override fun onMoreClick() = startActivity(Intent(requireContext(), FilterActivity::class.java))
        }
        homeRankAdapter.setOnItemClickListener(object : HomeRankAdapter.OnItemClickListener {
            // Indexes the adapter's own list, which show fills from the ranking records.
            override fun onItemClick(view: View?, position: Int, title: String?) = play(homeRankAdapter.list[position])
        })
        // The tab from the arguments is drawn straight away, without waiting for a network load.
        arguments?.getString(ARG_TAB)?.let { show(Gson().fromJson(it, TabIdData::class.java)) }
    }

    override fun initObserver() {
        viewModel.videoHomeResult.observe(viewLifecycleOwner) { home ->
            binding.refreshLayout.finishRefresh()
            // Only the tab with this fragment's id is redrawn. If that tab is missing from the new
            // home, nothing changes, but the refresh still ends.
            home.tabs.firstOrNull { it.tabId == tabId }?.let { show(it) }
        }
        // finishRefresh(false) ends the refresh as a failure.
        viewModel.errorState.observe(viewLifecycleOwner) { binding.refreshLayout.finishRefresh(false) }
        viewModel.bannerAdFreeConfigResult.observe(viewLifecycleOwner) { config ->
            if (AdFreeManager.isDailyLimitReached(config.adFreeDailyMaxTimes)) {
                ToastUtil.showMessage("今日免广告次数已用完")
                return@observe
            }
            // The reward delegate is given the config's adFreeDuration along with the banner
            // ad-free trigger.
            AdShowManager.showRewardAd(
                activity,
                object : RewardAdStateDelegate(
                    App.adsViewModel,
                    AdTrigger.BANNER_AD_FREE_REWARDED.value,
                    adFreeDuration = config.adFreeDuration
                ) {},
                App.isVip()
            )
        }
    }

    override fun initClick() {
        // Reloads the whole home; the videoHomeResult observer then picks this tab out of it.
        binding.refreshLayout.setOnRefreshListener { viewModel.videoHome() }
        binding.scrollView.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
            labelScrollListener?.invoke()
        }
        binding.ivNoAds.setOnClickListener { viewModel.getBannerAdFreeConfig() }
        binding.ivPrivateDrama.setOnClickListener { DramaPrivateActivity.start(requireContext()) }
    }

    private fun show(tab: TabIdData) {
        // Each carousel record becomes a BannerFragment, owned by the child fragment manager and
        // tied to the view's lifecycle.
        binding.banner.adapter = ComicLabelViewPagerAdapter(
            childFragmentManager, viewLifecycleOwner.lifecycle,
            tab.carousels.map<RecordsData, Fragment> { BannerFragment.newInstance(it, tab.tabId) }
        )
        // The old dots are removed first, so a refresh does not add a second set.
        binding.llIndicator.removeAllViews()
        repeat(tab.carousels.size) {
            binding.llIndicator.addView(ImageView(requireContext()).apply {
                setImageResource(R.drawable.lay_icon)
                // The sizes are raw pixels: 16 px dots with an 8 px gap after each one.
                layoutParams = LinearLayout.LayoutParams(16, 16).apply { marginEnd = 8 }
            })
        }
        binding.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for (i in 0 until binding.llIndicator.childCount) {
                    // The dot for the selected page is fully opaque; the others are drawn at 0.4
                    // alpha.
                    binding.llIndicator.getChildAt(i).alpha = if (i == position) 1f else 0.4f
                }
            }
        })
        homeRankAdapter.setList(tab.ranking?.movies?.records)
        homeRankAdapter.notifyDataSetChanged()
        // the first block with its category strip on top, the others flattened below
        kingkongBlocks = tab.kingkongBlocks
        // Reset to 0 because the new first block may have fewer categories than the old one.
        topCategory = 0
        // take(1) and drop(1) split the blocks, which shifts the bottom adapter's block positions
        // down by one; its click handler adds the one back.
        homeTopAdapter.setList(tab.kingkongBlocks.take(1))
        homeTopAdapter.notifyDataSetChanged()
        homeBottomAdapter.setList(tab.kingkongBlocks.drop(1))
        homeBottomAdapter.notifyDataSetChanged()
    }

    private fun play(record: RecordsData) {
        // Passes relId and page in the same places where the search screen passes the source id
        // and the detail link, and the record id as videoId.
        VideoPlayDetailsActivity.start(requireContext(), record.relId.orEmpty(), record.page.orEmpty(), record.title, record.imageUrl, videoId = record.id)
    }

    private fun showListAd(adsView: FrameLayout) {
        // Both list adapters route their ad slots here, using the play-list native trigger and the
        // user's VIP status.
        AdShowManager.showNativeAd(
            activity, adsView, object : NativeAdStateDelegate(App.adsViewModel, AdTrigger.PLAY_List_NATIVE.value) {}, App.isVip()
        )
    }
}
