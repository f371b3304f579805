/*
 * Another Gson TypeToken capturing Resource<EarningsGraphData> as a runtime generic type.
 */
package com.gardarel.repositories.network.earnings

import app.review.Resource
import com.google.gson.reflect.TypeToken
import com.gardarel.models.EarningsGraphData

class GetEarningsGraphDataTypeToken2 : TypeToken<Resource<EarningsGraphData>>()
