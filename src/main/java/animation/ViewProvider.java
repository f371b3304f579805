package animation;

import primary.PrimaryView;
import secondary.SecondaryView;

/**
 * Supplies the primary and secondary views to callers that need both.
 */
public interface ViewProvider {
    PrimaryView getPrimaryView();
    SecondaryView getSecondaryView();
}
