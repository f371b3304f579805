/*
 * Holds one mutable value slot next to a fresh AddressTypeQuestion created for each holder.
 */
package app.navigation3;

public final class StateHolder {

    public Object value;

    public final AddressRow.AddressTypeQuestion state = new AddressRow.AddressTypeQuestion();
}
