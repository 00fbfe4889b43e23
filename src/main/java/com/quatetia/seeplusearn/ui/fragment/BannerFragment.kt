/*
 * Shows one carousel item's image and title, and on tap runs a reward ad before opening
 * VideoSelectActivity with that item's title and id. newInstance turns the item into a JSON string
 * with Gson and stores it in the fragment arguments next to the id. initData reads both back
 * through lazy properties into recordsData and id, and the click handler uses those fields. So the
 * extras are only filled once initData has run.
 */
package com.quatetia.seeplusearn.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.ad.AdShowManager
import com.quatetia.seeplusearn.ad.AdTrigger
import com.quatetia.seeplusearn.common.base.BaseBlockFragment
import com.quatetia.seeplusearn.common.base.BaseViewModel
import com.quatetia.seeplusearn.data.model.remote.video.CarouselsData
import com.quatetia.seeplusearn.databinding.FragmentBannerBinding
import com.quatetia.seeplusearn.ui.activity.video.VideoSelectActivity
import com.quatetia.seeplusearn.viewmodel.ad.AdsViewModel
import com.google.gson.Gson

import app.common.ImageLoader

/**
 * 轮播 Fragment，通过 newInstance 传入轮播项数据与 id。
 */
class BannerFragment : BaseBlockFragment<FragmentBannerBinding, BaseViewModel>() {

    companion object {
        private const val ARG_RECORDS_DATA = "arg_records_data"
        private const val ARG_ID = "arg_id"

        fun newInstance(recordsData: CarouselsData?, id: String?): BannerFragment {
            val fragment = BannerFragment()
            val args = Bundle()
            // The item is passed as a JSON string, so CarouselsData needs no Parcelable support. A
            // null item is written as the JSON literal null and is read back as null.
            args.putString(ARG_RECORDS_DATA, fragment.gson.toJson(recordsData))
            args.putString(ARG_ID, id)
            fragment.arguments = args
            return fragment
        }
    }

    private val TAG = "BannerFragment"
    private  val adsViewModel: AdsViewModel by lazy { App.adsViewModel }

    private var recordsData: CarouselsData? = null
    private var id: String? = null

    override fun getViewBinding(): FragmentBannerBinding {
        return  FragmentBannerBinding.inflate(layoutInflater)
    }


    override fun getViewModelClass(): Class<BaseViewModel> {
        return BaseViewModel::class.java
    }

    val gson : Gson = Gson()


    /**
     * 延迟读取 arguments 中的轮播数据
     */
    private val recordsDataArg by lazy {
        (arguments?.getString(ARG_RECORDS_DATA)?.let {
            // Parsed only on first access. A missing argument leaves the value null, so no image
            // or title is set.
            gson.fromJson(it, CarouselsData::class.java)
        })
    }

    /**
     * 延迟读取 arguments 中的 ID
     */
    private val idArg by lazy {
        (arguments?.getString(ARG_ID) ?: "")
    }



    override fun initClick() {
        super.initClick()

        binding.rootView.setOnClickListener {
            // The intent is built and started inside the lambda handed to showRewardAdThenJump
            // with the COVER_TO_SEARCH trigger, not directly in the click.
            AdShowManager.showRewardAdThenJump(requireActivity(), AdTrigger.COVER_TO_SEARCH.value) {
                val context = requireActivity()
                val intent = Intent(context, VideoSelectActivity::class.java)
                // 仅传入非空的字符串参数
                recordsData?.title?.let { intent.putExtra("name", it) }
                // After initData, id is never null because a missing argument becomes an empty
                // string. The extra is therefore added whenever initData has run.
                id?.let { intent.putExtra("id", it) }
                context.startActivity(intent)
            }
        }
    }

    override fun initData() {
        super.initData()

        recordsData = recordsDataArg
        id = idArg
        recordsData?.let { records ->

            if (TextUtils.isEmpty(records.imageUrl)) {
                ImageLoader.instance.loadImage(requireActivity(),records.imageUrl, binding.img)
            } else {
                ImageLoader.instance.loadImage(requireActivity(),records.imageUrl, binding.img)
            }
            binding.name.text = records.title

        }
    }

    override fun initObserver() {
        super.initObserver()
    }

}
