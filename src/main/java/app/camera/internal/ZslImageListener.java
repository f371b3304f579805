/*
 * Passes the newest frame from an image reader to the owning ZSL control's image sink each time
 * the reader reports an image.
 */
package app.camera.internal;

import androidx.camera.core.ImageProxy;

import app.runnables.Logger;

import impl.ImageReaderProxy;

public final class ZslImageListener implements ImageReaderProxy.OnImageAvailableListener {

    public final ZslControlImpl owner;

    public ZslImageListener(ZslControlImpl zslControlImpl) {
        this.owner = zslControlImpl;
    }

    @Override public final void onImageReady(ImageReaderProxy imageReaderProxy) {
        ZslControlImpl zslControlImpl = this.owner;
        // Throws NullPointerException here if the owner is null, before any image is acquired.
        zslControlImpl.getClass();
        try {
            ImageProxy acquireLatestImage = imageReaderProxy.acquireLatestImage();
            if (acquireLatestImage != null) {
                zslControlImpl.imageSink.onImage(acquireLatestImage);
            }
        } catch (IllegalStateException e) {
            Logger.log("ZslControlImpl", "Failed to acquire latest image IllegalStateException = " + e.getMessage());
        }
    }
}
