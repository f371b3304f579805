/*
 * Draws the screen inside a Scaffold. The view model's screen-state LiveData is observed as
 * Compose state, so each new value recomposes the screen.
 */
package com.gardarel.listings.questionnaire.valrebex

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier

@Composable
fun ComposeContent(fragment: LQValreBexFragment) {
        // The observed state is null until the LiveData holds a value, and nothing is drawn until
        // then. The scaffold's inner padding is passed on so the screen content clears the
        // scaffold's bars.
        Scaffold(backgroundColor = MaterialTheme.colors.background,
        content = { innerPadding ->
            val screenState by fragment.valreBexViewModel.screenState.observeAsState()
            screenState?.let { value ->
                ValreBexScreen(value, modifier = Modifier.padding(innerPadding))
            }
        }
    )
}
