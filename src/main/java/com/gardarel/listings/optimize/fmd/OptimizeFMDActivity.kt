/*
 * Hosts the optimize FMD screen in Compose inside AppTheme, with a top bar above
 * OptimizeFMDScreen. The view model comes from Hilt, and its one-time events are collected for as
 * long as the content is composed. Each event is passed to handleOneTimeEvent, which can navigate
 * back, show a toast or open the bottom sheet. The bar's back arrow goes through the back
 * dispatcher, and its rounded button calls model.onQuestionsClicked.
 */
package com.gardarel.listings.optimize.fmd

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import button.ButtonData
import com.gardarel.appresources.material3.components.AppScaffold
import com.gardarel.appresources.material3.components.AppSurface
import com.gardarel.appresources.material3.helpers.HorizontalSpacer
import com.gardarel.listings.R
import coordinator.AppCoordinator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import com.gardarel.appresources.material3.helpers.AppTheme

@AndroidEntryPoint
class OptimizeFMDActivity : BaseOptimizeActivity() {

  @Inject
  lateinit var viewModelFactory: AppCoordinator

  @OptIn(ExperimentalMaterial3Api::class)
  @Composable
  fun TopAppBarContent(model: OptimizeFMDViewModel) {
    // The title is left empty and the container colour is replaced with the theme's surface
    // colour.
    TopAppBar(
      title = {},
      navigationIcon = {
        IconButton(onClick = { onBackPressedDispatcher.onBackPressed() }) {
          // With a null contentDescription, accessibility services get no label for this icon.
          Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = null
          )
        }
      },
      actions = {
        val title = stringResource(R.string.optimize_fmd_title)
        AppSurface(
          ButtonData(text = title, onClick = { model.onQuestionsClicked() }),
          shape = RoundedCornerShape(50)
        )
        HorizontalSpacer(8)
      },
      colors = TopAppBarDefaults.topAppBarColors().copy(containerColor = MaterialTheme.colorScheme.surface)
    )
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Edge-to-edge is enabled before setContent, so the content is laid out behind the system bars
    // from its first frame.
    enableEdgeToEdge()

    setContent {
      AppTheme {
        // Called inside the activity's content, hiltViewModel is scoped to the activity, so the
        // same instance survives recomposition and configuration changes.
        val model: OptimizeFMDViewModel = hiltViewModel()

        // One-time events from the view model drive navigation, toasts and the bottom sheet
        LaunchedEffect(model) {
          // LaunchedEffect is keyed on model, so collection starts once for each instance and is
          // cancelled when the content leaves composition. collectLatest would cancel an event
          // still in progress if a newer one arrived.
          model.eventFlow.collectLatest { event ->
            handleOneTimeEvent(this@OptimizeFMDActivity, event)
          }
        }

        AppScaffold(
          isScrollable = false,
          topAppBar = {
            TopAppBarContent(model)
          },
          screenContent = {
            OptimizeFMDScreen()
          }
        )
      }
    }
  }
}
