package app.listings

import app.review.Resource
import app.review.toResultWithDefaults
import com.gardarel.search.tab.HomepageReviewList
import retrofit2.Response
import retrofit2.http.GET

/** The public content of the search home: the reviews that neighbors left, as the web site shows them. */
class ListingRepository(private val api: Api) {

    interface Api {
        @GET("/homepage_reviews")
        suspend fun getHomepageReviews(): Response<HomepageReviewList>
    }

    suspend fun load(): Resource<HomepageReviewList> = toResultWithDefaults(api.getHomepageReviews())
}
