/*
 * Supplies an LssueContractActivity with its IssueContractPresenter. The Builder needs an
 * IssueContractModule and an AppComponent before build() succeeds. On each inject call the
 * component asks the module's factory for a model made from the app component's API service and
 * takes the view from the module. It then passes a new presenter holding both to ActivityInjector.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.IssueContractModule;
import net.pelvorio.app.di.module.IssueContractModelFactory;
import net.pelvorio.app.di.module.IssueContractViewFactory;
import net.pelvorio.app.presenter.IssueContractPresenter;
import net.pelvorio.app.contract.IssueContractContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.LssueContractActivity;

public final class IssueContractComponent implements IssueContractInjector {
  private AppComponent component;

  private IssueContractModule module;

  private IssueContractComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the Model, not a view. A null API service stops here with a NullPointerException
   * carrying the message below, rather than reaching the model.
   */
  private IssueContractContract.Model provideView() {
    return IssueContractModelFactory.proxyProvidePresenter(module, Preconditions.checkNotNull(
            component.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private IssueContractPresenter createPresenter() {
    return new IssueContractPresenter(provideView(), IssueContractViewFactory.proxyGetView(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.component = builder.component;
  }

  @Override
  public void inject(LssueContractActivity issueContractActivity) {
    injectActivity(issueContractActivity);
  }

  /**
   * Nothing is cached, so every call builds a fresh model and presenter.
   */
  private LssueContractActivity injectActivity(LssueContractActivity issueContractActivity) {
    ActivityInjector.injectPresenter(issueContractActivity, createPresenter());
    return issueContractActivity;
  }

  public static final class Builder {
    private AppComponent component;

    private IssueContractModule module;

    private Builder() {
    }

    /**
     * The module is checked first, so when neither value is set the error names the module.
     */
    public IssueContractInjector build() {
      if (module == null) {
        throw new IllegalStateException(IssueContractModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new IssueContractComponent(this);
    }

    public Builder module(IssueContractModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only stores the app component and fails at once on null; it builds nothing.
     */
    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
