/*
 * Lists four data kinds, each declared with a lowercase text label passed to its constructor.
 */
package app.analytics4;

public enum DataType {
    USER_DATA("user_data"),
    APP_DATA("app_data"),
    CUSTOM_DATA("custom_data"),
    CUSTOM_EVENTS("custom_events");

    DataType(String str) {
    }
}
