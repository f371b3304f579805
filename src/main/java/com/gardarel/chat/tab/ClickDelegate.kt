/*
 * Callbacks for row taps, zero-state clicks and insurance-row dismissal.
 */
package com.gardarel.chat.tab

import com.gardarel.chat.dialog.ChatDialog

interface ClickDelegate {
  fun dialogClickListener(dialog: ChatDialog)

  fun dismissInsuranceRow()

  fun zeroStateClick()
}
