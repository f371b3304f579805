/*
 * Creates threads through a delegate factory and wraps each runnable, so the new thread gets its
 * own SequentialRunnable deque before its work starts.
 */
package mlkit.core;

import java.util.concurrent.ThreadFactory;

public final class WrappingThreadFactory implements ThreadFactory
{
    public final ThreadFactory delegate;
    
    public WrappingThreadFactory(final ThreadFactory delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final Thread newThread(final Runnable runnable) {
        return this.delegate.newThread(new ThreadLocalDequeRunnable(runnable));
    }
}
