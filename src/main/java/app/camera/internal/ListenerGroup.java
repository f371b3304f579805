package app.camera.internal;

import java.util.List;

import impl.CaptureListener;

/** The capture listeners that one dispatch tells of an event, in order. */
public final class ListenerGroup {
    public final List<CaptureListener> listeners;

    public ListenerGroup(List<CaptureListener> listeners) {
        this.listeners = listeners;
    }
}
