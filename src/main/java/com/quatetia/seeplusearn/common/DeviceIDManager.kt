/*
 * Keeps three device identifiers (oaid, boxId, umid) in memory, filling them from
 * SharedPreferences caches or from asynchronous SDK callbacks, and passes each one to a registered
 * listener. Callers start the fetches with startCollectDeviceId (oaid and boxId) and
 * initUMConfigure (umid). The get...Async methods then either answer at once if the in-memory
 * value is already valid, or store the listener so the fetch callback can reach it later. Each
 * identifier has a single listener slot, so a new registration replaces the previous one, and
 * cleanListener empties all three slots. Valid oaid and umid values are written back to
 * SharedPreferences, which lets later fetches return early from the cache.
 */
package com.quatetia.seeplusearn.common

import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.quatetia.seeplusearn.common.utils.DeviceUtil
import com.quatetia.seeplusearn.common.utils.LogUtil
import com.quatetia.seeplusearn.common.utils.SpUtil
import com.ishumei.smantifraud.SmAntiFraud
import com.umeng.commonsdk.UMConfigure
import java.util.Timer
import java.util.TimerTask
import r3.b_2
import r3.d

/**
 * 统一设备ID管理类
 * 使用内存缓存存储 oaid、boxId 和 umid，避免频繁从 SharedPreferences 读取
 */
object DeviceIDManager {
    private var oaidListener: OaidListener? = null

    interface OaidListener {
        fun onSuccess(oaid: String)
        fun onError(errorMsg: String?)
    }

    private val TAG: String = "DeviceIDManager"
    private var smRiskListener: SmRiskListener? = null //boxId
    var oaid: String? = null
    var boxId: String? = null
    @JvmField
    var umid: String? = null

    /**
     * 获取数美设备指纹boxId
     */
    private fun fetchBoxId() {
        // 注册服务端ID
        SmAntiFraud.registerServerIdCallback(object : SmAntiFraud.IServerSmidCallback {
            override fun onSuccess(serverId: String?) {
                // The id is stored even when it is null, and the listener then gets an empty
                // string. Unlike oaid and umid, boxId is never written to SharedPreferences, so it
                // is only held in memory.
                boxId = serverId
                smRiskListener?.getBoxId(serverId ?: "")
            }

            override fun onError(errCode: Int) {
                LogUtil.e(TAG, "boxId error: $errCode")
            }
        })
        val option: SmAntiFraud.SmOption = SmAntiFraud.SmOption()
        option.organization = App.instance.resources.getString(R.string.sm_appid)
        option.appId = "default"
        option.publicKey = App.instance.resources.getString(R.string.sm_key)
        // 禁止采集的信息项，此处为空集合
        val notCollect: MutableSet<String> = HashSet()
        option.notCollect = notCollect
        // SmAntiFraud.create runs on a new thread so initialization does not block the caller. The
        // server-id callback is registered before this point, so it is already in place when
        // create produces a result.
        Thread {
            val result = SmAntiFraud.create(App.instance, option)
            if (!result) {
                LogUtil.e(TAG, "数美设备信息:初始化失败")
            }
        }.start()
    }

    /**
     * The listener is called at once only when boxId is already valid. Otherwise the stored
     * listener is reached through the server-id callback in fetchBoxId, but only if that callback
     * fires after this registration.
     */
    fun getBoxIdAsync(boxIdListener: SmRiskListener?) {
        smRiskListener = boxIdListener
        if (DeviceUtil.isValidIdentity(boxId)) {
            // 已获取到boxId时直接回调
            smRiskListener?.getBoxId(boxId ?: "")
        } else {
            LogUtil.d(TAG, "awaiting boxId get>>>")
        }
    }

    /**
     * 清除所有回调监听
     */
    fun cleanListener() {
        this.smRiskListener = null
        this.oaidListener = null
        this.umidListener = null
    }

    /**
     * 从 SharedPreferences 读取缓存的oaid，并更新内存缓存
     */
    fun getCacheOaid(): String? {
        // This overwrites the in-memory oaid with whatever is stored, even if a value was already
        // set in memory.
        this.oaid = SpUtil.getStringOrEmpty(App.instance, "KEY_CACHED_OAID")
        return this.oaid
    }

    private var umidListener: UmidListener? = null

    interface UmidListener {
        fun onSuccess(umid: String)
        fun onError(errorMsg: String?)
    }

    interface SmRiskListener {
        fun getBoxId(boxId: String)
    }

    /**
     * 从 SharedPreferences 读取缓存的 umid，并更新内存缓存
     */
    fun getCacheUmid(): String? {
        this.umid = SpUtil.getStringOrEmpty(App.instance, "KEY_CACHED_UMID")
        return this.umid
    }

