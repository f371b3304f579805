/*
 * Work item posted to the service connection by requestUpdateInfo2. execute calls the remote
 * requestUpdateInfo with three arguments: the client's own package name, a request bundle built
 * for the target package, and a new RequestInstallCallback tied to the same TaskSource. A
 * RemoteException is logged and fails that source's task with a RuntimeException wrapping it.
 */
package appupdate;

import android.os.RemoteException;

import binding.RemoteTask;
import binding.UpdateService;

import tasks.TaskSource;

public final class RequestUpdateInfoTask extends RemoteTask {
    public final AppUpdateServiceClient service;
    public final String packageName;
    public final TaskSource taskSource;

    public RequestUpdateInfoTask(
            AppUpdateServiceClient service,
            TaskSource completionSource,
            String packageName,
            TaskSource taskSource) {
        // requestUpdateInfo2 passes one source for both parameters; one copy goes to RemoteTask
        // and the other is kept for execute and the callback.
        super(completionSource);
        this.service = service;
        this.packageName = packageName;
        this.taskSource = taskSource;
    }

    @Override
    public final void execute() {
        TaskSource taskSource = this.taskSource;
        AppUpdateServiceClient service = this.service;
        String packageName = this.packageName;
        // serviceInterface is cast to UpdateService, so the connection must hold one by the time
        // execute runs.
        try {
            ((UpdateService) service.appUpdateService.serviceInterface).requestUpdateInfo(
                    service.packageName,
                    AppUpdateServiceClient.requestBundle(service, packageName),
                    new RequestInstallCallback(service, taskSource, packageName));
        } catch (RemoteException e) {
            AppUpdateServiceClient.logger.errorWithCause(e, "requestUpdateInfo(%s)", packageName);
            taskSource.setException(new RuntimeException(e));
        }
    }

}
