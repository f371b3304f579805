/*
 * Drains a reference queue and runs each dequeued CleanupReference's cleanup once, until the
 * tracked references set is empty.
 */
package mlkit.core;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class ReferenceCleaner implements Runnable
{
    public final ReferenceQueue referenceQueue;
    public final Set references;
    
    public ReferenceCleaner(final ReferenceQueue referenceQueue, final Set references) {
        this.referenceQueue = referenceQueue;
        this.references = references;
    }
    
    @Override
    public final void run() {
        final ReferenceQueue referenceQueue = this.referenceQueue;
        // Keeps running until every tracked reference has been cleaned up.
        while (!this.references.isEmpty()) {
            try {
                // remove blocks until the collector enqueues a reference.
                final CleanupReference cleanupReference = (CleanupReference)referenceQueue.remove();
                // Removing from owners succeeds only once, so a reference that was already removed
                // is skipped and its cleanup never runs twice.
                if (cleanupReference.owners.remove(cleanupReference)) {
                    cleanupReference.clear();
                    cleanupReference.cleanup.run();
                }
            }
            catch (InterruptedException ex) {
            }
        }
    }
}
