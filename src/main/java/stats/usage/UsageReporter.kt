/*
 * Sends one usage report per call and records the result. reportUsage fills ReportRequest.Params
 * with the start and end times, the duration in whole seconds, the type, the app version, the
 * device model and the network type, then sends it. On success, reportBootEvent stores the report
 * time for boot events or notifies UsageTracker, and event L13 is logged. On failure, only L14 is
 * logged. Both events carry the seconds value.
 */
package stats.usage

import android.os.Build

import core.appinfo.AppInfo
import core.event.EventLogger
import core.event.EventName
import core.network.NetworkUtil
import core.request.RequestHelper
import format.TimeFormat
import kvstore.KeyValueStore
import stats.usage.api.ReportRequest
import tracking.TimeUtil
import tracking.UsageTracker
import tracking.UsageType

import com.lanlatra.basic.app.App

/**
 * 公用上报用户使用时长方法
 * @param type 事件类型
 * @param start 启动开始时间戳
 * @param end 启动结束时间戳
 * @param duration 活跃时长
 */
fun reportUsage(
    type: UsageType,
    start: Long,
    end: Long,
    duration: Long
) {
    // A duration that converts to zero or fewer seconds returns before any request or log is made.
    if (TimeUtil.toSeconds(duration) <= 0) {
        return
    }

    val params = ReportRequest.Params()
    //开始时间
    params.put("startTime", TimeFormat.format(start))
    //结束时间
    params.put("endTime", TimeFormat.format(end))
    //活跃时长
    params.put("duration", TimeUtil.toSeconds(duration).toInt())
    //事件类型
    params.put("type", type.value)
    //版本名
    params.put(
        "versionName",
        AppInfo.getVersionName(App.getInstance())
    )
    //版本号
    params.put(
        "versionNumber", AppInfo.getVersionCode(
            App.getInstance()
        ).toString()
    )
    //手机型号
    params.put("phoneModel", Build.MODEL)
    //请求ID
    if (type == UsageType.UsageDuration) {
        // Only UsageDuration reports carry UsageTracker's request id; boot reports leave this
        // field out.
        params.put("requestId", UsageTracker.requestId())
    }
    //网络类型
    params.put(
        "network", NetworkUtil.getNetworkType(
            App.getInstance()
        )
    )

    // Stored boot times and UsageTracker.onReported change only from the success callback, so a
    // failed request leaves them untouched.
    ReportRequest().report(
        params,
        RequestHelper.createObserver(onSuccess = {
            reportBootEvent(type)
            //上报成功
            EventLogger.log(
                EventName.L13,
                arrayOf(
                    TimeUtil.toSeconds(
                        duration
                    ).toInt().toString()
                )
            )
        }, onError = {
            //上报失败
            EventLogger.log(
                EventName.L14,
                arrayOf(
                    TimeUtil.toSeconds(
                        duration
                    ).toInt().toString()
                )
            )
        })
    )
}

/**
 * Types other than the three handled here reach the empty else branch and change nothing.
 */
fun reportBootEvent(type: UsageType) {
    when (type) {
        UsageType.FirstBoot -> {
            KeyValueStore.put(
                "FIRST-INSTALL-BOOT",
                System.currentTimeMillis()
            ) //记录首次安装启动的上报时间
        }
        UsageType.DailyBoot -> {
            KeyValueStore.put(
                TimeUtil.dailyBootKey(),
                System.currentTimeMillis()
            )  //记录当日启动的上报时间
        }
        UsageType.UsageDuration -> {
            UsageTracker.onReported()
        }
        else -> {
        }
    }
}
