/*
 * Supplies an AppModule's Application to Dagger. get, provide and provideDelegate all forward to
 * provideChecked, which asks the module and rejects a null result. Nothing is cached, so every get
 * call reaches provideApplication again.
 */
package net.pelvorio.app.di.module;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProvidesFactory implements Factory<Application> {
  private final AppModule module;

  public ApplicationProvidesFactory(AppModule module) {  this.module = module;  }

  @Override
  public Application get() {  return provide();  }

  public Application provide() {  return provideDelegate(module);  }

  public static Application provideDelegate(AppModule module) {  return provideChecked(module);  }

  public static ApplicationProvidesFactory create(AppModule module) {  return new ApplicationProvidesFactory(module);  }
  
  /**
   * Preconditions.checkNotNull throws a NullPointerException with this message when
   * provideApplication returns null, so get never hands out null.
   */
  public static Application provideChecked(AppModule module) {
    return Preconditions.checkNotNull(
        module.provideApplication(), 
        "Cannot return null from a non-@Nullable @Provides method");  }

}
