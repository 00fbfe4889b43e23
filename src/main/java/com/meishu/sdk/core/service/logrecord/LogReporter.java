/*
 * Builds EventBean objects for ad events and passes them to the LogSink registered in Router.
 * reportEvent and reportCode create a plain or code-carrying bean from the ad's timeline and go
 * through reportEventBean. That method adds app and position ids for non-MS sources and an e8
 * trigger count, then gathers source id, position id, ad type, total count and request id, each
 * defaulting to null or -1 on error. sendEventBean fills the shared fields and attaches a timeline
 * snapshot under a static lock. For event levels of 10 and up, it moves the name into data and
 * renames the bean. The sink is looked up once and cached in ServiceMiddleware.logSink.
 */
package com.meishu.sdk.core.service.logrecord;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.meishu.sdk.base.middleware.ServiceMiddleware;
import com.meishu.sdk.base.SdkBase;
import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.ad.AdType;
import com.meishu.sdk.core.domain.AppendInfo;
import com.meishu.sdk.core.loader.AdLoaderInfo;
import com.meishu.sdk.core.router.Router;
import com.meishu.sdk.core.router.log.EventBean;
import com.meishu.sdk.core.router.log.bean.CodeMsg;
import com.meishu.sdk.core.router.log.bean.DebugMsg;
import com.meishu.sdk.core.router.service.LogSink;
import com.meishu.sdk.core.utils.CommonUtils;
import com.meishu.sdk.core.utils.StringUtils2;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class LogReporter {

    public static void reportEvent(int event, String key, AdLoaderInfo adLoaderInfo) {
        // Passes code -1, so reportCode builds a plain EventBean rather than a CodeMsg.
        reportCode(event, key, adLoaderInfo, -1, null);
    }

    public static void reportEventBean(int event, String key, AdLoaderInfo adLoaderInfo, EventBean msg) {
        try {
            if (adLoaderInfo != null && adLoaderInfo.getSdkAdInfo() != null) {
                // Only sources other than MS get the app id and pid copied into data; a null msg
                // throws here, and the exception is caught.
                if (!"MS".equals(adLoaderInfo.getSdkAdInfo().getSdk())) {
                    msg.put2Data("aid", adLoaderInfo.getSdkAdInfo().getApp_id());
                    msg.put2Data("pid", adLoaderInfo.getSdkAdInfo().getPid());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 新增打点，记录当前事件key累计触发次数
        AppendInfo appendInfo = getAppendInfo(adLoaderInfo);

        if (msg != null && appendInfo != null) {
            try {
                // Only e8 gets a times field, holding the count AppendInfo returns after
                // incrementing the counter for that key.
                if (!TextUtils.isEmpty(key) && "e8".equals(key)) {
                    int curEventKeyTriggerTimes = appendInfo.incrementAndGetEventCount(key);
                    msg.data.put("times", curEventKeyTriggerTimes);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // null pointer check
        LinkedHashMap<String, Long> timeLineMap;
        try {
            timeLineMap = getAppendInfo(adLoaderInfo) != null ? getAppendInfo(adLoaderInfo).getEventTimes(EventKeyHelper.getEventKey(adLoaderInfo.getSdkAdInfo())) : null;
        } catch (Exception e) {
            timeLineMap = null;
        }
        String sdk;
        try {
            // For non-MS sources, adn is the accept id; for MS it is the from id in AppendInfo;
            // with no ad info it is null.
            sdk = adLoaderInfo != null && adLoaderInfo.getSdkAdInfo() != null ? !"MS".equals(adLoaderInfo.getSdkAdInfo().getSdk()) ? adLoaderInfo.getSdkAdInfo().getAccept_id() : getAppendInfo(adLoaderInfo) != null ? getAppendInfo(adLoaderInfo).getFromId() : null : null;
        } catch (Exception e) {
            sdk = null;
        }

        String pid;
        try {
            pid = adLoaderInfo != null && adLoaderInfo.getAdLoader() != null ? adLoaderInfo.getAdLoader().getPosId() : null;
        } catch (Exception e) {
            pid = null;
        }
        AdType adType;
        try {
            adType = adLoaderInfo != null && adLoaderInfo.getAdLoader() != null ? adLoaderInfo.getAdLoader().getAdType() : null;
        } catch (Exception e) {
            adType = null;
        }
        long curAllTimes;
        try {
            // -1 marks an unknown total when no AppendInfo is available.
            curAllTimes = getAppendInfo(adLoaderInfo) != null ? getAppendInfo(adLoaderInfo).getCurAllTimes() : -1L;
        } catch (Exception e) {
            curAllTimes = -1L;
        }
        String curReqId;
        try {
            curReqId = getAppendInfo(adLoaderInfo) != null ? getAppendInfo(adLoaderInfo).getCurReqId() : null;
        } catch (Exception e) {
            curReqId = null;
        }

        sendEventBean(timeLineMap, event, key, sdk, pid, adType, curAllTimes, curReqId, msg);
    }

    public static void sendEvent(LinkedHashMap<String, Long> timeLineList, int event, String key, String sdk, String pid, AdType adType, long all_times, String reqId) {
        // The bean is built from the same key and timeline map that sendEventBean then uses for
        // the snapshot.
        sendEventBean(timeLineList, event, key, sdk, pid, adType, all_times, reqId, new EventBean().init(key, timeLineList));
    }

    public static void sendEventBean(LinkedHashMap<String, Long> timeLineList, int event, String key, String sdk, String pid, AdType adType, long all_times, String reqId, EventBean msg) {
        EventBean msgFinal = msg;
        try {
            if (msgFinal == null) {
                msgFinal = new EventBean();
            }
            // An event name already on the bean takes precedence; key fills it only when the bean
            // has none.
            if (TextUtils.isEmpty(msgFinal.event)) {
                if (!TextUtils.isEmpty(key)) {
                    msgFinal.event = key;
                }
            }
            // The static lock makes fillTimeline calls run one at a time across threads, since
            // they write into timeline maps that callers pass in.
            synchronized (lock) {
                fillTimeline(timeLineList, msgFinal);
            }

            String appId = SdkBase.adConfig() != null ? SdkBase.adConfig().appId() : "";
            msgFinal.app_id = StringUtils2.toSafeString(appId, 0);
            msgFinal.pid = pid;
            msgFinal.ad_type = adType != null ? adType.value() : 0;
            msgFinal.all_times = all_times;
            msgFinal.uuid = reqId;
            msgFinal.network = StringUtils2.toSafeString(CommonUtils.networkType, 0);
            msgFinal.adn = StringUtils2.toSafeString(sdk, 0);

            // Example: level 10 with event s1 stores s1 under data.event and renames the bean d1,
            // and level 15 gives d2. Any other level of 10 or more leaves an empty name, which
            // LogRecordService.report discards. DebugMsg beans keep their name.
            if (event >= 10 && !(msgFinal instanceof DebugMsg)) {
                msgFinal.put2Data("event", msgFinal.event);
                switch (event) {
                    case 10: {
                        msgFinal.event = "d1";
                        break;
                    }
                    case 15: {
                        msgFinal.event = "d2";
                        break;
                    }
                    default: {
                        msgFinal.event = "";
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The sink is resolved lazily and cached. If no LogSink is registered yet, the event
            // is dropped and the lookup is repeated on the next event.
            if (ServiceMiddleware.logSink == null) {
                ServiceMiddleware.logSink = Router.getService(LogSink.class);
            }
            LogSink srv = ServiceMiddleware.logSink;
            if (srv != null) {
                srv.report(event, msgFinal);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 填充打点数据的 timeline 字段，并记录当前事件时间
    public static void fillTimeline(LinkedHashMap<String, Long> timeline, @NonNull EventBean msgFinal) {
        // Adopts the caller's timeline when the bean has none and stamps e0 with the init time if
        // it is absent; these writes go into that caller's map.
        try {
            if (msgFinal.timeline == null && timeline != null && !timeline.isEmpty()) {
                msgFinal.timeline = timeline;
            }
            if (msgFinal.timeline != null) {
                try {
                    if (!msgFinal.timeline.containsKey("e0")) {
                        msgFinal.timeline.put("e0", AdSdk.getInitTime());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bean ends up holding a copy taken before its own event is added, while the current
        // event's time goes into the original map, where later events of the same ad see it.
        LinkedHashMap<String, Long> oldTimeLineList = null;
        try {
            // 复制一份时间线，写入当前事件后再换回这份副本
            if (msgFinal.timeline != null) {
                oldTimeLineList = new LinkedHashMap<>();
                Set<Map.Entry<String, Long>> entries = msgFinal.timeline.entrySet();
                for (Map.Entry<String, Long> entry : entries) {
                    oldTimeLineList.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (msgFinal.timeline != null) {
                // e5 and e6 keep their first recorded time; every other event overwrites its entry
                // with the latest msec.
                if ("e5".equals(msgFinal.event) || "e6".equals(msgFinal.event)) {
                    if (!msgFinal.timeline.containsKey(msgFinal.event)) {
                        msgFinal.timeline.put(msgFinal.event, msgFinal.msec);
                    }
                } else {
                    msgFinal.timeline.put(msgFinal.event, msgFinal.msec);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (oldTimeLineList != null) {
            msgFinal.timeline = oldTimeLineList;
        }
    }

    public static void reportCode(int event, String key, AdLoaderInfo adLoaderInfo, int code, String msg) {
        // null pointer check
        LinkedHashMap<String, Long> timeLineMap;
        try {
            timeLineMap = getAppendInfo(adLoaderInfo) != null ? getAppendInfo(adLoaderInfo).getEventTimes(EventKeyHelper.getEventKey(adLoaderInfo.getSdkAdInfo())) : null;
        } catch (Exception e) {
            timeLineMap = null;
        }

        EventBean eventBean = null;
        try {
            // A code of 0 or more creates a CodeMsg carrying the code and message; -1 or below
            // creates a plain EventBean.
            eventBean = code > -1 ? new CodeMsg().init(key, timeLineMap).setData(code, msg) : new EventBean().init(key, timeLineMap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        reportEventBean(event, key, adLoaderInfo, eventBean);
    }

    /**
     * Shared by every sendEventBean call to guard fillTimeline.
     */
    public static final Object lock = new Object();

    /**
     * Returns null when the loader info or its ad info is missing; callers treat null as no
     * timeline, counts or ids.
     */
    public static AppendInfo getAppendInfo(AdLoaderInfo adLoaderInfo) {
        return adLoaderInfo != null && adLoaderInfo.getSdkAdInfo() != null ? adLoaderInfo.getSdkAdInfo().getAppendInfo() : null;
    }
}
