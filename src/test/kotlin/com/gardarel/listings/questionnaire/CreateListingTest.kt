/*
 * Walks the listing questionnaire on screen the way a host does, against the test server. Helper
 * extensions collect the views of the window and of any open dialog. A tap finds shown text in
 * plain views first, then in Compose semantics nodes, and otherwise scrolls lists down. Other
 * helpers type into fields and pick a state from the dropdown. call talks to the server with the
 * host's token, both to seed drafts and metadata and to read back what the questionnaire saved.
 * Most tests seed a draft whose "last_lcf_screen" row picks where the questionnaire resumes, then
 * open it in launch mode 1 with that draft's id. The lambdas given to awaitOnMain yield null while
 * the screen isn't ready yet.
 */
package com.gardarel.listings.questionnaire

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.gardarel.android.ProgramTest
import com.gardarel.js.R
import com.gardarel.listings.questionnaire.address.LQAddressFragment
import com.gardarel.listings.questionnaire.prestart.LQPreStartActivity
import com.gardarel.repositories.network.listing.AttributeCombination
import com.gardarel.repositories.network.listing.ListingStorageType
import com.google.gson.reflect.TypeToken
import io.coroutines.cache.core.GsonRetrofitMapper
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/** A host creates a listing: the questionnaire from its entry to publish. */
class CreateListingTest : ProgramTest() {

    /**
     * Returns the server's user id, which later serves both as the token key and as the user_id
     * query parameter.
     */
    private fun host(): Long {
        val id = server.addUser("hal@example.com", "secret123", "Hal", "Host", "2125550100", false, true)
        server.acceptTerms(id)
        signIn(id)
        return id
    }

    /**
     * Depth-first flattening of a view tree, root first, so lookups by id or type reach every
     * nested view.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } } ?: emptyList())

    /** Taps what shows [text], a view (or its clickable parent) or a composable, as a finger does. */
    /** The views of the screen and of a dialog open over it. */
    private fun Activity.views(): List<View> =
        window.decorView.all() + (org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.all() ?: emptyList())

    /**
     * Keeps tree order, which lets the lot test read the options listed between a question and its
     * Next.
     */
    private fun Activity.texts() = views().filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /**
     * Rethrows the wait's failure with the texts on screen, so a failed tap names what was there
     * instead.
     */
    private fun Activity.tap(text: String) = try { tapNow(text) } catch (e: AssertionError) {
        throw AssertionError("nothing shows \"$text\"; the screen shows ${texts()}")
    }

