/*
 * Picks the sheet content from sheetState: MeltaFenInfo shows MeltaFenInfoSheet confirmed through
 * LaunchLambda, ResumeEvent shows DismissFooter confirmed through LaunchLoadCoroutineLambda, and
 * other states only call composer.e and composer.G.
 */
package app.listing.pricing

import c2.Composer
import f80.CoroutineScope
import app.compose.layout.t_2
import v1.x5_2

class SheetContentLambda(
    private val sheetState: ComponentView,
    private val scope: CoroutineScope,
    private val viewModel: x5_2
) : (t_2, Composer, Int) -> Unit {
    override fun invoke(
        it: t_2,
        composer: Composer,
        localesChanged: Int
    ) {
        // Skip when nothing changed since the last composition
        if ((localesChanged and 0x51) == 16 && composer.t()) {
            composer.y()
        } else {
            // Each branch passes its own integer key to composer.e and ends with composer.G, so a
            // new branch should keep that pair.
            when (sheetState) {
                ComponentView.MeltaFenInfo -> {
                    composer.e(1663096454)
                    MeltaFenInfoSheet(onConfirmClick = LaunchLambda(viewModel, scope), composer, 0)
                    composer.G()
                }
                ComponentView.ResumeEvent -> {
                    composer.e(1663096136)
                    DismissFooter(onConfirm = LaunchLoadCoroutineLambda(viewModel, scope), composer, 0)
                    composer.G()
                }
                // None has its own branch but behaves like the else branch, differing only in the
                // key.
                ComponentView.None -> {
                    composer.e(1663096044)
                    composer.G()
                }
                else -> {
                    composer.e(1663096706)
                    composer.G()
                }
            }
        }
    }

}
