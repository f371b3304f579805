/*
 * Supplies one stored composable lambda that stacks two ApprovalAndCancellationInfo rows in a
 * column aligned to the top and start, so both states of the row can be seen side by side. The
 * lambda is built once, when the object is first used, through composableLambdaInstance with a
 * fixed key and tracking off. It is then cast to a plain function of Composer and Int.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.gardarel.listings.preview.details.ListingDetailItem

object `ComposableSingletons$ApprovalAndCancellationKt` {
    @Suppress("UNCHECKED_CAST")
    internal val lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-985537924, false, @Composable {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Built with true. The second item differs only by passing false, and both pass an
                // empty callback.
                ApprovalAndCancellationInfo(
                    item = ListingDetailItem.ApprovalAndCancellation(
                        "Jordan", true
                    ) {

                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
                ApprovalAndCancellationInfo(
                    item = ListingDetailItem.ApprovalAndCancellation(
                        "Jordan", false
                    ) {

                    }
                )
            }
        }) as Function2<Composer, Int, Unit>
}
