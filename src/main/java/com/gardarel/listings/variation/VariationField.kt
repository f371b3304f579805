/*
 * Pairs each editable variation field with a display label and the LQScreen that edits it;
 * focusPriceField targets Price by constant, so renaming or removing that entry breaks it.
 */
package com.gardarel.listings.variation

import com.gardarel.listings.questionnaire.LQScreen

/**
 * Represents fields that can be edited within a variation and stores
 * their human-readable [fieldName] and the associated [LQScreen].
 */
enum class VariationField(
    val fieldName: String,
    val associatedLQScreen: LQScreen
) {
    Description("Description", LQScreen.DescriptionScreen),
    Price("Price", LQScreen.PriceScreen),
    Quantity("Quantity", LQScreen.QuantityScreen),
    Size("Size", LQScreen.SizeScreen),
    Address("Address", LQScreen.AddressScreen),
    SpaceType("Space type", LQScreen.TypeScreen),
    Photos("Photos", LQScreen.PhotoReviewScreen),
    Features("Features", LQScreen.FeatureScreen),
    Restrictions("Restrictions", LQScreen.RestrictionsScreen),
    FirstMonthDiscount("First Month Discount", LQScreen.DiscountScreen),
    /**
     * The label differs from the constant's name, so user-facing text should read fieldName, not
     * the enum name.
     */
    ValreBex("Instant Book", LQScreen.ValreBexScreen),
    WelcomeMessage("Welcome message", LQScreen.WelcomeMessageScreen),
    Access("Access", LQScreen.AccessScreen),
}
