/*
 * Runnable that records one timestamp against a key for aggregated on-device face detection, then
 * logs when the logger allows it. The aggregator map and the last-log-time map belong to the event
 * logger and are shared with other tasks that use it. The log time is stamped before the
 * aggregated-log task is queued on the background executor.
 */
package app.codec;

import android.os.SystemClock;

import java.util.HashMap;

import events.EventSource;
import tasks.BackgroundExecutor;

public final class AggregationTask implements Runnable {
    public final EventLogger detector;
    public final Object key;
    public final long timestamp;
    public final EventSource callback;

    public AggregationTask(EventLogger detector, ViewModelScopeProvider key, long timestamp, EventSource callback) {
        this.detector = detector;
        this.key = key;
        this.timestamp = timestamp;
        this.callback = callback;
    }

    @Override
    public final void run() {
        EventType eventType = EventType.AGGREGATED_ON_DEVICE_FACE_DETECTION;
        EventLogger detector = this.detector;
        HashMap aggregators = detector.aggregators;
        // The aggregator for this event type is created on first use and reused after that.
        if (!aggregators.containsKey(eventType)) {
            aggregators.put(eventType, new PhotoHighlightTool());
        }
        PagerState aggregator = (PagerState) aggregators.get(eventType);
        Long boxed = Long.valueOf(this.timestamp);
        aggregator.add(this.key, boxed);
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (detector.shouldLog(eventType, elapsedRealtime)) {
            detector.lastLogTimes.put(eventType, Long.valueOf(elapsedRealtime));
            BackgroundExecutor.INSTANCE.execute(new AggregatedLogTask(detector, eventType, this.callback));
        }
    }
}
