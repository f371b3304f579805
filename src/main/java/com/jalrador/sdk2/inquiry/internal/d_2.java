/*
 * Builds an object graph in its constructor from twelve module and configuration objects. Each
 * built piece goes into a public field, so later fields can be made from earlier ones. The network
 * chain runs from JSON adapter sets d and e through f, built from the Moshi factory, into the
 * interceptor set k and the header map n, then into an OkHttp client factory and on to r from the
 * Retrofit factory. Many later providers are built from r. The constructor must finish before a()
 * is called, because a() reads a and G.
 */
package com.jalrador.sdk2.inquiry.internal;

import app.di.ud_2;

import com.google.android.gms.internal.measurement.va_2;
import com.jalrador.sdk2.inquiry.network.NetworkModule;
import com.jalrador.sdk2.inquiry.network.NetworkModule_InterceptorFactory;
import com.jalrador.sdk2.inquiry.network.NetworkModule_KeyInflectionFactory;
import com.jalrador.sdk2.inquiry.network.NetworkModule_MoshiFactory;
import com.jalrador.sdk2.inquiry.network.NetworkModule_OkhttpClientFactory;
import com.jalrador.sdk2.inquiry.network.NetworkModule_ProvideMoshiJsonAdapterFactoryFactory;
import com.jalrador.sdk2.inquiry.network.NetworkModule_ResponseInterceptorFactory;
import com.jalrador.sdk2.inquiry.network.NetworkModule_RetrofitFactory;
import com.jalrador.sdk2.inquiry.network.NetworkModule_UseServerStylesFactory;

