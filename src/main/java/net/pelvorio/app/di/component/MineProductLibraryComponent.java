package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.module.ConfigFactory;
import net.pelvorio.app.di.module.ConfigModule;
import net.pelvorio.app.di.module.ConfigSourceFactory;
import net.pelvorio.app.presenter.ProductLibraryPresenter;
import net.pelvorio.app.contract.ProductLibraryContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.MineProductLibraryActivity;

/**
 * Each inject call creates a new presenter.
 */
public final class MineProductLibraryComponent implements MineProductLibraryInjector {
  private AppComponent component;

  private ConfigModule module;

  private MineProductLibraryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private ProductLibraryContract.Model provideView() {
    // Takes the customer API from the app component; a null result throws immediately.
    return ConfigFactory.provideConfigChecked(module, Preconditions.checkNotNull(
            component.provideProductApi(), "Cannot return null from a non-@Nullable component method"));
  }

  private ProductLibraryPresenter createPresenter() {
    // The second argument is the module's config source, not a view factory.
    return new ProductLibraryPresenter(provideView(), ConfigSourceFactory.provideConfigSourceChecked(module));
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.module = builder.module;
    this.component = builder.component;
  }

  @Override
  public void inject(MineProductLibraryActivity mineProductLibraryActivity) {
    injectActivity(mineProductLibraryActivity);
  }

  private MineProductLibraryActivity injectActivity(MineProductLibraryActivity mineProductLibraryActivity) {
    // The presenter is built at inject time from the module held by this component.
    ActivityInjector.injectPresenter(mineProductLibraryActivity, createPresenter());
    return mineProductLibraryActivity;
  }

  public static final class Builder {
    private AppComponent component;

    private ConfigModule module;

    private Builder() {
    }

    public MineProductLibraryInjector build() {
      // The module is checked before the component.
      if (module == null) {
        throw new IllegalStateException(ConfigModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MineProductLibraryComponent(this);
    }

    public Builder configModule(ConfigModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
