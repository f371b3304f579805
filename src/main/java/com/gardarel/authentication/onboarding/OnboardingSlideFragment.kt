/*
 * These bundle keys are shared by the slide fragment's factory, which writes them, and its
 * onCreate, which reads them.
 */
package com.gardarel.authentication.onboarding

// the fragment initialization parameters
internal const val ARG_TITLE = "titleResourceId"
internal const val ARG_BODY = "bodyResourceId"
internal const val ARG_IMAGE_RES = "imageResourceId"
internal const val ARG_SHOW_CALCULATOR_BUTTON = "showCalculatorButton"
