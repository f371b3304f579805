/*
 * Declares session state: a token, login and loading flags, two counters and the current UserRole.
 * It also declares Kotlin suspend functions as seen from Java; they take a Continuation and return
 * Object because they may return the coroutine-suspended marker instead of a result.
 */
package app.navigation4;

import com.gardarel.models.User;
import com.gardarel.models.UserRole;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionManager {
    void clearCache();

    int getPendingCount();

    UserRole getPreferences();

    String getSessionToken();

    boolean isLoading();

    boolean isLoggedIn();

    Object loadIsSuperhost(Continuation<? super Boolean> continuation);

    Object refreshPreferences(Continuation<? super Unit> continuation);

    Object saveUser(User user, Continuation<? super Unit> continuation);

    void setPreferences(UserRole userRole);

    int getRetryCount();

    void setRetryCount(int retryCount);

    Object updateUser(User user, Continuation<? super Unit> continuation);
}
