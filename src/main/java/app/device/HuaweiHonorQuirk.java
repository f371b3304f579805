/*
 * Marker quirk with no members, added by QuirkRegistry only for two listed device models.
 */
package app.device;

import androidx.camera.core.impl.Quirk;

public final class HuaweiHonorQuirk implements Quirk {
}
