/*
 * Shared transform instances. nullToEmpty returns an empty string for null and returns any other
 * value unchanged.
 */
package app.text;

public final class StringTransforms {
    public static final NullToEmpty nullToEmpty = new NullToEmpty();

    public static final class NullToEmpty implements StringTransform {
        @Override
        public final String transform(String value) {
            if (value != null) {
                return value;
            }
            return "";
        }
    }
}
