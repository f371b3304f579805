package com.gardarel.listings.questionnaire

/**
 * Secondary and tertiary steps count as final. No other step does.
 */
fun QuestionnaireStep.isFinalScreen() =
    this == QuestionnaireStep.SecondaryStep.instance || this == QuestionnaireStep.TertiaryStep.instance
