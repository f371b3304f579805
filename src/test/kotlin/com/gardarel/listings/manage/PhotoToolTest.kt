package com.gardarel.listings.manage

import android.app.Activity
import android.graphics.Bitmap
import android.util.Base64
import app.photocache.PhotoToolInput
import com.gardarel.android.ProgramTest
import com.gardarel.listings.phototool.PhotoToolActivity
import com.gardarel.listings.phototool.PhotoToolContract
import com.gardarel.models.Photo
import java.io.ByteArrayOutputStream
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The photo tool: its page outlines the space on a draft's photo and the outline is saved on the photo. */
class PhotoToolTest : ProgramTest() {

    private fun image(format: Bitmap.CompressFormat) = ByteArrayOutputStream().also {
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(format, 90, it)
    }.toByteArray()

    @Test
    fun theToolsPageOutlinesAPhotoAndTheShapeIsSavedOnIt() {
        val host = server.addUser("hal@example.com", "secret123", "Hal", "Host").also { server.acceptTerms(it) }
        signIn(host)
        val saved = JSONObject(call(host, "listings/draft", """{"listing": {"storage_type": "Garage"}}"""))
        val draft = (saved.optJSONObject("listing") ?: saved).get("id").toString().removeSuffix(".0")
        val upload = OkHttpClient().newCall(Request.Builder().url(server.baseUrl() + "listings/$draft/s3?filename=garage.jpg&type=image/jpeg")
            .header("Access-Token", server.tokenFor(host)).post(image(Bitmap.CompressFormat.JPEG).toRequestBody("image/jpeg".toMediaType())).build())
            .execute().use { JSONObject(it.body!!.string()) }
        val url = upload.getString("url")
        val photo = Photo(upload.getInt("id"), url, url, url, null, url, "garage.jpg", "image/jpeg")
        val contract = PhotoToolContract()
        val tool = open(contract.createIntent(context, PhotoToolInput(draft.toInt(), photo, null, false, false))) as PhotoToolActivity

        // The page posts to its bridge (window.androidApp) once the host has tapped the space's four corners and Done.
        val png = "data:image/png;base64," + Base64.encodeToString(image(Bitmap.CompressFormat.PNG), Base64.NO_WRAP)
        val points = """{"ax":0.1,"ay":0.2,"bx":0.9,"by":0.2,"cx":0.9,"cy":0.8,"dx":0.1,"dy":0.8}"""
        PhotoToolActivity.JsBridge(tool).postMessage(JSONObject().put("message", "done").put("annotatedImage", png).put("points", points).toString())

        awaitOnMain("the tool never finished") { tool.takeIf { it.isFinishing } }
        val result = contract.parseResult(shadowOf(tool).resultCode, shadowOf(tool).resultIntent)
        assertNotNull(result?.updatedShape)
        val shape = JSONObject(call(host, "listings/draft/$draft")).let { it.optJSONObject("listing") ?: it }
            .getJSONArray("photos").getJSONObject(0).getJSONObject("photo_shape")
        assertEquals(0.9, shape.getDouble("bx"), 0.0)
        assertEquals(Activity.RESULT_OK, shadowOf(tool).resultCode)
    }
}
