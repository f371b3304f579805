/*
 * Runs submitted runnables one at a time, each on the executor given with it. execute starts a
 * runnable at once when idle and queues it otherwise. runNext takes the next queued task, or marks
 * the executor idle when none is left; until then running stays true.
 */
package mlkit.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicReference;

public final class SerialExecutor
{
    public final Object lock;
    public final AtomicReference failure;
    public final ArrayDeque taskQueue;
    public boolean running;
    
    public SerialExecutor() {
        this.lock = new Object();
        this.taskQueue = new ArrayDeque();
        this.failure = new AtomicReference();
    }

    public final void execute(final Runnable runnable, final Executor executor) {
        synchronized (this.lock) {
            if (this.running) {
                this.taskQueue.add(new SerialTask(executor, runnable));
                return;
            }
            this.running = true;
        }
        // Scheduling happens outside the lock, so the executor call never runs while the lock is
        // held.
        this.scheduleOn(runnable, executor);
    }
    
    public final void runNext() {
        final SerialTask serialTask;
        synchronized (this.lock) {
            if (this.taskQueue.isEmpty()) {
                this.running = false;
                return;
            }
            serialTask = (SerialTask)this.taskQueue.remove();
        }
        this.scheduleOn(serialTask.runnable, serialTask.executor);
    }

    public final void scheduleOn(final Runnable runnable, final Executor executor) {
        final ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this, runnable);
        try {
            executor.execute(scheduledRunnable);
        }
        catch (RejectedExecutionException ex) {
            // A rejected runnable is dropped, and the next queued one is tried instead.
            this.runNext();
        }
    }
}
