/*
 * Describes each home tab as an immutable record of id, destination, title string, icon drawable
 * and visibility flag, with one subclass and static instance per tab. Two tabs point at navigation
 * graphs and six at string routes. Tab ids 0 through 7 are each used once, and only SearchTab is
 * built with visible set to false.
 */
package com.gardarel.android.ui.home;

import com.gardarel.js.R;

public abstract class HomeTabItem {
  public final int tabId;
  public final HomeDestination destination;
  public final int titleRes;
  public final int iconRes;
  public final boolean visible;

  public HomeTabItem(
      int tabId,
      HomeDestination destination,
      int titleRes,
      int iconRes,
      boolean visible
  ) {
    this.tabId = tabId;
    this.destination = destination;
    this.titleRes = titleRes;
    this.iconRes = iconRes;
    this.visible = visible;
  }

  /**
   * Defaults visible to true. Every tab except SearchTab uses this constructor.
   */
  public HomeTabItem(int tabId,
      HomeDestination destination, int titleRes, int iconRes) {
    this(tabId, destination, titleRes, iconRes, true);
  }

  public static final class RentalsTab extends HomeTabItem {
    /**
     * The instance is built when the class initializes. The public constructor can still make more
     * objects, and these differ by reference because equals is not overridden.
     */
    public static final RentalsTab instance = new RentalsTab();

    /**
     * Each construction creates a fresh NavGraphDestination, so separate RentalsTab objects never
     * share one destination object.
     */
    public RentalsTab() {
      super(2, new HomeDestination.NavGraphDestination(R.navigation.rentals_tab_nav_graph), R.string.rentals,
          R.drawable.ic_home_filled);
    }
  }

  public static final class ProfileTab extends HomeTabItem {
    public static final ProfileTab instance = new ProfileTab();

    public ProfileTab() {
      // Uses the same icon as AccountTab, so the two tabs are told apart by tabId and title, not
      // by icon.
      super(3, new HomeDestination.NavGraphDestination(R.navigation.profile_nav_graph), R.string.title_profile,
              R.drawable.ic_person_circle_filled);
    }
  }

  public static final class PerformanceTab extends HomeTabItem {
    public static final PerformanceTab instance = new PerformanceTab();

    public PerformanceTab() {
      // Route destinations carry only a string, which gives no compile-time check that a matching
      // route exists.
      super(4, new HomeDestination.RouteDestination("host_performance_tab"),
          R.string.performance, R.drawable.ic_star_fill);
    }
  }

  public static final class ListingsTab extends HomeTabItem {
    public static final ListingsTab instance = new ListingsTab();

    public ListingsTab() {
      super(5, new HomeDestination.RouteDestination("host_listing_mgmt_tab"),
          R.string.title_listings, R.drawable.ic_listing_fill);
    }
  }

  public static final class ReservationsTab extends HomeTabItem {
    public static final ReservationsTab instance = new ReservationsTab();

    public ReservationsTab() {
      super(6, new HomeDestination.RouteDestination("host_reservation_mgmt_tab"),
          R.string.reservations, R.drawable.ic_home_check);
    }
  }

  public static final class AccountTab extends HomeTabItem {
    public static final AccountTab instance = new AccountTab();

    public AccountTab() {
      super(7, new HomeDestination.RouteDestination("host_account_tab"),
          R.string.account, R.drawable.ic_person_circle_filled);
    }
  }
  public static final class InboxTab extends HomeTabItem {
    public static final InboxTab instance = new InboxTab();

    public InboxTab() {
      // Has tabId 0, the lowest id of the eight tabs.
      super(0, new HomeDestination.RouteDestination("inbox_tab"),
          R.string.inbox, R.drawable.ic_messages_filled);
    }
  }

  public static final class SearchTab extends HomeTabItem {
    public static final SearchTab instance = new SearchTab();

    public SearchTab() {
      // The only tab passed visible=false. It still has id 1 and the route "home_tab".
      super(1, new HomeDestination.RouteDestination("home_tab"), R.string.search,
          R.drawable.ic_magnifying_glass_bold, /* visible= */ false);
    }
  }
}
