/*
 * Implements d_2.a_2 with an a() that throws NullPointerException every time.
 */
package camera;

public final class NullOperationCallback implements androidx.camera.core.d_2.a_2 {
    @Override
    public final void a() {
        throw null;
    }
}
