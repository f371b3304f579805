/*
 * Saves SessionData and fetches it back through a continuation-passing call.
 */
package app.contract;

import app.payments.network.SessionData;

import kotlin.coroutines.Continuation;

public interface SessionStore {
    Object fetchSession(Continuation<? super SessionData> continuation);

    void saveSession(SessionData sessionData);
}
