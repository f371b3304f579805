package com.jalrador.sdk2.inquiry

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import com.gardarel.listings.questionnaire.verificationoutcome.LQPVerificationOutcomeFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import app.di.AppModule
import app.di.EmptyModule
import app.di.EmptyNetworkingModule
import app.di.EmptyRepositoryModule
import app.di.EmptyServiceModule
import com.gardarel.android.ProgramTest
import com.gardarel.listings.questionnaire.verificationoutcome.VerificationOutcomeViewModel
import com.gardarel.listings.questionnaire.verificationoutcome.VerificationOutcomeViewModel.ViewState
import di.DaggerNeighborAppComponent
import helpers.ChatHelper
import kotlinx.coroutines.runBlocking
import com.gardarel.js.R
import com.gardarel.profile.edit.flow.EditProfileFlowActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jalrador.sdk2.inquiry.internal.InquiryActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** An inquiry run from the profile's verification step, through the SDK, against the stubs server. */
class InquiryTest : ProgramTest() {

    private var userId = 0L

    /** The SDK's server is the stubs server too, through the SDK's own setting. */
    @Before
    fun pointTheSdkAtTheServer() {
        System.setProperty("inquiry.api.url", server.baseUrl())
    }

    @After
    fun clearTheSdksServer() {
        System.clearProperty("inquiry.api.url")
        System.clearProperty("inquiry.review.millis")
    }

    /** A renter's main screen, its profile tab's "verify your account" row tapped: the verification flow. */
    private fun verificationStep(): Activity {
        userId = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        server.acceptTerms(userId)
        signIn(userId)
        prefs().prefs.edit().putString("activeUserRole", "Renter").apply()
        val main = open(landing())
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        bar.selectedItemId = bar.menu.getItem(bar.menu.size() - 1).itemId
        tap(main, context.getString(R.string.verifyYourAccount))
        val flow = next(main)
        assertEquals(EditProfileFlowActivity::class.java, flow.javaClass)
        return flow
    }

    /** Starts the inquiry from the verification step: the SDK's screen, on the front of the ID. */
    private fun startInquiry(flow: Activity): Activity {
        tap(flow, "Start verification")
        val sdk = next(flow)
        assertEquals(InquiryActivity::class.java, sdk.javaClass)
        shown(sdk, "Front of your ID")
        return sdk
    }

    /** Hands the SDK's result back to the screen that started it, as the system does when it finishes. */
    private fun finish(sdk: Activity, flow: Activity) {
        awaitOnMain("the SDK did not finish") { sdk.isFinishing.takeIf { it } }
        shadowOf(flow).receiveResult(Intent(flow, InquiryActivity::class.java), shadowOf(sdk).resultCode, shadowOf(sdk).resultIntent)
    }

    private fun photoIdVerified(): Boolean? {
        val connection = URL("${server.baseUrl()}users/$userId").openConnection() as HttpURLConnection
        connection.setRequestProperty("Access-Token", server.tokenFor(userId))
        val json = connection.inputStream.bufferedReader().readText()
        return Regex("\"photo_id_verified\":(true|false)").find(json)?.groupValues?.get(1)?.toBoolean()
    }

    @Test
    fun anInquiryFromTheProfilesVerificationStepEndsWithTheUserVerified() {
        val flow = verificationStep()
        val sdk = startInquiry(flow)
        tap(sdk, "Take photo")
        shown(sdk, "Back of your ID")
        tap(sdk, "Take photo")
        shown(sdk, "Take a selfie")
        tap(sdk, "Take photo")
        shown(sdk, "Verification submitted")
        // The SDK waits on its last screen until the server's review has decided, then hands back.
        finish(sdk, flow)
        assertEquals(true, photoIdVerified())
        shown(flow, "Your ID has been submitted.")
    }

    @Test
    fun theOutcomeIsPolledUntilTheServerDecides() {
        // A review long enough that the outcome's first poll, however slow this host is, finds it still pending.
        System.setProperty("inquiry.review.millis", "6000")
        val sdk = startInquiry(verificationStep())
        tap(sdk, "Take photo")
        shown(sdk, "Back of your ID")
        tap(sdk, "Take photo")
        shown(sdk, "Take a selfie")
        tap(sdk, "Take photo")
        shown(sdk, "Verification submitted")
        // The outcome step, while the server's review is still pending: its status is "completed".
        val component = component()
        val outcome = VerificationOutcomeViewModel(context.resources, component.logger.get(), component.userRepository.get(), component.urlBuilder.get())
        outcome.userData.value = runBlocking { component.userRepository.get().getUser(userId.toInt(), true) }.data
        outcome.startVerification()
        val decided = awaitOnMain("the outcome did not come") { outcome.viewState.value.takeIf { it !is ViewState.Loading } }
        assertTrue(decided is ViewState.VerificationSuccessful)
        assertTrue("it asked once only", outcome.attemptCount.get() > 1)
        assertEquals(true, outcome.userData.value?.isIdVerified)
    }

