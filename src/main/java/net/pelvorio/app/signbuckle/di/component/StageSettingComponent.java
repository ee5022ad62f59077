/*
 * Injects a StageSettingActivity with a BucklePlanPresenter. The Builder gathers a
 * BucklePlanModule and an AppComponent, and build() throws IllegalStateException unless both were
 * set. The component holds only those two references, copied from the builder. Every inject call
 * takes the app's API service, turns it into the buckle-plan API via the module, adds the module's
 * view, and passes the new presenter to ActivityInjector.
 */
package net.pelvorio.app.signbuckle.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.signbuckle.di.module.BucklePlanApiFactory;
import net.pelvorio.app.signbuckle.di.module.BucklePlanModule;
import net.pelvorio.app.signbuckle.di.module.BucklePlanViewFactory;
import net.pelvorio.app.signbuckle.mvp.contract.BucklePlanContract;
import net.pelvorio.app.signbuckle.mvp.presenter.BucklePlanPresenter;
import net.pelvorio.app.signbuckle.mvp.ui.activity.StageSettingActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class StageSettingComponent implements StageSettingInjector {
  private AppComponent appComponent;
  /**
   * Assigned once in initialize; setter calls made on the builder after build() do not change it.
   */
  private BucklePlanModule module;

  private StageSettingComponent(Builder builder) {
    this.initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private BucklePlanContract.BucklePlanApi providePresenter() {
    // Injection stops here with a NullPointerException and the quoted message if the API service
    // is null.
    return BucklePlanApiFactory.provideApi(this.module,
        Preconditions.checkNotNull(this.appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private BucklePlanPresenter createPresenter() {
    // A fresh presenter per inject call; nothing is kept between injections.
    return new BucklePlanPresenter(providePresenter(), BucklePlanViewFactory.provideViewInstance(this.module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(StageSettingActivity activity) {
    this.injectActivity(activity);
  }

  private StageSettingActivity injectActivity(StageSettingActivity instance) {
    ActivityInjector.injectPresenter(instance, this.createPresenter());
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;
    private BucklePlanModule module;

    private Builder() {
    }

    public StageSettingInjector build() {
      // Checked before the AppComponent, so a builder missing both reports BucklePlanModule.
      if(this.module == null) {
        throw new IllegalStateException(BucklePlanModule.class.getCanonicalName() + " must be set");
      } else if(this.appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      } else {
        return new StageSettingComponent(this);
      }
    }

    public Builder setModule(BucklePlanModule module) {
      // Null throws NullPointerException at once instead of failing later in build().
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
