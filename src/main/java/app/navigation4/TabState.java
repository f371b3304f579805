/*
 * Models the tabs a screen can show, and the filters inside them, as singleton subclasses. Each
 * tab carries a list of filters: CalendarTab holds the three ReservationFilter objects,
 * ListingsTab the two ListingFilter objects, ReservationsTab three of the four ChoiceFilter
 * objects, and every other tab an empty list. Filters are themselves TabState subclasses with
 * empty filter lists, which lets TabSelector store either a tab or a filter in one LiveData.
 * ListingFilter and ReservationFilter objects each carry a fixed string key.
 */
package app.navigation4;

import java.util.List;

import kotlin.collections.EmptyList;

public abstract class TabState {
    /**
     * Filter choices offered under this tab, assigned once in the constructor.
     */
    public final List<TabFilter> filters;

    public static final class CalendarTab extends TabState {
        public static final CalendarTab INSTANCE = new CalendarTab();

        public CalendarTab() {
            // Filter order is pending, active, historical, matching the array order passed to
            // listOf.
            super(kotlin.collections.CollectionsKt.listOf(new TabFilter.ReservationFilter[]{TabFilter.ReservationFilter.PendingReservationsFilter.INSTANCE, TabFilter.ReservationFilter.ActiveReservationsFilter.INSTANCE, TabFilter.ReservationFilter.HistoricalReservationsFilter.INSTANCE}));
        }
    }

    public static final class EmptyTab extends TabState {
        public static final EmptyTab INSTANCE = new EmptyTab();

        public EmptyTab() {
            // The int value is ignored; super(0) only selects the constructor that stores
            // EmptyList, giving this tab no filters.
            super(0);
        }
    }

    public static final class HelpTab extends TabState {
        public static final HelpTab INSTANCE = new HelpTab();

        public HelpTab() {
            super(EmptyList.INSTANCE);
        }
    }

    public static final class InboxTab extends TabState {
        public static final InboxTab INSTANCE = new InboxTab();

        public InboxTab() {
            super(EmptyList.INSTANCE);
        }
    }

    public static final class ListingsTab extends TabState {
        public static final ListingsTab INSTANCE = new ListingsTab();

        public ListingsTab() {
            // Unpublished comes before published in this list.
            super(kotlin.collections.CollectionsKt.listOf(new TabFilter.ListingFilter[]{TabFilter.ListingFilter.UnpublishedListingsFilter.INSTANCE, TabFilter.ListingFilter.PublishedListingsFilter.INSTANCE}));
        }
    }

    public static final class ProfileTab extends TabState {
        public static final ProfileTab INSTANCE = new ProfileTab();

        public ProfileTab() {
            super(0);
        }
    }

    public static final class ReservationsTab extends TabState {
        public static final ReservationsTab INSTANCE = new ReservationsTab();

        public ReservationsTab() {
            // Uses ChoiceFilter singletons. ArchivedFilter is absent from this list.
            super(kotlin.collections.CollectionsKt.listOf(new TabFilter.ChoiceFilter[]{TabFilter.ChoiceFilter.ActiveOnlyFilter.INSTANCE, TabFilter.ChoiceFilter.AllListingsFilter.INSTANCE, TabFilter.ChoiceFilter.DraftFilter.INSTANCE}));
        }
    }

    public static final class SettingsTab extends TabState {
        public static final SettingsTab INSTANCE = new SettingsTab();

        public SettingsTab() {
            super(EmptyList.INSTANCE);
        }
    }

    /**
     * Filters subclass TabState so that one TabState-typed LiveData in TabSelector can hold a tab
     * or a filter; each filter's own filters list is empty through super(0).
     */
    public static abstract class TabFilter extends TabState {

        public static abstract class ChoiceFilter extends TabFilter {

            public static final class AllListingsFilter extends ChoiceFilter {
                /**
                 * No equals or hashCode is defined anywhere in this hierarchy, so tabs and filters
                 * compare by identity, which holds as long as the INSTANCE singletons are used.
                 */
                public static final AllListingsFilter INSTANCE = new AllListingsFilter();
            }

            public static final class ActiveOnlyFilter extends ChoiceFilter {
                public static final ActiveOnlyFilter INSTANCE = new ActiveOnlyFilter();
            }

            public static final class ArchivedFilter extends ChoiceFilter {
                public static final ArchivedFilter INSTANCE = new ArchivedFilter();
            }

            public static final class DraftFilter extends ChoiceFilter {
                public static final DraftFilter INSTANCE = new DraftFilter();
            }
        }

        public static abstract class ListingFilter extends TabFilter {
            /**
             * Set once by each concrete subclass to a fixed string, for example publishedListings
             * for PublishedListingsFilter.
             */
            public final String key;

            public static final class PublishedListingsFilter extends ListingFilter {
                public static final PublishedListingsFilter INSTANCE = new PublishedListingsFilter();

                public PublishedListingsFilter() {
                    super("publishedListings");
                }
            }

            public static final class UnpublishedListingsFilter extends ListingFilter {
                public static final UnpublishedListingsFilter INSTANCE = new UnpublishedListingsFilter();

                public UnpublishedListingsFilter() {
                    super("unpublishedListings");
                }
            }

            public ListingFilter(String key) {
                this.key = key;
            }
        }

        public static abstract class ReservationFilter extends TabFilter {
            /**
             * Fixed per subclass, for example pendingReservations for PendingReservationsFilter.
             */
            public final String key;

            public static final class ActiveReservationsFilter extends ReservationFilter {
                public static final ActiveReservationsFilter INSTANCE = new ActiveReservationsFilter();

                public ActiveReservationsFilter() {
                    super("activeReservations");
                }
            }

            public static final class HistoricalReservationsFilter extends ReservationFilter {
                public static final HistoricalReservationsFilter INSTANCE = new HistoricalReservationsFilter();

                public HistoricalReservationsFilter() {
                    super("historicalReservations");
                }
            }

            public static final class PendingReservationsFilter extends ReservationFilter {
                public static final PendingReservationsFilter INSTANCE = new PendingReservationsFilter();

                public PendingReservationsFilter() {
                    super("pendingReservations");
                }
            }

            public ReservationFilter(String key) {
                this.key = key;
            }
        }

        public TabFilter() {
            super(0);
        }
    }

    /**
     * marker is never read; every caller passes 0 and gets the empty list.
     */
    public TabState(int marker) {
        this((List) EmptyList.INSTANCE);
    }

    /**
     * Stores the reference as given; callers here pass a Kotlin listOf result or EmptyList, never
     * null.
     */
    public TabState(List list) {
        this.filters = list;
    }
}
