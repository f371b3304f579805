/*
 * Coroutine permit counter contract with a suspending acquire and a non-suspending try and
 * release.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Semaphore {
    Object acquire(Continuation<? super Unit> continuation);

    int availablePermits();

    void release();

    boolean tryAcquire();
}
