/*
 * Remote callback created for each update-info request. It holds the service client, a logger
 * tagged OnRequestInstallCallback, and the TaskSource whose task requestUpdateInfo2 returned, so
 * the reply can complete that task.
 */
package appupdate;

import binding.RemoteCallback;

import logging.TagLogger;

import tasks.TaskSource;

public final class RequestInstallCallback extends RemoteCallback {
    public final TagLogger logger;
    public final AppUpdateServiceClient manager;
    public final TaskSource taskSource;
    public final AppUpdateServiceClient managerRef;

    public RequestInstallCallback(
            AppUpdateServiceClient manager, TaskSource completionSource, String packageName) {

        TagLogger logger = new TagLogger("OnRequestInstallCallback");
        this.manager = manager;
        this.managerRef = manager;
        this.logger = logger;
        this.taskSource = completionSource;
    }
}
