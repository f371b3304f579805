/*
 * Shows search results as a heading over a sideways-paging row of listing cards. ListingsContent
 * draws the heading and hands the list to ListingsColumn, whose pager calls ListingCard once per
 * page. Each card stacks a photo with a HostCard overlay above the size, price and distance
 * labels. The Location given at the top is passed unchanged down to DistanceLabel. The click
 * callback gets the tapped listing's id.
 */
package app.home.ui

import android.location.Location
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.gardarel.js.R
import com.gardarel.models.AdjustedFee
import com.gardarel.models.ListingFee
import com.gardarel.models.ListingFeeType
import com.gardarel.models.User
import com.gardarel.repositories.network.search.result.SearchResultListing
import com.gardarel.repositories.network.search.result.SearchResultUser
import animation.FormatUtils
import app.models.findFeeOfType
import app.compose3.HorizontalSpacer
import app.compose3.VerticalSpacer
import app.ui.theme.AppColorPalette
import app.ui.theme.Typography
import app.ui.theme.accent
import app.ui.theme.onSurface
import app.ui.theme.primary
import app.ui.theme.secondary
import app.ui.theme.subtle
import kotlin.math.ceil

private val sampleUser = SearchResultUser("Mister", 0, true, "R", null, null)
/**
 * The positional constructor is followed by copy, which swaps in one AdjustedFee whose calculated
 * fees hold HOST 1234, STRIPE 123 and NEIGHBOR 234. PriceLabel would combine only the STRIPE and
 * HOST entries (123 and 1234) and leave NEIGHBOR out.
 */
private val sampleListing = SearchResultListing(
  "", null, false, false, "Lehi",
  emptyList(), 0, 0.0, 10, 0.0,
  emptyList(), 0.0, null, null,
  "Utah", "Garage", "", sampleUser, 0, 18, 3.2323f
).copy(
  adjustedFees = listOf(
    AdjustedFee(
      0,
      listOf(
        ListingFee(ListingFeeType.HOST, 1234),
        ListingFee(ListingFeeType.STRIPE, 123),
        ListingFee(ListingFeeType.NEIGHBOR, 234)
      ),
      emptyList()
    )
  )
)

/**
 * The two heading texts share a 24dp side inset. A 12dp gap separates them from the pager, which
 * carries its own 16dp start padding.
 */
@Composable
fun ListingsContent(
  listings: List<SearchResultListing>,
  currentLocation: Location,
  openListingDetail: (listingId: Int) -> Unit
) {
  Column {
    Text(
      stringResource(id = R.string.storage_and_parking_near_you),
      modifier = Modifier.padding(horizontal = 24.dp),
      color = AppColorPalette.primary(MaterialTheme.colorScheme),
      style = Typography.headlineMedium
    )
    Text(
      stringResource(id = R.string.hosted_by_people_like_you),
      modifier = Modifier.padding(horizontal = 24.dp),
      color = AppColorPalette.primary(MaterialTheme.colorScheme),
      style = Typography.bodyLarge
    )
    VerticalSpacer(12.dp)
    ListingsColumn(listings, currentLocation, openListingDetail)
  }
}

@Composable
fun HostCard(
  user: SearchResultUser
) {
  // Modifier order matters here. The first 6dp padding sits outside the clip, so it stays a
  // transparent margin over the photo. The clip comes before background, so the 70% black fill
  // takes the 24dp rounded shape rather than a rectangle.
  Row(
    Modifier
      .padding(6.dp)
      .clip(RoundedCornerShape(24.dp))
      .background(Color.Black.copy(alpha = .7f))
      .padding(1.dp),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
  ) {
    Box(
      modifier = Modifier
        .clip(CircleShape)
        .size(30.dp)
    ) {
      // With no profile photo URL a bundled drawable is shown. Otherwise Coil loads the URL. Both
      // are cropped into the 30dp circle set by the enclosing Box.
      if (user.profilePhotoUrl == null)
        Image(
          painterResource(id = R.drawable.ic_person_waving),
          null,
          contentScale = ContentScale.Crop
        )
      else AsyncImage(
        model = user.profilePhotoUrl,
        null,
        contentScale = ContentScale.Crop
      )
    }
    HorizontalSpacer(4.dp)
    // The name is held to one line with the default clip overflow, so a long name is cut off
    // rather than wrapped.
    Text(
      User.NameFormatter.formatDisplayName(user.firstName, user.lastName),
      color = Color.White,
      maxLines = 1,
      style = Typography.titleMedium
    )
    HorizontalSpacer(8.dp)
  }
}

@Composable
fun DistanceLabel(
  listing: SearchResultListing,
  location: Location
) {
  // distance in miles, never shown below 1
  val miDistance = with(
    FloatArray(3) { -1f },
    fun FloatArray.(): Float {
      // distanceBetween writes its results into the receiver array. Index 0 receives the distance
      // in meters, and that is the only slot read below.
      Location.distanceBetween(
        location.latitude, location.longitude,
        listing.latitude, listing.longitude, this
      )
      // Converts meters to miles. For example, 2500 m gives about 1.55 mi, and ceil then
      // rounds that up to 2.
      val mi = get(0) * 0.000621371F
      // The floor is applied before rounding up, so any distance under one mile is shown as 1.
      return if (mi < 1) 1f else ceil(mi)
    }
  ).toInt()
  val primary = AppColorPalette.accent(MaterialTheme.colorScheme)
  Row(verticalAlignment = Alignment.CenterVertically) {
    Image(
      painterResource(id = R.drawable.ic_location_pin),
      null,
      Modifier.size(18.dp),
      colorFilter = ColorFilter.tint(primary)
    )
    // The rounded-up whole mile count fills the string's placeholder. A 2500 m distance therefore
    // shows as 2.
    Text(
      stringResource(id = R.string.less_than_X_mi, miDistance),
      color = AppColorPalette.primary(MaterialTheme.colorScheme),
      style = Typography.bodyLarge
    )
  }
}

