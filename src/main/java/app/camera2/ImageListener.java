/*
 * Callback that receives an available image with an integer format code.
 */
package app.camera2;

import android.media.Image;

public interface ImageListener {
  void onImageAvailable(Image image, int imageFormat);
}
