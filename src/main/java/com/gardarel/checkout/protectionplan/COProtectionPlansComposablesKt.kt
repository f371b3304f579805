/*
 * Renders the protection-plan selection screen from a Resource of screen state, as a weighted
 * scrollable body above a fixed footer. The body shows the header, then a loading placeholder, the
 * plan list with a decline row and an optional confirmation dialog, or a network error with retry.
 * A local flag controls the info dialog. Its setter is shared by the header, footer and dialog.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gardarel.repositories.Loading
import com.gardarel.repositories.NetworkError
import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.protection.Deductible
import com.gardarel.repositories.network.protection.ProtectionPlanQuote

/**
 * Shared by all three sample quotes below.
 */
private val deductible = Deductible("", "dollar", 50)

// Sample plans for previews.
internal val dummyProtectionPlans = listOf(
  ProtectionPlanQuote("Standard", "Store confidently", 50000.0, deductible, 1499, "StandardQuoteId"),
  ProtectionPlanQuote("Moderate", "", 25000.0, deductible, 999, "ModerateQuoteId"),
  ProtectionPlanQuote("Minimum", "An economical option", 5000.0, deductible, 599, "MinimumQuoteId")
)

@Composable
fun StatesGroupScreen(state: Resource<COProtectionPlansPresenter.ScreenState>, onRetryClicked: () -> Unit) {
  // Whether the info dialog is shown; the setter is handed to the header, footer and dialog.
  val (showInfoDialog, setShowInfoDialog) = remember { mutableStateOf(false) }

  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(color = MaterialTheme.colors.surface)
  ) {
    // weight(1f) gives the body the height left over after the footer, so the footer stays at the
    // bottom while the body scrolls.
    Box(
      modifier = Modifier.weight(1f),
      contentAlignment = Alignment.TopStart
    ) {
      Column(
        modifier = Modifier
          .verticalScroll(rememberScrollState())
          .padding(horizontal = 24.dp)
      ) {
        Spacer(Modifier.height(8.dp))

        QuestionHeader(setShowInfoDialog)

        Spacer(Modifier.height(12.dp))

        // Any Resource subtype other than these three draws nothing under the header.
        when (state) {
          is Loading -> LoadingSelectionItemPlaceholder()
          is Success ->
            with(state.data) {
              SelectionItemList(selectionOptions)
              DeclineRow(this)
              // A null dialog value and a false shown flag both draw no dialog.
              areYouSureDialogData?.let {
                if (it.shown) AreYouSureDialog(it)
              }
            }
          is NetworkError -> NetworkErrorComposable(state.message, { onRetryClicked() })
          else -> {}
        }
      }
    }

    Column {
      // The footer gets the whole Resource, not just its data.
      Footer(state, setShowInfoDialog)
    }
  }

  val data = state.data

  // If the flag turns true while data is null, it stays true and the dialog appears once data
  // arrives.
  if (showInfoDialog && data != null) {
    InfoDialog(setShowInfoDialog, data)
  }
}
