/*
 * Discovers UPnP media renderers and drives playback on one chosen renderer. bindUpnpService binds
 * the Cling Android service. Once it connects, setupUpnpService registers the registry listener
 * and starts a search, and matching devices collect in mDevices while the discovery listener hears
 * of each addition or removal. Callers pick an index with selectDevice, then start playback with
 * playVideo or castVideo; both set the transport URI and issue Play only after that succeeds.
 * mUpnpService and isServiceBound are set and cleared together by the connection callbacks,
 * handleBindFailure and destroy, and playback calls return silently while the service or the
 * selected device is null.
 */
package com.quatetia.seeplusearn.touping

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log

import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.common.utils.mainHandler

import org.fourthline.cling.android.AndroidUpnpService
import org.fourthline.cling.android.AndroidUpnpServiceImpl
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.model.meta.LocalDevice
import org.fourthline.cling.model.meta.RemoteDevice
import org.fourthline.cling.model.types.UDADeviceType
import org.fourthline.cling.model.types.UDAServiceType
import org.fourthline.cling.registry.DefaultRegistryListener
import org.fourthline.cling.registry.Registry
import org.fourthline.cling.support.avtransport.callback.Play
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI
import org.fourthline.cling.support.avtransport.callback.Stop

/**
 * 管理DLNA设备发现、服务连接和播放控制的核心类
 */
class DlnaCastManager {

    // 日志标识
    private val TAG = "DlnaCastManager"
    // 媒体渲染器设备类型（用于过滤设备）
    private val MEDIA_RENDERER_TYPE = UDADeviceType("MediaRenderer")

    // 发现的支持MediaRenderer的设备列表
    private val mDevices = ArrayList<Device<*, *, *>>()
    // 用户选中的目标设备
    private var mSelectedDevice: Device<*, *, *>? = null
    // Cling框架的核心服务（负责设备发现与控制）
    private var mUpnpService: AndroidUpnpService? = null

    // 服务绑定状态（避免重复绑定）
    private var isServiceBound: Boolean = false
    // 设备发现事件监听器
    private var mDiscoveryListener: OnDeviceDiscoveryListener? = null

    /**
     * DLNA服务连接回调
     * 用于处理服务绑定成功/失败后的逻辑
     */
    private val mServiceConnection = object : ServiceConnection {

        /**
         * 服务连接成功回调
         * @param name 服务组件名
         * @param service 服务Binder对象
         */
        override fun onServiceConnected(name: ComponentName?, service: IBinder) {
            // The service is obtained in one of two ways. First the binder is cast directly. If
            // that throws ClassCastException, a public no-argument getService method on the
            // binder's class is called reflectively. Only a result that is an AndroidUpnpService
            // marks the manager bound and starts discovery; any other result or exception goes to
            // handleBindFailure.
            Log.d(TAG, "服务连接成功，尝试获取服务实例")
            try {
                // 直接转换为Cling框架的AndroidUpnpService类型
                mUpnpService = service as AndroidUpnpService
                isServiceBound = true
                setupUpnpService() // 初始化Cling框架配置
            } catch (e: ClassCastException) {
                // 直接转换失败时，通过反射获取服务实例
                Log.e(TAG, "直接转换失败，尝试通过Binder获取", e)
                try {
                    val getServiceMethod = service.javaClass.getMethod("getService")
                    val serviceObject = getServiceMethod.invoke(service)
                    if (serviceObject is AndroidUpnpService) {
                        mUpnpService = serviceObject
                        isServiceBound = true
                        setupUpnpService()
                    } else {
                        handleBindFailure()
                    }
                } catch (e2: Exception) {
                    Log.e(TAG, "通过反射获取服务失败", e2)
                    handleBindFailure()
                }
            }
        }

        /**
         * 服务连接断开回调
         * @param name 服务组件名
         */
        override fun onServiceDisconnected(name: ComponentName?) {
            Log.d(TAG, "服务断开连接")
            // With the service cleared, playVideo, play, stopCast and castVideo return early until
            // a new connection arrives; the selected device and the device list are kept.
            mUpnpService = null
            isServiceBound = false
        }

        /**
         * 绑定失效回调
         * @param name 失效的服务组件名
         */
        override fun onBindingDied(name: ComponentName?) {
            Log.e(TAG, "服务绑定已失效，尝试重新绑定")
            // The flag must be cleared before rebinding, or bindUpnpService would see the old true
            // value and return without binding.
            isServiceBound = false
            bindUpnpService()
        }
    }

