/*
 * Assembles the app-wide object graph: AppModule supplies the Application and a Gson,
 * NetworkModule turns those into an OkHttpClient, that client into a Retrofit, and the Retrofit
 * into ApiService, CustomerApi, ProductApi, TokenApi and AccountApi. Every binding is wrapped in
 * DoubleCheck, so nothing is built until its first get(), and later calls on the same component
 * return that same instance. Builder is the only way in: it demands an AppModule and supplies a
 * default NetworkModule before the constructor wires the providers.
 */
package net.pelvorio.app.di.component;

import android.app.Application;

import com.google.gson.Gson;

import javax.inject.Provider;

import net.pelvorio.app.api2.AccountApi;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api2.CustomerApi;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.api2.TokenApi;
import net.pelvorio.app.di.module.ApplicationProvidesFactory;
import net.pelvorio.app.di.module.AppModule;
import net.pelvorio.app.di.module.ApiServiceFactory;
import net.pelvorio.app.di.module.CustomerApiFactory;
import net.pelvorio.app.di.module.GsonFactory;
import net.pelvorio.app.di.module.NetworkModule;
import net.pelvorio.app.di.module.OkHttpClientFactory;
import net.pelvorio.app.di.module.RetrofitFactory;
import net.pelvorio.app.di.module.AccountApiFactory;
import net.pelvorio.app.di.module.TokenApiFactory;
import net.pelvorio.app.di.module.ProductApiFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {

    /**
     * Assigned once in initialize and never reassigned; each holds a DoubleCheck wrapper, so it
     * caches per component instance, and two built components give two separate graphs.
     */
    private Provider<Application> application;
    private Provider<Gson> gson;
    private Provider<OkHttpClient> okHttpClient;
    private Provider<Retrofit> retrofit;
    private Provider<ApiService> apiService;
    private Provider<CustomerApi> customerApi;
    private Provider<ProductApi> productApi;
    private Provider<TokenApi> tokenApi;
    private Provider<AccountApi> accountApi;

    private AppComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.application = dagger.internal.DoubleCheck.provider(
                ApplicationProvidesFactory.create(builder.appModule));

        this.gson = dagger.internal.DoubleCheck.provider(GsonFactory.newInstance(builder.appModule));

        // The client factory receives the application and gson providers, not their values, so
        // both fields must be assigned above this line; moving it earlier would pass null
        // providers.
        this.okHttpClient = dagger.internal.DoubleCheck.provider(
                OkHttpClientFactory.newInstance(builder.networkModule, application, gson));

        this.retrofit = dagger.internal.DoubleCheck.provider(
                RetrofitFactory.newInstance(builder.networkModule, okHttpClient));

        // All five API bindings below share this one retrofit provider, so they are built from the
        // same Retrofit and therefore the same OkHttpClient.
        this.apiService = dagger.internal.DoubleCheck.provider(
                ApiServiceFactory.newInstance(builder.networkModule, retrofit));

        this.customerApi = dagger.internal.DoubleCheck.provider(
                CustomerApiFactory.newInstance(builder.networkModule, retrofit));

        this.productApi = dagger.internal.DoubleCheck.provider(
                ProductApiFactory.newInstance(builder.networkModule, retrofit));

        this.tokenApi = dagger.internal.DoubleCheck.provider(
                TokenApiFactory.newInstance(builder.networkModule, retrofit));

        this.accountApi = dagger.internal.DoubleCheck.provider(
                AccountApiFactory.newInstance(builder.networkModule, retrofit));
    }

    @Override
    public ApiService provideApiService() {
        // Returns the same ApiService on every call for this component, because the provider is a
        // DoubleCheck.
        return apiService.get();
    }

    @Override
    public CustomerApi provideCustomerApi() {
        return customerApi.get();
    }

    @Override
    public ProductApi provideProductApi() {
        return productApi.get();
    }

    @Override
    public TokenApi provideTokenApi() {
        return tokenApi.get();
    }

    @Override
    public AccountApi provideAccountApi() {
        return accountApi.get();
    }

    @Override
    public OkHttpClient provideHttpClient() {
        return okHttpClient.get();
    }

    @Override
    public Retrofit provideRetrofit() {
        return retrofit.get();
    }

    public static final class Builder {
        private NetworkModule networkModule;

        private AppModule appModule;

        private Builder() {
        }

        public AppComponent build() {
            // NetworkModule is optional: the builder has no setter for it, so build() fills in a
            // fresh default here every time.
            if (networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            // AppModule is mandatory because application and gson come from it; a builder on which
            // appModule(...) was never called fails here.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public Builder appModule(AppModule appModule) {
            // checkNotNull rejects null at once, so passing null fails in this setter rather than
            // later in build().
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }
    }
}
