/*
 * Draws the listing page's sections in Compose. SectionContent picks a drawing by the item's type.
 * Some sections repack their fields into an older row item and pass it to that row; most others go
 * through TextSection, a padded column of optional title, body and link. FooterContent draws the
 * price and reserve footer from FooterData on its own.
 */
package com.gardarel.listings.preview.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.Black
import com.gardarel.appresources.Blue60
import com.gardarel.appresources.Gray70
import com.gardarel.appresources.Green60
import com.gardarel.appresources.NeighborPrimaryButton
import com.gardarel.appresources.NeighborSecondaryButton
import com.gardarel.appresources.NeighborTypography
import com.gardarel.js.R
import com.gardarel.listings.preview.details.rows.ListingHostInfo
import com.gardarel.listings.preview.details.rows.ListingTitleRow
import com.gardarel.listings.preview.details.rows.LocationMapRow
import com.gardarel.listings.preview.details.rows.PriceInfo
import com.gardarel.listings.preview.details.rows.rememberMapViewWithLifecycle

/*
 * The listing page's sections that ListingPreviewViewModel builds and that have no row of their own: each draws
 * its item's values, through the older rows where the item carries what they show.
 */

@Composable
internal fun SummarySection(item: ListingDetailItem.Summary) = ListingTitleRow(
    ListingDetailItem.TitleRow(item.title, null, item.isVerifiedHost, item.ratingInfo,
        listOfNotNull(item.location, item.distanceText).joinToString(" · ")), null
)

/**
 * The host row gets an empty string in its third field and empty text for a null response time.
 * Messaging is enabled only when messageButton is Enabled. The availability question field and the
 * ask button come beneath the row.
 */
