/*
 * Shared screen "start date" in the checkout questionnaire group, without properties.
 */
package com.gardarel.logger.screens

object ScreenCOStartDate :
    Screen(
        screenName = "start date",
        screenGroup = CheckoutQuestionnaireScreenGroup
    )
