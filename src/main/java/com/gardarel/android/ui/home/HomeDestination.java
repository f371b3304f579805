/*
 * Defines two kinds of tab destination. One is identified by a navigation graph resource id and
 * the other by a string route, and each holds a single immutable value.
 */
package com.gardarel.android.ui.home;

public abstract class HomeDestination {
    public static final class NavGraphDestination extends HomeDestination {
        public final int navGraphId;

        public NavGraphDestination(int navGraphId) {
            this.navGraphId = navGraphId;
        }
    }

    public static final class RouteDestination extends HomeDestination {
        public final String route;

        public RouteDestination(String route) {
            this.route = route;
        }
    }
}
