/*
 * Keeps a reference to the given camera quirk set, unchanged.
 */
package camera.session;

import core.Quirks;

public final class ConfigHolder {

    public final Quirks config;

    public ConfigHolder(Quirks camera) {
        config = camera;
    }
}
