package com.gardarel.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.review.UserPreferences
import backend.StubServer
import com.gardarel.android.ui.SplashActivity
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What every test of the program starts from: the stubs server on a free port that the app is pointed at, the
 * device online, and the steps a user's device takes (a stored session, the launcher, the screens it opens).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApp::class)
abstract class ProgramTest {

    protected lateinit var server: StubServer
    protected val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun startServer() {
        // Frames come as the clock moves, so a running animation can't keep the main looper busy for ever.
        ShadowChoreographer.setPaused(true)
        server = StubServer.start(0)
        System.setProperty("neighbor.api.url", server.baseUrl())
        connect(internet = true)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("neighbor.api.url")
    }

    protected fun connect(internet: Boolean) {
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        if (internet) shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
    }

    protected fun prefs() = UserPreferences(context.getSharedPreferences("app-preferences", Context.MODE_PRIVATE))

    /** Stores the user's session as the app does after signing in. */
    protected fun signIn(userId: Long) = prefs().run {
        saveString("Access-Token", server.tokenFor(userId))
        setUserId(userId.toInt())
    }

    /**
     * Runs the main looper until [find] gives something, while the server answers on its own threads; gives up
     * after 20 s of real time (a loaded machine answers slowly).
     */
    protected fun <T> awaitOnMain(missing: String, find: () -> T?): T {
        val deadline = System.nanoTime() + 20_000_000_000L
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            find()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError(missing)
    }

    /** Starts the launcher and waits for the screen it opens. */
    protected fun landing(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        return awaitOnMain("the splash screen opened nothing") { shadowOf(splash).nextStartedActivity }
    }

    /** Opens the screen that [intent] names, as the system does. */
    protected fun open(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** The screen that [from] asked the system to open next, opened. */
    protected fun next(from: Activity): Activity =
        open(awaitOnMain("${from.javaClass.simpleName} opened nothing") { shadowOf(from).nextStartedActivity })
}
