/*
 * Gives CommonProblemActivity a new CommonProblemPresenter on each inject call. A Builder must
 * receive both a HelpModule and an AppComponent before build, and the component copies them in.
 * Each injection gets the API service from AppComponent and turns it into a HelpModel through
 * HelpModelFactory. It pairs that model with the view from HelpViewFactory and hands the presenter
 * to ActivityInjector. Nothing is cached, so repeated injections create separate presenters and
 * models.
 */
package net.pelvorio.app.mine.dagger;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.mine.mvp.presenter.CommonProblemPresenter;
import net.pelvorio.app.mine.mvp.ui.activity.CommonProblemActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class DaggerCommonProblemComponent implements CommonProblemComponent {
  private net.pelvorio.app.mine.di.HelpModule helpModule;

  private AppComponent appComponent;

  private DaggerCommonProblemComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the model built from the module and the API service; a null service from AppComponent
   * throws NullPointerException with the given message.
   */
  private net.pelvorio.app.mine.mvp.contract.HelpContract.HelpModel
      providePresenter() {
    return net.pelvorio.app.mine.di.HelpModelFactory.provideModel(
        helpModule, Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The model is created first, then the view is taken from the same module.
   */
  private CommonProblemPresenter createPresenter() {
    return new CommonProblemPresenter(
        providePresenter(),
        net.pelvorio.app.mine.di.HelpViewFactory.provideNonNullView(
            helpModule));
  }

  private void initialize(final Builder builder) {
    this.helpModule = builder.helpModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(CommonProblemActivity activity) {
    injectCommonProblemActivity(activity);
  }

  private CommonProblemActivity injectCommonProblemActivity(
      CommonProblemActivity commonProblemActivity) {
    ActivityInjector.injectPresenter(commonProblemActivity, createPresenter());
    return commonProblemActivity;
  }

  public static final class Builder {
    private net.pelvorio.app.mine.di.HelpModule helpModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both parts are required; a missing one throws IllegalStateException naming its class.
     */
    public CommonProblemComponent build() {
      if (helpModule == null) {
        throw new IllegalStateException(net.pelvorio.app.mine.di.HelpModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommonProblemComponent(this);
    }

    public Builder helpModule(net.pelvorio.app.mine.di.HelpModule helpModule) {
      // Null is rejected at set time, not in build.
      this.helpModule = Preconditions.checkNotNull(helpModule);
      return this;
    }

    /**
     * Sets the AppComponent; calling it again replaces the earlier value.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
