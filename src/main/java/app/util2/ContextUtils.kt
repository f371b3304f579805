/*
 * Static helpers for four jobs: checking that a serializer's encoder or decoder is the Json
 * variant, searching a UI component tree depth-first for the first instance of a class, deciding
 * whether the app runs as an instant app, and testing the composer's configuration for night mode.
 * The instant-app answer is cached in two shared fields, which only the synchronized method reads
 * and writes.
 */
package app.util2

import android.content.Context
import android.content.res.Configuration
import a20.b_2
import c2.l_2
import com.jalrador.sdk2.inquiry.steps.ui.network.UiComponent
import kotlin.reflect.KClass
import l3.k1_2
import mc.i_2
import u80.d_2
import u80.e_2
import w80.h_2
import w80.r_2

object ContextUtils {

  @JvmField
  var cachedAppContext: Context? = null

  @JvmField
  var cachedInstantApp: Boolean? = null

  @JvmStatic
  fun e_2.requireJsonEncoder() {
    // Throws instead of returning a value, and the message names the runtime class of the encoder
    // that was passed in.
    if (this !is r_2) throw IllegalStateException("This serializer can be used only with Json format." +
      "Expected Encoder to be JsonEncoder, got ${this::class}")
  }

  @JvmStatic
  fun d_2.asJsonDecoder(): h_2 = this as? h_2
    ?: throw IllegalStateException("This serializer can be used only with Json format." +
      "Expected Decoder to be JsonDecoder, got ${this::class}")

  @JvmStatic
  fun findComponentOfType(components: List<UiComponent>, type: KClass<*>): UiComponent? {
    for (component in components) {
      if (type.isInstance(component)) return component
      if (component is b_2) {
        // Returns early only for a non-null match; otherwise the loop goes on to the next sibling.
        findComponentOfType(component.g().orEmpty(), type)
          ?.let { return it }
      }
    }

    return null
  }

  @JvmStatic
  @Synchronized
  fun isInstantApp2(context: Context): Boolean {
    val appContext = context.applicationContext
    // The cache is used only when both fields are set and the stored context is the very same
    // object as this call's application context.
    val cacheWorks = (cachedAppContext != null && cachedAppContext === appContext && cachedInstantApp != null)

    if (cacheWorks) return cachedInstantApp!!

    // Cleared before the check runs. If the check below throws, the value stays null and the next
    // call checks again.
    cachedInstantApp = null

    // When i_2.a() is true, the package manager decides. Otherwise the answer depends on whether
    // the named runtime class loads from the passed context's class loader.
    if (i_2.a()) {
      cachedInstantApp = appContext.packageManager.isInstantApp
    } else {
      try {
        context.classLoader.loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
        cachedInstantApp = true
      } catch (e: ClassNotFoundException) {
        cachedInstantApp = false
      }
    }

    // The context is stored only after an answer is set, so a later cache hit always has both
    // fields filled.
    cachedAppContext = appContext
    return cachedInstantApp!!
  }

  // Reads the current configuration from the composer and checks for night mode
  @JvmStatic
  fun isDarkMode(composer: l_2): Boolean {
    val configuration = composer.g(k1_2.a_6) as Configuration
    // Masks uiMode before comparing. A night-yes value gives true, while night-no or undefined
    // gives false.
    return (configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
  }
}
