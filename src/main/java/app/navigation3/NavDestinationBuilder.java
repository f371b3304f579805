/*
 * Collects the parts of a navigation destination: its navigator, route, arguments, deep links and
 * a route-flow map.
 */
package app.navigation3;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class NavDestinationBuilder<D extends NavDestination> {

    public final VehicleModel<? extends D> navigator;
    public final LinkedHashMap arguments;
    public final ArrayList deepLinks;
    /**
     * Always -1 here, since the constructor sets no id and the destination is identified by route.
     */
    public final int id;
    public final LinkedHashMap mVehicleRouteFlow;
    public final String route;

    public NavDestinationBuilder(VehicleModel<? extends D> vehicleModel, String str) {
        this.navigator = vehicleModel;
        this.id = -1;
        this.route = str;
        // All three collections start empty; the LinkedHashMaps keep entries in insertion order.
        this.arguments = new LinkedHashMap();
        this.deepLinks = new ArrayList();
        this.mVehicleRouteFlow = new LinkedHashMap();
    }
}
