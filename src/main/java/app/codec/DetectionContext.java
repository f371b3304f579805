/*
 * Mutable per-event detection details. LocaleListTask sets the event type and reads the client
 * info.
 */
package app.codec;

public final class DetectionContext {
    public EventType eventType;
    public DetectionStats stats;
    public FaceList faces;
    public TrackingSummary tracking;
    public DetectionOutput output;
    public ClientInfo clientInfo;
}
