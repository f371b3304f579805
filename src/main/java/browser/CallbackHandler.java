/*
 * Callback contract with one method for disconnects and one for events tied to a session.
 */
package browser;

import events.Event;

import results.Session;

public interface CallbackHandler {
    void onDisconnect();
    void onEvent(Session session, Event event);
}
