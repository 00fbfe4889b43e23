/*
 * Loads the video home tabs through the view model and builds one VideoLabelFragment per tab
 * inside a ViewPager2. A TabLayout is linked to the pager, with custom styled tab views. initData
 * starts the request, and the observer registered in initObserver builds the pager each time a
 * result arrives. The selected page is tracked so that search can send that tab's id. When any
 * label page reports a scroll, an interstitial ad is shown, guarded by a shared flag.
 */
package com.quatetia.seeplusearn.ui.fragment

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.ad.AdFreeManager
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.ad.adaction.IntersAdStateDelegate
import com.quatetia.seeplusearn.common.base.BaseBlockFragment
import com.quatetia.seeplusearn.common.extensions.setOnSafeClickListener
import com.quatetia.seeplusearn.common.utils.mainHandler
import com.quatetia.seeplusearn.data.model.remote.video.TabIdData
import com.quatetia.seeplusearn.databinding.FragmentVideoBinding
import com.quatetia.seeplusearn.ui.activity.video.CollectActivity
import com.quatetia.seeplusearn.ui.activity.video.FilterActivity
import com.quatetia.seeplusearn.ui.activity.video.VideoSelectActivity
import com.quatetia.seeplusearn.ui.adapter.video.ComicLabelViewPagerAdapter
import com.quatetia.seeplusearn.viewmodel.ad.AdsViewModel
import com.quatetia.seeplusearn.viewmodel.video.VideoLabelViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import adinfo.AdEcpmInfo

class VideoFragment : BaseBlockFragment<FragmentVideoBinding, VideoLabelViewModel>() {

    companion object {
        fun newInstance(): VideoFragment {
            return VideoFragment()
        }
    }

    /**
     * Stays null until the first videoHomeResult emission, so search clicked before then sends a
     * null id.
     */
    private var tabIdDataList: MutableList<TabIdData>? = null
    private val TAG = "VideoFragment"

