/*
 * Declares an empty interface that LQIntroController takes as its constructor argument.
 */
package com.gardarel.listings.questionnaire.intro

interface LQIntroClickDelegate
