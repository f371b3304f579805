package app.referral.di;

/**
 * This interface is for any class that can be refreshed.
 */
public interface Refreshable {
    /**
     * Returns nothing, so any outcome shows only in the implementer's state.
     */
    void refresh();
}
