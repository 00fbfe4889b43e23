/*
 * Starts the SmAntiFraud SDK and relays the server-assigned box ID to a listener, caching it
 * through SpUtil under "BOX_ID". getBoxId registers the server callback first, then builds an
 * SmOption from string resources and creates the SDK instance on a new thread. setSmRiskListener
 * must be called before the callback fires, or the ID is neither stored nor delivered.
 */
package com.quatetia.seeplusearn.common.utils

import android.text.TextUtils
import android.util.Log
import com.quatetia.seeplusearn.App
import com.quatetia.seeplusearn.R
import com.ishumei.smantifraud.SmAntiFraud
import java.util.HashSet

/**
 * 风险防控
 */
class SmRiskUtils {

    /**
     * When null, onSuccess skips both the preference write and the notification, so an ID arriving
     * early is dropped.
     */
    private var smRiskListener: SmRiskListener? = null

    fun getBoxId() {

        SmAntiFraud.registerServerIdCallback(object : SmAntiFraud.IServerSmidCallback {
            override fun onError(i: Int) {

            }

            // Stores and forwards the ID only when none is cached or the cached one differs, so
            // receiving the same ID again triggers no second callback.
            override fun onSuccess(boxId: String) {
                Log.d("设备信息2", boxId)
                if (TextUtils.isEmpty(SpUtil.getString(App.instance, "BOX_ID"))) {
                    if (smRiskListener != null) {
                        SpUtil.putString(App.instance, "BOX_ID", boxId)
                        smRiskListener?.getBoxId(boxId)
                    }
                } else {
                    if (smRiskListener != null) {
                        if (SpUtil.getString(App.instance, "BOX_ID") != boxId) {
                            SpUtil.putString(App.instance, "BOX_ID", boxId)
                            smRiskListener?.getBoxId(boxId)
                        }
                    }
                }
            }

        })

        // The callback is registered before create runs, so it is already in place when the SDK
        // can first report a box ID.
        val smOption = SmAntiFraud.SmOption()
        //设置organization
        smOption.setOrganization(App.instance.resources.getString(R.string.sm_appid))
        //设置设置channel, 使用默认渠道应当设置为"default"
        smOption.setAppId("default")
        //设置公钥ID
        smOption.setPublicKey(App.instance.resources.getString(R.string.sm_key))
        val notCollect = HashSet<String>()
        notCollect.add("oaid") //某些数据不需要采集，比如不采集"oaid"，则添加"oaid"字符串
        smOption.setNotCollect(notCollect)
        //开启线程同步创建实例
        object : Thread() {
            override fun run() {
                //初始化实例
                val ret: Boolean = SmAntiFraud.create(App.instance, smOption)

                //获取设备ID
                if (ret) {
                    val deviceId = SmAntiFraud.getDeviceId()
                    LogUtil.d("SmRiskUtils", "deviceId: $deviceId")
                } else {
                    LogUtil.d("SmRiskUtils", "create failed")
                }
            }
        }.start()
    }

    interface SmRiskListener {
        fun getBoxId(boxId: String)
    }

    fun setSmRiskListener(smRiskListener: SmRiskListener?) {
        this.smRiskListener = smRiskListener
    }
}
