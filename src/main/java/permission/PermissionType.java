/*
 * The two permission kinds, Camera and RecordAudio, in ordinal order.
 */
package permission;

public enum PermissionType {
    Camera,
    RecordAudio;

    private PermissionType() {
    }
}
