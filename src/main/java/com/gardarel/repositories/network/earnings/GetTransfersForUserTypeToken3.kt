/*
 * Gson TypeToken subclass holding the full generic type Resource<List<Transfer>>.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken
import com.gardarel.models.Transfer

class GetTransfersForUserTypeToken3 : TypeToken<Resource<List<Transfer>>>()
