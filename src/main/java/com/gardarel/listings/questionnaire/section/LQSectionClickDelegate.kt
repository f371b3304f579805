/*
 * Declares an empty interface that LQSectionController takes as its click delegate.
 */
package com.gardarel.listings.questionnaire.section

interface LQSectionClickDelegate
