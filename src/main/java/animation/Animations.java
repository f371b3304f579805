/*
 * Declares two singleton subclasses, Empty and Visible; each is reached through its INSTANCE
 * field.
 */
package animation;

public abstract class Animations {

    public static final class Empty extends Animations {

        public static final Empty INSTANCE = new Empty();
    }

    public static final class Visible extends Animations {

        public static final Visible INSTANCE = new Visible();
    }
}
