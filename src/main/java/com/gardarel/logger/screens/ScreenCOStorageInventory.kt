/*
 * Shared screen "storage inventory" in the checkout questionnaire group, without properties.
 */
package com.gardarel.logger.screens

object ScreenCOStorageInventory :
    Screen(
        screenName = "storage inventory",
        screenGroup = CheckoutQuestionnaireScreenGroup
    )
