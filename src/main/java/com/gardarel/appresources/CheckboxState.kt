/*
 * The three checkbox states: Checked, Unchecked and the third value, Mixed.
 */
package com.gardarel.appresources

enum class CheckboxState {
    Checked,
    Unchecked,
    Mixed
}
