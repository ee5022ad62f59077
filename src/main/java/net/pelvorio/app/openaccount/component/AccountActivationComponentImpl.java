/*
 * Wires the account-activation screen. A Builder takes an AccountActivationModule and an
 * AppComponent, and build refuses to go on unless both are set. Each inject call builds a fresh
 * AccountActivationPresenter. Its model comes from ActivateModelProvider, given the module and the
 * account API from the AppComponent, and its view comes from ActivateViewProvider. The presenter
 * goes with the activity to ActivityInjector.injectPresenter, and nothing is cached between calls.
 */
package net.pelvorio.app.openaccount.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.openaccount.di.module.AccountActivationModule;
import net.pelvorio.app.openaccount.di.module.ActivateModelProvider;
import net.pelvorio.app.openaccount.di.module.ActivateViewProvider;
import net.pelvorio.app.openaccount.mvp.contract.ActivateContract;
import net.pelvorio.app.openaccount.mvp.presenter.AccountActivationPresenter;
import net.pelvorio.app.openaccount.mvp.ui.activity.AccountActivationActivityActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class AccountActivationComponentImpl implements AccountActivationComponent {
  private AccountActivationModule module;

  private AppComponent appComponent;

  private AccountActivationComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {

    return new Builder();
  }

  /**
   * Fetches the account API anew on each call. A null result raises a NullPointerException with
   * the message shown, before any model is made.
   */
  private ActivateContract.ActivateModel providePresenter() {

    return ActivateModelProvider.provideModel(module,Preconditions.checkNotNull(appComponent.provideAccountApi() ,"Cannot return null from a non-@Nullable component method"));

  }

  private AccountActivationPresenter newPresenter() {

    return new AccountActivationPresenter( providePresenter(),ActivateViewProvider.provideView(module));

  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;

  }





  @Override

  public void inject(AccountActivationActivityActivity activity) {

    injectActivity(activity);
  }





  private AccountActivationActivityActivity injectActivity(AccountActivationActivityActivity instance) {

    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;

  }





  public static final class Builder {

    private AccountActivationModule module;

    private AppComponent appComponent;

    private Builder() {
    }





    /**
     * Both checks run before construction, so a component never holds a null module or
     * AppComponent. Skipping either setter gives an IllegalStateException naming the missing type.
     */
    public AccountActivationComponent build() {

      if(module == null) {
        throw new IllegalStateException(AccountActivationModule.class.getCanonicalName() + " must be set");

      }


      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");

      }


      return new AccountActivationComponentImpl(this);

    }





    /**
     * A null argument fails here at once with a NullPointerException, not later in build.
     */
    public Builder accountActivationModule(AccountActivationModule module) {

      this.module = Preconditions.checkNotNull(module);

      return this;

    }

    public Builder appComponent(AppComponent appComponent) {

      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

  }

}
