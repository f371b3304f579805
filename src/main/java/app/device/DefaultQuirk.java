package app.device;

import quirks.Quirk;

/**
 * Marker quirk that QuirkRegistry adds on every device.
 */
public final class DefaultQuirk implements Quirk {
}
