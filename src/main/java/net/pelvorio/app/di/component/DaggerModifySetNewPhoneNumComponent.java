/*
 * Wires ModifySetNewPhoneNumAcitvity to a MobilePresenter. Its model comes from UpdateMobileModule
 * plus the API service of AppComponent, and its view also comes from that module. Callers must set
 * both dependencies on the Builder before build, and inject then constructs a fresh presenter each
 * time and delivers it through ActivityInjector. The component keeps only the two references taken
 * from the builder and no other state.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.UpdateMobileModelFactory;
import net.pelvorio.app.di.module.UpdateMobileModule;
import net.pelvorio.app.di.module.UpdateMobileViewFactory;
import net.pelvorio.app.presenter.MobilePresenter;
import net.pelvorio.app.contract.UpdateMobileContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.ModifySetNewPhoneNumAcitvity;

public final class DaggerModifySetNewPhoneNumComponent implements ModifySetNewPhoneNumInjector {
  private UpdateMobileModule module;

  private AppComponent appComponent;

  private DaggerModifySetNewPhoneNumComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private UpdateMobileContract.Model provideModel() {
    // Evaluated per inject. If AppComponent returns null, NullPointerException with the message
    // shown is thrown instead of a model being built.
    return UpdateMobileModelFactory.provideModelChecked(
        module, Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
  }

  private MobilePresenter createPresenter() {
    return new MobilePresenter(
        provideModel(), UpdateMobileViewFactory.provideViewChecked(module));
  }

  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  @Override
  public void inject(ModifySetNewPhoneNumAcitvity numAcitvity) {
    injectActivity(numAcitvity);
  }

  private ModifySetNewPhoneNumAcitvity injectActivity(ModifySetNewPhoneNumAcitvity instance) {
    // The returned instance is the argument itself, and inject discards it.
    ActivityInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  public static final class Builder {
    private UpdateMobileModule module;

    private AppComponent appComponent;

    private Builder() {}

    public ModifySetNewPhoneNumInjector build() {
      // Module is checked before app component, so with neither set the message names
      // UpdateMobileModule.
      if (module == null) {
        throw new IllegalStateException(UpdateMobileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerModifySetNewPhoneNumComponent(this);
    }

    public Builder updateMobileModule(UpdateMobileModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent appComponent) {
      // Null is rejected here rather than at build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
