/*
 * Private composables for the protection plan screen: a header with title, subtitle and info icon,
 * a footer with a "learn more" link and a next button, and an info dialog. All three share one
 * setShowInfoDialog callback, where true asks the caller to show the dialog and false asks it to
 * hide it, so the caller owns the visibility flag. The footer reads the screen's Resource, while
 * the dialog needs an already resolved ScreenState.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.gardarel.appresources.NeighborPrimaryButton
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.black
import com.gardarel.appresources.blue70
import com.gardarel.appresources.gray80
import com.gardarel.checkout.R
import com.gardarel.checkout.protectionplan.COProtectionPlansPresenter.ScreenState
import com.gardarel.repositories.Resource

/**
 * Shows the title, then a row with the subtitle and an info button. The button only requests
 * showing the dialog and never hides it.
 */
@Composable
private fun QuestionHeader(setShowInfoDialog: (Boolean) -> Unit) {
  Text(
    text = stringResource(R.string.choose_your_protection_plan_title),
    color = MaterialTheme.colors.black,
    style = NeighborTypography.h2Bold
  )
  Spacer(modifier = Modifier.height(2.dp))
  Row(
    modifier = Modifier,
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Text(
      text = stringResource(R.string.choose_your_protection_plan_subtitle),
      color = MaterialTheme.colors.gray80,
      style = NeighborTypography.body2
    )
    Spacer(modifier = Modifier.width(4.dp))
    // Keyed on setShowInfoDialog, so the click lambda is rebuilt only when the callback instance
    // changes, not on every recomposition.
    IconButton(
      onClick = remember(setShowInfoDialog) { { setShowInfoDialog(true) } },
      modifier = Modifier.size(25.dp)
    ) {
      Icon(
        painter = painterResource(id = R.drawable.ic_neighbor_info),
        contentDescription = null,
        tint = MaterialTheme.colors.blue70
      )
    }
  }
}

@Composable
private fun Footer(
  resource: Resource<ScreenState>,
  setShowInfoDialog: (Boolean) -> Unit
) {
  Divider()
  Box(
    modifier = Modifier
      .fillMaxWidth()
      .padding(horizontal = 16.dp, vertical = 8.dp),
    contentAlignment = Alignment.TopStart
  ) {
    // The link is disabled while resource.data is null, so the dialog cannot be opened before
    // there is a state to show in it.
    Text(
      text = stringResource(R.string.learn_more),
      modifier = Modifier
        .align(Alignment.CenterStart)
        .clickable(
          enabled = resource.data != null,
          onClick = remember(setShowInfoDialog) { { setShowInfoDialog(true) } }
        )
        .padding(vertical = 16.dp),
      color = MaterialTheme.colors.blue70,
      style = NeighborTypography.body2
    )
    // The button is enabled only when data exists and enableNextButton is true, since null data
    // makes the comparison false. The click safe-calls the action, so a missing action does
    // nothing.
    NeighborPrimaryButton(
      onClick = { resource.data?.nextButtonClickAction?.invoke() },
      text = stringResource(R.string.next),
      modifier = Modifier
        .align(Alignment.CenterEnd)
        .animateContentSize(),
      enabled = resource.data?.enableNextButton == true
    )
  }
}

@Composable
private fun InfoDialog(
  setShowInfoDialog: (Boolean) -> Unit,
  state: ScreenState
) {
  // A back press or a tap outside the dialog triggers onDismissRequest, which sets the flag to
  // false.
  Dialog(onDismissRequest = remember(setShowInfoDialog) { { setShowInfoDialog(false) } }) {
    InfoDialogContent(
      setShowInfoDialog = setShowInfoDialog,
      state = state
    )
  }
}
