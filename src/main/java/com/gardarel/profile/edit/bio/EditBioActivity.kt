/*
 * Hosts the bio editing screen. onCreate sets Compose content that wraps EditBioContent in an app
 * scaffold, TopBar draws the app bar for an EditBioViewModel, and handleEvent maps the view
 * model's screen events to navigation, toasts and bottom sheets. The back icon and the GoBack
 * event go through the same onBackPressedDispatcher call. The questions action button appears only
 * while the current screen state carries questionsButtonData.
 */
package com.gardarel.profile.edit.bio

import android.os.Bundle
import androidx.activity.compose.c_2
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.A_2
import androidx.compose.material3.AppBarKt
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.H1_2
import androidx.compose.material3.I1_2
import androidx.compose.material3.IconButtonKt
import androidx.compose.runtime.Q0_2
import androidx.compose.runtime.h
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2
import com.gardarel.appresources.material3.components.AppBarButtons
import com.gardarel.appresources.material3.helpers.AppBarHelpers
import com.gardarel.neighborutils.ToastHelpers
import com.gardarel.neighborutils.listingoptimization.ListingOptimizationBottomSheet
import com.gardarel.profile.edit.bio.hosttips.HostBioTipsBottomSheet
import javax.inject.Inject
import scaffold.AppScaffolds
import styles.AppButtonStyles
import viewmodel.ViewModelFactory

class EditBioActivity : Hilt_EditBioActivity() {
    /**
     * Filled by injection; because it is lateinit, reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Takes the composer and a changed bitmask, and records whether composerImpl.A returned true
     * for viewModel (4, else 2) and for this (32, else 16); when the masked pattern equals 18 and
     * i() returns true, F() is called instead of building the bar.
     */
    fun TopBar(viewModel: EditBioViewModel, composer: h, changed: Int) {
        val composerImpl = composer.startRestartGroup(1865485512)
        // Example: changed 0 with both A calls false gives 2 or 16 = 18, and 18 and 0x13 = 18, so
        // only i() decides between F() and building the bar.
        if ((((if (composerImpl.A(viewModel)) 4 else 2) or changed or (if (composerImpl.A(this)) 32 else 16)) and 0x13) == 18 &&
            composerImpl.i()
        ) {
            composerImpl.F()
        } else {
            val colors = H1_2.b(I1_2.h(composerImpl), (composerImpl.l(ColorSchemeKt.a) as A_2).p)
            AppBarKt.TopAppBar(
                EditBioComposableLambdas.topBarTitle,
                null,
                a_2.c(1729401998, { iconComposer: h, iconChanged: Int ->
                    if ((iconChanged and 3) == 2 && iconComposer.i()) {
                        iconComposer.F()
                    } else {
                        iconComposer.N(5004770)
                        val activityChanged = iconComposer.A(this)
                        var onClick = iconComposer.y()
                        // Remembered click handler, recreated only when the activity changes
                        if (activityChanged || onClick === h.a_2.a) {
                            onClick = { onBackPressedDispatcher.d() }
                            iconComposer.q(onClick)
                        }
                        iconComposer.H()
                        @Suppress("UNCHECKED_CAST")
                        IconButtonKt.a(
                            onClick as () -> Unit, null, false, null, null,
                            EditBioComposableLambdas.navigationIcon, iconComposer, 196608, 30
                        )
                    }
                }, composerImpl),
                a_2.c(1301364791, { rowScope: RowScope, actionsComposer: h, actionsChanged: Int ->
                    val dirty = if ((actionsChanged and 6) == 0) {
                        actionsChanged or (if (actionsComposer.M(rowScope)) 4 else 2)
                    } else {
                        actionsChanged
                    }
                    if ((dirty and 0x13) == 18 && actionsComposer.i()) {
                        actionsComposer.F()
                    } else {
                        // questionsButtonData comes from the value Q0_2.b returns for screenState;
                        // the button is emitted only when it is non-null, inside the N/H group.
                        val questionsButtonData = Q0_2.b(viewModel.screenState, actionsComposer).value.questionsButtonData
                        actionsComposer.N(776085208)
                        if (questionsButtonData != null) {
                            AppBarButtons.AppBarButton(
                                questionsButtonData, null, null, null, 0L, null, 0L, 0L,
                                AppButtonStyles.style(), null, false, false, actionsComposer, 0, 0, 3838
                            )
                        }
                        actionsComposer.H()
                        // The 8 spacer is added whether or not the button is shown; dirty and 0xe
                        // passes the rowScope bits through.
                        AppBarHelpers.spacer(rowScope, 8, null, actionsComposer, (dirty and 0xe) or 0x30, 2)
                    }
                }, composerImpl),
                0.0f,
                null,
                colors,
                null,
                composerImpl,
                3462,
                178
            )
        }
        // When endRestartGroup returns a scope, it gets a lambda that reruns TopBar with the same
        // viewModel and with bit 0 set in changed.
        val scope = composerImpl.endRestartGroup()
        if (scope != null) {
            scope.d = { restartComposer: h, _: Int -> TopBar(viewModel, restartComposer, changed or 1) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        // Calls F() when the low two bits of contentChanged equal 2 and i() is true; otherwise
        // builds the app scaffold with EditBioContent(this) as its body.
        val content = { contentComposer: h, contentChanged: Int ->
            if ((contentChanged and 3) == 2 && contentComposer.i()) {
                contentComposer.F()
            } else {
                AppScaffolds.AppScaffold(
                    false,
                    a_2.c(-1672327474, EditBioContent(this), contentComposer),
                    contentComposer,
                    48,
                    1
                )
            }
        }
        c_2.a(this, ComposableLambdaImpl(-499378428, content, true))
    }

    /**
     * Handles each ScreenEvent case: GoBack matches the back icon's dispatcher call,
     * ShowErrorToast shows the event's toastData, and the two sheets are shown under fixed tags.
     */
    suspend fun handleEvent(event: EditBioViewModel.ScreenEvent) {
        when (event) {
            EditBioViewModel.ScreenEvent.GoBack ->
                onBackPressedDispatcher.d()

            is EditBioViewModel.ScreenEvent.ShowErrorToast ->
                ToastHelpers.showToast(this, event.toastData)

            // Shown through supportFragmentManager, whereas the tips sheet below is given the
            // activity itself.
            EditBioViewModel.ScreenEvent.ShowQuestions ->
                ListingOptimizationBottomSheet().show(supportFragmentManager, "listing_optimization_bottom_sheet")

            EditBioViewModel.ScreenEvent.ShowTipsForSuccess ->
                HostBioTipsBottomSheet().show(this, "HostBioTipsBottomSheet")
        }
    }
}
