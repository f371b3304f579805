/*
 * Gson TypeToken subclass that keeps Resource<EarningsGraphData> available at runtime.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken
import com.gardarel.models.EarningsGraphData

class GetEarningsGraphDataTypeToken1 : TypeToken<Resource<EarningsGraphData>>()
