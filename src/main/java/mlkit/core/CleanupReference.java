/*
 * A phantom reference to a TrackedObject, dequeued by ReferenceCleaner. It remembers the set it
 * belongs to and carries a cleanup action.
 */
package mlkit.core;

import java.lang.ref.PhantomReference;
import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanupReference extends PhantomReference
{
    public final Set owners;
    public final Runnable cleanup;
    
    public CleanupReference(final TrackedObject trackedObject, final ReferenceQueue referenceQueue, final Set owners) {
        super(trackedObject, referenceQueue);
        this.owners = owners;
        // The cleanup action is always the shared do-nothing runnable.
        this.cleanup = EmptyRunnable.INSTANCE;
    }
}
