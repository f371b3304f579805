/*
 * Links a RepeatingSession's start future to its capture callback by storing the future's
 * completer in the session's pendingCompleter field. The returned string labels the wait using the
 * session's toString.
 */
package camera.session;

import completion.FutureAdapter;

public final class RepeatingStartResolver implements FutureAdapter.Resolver {

    public final RepeatingSession repeatingSession;

    public RepeatingStartResolver(RepeatingSession repeatingSession) {
        this.repeatingSession = repeatingSession;
    }

    @Override
    public Object attach(FutureAdapter.Completer completer) {
        RepeatingSession session = repeatingSession;
        session.pendingCompleter = completer;
        return "WaitForRepeatingRequestStart[" + session + "]";
    }
}
