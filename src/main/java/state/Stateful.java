/*
 * Extends g0_2 with a BEGIN constant of 0 and a no-argument state-change callback.
 */
package state;

import androidx.lifecycle.g0_2;

public interface Stateful extends g0_2 {
    int BEGIN = 0;

    void onStateChanged();
}
