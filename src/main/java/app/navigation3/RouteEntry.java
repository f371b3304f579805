/*
 * Immutable pairing of a route string with an AddressRow payload.
 */
package app.navigation3;

public final class RouteEntry {
    public final AddressRow payload;
    public final String route;

    public RouteEntry(String str, AddressRow addressRow) {
        this.route = str;
        this.payload = addressRow;
    }
}