    /**
     * Each attempt tries a plain view, then a Compose node, and otherwise scrolls and yields null,
     * so the next attempt sees more of the list.
     */
    private fun Activity.tapNow(text: String) = awaitOnMain("nothing shows \"$text\"") {
        // Collected once per attempt, including the views of a dialog that is showing.
        val views = views()
        // The text's view may not take clicks itself, so the nearest clickable ancestor gets the
        // tap; a disabled one gives null and the search moves on to Compose.
        views.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }?.let { view ->
            // A button that is not enabled yet (its step still checking the answers) is tapped once it is.
            generateSequence<View>(view) { it.parent as? View }.first { it.isClickable }.takeIf { it.isEnabled }?.performClick()
        } ?: views.filterIsInstance<ViewRootForTest>().firstNotNullOfOrNull { root ->
            root.semanticsOwner.getAllSemanticsNodes(true).firstOrNull { node ->
                node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
                    node.config.getOrNull(SemanticsActions.OnClick) != null
            }?.config?.get(SemanticsActions.OnClick)?.action?.invoke()
        } ?: run {
            // What a list holds below the screen shows once the list is scrolled.
            views.filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.isShown }.forEach { it.scrollBy(0, 200) }
            // Null marks this attempt as not done after every shown RecyclerView has scrolled 200
            // px down.
            null
        }
    }

    /**
     * Reads the unmerged semantics tree, joining each node's text parts with ", ", so a node
     * matches only on its whole joined text.
     */
    private fun Activity.composed() = views().filterIsInstance<ViewRootForTest>().flatMap { root ->
        root.semanticsOwner.getAllSemanticsNodes(true).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }
    }

    /**
     * Returns the matching text once a node shows exactly [text]; the failure message lists the
     * texts seen.
     */
    private fun Activity.shows(text: String) = awaitOnMain("the screen never showed \"$text\" (it shows ${composed()})") {
        composed().firstOrNull { it == text }
    }

    /** Types into a field as a user does, then lets the screen settle before the next field. */
    private fun Activity.type(id: Int, text: String) = awaitOnMain("the field does not keep \"$text\"") {
        // The whole type-and-check is repeated while the field shows different text, so text put
        // back by the step gets typed again.
        typeNow(id, text)
        // Twenty waits that end at once, their lambda always yielding Unit, give the step's
        // reaction to the change turns to run before the field is read back.
        repeat(20) { awaitOnMain("") { Unit } }
        // A step that shows its saved answers after the user typed puts them back: the user types again.
        window.decorView.all().firstOrNull { it.id == id && it.isShown && (it as TextView).text.toString() == text }
    }

    /**
     * setText runs the field's TextWatchers as typing does; with no shown field, shown lists
     * scroll 200 px and the attempt yields null, because forEach returns Unit.
     */
    private fun Activity.typeNow(id: Int, text: String) = awaitOnMain("no field to type \"$text\" in") {
        window.decorView.all().firstOrNull { it.id == id && it.isShown }?.let { (it as TextView).text = text }
            ?: window.decorView.all().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().filter { it.isShown }
                .forEach { it.scrollBy(0, 200) }.let { null }
    }

    /**
     * Skips the dropdown's popup and calls its item listener directly, as a tap on that row would.
     */
    private fun Activity.pickState(state: String) = awaitOnMain("no state list") {
        window.decorView.all().filterIsInstance<android.widget.AutoCompleteTextView>().firstOrNull { it.id == R.id.stateDropdown }
            ?.let { field ->
                val list = android.widget.ListView(this).apply { adapter = field.adapter }
                // Index of the first adapter item equal to the state, e.g. "IL" among the state
                // codes.
                val index = (0 until field.adapter.count).first { field.adapter.getItem(it) == state }
                // The throwaway ListView only fills the AdapterView argument; the row view is null
                // and its id is 0.
                field.onItemClickListener.onItemClick(list, null, index, 0)
            }
    }

    /** Sends [body] to the server as the host's app does, and reads its answer. */
    private fun call(path: String, host: Long, body: Any? = null): String =
        (URL(server.baseUrl() + path).openConnection() as HttpURLConnection).run {
            // The host's token authenticates every call made here.
            setRequestProperty("Access-Token", server.tokenFor(host))
            setRequestProperty("Content-Type", "application/json")
            // A body sets doOutput, which turns the request into a POST; with no body it stays a
            // GET.
            body?.let { doOutput = true; outputStream.use { out -> out.write(it.toString().toByteArray()) } }
            // Reading the response sends the request; an error status makes inputStream throw, so
            // a failing call fails the test.
            inputStream.reader().readText()
        }

    @Test
    fun aHostWalksTheQuestionnaireToPublish() {
        val host = host()
        val prestart = open(Intent(context, LQPreStartActivity::class.java))
        val lq = next(prestart) as ListingQuestionnaireActivity
        // Steps are awaited by their fragment's simple class name.
        lq.awaitStep("LQIntroFragment")
        lq.tap("Let's go")
        lq.awaitStep("LQTypeFragment")
        lq.tap("No")
        lq.tap("Garage")
        lq.awaitStep("CynoMexFragment")
        lq.tap("Lockable")
        lq.tap("Next")
        lq.awaitStep("LQAddressFragment")
        lq.type(R.id.street1, "12 Main St")
        lq.type(R.id.city, "Springfield")
        lq.type(R.id.postalCode, "62701")
        // The state is chosen from its list, not typed.
        lq.pickState("IL")
        lq.tap("Residential")
        lq.tap("I have permission to list this space")
        lq.tap("Next")
        // Confirms the entered address on the prompt shown after Next.
        lq.tap("Continue with this address")
        lq.awaitStep("LQAddressMapFragment")
        lq.tap("Next")
        lq.awaitStep("LQDescriptionFragment")
        lq.type(R.id.etCustomText, "A dry, locked garage with room for boxes and furniture.")
        lq.tap("Next")
        lq.awaitStep("LQSizeFragment")
        lq.type(R.id.etLength, "20")
        lq.type(R.id.etWidth, "10")
        lq.tap("Next")
        lq.awaitStep("LQAccessFragment")
        // Three answers in a row with no Next: after "Daytime" the step moves on to pricing by
        // itself, as the next wait shows.
        lq.tap("No")
        lq.tap("Weekly")
        lq.tap("Daytime")
        lq.awaitStep("LQPriceFragment")
        // Smart pricing by default, from the price the server recommends for the space.
        lq.shows("Recommended price")
        // A fixed price of the host's own: the server's fees on it ($140 and the 10% service fee) show what renters pay.
        lq.tap("Use fixed pricing")
        lq.shows("Fixed price")
        // The price field is the first Compose node with a SetText action; invoking it types 140
        // as a keyboard would.
        awaitOnMain("no price field") { nodes(lq.window.decorView).firstOrNull { SemanticsActions.SetText in it.config } }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("140"))
        // 140 plus the 10% service fee: 140 × 1.10 = 154.00.
        lq.shows("$154.00/mo")
        lq.tap("Next")
        lq.awaitStep("LQDiscountFragment")
        lq.tap("Yes, 50% off the first month")
        lq.awaitStep("LQObvaRioFragment")
        lq.tap("Add photos")
        lq.tap("Choose from gallery")
        // The device's gallery answers the picker with an image file.
        val image = java.io.File(lq.cacheDir, "garage.jpg").apply {
            outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        // Tapping "Choose from gallery" started the picker for a result; that same intent carries
        // the answer back.
        val picker = awaitOnMain("the gallery never opened") { shadowOf(lq).nextStartedActivityForResult }
        shadowOf(lq).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        // The photo review step uploads the picked photo; once the server has it, it is the cover and Next goes on.
        lq.awaitStep("LQPhotoUploadFragment")
        // "Cover photo" is awaited as the sign that the server has the photo.
        awaitOnMain("the photo never uploaded (the screen shows ${lq.texts()})") { lq.texts().firstOrNull { it == "Cover photo" } }
        lq.tap("Next")
        lq.awaitStep("LQSpaceTraceEducationFragment")
        // The first of the host's drafts, the only one this test made.
        val draft = JSONArray(call("listings/draft?user_id=${host}", host)).getJSONObject(0)
        assertEquals(1, draft.getJSONArray("photos").length())
        // Numbers may come back as doubles, so ".0" is dropped: 140.0 reads "140".
        assertEquals(listOf("Garage", "Springfield", "20", "10", "140"),
            listOf("storage_type", "city", "length", "width", "monthly_price").map { draft.get(it).toString().removeSuffix(".0") })
        // The discount answer is saved with the draft as the step is left.
        val rows = JSONArray(call("listing_metadata?listing_id=${draft.get("id")}", host))
        // single fails on a missing or repeated key, so exactly one discount row must exist.
        assertEquals("true", (0 until rows.length()).map { rows.getJSONObject(it) }
            .single { it.getString("key") == "first_month_discount" }.get("value").toString())
    }

    @Test
    fun aParkingLotDraftGoesThroughTheVehicleMapWithTheSpotsMarkedOnItsPage() {
        val host = host()
        // The draft has an address but no storage type, which brings the questionnaire back to the
        // type step despite "vehicleMap".
        val draft = JSONObject(call("listings/draft", host, """{"listing":{"address_type":"residential","street1":"40 Field Rd",
            "city":"Springfield","state":"IL","postal_code":"62701","latitude":39.78,"longitude":-89.65}}""")).getLong("id")
        call("listing_metadata", host, JSONArray(mapOf("features" to "fenced", "permission_to_list_acknowledged" to "true",
            "last_lcf_screen" to "vehicleMap").map { (k, v) -> JSONObject(mapOf("listing_id" to draft, "key" to k, "value" to v)) }))
        val lq = open(Intent(context, ListingQuestionnaireActivity::class.java).putExtra("launchMode", 1)
            .putExtra("draftOrListingId", draft)) as ListingQuestionnaireActivity
        // The draft has no type yet: an outdoor, uncovered space that stores vehicles is offered the lots.
        lq.awaitStep("LQTypeFragment")
        lq.tap("Yes")
        lq.tap("Outdoor, uncovered")
        // The offered types are the texts between the question and Next; an empty list yields
        // null, so the wait goes on until they show.
        assertEquals(listOf("Parking Lot", "Unpaved Lot"), awaitOnMain("no types offered") {
            lq.texts().dropWhile { it != "Which best describes your outdoor vehicle storage?" }.drop(1).takeWhile { it != "Next" }.takeIf { it.isNotEmpty() } })
        lq.tap("Parking Lot")
        lq.awaitStep("CynoMexFragment")
        lq.tap("Next")
        lq.awaitStep("LQAddressFragment")
        lq.tap("Next")
        val step = lq.awaitStep("LQVehicleMapFragment")
        // The map page, whose script this host's WebView doesn't run: a row of 3 spots is added, then Next.
        val web = step.requireView().findViewById<android.webkit.WebView>(R.id.webView)
        // The URL of the map page loaded into the WebView.
        val page = awaitOnMain("the map page never loaded") { shadowOf(web).lastLoadedUrl }
        (URL(server.baseUrl() + page.substringAfter(".example/")).openConnection() as HttpURLConnection).run { requestMethod = "POST"; doOutput = true
            // Posts the spots to the same path on the test server, with everything after
            // ".example/" kept; reading responseCode sends the request.
            outputStream.use { it.write("spots=3&width=10&length=20".toByteArray()) }; responseCode }
        // The bridge comes back as a plain Object, so postMessage("nextStep") is found and called
        // by reflection, as the page's script would call it.
        shadowOf(web).getJavascriptInterface("androidApp").let { it.javaClass.getMethod("postMessage", String::class.java).invoke(it, "nextStep") }
        // More than two spots: their earnings estimate, then Continue.
        lq.shows("Your map has 3 spots")
        lq.tap("Continue")
        lq.awaitStep("LQDescriptionFragment")
        // The server's first row summary counts the 3 spots posted above.
        assertEquals(3, JSONArray(call("listings/$draft/parking_rows_summary", host)).getJSONObject(0).getInt("count"))
    }

    @Test
    fun theQuestionOnExitingOpenAsTheQuestionnaireIsRebuiltClosesAndTheQuestionnaireStays() {
        host()
        val lq = next(open(Intent(context, LQPreStartActivity::class.java))) as ListingQuestionnaireActivity
        lq.awaitStep("LQIntroFragment")
        lq.tap("Let's go")
        lq.awaitStep("LQTypeFragment")
        lq.tap("Exit")
        // The exit question is the fragment tagged "dialog".
        awaitOnMain("no question on exiting") { lq.supportFragmentManager.findFragmentByTag("dialog") }
        // The activity is rebuilt while the question is open.
        val again = recreate(lq) as ListingQuestionnaireActivity
        // Unit.takeIf stays null while any "dialog" fragment remains, so the wait ends only once
        // the question has closed.
        awaitOnMain("the rebuilt questionnaire keeps the question") { Unit.takeIf { again.supportFragmentManager.findFragmentByTag("dialog") == null } }
        // Closing the question must not take the questionnaire down with it.
        assertFalse(again.isFinishing)
    }

    @Test
    fun thePhotoAlertTheHostClosedStaysClosedWhenTheHostComesBackToThePhotos() {
        val host = host()
        // The draft resumes at photo review, as the wait for LQPhotoUploadFragment confirms.
        val draft = completeDraft(host, "reviewPhotos")
        val lq = open(Intent(context, ListingQuestionnaireActivity::class.java).putExtra("launchMode", 1)
            .putExtra("draftOrListingId", draft)) as ListingQuestionnaireActivity
        val step = lq.awaitStep("LQPhotoUploadFragment")
        val alert = "Add 3 more photos: listings with four photos or more rent faster."
        awaitOnMain("the photo step shows no alert (it shows ${lq.texts()})") { lq.texts().firstOrNull { it == alert } }
        // btnClose is the alert's close button.
        step.requireView().findViewById<View>(R.id.btnClose)!!.performClick()
        lq.tap("Next")
        lq.awaitStep("LQSpaceTraceEducationFragment")
        // Back from the next step returns to the photos.
        lq.onBackPressed()
        lq.awaitStep("LQPhotoUploadFragment")
        awaitOnMain("the photos do not show again") { lq.texts().firstOrNull { it == "Cover photo" } }
        // A wait can't prove that something is absent, so twenty immediate rounds give the alert a
        // chance to return before the check.
        repeat(20) { awaitOnMain("") { Unit } }
        assertFalse("the closed alert shows again", alert in lq.texts())
    }

    @Test
    fun aLocationTheDeviceCannotGiveLeavesTheAddressStepReadyToType() {
        val host = host()
        val draft = completeDraft(host, "address")
        // The device reports GPS hardware and grants fine location, so the tap reaches the
        // location lookup itself.
        shadowOf(context.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_LOCATION_GPS, true)
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        val lq = open(Intent(context, ListingQuestionnaireActivity::class.java).putExtra("launchMode", 1)
            .putExtra("draftOrListingId", draft)) as ListingQuestionnaireActivity
        val step = lq.awaitStep("LQAddressFragment")
        lq.tap("Use current location")
        // This device has no location service to answer: the step stops loading and asks for the address.
        awaitOnMain("the address step never stopped loading") { step.requireView().findViewById<View>(R.id.loadingView)!!.takeIf { !it.isShown } }
    }

    @Test
    fun eachChangeOfTheStreetIsTakenOnce() {
        val host = host()
        val draft = completeDraft(host, "address")
        val lq = open(Intent(context, ListingQuestionnaireActivity::class.java).putExtra("launchMode", 1)
            .putExtra("draftOrListingId", draft)) as ListingQuestionnaireActivity
        val step = lq.awaitStep("LQAddressFragment") as LQAddressFragment
        // The row is bound again after each change; the host types the street a word at a time.
        for (typed in listOf("40", "40 Field", "40 Field Rd")) lq.type(R.id.street1, typed)
        val taken = mutableListOf<String?>()
        // observe hands over the current value at once when the owner is active, so the list is
        // cleared to count only the next change.
        step.addressViewModel.addressState.observe(step.viewLifecycleOwner) { taken += it.street1 }
        taken.clear()
        lq.type(R.id.street1, "40 Field Rd N")
        // One change must arrive exactly once, not once per rebinding.
        assertEquals(listOf("40 Field Rd N"), taken)
    }

    @Test
    fun theVehicleMapShowsItsPageAgainWhenTheHostComesBackToIt() {
        val host = host()
        val draft = JSONObject(call("listings/draft", host, """{"listing":{"address_type":"residential","street1":"40 Field Rd",
            "city":"Springfield","state":"IL","postal_code":"62701","latitude":39.78,"longitude":-89.65}}""")).getLong("id")
        call("listing_metadata", host, JSONArray(mapOf("features" to "fenced", "permission_to_list_acknowledged" to "true",
            "last_lcf_screen" to "vehicleMap").map { (k, v) -> JSONObject(mapOf("listing_id" to draft, "key" to k, "value" to v)) }))
        val lq = open(Intent(context, ListingQuestionnaireActivity::class.java).putExtra("launchMode", 1)
            .putExtra("draftOrListingId", draft)) as ListingQuestionnaireActivity
        lq.awaitStep("LQTypeFragment")
        lq.tap("Yes")
        lq.tap("Outdoor, uncovered")
        lq.tap("Parking Lot")
        lq.awaitStep("CynoMexFragment")
        lq.tap("Next")
        lq.awaitStep("LQAddressFragment")
        lq.tap("Next")
        val step = lq.awaitStep("LQVehicleMapFragment")
        val first = step.requireView().findViewById<android.webkit.WebView>(R.id.webView)
        val page = awaitOnMain("the map page never loaded") { shadowOf(first).lastLoadedUrl }
        // Two spots: the questionnaire goes straight on, and the host comes back to the map.
        (URL(server.baseUrl() + page.substringAfter(".example/")).openConnection() as HttpURLConnection).run { requestMethod = "POST"; doOutput = true
            // Two spots this time, so no estimate screen comes between the map and the
            // description.
            outputStream.use { it.write("spots=2&width=10&length=20".toByteArray()) }; responseCode }
        shadowOf(first).getJavascriptInterface("androidApp").let { it.javaClass.getMethod("postMessage", String::class.java).invoke(it, "nextStep") }
        lq.awaitStep("LQDescriptionFragment")
        lq.onBackPressed()
        // A different WebView than the first proves that the step built its view again instead of
        // reusing the old one.
        val web = awaitOnMain("the map step did not show again") {
            lq.step()?.takeIf { it.javaClass.simpleName == "LQVehicleMapFragment" }?.requireView()?.findViewById<android.webkit.WebView>(R.id.webView)
                ?.takeIf { it !== first }
        }
        // The rebuilt view loads the same page URL again.
        assertEquals(page, awaitOnMain("the map page was not loaded again") { shadowOf(web).lastLoadedUrl })
    }

    /** The Listings tab caches the storage types; the type step reads them back through the cache's Gson mapper. */
    @Test
    fun storageTypesReadBackFromTheCacheKeepWhatTheyCanStore() {
        // A round trip through the same mapper the cache uses, with no network involved.
        val mapper = GsonRetrofitMapper()
        val cached = mapper.toJson(Response.success(listOf(ListingStorageType("carport", "Carport", false, 200,
            listOf(AttributeCombination(false, "outdoor_covered"))))))
        val back = mapper.fromJson<Response<List<ListingStorageType>>>(cached,
            object : TypeToken<Response<List<ListingStorageType>>>() {}.type).body()!!.single()
        // Gson fills these objects from the JSON without running Kotlin constructors or
        // initializers, so these values must come back from what was written.
        assertEquals(true, back.attributeCombinations.single().cannotStoreVehicle)
        assertEquals(true, back.hasLazyFlaggedAttribute)
    }
}
