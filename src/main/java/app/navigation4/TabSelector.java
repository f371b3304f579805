package app.navigation4;

import androidx.lifecycle.q0_2;

import kotlin.Unit;

public final class TabSelector {
    public final q0_2<TabState> selectedTab = new q0_2<>();
    public boolean selectionMade;
    /**
     * Same object as selectedTab, so both names always observe the same value.
     */
    public final q0_2 tabData = selectedTab;

    public final void selectListingFilter(TabState.TabFilter.ListingFilter listingFilter) {
        // Set before the null check, so a null argument still counts as a selection.
        this.selectionMade = true;
        Unit unit;
        if (listingFilter != null) {
            this.selectedTab.i(listingFilter);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // A null filter falls back to the owning tab, ListingsTab, which is possible because
        // filters and tabs share the TabState type.
        if (unit == null) {
            this.selectedTab.i(TabState.ListingsTab.INSTANCE);
        }
    }

    public final void selectChoiceFilter(TabState.TabFilter.ChoiceFilter choiceFilter) {
        this.selectionMade = true;
        Unit unit;
        if (choiceFilter != null) {
            this.selectedTab.i(choiceFilter);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            // A null choice falls back to ReservationsTab, the tab that lists the ChoiceFilter
            // options.
            this.selectedTab.i(TabState.ReservationsTab.INSTANCE);
        }
    }

    public final void selectReservationFilter(TabState.TabFilter.ReservationFilter reservationFilter) {
        this.selectionMade = true;
        Unit unit;
        if (reservationFilter != null) {
            this.selectedTab.i(reservationFilter);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            // A null reservation filter falls back to CalendarTab, the tab whose list holds the
            // ReservationFilter singletons.
            this.selectedTab.i(TabState.CalendarTab.INSTANCE);
        }
    }
}
