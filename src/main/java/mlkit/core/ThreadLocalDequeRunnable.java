/*
 * Gives the running thread a fresh deque for SequentialRunnable, then runs the wrapped runnable.
 */
package mlkit.core;

import java.util.ArrayDeque;

public final class ThreadLocalDequeRunnable implements Runnable
{
    public final Runnable delegate;
    
    public ThreadLocalDequeRunnable(final Runnable delegate) {
        this.delegate = delegate;
    }
    
    @Override
    public final void run() {
        ThreadLocalDeques.deques.set(new ArrayDeque());
        this.delegate.run();
    }
}
