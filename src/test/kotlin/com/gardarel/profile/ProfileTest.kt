/*
 * Drives the renter's profile tab under Robolectric against the server that ProgramTest supplies.
 * Each test signs a user in, then opens a screen either from a profile row or directly by intent.
 * It acts on that screen's views, bindings or view models, then polls with awaitOnMain until the
 * server or the screen shows the expected result. signedIn stores the new user's id in userId,
 * which later checks read through ProfileApi, so it must run before any such check. profileTab
 * builds on signedIn, and row builds on profileTab's activity; fragment and type are the shared
 * helpers that find a live fragment and enter text with the main looper drained.
 */
package com.gardarel.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.gardarel.profile.tab.ProfileTabFragment
import com.github.dhaval2404.imagepicker.ImagePicker
import java.io.File
import androidx.activity.ComponentActivity
import com.gardarel.profile.elsavex.ElsaVexActivity
import com.gardarel.profile.elsavex.ElsaVexPresenter
import com.gardarel.profile.yourprivacychoices.YourPrivacyChoicesActivity
import com.gardarel.profile.yourprivacychoices.YourPrivacyChoicesViewModel
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.profile2.EditPublicProfileFragment
import com.gardarel.android.ProgramTest
import com.gardarel.authentication.AuthActivity
import com.gardarel.js.R
import com.gardarel.profile.delete.DeleteAccountActivity
import com.gardarel.profile.delete.DeleteAccountPresenter.DeleteScreenState
import com.gardarel.profile.edit.flow.EditProfileFlowActivity
import com.gardarel.profile.edit.notificationprefrences.NotificationPreferencesActivity
import com.gardarel.profile.edit.privateinfo.EditPrivateProfileActivity
import com.gardarel.profile.edit.publicinfo.EditPublicProfileActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.gardarel.profile.edit.flow.steps.password.ChangePasswordFragment
import com.gardarel.profile.edit.flow.steps.phone.ProfileCodeVerificationFragment
import com.gardarel.profile.edit.flow.steps.phone.ProfilePhoneEntryFragment
import app.review.Success
import app.notifications.updatePreference
import app.binding3.PasswordEditBinding
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.gardarel.profile.delete.DeleteAccountPresenter
import backend.ProfileApi
import backend.RentalsApi
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import android.widget.Button
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gardarel.android.ui.debug.DebugActivity

/** The renter's profile tab and the screens its rows open, against the stubs server. */
class ProfileTest : ProgramTest() {

    /**
     * Id of the user created by signedIn; it stays 0 until signedIn runs, so every test that looks
     * the user up on the server calls signedIn directly or through profileTab first.
     */
    private var userId = 0L

    /** A renter signed in on this device. */
    private fun signedIn() {
        // The returned id is kept so that later server checks can find this user; terms are
        // accepted on the server before signIn, so the session starts with them already recorded.
        userId = server.addUser("ann@example.com", "secret123", "Ann", "Lee")
        server.acceptTerms(userId)
        signIn(userId)
    }

    /** A signed-in renter's main screen on its profile tab. */
    private fun profileTab(): Activity {
        signedIn()
        // The role is written before the landing screen opens so that the main screen reads it as
        // it starts; apply() writes to disk in the background but updates the in-memory
        // preferences at once.
        prefs().prefs.edit().putString("activeUserRole", "Renter").apply()
        val main = open(landing())
        val bar = main.findViewById<BottomNavigationView>(R.id.bottomNavView)!!
        // Picks the bottom bar's last menu item, which this test treats as the profile tab: with
        // five items, index 4 is chosen.
        bar.selectedItemId = bar.menu.getItem(bar.menu.size() - 1).itemId
        return main
    }

    /** The screen that a row of the profile tab opens: [tap] is the row's call on the tab. */
    private fun row(main: Activity, tap: ProfileTabFragment.() -> Unit): Activity {
        // Finds the tab's fragment, runs the row's handler on it, then returns the activity that
        // the handler started, as reported by next.
        fragment(main, ProfileTabFragment::class.java).tap()
        return next(main)
    }

    /**
     * Searches the top-level fragments and one level of their child fragments (no deeper) for the
     * first instance of type whose view exists, retrying through awaitOnMain until one appears;
     * the failure message names the class.
     */
    private fun <T : Fragment> fragment(activity: Activity, type: Class<T>): T = awaitOnMain("no ${type.simpleName}") {
        (activity as FragmentActivity).supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
            .filterIsInstance(type).firstOrNull { it.view != null }
    }