@Composable
fun PriceLabel(
  listing: SearchResultListing,
) {
  // The fallback after ?: runs only when adjustedFees is null or empty. When a first entry exists,
  // let returns Unit, which is not null. Only the first AdjustedFee is used, even if the list
  // holds several.
  listing.adjustedFees?.firstOrNull()?.let { adjustedFee ->
    val totalFee = adjustedFee.calculatedFees
      .findFeeOfType(ListingFeeType.STRIPE)
      .plus(adjustedFee.calculatedFees.findFeeOfType(ListingFeeType.HOST))
    Text(
      buildAnnotatedString {
        // The total is shown in the large title style, then a separator and the first-month label,
        // each in its own span style. They all sit on one line.
        withStyle(
          Typography.titleLarge.copy(color = AppColorPalette.onSurface(MaterialTheme.colorScheme)).toSpanStyle()
        ) { append(FormatUtils.formatCurrency(0, totalFee.toDollars())) }
        withStyle(
          Typography.titleMedium.copy(color = AppColorPalette.secondary(MaterialTheme.colorScheme))
            .toSpanStyle()
        ) { append(" • ") }
        withStyle(
          Typography.bodyLarge.copy(color = AppColorPalette.subtle(MaterialTheme.colorScheme))
            .toSpanStyle()
        ) { append(stringResource(R.string._1st_month)) }
      }, color = AppColorPalette.primary(MaterialTheme.colorScheme), maxLines = 1
    )
  } ?: Text(
    buildAnnotatedString {
      // This branch prices the listing from monthlyPrice and appends the per-month label in place
      // of the first-month wording.
      withStyle(Typography.titleLarge.toSpanStyle()) {
        append(
          FormatUtils.formatCurrency(
            0,
            listing.monthlyPrice
          )
        )
      }
      append(" ")
      withStyle(Typography.bodyLarge.toSpanStyle()) {
        append(
          stringResource(R.string.slash_month_with_spaces)
        )
      }
    },
    color = AppColorPalette.primary(MaterialTheme.colorScheme),
    maxLines = 1
  )
}

@Composable
fun SizeLabel(
  listing: SearchResultListing,
) {
  Text(
    buildAnnotatedString {
      withStyle(Typography.titleLarge.toSpanStyle()) {
        // The trailing space keeps the dimensions apart from the storage type that follows in a
        // different style.
        append("${listing.width}×${listing.length} ")
      }
      withStyle(Typography.titleMedium.toSpanStyle()) {
        append(listing.storageType)
      }
    },
    modifier = Modifier.width(160.dp),
    color = AppColorPalette.primary(MaterialTheme.colorScheme),
    overflow = TextOverflow.Ellipsis,
    maxLines = 1
  )
}

@Composable
fun ListingsColumn(
  listings: List<SearchResultListing>,
  location: Location,
  openListingDetail: (listingId: Int) -> Unit
) {
  BoxWithConstraints {
    val pagerState = rememberPagerState()
    // leave room so the next card peeks in from the end
    val endPadding: Dp = (maxWidth - (16.dp * 2 + 160.dp)).let { if (it < 16.dp) 16.dp else it }
    // There is one page per listing, and an empty list yields no pages. The page index reads
    // straight from the same list.
    HorizontalPager(
      count = listings.size,
      state = pagerState,
      contentPadding = PaddingValues(start = 16.dp, end = endPadding)
    ) { page ->
      ListingCard(listings[page], location, openListingDetail)
    }
  }
}

@Composable
fun ListingCard(listing: SearchResultListing, location: Location, openListingDetail: (listingId: Int) -> Unit) {
  Column(
    Modifier
      .clickable {
        openListingDetail(listing.id)
      }, verticalArrangement = Arrangement.spacedBy(2.dp), horizontalAlignment = Alignment.Start
  ) {
    // The photo box is fixed at 160 by 100dp and clipped to 12dp corners. HostCard is drawn inside
    // it and shares those corners.
    Box(
      Modifier
        .clip(RoundedCornerShape(12.dp))
        .size(160.dp, 100.dp),
      contentAlignment = Alignment.TopStart
    ) {
      // listing image
      val photoUrl = listing.photoUrls?.firstOrNull()
      // A listing with null or empty photoUrls falls back to the bundled default photo. Otherwise
      // only the first URL is loaded.
      if (photoUrl == null) {
        Image(
          painterResource(id = R.drawable.default_listing_photo),
          null,
          modifier = Modifier.fillMaxSize(),
          contentScale = ContentScale.Crop
        )
      } else {
        AsyncImage(
          model = photoUrl, null, Modifier.fillMaxSize(),
          contentScale = ContentScale.Crop
        )
      }

      // HostCard is declared after the image, so it draws over the photo, anchored top-start by
      // the Box alignment.
      HostCard(user = listing.user)
    }
    // The three labels stack below the photo 2dp apart, in size, price and distance order.
    SizeLabel(listing)
    PriceLabel(listing)
    DistanceLabel(listing, location)
  }
}
