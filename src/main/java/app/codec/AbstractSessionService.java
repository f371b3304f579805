/*
 * Abstract base combining ContinueActions with the SessionService contract, with a VERSION
 * constant of 0.
 */
package app.codec;

public abstract class AbstractSessionService extends ContinueActions implements SessionService{
    public static final int VERSION = 0;
}
