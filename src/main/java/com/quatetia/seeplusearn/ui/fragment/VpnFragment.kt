/*
 * Hosts a two-tab panel where each tab swaps the image in one content view and moves a highlighted
 * background between the two tab views. onCreateView inflates the binding. onViewCreated wires the
 * tab and image click handlers and then selects ROUTE. onDestroyView drops the binding, so binding
 * may only be read between these callbacks. currentTab is written on every switch but is not
 * saved, so a recreated view always starts on ROUTE.
 */
package com.quatetia.seeplusearn.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.databinding.VpnTabBinding
import com.quatetia.seeplusearn.ui.dialog.VpnDialog

class VpnFragment : Fragment() {
    enum class VpnInnerTab {
        ROUTE,
        SPEED,
    }

    companion object {
        fun newInstance(): VpnFragment = VpnFragment()
    }

    private var _binding: VpnTabBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private var currentTab: VpnInnerTab = VpnInnerTab.ROUTE

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = VpnTabBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view tree while the fragment itself can stay alive,
        // for example on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tabRoute.setOnClickListener { switchTab(VpnInnerTab.ROUTE) }
        binding.tabSpeed.setOnClickListener { switchTab(VpnInnerTab.SPEED) }

        binding.ivVpnContent.setOnClickListener {
            // Tapping the content image opens a VpnDialog whose callback calls killApp with the
            // host activity.
            VpnDialog(requireActivity()) {
                killApp(requireActivity())
            }.show()
        }
        // Sets the initial state; without it neither tab is highlighted and the image keeps its
        // layout default.
        switchTab(VpnInnerTab.ROUTE)
    }

    /**
     * Each branch sets the image, marks one tab selected and clears the other, so exactly one tab
     * has the selected background after any call.
     */
    private fun switchTab(tab: VpnInnerTab) {
        currentTab = tab

        when (tab) {
            VpnInnerTab.ROUTE -> {
                binding.ivVpnContent.setImageResource(R.drawable.tab1)
                binding.tabRoute.setSelected()
                binding.tabSpeed.setUnselected()
            }
            VpnInnerTab.SPEED -> {
                binding.ivVpnContent.setImageResource(R.drawable.tab2)
                binding.tabSpeed.setSelected()
                binding.tabRoute.setUnselected()
            }
        }
    }

    private fun View.setSelected() {
        // Requires the fragment to be attached, since requireContext throws otherwise.
        background = ContextCompat.getDrawable(requireContext(), R.drawable.bg_vpn_tab_selected)
    }

    private fun View.setUnselected() {
        setBackgroundColor(Color.TRANSPARENT)
    }
}
