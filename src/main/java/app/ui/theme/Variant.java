package app.ui.theme;

/**
 * Each subclass exposes one shared INSTANCE to use as the variant value.
 */
public abstract class Variant {
    public static final class Primary extends Variant {
        public static final Primary INSTANCE = new Primary();
    }

    public static final class Secondary extends Variant {
        public static final Secondary INSTANCE = new Secondary();
    }
}
