/*
 * Callback passing each edited color text unchanged to the item's color update action.
 */
package com.gardarel.checkout.dmviteminfo

private class CODmvItemInfoFragmentYearAndColorRow1_2(
  private val item: CODmvItemInfoPresenter.DMVItemInfoBox
) : Function1<String, Unit> {
  override fun invoke(updatedValue: String) {
    item.colorUpdateAction(updatedValue)
  }
}
