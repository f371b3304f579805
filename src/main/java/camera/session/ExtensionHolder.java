/*
 * Pulls the extension quirk out of the given camera quirk set once and casts it to its type.
 */
package camera.session;

import core.Quirks;

import quirk.ExtensionQuirk;

public final class ExtensionHolder {

    public final ExtensionQuirk extension;

    public ExtensionHolder(Quirks camera) {
        extension = (ExtensionQuirk) camera.get(ExtensionQuirk.class);
    }
}
