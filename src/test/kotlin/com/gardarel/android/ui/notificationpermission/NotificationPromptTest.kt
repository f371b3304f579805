package com.gardarel.android.ui.notificationpermission

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import com.gardarel.android.ProgramTest
import com.gardarel.android.helper.NotificationReminderWorker
import com.gardarel.android.notification.NeighborPNChannel
import com.gardarel.android.ui.SplashActivity
import com.gardarel.js.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.concurrent.thread
import org.robolectric.Shadows.shadowOf

/** 0.5: the prompt that asks to allow notifications, and the reminder that WorkManager posts. */
class NotificationPromptTest : ProgramTest() {

    private val manager get() = context.getSystemService(NotificationManager::class.java)

    private fun prompt(enabled: Boolean): Activity {
        shadowOf(manager).setNotificationsEnabled(enabled)
        return open(Intent(context, NotificationPermissionRationalActivity::class.java))
    }

    /** Taps the compose node of [prompt] that shows [text]. */
    private fun tap(prompt: Activity, text: String) {
        val root = awaitOnMain("the prompt shows nothing") {
            generateSequence(listOf<android.view.View>(prompt.window.decorView)) { views ->
                views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
                    .takeIf { it.isNotEmpty() }
            }.flatten().filterIsInstance<ViewRootForTest>().firstOrNull()
        }
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        val node = awaitOnMain("no \"$text\"") {
            root.measureAndLayoutForTest()
            root.semanticsOwner.rootSemanticsNode.all().firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
            }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun allowingNotificationsClosesThePrompt() {
        val prompt = prompt(enabled = false)
        assertFalse(prompt.isFinishing)
        shadowOf(prompt.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        tap(prompt, context.getString(R.string.notification_permission_allow))
        awaitOnMain("the prompt stays after the grant") { prompt.isFinishing.takeIf { it } }
    }

    @Test
    fun refusingKeepsThePromptAndEnabledNotificationsCloseItAtOnce() {
        val prompt = prompt(enabled = false)
        shadowOf(prompt.application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        tap(prompt, context.getString(R.string.notification_permission_allow))
        val requested = awaitOnMain("the system was not asked") { shadowOf(prompt).lastRequestedPermission }
        prompt.onRequestPermissionsResult(requested.requestCode, requested.requestedPermissions, intArrayOf(-1))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(prompt.isFinishing)
        assertTrue(prompt(enabled = true).isFinishing)
    }

    @Test
    fun theReminderPostsANotificationThatOpensTheSplash() {
        val work = OneTimeWorkRequest.from(NotificationReminderWorker::class.java)
        WorkManager.getInstance(context).enqueue(work).result.get()
        // The host runs no job scheduler: the work starts as WorkManager's scheduler starts it.
        thread { WorkManagerImpl.getInstance(context).processor.startWork(StartStopToken(WorkGenerationalId(work.id.toString(), 0))) }.join()
        val reminder = awaitOnMain("no reminder was posted") {
            shadowOf(manager).allNotifications.firstOrNull { it.channelId == NeighborPNChannel.ReminderChannel.id }
        }
        assertEquals(context.getString(R.string.reminder_notification_title), reminder.extras.getString("android.title"))
        assertEquals(SplashActivity::class.java.name, shadowOf(reminder.contentIntent).savedIntents.last().component!!.className)
    }
}
