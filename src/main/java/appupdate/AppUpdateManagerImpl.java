/*
 * Implements AppUpdateManager on top of AppUpdateServiceClient. requestUpdateInfo2 has two
 * outcomes. With no service connection, it returns a task already failed with error code -9.
 * Otherwise it posts a RequestUpdateInfoTask to the connection and returns its TaskSource's task,
 * for the remote callback to complete. startUpdateFlow checks the info against the default
 * immediate options and launches its pending intent through the activity once per info object.
 */
package appupdate;

import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import binding.ServiceConnectionManager;

import com.gardarel.android.ui.home.MainActivity;

import errors.UpdateErrorException;

import tasks.PendingTask;
import tasks.TaskSource;

public final class AppUpdateManagerImpl implements AppUpdateManager {

    public final AppUpdateServiceClient updateService;
    public final Context context;

    public AppUpdateManagerImpl(AppUpdateServiceClient updateService, Context context) {
        new Handler(Looper.getMainLooper());
        this.updateService = updateService;
        this.context = context;
    }

    @Override
    public PendingTask<AppUpdateInfo> requestUpdateInfo2() {
        String packageName = context.getPackageName();

        AppUpdateServiceClient client = updateService;

        ServiceConnectionManager service = client.appUpdateService;
        // Without a connection no remote call is possible, so a task is built here and failed at
        // once, and callers still receive a task rather than an exception.
        if (service == null) {
            AppUpdateServiceClient.logger.error("onError(%d)", -9);
            UpdateErrorException e = new UpdateErrorException(-9);
            PendingTask task = new PendingTask<>();
            // Completion is set under the task's lock, and completing twice throws; listeners are
            // flushed after the lock is released so they never run while it is held.
            synchronized (task.lock) {
                if (task.complete) {
                    throw new IllegalStateException("Task is already complete");
                }
                task.complete = true;
                task.exception = e;
            }
            task.listeners.flush(task);
            return task;
        }
        AppUpdateServiceClient.logger.info("requestUpdateInfo(%s)", packageName);
        TaskSource taskCompletionSource = new TaskSource();
        // One TaskSource is passed to the request task twice and to post as well, so the request,
        // its callback and the returned task all share it.
        service.post(
                new RequestUpdateInfoTask(
                        client, taskCompletionSource, packageName, taskCompletionSource),
                taskCompletionSource);
        return taskCompletionSource.task;
    }

    @Override
    public boolean startUpdateFlow(
            AppUpdateInfo appUpdateInfo,
            MainActivity activity )
            throws IntentSender.SendIntentException {

        // Always immediate options (type 1, no asset pack deletion), so only the immediate intent
        // can ever be chosen.
        AppUpdateOptions options = AppUpdateOptions.defaultImmediateOptions();
        if (activity == null) {
            return false;
        }

        AppUpdateOptionsImpl appUpdateOptionsImpl =
                (AppUpdateOptionsImpl) options;

        if (appUpdateInfo == null) {
            return false;
        }
        // getPendingIntent has no side effects, so the second call below returns the same intent
        // that passed this check.
        if (appUpdateInfo.getPendingIntent(appUpdateOptionsImpl) == null) {
            return false;
        }
        // Rejects a reused info object; the flag is set before launching, so even a launch that
        // throws leaves the object marked.
        if (appUpdateInfo.updateFlowStarted) {
            return false;
        }
        appUpdateInfo.updateFlowStarted = true;

        // 8732 is the request code passed to startIntentSenderForResult, so the activity's
        // onActivityResult receives it with the flow's result.
        activity.startIntentSenderForResult(
                appUpdateInfo.getPendingIntent(appUpdateOptionsImpl).getIntentSender(),
                8732,
                /* fillInIntent= */ null,
                /* flagsMask= */ 0,
                /* flagsValues= */ 0,
                /* extraFlags= */ 0,
                /* options= */ null);
        return true;
    }
}
