package app.contract;

/**
 * Registers an autofill address holder under a string key.
 */
public interface SubscriptionRegistry {
    void subscribe(String key, AutoFillAddresses.AutoFillAddressHolder autoFillAddressHolder);
}