    @Test
    fun aPhotoTheServerCannotReadIsAskedForAgain() {
        val sdk = startInquiry(verificationStep())
        val notAPhoto = File.createTempFile("front", ".jpg").apply { writeText("not a photo") }
        tap(sdk, "Upload a photo")
        val picker = awaitOnMain("no file picker opened") { shadowOf(sdk).nextStartedActivity }
        assertEquals(Intent.ACTION_GET_CONTENT, picker.action)
        shadowOf(sdk).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(notAPhoto)))
        shown(sdk, "We couldn't read that photo. Please try again.")
        shown(sdk, "Front of your ID")
        tap(sdk, "Take photo")
        shown(sdk, "Back of your ID")
    }

    @Test
    fun aCancelledInquiryLeavesTheStepAndTheUserUnverified() {
        val flow = verificationStep()
        val sdk = startInquiry(flow)
        tap(sdk, "Take photo")
        shown(sdk, "Back of your ID")
        tap(sdk, "Close")
        finish(sdk, flow)
        shown(flow, "Start verification")
        assertTrue(photoIdVerified() != true)
    }

    /** A host's draft, complete up to the profile steps (a photo, a bio), left at the questionnaire's verification step. */
    private fun draftAtVerification(host: Long): Long {
        val token = server.tokenFor(host)
        val client = OkHttpClient()
        client.newCall(Request.Builder().url(server.baseUrl() + "users/$host").header("Access-Token", token)
            .put("""{"bio":"I keep my garage dry and tidy."}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        client.newCall(Request.Builder().url(server.baseUrl() + "users/$host/s3").header("Access-Token", token)
            .post(ByteArray(64) { 1 }.toRequestBody("image/jpeg".toMediaType())).build()).execute().close()
        return completeDraft(host, "verification")
    }

    @Test
    fun theQuestionnairesVerificationStepRunsAnInquiryAndItsOutcomeStepShowsTheUserVerified() {
        userId = server.addUser("hal@example.com", "secret123", "Hal", "Host", "2125550100", false, true)
        server.acceptTerms(userId)
        signIn(userId)
        val lq = open(Intent(context, ListingQuestionnaireActivity::class.java).putExtra("launchMode", 1)
            .putExtra("draftOrListingId", draftAtVerification(userId))) as ListingQuestionnaireActivity
        lq.awaitStep("LQPVerificationFragment")
        tap(lq, "Verify")
        val sdk = next(lq)
        assertEquals(InquiryActivity::class.java, sdk.javaClass)
        for (step in listOf("Back of your ID", "Take a selfie", "Verification submitted")) {
            tap(sdk, "Take photo")
            shown(sdk, step)
        }
        finish(sdk, lq)
        // The outcome step polls the user's inquiry_status until the server's review has decided.
        lq.awaitStep("LQPVerificationOutcomeFragment")
        awaitOnMain("the outcome step never showed the user verified (it shows ${shownTexts(lq.window.decorView)})") {
            shownTexts(lq.window.decorView).takeIf { "Congratulations, your identity has been verified" in it }
        }
        assertEquals(true, photoIdVerified())
        // Its Next goes on to the step after it: the review. A person taps the Next that step shows, and again if the
        // step has not moved on a second later.
        var tappedAt = -1_000L
        awaitOnMain("the outcome step's Next never went on to the review") {
            val step = lq.step()
            if (step is LQPVerificationOutcomeFragment && SystemClock.uptimeMillis() - tappedAt >= 1_000) {
                step.view?.let(::nodes)?.firstOrNull { it.texts() == listOf("Next") && it.config.getOrNull(SemanticsActions.OnClick) != null }
                    ?.takeIf { !it.config.contains(SemanticsProperties.Disabled) }
                    ?.let { tappedAt = SystemClock.uptimeMillis(); it.config[SemanticsActions.OnClick].action?.invoke() }
            }
            step?.takeIf { it.javaClass.simpleName == "LQPreviewFragment" }
        }
    }

    /** The program's component, made as the application makes it. */
    private fun component() = DaggerNeighborAppComponent(
        EmptyModule(), AppModule(context as Application), EmptyNetworkingModule(), EmptyServiceModule(),
        EmptyRepositoryModule(), ChatHelper(),
    )

    private fun shown(activity: Activity, text: String): View =
        awaitOnMain("'$text' is not shown on ${activity.javaClass.simpleName}") { find(activity.window.decorView, text) }

    /** Taps at a person's pace: the app's throttled rows ignore a tap within 600 ms of the device's start. */
    private fun tap(activity: Activity, text: String) {
        var view: View? = shown(activity, text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
