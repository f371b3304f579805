package com.gardarel.android

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.review.UserPreferences
import backend.StubServer
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import com.gardarel.android.ui.SplashActivity
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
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
        // Google Maps' camera updates get a stand-in delegate, as a device's map view gives them theirs.
        MapsHost.install()
        // Compose's main-thread dispatcher is one per process. The host drops the work it posted when a test ends,
        // so its marks that work is posted are cleared, and the next test's work is posted again.
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        for (posted in listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch")) {
            AndroidUiDispatcher::class.java.getDeclaredField(posted).apply { isAccessible = true }.setBoolean(dispatcher, false)
        }
        server = StubServer.start(0)
        System.setProperty("neighbor.api.url", server.baseUrl())
        connect(internet = true)
    }

    @After
    fun stopServer() {
        // What the screens posted before they close runs first, as the system's close message queues behind it (a
        // snackbar shown as the test ends joins its window, rather than an unattached view staying current for ever).
        shadowOf(Looper.getMainLooper()).idle()
        // The screens a test opened close, as the system closes them, so none outlives its test.
        opened.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // What closing posts runs too (a snackbar's view leaving its window dismisses it), as it would on a device;
        // else the process-wide SnackbarManager keeps it current and the next test's snackbar waits behind it.
        shadowOf(Looper.getMainLooper()).idle()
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
     * after 60 s of real time (a loaded machine answers slowly).
     */
    protected fun <T> awaitOnMain(missing: String, find: () -> T?): T = awaitOnMain({ missing }, find)

    /** As above, with the message made when the wait gives up (what the screen shows then). */
    protected fun <T> awaitOnMain(missing: () -> String, find: () -> T?): T {
        val deadline = System.nanoTime() + 60_000_000_000L
        while (System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            find()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError(missing())
    }

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Starts the launcher and waits for the screen it opens. */
    protected fun landing(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).also { opened += it }.setup().get()
        return awaitOnMain("the splash screen opened nothing") { shadowOf(splash).nextStartedActivity }
    }

    /** A draft with every answer that publishing needs and a photo, saved as the questionnaire saves it, left at [page]. */
    protected fun completeDraft(host: Long, page: String): Long {
        val id = JSONObject(call(host, "listings/draft", """{"listing":{"storage_type":"Garage","street1":"12 Main St",
            "city":"Springfield","state":"IL","postal_code":"62701","latitude":39.78,"longitude":-89.65,"length":20,"width":10,
            "monthly_price":150,"summary":"A dry, locked garage with room for boxes and furniture."}}""")).getLong("id")
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "listings/$id/s3?filename=space.jpg&type=image/jpeg")
            .header("Access-Token", server.tokenFor(host)).post(ByteArray(64) { 1 }.toRequestBody("image/jpeg".toMediaType()))
            .build()).execute().close()
        val rows = mapOf("features" to "is_lockable", "permission_to_list_acknowledged" to "true", "appointment_required" to "false",
            "access_frequency" to "Weekly", "access_hours" to "Daytime", "first_month_discount" to "true", "last_lcf_screen" to page)
        call(host, "listing_metadata", JSONArray(rows.map { (k, v) -> JSONObject(mapOf("listing_id" to id, "key" to k, "value" to v)) }).toString())
        return id
    }

    /** The questionnaire's step on screen (its navigation host's current fragment, once it has its view). */
    protected fun ListingQuestionnaireActivity.step(): Fragment? = supportFragmentManager
        .findFragmentById(R.id.fragmentContainerView)?.childFragmentManager?.primaryNavigationFragment
        ?.takeIf { it.view != null }

    protected fun ListingQuestionnaireActivity.awaitStep(name: String) = awaitOnMain({ "the questionnaire never showed $name " +
        "(it shows ${shownTexts(window.decorView)})" }) { step()?.takeIf { it.javaClass.simpleName == name } }

    /** Opens the screen that [intent] names, as the system does. */
    protected fun open(intent: Intent): Activity = Robolectric.buildActivity(
        Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).also { opened += it }.setup().get()

    /** [screen] shows again once the screen that it opened has closed: the system stopped it while covered, and restarts it. */
    protected fun backTo(screen: Activity) {
        opened.first { it.get() === screen }.pause().stop().restart().resume()
    }

    /** [screen] rebuilt by the system, as on a rotation: its state saved, the screen destroyed and made again from it. */
    protected fun recreate(screen: Activity): Activity {
        val controller = opened.first { it.get() === screen }
        try {
            controller.recreate()
        } catch (e: NullPointerException) {
            // The controller gives the rebuilt window the focus before its first frame, which a frame the old screen
            // asked for holds back until the clock moves: the frame comes, then the focus.
            if (e.stackTrace.getOrNull(1)?.methodName != "windowFocusChanged") throw e
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            controller.windowFocusChanged(true).topActivityResumed(true)
        }
        return controller.get()
    }

    /** [path] called on the stubs server as [userId] (a POST when [json] is given); the answer's body. */
    protected fun call(userId: Long, path: String, json: String? = null): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl() + path).header("Access-Token", server.tokenFor(userId)).header("Uid", "$userId")
            .apply { json?.let { post(it.toRequestBody("application/json".toMediaType())) } }.build()
    ).execute().use { it.body!!.string() }

    /** The semantics nodes of compose content under [view]. */
    protected fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> generateSequence(listOf(view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode)) {
            nodes -> nodes.flatMap { it.children }.takeIf { it.isNotEmpty() }
        }.flatten().toList()
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    protected fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** The texts that [view] shows, in classic views and in compose content alike. */
    protected fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        // Compose lays out new content when it draws; the host draws nothing, so it is laid out here.
        view is ViewRootForTest -> view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode.let { root ->
            generateSequence(listOf(root)) { nodes -> nodes.flatMap { it.children }.takeIf { it.isNotEmpty() } }.flatten()
                .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }.map { it.text }.toList()
        }
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The screen that [from] asked the system to open next, opened. */
    protected fun next(from: Activity): Activity =
        open(awaitOnMain("${from.javaClass.simpleName} opened nothing") { shadowOf(from).nextStartedActivity })
}
