/*
 * Combines a plain-text check for buffers, a lazily built logger cache behind synchronized
 * accessors, and a session object whose every Session method does nothing or returns null or 0L.
 * loggerNamed builds options and goes through loggerFor, so all callers share one
 * FirelogLoggerCache. Both accessors are top-level @Synchronized functions, so they lock on the
 * same file class, and the nested call from loggerNamed re-enters that lock.
 */
package app.codec

import buffers.DataBuffer
import com.google.android.gms.internal.measurement.ab_2
import com.google.android.gms.internal.measurement.bb_2
import flags.FlagValueSource
import session.Session
import sessiondata.Chunk
import sessiondata.Counter
import sessiondata.Segment
import sessiondata.SessionEnvironment
import sessiondata.SessionFormat
import sessiondata.SessionInfo
import sessiondata.SessionKey
import sessiondata.SessionLimits
import sessiondata.SessionQuality
import sessionevents.SessionEvent
import sessionevents.SessionListener
import java.io.EOFException

/**
 * Created on first use by loggerFor and never reset in this file.
 */
private var loggerCache: FirelogLoggerCache? = null

/**
 * Copies at most the first 64 bytes into a separate buffer, then checks up to 16 code points: a
 * non-whitespace ISO control character such as NUL gives false, while tab or newline pass. Running
 * out of data before 16 code points returns true, and an EOFException while copying or reading
 * returns false.
 */
internal fun DataBuffer.isPrintableText(): Boolean =
    try {
        val prefix = DataBuffer()
        val byteCount = size.coerceAtMost(64)
        copyTo(0L, byteCount, prefix)
        repeat(16) {
            if (prefix.exhausted()) return true
            val codePoint = prefix.readCodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(
                    codePoint
                )
            ) {
                return false
            }
        }
        true
    } catch (e: EOFException) {
        false
    }

@Synchronized
fun loggerFor(options: FirelogOptions): FirelogLogger {
    if (loggerCache == null) {
        loggerCache = FirelogLoggerCache()
    }
    // The cached value is cast, so an entry that is not a FirelogLogger throws ClassCastException.
    return loggerCache!!.get(options) as FirelogLogger
}

@Synchronized
fun loggerNamed(name: String): FirelogLogger {
    // Bit 1 marks enableFirelog as set, bit 2 marks firelogEventType as set.
    val setFlags = (1 or 2).toByte()
    // With both bits set, the name is wrapped in FirelogOptions with true and 1 and resolved
    // through the shared cache.
    if (setFlags.toInt() == 3) {
        return loggerFor(FirelogOptions(name, true, 1))
    }
    val missing = StringBuilder()
    if ((setFlags.toInt() and 1) == 0) {
        missing.append(" enableFirelog")
    }
    if ((setFlags.toInt() and 2) == 0) {
        missing.append(" firelogEventType")
    }
    throw IllegalStateException("Missing required properties:" + missing.toString())
}

/**
 * get() is the only member that returns real data, and it reads the flag value rather than any
 * session state.
 */
object NullFirelogSession : FlagValueSource, Session {

    override fun setCounter(counter: Counter?, value: Int?) {}

    override fun getLimits(): SessionLimits? = null

    override fun getStartTime(): Long = 0L

    override fun getEndTime(): Long = 0L

    override fun incrementCounter(counter: Counter?, amount: Long) {}

    override fun getFormat(): SessionFormat? = null

    override fun getDuration(): Long = 0L

    override fun getBytesSent(): Long = 0L

    override fun getEnvironment(): SessionEnvironment? = null

    override fun setStartTime(time: Long) {}

    override fun getBytesReceived(): Long = 0L

    override fun setCounterValue(counter: Counter?, value: Long) {}

    override fun onEvent(event: SessionEvent?) {}

    override fun start() {}

    override fun getSegmentDuration(segment: Segment?): Long = 0L

    override fun setEndTime(time: Long) {}

    override fun stop() {}

    override fun getElapsedTime(): Long = 0L

    override fun setDuration(duration: Long) {}

    override fun pause() {}

    override fun setState(state: Int) {}

    override fun getInfo(): SessionInfo? = null

    override fun addListener(listener: SessionListener?) {}

    override fun getEvents(): List<*>? = null

    override fun getQuality(): SessionQuality? = null

    override fun getSegments(): List<*>? = null

    override fun getChunkSize(chunk: Chunk?): Long = 0L

    override fun getIdleTime(): Long = 0L

    override fun setPriority(priority: Int) {}

    override fun getKey(): SessionKey? = null

    override fun setIdleTime(time: Long) {}

    override fun getCreationTime(): Long = 0L

    override fun addSegment(segment: Segment?) {}

    override fun resume() {}

    // Reads the measurement flag value as an Int.
    override fun get(): Any = (bb_2.c.get() as ab_2).zzf().toInt()
}
