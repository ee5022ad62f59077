/*
 * Dagger module that gives the graph the Application from its constructor and a Gson instance.
 */
package net.pelvorio.app.di.module;

import android.app.Application;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

/**
 * App-wide bindings: the Application given at construction and one Gson for the network stack.
 */
@Module
public class AppModule {
    /**
     * Final, so provideApplication always returns the object given at construction.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    public Application provideApplication() {
        return application;
    }

    /**
     * Returns a new Gson on every call. With no scope annotation here, each injection point can
     * receive its own instance.
     */
    @Provides
    public Gson gson() {
        return new Gson();
    }
}