import g00.w0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class d_2 implements v00.i_2 {

  /**
   * Read by a(), which passes it twice to v00.g_2.a.
   */
  public final v00.f_2 a;

  public final p10.b_2 b;

  public y00.k_2 c;

  public r20.j_2 d;

  public r20.j_2 e;

  public r20.h_2 f;

  public NetworkModule_ResponseInterceptorFactory g;

  public NetworkModule_InterceptorFactory h;

  public r20.h_2 i;

  public h10.e_2 j;

  public r20.j_2 k;

  public NetworkModule_KeyInflectionFactory l;

  public NetworkModule_UseServerStylesFactory m;

  public r20.f_2 n;

  public v00.g_2 o;

  public r20.h_2 p;

  public r20.h_2 q;

  public r20.h_2 r;

  public r20.h_2 s;

  public r20.h_2 t;

  public x00.f_2 u;

  public r20.h_2 v;

  public r20.h_2 w;

  public r20.h_2 x;

  public r20.h_2 y;

  public r20.h_2 z;

  public r20.h_2 A;

  public r20.h_2 B;

  public g00.b0_2 C;

  public r20.e_2 D;

  public r20.h_2 E;

  public r20.e_2 F;

  public r20.h_2 G;

  public r20.h_2 H;

  public r20.h_2 I;

  public r20.h_2 J;

  public w0_2 K;

  public r20.e_2 L;

  public r20.h_2 M;

  public r20.h_2 N;

  public r20.h_2 O;

  public r20.h_2 P;

  public r20.h_2 Q;

  public r20.h_2 R;

  public n00.j0_2 S;

  public j10.v_2 T;

  public r20.h_2 U;

  public r20.h_2 V;

  @SuppressWarnings({"unchecked", "rawtypes"})
  public d_2(
      NetworkModule networkModule,
      y00.a_2 jsonString,
      a10.g_2 sdkInfo,
      ad.d_2 analyticsModule,
      a10.q_2 context,
      v00.f_2 config,
      a10.a_2 mediaProviders,
      h10.d_2 authHandlerFactory,
      d10.e_2 nfcAdapterProvider,
      p10.b_2 storage,
      va_2 timberModule,
      x00.b_2 sessionDependencies) {
    this.a = config;
    b = storage;
    c = new y00.k_2(jsonString);
    // static field read; the value is unused
    int setFactoryStatic = r20.j_2.c;
    // d and e each get no individual entries and one collection entry holding a single shared
    // instance; the adapter set below gets two collection entries instead.
    List dIndividual = Collections.emptyList();
    List dCollections = new ArrayList<>(1);
    y00.g_2 dInstance = y00.g_2.a_2.a;
    dCollections.add(new r20.i_2(dInstance));
    d = new r20.j_2<>(dIndividual, dCollections);
    List eIndividual = Collections.emptyList();
    List eCollections = new ArrayList<>(1);
    y00.f_2 eInstance = y00.f_2.a_2.a;
    eCollections.add(new r20.i_2(eInstance));
    e = new r20.j_2<>(eIndividual, eCollections);
    List adapterIndividual = Collections.emptyList();
    List adapterCollections = new ArrayList<>(2);
    NetworkModule_ProvideMoshiJsonAdapterFactoryFactory adapterFactoryFactory =
        NetworkModule_ProvideMoshiJsonAdapterFactoryFactory.create();
    adapterCollections.add(new r20.i_2(adapterFactoryFactory));
    y00.h_2 adapterInstance = y00.h_2.a_2.a;
    adapterCollections.add(new r20.i_2(adapterInstance));
    r20.j_2 adapterFactories = new r20.j_2<>(adapterIndividual, adapterCollections);
    // f is assigned inside this argument, before g is created. h on the next line and many later
    // providers read f, so this assignment must stay ahead of them.
    g =
        NetworkModule_ResponseInterceptorFactory.create(
            networkModule,
            f = r20.c_2.b(NetworkModule_MoshiFactory.create(networkModule, d, e, adapterFactories)));
    h = NetworkModule_InterceptorFactory.create(networkModule, f);
    r20.h_2 iProvider = i = r20.c_2.b(h10.b_2.a_2.a);
    j = new h10.e_2(authHandlerFactory, iProvider);
    // Three individual entries in the order g, h, j, with no collection entries; the client
    // factory receives this set as k.
    List interceptorIndividual = new ArrayList<>(3);
    List interceptorCollections = Collections.emptyList();
    interceptorIndividual.add(new r20.i_2(g));
    interceptorIndividual.add(new r20.i_2(h));
    interceptorIndividual.add(new r20.i_2(j));
    k = new r20.j_2<>(interceptorIndividual, interceptorCollections);
    this.l = NetworkModule_KeyInflectionFactory.create(networkModule);
    m = NetworkModule_UseServerStylesFactory.create(networkModule);
    // static field read; the value is unused
    int mapFactoryStatic = r20.f_2.b;
    // Sized for the three header names added below. Each value is a provider wrapped in r20.i_2,
    // and n is built from the builder's map once all three are in.
    r20.a_2.a_3 headerBuilder = new r20.f_2.a_2<>(3);
    headerBuilder.a("Key-Inflection", new r20.i_2(l));
    headerBuilder.a("Persona-Use-Mobile-Server-Styles", new r20.i_2(m));
    y00.b_2 userAgent = y00.b_2.a_2.a;
    headerBuilder.a("User-Agent", new r20.i_2(userAgent));
    n = new r20.f_2<>(headerBuilder.a);
    // o is built from config and fed to the client factory, w, x and the delegates behind D, F and
    // L, so it is created before all of them.
    this.o = new v00.g_2(config);
    p = r20.c_2.b(r10.f_2.a_2.a);
    r20.h_2 qProvider = q = r20.c_2.b(r10.j_2.a_2.a);
    NetworkModule_OkhttpClientFactory okhttpClientFactory =
        NetworkModule_OkhttpClientFactory.create(networkModule, k, n, this.o, p, qProvider);
    // r receives the client factory, f and c, which is built from jsonString. s, t, y, I, M and Q
    // are all made from r, so it must be set first.
    r20.h_2 retrofitProvider =
        r = r20.c_2.b(NetworkModule_RetrofitFactory.create(networkModule, c, okhttpClientFactory, f));
    this.s = r20.c_2.b(new y00.e_2(jsonString, retrofitProvider));
    r20.h_2 tProvider = t = r20.c_2.b(new x00.h_2(timberModule, r));
    this.u = new x00.f_2(tProvider, f);
    // v takes three steps: a factory over x00.k_2, a source that combines sessionDependencies, u
    // and that factory, and then x00.p_2 together with f.
    x00.k_2 vDelegate = new x00.k_2(f, o);
    r20.e_2 vFactory = r20.e_2.a(new x00.l_2(vDelegate));
    x00.c_2 vSource = new x00.c_2(sessionDependencies, u, vFactory);
    v = r20.c_2.b(new x00.p_2(vSource, f));
    w = r20.c_2.b(new r10.h_2(o));
    x = r20.c_2.b(new v00.h_2(config, o));
    y = r20.c_2.b(new y00.d_2(jsonString, r));
    z = r20.c_2.b(new x00.g_2(timberModule, v));
    A = r20.c_2.b(s10.c_2.a_2.a);
    r20.h_2 bProvider = B = r20.c_2.b(new g00.m_2(analyticsModule));
    // C wraps B and is shared: D, F and S are all built from it.
    g00.b0_2 cHolder = C = new g00.b0_2(bProvider);
    n00.v_2 dDelegate = new n00.v_2(o, cHolder);
    D = r20.e_2.a(new n00.w_2(dDelegate));
    E = r20.c_2.b(new a10.i_2(sdkInfo));
    q00.b_2 fDelegate = new q00.b_2(o, C);
    F = r20.e_2.a(new q00.c_2(fDelegate));
    G = r20.c_2.b(new a10.s_2(context));
    H = r20.c_2.b(new d10.g_2(nfcAdapterProvider));
    I = r20.c_2.b(new y00.j_2(jsonString, r));
    r20.h_2 jProvider = J = r20.c_2.b(new g00.n_2(analyticsModule));
    // K does the same job for J and feeds both L and T.
    w0_2 kHolder = K = new w0_2(jProvider);
    j10.k_2 lDelegate = new j10.k_2(o, kHolder);
    L = r20.e_2.a(new j10.l_2(lDelegate));
    M = r20.c_2.b(new y00.l_2(jsonString, r));
    N = r20.c_2.b(new cw.f_2(mediaProviders, 1));
    O = r20.c_2.b(new a10.e_2(mediaProviders));
    P = r20.c_2.b(new a10.f_2(mediaProviders));
    Q = r20.c_2.b(new y00.c_2(jsonString, r));
    R = r20.c_2.b(o10.f_2.a_2.a);
    n00.a0_2 sSource = new n00.a0_2(C);
    S = new n00.j0_2(sSource);
    ud_2 tSource = new ud_2(K);
    T = new j10.v_2(tSource);
    // Seven entries go into one set, including S and T from just above, and U is built from that
    // set.
    r20.j_2.a_2 setBuilder = new r20.j_2.a_2<>(0, 7);
    setBuilder.a(y00.i_2.a_2.a);
    setBuilder.a(S);
    setBuilder.a(f20.r_2.a_2.a);
    setBuilder.a(T);
    setBuilder.a(j00.m_2.a_2.a);
    setBuilder.a(h10.f_2.a_2.a);
    setBuilder.a(b10.p_2.a_2.a);
    r20.j_2 providerSet = setBuilder.b();
    U = r20.c_2.b(new y00.m_2(providerSet));
    // V comes last because it needs both s and f.
    V = r20.c_2.b(new v00.e_2(s, f));
  }

  /**
   * Java evaluates arguments left to right, so config is set from this.a in the first argument
   * before the second argument reuses it. G.get() is cast to h.d_2 and throws ClassCastException
   * if it yields another type.
   */
  public final e10.q_2 a() {
    v00.f_2 config;
    return new e10.q_2(
        v00.g_2.a(config = this.a),
        new e10.p_2.a_2(v00.g_2.a(config), (h.d_2) G.get()));
  }
}