    /**
     * DLNA设备发现监听器
     * 用于接收设备上线/下线的事件
     */
    private val mRegistryListener = object : DefaultRegistryListener() {
        private fun deviceAdded(device: Device<*, *, *>) {
            // Only devices whose type equals MEDIA_RENDERER_TYPE are stored and reported; all
            // other devices are ignored on both addition and removal.
            if (device.type != null && device.type == MEDIA_RENDERER_TYPE) {
                mDevices.add(device)
                mDiscoveryListener?.onDeviceAdded(device)
            }
        }

        private fun deviceRemoved(device: Device<*, *, *>) {
            if (device.type != null && device.type == MEDIA_RENDERER_TYPE) {
                mDevices.remove(device)
                mDiscoveryListener?.onDeviceRemoved(device)
            }
        }

        override fun localDeviceAdded(registry: Registry?, device: LocalDevice) {
            // The contains check keeps a device announced more than once from being listed twice
            // in mDevices or reported twice to the listener.
            if (!mDevices.contains(device)) {
                deviceAdded(device)
            }
        }

        override fun localDeviceRemoved(registry: Registry?, device: LocalDevice) {
            deviceRemoved(device)
        }

        override fun remoteDeviceAdded(registry: Registry?, device: RemoteDevice) {
            Log.d(TAG, "发现远程设备: ${device.displayString}")
            if (!mDevices.contains(device)) {
                deviceAdded(device)
            }
        }

        override fun remoteDeviceRemoved(registry: Registry?, device: RemoteDevice) {
            Log.d(TAG, "移除远程设备: ${device.displayString}")
            deviceRemoved(device)
        }
    }

    /**
     * 处理服务绑定失败
     * 触发事件通知界面
     */
    private fun handleBindFailure() {
        // Leaves the manager without a service and tells the listener; playback calls then return
        // quietly until a later bind succeeds.
        mUpnpService = null
        isServiceBound = false
        mDiscoveryListener?.onServiceBindFailed()
    }

    /**
     * 设备发现事件监听器
     */
    interface OnDeviceDiscoveryListener {
        fun onDeviceAdded(device: Device<*, *, *>?)
        fun onDeviceRemoved(device: Device<*, *, *>?)

        /** 未发现任何设备时触发 */
        fun onNoDevicesFound()

        /** 服务绑定失败时触发 */
        fun onServiceBindFailed()
    }

    /**
     * 初始化Cling UPnP服务
     * 注册设备监听器并启动搜索
     */
    private fun setupUpnpService() {
        // Called only after mUpnpService has been assigned; the null check still guards the !!
        // calls that follow.
        mUpnpService ?: return
        Log.d(TAG, "成功获取AndroidUpnpService实例")
        mUpnpService!!.registry.addListener(mRegistryListener)
        // Clears the remote devices the registry already holds before the new search; the listener
        // is attached first.
        mUpnpService!!.registry.removeAllRemoteDevices()
        mUpnpService!!.controlPoint.search() // 启动UPnP设备扫描
        // 搜索窗口（3 秒应答）结束后仍无设备则通知界面
        mainHandler.postDelayed({
            if (mDevices.isEmpty()) {
                mDiscoveryListener?.onNoDevicesFound()
            }
        }, 4000)
    }

