/*
 * Exposes AppModule's gson() to Dagger: get() goes through createFromModule to provideGson, which
 * calls the module and throws a NullPointerException with the message below if it returns null.
 */
package net.pelvorio.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonFactory implements Factory<Gson> {
  private final AppModule appModule;

  public GsonFactory(AppModule appModule) {
    this.appModule = appModule;
  }

  @Override
  public Gson get() {
    // Nothing is cached, so each get() calls appModule.gson() again.
    return createFromModule(appModule);
  }

  public static Gson createFromModule(AppModule appModule) {
    return provideGson(appModule);
  }

  public static GsonFactory newInstance(AppModule appModule) {
    return new GsonFactory(appModule);
  }

  public static Gson provideGson(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.gson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
