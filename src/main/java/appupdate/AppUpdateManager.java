/*
 * Contract for asking asynchronously whether an update exists and for launching the update flow
 * from MainActivity, reporting whether the flow started.
 */
package appupdate;

import android.content.IntentSender;

import com.gardarel.android.ui.home.MainActivity;

import tasks.PendingTask;

public interface AppUpdateManager {

    PendingTask<AppUpdateInfo> requestUpdateInfo2();


    boolean startUpdateFlow(
            AppUpdateInfo appUpdateInfo,
            MainActivity activity) throws IntentSender.SendIntentException;

}
