package app.device;

import quirks.Quirk;

/**
 * Marker subtype of Quirk with no members of its own.
 */
public interface LegacyQuirk extends Quirk {
}
