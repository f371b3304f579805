/*
 * Times screen loads with Firebase Performance traces named after the screen plus "_load".
 * startLoading starts a trace, tags it with first_load and forced, and queues it; finishLoading
 * takes the oldest queued trace, adds attributes and stops it, so calls pair in first-in,
 * first-out order.
 */
package app.analytics

import android.util.Log
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicBoolean

class ScreenTracer(
    private val screenName: String
) {
    /**
     * compareAndSet flips this once, so only the first startLoading on this instance records
     * first_load "true", even across threads.
     */
    private val firstLoad = AtomicBoolean(false)
    private val pendingTraces = ConcurrentLinkedQueue<Trace>()

    fun finishLoading(vararg attributes: Pair<String, String>) {
        // With no pending trace the call does nothing.
        val trace = pendingTraces.poll() ?: return
        attributes.forEach { trace.putAttribute(it.first, it.second) }
        val currentTime = System.currentTimeMillis()
        Log.d("ScreenTracer", "loadingCompleted: $screenName $currentTime")
        trace.stop()
    }

    fun startLoading(forced: Boolean?, vararg attributes: Pair<String, String>) {
        val currentTime = System.currentTimeMillis()
        Log.d("ScreenTracer", "loadingStarted: $screenName $currentTime $attributes")
        val trace = FirebasePerformance.getInstance().newTrace("${screenName}_load")
        trace.start()
        if (firstLoad.compareAndSet(false, true)) {
            trace.putAttribute("first_load", "true")
        } else {
            trace.putAttribute("first_load", "false")
        }
        // A null forced is recorded as the text "null".
        trace.putAttribute("forced", forced.toString())
        attributes.forEach { trace.putAttribute(it.first, it.second) }
        pendingTraces.add(trace)
    }
}
