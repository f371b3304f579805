package app.network.providers

import g60.a_2
import r20.d_2
import r20.h_2
import retrofit2.Retrofit

class InquiryServiceProvider(
  val module: NetworkModule,
  retrofitProvider: h_2<Retrofit>,
) : d_2<InquiryService> {
  /**
   * The h_2 given to the constructor is stored through its a_2 type, which get() uses.
   */
  val retrofitProvider: a_2<Retrofit> = retrofitProvider

  override fun get(): InquiryService {
    val retrofit = retrofitProvider.get()
    return retrofit.create(InquiryService::class.java)
  }
}
