/*
 * Forwards runnables to a delegate executor. When the delegate rejects one by throwing, it reports
 * that to either the cancellation source or the error completer, then rethrows.
 */
package mlkit.core;

import java.util.concurrent.Executor;

import tasks.CancellationSource;
import tasks.CancellationToken;
import tasks.CancellationTokenImpl;
import tasks.TaskCompleter;

public final class CancellableExecutor implements Executor
{
    public final CancellationToken cancellationToken;
    public final Executor delegate;
    public final TaskCompleter onError;
    public final CancellationSource onCancelled;
    
    public CancellableExecutor(final Executor delegate, final CancellationTokenImpl cancellationToken, final CancellationSource onCancelled, final TaskCompleter onError) {
        this.delegate = delegate;
        this.cancellationToken = cancellationToken;
        this.onCancelled = onCancelled;
        this.onError = onError;
    }
    
    @Override
    public final void execute(final Runnable runnable) {
        try {
            this.delegate.execute(runnable);
        }
        catch (RuntimeException ex) {
            // A rejection after cancellation was requested counts as a cancellation, not an error.
            if (this.cancellationToken.isCancellationRequested()) {
                this.onCancelled.cancel();
            }
            else {
                this.onError.setException(ex);
            }
            // Rethrowing keeps the failure visible to the caller of execute as well.
            throw ex;
        }
    }
}
