/*
 * Supplies the owner's launcher on each get, reading the field at call time and passing it to
 * NullChecks.checkNotNull before returning it.
 */
package nfc;

import checks.NullChecks;
import inject.Factory;
import launcher.ActivityResultLauncher;

public final class ValueProvider implements Factory
{
    public final DeclineViewModel owner;
    
    public ValueProvider(final DeclineViewModel owner) {
        this.owner = owner;
    }
    
    @Override
    public final Object get() {
        final ActivityResultLauncher<ListingsViewModel> launcher = this.owner.launcher;
        NullChecks.checkNotNull(launcher);
        return launcher;
    }
}
