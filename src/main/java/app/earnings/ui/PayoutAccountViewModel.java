/*
 * Holds the payout screen's launch Intent and a ListingFormState, and creates an empty
 * SingleLiveEvent stream of PayoutEvent values for the UI to observe. The Resources and
 * UserRepository constructor arguments are not used by the code here.
 */
package app.earnings.ui;

import android.content.Intent;
import android.content.res.Resources;

import androidx.lifecycle.ViewModel;

import com.gardarel.repositories.network.user.UserRepository;

import livedata.SingleLiveEvent;

import app.models.ListingFormState;

public final class PayoutAccountViewModel extends ViewModel {
    public final SingleLiveEvent<PayoutEvent> events;
    public final Intent intent;
    public final ListingFormState handle;

    public PayoutAccountViewModel(Resources resources, UserRepository userRepository, Intent intent, ListingFormState listingFormState) {
        this.intent = intent;
        this.handle = listingFormState;
        this.events = new SingleLiveEvent<>();
    }

    /**
     * Event hierarchy for the payout screen; each subclass is a singleton that callers reach
     * through its INSTANCE field.
     */
    public static abstract class PayoutEvent {

        public static final class GoToPayoutAccount extends PayoutEvent {
            public static final GoToPayoutAccount INSTANCE = new GoToPayoutAccount();

            @Override
            public final boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof GoToPayoutAccount)) {
                    return false;
                }
                return true;
            }

            @Override
            public final int hashCode() {
                // A fixed hash agrees with equals, because equals treats every GoToPayoutAccount
                // as equal to every other.
                return 1250014495;
            }

            @Override
            public final String toString() {
                return "GoToPayoutAccountPage";
            }
        }

        /**
         * OtherEvent has no equals override, so it compares by identity and matches only its own
         * INSTANCE.
         */
        public static final class OtherEvent extends PayoutEvent {
            public static final OtherEvent INSTANCE = new OtherEvent();
        }
    }
}
