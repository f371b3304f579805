/*
 * Contract for recording address-form events: one call for completion, one for display.
 */
package app.analytics3;

public interface AddressEventLogger {
    void logCompletion(Integer num, String str, boolean z);

    void logShown(String str);
}
