/*
 * Supplies ModifyPhoneNumSMSAcitvity with a ValidateMobilePresenter built from
 * ValidateMobileModule and the API service that AppComponent exposes. A caller fills the Builder
 * with both dependencies, calls build, and then calls inject. inject builds a model from the
 * module and the service, pairs it with the module's view, and hands the presenter to
 * ActivityInjector for that activity. Nothing is cached, so every inject call asks AppComponent
 * for the service again and yields a separate model and presenter.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.ValidateMobileModelFactory;
import net.pelvorio.app.di.module.ValidateMobileModule;
import net.pelvorio.app.di.module.ValidateMobileViewFactory;
import net.pelvorio.app.presenter.ValidateMobilePresenter;
import net.pelvorio.app.contract.ValidateMobileContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.ModifyPhoneNumSMSAcitvity;

public final class DaggerModifyPhoneNumSMSComponent implements ModifyPhoneNumSmsInjector {
  /**
   * Set once from the builder and read by both provideModel and createPresenter. The builder
   * guarantees it is non-null, because its setter rejects null and build refuses to run without
   * it.
   */
  private ValidateMobileModule module;

  private AppComponent appComponent;

  private DaggerModifyPhoneNumSMSComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ValidateMobileContract.Model provideModel() {
    // A null service from AppComponent raises NullPointerException here, before the model factory
    // runs.
    return ValidateMobileModelFactory.provideModelChecked(
        module, Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Not cached: each call builds a new ValidateMobilePresenter with a fresh model.
   */
  private ValidateMobilePresenter createPresenter() {
    return new ValidateMobilePresenter(
        provideModel(), ValidateMobileViewFactory.provideViewChecked(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ModifyPhoneNumSMSAcitvity sMSAcitvity) {
    injectActivity(sMSAcitvity);
  }

  private ModifyPhoneNumSMSAcitvity injectActivity(ModifyPhoneNumSMSAcitvity instance) {
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private ValidateMobileModule module;

    private AppComponent appComponent;

    private Builder() {}

    public ModifyPhoneNumSmsInjector build() {
      if (module == null) {
        throw new IllegalStateException(ValidateMobileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor copies the references, so changing this builder afterwards does not affect
      // components already built.
      return new DaggerModifyPhoneNumSMSComponent(this);
    }

    public Builder validateMobileModule(ValidateMobileModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
