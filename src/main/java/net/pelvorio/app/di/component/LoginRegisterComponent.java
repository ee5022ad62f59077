/*
 * Supplies a LoginRegisterActivity with a PasswordLoginPresenter built from the LoginModule.
 * build() requires both the module and an AppComponent. After that, each inject call makes a
 * LoginVerifyContract model from the app component's API service via the module's factory and
 * takes the view from the module. It hands a new presenter holding both to ActivityInjector.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.LoginModule;
import net.pelvorio.app.di.module.LoginModelFactory;
import net.pelvorio.app.di.module.LoginViewFactory;
import net.pelvorio.app.presenter.PasswordLoginPresenter;
import net.pelvorio.app.contract.LoginVerifyContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.LoginRegisterActivity;

public final class LoginRegisterComponent implements LoginRegisterInjector {
  private AppComponent component;

  private LoginModule module;

  private LoginRegisterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Produces the model, not a view. A null API service triggers a NullPointerException with the
   * message below.
   */
  private LoginVerifyContract.Model provideView() {
    return LoginModelFactory.proxyProvidePresenter(module, Preconditions.checkNotNull(
            component.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Model and view both come from the one module instance fixed at build time, and a new pair is
   * made on every call.
   */
  private PasswordLoginPresenter createPresenter() {
    return new PasswordLoginPresenter(provideView(), LoginViewFactory.proxyGetView(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.component = builder.component;
  }

  @Override
  public void inject(LoginRegisterActivity loginRegisterActivity) {
    injectActivity(loginRegisterActivity);
  }

  private LoginRegisterActivity injectActivity(LoginRegisterActivity loginRegisterActivity) {
    ActivityInjector.injectPresenter(loginRegisterActivity, createPresenter());
    return loginRegisterActivity;
  }

  public static final class Builder {
    private AppComponent component;

    private LoginModule module;

    private Builder() {
    }

    /**
     * Fails with an IllegalStateException naming the first missing dependency, module before
     * component.
     */
    public LoginRegisterInjector build() {
      if (module == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LoginRegisterComponent(this);
    }

    /**
     * Null is rejected here rather than left for build().
     */
    public Builder loginModule(LoginModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
