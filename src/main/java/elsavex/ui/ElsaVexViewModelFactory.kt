package elsavex.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gardarel.profile.elsavex.ElsaVexActivity
import com.gardarel.profile.elsavex.ElsaVexPresenter

internal class ElsaVexViewModelFactory(
  private val activity: ElsaVexActivity,
) : ViewModelProvider.Factory {
  /**
   * aClass is ignored, so every request builds a ElsaVexPresenter. The "source" extra may
   * be null.
   */
  override fun <T : ViewModel> create(aClass: Class<T>): T = ElsaVexPresenter(
          activity.resources,
          activity.feedbackRepository,
          activity.appConfig,
          activity.sessionManager,
          activity.intent.getStringExtra("source")
      ) as T
}
