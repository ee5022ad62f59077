/*
 * Supplies a BuckleSettingPresenter to a BuckleSettingActivity, using a ProductApplyModule and an
 * AppComponent set on the Builder. inject builds the presenter on the spot: the API object comes
 * from ProductApplyApiFactory with the module and the app's ApiService, and the view comes from
 * ProductApplyViewFactory. ActivityInjector then places the result on the activity. The component
 * keeps only its two references, so repeated injection yields a new presenter each time.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.ProductApplyModule;
import net.pelvorio.app.di.module.ProductApplyApiFactory;
import net.pelvorio.app.di.module.ProductApplyViewFactory;
import net.pelvorio.app.presenter.BuckleSettingPresenter;
import net.pelvorio.app.contract.ProductApplyContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.BuckleSettingActivity;

//扣款设置
public final class BuckleSettingComponentImpl implements BuckleSettingInjector {
  private ProductApplyModule module;

  private AppComponent appComponent;

  private BuckleSettingComponentImpl(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Throws a NullPointerException with this message if provideApiService returns null, before the
   * module factory sees the value.
   */
  @SuppressWarnings("unchecked")
  private ProductApplyContract.Api providePresenter() {
    return ProductApplyApiFactory.provideApi(
        module,
        Preconditions.checkNotNull(
            appComponent.provideApiService(),
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The API is built before the view, so a null ApiService stops the call before
   * provideViewChecked runs.
   */
  @SuppressWarnings("unchecked")
  private BuckleSettingPresenter newPresenter() {
    return new BuckleSettingPresenter(
        providePresenter(),
        ProductApplyViewFactory.provideViewChecked(module));
  }

  /**
   * Both references were null-checked in build, so later calls can use them without further
   * checks.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(BuckleSettingActivity activity) {
    injectActivity(activity);
  }

  private BuckleSettingActivity injectActivity(BuckleSettingActivity instance) {
    ActivityInjector.injectPresenter(instance, newPresenter());
    return instance;
  }

  /**
   * Each setter rejects null with a NullPointerException and returns the same builder for
   * chaining; a second call overwrites the first.
   */
  public static final class Builder {
    private ProductApplyModule module;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming ProductApplyModule or AppComponent, whichever is checked first
     * and found missing.
     */
    public BuckleSettingInjector build() {
      if (module == null) {
        throw new IllegalStateException(ProductApplyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new BuckleSettingComponentImpl(this);
    }

    public Builder productApplyModule(ProductApplyModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Only stores the reference; no wiring happens until build.
     */
    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
