/*
 * Abstract source of an h_2.m_2 configuration, returned by getConfig.
 */
package camera;

import androidx.camera.core.h_2;

public abstract class CaptureConfigProvider {
    public abstract h_2.m_2 getConfig();
}
