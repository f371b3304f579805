/*
 * Navigation argument holder carrying one required reservation id, read from a Bundle, with
 * equality based only on that id.
 */
package app.offboarding;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class RenterOffBoardingFragmentArgs implements NavArgs {
    public final int reservationId;

    public RenterOffBoardingFragmentArgs(int reservationId) {
        this.reservationId = reservationId;
    }

    public static final RenterOffBoardingFragmentArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(RenterOffBoardingFragmentArgs.class.getClassLoader());
        // There is no default value: a bundle without reservationId throws
        // IllegalArgumentException rather than yielding 0.
        if (bundle.containsKey("reservationId")) {
            // getInt runs only when the key exists, so a stored 0 is kept as a real id.
            return new RenterOffBoardingFragmentArgs(bundle.getInt("reservationId"));
        } else {
            throw new IllegalArgumentException("Required argument \"reservationId\" is missing and does not have an android:defaultValue");
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof RenterOffBoardingFragmentArgs) && this.reservationId == ((RenterOffBoardingFragmentArgs) obj).reservationId;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash is the id itself, which matches equals comparing only that field; for example,
        // id 42 hashes to 42.
        return this.reservationId;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "RenterOffBoardingFragmentArgs(reservationId=" + this.reservationId + ")";
    }
}
