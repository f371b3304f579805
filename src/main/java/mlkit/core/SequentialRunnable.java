/*
 * Runs tasks queued on the current thread's deque one after another, so a task started from inside
 * another runs after it rather than nested.
 */
package mlkit.core;

import java.util.Deque;

import checks.ArgChecks;

public final class SequentialRunnable implements Runnable
{
    public final Runnable task;
    
    public SequentialRunnable(final Runnable task) {
        this.task = task;
    }
    
    @Override
    public final void run() {
        final Deque deque = (Deque)ThreadLocalDeques.deques.get();
        // ThreadLocalDequeRunnable sets this deque; on a thread without one, this check fails.
        ArgChecks.checkNotNull(deque);
        final Runnable task = this.task;
        deque.add(task);
        // Only the outermost call drains the queue; nested calls just enqueue.
        if (deque.size() > 1) {
            return;
        }
        Runnable runnable = task;
        // Example: task A starts B. B finds size 2 and returns, then after A finishes the loop
        // removes A, peeks B and runs it.
        do {
            runnable.run();
            deque.removeFirst();
            final Runnable runnable2 = (Runnable)deque.peekFirst();
            runnable = runnable2;
        } while (runnable != null);
    }
}