    /**
     * 绑定DLNA服务到当前上下文
     * 连接Cling框架的UPnP服务
     */
    fun bindUpnpService() {
        if (isServiceBound) {
            Log.d(TAG, "服务已绑定，无需重复绑定")
            return
        }

        val intent = Intent(App.instance, AndroidUpnpServiceImpl::class.java)
        val result = App.instance.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE)
        // A false return means no connection callback will follow, so the listener is told about
        // the failure here instead.
        if (!result) {
            Log.e(TAG, "服务绑定失败！bindService返回false")
            mDiscoveryListener?.onServiceBindFailed()
        }
    }

    /**
     * 执行视频播放
     * @param videoUrl 视频URL
     */
    fun playVideo(videoUrl: String?) {
        if (mUpnpService == null) {
            Log.e(TAG, "播放失败：mUpnpService为null，请检查服务是否绑定成功")
            return
        }

        if (mSelectedDevice == null) {
            Log.e(TAG, "未选择设备")
            return
        }
        // The DIDL-Lite metadata travels with the URI; castVideo sends the same URI without any
        // metadata.
        val metadata = createMetadata(videoUrl)

        val service = mSelectedDevice!!.findService(UDAServiceType("AVTransport"))
        if (service == null) {
            Log.e(TAG, "设备不支持AVTransport服务，无法播放视频")
            return
        }
        // 设置播放地址成功后再发送播放指令
        mUpnpService!!.controlPoint.execute(object : SetAVTransportURI(service, videoUrl, metadata) {
            override fun success(invocation: ActionInvocation<*>?) {
                play()
            }

            override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) {
                Log.e(TAG, "设置播放地址失败: $defaultMsg")
            }
        })
    }

    /**
     * 播放指令
     */
    internal fun play() {
        // Each guard returns without logging, whether the device, the service or AVTransport is
        // missing.
        val device = mSelectedDevice ?: return
        val upnpService = mUpnpService ?: return
        val service = device.findService(UDAServiceType("AVTransport"))
        if (service == null) {
            return
        }
        upnpService.controlPoint.execute(object : Play(service) {
            override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) {
                Log.e(TAG, "播放失败: $defaultMsg")
            }
        })
    }

    /**
     * 停止投屏指令
     */
    fun stopCast() {
        // Uses the same guards as play; Stop goes to whichever device is selected at call time.
        val device = mSelectedDevice ?: return
        val upnpService = mUpnpService ?: return
        val service = device.findService(UDAServiceType("AVTransport"))
        if (service == null) {
            return
        }
        upnpService.controlPoint.execute(object : Stop(service) {
            override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) {
                Log.e(TAG, "停止投屏失败: $defaultMsg")
            }
        })
    }

    /**
     * 生成视频元数据（用于DLNA设备渲染）
     * @param videoUrl 视频URL
     * @return 元数据字符串
     */
    private fun createMetadata(videoUrl: String?): String {
        // 转义URL中的XML特殊字符，避免破坏元数据结构
        val escapedUrl = videoUrl.toString()
            .replace("&", "&amp;")
            .replace("<", "&lt;")
            .replace(">", "&gt;")
        // A null videoUrl becomes the text "null" through toString. Ampersands are replaced first
        // so that the & of entities added afterwards is not escaped again: a&b<c becomes
        // a&amp;b&lt;c. Quotes are not escaped because the URL sits in element content, not in an
        // attribute. Every item gets the same fixed title and is declared as http-get video/mp4.
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" " +
                "xmlns:dc=\"http://purl.org/dc/elements/1.1/\" xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\"><item id=\"0\" parentID=\"-1\" restricted=\"1\">" +
                "<dc:title>投屏视频</dc:title><upnp:class>object.item.videoItem</upnp:class>" +
                "<res protocolInfo=\"http-get:*:video/mp4:*\">$escapedUrl</res></item></DIDL-Lite>"
    }

    fun destroy() {
        // The registry listener is detached while the service reference is still held; mDevices
        // and mSelectedDevice are left unchanged.
        mUpnpService?.registry?.removeListener(mRegistryListener)
        if (isServiceBound) {
            App.instance.unbindService(mServiceConnection)
            isServiceBound = false
        }
        mUpnpService = null
    }

    /**
     * Returns the same list object that discovery updates, not a copy, so indexes read from it
     * match selectDevice until the next addition or removal.
     */
    fun getDevices(): List<Device<*, *, *>> = mDevices

    fun initialize() {
        bindUpnpService()
    }

    fun selectDevice(position: Int) {
        // position must be a valid index into mDevices at call time, or the list access throws
        // IndexOutOfBoundsException.
        mSelectedDevice = mDevices[position]
    }

    fun setOnDeviceDiscoveryListener(listener: OnDeviceDiscoveryListener?) {
        mDiscoveryListener = listener
    }

    fun castVideo(videoUrl: String?, title: String?) {
        val upnpService = mUpnpService ?: return
        val device = mSelectedDevice ?: return
        // Unlike playVideo, this path sends no metadata and uses title only in its failure log; it
        // returns silently when the service or the selected device is null.
        DLNACastAction.cast(upnpService.controlPoint, device, videoUrl, title)
    }
}
