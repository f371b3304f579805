/*
 * Hosts the photo-optimizing screen in Compose. onCreate wraps the content in AppScaffold, gets an
 * OptimizePhotoViewModel and registers a photo-tool launcher whose result goes to
 * model.onPhotoToolResult. It then collects the model's events and passes each one to handleEvent
 * together with that launcher. The top bar shows a title, a back arrow that calls onBackPressed,
 * and TopBarContent as its actions, while Body fills the scaffold using its inner padding.
 */
package com.gardarel.listings.optimize.photo

import android.os.Bundle
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.gardarel.listings.R
import com.gardarel.listings.phototool.PhotoToolContract
import coordinator.AppCoordinator
import javax.inject.Inject
import theme.AppScaffold

class OptimizePhotoActivity : PhotoBaseActivity() {
    @Inject
    lateinit var viewModelFactory: AppCoordinator

    /**
     * The opt-in is needed because Material3 marks TopAppBar as experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun OptimizePhotoActivityContent(model: OptimizePhotoViewModel) =
        TopAppBar(
            title = { Text(stringResource(R.string.screen_title_optimizing_photos)) },
            colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surface),
            navigationIcon = {
                IconButton(onClick = ::onBackPressed) {
                    // The string resource is the icon's content description, which accessibility
                    // services read out.
                    Icon(Icons.Filled.ArrowBack, stringResource(R.string.back_arrow_desc))
                }
            },
            actions = { TopBarContent(model) },
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is called before setContent so the Compose content can draw behind the system bars
        // from its first frame.
        enableEdgeToEdge()

        setContent {
            AppScaffold {
                // viewModel() scopes the model to this activity's ViewModelStore, so the same
                // instance and its events survive configuration changes.
                val model: OptimizePhotoViewModel = viewModel()
                // The launcher has to be registered during composition, which is why it is created
                // here rather than inside handleEvent.
                val launchPhotoTool =
                    rememberLauncherForActivityResult(PhotoToolContract(), model::onPhotoToolResult)
                // The Unit key starts the collector once while this content stays composed, and
                // Compose cancels it when the content leaves composition.
                LaunchedEffect(Unit) {
                    model.events.collect { event -> handleEvent(event, launchPhotoTool) }
                }
                Scaffold(
                    topBar = { OptimizePhotoActivityContent(model) },
                ) { innerPadding ->
                    Body(innerPadding, model)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isFinishing tells a real exit apart from a destroy caused by something such as a
        // configuration change.
        Log.d("NeighborAppTag", "onDestroy: $isFinishing")
    }
}
