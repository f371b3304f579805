/*
 * Releases one hold on a shared TaskState and reports completion with a null result.
 */
package mlkit.core;

import caches.ClientCache;
import caches.InstanceCache;
import checks.ArgChecks;
import tasks.TaskCompleter;

public final class ReleaseRunnable implements Runnable
{
    public final TaskCompleter completer;
    public final TaskState state;
    
    public ReleaseRunnable(final ManagedTaskState state, final TaskCompleter completer) {
        this.state = state;
        this.completer = completer;
    }
    
    @Override
    public final void run() {
        final TaskState state = this.state;
        final int decrementAndGet = state.refCount.decrementAndGet();
        ArgChecks.checkState(decrementAndGet >= 0);
        // Only the last release tears the state down and clears initialized, so the next
        // CancellableCallRunnable sets the state up again.
        if (decrementAndGet == 0) {
            state.tearDown();
            state.initialized.set(false);
        }
        // Both caches are cleared on every release, not only on the last.
        InstanceCache.entries.clear();
        ClientCache.entries.clear();
        this.completer.setResult(null);
    }
}
