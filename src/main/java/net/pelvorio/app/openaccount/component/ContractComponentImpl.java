/*
 * Supplies ContractActivity with a presenter. The model comes from ContractStateModelProvider,
 * given the ContractModule and the account API from the AppComponent, and the view from
 * ContractStateViewProvider. The pair goes into ActivityInjector.injectPresenter together with the
 * activity. The fields are copied once from the Builder and never reassigned, so every inject call
 * reuses the same module and AppComponent.
 */
package net.pelvorio.app.openaccount.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.openaccount.di.module.ContractModule;
import net.pelvorio.app.openaccount.di.module.ContractStateModelProvider;
import net.pelvorio.app.openaccount.di.module.ContractStateViewProvider;
import net.pelvorio.app.openaccount.mvp.contract.ContractStateContract;
import net.pelvorio.app.openaccount.mvp.presenter.ContractPresenter;
import net.pelvorio.app.openaccount.mvp.ui.activity.ContractActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

/**
 * Builds a new ContractPresenter for each inject call from the module and AppComponent held
 * here.
 */
public final class ContractComponentImpl implements ContractComponent {
  private ContractModule module;

  private AppComponent appComponent;

  private ContractComponentImpl(Builder builder) {

    initialize(builder);

  }

  public static Builder builder() {

    return new Builder();
  }

  /**
   * Asks the AppComponent for the account API on each call and throws NullPointerException with
   * this message if it returns null.
   */
  private ContractStateContract.ContractStateModel providePresenter() {

    return ContractStateModelProvider.provideModel(module,Preconditions.checkNotNull(appComponent.provideAccountApi() ,"Cannot return null from a non-@Nullable component method"));

  }

  private ContractPresenter newPresenter() {

    return new ContractPresenter( providePresenter(),ContractStateViewProvider.provideView(module));

  }

  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;

  }





  @Override

  public void inject(ContractActivity activity) {

    injectActivity(activity);
  }





  private ContractActivity injectActivity(ContractActivity instance) {

    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;

  }





  public static final class Builder {

    private ContractModule module;

    private AppComponent appComponent;

    private Builder() {
    }





    /**
     * Fails with IllegalStateException naming ContractModule or AppComponent, whichever is still
     * null, checking the module first.
     */
    public ContractComponent build() {

      if(module == null) {
        throw new IllegalStateException(ContractModule.class.getCanonicalName() + " must be set");

      }


      if(appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");

      }


      return new ContractComponentImpl(this);

    }





    public Builder contractModule(ContractModule module) {

      this.module = Preconditions.checkNotNull(module);

      return this;

    }

    /**
     * This setter stores the AppComponent only; contractModule must also be called before build.
     * Null is rejected at once.
     */
    public Builder initialize(AppComponent appComponent) {

      this.appComponent = Preconditions.checkNotNull(appComponent);

      return this;

    }

  }

}
