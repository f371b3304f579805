package impl;

/** Told of each capture event that a listener group dispatches. */
public interface CaptureListener {
    void onEvent();
}
