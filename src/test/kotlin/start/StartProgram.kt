package start

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.review.UserPreferences
import backend.StubServer
import com.gardarel.android.ui.SplashActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The README's start command: starts the stubs server, starts the program (NeighborApp, then SplashActivity) in
 * its host, follows the screens it opens and writes the one it lands on to target/start/ (screen.png and the
 * visible texts in screen.txt). With -Dstart.user=email:password the server holds that user, signed in, with
 * the terms accepted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = com.gardarel.android.HostApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val server = StubServer.start(0)
        System.setProperty("neighbor.api.url", server.baseUrl())
        val context: Context = ApplicationProvider.getApplicationContext()
        val manager = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
        System.getProperty("start.user")?.split(":", limit = 2)?.let { (email, password) ->
            val id = server.addUser(email, password, email.substringBefore("@"), "")
            server.acceptTerms(id)
            UserPreferences(context.getSharedPreferences("app-preferences", Context.MODE_PRIVATE)).run {
                saveString("Access-Token", server.tokenFor(id))
                setUserId(id.toInt())
            }
        }
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(screen).nextStartedActivity?.let {
                screen = Robolectric.buildActivity(Class.forName(it.component!!.className).asSubclass(Activity::class.java), it)
                    .setup().get()
            }
            Thread.sleep(10)
        }
        val out = File("target/start").apply { mkdirs() }
        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(out, "screen.txt").writeText(screen.javaClass.name + "\n" + texts(root).joinToString("\n") + "\n")
        println("Landed on ${screen.javaClass.name}; see target/start/screen.png and screen.txt")
        server.stop()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
