/*
 * Groups a list of menu items into one menu block.
 */
package earnings

data class EarningsPageMenuBlock(val menuItems: List<EarningPageMenuItem>)
