/*
 * Defines the two kinds of intro-screen rows: a text description given by a string resource, and a
 * bullet info block.
 */
package com.gardarel.listings.questionnaire.intro

import com.gardarel.listings.questionnaire.rows.LQBulletInfoEpoxyHolder

sealed class LQIntroItem {
    class Description(val textResId: Int): LQIntroItem()
    class BulletInfo(val bulletInfoData: LQBulletInfoEpoxyHolder.BulletInfoData): LQIntroItem()
}
