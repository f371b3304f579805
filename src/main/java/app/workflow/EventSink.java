/*
 * Single-method receiver of events; ActionSender emits wrapped actions into one.
 */
package app.workflow;

public interface EventSink<T> {
    void emit(T event);
}
