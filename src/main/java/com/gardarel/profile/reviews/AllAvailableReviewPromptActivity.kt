/*
 * Hosts a Compose screen of review prompts backed by a ReviewPromptsViewModel created in
 * GuestMode. Dependencies are injected in onCreate, and the view model is built lazily on first
 * use inside setContent, which happens after injection.
 */
package com.gardarel.profile.reviews

import app.analytics.Logger
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.models.AppConfig
import dagger.android.AndroidInjection
import javax.inject.Inject
import app.navigation4.Navigator
import app.navigation4.TabSelector
import app.rental.ui.ReviewPromptsViewModel

class AllAvailableReviewPromptActivity: ComponentActivity() {
  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject lateinit var logger: Logger

  @Inject lateinit var tracker: TabSelector

  @Inject lateinit var appInfo: AppConfig

  @Inject lateinit var navigator: Navigator

  @Inject lateinit var reviewPromptsViewModelFactory: ReviewPromptsViewModel.Factory

  internal val viewModel: ReviewPromptsViewModel by lazy {
    // The view model is built through its injected factory.
    ViewModelProvider(this, object : ViewModelProvider.Factory {
      // The factory ignores modelClass, so the unchecked cast holds only because get asks for
      // ReviewPromptsViewModel; ViewModelProvider calls it only when this activity has no stored
      // instance, so after a rotation the existing one is reused.
      @Suppress("UNCHECKED_CAST")
      override fun <T : ViewModel> create(modelClass: Class<T>): T =
          reviewPromptsViewModelFactory.create(ReviewPromptsViewModel.ScreenMode.GuestMode) as T
    }).get(ReviewPromptsViewModel::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    // Injection must come first: the lazy viewModel reads the lateinit
    // reviewPromptsViewModelFactory, and touching it earlier throws
    // UninitializedPropertyAccessException.
    AndroidInjection.inject(this)
    super.onCreate(savedInstanceState)

    setContent {
      AllAvailableReviewPromptContent(viewModel)
    }
  }
}
