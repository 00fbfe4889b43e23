/*
 * Lists cast devices in a plain list and casts the launch extras url and title to the tapped one.
 * An activity-owned DlnaCastManager runs discovery and reports to a listener registered before
 * initialize. Additions and removals rebuild the list from the manager's current devices, and
 * onDestroy tears the manager down.
 */
package com.quatetia.seeplusearn.touping

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.quatetia.seeplusearn.common.utils.ToastUtil
import com.quatetia.seeplusearn.databinding.ActivityDlnaCastBinding
import org.fourthline.cling.model.meta.Device

/**
 * 投屏：列出局域网内的媒体渲染设备，点选即投当前播放地址；刷新重新搜索，停止结束投屏。
 */
class DlnaCastActivity : AppCompatActivity() {

    private lateinit var binding: ActivityDlnaCastBinding
    private lateinit var adapter: ArrayAdapter<String>
    private val castManager = DlnaCastManager()

    companion object {
        fun start(context: Context, url: String, title: String) {
            context.startActivity(Intent(context, DlnaCastActivity::class.java).putExtra("url", url).putExtra("title", title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDlnaCastBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, ArrayList())
        binding.deviceList.adapter = adapter
        castManager.setOnDeviceDiscoveryListener(object : DlnaCastManager.OnDeviceDiscoveryListener {
            // Callbacks hop to the UI thread with runOnUiThread before touching the adapter or
            // showing a toast.
            override fun onDeviceAdded(device: Device<*, *, *>?) = runOnUiThread { showDevices() }
            override fun onDeviceRemoved(device: Device<*, *, *>?) = runOnUiThread { showDevices() }
            override fun onNoDevicesFound() = runOnUiThread { ToastUtil.showMessage("未发现可投屏设备") }
            override fun onServiceBindFailed() = runOnUiThread { ToastUtil.showMessage("投屏服务启动失败") }
        })
        castManager.initialize()
        binding.deviceList.setOnItemClickListener { _, _, position, _ ->
            castManager.selectDevice(position)
            // getStringExtra returns null for an extra the launch intent lacks.
            castManager.castVideo(intent.getStringExtra("url"), intent.getStringExtra("title"))
            ToastUtil.showMessage("正在投屏到 ${adapter.getItem(position)}")
        }
        binding.refreshButton.setOnClickListener {
            castManager.destroy()
            castManager.initialize()
        }
        binding.stopButton.setOnClickListener { castManager.stopCast() }
    }

    private fun showDevices() {
        // Clearing before refilling keeps removed devices out of the list and stops entries from
        // piling up.
        adapter.clear()
        adapter.addAll(castManager.getDevices().map { it.displayString })
    }

    override fun onDestroy() {
        super.onDestroy()
        castManager.destroy()
    }
}
