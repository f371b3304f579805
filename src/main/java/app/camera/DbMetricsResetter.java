/*
 * Plays two resolver roles depending on the owner it is given. As a MetricsStore transaction,
 * apply deletes the dropped-event rows and stamps the last metrics upload time from the store's
 * clock. As a future resolver, attachCompleter passes the completer to
 * Camera2Controller.replaceCompleter on that controller's executor.
 */
package app.camera;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import futures.CallbackToFutureAdapter;

import logging.Logger;

import storage.MetricsStore;

public final class DbMetricsResetter implements CallbackToFutureAdapter.Resolver, MetricsStore.Transaction {
    public final Object owner;

    public DbMetricsResetter(Object owner) {
        this.owner = owner;
    }

    @Override
    public final Object apply(Object o) {
        // The owner must be a MetricsStore here, whereas attachCompleter casts it to
        // Camera2Controller. An instance works only in the role matching its owner, and the other
        // method throws ClassCastException.
        MetricsStore owner = (MetricsStore) this.owner;
        SQLiteDatabase input = (SQLiteDatabase) o;
        Logger logger = MetricsStore.logger;
        // Removes every row of log_event_dropped before the upload time is recorded.
        SQLiteStatement dropStatement = input.compileStatement("DELETE FROM log_event_dropped");
        dropStatement.execute();
        long timestamp = owner.clock.now();
        // The clock value is concatenated into the SQL as a long literal, and the UPDATE applies
        // to every row of global_log_event_state.
        SQLiteStatement upsertStatement = input.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + timestamp);
        upsertStatement.execute();
        return null;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Camera2Controller owner = (Camera2Controller) this.owner;
        owner.executor.execute(() -> owner.replaceCompleter(completer));
        return "addCaptureRequestOptions";
    }
}
