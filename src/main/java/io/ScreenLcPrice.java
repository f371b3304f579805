/*
 * Models the price screen in listing creation; equality, hashing and the text form all depend only
 * on screenNumber. Both constructors fix that number at 13, so every instance equals every other.
 */
package io;

public final class ScreenLcPrice extends Screen {
    public final int screenNumber;
    @Override
    public final boolean equals(Object other) {
        if (this == other) { return true; };
        if (!(other instanceof ScreenLcPrice)) { return false; };
        ScreenLcPrice otherScreen = (ScreenLcPrice) other;
        return this.screenNumber == otherScreen.screenNumber;
    }
    @Override
    public final int hashCode() { return this.screenNumber; }
    @Override
    public final String toString() { return "ScreenLCPrice(screenNumber=" + this.screenNumber + ")"; }
    public ScreenLcPrice() {
        this(0);
    }
    // The passed number is not used; this screen is always number 13.
    public ScreenLcPrice(int screenNumber) {
        // The listing creation group is also given 13, matching the stored screen number.
        super("price", new ListingCreationGroup(13));
        this.screenNumber = 13;
    }
}
