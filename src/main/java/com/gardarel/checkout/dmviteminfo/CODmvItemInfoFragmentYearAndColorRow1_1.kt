/*
 * Callback passing each edited year text to the item's year update action.
 */
package com.gardarel.checkout.dmviteminfo

private class CODmvItemInfoFragmentYearAndColorRow1_1(
  private val item: CODmvItemInfoPresenter.DMVItemInfoBox
) : Function1<String, Unit> {
  override fun invoke(value: String) {
    item.yearUpdateAction(value)
  }
}
