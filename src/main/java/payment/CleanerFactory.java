/*
 * Factory that builds a ComponentView and starts a daemon thread that drains the view's reference
 * queue of cleanup references.
 */
package payment;

import mlkit.core.CleanupReference;
import cleaner.ComponentView;
import mlkit.core.ReferenceCleaner;

import components.Context;
import components.Factory;

import java.lang.ref.ReferenceQueue;
import java.util.Set;

public final class CleanerFactory implements Factory {

    public static final CleanerFactory INSTANCE = new CleanerFactory();

    @Override
    public Object create(Context context) {

        ComponentView componentView = new ComponentView();
        ReferenceQueue referenceQueue = componentView.referenceQueue;
        Set references = componentView.references;

        CleanupReference cleanupReference = new CleanupReference(componentView, referenceQueue, references);
        // Keeping the reference object in the set keeps it reachable, because a reference that is
        // itself collected is never enqueued.
        references.add(cleanupReference);

        // Every create call starts a new cleaner thread.
        Thread thread = new Thread(new ReferenceCleaner(referenceQueue, references), "MlKitCleaner");
        // As a daemon, the thread does not keep the JVM alive.
        thread.setDaemon(true);
        thread.start();

        return componentView;
    }
}
