/*
 * Records crash reports only while crashReportingEnabled is set. The object is added to a weak set
 * before the auto-log check, so isReported turns true even when no report is saved, and entries
 * drop out once the object is garbage collected.
 */
package app.crashreport

import crash.CrashAnalyzer
import crash.CrashReportExecutor
import sdk.SdkSettings
import java.util.Collections
import java.util.WeakHashMap

private val reportedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

var crashReportingEnabled: Boolean = false

fun reportCrash(o: Any, throwable: Throwable?) {
    if (!crashReportingEnabled) {
        return
    }
    reportedObjects.add(o)
    if (SdkSettings.isAutoLogEnabled()) {
        CrashAnalyzer.analyze(throwable)
        val crashReportExecutor =
            CrashReportExecutor(
                throwable,
                CrashReportExecutor.CrashReportTarget.CrashShield,
            )
        crashReportExecutor.save()
    }
}

fun isReported(o: Any): Boolean = reportedObjects.contains(o)
