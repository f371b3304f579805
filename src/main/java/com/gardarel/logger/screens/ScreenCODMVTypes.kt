/*
 * Shared screen "vehicle type" in the checkout questionnaire group, without properties.
 */
package com.gardarel.logger.screens

object ScreenCODMVTypes :
    Screen(
        screenName = "vehicle type",
        screenGroup = CheckoutQuestionnaireScreenGroup
    )
