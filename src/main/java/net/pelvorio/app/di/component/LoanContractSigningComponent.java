/*
 * Supplies a LoanContractSigningActivity with an AddContractPresenter, reusing the add-contract
 * module, model and view factories. build() succeeds only once both an AddContractModule and an
 * AppComponent are given. Each inject call then builds a model from the app component's API
 * service through the module and takes the view from the same module. It hands a new presenter
 * holding both to ActivityInjector.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.AddContractModule;
import net.pelvorio.app.di.module.AddContractModelFactory;
import net.pelvorio.app.di.module.AddContractViewFactory;
import net.pelvorio.app.presenter.AddContractPresenter;
import net.pelvorio.app.contract.AddContractContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.LoanContractSigningActivity;

public final class LoanContractSigningComponent implements LoanContractSigningInjector {
  private AppComponent component;

  private AddContractModule module;

  private LoanContractSigningComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Yields the AddContractContract Model. A null API service fails here with a
   * NullPointerException and the message below.
   */
  private AddContractContract.Model provideView() {
    return AddContractModelFactory.proxyProvidePresenter(module, Preconditions.checkNotNull(
            component.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private AddContractPresenter createPresenter() {
    return new AddContractPresenter(provideView(), AddContractViewFactory.proxyGetView(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.component = builder.component;
  }

  @Override
  public void inject(LoanContractSigningActivity loanContractSigningActivity) {
    injectActivity(loanContractSigningActivity);
  }

  /**
   * No presenter or model is kept, so injecting twice creates two independent presenters.
   */
  private LoanContractSigningActivity injectActivity(LoanContractSigningActivity loanContractSigningActivity) {
    ActivityInjector.injectPresenter(loanContractSigningActivity, createPresenter());
    return loanContractSigningActivity;
  }

  public static final class Builder {
    private AppComponent component;

    private AddContractModule module;

    private Builder() {
    }

    /**
     * The module is checked before the component, so the module's name appears when both are
     * missing.
     */
    public LoanContractSigningInjector build() {
      if (module == null) {
        throw new IllegalStateException(AddContractModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new LoanContractSigningComponent(this);
    }

    /**
     * Rejects null at once, so a later build() can only fail for a value that was never set.
     */
    public Builder addContractModule(AddContractModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
