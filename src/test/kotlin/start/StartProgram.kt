package start

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.util.Base64
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.AutoCompleteTextView
import android.widget.CompoundButton
import android.widget.Filterable
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.children
import androidx.appcompat.view.menu.MenuView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import backend.StubServer
import com.gardarel.android.notification.AppFirebaseMessagingService
import com.gardarel.android.ui.SplashActivity
import com.gardarel.models.UserMetadataKey
import com.gardarel.models.UserRole
import com.gardarel.repositories.Store
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.RemoteMessage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/**
 * The README's start command, the host's part: the device's touch screen and the system's intent delivery.
 * It joins the stubs server that -Dneighbor.api.url names (else starts its own), signs in -Dstart.user=email:password
 * through the server's sign-in endpoint (signing up first if the account doesn't exist) and stores the session
 * as the app does, starts the program (NeighborApp, then SplashActivity), follows the screens it opens and
 * does -Dstart.steps="tap:TEXT;switch:TEXT;type:LABEL=VALUE;enter;scroll[:left];drag[:down];back;link:URL;push:KEY=VALUE,...;pick;wait:N". After each step the clock moves until
 * the screen settles and target/start/step-N.png and step-N.txt show it; screen.png and screen.txt show the last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.gardarel.android.HostApp::class, qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val out = File("target/start").apply { deleteRecursively(); mkdirs() }
    /** The task's activities, the top one last, each with the intent that started it for a result. */
    private val task = mutableListOf<Pair<ActivityController<out Activity>, Intent?>>()
    private val top get() = task.lastOrNull()?.first?.get()
    /** A photo asked of the device's gallery or camera, which no screen of the app answers: the screen that asked, and its request. */
    private var photoRequest: Pair<Activity, Intent>? = null
    /** The system's permission dialog last answered (allow or deny), so that one is not answered twice. */
    private var answered: Any? = null

    /** The toasts shown before the step began: one shown since shows on top of the screen. */
    private var toasts = 0

    /** What a step acts on: a view or a Compose node, in its window's root. */
    private class Hit(val root: View, val bounds: Rect, val view: View?, val node: SemanticsNode?)

    @Test
    fun start() {
        val server = if (System.getProperty("neighbor.api.url") == null) StubServer.start(0).also {
            System.setProperty("neighbor.api.url", it.baseUrl())
        } else null
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        // A fresh install on Android 13 and later may post notifications only once the user allows it.
        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        try {
            System.getProperty("start.user")?.split(":", limit = 2)?.let { (email, password) -> signIn(email, password) }
            // Frames come as the clock moves, so a running animation can't keep the main looper busy for ever.
            ShadowChoreographer.setPaused(true)
            // Google Maps' camera updates get a stand-in delegate, as a device's map view gives them theirs.
            com.gardarel.android.MapsHost.install()
            launch(Intent(context, SplashActivity::class.java), null)
            settle(300)
            val steps = System.getProperty("start.steps").orEmpty().split(";").map { it.trim() }.filter { it.isNotEmpty() }
            steps.forEachIndexed { i, step ->
                toasts = ShadowToast.shownToastCount()
                val done = runCatching { act(step).also { if (it) settle(0) } }
                if (done.getOrNull() != true) {
                    write("screen")
                    throw AssertionError("Step ${i + 1} '$step' " + (done.exceptionOrNull()?.let { "failed: $it" }
                        ?: "found nothing to act on") + "; target/start/screen.txt shows the screen", done.exceptionOrNull())
                }
                write("step-${i + 1}")
            }
            write("screen")
        } finally {
            server?.stop()
        }
    }

    /** Signs in through the server's sign-in endpoint (signing up if no account has the email), as the app's sign-in and follow-up screens do. */
    private fun signIn(email: String, password: String) {
        val signIn = call("auth/sign_in", mapOf("email" to email, "password" to password))
        val user = signIn.takeIf { it.responseCode == 200 }
            ?: call("auth", mapOf("first_name" to email.substringBefore("@"), "last_name" to "", "email" to email,
                "password" to password, "phone_number" to "2125550100", "is_renter" to false, "is_host" to false))
        check(user.responseCode == 200) { "Could not sign in or sign up $email: ${signIn.errorStream?.reader()?.readText()} " +
            "${user.errorStream?.reader()?.readText()}" }
        val token = user.getHeaderField("Access-Token")
        val json = JSONObject(user.inputStream.reader().readText())
        val id = json.getInt("id")
        Store(context.getSharedPreferences("app-preferences", Context.MODE_PRIVATE)).run {
            userId = id
            accessToken = token
            // The role that the app's session stores: a renter who isn't also a host gets the renter's tabs.
            activeRole = if (json.optBoolean("is_renter") && !json.optBoolean("is_host")) UserRole.Renter else UserRole.Host
        }
        val terms = call("user_metadata", mapOf("user_id" to id, "key" to UserMetadataKey.TermsOfServiceAccepted.paramValue,
            "value" to "true", "details" to ""), token)
        check(terms.responseCode == 200) { "Could not accept the terms: ${terms.responseCode}" }
    }

    private fun call(path: String, body: Map<String, Any>, token: String? = null) =
        (URL(System.getProperty("neighbor.api.url").removeSuffix("/") + "/" + path).openConnection() as HttpURLConnection).apply {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/json")
            token?.let { setRequestProperty("Access-Token", it) }
            outputStream.use { it.write(JSONObject(body).toString().toByteArray()) }
        }

    private fun act(step: String): Boolean {
        val (verb, arg) = step.split(":", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        when (verb) {
            // #NAME: the view whose id is NAME, or the Compose node tagged NAME (icons that have no description).
            "tap" -> hits { view, node -> view?.let { arg == it.contentDescription?.toString() || arg == label(it)
                || arg == (it as? MenuView.ItemView)?.itemData?.title?.toString() || arg == "#" + id(it) }
                ?: (texts(node!!).contains(arg) || node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(arg)
                || arg == "#" + node.config.getOrNull(SemanticsProperties.TestTag)) }
                .firstOrNull()?.let { tap(it) } ?: part(arg)?.let { tap(it) } ?: return false
            // X,Y: a finger taps that point of the topmost window, in dp from its top left corner (an icon with no word,
            // description or tag).
            "touch" -> windows().lastOrNull()?.let { root ->
                val (x, y) = arg.split(",").map { (it.trim().toFloat() * root.resources.displayMetrics.density).toInt() }
                tap(Hit(root, Rect(x, y, x, y), null, null))
            } ?: return false
            // A switch or check box beside the text TEXT in its row.
            "switch" -> hits { view, node -> view?.let { it is CompoundButton && (it.parent as? ViewGroup)?.children?.any { label(it).trim() == arg } == true }
                ?: (node!!.config.contains(SemanticsProperties.ToggleableState) && node.parent?.children?.any { texts(it).any { it.trim() == arg } } == true) }
                .firstOrNull()?.let { tap(it) } ?: return false
            "type" -> {
                val (label, value) = arg.split("=", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                val hit = hits { view, node -> view?.let { it is EditText && (it.hint?.toString() == label || it.text.toString() == label)
                    || it is TextInputLayout && it.hint?.toString() == label } ?: (node!!.config.contains(SemanticsActions.SetText)
                    && nodes(node).any { label in texts(it) }) }
                    .firstOrNull() ?: return false
                val field = (hit.view as? TextInputLayout)?.editText ?: hit.view as? EditText
                field?.run { requestFocus(); setText(value) }
                    ?: hit.node!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
                // The focused window shows a completing field's matches, as the device's does for typed text.
                (field as? AutoCompleteTextView)?.run { adapter?.let { it as? Filterable }?.filter?.filter(value) { if (it > 0) showDropDown() } }
            }
            // The keyboard's action key (search, done, next) in the field that has the focus.
            "enter" -> windows().asReversed().firstNotNullOfOrNull { it.findFocus() as? TextView }
                ?.run { onEditorAction(imeOptions and EditorInfo.IME_MASK_ACTION) }
                ?: hits { view, node -> view == null && node!!.config.contains(SemanticsActions.OnImeAction) }
                    .map { it.node!! }.sortedByDescending { it.config.getOrNull(SemanticsProperties.Focused) == true }
                    .firstOrNull()?.let { it.config[SemanticsActions.OnImeAction].action?.invoke() } ?: return false
            "scroll" -> windows().lastOrNull()?.let { swipe(it, left = arg == "left") } ?: return false
            // The same finger held still before it lifts: the content moves by half a window, with no fling
            // (drag:down draws it down, back to what lies above).
            "drag" -> windows().lastOrNull()?.let { swipe(it, left = false, hold = true, toTop = arg == "down") } ?: return false
            "back" -> windows().lastOrNull()?.let { root ->
                listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { root.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
            } ?: return false
            "link" -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(arg)).addCategory(Intent.CATEGORY_BROWSABLE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (!launch(intent, null)) return false
            }
            // Firebase hands the app's messaging service a push with the data KEY=VALUE,...; the finger taps the notification it
            // posts (its content intent the service's own, not that of the HTTP inspector's notification of the service's log upload).
            "push" -> {
                val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
                val before = notifications.allNotifications
                Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app@fcm.googleapis.com")
                    .setData(arg.split(",").associate { it.substringBefore("=") to it.substringAfter("=") }).build())
                val posted = (0 until 300).firstNotNullOfOrNull { tick(); notifications.allNotifications.firstOrNull { it !in before
                    && shadowOf(it.contentIntent).savedContext is AppFirebaseMessagingService } } ?: return false
                shadowOf(posted.contentIntent).savedIntents.forEach { launch(it, null) }
            }
            // The device's gallery (or camera) answers the photo the screen asked for with a picture of its own.
            "pick" -> photoRequest?.let { (screen, request) ->
                val photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.rgb(120, 140, 160)) }
                val file = File(context.cacheDir, "gallery-photo.jpg").apply { outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
                shadowOf(screen).receiveResult(request, Activity.RESULT_OK, if (request.action == MediaStore.ACTION_IMAGE_CAPTURE)
                    Intent().putExtra("data", photo) else Intent().setData(Uri.fromFile(file)))
                photoRequest = null
            } ?: return false
            // The photo tool's page, whose script this host's WebView doesn't run: the finger taps the space's four
            // corners and Done, and the page's script draws the outline over the photo it was handed (if any) and posts the
            // picture and the corners to its bridge ("androidApp"), as a device's WebView runs it.
            "outline" -> {
                val web = page() ?: return false
                val photo = shadowOf(web).lastEvaluatedJavascript?.substringAfter("base64,", "")?.trimStart('\\')?.substringBefore("'")
                    ?.takeIf { it.isNotEmpty() }?.let { Base64.decode(it, Base64.DEFAULT) }?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                val corners = listOf(0.1f to 0.2f, 0.9f to 0.2f, 0.9f to 0.8f, 0.1f to 0.8f)
                // The page's canvas, 320 by 240.
                val picture = Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888)
                Canvas(picture).run {
                    photo?.let { drawBitmap(it, null, Rect(0, 0, width, height), null) }
                    drawPath(Path().apply { corners.forEachIndexed { i, (x, y) -> if (i == 0) moveTo(x * width, y * height) else lineTo(x * width, y * height) }; close() },
                        Paint().apply { color = Color.rgb(255, 204, 0); style = Paint.Style.STROKE; strokeWidth = 3f })
                }
                val png = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
                val points = JSONObject().apply { corners.forEachIndexed { i, (x, y) -> put("${"abcd"[i]}x", x.toDouble()); put("${"abcd"[i]}y", y.toDouble()) } }
                post(web, JSONObject().put("message", "done")
                    .put("annotatedImage", "data:image/png;base64," + Base64.encodeToString(png, Base64.NO_WRAP)).put("points", points.toString()).toString())
                    ?: return false
            }
            // The vehicle map's page (a parking lot draft's step), whose script this host's WebView doesn't run: the host
            // adds a row of N spots of 10 x 20 ft and taps Next; the page's form is posted to the page and "nextStep" to
            // its bridge ("androidApp"), as a device's WebView runs it.
            "spots" -> {
                val web = page() ?: return false
                // The site's pages are the stubs server's.
                val page = Uri.parse(shadowOf(web).lastLoadedUrl ?: return false)
                (URL(System.getProperty("neighbor.api.url").removeSuffix("/") + page.path + "?" + page.encodedQuery).openConnection() as HttpURLConnection).run {
                    requestMethod = "POST"
                    doOutput = true
                    outputStream.use { it.write("spots=$arg&width=10&length=20".toByteArray()) }
                    responseCode
                }
                post(web, "nextStep") ?: return false
            }
            "wait" -> repeat(arg.toInt()) { tick() }
            // The system's dialog for the permission that the top screen asked for, answered Allow or Don't allow; after a
            // refusal the system has the app explain why before it asks again (shouldShowRequestPermissionRationale).
            "allow", "deny" -> {
                val screen = top ?: return false
                val request = shadowOf(screen).lastRequestedPermission?.takeIf { it !== answered } ?: return false
                answered = request
                request.requestedPermissions.forEach {
                    if (verb == "deny") shadowOf(context.packageManager).setShouldShowRequestPermissionRationale(it, true)
                    else shadowOf(screen.application).grantPermissions(it)
                    if (verb == "allow" && it == Manifest.permission.POST_NOTIFICATIONS)
                        shadowOf(context.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(true)
                }
                screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) {
                    if (verb == "allow") PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
            }
            else -> return false
        }
        return true
    }

    /** A Compose text that holds [part] in a longer text (a link in a sentence): the middle of that part, where a finger taps it. */
    private fun part(part: String): Hit? = hits { view, node -> view == null && texts(node!!).any { part in it }
        && node.config.contains(SemanticsActions.GetTextLayoutResult) }.firstOrNull()?.let { hit ->
        val layout = mutableListOf<TextLayoutResult>().also { hit.node!!.config[SemanticsActions.GetTextLayoutResult].action?.invoke(it) }
            .firstOrNull() ?: return null
        val box = layout.getBoundingBox(layout.layoutInput.text.text.indexOf(part) + part.length / 2)
        Hit(hit.root, Rect(hit.bounds.left + box.left.toInt(), hit.bounds.top + box.top.toInt(), hit.bounds.left + box.right.toInt(),
            hit.bounds.top + box.bottom.toInt()), null, hit.node)
    }

    /** A finger down and up at the middle of what was hit. */
    private fun tap(hit: Hit) {
        val (x, y) = hit.bounds.exactCenterX() to hit.bounds.exactCenterY()
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0).run { hit.root.dispatchTouchEvent(this); recycle() }
            if (action == MotionEvent.ACTION_DOWN) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
    }

    /**
     * A finger drawn up the middle of [root] from three quarters of its height to a quarter, a frame a move; [left]:
     * drawn leftwards across its middle the same way (a pager's next page).
     */
    private fun swipe(root: View, left: Boolean, hold: Boolean = false, toTop: Boolean = false) {
        val down = SystemClock.uptimeMillis()
        val last = if (hold) 25 else 10
        (0..last).forEach { i ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; last -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val along = 0.75f - 0.05f * minOf(i, 10)
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, if (left) root.width * along else root.width / 2f,
                if (left) root.height / 2f else root.height * (if (toTop) 1 - along else along), 0).run { root.dispatchTouchEvent(this); recycle() }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
    }

    /** The system starts [intent]'s activity (resolving it through the manifest's intent filters) on top of the task. */
    private fun launch(intent: Intent, forResult: Intent?): Boolean {
        val name = intent.component?.className ?: context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
            ?.activityInfo?.takeIf { it.packageName == context.packageName }?.name
        // A link that the top screen hands on unresolved (to the browser) goes out of the app, not back to that screen.
        if (name == null || intent.component?.packageName.let { it != null && it != context.packageName }
            || intent.component == null && intent.action == Intent.ACTION_VIEW && name == top?.javaClass?.name) {
            println("Nothing here handles $intent")
            return false
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) task.forEach { it.first.get().finish() }
        task.lastOrNull()?.first?.takeUnless { it.get().isFinishing }?.pause()?.stop()
        task += Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java),
            Intent(intent).setClassName(context, name)).setup() to forResult
        return true
    }

    /** One frame: the clock moves, started activities open, finished ones close and hand their results back. */
    private fun tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        while (true) {
            // Every screen that the top one started, in the order started (the shadow hands the newest first): a link's
            // screen may start the main screen and another on it.
            val opener = top ?: break
            val started = generateSequence { shadowOf(opener).nextStartedActivityForResult }.toList().ifEmpty { break }.asReversed()
            started.forEach {
                if (!launch(it.intent, it.intent.takeIf { _ -> it.requestCode >= 0 }) && it.intent.action in
                    listOf(Intent.ACTION_OPEN_DOCUMENT, Intent.ACTION_GET_CONTENT, MediaStore.ACTION_IMAGE_CAPTURE)) photoRequest = opener to it.intent
            }
        }
        while (task.isNotEmpty() && task.last().first.get().isFinishing) {
            val (done, request) = task.removeAt(task.size - 1)
            done.pause().stop().destroy()
            task.lastOrNull()?.first?.let { below ->
                request?.let { shadowOf(below.get()).receiveResult(it, shadowOf(done.get()).resultCode, shadowOf(done.get()).resultIntent) }
                below.restart().resume()
            }
        }
        task.filter { it.first.get().isFinishing }.forEach { task.remove(it); it.first.destroy() }
        Thread.sleep(10) // the server answers on its own threads
    }

    /** Moves the clock until the screen has stayed the same for 100 frames (after at least [least] frames). */
    private fun settle(least: Int) {
        var last = ""
        var same = 0
        for (frame in 0 until 1500) {
            tick()
            val now = screenText()
            same = if (now == last) same + 1 else 0
            last = now
            if (frame >= least && same >= 100) return
        }
    }

    /** The windows of the top activity (its own, its dialogs, bottom sheets and popups on them), the topmost last. */
    private fun windows(): List<View> {
        val tokens = mutableSetOf(top?.window?.attributes?.token ?: return emptyList())
        return WindowManagerGlobal.getInstance().windowViews.filter { root ->
            (root.isAttachedToWindow && root.visibility == View.VISIBLE
                && (root.layoutParams as? WindowManager.LayoutParams)?.token in tokens).also { if (it) tokens += root.windowToken }
        }
    }

    /** What a step may act on, topmost window first, each window's in the order it lays them out. */
    private fun hits(matches: (View?, SemanticsNode?) -> Boolean): List<Hit> = windows().reversed().flatMap { root ->
        fun visit(view: View): List<Hit> {
            val bounds = Rect()
            if (!view.isShown || !view.getGlobalVisibleRect(bounds)) return emptyList()
            val own = if (matches(view, null)) listOf(Hit(root, bounds, view, null)) else emptyList()
            return own + when (view) {
                // Compose lays out new content when it draws, so it is laid out here, as a frame would before a touch.
                is RootForTest -> nodes(view.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode).filter { matches(null, it) }.map {
                    val b = it.boundsInWindow
                    Hit(root, Rect(b.left.toInt(), b.top.toInt(), b.right.toInt(), b.bottom.toInt()), null, it)
                } + (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { visit(g.getChildAt(it)) } }.orEmpty() // views that Compose hosts (AndroidView)
                is ViewGroup -> (0 until view.childCount).flatMap { visit(view.getChildAt(it)) }
                else -> emptyList()
            }
        }
        visit(root)
    }

    /** The Compose nodes that show on screen, in layout order. */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> =
        if (node.boundsInWindow.isEmpty) emptyList() else listOf(node) + node.children.flatMap { nodes(it) }

    private fun texts(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** The web page that the top screen shows. */
    private fun page(): WebView? = generateSequence(listOf(top?.window?.decorView ?: return null)) { views ->
        views.flatMap { (it as? ViewGroup)?.children.orEmpty() }.takeIf { it.isNotEmpty() } }.flatten().filterIsInstance<WebView>().firstOrNull()

    /** What the page's script posts to the app's bridge ("androidApp"); null when the page has no bridge. */
    private fun post(web: WebView, message: String): Boolean? = shadowOf(web).getJavascriptInterface("androidApp")?.let { bridge ->
        bridge.javaClass.getMethod("postMessage", String::class.java).invoke(bridge, message)
        true
    }

    /** A view's id name, if it has one. */
    private fun id(view: View) = view.id.takeIf { it != View.NO_ID }?.let { runCatching { view.resources.getResourceEntryName(it) }.getOrNull() }

    /** A view's text, or the hint that an empty field shows. */
    private fun label(view: View) = (view as? TextView)?.run { text.ifEmpty { hint ?: "" }.toString() }
        ?: (view as? TextInputLayout)?.hint?.toString().orEmpty()

    /** The activity's name, then the visible texts of every window, the topmost first (a toast the step showed, then the rest). */
    private fun screenText(): String = (listOf(top?.javaClass?.name ?: "(no activity)") + listOfNotNull(ShadowToast.getTextOfLatestToast()
        ?.takeIf { ShadowToast.shownToastCount() > toasts }) + hits { view, node ->
        view?.let { label(it).isNotBlank() } ?: texts(node!!).any { it.isNotBlank() }
    }.flatMap { hit -> hit.view?.let { listOf(label(it)) } ?: texts(hit.node!!).filter { it.isNotBlank() } })
        .joinToString("\n", postfix = "\n")

    private fun write(name: String) {
        val roots = windows()
        val base = roots.firstOrNull() ?: return File(out, "$name.txt").writeText(screenText())
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots.forEach { root ->
            // Each window where the window manager puts it, the ones behind a dialog dimmed.
            val params = root.layoutParams as WindowManager.LayoutParams
            if (root !== base && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val frame = Rect().also { Gravity.apply(params.gravity, root.width, root.height, Rect(0, 0, base.width, base.height), params.x, params.y, it) }
            canvas.save()
            canvas.translate(frame.left.toFloat(), frame.top.toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "$name.txt").writeText(screenText())
    }
}
