/*
 * Hosts the onboarding profile-photo screen as a Compose activity. onCreate sets ScreenScaffold as
 * the content, and ScreenScaffold gets one view model and hands that same instance to the top bar
 * and the body, so both read one state. The view model sends one-shot effects through its effects
 * flow. The scaffold collects that flow and turns each effect into an activity action: going back,
 * opening the camera or gallery picker, showing the listing optimization sheet, or showing an
 * error toast. Screen state from the view model decides whether the top bar shows the questions
 * button.
 */
package com.gardarel.profile.edit.profilephoto.onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import com.gardarel.appresources.material3.components.AppSurface
import com.gardarel.appresources.material3.helpers.HorizontalSpacer
import com.gardarel.neighborutils.ErrorUtils
import com.gardarel.neighborutils.listingoptimization.ListingOptimizationBottomSheet
import com.gardarel.profile.edit.profilephoto.onboarding.OnboardingProfilePhotoViewModel.ScreenEffect
import coordinator.AppCoordinator
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import shape.smallShape
import com.gardarel.appresources.material3.helpers.AppTheme

@Suppress("LongMethod")
class OnboardingProfilePhotoActivity : OnboardingBaseActivity() {

    /**
     * Field-injected and lateinit, so reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appCoordinator: AppCoordinator

    /**
     * Builds the complete screen layout — themed scaffold with top bar and content.
     */
    @Composable
    fun ScreenScaffold() {
        AppTheme {
            // Obtained above the Scaffold so the top bar and the content lambda share this one
            // instance instead of each requesting its own.
            val viewModel = hiltViewModel<OnboardingProfilePhotoViewModel>()

            Scaffold(
                topBar = { TopBar(viewModelResult = viewModel) },
                containerColor = MaterialTheme.colorScheme.surface
            ) { paddingValues ->
                val cameraImagePickerLauncher: () -> Unit = rememberCameraImagePickerLauncher(viewModel)
                val galleryImagePickerLauncher: () -> Unit = rememberGalleryImagePickerLauncher(viewModel)

                // Handles one-shot effects emitted by the view model.
                LaunchedEffect(Unit) {
                    // Keyed on Unit, the collector starts once when it enters composition and is
                    // not restarted on recomposition. collectLatest would cancel a handler still
                    // running when a newer effect arrives, but every branch here returns without
                    // suspending.
                    viewModel.effects.collectLatest { effect ->
                        when (effect) {
                            ScreenEffect.GoBack -> {
                                // Goes through the dispatcher so any registered back callbacks
                                // run, as they do for a system back press.
                                onBackPressedDispatcher.onBackPressed()
                            }

                            ScreenEffect.LaunchCameraPicker -> {
                                cameraImagePickerLauncher()
                            }

                            ScreenEffect.LaunchGalleryPicker -> {
                                galleryImagePickerLauncher()
                            }

                            ScreenEffect.LaunchOptimizationView -> {
                                // A new sheet instance is created for each effect and added under
                                // a fixed tag in the fragment manager.
                                ListingOptimizationBottomSheet().show(
                                    supportFragmentManager,
                                    "listing_optimization_bottom_sheet"
                                )
                            }

                            is ScreenEffect.ShowErrorToast -> {
                                // The effect's own fields are not read here, and null is passed as
                                // the second argument.
                                ErrorUtils.showErrorToast(this@OnboardingProfilePhotoActivity, null)
                            }
                        }
                    }
                }

                // The Scaffold padding is applied here so the body clears the top bar and the
                // system bars exposed by edge-to-edge.
                OnboardingProfilePhotoContent(
                    viewModel = viewModel,
                    modifier = Modifier.padding(paddingValues)
                )
            }
        }
    }

    /**
     * Builds the top bar containing a back-navigation icon button, the title and,
     * when the screen state provides one, the questions button.
     *
     * @param viewModelResult shared ViewModel supplying the screen state shown in the actions.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar(viewModelResult: OnboardingProfilePhotoViewModel) {
        // Collecting the state makes TopBar recompose whenever the view model's screen state
        // changes.
        val screenState by viewModelResult.screenState.collectAsState()

        // Copies the default colors and overrides only the container, so the bar matches the
        // Scaffold's surface color.
        val topAppBarColors = TopAppBarDefaults.topAppBarColors()
            .copy(containerColor = MaterialTheme.colorScheme.surface)

        TopAppBar(
            title = {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.profile_photo_title),
                        style = MaterialTheme.typography.headlineMedium,
                        textAlign = TextAlign.Center,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                }
            },
            navigationIcon = {
                IconButton(
                    onClick = ::onBackPressed
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_close_arrow),
                        contentDescription = TextValue.StringResources.DESCRIPTION_BACK
                            .asString(LocalContext.current),
                        tint = MaterialTheme.colorScheme.primary
                    )
                }
            },
            actions = {
                screenState.questionsButtonData?.let {
                    // Rendered only while questionsButtonData is non-null. The spacer after it is
                    // always added, which keeps the trailing 8 gap whether or not the button is
                    // present.
                    AppSurface(it, shape = smallShape())
                }
                HorizontalSpacer(8)
            },
            colors = topAppBarColors
        )
    }

    /**
     * Lifecycle entry point. Enables edge-to-edge display and sets the Compose content.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContent so the content is laid out edge to edge from its first frame,
        // and the Scaffold's padding values carry the insets.
        enableEdgeToEdge()
        setContent {
            ScreenScaffold()
        }
    }

}
