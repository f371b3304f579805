/*
 * Drives the photo tool end to end against the test server. First it creates a draft, uploads one
 * photo to it and writes the metadata that resumes the questionnaire at the highlight step. It
 * then taps the photo's thumbnail, opens the activity the questionnaire started for a result, and
 * sends the page's "done" message through the tool's bridge. The tool's result is handed back to
 * the questionnaire by hand, and then the server's draft and the Next button are checked.
 */
package com.gardarel.listings.manage

import android.graphics.Bitmap
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import com.gardarel.android.ProgramTest
import com.gardarel.js.R
import com.gardarel.listings.phototool.PhotoToolActivity
import com.gardarel.listings.questionnaire.ListingQuestionnaireActivity
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The photo tool: on the questionnaire's highlight step a tapped photo opens it, and the outline it sends back is saved. */
class PhotoToolTest : ProgramTest() {

    /**
     * Flattens a view tree depth first, parent before its children and the root included, so a
     * lookup by id reaches nested views; a view that is not a ViewGroup yields only itself.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun aTappedPhotoOpensTheToolAndItsOutlineLetsTheHighlightStepGoOn() {
        val host = server.addUser("hal@example.com", "secret123", "Hal", "Host", "2125550100", false, true).also { server.acceptTerms(it) }
        signIn(host)
        // A draft with a photo, left at the highlight step.
        val draft = JSONObject(call(host, "listings/draft", """{"listing":{"storage_type":"Garage","street1":"12 Main St",
            "city":"Springfield","state":"IL","postal_code":"62701","latitude":39.78,"longitude":-89.65,"length":20,"width":10,
            "monthly_price":150,"summary":"A dry, locked garage with room for boxes and furniture."}}""")).getLong("id")
        // The photo goes straight to the server with the host's token, so the draft already has
        // one when the questionnaire loads it; the body is 64 bytes of value 1 and the response is
        // closed unread.
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "listings/$draft/s3?filename=garage.jpg&type=image/jpeg")
            .header("Access-Token", server.tokenFor(host)).post(ByteArray(64) { 1 }.toRequestBody("image/jpeg".toMediaType())).build())
            .execute().close()
        // "last_lcf_screen" set to "highlight" picks the step the questionnaire resumes at; the
        // other rows answer the steps before it.
        val rows = mapOf("features" to "is_lockable", "permission_to_list_acknowledged" to "true", "appointment_required" to "false",
            "access_frequency" to "Weekly", "access_hours" to "Daytime", "first_month_discount" to "true", "last_lcf_screen" to "highlight")
        // Each pair becomes one row {listing_id, key, value}, and all rows go in a single JSON
        // array.
        call(host, "listing_metadata", JSONArray(rows.map { (k, v) -> JSONObject(mapOf("listing_id" to draft, "key" to k, "value" to v)) }).toString())
        val lq = open(android.content.Intent(context, ListingQuestionnaireActivity::class.java).putExtra("launchMode", 1)
            .putExtra("draftOrListingId", draft)) as ListingQuestionnaireActivity
        // The failure message names the step on screen and its shown texts.
        val next = awaitOnMain("the highlight step never showed (at ${lq.step()?.javaClass?.simpleName}: ${shownTexts(lq.window.decorView)})") { lq.window.decorView.all().firstOrNull { it.id == R.id.doneButton && it.isShown } }
        // With no outline yet, Next starts disabled.
        assertFalse(next.isEnabled)
        // performClick returns a non-null Boolean, so the wait ends after the first click on a
        // clickable thumbnail.
        awaitOnMain("no photo to tap") { lq.window.decorView.all().firstOrNull { it.id == R.id.imgThumb && it.isClickable }?.performClick() }
        // The intent the questionnaire started for a result is kept, because the same intent
        // routes the tool's result back below.
        val started = awaitOnMain("the photo tool never opened") { shadowOf(lq).nextStartedActivityForResult }
        val tool = open(started.intent) as PhotoToolActivity

        // The page posts to its bridge (window.androidApp) once the host has tapped the space's four corners and Done.
        val png = "data:image/png;base64," + Base64.encodeToString(ByteArrayOutputStream().also {
            // A real 40 × 30 PNG, base64-encoded without line breaks into a data URL.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 90, it)
        }.toByteArray(), Base64.NO_WRAP)
        val points = """{"ax":0.1,"ay":0.2,"bx":0.9,"by":0.2,"cx":0.9,"cy":0.8,"dx":0.1,"dy":0.8}"""
        // The bridge is called directly with the message the page's script would post.
        PhotoToolActivity.JsBridge(tool).postMessage(JSONObject().put("message", "done").put("annotatedImage", png).put("points", points).toString())
        awaitOnMain("the tool never finished") { tool.takeIf { it.isFinishing } }
        // The tool's result code and intent are delivered to the questionnaire explicitly, as its
        // activity result for the intent it started.
        shadowOf(lq).receiveResult(started.intent, shadowOf(tool).resultCode, shadowOf(tool).resultIntent)

        // The outlined picture replaces the photo's image: the draft keeps one photo, with its shape.
        val photos = JSONObject(call(host, "listings/draft/$draft")).getJSONArray("photos")
        assertEquals(1, photos.length())
        val shape = photos.getJSONObject(0).getJSONObject("photo_shape")
        // 0.9 is the "bx" sent in the points, so the shape was saved from this outline.
        assertEquals(0.9, shape.getDouble("bx"), 0.0)
        awaitOnMain("Next stays disabled with the outline back") { next.takeIf { it.isEnabled } }
    }
}
