package app.di

import android.content.Context
import android.util.Log
import app.models.ListingFormState
import app.remoteconfig.ContextHolder
import app.remoteconfig.RemoteConfigRepository
import app.remoteconfig.SplitClientProvider
import app.review.UserPreferences
import binding.Factory
import binding.Provider
import com.gardarel.js.R
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import provision.Lazy2

/**
 * Builds the remote-config repository: sets up the "firebase" instance, loads the bundled XML
 * defaults into it, then wraps it with the other dependencies.
 */
public class RemoteConfigFactory(
  @JvmField public val module: AppModule,
  contextProvider: Provider<Context>,
  appConfigProvider: Provider<ListingFormState>,
  splitClientProvider: Provider<SplitClientProvider>,
  realmConfigProvider: Provider<ContextHolder>,
  storeProvider: Provider<UserPreferences>,
) : Factory<RemoteConfigRepository> {
  @JvmField public val contextProvider: Lazy2<Context> = contextProvider
  @JvmField public val appConfigProvider: Lazy2<ListingFormState> = appConfigProvider
  @JvmField public val splitClientProvider: Lazy2<SplitClientProvider> = splitClientProvider
  @JvmField public val realmConfigProvider: Lazy2<ContextHolder> = realmConfigProvider
  @JvmField public val storeProvider: Lazy2<UserPreferences> = storeProvider

  override fun `get`(): RemoteConfigRepository {
    val context = contextProvider.get()
    val appConfig = appConfigProvider.get()
    val splitClient = splitClientProvider.get()
    val realmConfig = realmConfigProvider.get()
    val store = storeProvider.get()
    // Takes the context ahead of the zf.e_2.c() lookup on the next line; keep this order.
    zf.e_2.f(context)
    val remoteConfig: zh.j_2 = zf.e_2.c().b(zh.t_2::class.java).b("firebase")
    val settingsBlock = RemoteConfigSettingsBlock(appConfig)
    val settingsBuilder = zh.o_2.a_2()
    settingsBlock.invoke(settingsBuilder)
    val settings = zh.o_2(settingsBuilder)
    val applySettings = zh.g_2(remoteConfig, settings)
    vd.m_2.c(remoteConfig.c, applySettings)
    val appContext = remoteConfig.a
    val defaults = HashMap<String, String>()
    // Read the key/value entries of the bundled defaults XML.
    try {
      val resources = appContext.resources
      // Without resources no defaults are read, the map stays empty and setup still continues.
      if (resources == null) {
        Log.e(
          "FirebaseRemoteConfig",
          "Could not find the resources of the current context while trying to set defaults from an XML.",
        )
      } else {
        val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
        var eventType = xml.eventType
        var tagName: String? = null
        var key: String? = null
        var value: String? = null
        while (eventType != XmlPullParser.END_DOCUMENT) {
          if (eventType == XmlPullParser.START_TAG) {
            tagName = xml.name
          } else if (eventType == XmlPullParser.END_TAG) {
            if (xml.name == "entry") {
              // An entry missing either tag is logged and dropped; a repeated key keeps the last
              // value read.
              if (key != null && value != null) {
                defaults[key] = value
              } else {
                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
              }
              // Reset after each entry so a partial entry never lends its key or value to the next
              // one.
              key = null
              value = null
            }
            // Cleared on every end tag, so whitespace text between elements is never taken as a
            // key or value.
            tagName = null
          } else if (eventType == XmlPullParser.TEXT && tagName != null) {
            when (tagName) {
              "key" -> key = xml.text
              "value" -> value = xml.text
              else -> Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
            }
          }
          eventType = xml.next()
        }
      }
    } catch (e: XmlPullParserException) {
      // A parse error stops reading, but entries stored before it are still used.
      Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
    } catch (e: IOException) {
      Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
    }
    run {
      val defaultsContainer = try {
        ai.e_2.h
        JSONObject()
        val fetchTime = ai.e_2.h
        val emptyArray = JSONArray()
        val emptyObject = JSONObject()
        val secondEmptyArray = JSONArray()
        // Values stay strings; an empty map gives an empty configs object.
        val configs = JSONObject(defaults)
        ai.e_2(configs, fetchTime, emptyArray, emptyObject, 0L, secondEmptyArray)
      } catch (e: JSONException) {
        // On failure no defaults are applied, yet remoteConfig.a() and the repository build below
        // still run.
        Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e)
        vd.m_2.e(null)
        return@run
      }
      remoteConfig.f.e(defaultsContainer).q(hg.u_2.INSTANCE, zh.e_2())
    }
    remoteConfig.a()
    return RemoteConfigRepository(context, remoteConfig, realmConfig, splitClient, appConfig.configOption(), store.storedState())
  }
}
