package com.gardarel.authentication

import android.app.Activity
import android.content.Intent
import android.os.Looper
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.gardarel.android.ProgramTest
import com.gardarel.authentication.authprovider.AuthProviderSelectionFragment
import com.gardarel.js.R
import com.google.android.material.textfield.TextInputEditText

/** The sign-in screen as a signed-out user meets it: the launcher's AuthActivity on its role choice, and the screens its buttons open. */
abstract class SignInFlow : ProgramTest() {

    /** The launcher's sign-in screen, opened. */
    protected fun authScreen(): AuthActivity = open(landing()) as AuthActivity

    /** The screen that the sign-in screen's navigation host shows, once it is [type] with its view. */
    protected fun <T : Fragment> Activity.shown(type: Class<T>): T = awaitOnMain("no ${type.simpleName} shown") {
        (this as FragmentActivity).supportFragmentManager.primaryNavigationFragment?.childFragmentManager
            ?.primaryNavigationFragment?.takeIf { type.isInstance(it) && it.view != null }?.let(type::cast)
    }

    /** From the role choice's sign-in button, the provider choice in its login mode. */
    protected fun AuthActivity.signInChoice(): AuthProviderSelectionFragment {
        window.decorView.tap(R.id.signInButton)
        return shown(AuthProviderSelectionFragment::class.java)
    }

    /** An account made by signing up on another device: its email is not confirmed yet. */
    protected fun signedUpElsewhere(email: String, password: String): Long {
        val body = """{"email":"$email","password":"$password","first_name":"Di","last_name":"Fox","phone_number":"2125550177","is_renter":true}"""
        val answer = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI(server.baseUrl() + "auth"))
            .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString()).body()
        return Regex("\"id\":(\\d+)").find(answer)!!.groupValues[1].toLong()
    }

    protected fun View.type(id: Int, text: String) = findViewById<TextInputEditText>(id)!!.setText(text)

    /** The next screen that [from] opened of class [type], past the others it opened before. */
    protected fun <T : Activity> opened(from: Activity, type: Class<T>): Intent = awaitOnMain("${from.javaClass.simpleName} opened no ${type.simpleName}") {
        generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
    }

    /** Taps the view, as a user does some time after the screen showed (the app drops taps that come too quickly). */
    protected fun View.tap(id: Int) = findViewById<View>(id)!!.let {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        it.performClick()
    }
}
