/*
 * Gives MinePolicyActivity a new MinePolicyPresenter on each inject call. A Builder must receive a
 * PolicyModule and an AppComponent before build. Each injection gets the API service from
 * AppComponent and turns it into a PolicyModel through PolicyModelFactory. It joins that model
 * with the view from PolicyViewFactory and passes the presenter to ActivityInjector. Nothing is
 * stored between calls, so every injection builds fresh objects.
 */
package net.pelvorio.app.mine.dagger;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.mine.di.PolicyModule;
import net.pelvorio.app.mine.mvp.presenter.MinePolicyPresenter;
import net.pelvorio.app.mine.mvp.ui.activity.MinePolicyActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class DaggerMinePolicyComponent implements MinePolicyComponent {
  private PolicyModule policyModule;

  private AppComponent appComponent;

  private DaggerMinePolicyComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the model built from the module and the API service; a null service throws
   * NullPointerException with the given message.
   */
  private net.pelvorio.app.mine.mvp.contract.PolicyContract.PolicyModel
      providePresenter() {
    return net.pelvorio.app.mine.di.PolicyModelFactory.provideModel(
        policyModule, Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The model is made before the view is fetched from the same module.
   */
  private MinePolicyPresenter createPresenter() {
    return new MinePolicyPresenter(
        providePresenter(),
        net.pelvorio.app.mine.di.PolicyViewFactory.provideNonNullView(
            policyModule));
  }

  private void initialize(final Builder builder) {
    this.policyModule = builder.policyModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(MinePolicyActivity activity) {
    injectMinePolicyActivity(activity);
  }

  private MinePolicyActivity injectMinePolicyActivity(MinePolicyActivity minePolicyActivity) {
    ActivityInjector.injectPresenter(minePolicyActivity, createPresenter());
    return minePolicyActivity;
  }

  public static final class Builder {
    private PolicyModule policyModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming whichever required part was never set.
     */
    public MinePolicyComponent build() {
      if (policyModule == null) {
        throw new IllegalStateException(PolicyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMinePolicyComponent(this);
    }

    public Builder policyModule(PolicyModule policyModule) {
      // Null is rejected here rather than in build.
      this.policyModule = Preconditions.checkNotNull(policyModule);
      return this;
    }

    /**
     * Sets the AppComponent; a later call replaces it.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
