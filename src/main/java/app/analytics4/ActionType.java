/*
 * Defines three action kinds and a shared DEFAULT marker object that carries no data.
 */
package app.analytics4;

public enum ActionType {
    MOBILE_APP_INSTALL,
    CUSTOM,
    OTHER;
    
    public static final Marker DEFAULT = new Marker();

    public static final class Marker {
    }
}
