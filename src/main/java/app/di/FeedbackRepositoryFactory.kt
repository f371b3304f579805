/*
 * Produces a FeedbackRepository around the FeedbackService supplied by its provider. Each get()
 * call resolves the service again and constructs a fresh repository, so any sharing comes from how
 * the service provider is scoped.
 */
package app.di

import binding.Factory
import binding.Provider
import com.gardarel.repositories.network.feedback.FeedbackRepository
import com.gardarel.repositories.network.feedback.FeedbackService
import provision.Lazy2

public class FeedbackRepositoryFactory(
  @JvmField public val module: RepositoryModule,
  feedbackServiceProvider: Provider<FeedbackService>,
) : Factory<FeedbackRepository> {
  @JvmField public val feedbackServiceProvider: Lazy2<FeedbackService> = feedbackServiceProvider

  override fun `get`(): FeedbackRepository {
    val feedbackService = feedbackServiceProvider.get()
    return FeedbackRepository(feedbackService)
  }
}
