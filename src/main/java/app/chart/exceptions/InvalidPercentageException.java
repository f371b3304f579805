/*
 * Unchecked; its message carries the rejected int and names 0-100 as the expected range.
 */
package app.chart.exceptions;

public final class InvalidPercentageException extends IllegalArgumentException {
    public InvalidPercentageException(int got) {
        super("Expected a percentage (0-100), got " + got + ".");
    }
}