    /**
     * 异步获取 umid
     * - 如果有效直接回调成功，否则等待异步查询
     * - 通过 UmidListener 回调异步通知
     */
    fun getUmidAsync(umidListener: UmidListener?) {
        this.umidListener = umidListener
        if (DeviceUtil.isValidIdentity(this.umid)) {
            // 已获取到umid时直接回调
            umidListener?.onSuccess(umid ?: "")
        } else {
            LogUtil.d(TAG, "awaiting umid get>>>")
        }
    }

    /**
     * 异步获取 oaid
     * - 如果有效直接回调成功，否则等待异步查询
     * - 通过 OaidListener 回调异步通知
     */
    fun getOaidAsync(oaidListener: OaidListener?) {
        this.oaidListener = oaidListener
        if (DeviceUtil.isValidIdentity(this.oaid)) {
            // Taken when oaid is already valid; the listener gets it at once. Otherwise it is
            // stored, and fetchOaid's completion callback invokes it later.
            LogUtil.d(TAG, "awaiting oaid get>>>111")
            oaidListener?.onSuccess(oaid ?: "")
        } else {
            LogUtil.d(TAG, "awaiting oaid get>>>")
        }
    }

    /**
     * 初始化友盟SDK并开始获取umid
     */
    fun initUMConfigure() {
        LogUtil.e(TAG, "initUMConfigure>>>>>>>")
        //传入true，宣告友盟已经取得用户授权
        UMConfigure.submitPolicyGrantResult(App.instance, true);
        UMConfigure.init(App.instance, App.instance.resources.getString(R.string.um_appkey), App.instance.resources.getString(R.string.channel),
            UMConfigure.DEVICE_TYPE_PHONE, null)
        fetchUmid()
    }

    /**
     * 开启轮询定时器，在子线程里获取 UMID，5秒后超时
     */
    private fun fetchUmid() {
        // 先尝试从缓存获取
        getCacheUmid()
        if (DeviceUtil.isValidIdentity(umid)) {
            LogUtil.d(TAG, "cache umid: $umid >>>")
            return // 已经获取到了，直接返回
        }
        // Polls getUmid every 200 ms, starting immediately. Polling stops on any non-null result,
        // even an invalid one, and in that case no success callback is made.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                val result = getUmid()
                LogUtil.d(TAG, "new umid:$umid result: $result >>>")
                if (result) {
                    timer.cancel()
                    if (DeviceUtil.isValidIdentity(umid)) {
                        umidListener?.onSuccess(umid ?: "")
                    }
                }
            }
        }, 0, 200)
        // 超时机制
        Timer().schedule(object : TimerTask() {
            override fun run() {
                timer.cancel()
                if (umidListener != null && !DeviceUtil.isValidIdentity(umid)) {
                    umidListener?.onError("获取umid超时")
                }
            }
        }, 5000)
    }

    /**
     * Returns true for any non-null id, whether valid or not, so polling stops. Only ids that pass
     * isValidIdentity are persisted.
     */
    private fun getUmid(): Boolean {
        this.umid = UMConfigure.getUMIDString(App.instance)
        LogUtil.e(TAG, "getUmid: $umid")
        if (this.umid != null) {
            // 缓存到 SharedPreferences
            if (DeviceUtil.isValidIdentity(this.umid)) {
                SpUtil.putString(App.instance, "KEY_CACHED_UMID", this.umid)
            }
            return true
        }
        return false
    }

    /**
     * 开始采集设备标识
     */
    fun startCollectDeviceId() {
        fetchOaid() // 异步获取oaid
        fetchBoxId() // 异步获取数美设备boxId
    }

    /**
     * 异步获取 oaid
     */
    private fun fetchOaid() {
        LogUtil.e(TAG, "fetchOaid>>>>>>>")
        getCacheOaid()
        // Returning early here calls no listener, so with a cached value callers get the oaid only
        // through the immediate path in getOaidAsync.
        if (DeviceUtil.isValidIdentity(this.oaid)) {
            // oaid已经存在 且值不为空，无需重新获取oaid
            return
        }
        // Both outcomes below call whichever oaid listener is registered when the lookup finishes,
        // or nothing if none is set. A completed lookup that yields an invalid id is reported as
        // an error, and the in-memory oaid is still overwritten with it.
        b_2.q(App.instance, object : d {
            override fun onOAIDGetComplete(id: String?) {
                LogUtil.e(TAG, "getOaid: $id")
                oaid = id
                // 缓存到 SharedPreferences
                if (DeviceUtil.isValidIdentity(oaid)) {
                    SpUtil.putString(App.instance, "KEY_CACHED_OAID", oaid)
                    oaidListener?.onSuccess(oaid ?: "")
                } else {
                    oaidListener?.onError("获取oaid无效")
                }
            }

            override fun onOAIDGetError(exception: Exception?) {
                LogUtil.e(TAG, "getOaid error: ${exception?.message}")
                // The message may be null, which onError accepts.
                oaidListener?.onError(exception?.message)
            }
        })
    }

}
