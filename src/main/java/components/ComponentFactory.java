/*
 * Component exposing an AnalyticsComponent, with a nested factory that creates it.
 */
package components;

import analytics.AnalyticsComponent;

public interface ComponentFactory {

    AnalyticsComponent getComponent();

    public interface Factory {

        ComponentFactory create();
    }
}
