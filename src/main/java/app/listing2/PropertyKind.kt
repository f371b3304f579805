package app.listing2

import com.gardarel.listings.questionnaire.LQScreen

/**
 * The editable properties of a listing variation: the label shown for each and the questionnaire
 * screen that edits it. Declaration order is the order changed fields are reported in.
 */
enum class PropertyKind(val label: String, val destination: LQScreen) {
    ListingName("Name", LQScreen.NameScreen),
    Summary("Description", LQScreen.DescriptionScreen),
    MonthlyPrice("Price", LQScreen.PriceScreen),
    Quantity("Quantity", LQScreen.QuantityScreen),
    Size("Size", LQScreen.SizeScreen),
    Address("Address", LQScreen.AddressScreen),
    Storage("Space type", LQScreen.TypeScreen),
    Photos("Photos", LQScreen.PhotoReviewScreen),
    Features("Features", LQScreen.FeatureScreen),
    Restrictions("Restrictions", LQScreen.RestrictionsScreen),
    FirstMonthDiscount("First Month Discount", LQScreen.DiscountScreen),
    QuickMovIn("Quick move-in", LQScreen.DiscountScreen),
    WelcomeMessage("Welcome message", LQScreen.WelcomeMessageScreen),
    AccessNHours("Access", LQScreen.AccessScreen),
    ValreBex("Instant Book", LQScreen.ValreBexScreen),
}
