/*
 * Supplies a DocumentService: each get() pulls Retrofit from the injected provider and returns
 * Retrofit's generated implementation.
 */
package app.network.providers

import app.download.DocumentService
import g60.a_2
import r20.d_2
import retrofit2.Retrofit

class DocumentServiceProvider(
  val module: NetworkModule,
  val retrofitProvider: a_2<Retrofit>,
) : d_2<DocumentService> {
  override fun get(): DocumentService {
    val retrofit = retrofitProvider.get()
    return retrofit.create(DocumentService::class.java)
  }
}
