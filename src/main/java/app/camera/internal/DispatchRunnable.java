package app.camera.internal;

import android.graphics.drawable.Animatable;

import impl.CaptureListener;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override public final void run() {
        int kind = this.kind;
        Object obj = this.target;
        // Kind 0 expects a ListenerGroup target; any other kind treats the target as
        // Animatable. A mismatched target throws ClassCastException.
        switch (kind) {
            case 0:
                for (CaptureListener captureListener : ((ListenerGroup) obj).listeners) {
                    captureListener.onEvent();
                }
                break;
            default:
                ((Animatable) obj).start();
                break;
        }
    }
}
