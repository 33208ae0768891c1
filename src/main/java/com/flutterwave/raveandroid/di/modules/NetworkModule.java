/*
 * Builds the network objects from a base URL. providesRetrofit makes a client, wraps it in an s
 * built for baseUrl and stores it in the retrofit field. providesApiService then reads that field,
 * so providesRetrofit must run first on the same instance.
 */
package com.flutterwave.raveandroid.di.modules;

import com.flutterwave.raveandroid.data.ApiService;

import f.c.d.e_2;

import java.util.concurrent.TimeUnit;

import m.g0.a;
import m.x;

import p.s;
import p.y.c.k_2;

public class NetworkModule {
    private ApiService apiService;
    /**
     * Stays null until providesRetrofit runs, and each later call replaces it.
     */
    private s retrofit = null;
    String baseUrl;

    public e_2 gson() {
        return new e_2();
    }

    public ApiService providesApiService() {
        // Calling this before providesRetrofit dereferences the null retrofit and throws
        // NullPointerException.
        apiService = retrofit.a(ApiService.class);
        return apiService;
    }

    public s providesRetrofit() {
        // The loggingInterceptor gets the NONE constant of a.a_2 before it is added to the client
        // builder.
        a loggingInterceptor = new a();
        loggingInterceptor.a(a.a_2.NONE);
        x.a clientBuilder = new x.a();
        clientBuilder.b(loggingInterceptor);
        // Three client builder settings each receive 60 with TimeUnit.SECONDS, sixty seconds
        // apiece.
        clientBuilder.b(60L, TimeUnit.SECONDS);
        clientBuilder.c(60L, TimeUnit.SECONDS);
        clientBuilder.d(60L, TimeUnit.SECONDS);
        x client = clientBuilder.a();

        s.b retrofitBuilder = new s.b();
        // baseUrl is used as stored; the no-argument constructor leaves it null unless it is
        // injected first.
        retrofitBuilder.a(baseUrl);
        retrofitBuilder.a(client);
        retrofitBuilder.a(k_2.a());
        retrofitBuilder.a(p.y.a.a.a());
        retrofit = retrofitBuilder.a();
        return retrofit;
    }

    public NetworkModule() {}

    public NetworkModule(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
