/*
 * Drives the header's banner pager and its row of dots from homeInfo, which is loaded in initData.
 * Each new homeInfo replaces the banners, rebuilds one dot per banner and re-highlights the dot
 * for the current page, and a page-change callback keeps the highlight in step. The private poster
 * image is loaded every time but shown only when the banner list is empty. A banner tap plays the
 * drama with the same dramaId from the activity-scoped DramaViewModel.
 */
package com.quatetia.seeplusearn.ui.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.base.BaseBlockFragment
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.databinding.FragmentTaohaopianBinding
import com.quatetia.seeplusearn.ui.activity.DramaPlayActivity
import com.quatetia.seeplusearn.ui.adapter.TaoHaoPianBannerAdapter
import com.quatetia.seeplusearn.viewmodel.DramaViewModel
import com.quatetia.seeplusearn.viewmodel.TaoHaoPianViewModel

/**
 * 套好片头部：banner 轮播与指示点；没有 banner 时展示私密海报图。
 */
class TaoHaoPianFragment : BaseBlockFragment<FragmentTaohaopianBinding, TaoHaoPianViewModel>() {

    private val TAG = "TaoHaoPianFragment"

    /** 点击 banner 播放其短剧：在本页已加载的短剧列表中按 dramaId 查找 */
    private val bannerAdapter = TaoHaoPianBannerAdapter { banner ->
        LogUtil.d(TAG, "banner click: jumpType=${banner.jumpType}, dramaId=${banner.dramaId}")
        // Uses whatever drama list the activity-scoped DramaViewModel already holds. If the list
        // has not loaded, its result failed, or no drama matches, the tap does nothing.
        val dramas = ViewModelProvider(requireActivity())[DramaViewModel::class.java].dramaListResult.value?.getOrNull()
        dramas?.firstOrNull { it.dramaId == banner.dramaId }?.let { DramaPlayActivity.start(requireContext(), it) }
    }

    override fun getViewBinding(): FragmentTaohaopianBinding {
        return FragmentTaohaopianBinding.inflate(layoutInflater)
    }

    override fun getViewModelClass(): Class<TaoHaoPianViewModel> {
        return TaoHaoPianViewModel::class.java
    }

    override fun initObserver() {
        viewModel.homeInfo.observe(viewLifecycleOwner) { home ->
            binding.ivBannerImage.isVisible = home.banners.isEmpty()
            Glide.with(this).load(home.privatePosterImageUrl).into(binding.ivBannerImage)
            bannerAdapter.setData(home.banners)
            // Old dots are removed so that repeated emissions do not stack them.
            binding.llIndicator.removeAllViews()
            // Six dp converted to pixels, used both as the dot size and the gap between dots: a
            // density of 3 gives 18 px.
            val size = (6 * resources.displayMetrics.density).toInt()
            repeat(home.banners.size) {
                binding.llIndicator.addView(ImageView(requireContext()).apply {
                    setImageResource(R.drawable.lay_icon)
                    layoutParams = LinearLayout.LayoutParams(size, size).apply { marginStart = size }
                })
            }
            // Re-applies the highlight to the fresh dots for whatever page the pager is on.
            selectIndicator(binding.banner.currentItem)
        }
    }

    override fun initData() {
        binding.banner.adapter = bannerAdapter
        binding.banner.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = selectIndicator(position)
        })
        viewModel.loadHomeInfo()
    }

    private fun selectIndicator(position: Int) {
        for (i in 0 until binding.llIndicator.childCount) {
            val dot: View = binding.llIndicator.getChildAt(i)
            // With 4 dots and position 2, the third dot is opaque and the rest stay at 0.4.
            dot.alpha = if (i == position) 1f else 0.4f
        }
    }
}
