package animation;

import io.reactivex.Scheduler;

/**
 * Supplies the primary and secondary schedulers to callers that need both.
 */
public interface ViewProvider {
    Scheduler getPrimaryView();
    Scheduler getSecondaryView();
}
