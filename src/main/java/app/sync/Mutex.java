/*
 * Coroutine lock contract in which every lock, try and unlock names an owner object.
 */
package app.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Mutex {
    boolean isLocked();

    /**
     * Suspending form: the result comes back either directly or through the continuation.
     */
    Object lock(Object owner, Continuation<? super Unit> continuation);

    boolean tryLock(Object owner);

    void unlock(Object owner);
}
