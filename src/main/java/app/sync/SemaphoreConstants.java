/*
 * Shared tuning values and named marker objects for the segment-based semaphore. The spin-cycle
 * limit and the segment size are read through SystemProps under their kotlinx.coroutines property
 * names, so both can be changed when the process starts without editing the code.
 */
package app.sync;

import internal.Symbol;
import props.SystemProps;

public final class SemaphoreConstants {
    public static final int MAX_SPIN_CYCLES = SystemProps.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    public static final Symbol PERMIT = new Symbol("PERMIT");
    public static final Symbol TAKEN = new Symbol("TAKEN");
    public static final Symbol BROKEN = new Symbol("BROKEN");
    /**
     * Written into a segment slot when that slot's waiter is cancelled.
     */
    public static final Symbol CANCELLED = new Symbol("CANCELLED");
    /**
     * Sets both the slot-array length and the slot count each segment reports.
     */
    public static final int SEGMENT_SIZE = SystemProps.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);
}
