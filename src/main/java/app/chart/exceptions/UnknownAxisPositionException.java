/*
 * Unchecked; its message names the class via getName(), so a null class throws
 * NullPointerException.
 */
package app.chart.exceptions;

public final class UnknownAxisPositionException extends IllegalArgumentException {
    public UnknownAxisPositionException(Class<?> clazz) {
        super("Got unknown AxisPosition class " + clazz.getName());
    }
}
