package app.device;

import quirks.Quirk;

/**
 * Marker quirk that QuirkRegistry adds only for two specific device models.
 */
public final class HuaweiHonorQuirk implements Quirk {
}
