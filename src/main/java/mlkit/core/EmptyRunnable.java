/*
 * A single shared Runnable whose run does nothing, used as CleanupReference's cleanup action.
 */
package mlkit.core;

public final class EmptyRunnable implements Runnable
{
    public static final EmptyRunnable INSTANCE;
    
    @Override
    public final void run() {
    }
    
    static {
        INSTANCE = new EmptyRunnable();
    }
}
