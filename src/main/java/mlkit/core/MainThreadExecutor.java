/*
 * Executes each runnable by posting it to MainLooperHolder's handler, so execute returns before
 * the runnable runs.
 */
package mlkit.core;

import java.util.concurrent.Executor;

public enum MainThreadExecutor implements Executor
{
    INSTANCE;
    
    @Override
    public final void execute(final Runnable runnable) {
        MainLooperHolder.getInstance().handler.post(runnable);
    }
}
