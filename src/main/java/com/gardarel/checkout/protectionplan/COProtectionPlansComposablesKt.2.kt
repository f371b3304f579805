/*
 * Renders the decline choice of the protection-plan checkout screen from the presenter's
 * ScreenState. DeclineRow picks a layout from the state's declineOptionAppearance. A selected
 * appearance goes to DeclineRowAsSelectionOption, which draws an outlined, shadowed card with a
 * heading, a high-risk label, a two-part body and a deadline line. The text-button appearance
 * draws a tappable link that forwards clicks to state.onDeclineOptionClicked. Any other appearance
 * leaves the column empty.
 */
package com.gardarel.checkout.protectionplan

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.NeighborTypography
import com.gardarel.appresources.blue60
import com.gardarel.appresources.gray80
import com.gardarel.appresources.red60
import com.gardarel.checkout.R

// Shows the decline option either as a selectable highlighted box or as a plain text button.
@Composable
private fun DeclineRow(state: COProtectionPlansPresenter.ScreenState) {
  // animateContentSize lets the column grow or shrink smoothly when the appearance switches
  // between the card, the link and nothing.
  Column(
      modifier = Modifier.animateContentSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    // Binding appearance as a val lets the smart cast expose deadlineDate to the card, while
    // TextButtonOptionAppearance is matched by equality as an object.
    when (val appearance = state.declineOptionAppearance) {
      is COProtectionPlansPresenter.DeclineOptionAppearance.SelectedOptionAppearance -> {
        DeclineRowAsSelectionOption(appearance = appearance)
      }
      COProtectionPlansPresenter.DeclineOptionAppearance.TextButtonOptionAppearance -> {
        @Suppress("DEPRECATION")
        Text(
            text = stringResource(R.string.no_thanks_i_decline_protection_plan_more),
            modifier =
                Modifier.clickable { state.onDeclineOptionClicked() }.padding(4.dp),
            color = MaterialTheme.colors.blue60,
            style = NeighborTypography.body3,
        )
      }
      else -> {}
    }
  }
}

/**
 * Only the deadline line reads from appearance; every other text here comes from fixed string
 * resources.
 */
@Composable
private fun DeclineRowAsSelectionOption(
    appearance: COProtectionPlansPresenter.DeclineOptionAppearance.SelectedOptionAppearance
) {
  val outlineColor = MaterialTheme.colors.red60
  val outlineWidth = 1.5.dp
  val backgroundColor = MaterialTheme.colors.surface
  val backgroundShape = MaterialTheme.shapes.small
  // Modifier order matters: the shadow sits outside the clip, the clip comes before the background
  // so the fill follows the rounded shape, the border paints over the fill, and the padding keeps
  // the content inside the outline.
  Column(
      modifier =
          Modifier.shadow(elevation = 4.dp, shape = backgroundShape)
              .clip(backgroundShape)
              .background(backgroundColor)
              .border(outlineWidth, outlineColor, backgroundShape)
              .padding(horizontal = 20.dp, vertical = 16.dp)
              .animateContentSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
  ) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
      @Suppress("DEPRECATION")
      Text(
          text = stringResource(R.string.decline_protection),
          modifier = Modifier.weight(1f),
          color = MaterialTheme.colors.red60,
          style = NeighborTypography.subhead2,
      )
      @Suppress("DEPRECATION")
      Text(
          text = stringResource(R.string.high_risk),
          color = MaterialTheme.colors.red60,
          style = NeighborTypography.body3,
      )
    }
    @Suppress("DEPRECATION")
    Text(
        text =
            buildAnnotatedString {
              // Part 1 uses the body2 span, while part 2 keeps the body2 paragraph but overrides
              // it with the subhead2 span.
              withStyle(NeighborTypography.body2.toParagraphStyle()) {
                withStyle(NeighborTypography.body2.toSpanStyle()) {
                  append(stringResource(R.string.decline_protection_body_part_1))
                  withStyle(NeighborTypography.subhead2.toSpanStyle()) {
                    append(stringResource(R.string.decline_protection_body_part_2))
                  }
                }
              }
            },
        modifier = Modifier.padding(top = 8.dp),
        color = MaterialTheme.colors.gray80,
        style = NeighborTypography.body2,
    )
    Spacer(Modifier.height(12.dp))
    @Suppress("DEPRECATION")
    Text(
        text =
            stringResource(
                R.string.your_deadline_for_adding_protection_is_x,
                appearance.deadlineDate,
            ),
        color = MaterialTheme.colors.gray80,
        style = NeighborTypography.body2,
    )
    // The trailing 8dp spacer adds to the 16dp bottom padding below the deadline text.
    Spacer(Modifier.height(8.dp))
  }
}
