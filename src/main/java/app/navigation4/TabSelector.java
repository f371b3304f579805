/*
 * Holds the chosen TabState in a MutableLiveData and records that a choice was made, with each
 * select method setting the flag before the value. The three filter setters fall back to their
 * parent tab when given null; for example, selectListingFilter(null) posts ListingsTab.INSTANCE.
 */
package app.navigation4;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;

public final class TabSelector {
    public final MutableLiveData<TabState> selectedTab = new MutableLiveData<>();
    /**
     * Every select method sets this to true, and nothing here resets it.
     */
    public boolean selectionMade;
    /**
     * This is the same object as selectedTab, not a copy, so observers of either field see
     * identical updates.
     */
    public final MutableLiveData<TabState> tabData = selectedTab;

    public final void selectTab(TabState tab) {
        this.selectionMade = true;
        // LiveData.setValue must run on the main thread, so every select method here inherits that
        // requirement.
        this.selectedTab.setValue(tab);
    }

    public final void selectListingFilter(TabState.TabFilter.ListingFilter listingFilter) {
        this.selectionMade = true;
        Unit unit;
        if (listingFilter != null) {
            this.selectedTab.setValue(listingFilter);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // unit is null only when the argument was null, so this branch is the fallback to the tab
        // that owns this filter kind.
        if (unit == null) {
            this.selectedTab.setValue(TabState.ListingsTab.INSTANCE);
        }
    }

    public final void selectChoiceFilter(TabState.TabFilter.ChoiceFilter choiceFilter) {
        this.selectionMade = true;
        Unit unit;
        if (choiceFilter != null) {
            this.selectedTab.setValue(choiceFilter);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            this.selectedTab.setValue(TabState.ReservationsTab.INSTANCE);
        }
    }

    public final void selectReservationFilter(TabState.TabFilter.ReservationFilter reservationFilter) {
        this.selectionMade = true;
        Unit unit;
        if (reservationFilter != null) {
            this.selectedTab.setValue(reservationFilter);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            this.selectedTab.setValue(TabState.CalendarTab.INSTANCE);
        }
    }
}
