/*
 * Receives start, finish and reset signals, leveled text messages, throwables and named events.
 */
package analytics2;

public interface AnalyticsLogger {

    void onStart();

    void onInfo(String string);

    void onWarning(String string);

    void onDebug(String string);

    void onException(Throwable throwable);

    void onFinish();

    void onReset();

    void onEvent(String event);
}