    private fun type(field: TextInputEditText, text: String) {
        field.setText(text)
        // Idling the main looper runs any work that the text change posted, such as a view model
        // or validation update, before the test reads the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun publicProfileSavesNameAndBio() {
        val edit = row(profileTab()) { onPublicInformationClicked() }
        assertEquals(EditPublicProfileActivity::class.java, edit.javaClass)
        val form = fragment(edit, EditPublicProfileFragment::class.java)
        // Waits until the form shows the saved first name, so that the loaded profile cannot
        // overwrite the text typed next.
        awaitOnMain("the form is not filled") { form.binding.nameInput.text?.toString()?.takeIf { it == "Ann" } }
        type(form.binding.nameInput, "Annie")
        type(form.binding.emailInput, "I keep my boxes tidy.")
        // A finger on the toolbar's Save, which does nothing while the item is disabled.
        edit.findViewById<View>(R.id.menu_save)!!.performClick()
        // Polls the server record until first_name reads the typed value; the bio is then checked
        // once, without waiting.
        awaitOnMain("the server holds no new name") { ProfileApi.user(server, userId)!!["first_name"].takeIf { it == "Annie" } }
        assertEquals("I keep my boxes tidy.", ProfileApi.user(server, userId)!!["bio"])
    }

    @Test
    fun pickedPhotoBecomesTheProfilePhoto() {
        val main = profileTab()
        val tab = fragment(main, ProfileTabFragment::class.java)
        val photo = File(context.cacheDir, "picked.jpg")
        // A real 40×40 JPEG is written to the cache so that the URI points at an image that can be
        // decoded.
        photo.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Feeds the picker's result straight to the tab's onActivityResult with the picker's own
        // request code, skipping the picker screen itself.
        tab.onActivityResult(ImagePicker.REQUEST_CODE, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // Passes as soon as profile_photo_url is non-null; its value is not compared.
        awaitOnMain("the server holds no photo") { ProfileApi.user(server, userId)!!["profile_photo_url"] }
    }

    @Test
    fun phoneNumberIsVerifiedOnlyWithTheCodeSentToIt() {
        val private = row(profileTab()) { onPrivateInformationClicked() } as EditPrivateProfileActivity
        // A click listener on accountButton is the sign that the private info has loaded, so the
        // click below is not lost.
        awaitOnMain("the private info is not loaded") { private.binding.accountButton.takeIf { it.hasOnClickListeners() } }
        private.binding.accountButton.performClick()
        val flow = next(private) as EditProfileFlowActivity
        val entry = fragment(flow, ProfilePhoneEntryFragment::class.java)
        // The number Ann signed up with; Bo asks for a code to his own.
        type(entry.binding.codeEditView, "2125550100")
        entry.binding.btnProceed.performClick()
        // The code the server recorded for the first number is kept for the final, valid attempt.
        val code = awaitOnMain("no code was sent") { server.smsCode("2125550100") }
        val bo = server.addUser("bo@example.com", "secret123", "Bo", "Ray", "3125550199", true, false)
        // The second user requests a code for their own number through the API, so the server
        // holds a valid code that belongs to another number.
        call(bo, "auth/phone_verify", """{"number":"3125550199"}""")
        val verify = fragment(flow, ProfileCodeVerificationFragment::class.java)
        type(verify.binding.passwordInput, server.smsCode("3125550199"))
        verify.binding.submitButton.performClick()
        // Entering the other number's code must put a non-empty error on the field and leave the
        // stored phone number unchanged.
        awaitOnMain("another's code is not refused") { verify.binding.passwordLayout.error?.takeIf { it.isNotEmpty() } }
        assertEquals("2125550100", ProfileApi.user(server, userId)!!["phone_number"])
        type(verify.binding.passwordInput, code)
        verify.binding.submitButton.performClick()
        // The code that was sent to the user's own number then has to turn phone_verified to true.
        awaitOnMain("the number is not verified") { ProfileApi.user(server, userId)!!["phone_verified"].takeIf { it == true } }
    }

    @Test
    fun backOnThePhoneNumberStepLeavesTheFlow() {
        val private = row(profileTab()) { onPrivateInformationClicked() } as EditPrivateProfileActivity
        awaitOnMain("the private info is not loaded") { private.binding.accountButton.takeIf { it.hasOnClickListeners() } }
        private.binding.accountButton.performClick()
        val flow = next(private) as EditProfileFlowActivity
        fragment(flow, ProfilePhoneEntryFragment::class.java)
        flow.onBackPressed()
        // Idling lets the activity handle the back press before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue("back on the first step keeps the flow open", flow.isFinishing)
    }

    @Test
    fun passwordChangesWhenLongEnough() {
        val private = row(profileTab()) { onPrivateInformationClicked() } as EditPrivateProfileActivity
        awaitOnMain("the private info is not loaded") { private.binding.passwordButton.takeIf { it.hasOnClickListeners() } }
        private.binding.passwordButton.performClick()
        val flow = next(private) as EditProfileFlowActivity
        val step = fragment(flow, ChangePasswordFragment::class.java)
        // The password step's layout uses data binding, so its binding is fetched from the step's
        // root view.
        val form = DataBindingUtil.getBinding<PasswordEditBinding>(step.requireView())!!
        type(form.passwordInput, "short")
        // A five-character password must raise an error on the layout before anything is
        // submitted.
        awaitOnMain("a short password is not refused") { form.passwordInputLayout.error?.takeIf { it.isNotEmpty() } }
        step.viewModel.submitPassword()
        type(form.passwordInput, "longer-secret")
        step.viewModel.submitPassword()
        // Only the longer password is accepted as the result, so if the short submit had changed
        // the password, this wait would still need the later value to arrive.
        awaitOnMain("the password did not change") { ProfileApi.user(server, userId)!!["password"].takeIf { it == "longer-secret" } }
    }

    @Test
    fun notificationPreferenceIsTurnedOff() {
        val prefs = row(profileTab()) { onNotificationsClicked() } as NotificationPreferencesActivity
        // Waits until the view model's state is Success and takes its data, the list of
        // notification methods.
        val methods = awaitOnMain("no preferences") { (prefs.viewModel.state.value as? Success)?.data }
        // Picks the first notification under the Email method's Promotions category.
        val email = methods.first { it.title == "Email" }.categories.first { it.title == "Promotions" }.notifications.first()
        prefs.viewModel.updatePreference(email, false)
        awaitOnMain("the server still sends promotions by email") {
            ProfileApi.subscribed(server, userId, "marketing", "email").takeIf { !it }
        }
        // Turning that one off must clear only the email marketing subscription; push marketing
        // stays subscribed.
        assertTrue(ProfileApi.subscribed(server, userId, "marketing", "push"))
    }

    @Test
    fun accountIsDeletedOnceNoRentalRuns() {
        val main = profileTab()
        val listing = server.addListing(server.addUser("bob@example.com", "secret123", "Bob", "Hill"), "Austin", "TX",
            80.0, "garage")
        // An Active reservation by the signed-in user on another user's listing gives the delete
        // screen a running rental to block on.
        val reservation = RentalsApi.addReservation(server, userId, listing, "Active", LocalDate.now())
        val private = row(main) { onPrivateInformationClicked() } as EditPrivateProfileActivity
        awaitOnMain("the private info is not loaded") { private.binding.emailButton.takeIf { it.hasOnClickListeners() } }
        private.binding.emailButton.performClick()
        val screen = next(private) as DeleteAccountActivity
        // ViewModelProvider on the activity returns the same presenter instance that the screen
        // uses, so the test reads the states the screen shows.
        val delete = ViewModelProvider(screen)[DeleteAccountPresenter::class.java]
        val pending = awaitOnMain("the running rental is not shown") {
            delete.screenStateView.value as? DeleteScreenState.PendingRequirementsScreen
        }
        // Exactly one pending action is listed while the rental runs.
        assertEquals(listOf("End your active rentals"), pending.actions)
        ProfileApi.setStatus(server, reservation, "Ended")
        // After the server marks the reservation Ended, requirements are loaded again; the screen
        // should then move on to the reasons.
        delete.loadRequirements()
        val reasons = awaitOnMain("no reasons are offered") {
            delete.screenStateView.value as? DeleteScreenState.DeletionReasonScreen
        }
        // Picks the privacy reason; the state is then read again rather than reusing reasons, and
        // the read state is submitted.
        reasons.reasons.first { it.reason.key == "privacy" }.onClick()
        (delete.screenStateView.value as DeleteScreenState.DeletionReasonScreen).onSubmitClickAction()
        val done = awaitOnMain("the account is not deleted") {
            delete.screenStateView.value as? DeleteScreenState.MarkedForDeletion
        }
        assertNull(ProfileApi.user(server, userId))
        // Deleting also has to sign the device out, not only remove the server record.
        assertFalse("still signed in", prefs().isLoggedIn())
        done.doneClickAction()
        // Done leads to the sign-in screen.
        assertEquals(AuthActivity::class.java, next(screen).javaClass)
    }

    @Test
    fun privacyChoiceOptsOut() {
        signedIn()
        val choices = open(Intent(context, YourPrivacyChoicesActivity::class.java))
        val vm = ViewModelProvider(choices as ComponentActivity)[YourPrivacyChoicesViewModel::class.java]
        // Waits out the Loading status so that the press acts on a loaded choice.
        awaitOnMain("the choice is not loaded") { vm.uiState.value.takeIf { it != YourPrivacyChoicesViewModel.OptOutStatus.Loading } }
        vm.optOutPressed()
        // doNotShare is looked up by the user id as a string.
        awaitOnMain("the server does not hold the choice") { ProfileApi.doNotShare(server, "$userId").takeIf { it } }
        awaitOnMain("the screen does not show the choice") {
            vm.uiState.value.takeIf { it == YourPrivacyChoicesViewModel.OptOutStatus.OptedOut }
        }
    }

    @Test
    fun feedbackIsSentOnceRatedAndDescribed() {
        signedIn()
        val screen = open(Intent(context, ElsaVexActivity::class.java))
        val vm = ViewModelProvider(screen as ComponentActivity)[ElsaVexPresenter::class.java]
        // form() reads the current state on each call, so every step acts on the latest state
        // object.
        fun form() = vm.screenState.value as ElsaVexPresenter.ScreenState.FeedbackScreenState
        form().ratingInputState.onRatingSelectionUpdated(4)
        form().commentCategories.first().onClickCategory()
        // A rating and a category alone leave submit disabled; the comment text below enables it.
        assertFalse(form().submitButtonEnabled)
        form().onAdditionalCommentTextUpdated("Search could show more garages.")
        assertTrue(form().submitButtonEnabled)
        form().onClickSubmitFeedback()
        val sent = awaitOnMain("no feedback reached the server") { ProfileApi.feedback(server).firstOrNull() }
        assertEquals(4, sent["rating"])
        assertTrue(sent["comments"].toString().startsWith("Search could show more garages."))
        // The sent comments begin with the typed text and also carry an app version line built
        // from BuildConfig.VERSION_NAME.
        assertTrue(sent["comments"].toString().contains("App Version: ${com.gardarel.android.BuildConfig.VERSION_NAME}\n"))
        awaitOnMain("no thanks shown") { vm.screenState.value as? ElsaVexPresenter.ScreenState.ThankYouScreenState }
    }

    @Test
    fun playStoreReviewIsAskedOnce() {
        val debug = row(profileTab()) { onDebugOptionsClicked() }
        assertEquals(DebugActivity::class.java, debug.javaClass)
        // Waits until the list has an adapter with at least one item.
        val list = awaitOnMain("no debug list") { debug.findViewById<RecyclerView>(R.id.recycler)?.takeIf { (it.adapter?.itemCount ?: 0) > 0 } }
        // The whole list laid out at once, so that every row has its view.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.EXACTLY))
        // With a height of 100000 px, RecyclerView lays out every row rather than only those that
        // fit a normal screen, so each row's button exists.
        list.layout(0, 0, 1080, 100_000)
        val rows = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<Button>(R.id.btnOption) }
        // If the row is missing, the error lists the button texts found and the adapter's item
        // count.
        val review = rows.firstOrNull { it.text == "Play Store Review" } ?: error("no review row in ${rows.map { it.text }} of ${list.adapter!!.itemCount}")
        review.performClick()
        awaitOnMain("no thanks for the review") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Thank you for the review" } }
        // The prompt has to be recorded as seen, in the hasSeenAppReviewPrompt preference.
        assertTrue(prefs().getBoolean("hasSeenAppReviewPrompt", false))
    }
}
