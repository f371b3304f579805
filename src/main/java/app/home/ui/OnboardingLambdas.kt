package app.home.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColorPalette
import androidx.compose.material.MaterialTheme
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerScope
import com.google.accompanist.pager.rememberPagerState
import com.gardarel.js.R

/**
 * Content lambdas for the value-props pager and the "safe" / "easy" cards.
 */
@OptIn(ExperimentalPagerApi::class)
object OnboardingLambdas {

  /**
   * Pager page content: page 0 shows [ListItemPreview], page 1 shows [SectionPreview],
   * any other page shows nothing.
   */
  val pagerContent: @Composable PagerScope.(Int) -> Unit = { page ->
    when (page) {
      // Only pages 0 and 1 have content, matching the count of 2 in boxContent. Raising that count
      // without adding a branch here leaves the extra pages blank.
      0 -> ListItemPreview()
      // Page 1 is the last page with content. Any higher page index falls through the when and
      // draws nothing.
      1 -> SectionPreview()
    }
  }

  /**
   * Two-page [HorizontalPager]. The start padding is fixed at 16 dp; the end padding
   * fills the space beyond a 300 dp card, but never drops below 16 dp.
   */
  val boxContent: @Composable BoxWithConstraintsScope.() -> Unit = {
    val pagerState = rememberPagerState()
    val edgePeek = 16.dp
    val paddingFromMax = maxWidth - (300.dp + edgePeek * 2)
    val contentPadding = if (paddingFromMax < edgePeek) edgePeek else paddingFromMax
    HorizontalPager(
        count = 2,
        state = pagerState,
        contentPadding = PaddingValues(start = edgePeek, end = contentPadding),
        verticalAlignment = Alignment.CenterVertically,
        content = pagerContent,
    )
  }

  /**
   * "Safe" card: header plus rows for identity verification, storage protection plans,
   * host liability protection and automatic monthly payments.
   */
  val safetyContent: @Composable () -> Unit = {
    SearchIconHeader(R.string.safe)
    val iconTint = AppColorPalette.safetyAccent(MaterialTheme.colors)
    SearchIconRow(R.drawable.ic_identification, iconTint, R.string.legal_identity_verification)
    SearchIconRow(R.drawable.ic_shield_lock, iconTint, R.string.protection_plans_for_items_in_storage)
    SearchIconRow(R.drawable.ic_money_bag, iconTint, R.string.free_one_million_dollar_host_liability_protection)
    SearchIconRow(R.drawable.ic_dollar_sign, iconTint, R.string.secure_automatic_monthly_payments)
  }

  /**
   * "Easy" card: header plus rows for location control, month-to-month terms,
   * no paperwork and messaging.
   */
  val easeContent: @Composable () -> Unit = {
    SearchIconHeader(R.string.easy)
    val iconTint = AppColorPalette.easeAccent(MaterialTheme.colors)
    SearchIconRow(R.drawable.ic_location_pin, iconTint, R.string.more_control_over_location)
    SearchIconRow(R.drawable.ic_calendar, iconTint, R.string.month_to_month)
    SearchIconRow(R.drawable.ic_checkmark, iconTint, R.string.no_pesky_paperwork)
    SearchIconRow(R.drawable.ic_messages_hollow, iconTint, R.string.talk_as_easy_as_texting)
  }
}