    /**
     * Handed to the pager adapter, and cleared and refilled in place on each emission, so the
     * adapter keeps the same list object.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    // 当前选中的标签页
    private var page = 0

    // 标签页切换插屏广告防重复
    private var isTabSwitchIntersShowing = false

    // 使用 Application 级共享 VM
    private val adsViewModel: AdsViewModel by lazy {
        // Passed to the IntersAdStateDelegate created in showTabSwitchIntersAd.
        App.adsViewModel
    }

    override fun getViewModelClass(): Class<VideoLabelViewModel> = VideoLabelViewModel::class.java

    override fun initClick() {
        super.initClick()

        // getOrNull gives null when tabs are not loaded yet or page is out of range, so the extra
        // can be null.
        binding.search.setOnSafeClickListener {
            requireActivity().run {
                val id = tabIdDataList?.getOrNull(page)?.tabId
                startActivity(Intent(this, VideoSelectActivity::class.java).apply {
                    putExtra("id", id)
                })
            }
        }

        binding.filter.setOnSafeClickListener {

        }

        binding.classify.setOnSafeClickListener {
            requireActivity().run {
                startActivity(Intent(this, FilterActivity::class.java))
            }
        }

        // The type extra is the string "1", not an Int.
        binding.history.setOnSafeClickListener {
            requireActivity().run {
                startActivity(Intent(this, CollectActivity::class.java).apply {
                    putExtra("type", "1")
                })
            }
        }
    }

    override fun initData() {
        super.initData()

        // The result arrives later through videoHomeResult, so the tabs and pages only appear once
        // initObserver's observer fires.
        viewModel.videoHome()
    }

    override fun initObserver() {
        super.initObserver()

        viewModel.videoHomeResult.observe(this@VideoFragment) {
            tabIdDataList = it.tabs.toMutableList()

            // Replaced, not appended, so a second emission or a recreated view gives one set of tabs.
            fragments.clear()
            // Pages are added in list order, so pager position i matches tabIdDataList[i], and
            // search relies on this.
            for (i in 0 until tabIdDataList!!.size) {
                val tabData = tabIdDataList!![i]
                val labelFragment: VideoLabelFragment = VideoLabelFragment.newInstance(
                    tabData, tabData.tabName, tabData.tabId
                )
                // A scroll inside any label page asks for an ad, and all throttling lives in
                // showTabSwitchIntersAd.
                labelFragment.setLabelScrollListener {
                    showTabSwitchIntersAd()
                }
                fragments.add(labelFragment)
            }
            // A new adapter is built on each emission, and it uses childFragmentManager so the
            // pages are nested in this fragment.
            binding.viewPager.adapter = ComicLabelViewPagerAdapter(
                childFragmentManager, lifecycle, fragments
            )

            // The pager does not save or restore its own state, so after recreation the pages come
            // only from this observer.
            binding.viewPager.isSaveEnabled = false
            // Keeps page in step with the visible pager item, so search sends the id of the tab on
            // screen.
            binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    page = position
                }
            })

            // The mediator makes one tab per pager position, and the initial item is 0. Position 0
            // is therefore styled as selected, dark, 19sp, bold with the indicator shown, and all
            // other tabs grey, 16sp and normal.
            TabLayoutMediator(
                binding.tabLayout, binding.viewPager
            ) { tab, position ->
                //在这里进行样式修改
                tab.setCustomView(R.layout.tab_video_item)
                val textView =
                    tab.customView?.findViewById<TextView>(R.id.tab_title)
                // it.tabs is the same data that tabIdDataList was copied from, so the titles match
                // the pages.
                textView?.text = it.tabs[position].tabName
                var isFirst = false
                if (position == 0) {
                    isFirst = true
                }

                val selectedColor = if (isFirst) {
                    // 0xFF181818 is a Long literal above Int.MAX_VALUE. toInt keeps the same 32
                    // bits as a negative ARGB Int, which setTextColor accepts.
                    0xFF181818.toInt()
                } else {
                    0xFF9F9F9F.toInt()
                }
                val textSize = if (isFirst) 19f else 16f
                val typeface = if (isFirst) Typeface.BOLD else Typeface.NORMAL

                // 设置文本颜色
                textView?.setTextColor(selectedColor)

                // 设置文本大小
                textView?.textSize = textSize

                // 设置文本样式（粗体或正常）
                textView?.setTypeface(null, typeface)

                val imageView =
                    tab.customView?.findViewById<ImageView>(R.id.tab_indicator)
                imageView?.visibility = if (isFirst) View.VISIBLE else View.INVISIBLE

            }.attach()

            // Restyles tabs as the selection changes, using the same colours, sizes, typeface and
            // indicator rule as the mediator so that both paths look alike.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // 获取当前选中的 Tab 的 TextView
                    val textView = tab.customView?.findViewById<TextView>(R.id.tab_title)
                    textView?.setTextColor(0xFF181818.toInt())
                    textView?.textSize = 19f
                    textView?.setTypeface(null, Typeface.BOLD)

                    val imageView = tab.customView?.findViewById<ImageView>(R.id.tab_indicator)
                    imageView?.visibility = View.VISIBLE
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val textView = tab.customView?.findViewById<TextView>(R.id.tab_title)
                    textView?.setTextColor(0xFF9F9F9F.toInt())
                    textView?.textSize = 16f
                    textView?.setTypeface(null, Typeface.NORMAL)

                    val imageView = tab.customView?.findViewById<ImageView>(R.id.tab_indicator)
                    imageView?.visibility = View.INVISIBLE
                }

                // Reselecting a tab changes nothing, because it is already styled as selected.
                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
    }

    override fun getViewBinding(): FragmentVideoBinding {
        // Inflated with no parent, and the binding is handed to the base class.
        return FragmentVideoBinding.inflate(layoutInflater)
    }

    /**
     * 标签页切换插屏广告。
     * 展示后 30 秒内或广告关闭前不再重复展示。
     */
    internal fun showTabSwitchIntersAd() {
        // Each guard returns before the flag is set, so a skipped call leaves later calls free to
        // try again.
        if (isTabSwitchIntersShowing) return
        if (!App.isNoRisk())
            return
        // 权益期内不弹广告
        if (AdFreeManager.isInAdFreePeriod()) return
        val activity = requireActivity()
        if (activity.isFinishing || activity.isDestroyed) return
        // The flag is set before ad init, so scroll events arriving meanwhile are dropped. It is
        // released by whichever comes first: the 30 s timer, onAdClose, or a dead activity in the
        // callback. If the ad closes at 5 s, the timer still clears the flag again at 30 s, with
        // no further effect.
        isTabSwitchIntersShowing = true
        mainHandler.postDelayed({ isTabSwitchIntersShowing = false }, 30_000L)
        // The block may run after ad init finishes, so the activity's state is checked again
        // inside it.
        App.instance.runAfterAdInit {
            if (activity.isFinishing || activity.isDestroyed) {
                isTabSwitchIntersShowing = false
                return@runAfterAdInit
            }
            AdShowManager.showIntersAd(
                activity,
                object : IntersAdStateDelegate(adsViewModel, AdTrigger.VIDEO_TAB_SWITCH_INTERS.value) {
                    override fun onAdClose(adEcpmInfo: AdEcpmInfo?, transId: String?) {
                        super.onAdClose(adEcpmInfo, transId)
                        // Clears the flag on close, so the next scroll can show an ad without
                        // waiting out the 30 s timer.
                        isTabSwitchIntersShowing = false
                    }
                },
                App.isVip()
            )
        }
    }
}