@Composable
internal fun HostSectionContent(item: ListingDetailItem.HostSection) {
    ListingHostInfo(
        ListingDetailItem.HostInfoRow(item.photoUrl, item.title, "", item.ratingInfo, item.isVerifiedHost,
            item.isIdVerified, item.listingDesc, item.messageButton == ListingDetailItem.HostSection.MessageButton.Enabled,
            item.hostResponseTimeText.orEmpty(), item.onMessageHostClicked, item.onViewHostProfileClicked)
    )
    Column(Modifier.padding(horizontal = 24.dp)) {
        // The field is controlled: it shows item.availabilityText and passes edits to
        // onAvailabilityTextChanged, so typed text appears only once the caller supplies an item
        // with the new text.
        OutlinedTextField(item.availabilityText, item.onAvailabilityTextChanged, Modifier.fillMaxWidth())
        Spacer(Modifier.height(8.dp))
        NeighborSecondaryButton(onClick = item.onAskAvailabilityClicked, text = stringResource(R.string.ask_the_host),
            modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Three of the map row's callbacks are no-ops. The fourth argument is true exactly when
 * userLocation is null.
 */
@Composable
internal fun LocationMapSection(item: ListingDetailItem.LocationMap) = LocationMapRow(
    ListingDetailItem.AddressItem(item.listingLocation, item.userLocation, item.showLocationPermissionBanner,
        item.userLocation == null, {}, item.onPermissionAsked, {}, {}),
    rememberMapViewWithLifecycle()
)

/**
 * The first PriceInfo argument is always false here.
 */
@Composable
internal fun PriceBreakdownSection(item: ListingDetailItem.PriceBreakdown) =
    PriceInfo(ListingDetailItem.PriceInfo(false, item.monthlyRate, item.serviceFee))

/**
 * Title, body and link each draw only when non-null, so three nulls give an empty padded column.
 * onLink fires only through a shown link.
 */
@Composable
internal fun TextSection(title: String?, body: String?, link: String? = null, onLink: () -> Unit = {}) {
    Column(Modifier.padding(horizontal = 24.dp, vertical = 12.dp)) {
        title?.let { Text(it, color = MaterialTheme.colors.Black, style = NeighborTypography.subhead2) }
        body?.let { Text(it, color = MaterialTheme.colors.Gray70, style = NeighborTypography.body3) }
        link?.let {
            Text(it, Modifier.clickable(onClick = onLink), color = MaterialTheme.colors.Blue60, style = NeighborTypography.body3)
        }
    }
}

@Composable
internal fun SectionContent(item: ListingDetailItem) {
    // Item types not listed fall to else and draw nothing. AboutHost draws only with a non-blank
    // bio or allowsQuestions, and offers the ask link only when questions are allowed.
    // VehicleOptions draws only with at least one option. InquiryHeader puts subtitle and details
    // on separate lines, and ProtectionInfo's link calls onLinkClicked with an empty string.
    when (item) {
        is ListingDetailItem.Summary -> SummarySection(item)
        is ListingDetailItem.HostSection -> HostSectionContent(item)
        is ListingDetailItem.LocationMap -> LocationMapSection(item)
        is ListingDetailItem.PriceBreakdown -> PriceBreakdownSection(item)
        is ListingDetailItem.ValueProps -> TextSection(null, stringResource(
            if (item.isBelowRecommendedPrice) R.string.value_prop_great_price else R.string.value_prop_trusted_hosts))
        is ListingDetailItem.InquiryHeader -> TextSection(item.renterName, listOf(item.subtitle, item.details).joinToString("\n"))
        is ListingDetailItem.ProtectionInfo -> TextSection(stringResource(R.string.protection_plans), null,
            stringResource(R.string.learn_more)) { item.onLinkClicked("") }
        is ListingDetailItem.TermsOfService -> TextSection(null, stringResource(R.string.terms_of_x, item.providerName),
            stringResource(R.string.learn_more), item.onTermsClicked)
        is ListingDetailItem.AboutHost -> if (!item.bio.isNullOrBlank() || item.allowsQuestions) TextSection(
            stringResource(R.string.about_the_host), item.bio,
            stringResource(R.string.ask_the_host).takeIf { item.allowsQuestions }, item.onAskQuestionClicked)
        // The listing's storage restrictions are the vehicle types its host refuses.
        is ListingDetailItem.VehicleOptions -> if (item.options.isNotEmpty()) TextSection(stringResource(R.string.host_restrictions),
            item.options.joinToString("\n") { it.displayNames.negativeShortPlural })
        // Divider and PriceOnRequest are matched by equality, not by type.
        ListingDetailItem.Divider -> Divider(Modifier.padding(horizontal = 24.dp))
        is ListingDetailItem.ReportListing -> Column {
            // Each link gets its own TextSection, so the two links stack with 12dp of padding
            // above and below each.
            TextSection(null, null, stringResource(R.string.report_this_listing), item.onReportClicked)
            TextSection(null, null, stringResource(R.string.help_center), item.onHelpCenterClicked)
        }
        ListingDetailItem.PriceOnRequest -> TextSection(null, stringResource(R.string.price_on_request))
        is ListingDetailItem.SimilarListings -> Column(Modifier.padding(vertical = 12.dp)) {
            // The heading has no body, and the column's 12dp vertical padding adds to the
            // heading's own padding.
            TextSection(stringResource(R.string.similar_spaces), null)
            // Each loaded card draws its size and type, joined by a space, as the body, with its
            // location as a clickable link.
            when (val state = item.state) {
                // While loading, a spinner takes the cards' place.
                ListingDetailItem.SimilarListingsState.Loading -> CircularProgressIndicator(Modifier.padding(horizontal = 24.dp))
                is ListingDetailItem.SimilarListingsState.Loaded -> state.listings.forEach { card ->
                    TextSection(null, "${card.size} ${card.type}", card.location, card.onClick)
                }
            }
        }
        else -> Unit
    }
}

@Composable
internal fun FooterContent(footer: app.listingdetail.FooterData) {
    // With showRegularFooter false, the footer draws nothing at all.
    if (!footer.showRegularFooter) return
    Column(Modifier.padding(horizontal = 24.dp, vertical = 12.dp)) {
        // A first-month discount puts the first month's price above the monthly rate that follows it.
        if (footer.hasFirstMonthDiscount) {
            // The first-month price and its label are joined by a space. In the next line, the
            // monthly rate and the after-that text are joined with no space between them.
            Text("${footer.firstMonthPrice} ${stringResource(R.string.numeric_first_month)}", color = MaterialTheme.colors.Green60,
                style = NeighborTypography.subhead2)
            Text(footer.regularMonthlyRate + stringResource(R.string.slash_month_after_that), color = MaterialTheme.colors.Black,
                style = NeighborTypography.body3)
        } else {
            Text(footer.regularMonthlyRate, color = MaterialTheme.colors.Black, style = NeighborTypography.subhead2)
        }
        // The pre-approve button shows only when its data is present, and it sits above the
        // reserve button.
        footer.preApproveInquirerButtonData?.let {
            NeighborSecondaryButton(onClick = it.onClick, text = it.text, modifier = Modifier.fillMaxWidth())
        }
        NeighborPrimaryButton(onClick = footer.onReserveClickAction, text = stringResource(R.string.reserve),
            modifier = Modifier.fillMaxWidth())
    }
}
