/*
 * Covers the activity that asks to allow notifications, the link to it from notification
 * preferences, and the reminder that WorkManager posts. Robolectric's shadow of
 * NotificationManager sets whether notifications are on, and the shadow application grants or
 * denies the permission. node reaches into each screen's Compose tree, so tap and the touch tests
 * can act on its texts.
 */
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
import androidx.compose.ui.text.TextLayoutResult
import android.view.MotionEvent
import com.gardarel.profile.edit.notificationprefrences.NotificationPreferencesActivity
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

    /**
     * The manager is read on each use, so every test gets the one for the current context.
     */
    private val manager get() = context.getSystemService(NotificationManager::class.java)

    private fun prompt(enabled: Boolean): Activity {
        // The shadow's setting is applied before the prompt opens, since the prompt can close
        // straight away when notifications are already on.
        shadowOf(manager).setNotificationsEnabled(enabled)
        return open(Intent(context, NotificationPermissionRationalActivity::class.java))
    }

    /** The compose root of [screen] and its node whose text holds [text] (the whole text, or with [part] a part of it). */
    private fun node(screen: Activity, text: String, part: Boolean = false): Pair<ViewRootForTest, SemanticsNode> {
        // Walks the view tree level by level from the decor view until it meets the first Compose
        // root.
        val root = awaitOnMain("the screen shows nothing") {
            generateSequence(listOf<android.view.View>(screen.window.decorView)) { views ->
                views.flatMap { v -> (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }
                    .takeIf { it.isNotEmpty() }
            }.flatten().filterIsInstance<ViewRootForTest>().firstOrNull()
        }
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        return root to awaitOnMain("no \"$text\"") {
            // Layout runs before each read, so the semantics tree reflects the latest composition.
            root.measureAndLayoutForTest()
            // Matches the whole text, or with part any text containing it; the first match in
            // depth-first order wins.
            root.semanticsOwner.rootSemanticsNode.all().firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text || part && text in it.text }
            }
        }
    }

    /** Taps the compose node of [prompt] that shows [text]. */
    private fun tap(prompt: Activity, text: String) = node(prompt, text).second.config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun allowingNotificationsClosesThePrompt() {
        val prompt = prompt(enabled = false)
        assertFalse(prompt.isFinishing)
        // The grant is set before the tap, so the permission request comes back granted.
        shadowOf(prompt.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        tap(prompt, context.getString(R.string.notification_permission_allow))
        awaitOnMain("the prompt stays after the grant") { prompt.isFinishing.takeIf { it } }
    }

    @Test
    fun refusingKeepsThePromptAndEnabledNotificationsCloseItAtOnce() {
        val prompt = prompt(enabled = false)
        shadowOf(prompt.application).denyPermissions(Manifest.permission.POST_NOTIFICATIONS)
        tap(prompt, context.getString(R.string.notification_permission_allow))
        // The shadow records the request the prompt made, with its code and permissions.
        val requested = awaitOnMain("the system was not asked") { shadowOf(prompt).lastRequestedPermission }
        // The result is fed back by hand with -1, which is PackageManager.PERMISSION_DENIED.
        prompt.onRequestPermissionsResult(requested.requestCode, requested.requestedPermissions, intArrayOf(-1))
        // Idling the main looper lets the prompt finish handling the refusal before it is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(prompt.isFinishing)
        // A second prompt, opened while notifications are on, finishes at once.
        assertTrue(prompt(enabled = true).isFinishing)
    }

    @Test
    fun afterARefusalTurningNotificationsOnInTheSettingsOpensThePrompt() {
        signIn(server.addUser("ann@example.com", "secret123", "Ann", "Lee"))
        shadowOf(manager).setNotificationsEnabled(false)
        // The user refused the system's dialog once: the system now asks the app to explain before asking again.
        shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        val settings = open(Intent(context, NotificationPreferencesActivity::class.java))
        // A finger on the hint's link, "Turn on notifications", the first part of its sentence.
        val link = context.getString(R.string.turn_on_notificaitons_on_your_device_part1)
        // part = true because the link is only the start of the hint's sentence.
        val (root, hint) = node(settings, link, part = true)
        // GetTextLayoutResult fills the list with the hint's text layout, and the first entry is
        // taken.
        val layout = mutableListOf<TextLayoutResult>().also { hint.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(it) }[0]
        // Adds the node's position in the root to the center of the character halfway into the
        // link, e.g. offset 11 of a 22-character link; this lies inside the link because the link
        // opens the sentence.
        val at = hint.positionInRoot + layout.getBoundingBox(link.length / 2).center
        // Down then up at the same point, sent to the Compose root view, make a tap on the link.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            (root as android.view.View).dispatchTouchEvent(MotionEvent.obtain(0, 0, it, at.x, at.y, 0))
        }
        val opened = awaitOnMain("the settings opened nothing") { shadowOf(settings).nextStartedActivity }
        // The link opens the notification prompt.
        assertEquals(NotificationPermissionRationalActivity::class.java.name, opened.component?.className)
    }

    @Test
    fun theReminderPostsANotificationThatOpensTheSplash() {
        val work = OneTimeWorkRequest.from(NotificationReminderWorker::class.java)
        // result.get() blocks until the request is enqueued.
        WorkManager.getInstance(context).enqueue(work).result.get()
        // The host runs no job scheduler: the work starts as WorkManager's scheduler starts it.
        thread { WorkManagerImpl.getInstance(context).processor.startWork(StartStopToken(WorkGenerationalId(work.id.toString(), 0))) }.join()
        val reminder = awaitOnMain("no reminder was posted") {
            // The reminder is picked out by its channel among all posted notifications.
            shadowOf(manager).allNotifications.firstOrNull { it.channelId == NeighborPNChannel.ReminderChannel.id }
        }
        // android.title is the extra under which a notification keeps its title.
        assertEquals(context.getString(R.string.reminder_notification_title), reminder.extras.getString("android.title"))
        // The last intent saved in the content intent names the activity that a tap on the
        // reminder opens.
        assertEquals(SplashActivity::class.java.name, shadowOf(reminder.contentIntent).savedIntents.last().component!!.className)
    }
}
