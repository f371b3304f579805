/*
 * Exposes a session's string key and its snapshot, typed RentalDetailViewModel.
 */
package app.workflow;

public interface WorkflowSession {
    String getKey();

    RentalDetailViewModel getSnapshot();
}
