/*
 * Sends AVTransport commands to a UPnP media renderer through a Cling ControlPoint. Each public
 * function looks up the device's AVTransport service and returns without doing anything when the
 * device is null or lacks that service. Otherwise it submits one action callback to the control
 * point. cast chains two actions: it sets the transport URI, and only that action's success
 * callback issues play, so Play is never sent after a rejected URI. Failures are only logged, and
 * nothing is passed back to callers.
 */
package com.quatetia.seeplusearn.touping

import android.util.Log

import org.fourthline.cling.controlpoint.ControlPoint
import org.fourthline.cling.model.action.ActionInvocation
import org.fourthline.cling.model.message.UpnpResponse
import org.fourthline.cling.model.meta.Device
import org.fourthline.cling.model.meta.Service
import org.fourthline.cling.model.types.UDAServiceType
import org.fourthline.cling.support.avtransport.callback.Play
import org.fourthline.cling.support.avtransport.callback.SetAVTransportURI
import org.fourthline.cling.support.avtransport.callback.Stop

class DLNACastAction {
    companion object {
        /**
         * Returns null both for a null device and for a device with no AVTransport service, and
         * every caller treats the two cases the same way by returning.
         */
        private fun getMediaRenderService(device: Device<*, *, *>?): Service<*,*>? {
            if (device == null) return null

            return device.findService(UDAServiceType("AVTransport"))
        }

        fun cast(controlPoint: ControlPoint, device: Device<*, *, *>?, url: String?, title: String?) {
            val mediaRenderService = getMediaRenderService(device)
            if (mediaRenderService == null) return
            // 设置播放地址成功后再发送播放指令
            val setAction = object : SetAVTransportURI(mediaRenderService, url) {
                override fun success(invocation: ActionInvocation<*>?) {
                    play(controlPoint, device)
                }

                override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) {
                    Log.e("DLNACastAction", "投屏失败($title): $defaultMsg")
                }
            }
            // Nothing after execute depends on the outcome; the success callback above is the only
            // path that reaches play.
            controlPoint.execute(setAction)
        }

        /**
         * Looks the service up again instead of receiving it from cast, so it can also be called
         * on its own for any device.
         */
        fun play(controlPoint: ControlPoint, device: Device<*, *, *>?) {
            val mediaRenderService = getMediaRenderService(device)
            if (mediaRenderService == null) return
            val playAction = object : Play(mediaRenderService) {
                override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) {
                    Log.e("DLNACastAction", "播放失败: $defaultMsg")
                }
            }
            controlPoint.execute(playAction)
        }

        fun stop(controlPoint: ControlPoint, device: Device<*, *, *>?) {
            val mediaRenderService = getMediaRenderService(device)
            if (mediaRenderService == null) return
            val stopAction = object : Stop(mediaRenderService) {
                override fun failure(invocation: ActionInvocation<*>?, operation: UpnpResponse?, defaultMsg: String?) {
                    Log.e("DLNACastAction", "停止失败: $defaultMsg")
                }
            }
            controlPoint.execute(stopAction)
        }
    }
}
