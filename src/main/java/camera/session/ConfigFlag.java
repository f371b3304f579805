/*
 * Records whether the given camera quirks include the default-config quirk, and adds a mutable
 * flag that starts false for callers to set.
 */
package camera.session;

import core.Quirks;

import quirk.DefaultConfigQuirk;

public final class ConfigFlag {

    public final boolean hasDefaultConfig;

    public boolean flagged = false;

    public ConfigFlag(Quirks camera) {
        hasDefaultConfig = camera.get(DefaultConfigQuirk.class) != null;
    }
}
