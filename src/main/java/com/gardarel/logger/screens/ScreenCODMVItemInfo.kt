/*
 * Shared screen "vehicle info" in the checkout questionnaire group, without properties.
 */
package com.gardarel.logger.screens

object ScreenCODMVItemInfo :
    Screen(
        screenName = "vehicle info",
        screenGroup = CheckoutQuestionnaireScreenGroup
    )
