/*
 * Marks SecondaryStep and TertiaryStep as the questionnaire's final screens.
 */
package com.gardarel.listings.questionnaire

fun QuestionnaireStep.isFinalScreen() =
    this is QuestionnaireStep.SecondaryStep || this is QuestionnaireStep.TertiaryStep
