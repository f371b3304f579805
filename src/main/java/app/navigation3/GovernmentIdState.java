/*
 * Contract that looks up a view model store by a string key.
 */
package app.navigation3;

import androidx.lifecycle.u1_2;

public interface GovernmentIdState {
    u1_2 getViewModelStore(String str);
}
