/*
 * Unbinds by clearing the registry's LockedState under its write lock. The lock is released
 * through unlockWrite() in finally even if clear() throws, and notifyCleared() runs only after
 * that release.
 */
package app.callbacks;

import app.common.Unbindable;
import app.locking.LockedState;
import app.registry.CallbackRegistry;

import java.util.concurrent.locks.ReadWriteLock;

public final class LockedWriteAction implements Unbindable {
    public final CallbackRegistry registry;

    public LockedWriteAction(CallbackRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void unbind() {
        CallbackRegistry registry = this.registry;
        LockedState state = registry.state;
        // The state is cleared while holding the write lock.
        ((ReadWriteLock) state.lock).writeLock().lock();
        try {
            state.clear();
        } finally {
            state.unlockWrite();
        }
        registry.notifyCleared();
    }
}
