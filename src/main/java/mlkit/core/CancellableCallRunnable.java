/*
 * Runs one callable against a shared TaskState, setting that state up first if needed, and reports
 * the outcome to a completer unless cancellation has been requested. Cancellation is checked
 * before setup, between setup and the call, and after the call or failure. Whenever a request is
 * seen, onCancelled.cancel is called instead and the completer is left alone.
 */
package mlkit.core;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import errors.ErrorCodeException;
import tasks.CancellationSource;
import tasks.CancellationToken;
import tasks.CancellationTokenImpl;
import tasks.TaskCompleter;

public final class CancellableCallRunnable implements Runnable
{
    public final TaskState state;
    public final CancellationToken cancellationToken;
    public final CancellationSource onCancelled;
    public final Callable callable;
    public final TaskCompleter completer;
    
    public CancellableCallRunnable(final TaskState state, final CancellationTokenImpl cancellationToken, final CancellationSource onCancelled, final Callable callable, final TaskCompleter completer) {
        this.state = state;
        this.cancellationToken = cancellationToken;
        this.onCancelled = onCancelled;
        this.callable = callable;
        this.completer = completer;
    }
    
    @Override
    public final void run() {
        final Callable callable = this.callable;
        final TaskCompleter completer = this.completer;
        final TaskState state = this.state;
        final CancellationToken cancellationToken = this.cancellationToken;
        final CancellationSource onCancelled = this.onCancelled;
        if (cancellationToken.isCancellationRequested()) {
            onCancelled.cancel();
            return;
        }
        // The flag lives on the state, so it is shared with every runnable using that state, and
        // ReleaseRunnable resets it after tear down.
        final AtomicBoolean initialized = state.initialized;
        try {
            final Object result;
            try {
                // The shared state is set up once, before the first task runs.
                if (!initialized.get()) {
                    state.setUp();
                    // The flag is set only after setUp returns, so a setUp that throws is tried
                    // again by the next task.
                    initialized.set(true);
                }
                if (cancellationToken.isCancellationRequested()) {
                    onCancelled.cancel();
                    return;
                }
                result = callable.call();
            }
            catch (RuntimeException ex) {
                // RuntimeExceptions from setUp or the call are wrapped with code 13. Checked
                // exceptions from the call skip this step and reach the outer catch unwrapped.
                throw new ErrorCodeException(13, "Internal error has occurred when executing ML Kit tasks", ex);
            }
            if (cancellationToken.isCancellationRequested()) {
                onCancelled.cancel();
            }
            else {
                completer.setResult(result);
            }
        }
        catch (Exception ex) {
            if (cancellationToken.isCancellationRequested()) {
                onCancelled.cancel();
            }
            else {
                completer.setException(ex);
            }
        }
    }
}
