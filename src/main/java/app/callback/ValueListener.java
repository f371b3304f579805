/*
 * Callback for integer progress, a completion signal and double x/y point values.
 */
package app.callback;

public interface ValueListener {
    void onProgress(int progress);

    void onComplete();

    void onPoint(double x, double y);
}
