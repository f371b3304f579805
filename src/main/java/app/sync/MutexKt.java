/*
 * Holds the shared NO_OWNER marker and a factory that builds a mutex as an unlocked
 * ProtectionViewModel.
 */
package app.sync;

import internal.Symbol;

public final class MutexKt {
    public static final Symbol NO_OWNER = new Symbol("NO_OWNER");

    public static ProtectionViewModel Mutex() {
        return new ProtectionViewModel(false);
    }
}
