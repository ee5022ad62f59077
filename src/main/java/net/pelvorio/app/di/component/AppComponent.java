/*
 * Exposes the shared network stack and API clients through accessors; screen components read
 * ApiService, ProductApi or CustomerApi from it and throw a NullPointerException if one comes back
 * null.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.api2.TokenApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * 全局Component，可以返回公共类型
 */
public interface AppComponent {
    Retrofit provideRetrofit();

    OkHttpClient provideHttpClient();

    TokenApi provideTokenApi();

    ProductApi provideProductApi();

    CustomerApi provideCustomerApi();

    AccountApi provideAccountApi();

    ApiService provideApiService();
}
