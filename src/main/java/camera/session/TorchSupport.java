/*
 * Records whether the given camera quirk set contains the torch quirk.
 */
package camera.session;

import core.Quirks;

import quirk.TorchQuirk;

public final class TorchSupport {

    public final boolean hasTorch;

    public TorchSupport(Quirks camera) {
        hasTorch = camera.contains(TorchQuirk.class);
    }
}
