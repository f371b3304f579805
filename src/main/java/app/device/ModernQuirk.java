/*
 * Marker subtype of Quirk that declares nothing of its own.
 */
package app.device;

import androidx.camera.core.impl.Quirk;

public interface ModernQuirk extends Quirk {
}
