/*
 * Marker quirk with no members, which QuirkRegistry adds on every device.
 */
package app.device;

import androidx.camera.core.impl.Quirk;

public final class DefaultQuirk implements Quirk {
}
