/*
 * Callback with one method that receives each Event passed to it.
 */
package app.codec;

public interface EventHandler {
    void handle(Event event);
}
