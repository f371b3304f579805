/*
 * Gives access to the active SessionData and a way to clear it.
 */
package app.contract;

import app.payments.network.SessionData;

public interface SessionHolder {
    void clearSession();

    SessionData getActiveSession();
}
