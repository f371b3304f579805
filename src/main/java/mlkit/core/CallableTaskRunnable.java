/*
 * Runs a callable and reports its outcome to a task completer. The returned value becomes the
 * result, and a thrown exception becomes the failure.
 */
package mlkit.core;

import java.util.concurrent.Callable;

import errors.ErrorCodeException;
import tasks.TaskCompleter;

public final class CallableTaskRunnable implements Runnable
{
    public final Callable callable;
    public final TaskCompleter completer;
    
    public CallableTaskRunnable(final Callable callable, final TaskCompleter completer) {
        this.callable = callable;
        this.completer = completer;
    }
    
    @Override
    public final void run() {
        final Callable callable = this.callable;
        final TaskCompleter completer = this.completer;
        final Object call;
        try {
            call = callable.call();
        }
        catch (ErrorCodeException ex) {
            completer.setException(ex);
            return;
        }
        catch (Exception ex) {
            // Any other Exception is wrapped with code 13 and kept as the cause, so every failure
            // the completer receives here is an ErrorCodeException.
            final ErrorCodeException wrapped = new ErrorCodeException(13, "Internal error has occurred when executing ML Kit tasks", ex);
            completer.setException(wrapped);
            return;
        }
        completer.setResult(call);
    }
}
