package com.gardarel.listings.questionnaire

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.ListingPublishApi
import backend.SearchApi
import com.gardarel.android.ProgramTest
import com.gardarel.js.R
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A host's complete draft goes through the questionnaire's last steps: reviewed, submitted, published. */
class PublishListingTest : ProgramTest() {

    /** A finger on the composable that shows [text] (its clickable parent takes the tap). */
    private fun Activity.tap(text: String) = awaitOnMain("nothing shows \"$text\" (the screen shows ${shownTexts(window.decorView)})") {
        nodes(window.decorView).firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
            ?.let { node -> generateSequence(node) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick) } }
            ?.action?.invoke()
    }

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** A finger on the enabled view (of the screen or of a sheet over it) that shows [text]. */
    private fun Activity.tapView(text: String) = awaitOnMain("nothing shows \"$text\" (the screen shows ${shownTexts(window.decorView)})") {
        (window.decorView.all() + (ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.all() ?: emptyList()))
            .firstOrNull { it is TextView && it.isShown && it.isEnabled && it.text.toString() == text }?.performClick()
    }

    private fun status(host: Long, id: Long): String =
        JSONArray(call(host, "listings?user_id=$host")).let { rows -> (0 until rows.length()).map { rows.getJSONObject(it) } }
            .firstOrNull { it.getLong("id") == id }?.getString("status") ?: "Draft"

    @Test
    fun aFullyVerifiedHostSubmitsTheReviewedDraftAndTheListingIsPublished() {
        val host = server.addUser("hal@example.com", "secret123", "Hal", "Host", "2125550100", false, true)
        server.acceptTerms(host)
        // Fully verified (phone and identity), so the profile steps don't apply.
        SearchApi.phoneVerified(server, host)
        ListingPublishApi.idVerified(server, host)
        signIn(host)
        // A host who has watched the onboarding videos goes on from the review to the referral step.
        call(host, "user_metadata", """{"user_id":$host,"key":"host_onboarding_video_views","value":"1,2,3"}""")
        val draft = completeDraft(host, "preview")
        val lq = open(Intent(context, ListingQuestionnaireActivity::class.java).putExtra("launchMode", 1)
            .putExtra("draftOrListingId", draft)) as ListingQuestionnaireActivity
        lq.awaitStep("LQPreviewFragment")
        awaitOnMain("the review does not show the draft's answers") { shownTexts(lq.window.decorView).takeIf { "Qty: 1" in it } }
        lq.tap("Submit")
        lq.awaitStep("LQReferralFragment")
        awaitOnMain("the referral step never showed") { shownTexts(lq.window.decorView).takeIf { "You're all set!" in it } }
        assertEquals("Published", awaitOnMain("the listing was never published") { status(host, draft).takeIf { it == "Published" } })
    }

    @Test
    fun aSmartPricedParkingLotIsPublishedAtThePriceItsReviewShows() {
        val host = server.addUser("hal@example.com", "secret123", "Hal", "Host", "2125550100", false, true)
        server.acceptTerms(host)
        SearchApi.phoneVerified(server, host)
        ListingPublishApi.idVerified(server, host)
        signIn(host)
        val draft = completeDraft(host, "preview")
        // A lot of 3 spots of 10 x 20 ft marked on its map page (recommended $100 a month), smart priced with a $70 minimum.
        call(host, "listings/draft", """{"listing":{"id":$draft,"storage_type":"Parking Lot","monthly_price":null}}""")
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "embed/powerHostMap?listing_id=$draft&access-token=${server.tokenFor(host)}")
            .post("spots=3&width=10&length=20".toRequestBody("application/x-www-form-urlencoded".toMediaType())).build()).execute().close()
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "listings/$draft/parking_rows_summary").header("Access-Token", server.tokenFor(host))
            .patch("""{"vehicle_default_prices":{},"vehicle_minimum_prices":{"10X20":7000}}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        call(host, "listing_metadata", """[{"listing_id":$draft,"key":"smart_pricing","value":"true"},{"listing_id":$draft,"key":"features","value":"fenced"}]""")
        val lq = open(Intent(context, ListingQuestionnaireActivity::class.java).putExtra("launchMode", 1)
            .putExtra("draftOrListingId", draft)) as ListingQuestionnaireActivity
        lq.awaitStep("LQPreviewFragment")
        awaitOnMain("the review does not show the smart price") { shownTexts(lq.window.decorView).takeIf { "$100 (Smart Pricing, minimum $70)" in it } }
        // The lot's outdoor-only feature among its features.
        awaitOnMain("the review does not show the lot's features") { shownTexts(lq.window.decorView).takeIf { "Fenced" in it } }
        lq.tap("Submit")
        assertEquals(100.0, awaitOnMain("the lot was never published") {
            JSONArray(call(host, "listings?user_id=$host")).optJSONObject(0)?.takeIf { it.getString("status") == "Published" }
        }.getDouble("monthly_price"), 0.0)
    }

    @Test
    fun aHostNotFullyVerifiedAddsAProfilePhotoAndABioAfterThePhotos() {
        val host = server.addUser("hal@example.com", "secret123", "Hal", "Host", "2125550100", false, true)
        server.acceptTerms(host)
        signIn(host)
        // The photo steps are done: the draft goes on at the profile photo step.
        val draft = completeDraft(host, "profilePhoto")
        val lq = open(Intent(context, ListingQuestionnaireActivity::class.java).putExtra("launchMode", 1)
            .putExtra("draftOrListingId", draft)) as ListingQuestionnaireActivity
        lq.awaitStep("LQPPhotoFragment")
        lq.tapView("Upload a photo")
        lq.tapView("Choose from gallery")
        // The device's gallery answers the picker with an image file; the step uploads it and goes on to the bio.
        val image = java.io.File(lq.cacheDir, "me.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        val picker = awaitOnMain("the gallery never opened") { shadowOf(lq).nextStartedActivityForResult }
        shadowOf(lq).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        lq.awaitStep("LQPBioFragment")
        // The questionnaire settles on the step once it has saved what the photo step changed (a bio typed before that
        // answer is written over by it).
        awaitOnMain("the questionnaire never settled on the bio step") { lq.viewModel.currentScreen.value.takeIf { it == LQScreen.ProfileBioScreen } }
        assertTrue(JSONObject(call(host, "users/$host")).getJSONObject("profile_photo").getString("url").endsWith(".jpg"))
        val bio = "I keep my garage dry and locked, and I answer messages within the hour."
        awaitOnMain("no bio field") { lq.window.decorView.all().firstOrNull { it.id == R.id.etCustomText && it.isShown } as TextView? }.text = bio
        // Next shows once there is a bio; the questionnaire saves it as it goes on to the verification step.
        lq.tapView("Next")
        lq.awaitStep("LQPVerificationFragment")
        assertEquals(bio, awaitOnMain("the bio never reached the server") {
            JSONObject(call(host, "users/$host")).optString("bio").takeIf { it == bio }
        })
    }
}
