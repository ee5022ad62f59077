/*
 * Gives OperationGuideActivity a new OperationGuidePresenter on each inject call. A Builder must
 * be given a GuideModule and an AppComponent before build, which copies them into the component.
 * Each injection gets the API service from AppComponent and makes a GuideModel with
 * GuideModelFactory. It pairs that model with the view from GuideViewFactory and gives the
 * presenter to ActivityInjector. No instance is kept, so repeated injections produce separate
 * presenters.
 */
package net.pelvorio.app.mine.dagger;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.mine.di.GuideModule;
import net.pelvorio.app.mine.mvp.presenter.OperationGuidePresenter;
import net.pelvorio.app.mine.mvp.ui.activity.OperationGuideActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class DaggerOperationGuideComponent implements OperationGuideComponent {
  private GuideModule guideModule;

  private AppComponent appComponent;

  private DaggerOperationGuideComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Returns the model built from the module and the API service; a null service throws
   * NullPointerException carrying the given message.
   */
  private net.pelvorio.app.mine.mvp.contract.GuideContract.GuideModel
      providePresenter() {
    return net.pelvorio.app.mine.di.GuideModelFactory.provideModel(
        guideModule, Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The model is built first, then the view comes from the same module.
   */
  private OperationGuidePresenter createPresenter() {
    return new OperationGuidePresenter(
        providePresenter(),
        net.pelvorio.app.mine.di.GuideViewFactory.provideNonNullView(
            guideModule));
  }

  private void initialize(final Builder builder) {
    this.guideModule = builder.guideModule;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(OperationGuideActivity activity) {
    injectOperationGuideActivity(activity);
  }

  private OperationGuideActivity injectOperationGuideActivity(
      OperationGuideActivity operationGuideActivity) {
    ActivityInjector.injectPresenter(operationGuideActivity, createPresenter());
    return operationGuideActivity;
  }

  public static final class Builder {
    private GuideModule guideModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming the missing part if either field is still null.
     */
    public OperationGuideComponent build() {
      if (guideModule == null) {
        throw new IllegalStateException(GuideModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOperationGuideComponent(this);
    }

    public Builder guideModule(GuideModule guideModule) {
      // Null is rejected when set, not at build time.
      this.guideModule = Preconditions.checkNotNull(guideModule);
      return this;
    }

    /**
     * Sets the AppComponent; calling it again overwrites the earlier value.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
