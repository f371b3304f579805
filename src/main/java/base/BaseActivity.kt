/*
 * An open AppCompatActivity with no members, for activities to extend.
 */
package base

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
