/*
 * Exposes listing data as Flows of Resource. Each public method builds its flow with the flow
 * builder and ends by emitting everything from an action pipeline. Drafts and storage types pass a
 * database cache action to cachedApiAction, map the fetch through transformer.toUnit and set a
 * list adapter as the parser. All storage types chain an API action, an entity cache action and a
 * database read mapped into a cached resource. Feature types run UploadAction through an operator
 * whose onNext moves each value into a request body, while private TypeToken fields keep generic
 * response types at runtime.
 */
package com.gardarel.repositories.network.listing

import com.google.gson.reflect.TypeToken
import com.gardarel.models.Listing
import com.gardarel.models.ListingFeatureType
import com.gardarel.models.ListingMetadataItem
import com.gardarel.repositories.network.SignedVariationPhotoUrlResponse
import com.gardarel.repositories.network.user.LocationTosData
import http.EmptyBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import app.review.Resource
import response.ApiResponse
import text.StringUtils

class ListingRepository(private val api: ListingApi) : AppRepository() {

    fun getListing(listingStorageTypes: List<ListingStorageType>): Flow<Resource<Listing>> = flow {
        TODO()
    }

    fun getCurrentUserListings(): Flow<Resource<List<Listing>>> = flow {
        TODO()
    }

    fun getMyDrafts(): Flow<Resource<List<ListingDraft>>> = flow {
        val cacheBody = databaseCacheAction()
        // run returns its last expression, so result becomes the flow emitted below. The operator
        // call in between only sets the parser to an adapter for List<ListingDraft> before result
        // is returned.
        val run = cachedApiAction(cacheBody).run {
            val result = fetchAction().map(transformer.toUnit{})
            operator {
                parser = {
                    adapter<List<ListingDraft>>()
                }
            }
            result
        }
        emitAll(run)
    }

    fun getStorageTypes(isDefault: Boolean? = null, displayName: String? = null): Flow<Resource<List<ListingStorageType>>> = flow {
        // This follows the same steps as getMyDrafts, with a List<ListingStorageType> adapter as
        // the parser.
        val resultFlow = cachedApiAction(databaseCacheAction()).run {
            val fetch = fetchAction().map(transformer.toUnit{})
            operator {
                parser = {
                    adapter<List<ListingStorageType>>()
                }
            }
            fetch
        }
        emitAll(resultFlow)
    }

    //get all listing storage types which can be associated with a listing
    fun getAllStorageTypes(): Flow<Resource<List<ListingStorageType>>> = flow {
        // Each nested run returns its last value, so resultFlow ends up as the cached resource
        // built from the database read, not as the raw API action.
        val getAllStorageTypesAction = createApiAction { getAllListingStorageTypes() }
        val resultFlow = getAllStorageTypesAction.run {
            val mapped = entityCacheAction<ListingStorageType>().mapToUnit (transformer())
            val resource = mapped.run {
                // Each emission is a collection, and entityMapper converts every entity inside it
                // before toCachedResource wraps the result.
                val cachedEntity = getDatabaseResultAction().fetchEntity().flowConcurrent().map {
                    it.map(entityMapper())
                }.toCachedResource()
                cachedEntity
            }
            resource
        }
        emitAll(resultFlow)
    }

    fun getFeatureTypes(isDefault: Boolean? = null, displayName: String? = null): Flow<Resource<List<ListingFeatureType>>> = flow {
        // The anonymous subclass keeps the full type ApiResponse<List<ListingFeatureType>>, which
        // a plain class reference would lose to erasure.
        val cacheType = object : TypeToken<ApiResponse<List<ListingFeatureType>>>() {}
        UploadAction(isDefault, displayName).transform(
            OperatorOptions<List<ListingFeatureType>>().copy {
                
                // onNext gets the value as it and moves it into a request body typed by cacheType.
                onNext = {
                    
                    val cacheBody = requestBody(cacheType)
                    cacheBody.move(it)
                }
            }
        ).let {
            emitAll(it)
        }
    }

    fun getListingsForUser(id: String): Flow<Resource<List<Listing>>> = flow {
        TODO()
    }

    fun getVariationRepListing(representativeListingId: String):Flow<Resource<Listing>> = flow{
        TODO()
    }

    //Cache
    private val myDraftsCache = object : TypeToken<ApiResponse<List<ListingDraft>>>() {}

    /**
     * Every field is an anonymous TypeToken subclass so Gson can read the generic type. Some share
     * an identical type but stay separate fields, for example the two List<Listing> tokens.
     */
    private val allStorageTypesCache = object : TypeToken<ApiResponse<List<ListingStorageType>>>() {}

    private val storageTypesCache = object : TypeToken<ApiResponse<List<ListingStorageType>>>() {}

    private val variationRepListingCache = object: TypeToken<ApiResponse<Listing>>(){}

    private val currentUserListingsCache = object : TypeToken<ApiResponse<List<Listing>>>() {}

    private val listingsForUserCache = object : TypeToken<ApiResponse<List<Listing>>>() {}

    private val listingMetadataCache = object : TypeToken<ApiResponse<List<ListingMetadataItem>>>() {}

    private val multipleListingMetadataCache = object : TypeToken<ApiResponse<List<ListingMetadataItem>>>() {}

    private val listingCache = object : TypeToken<ApiResponse<Listing>>() {}

    private val featureTypesCache = object : TypeToken<ApiResponse<List<ListingFeatureType>>>() {}

    /**
     * Unlike the other tokens, this one wraps its data in Resource rather than ApiResponse.
     */
    private val locationTosCache = object : TypeToken<Resource<LocationTosData>>() {}

    //API ACTIONS
    inner class ListingVariationExtractor() : SingleTransformer<ListingAssociatedVariationResponse, ListingVariation?> {
        /**
         * Only the variation field is kept, and it may be null.
         */
        override fun map(response: ListingAssociatedVariationResponse) = response.variation
    }

    inner class VariationPhotoUrlMapper : SingleTransformer<SignedVariationPhotoUrlResponse, String?> {
        override fun map(response: SignedVariationPhotoUrlResponse): String? {
            return response.photo
        }
    }

    /**
     * The filters are captured when the object is built, and getFeatureTypes makes a new one on
     * each call.
     */
    inner class UploadAction(private val isDefault: Boolean?, private val displayName: String?) : SingleApiCall<List<ListingFeatureType>> {

        override suspend fun invoke() = api.getFeatureTypes(isDefault, displayName)
    }

    inner class PngUploadAction(private val isDefault: Boolean?, private val displayName: String?) : SingleApiCall<List<ListingStorageType>> {

        /**
         * This takes the same filters as the feature types call but adds the fixed third argument
         * "png".
         */
        override suspend fun invoke() = api.getStorageTypes(isDefault, displayName, "png")
    }

    inner class LocationTosParser(private val repository: ListingRepository) : SuspendingItemParser<EmptyBody, LocationTosData?> {
        override suspend fun invoke(scope: EmptyBody): LocationTosData? {
            val body = scope.body
            // A body that StringUtils.isEmpty treats as empty gives null without parsing. Any
            // other body is parsed by the repository scope's LocationTosData adapter, whose
            // fromJson result is returned as is.
            return if (StringUtils.isEmpty(body)) null else repository.scope.adapter(LocationTosData::class.java).fromJson(body)
        }
    }

}
