/*
 * Turns events from the transactions view model into UI actions: report requests and file shares
 * go to the coordinator, message events show a short toast, and save events open the system
 * create-document picker.
 */
package com.gardarel.earnings.transactions

import android.content.Context
import android.content.Intent
import android.widget.Toast
import activity.ComponentActivity
import navigation.EarningsAppCoordinator

/**
 * Handles the [TransactionsViewModel.TransactionEvent]s emitted by the transactions screen.
 *
 * @param exportHandler coordinator that opens the screens and actions requested by an event.
 */
class TransactionEventHandler(
    private val exportHandler: EarningsAppCoordinator,
    private val context: Context,
    private val activity: ComponentActivity,
) : (TransactionsViewModel.TransactionEvent) -> Unit {
  override fun invoke(event: TransactionsViewModel.TransactionEvent) {
    when (event) {
      is TransactionsViewModel.TransactionEvent.RequestReportEvent -> {
        exportHandler.requestReport(context, null)
      }
      is TransactionsViewModel.TransactionEvent.ShareFileEvent -> {
        exportHandler.shareFile(context, event.uri)
      }
      is TransactionsViewModel.TransactionEvent.ShowMessageEvent -> {
        Toast.makeText(context, event.messageRes, Toast.LENGTH_SHORT).show()
      }

      is TransactionsViewModel.TransactionEvent.SaveFileEvent -> {
        // ACTION_CREATE_DOCUMENT lets the user choose where to create the CSV; CATEGORY_OPENABLE
        // asks for a location that can be opened as a stream, and EXTRA_TITLE pre-fills the
        // suggested file name.
        val intent =
            Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
              addCategory(Intent.CATEGORY_OPENABLE)
              type = "text/comma-separated-values"
              putExtra(Intent.EXTRA_TITLE, event.fileName)
            }
        // The picker's result comes back tagged with 1190, so result handling must check that same
        // request code.
        activity.startActivityForResult(intent, 1190)
      }
    }
  }
}
