/*
 * Supplies a LoginActivity with a PhoneLoginPresenter. The Builder must receive a PhoneLoginModule
 * and an AppComponent before build(). Each inject call then asks the module's factory for a
 * LoginContract model built on the app component's API service and takes the view from the module.
 * It passes a new presenter holding both to ActivityInjector.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.PhoneLoginModule;
import net.pelvorio.app.di.module.PhoneLoginModelFactory;
import net.pelvorio.app.di.module.PhoneLoginViewFactory;
import net.pelvorio.app.presenter.PhoneLoginPresenter;
import net.pelvorio.app.contract.LoginContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.LoginActivity;

public final class LoginComponent implements LoginInjector {
  private AppComponent component;

  private PhoneLoginModule module;

  private LoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns a model despite its name. A null API service ends here with a NullPointerException
   * rather than being handed to the module.
   */
  private LoginContract.Model provideView() {
    return PhoneLoginModelFactory.proxyProvidePresenter(module, Preconditions.checkNotNull(
            component.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private PhoneLoginPresenter createPresenter() {
    return new PhoneLoginPresenter(provideView(), PhoneLoginViewFactory.proxyGetView(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.component = builder.component;
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    injectActivity(loginActivity);
  }

  /**
   * Creates the presenter on every call; nothing is held between injections.
   */
  private LoginActivity injectActivity(LoginActivity loginActivity) {
    ActivityInjector.injectPresenter(loginActivity, createPresenter());
    return loginActivity;
  }

  public static final class Builder {
    private AppComponent component;

    private PhoneLoginModule module;

    private Builder() {
    }

    /**
     * Either missing value throws an IllegalStateException naming its class; the module is checked
     * first.
     */
    public LoginInjector build() {
      if (module == null) {
        throw new IllegalStateException(PhoneLoginModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LoginComponent(this);
    }

    public Builder phoneLoginModule(PhoneLoginModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Stores only the app component and rejects null immediately.
     */
    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
