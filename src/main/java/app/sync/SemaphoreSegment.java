/*
 * One fixed-size segment of the semaphore's waiter queue, holding waiters in an atomic array of
 * slots. Cancelling a waiter overwrites its slot with the CANCELLED marker and then tells the base
 * Segment that a slot was cleaned, in that order.
 */
package app.sync;

import java.util.concurrent.atomic.AtomicReferenceArray;

import internal.Segment;
import internal.Symbol;

import kotlin.coroutines.CoroutineContext;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    /**
     * Sized from SEGMENT_SIZE, so valid slot indices run from 0 to SEGMENT_SIZE minus 1.
     */
    public final AtomicReferenceArray acquirers = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);

    public SemaphoreSegment(long j, SemaphoreSegment semaphoreSegment, int i) {
        super(j, semaphoreSegment, i);
    }

    @Override
    public final int getMaxSlots() {
        // Kept equal to the array length so the base class never counts more slots than exist.
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onSlotCancelled(int i, CoroutineContext coroutineContext) {
        Symbol cancelled = SemaphoreConstants.CANCELLED;
        // The marker is written before onSlotCleaned runs, so the base class sees the slot already
        // marked as cancelled.
        this.acquirers.set(i, cancelled);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
