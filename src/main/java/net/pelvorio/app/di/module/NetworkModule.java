/*
 * Builds the app's HTTP stack for Dagger: an OkHttpClient built from the Application and Gson, a
 * Retrofit instance over that client, and the API interfaces Retrofit generates from it. Objects
 * are made in the order client, then Retrofit, then each API. No provides method carries a scope
 * annotation, so each injection that needs an API rebuilds this chain.
 */
package net.pelvorio.app.di.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import net.pelvorio.app.common.network.AuthInterceptor;
import net.pelvorio.app.util.SslUtil;
import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.api2.TokenApi;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class NetworkModule {

    @Provides
    public OkHttpClient provideOkHttpClient(Application application, Gson gson) {
        // Every request passes through AuthInterceptor. TLS uses the socket factory SslUtil builds
        // from the application context and certificateIds. Connecting and reading each time out
        // after 30 seconds.
        return new OkHttpClient.Builder()
                .addInterceptor(new AuthInterceptor(application, gson))
                .sslSocketFactory(SslUtil.createSslSocketFactory(application.getApplicationContext(), SslUtil.certificateIds))
                .hostnameVerifier(NetworkModule::verifyHostname)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    public Retrofit provideRetrofit(OkHttpClient mOkHttpClient) {
        // Body conversion uses a Gson from GsonConverterFactory.create(), not the Gson given to
        // the interceptor. The RxJava2 adapter lets API methods return Rx types.
        return new Retrofit.Builder()
                .baseUrl("https://appv3.service.example/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(mOkHttpClient)
                .build();
    }

    /**
     * Each API is a Retrofit proxy that shares this base URL and client.
     */
    @Provides
    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Provides
    public CustomerApi provideCustomerApi(Retrofit retrofit) {
        return retrofit.create(CustomerApi.class);
    }

    @Provides
    public ProductApi provideProductApi(Retrofit retrofit) {
        return retrofit.create(ProductApi.class);
    }

    @Provides
    public TokenApi provideTokenApi(Retrofit retrofit) {
        return retrofit.create(TokenApi.class);
    }

    @Provides
    public AccountApi provideAccountApi(Retrofit retrofit) {
        return retrofit.create(AccountApi.class);
    }

    /**
     * Hostname checks match HttpsURLConnection's default verifier, while certificate trust comes
     * from the SslUtil socket factory.
     */
    private static boolean verifyHostname(String hostname, SSLSession session) {

        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
