/*
 * Posts one reminder notification each time WorkManager runs this worker. It builds a back-stack
 * pending intent that opens SplashActivity, fills a notification on the Reminders channel with the
 * reminder title and body strings, and always reports success.
 */
package com.gardarel.android.helper

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.gardarel.android.notification.NeighborPNChannel
import com.gardarel.android.ui.SplashActivity
import com.gardarel.js.R
import kotlin.random.Random

class NotificationReminderWorker(
    val context: Context,
    workerParams: WorkerParameters
) : Worker(context, workerParams) {
    override fun doWork(): Result {
        val intent = Intent(context, SplashActivity::class.java)
        val pendingIntent = TaskStackBuilder.create(context)
            .run {
                addNextIntentWithParentStack(intent)
                // Request code 0 with FLAG_UPDATE_CURRENT makes every reminder share one pending
                // intent, which is updated in place rather than duplicated.
                getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
            }

        val body = context.getString(R.string.reminder_notification_body)
        val builder = NotificationCompat.Builder(context, NeighborPNChannel.ReminderChannel.id).apply {
            setContentIntent(pendingIntent)
            setSmallIcon(R.drawable.ic_neighbor)
            setContentTitle(context.getString(R.string.reminder_notification_title))
            setContentText(body)
            setPriority(NotificationCompat.PRIORITY_DEFAULT)
            setStyle(NotificationCompat.BigTextStyle().bigText(body))
            setAutoCancel(true)
        }

        // A random id means each run usually posts a new notification instead of replacing the
        // previous reminder.
        NotificationManagerCompat.from(context).notify(Random.nextInt(), builder.build())
        return Result.success()
    }
}
