/*
 * Builds HomePresenter instances for both MainActivity and HomeFragment from a single
 * VersionModule and AppComponent. initialize() wraps the module's model and view factories in
 * DoubleCheck providers, so the first request creates each one and later requests reuse it. The
 * API service reaches the model factory through ComponentProvider. Each inject call makes a new
 * presenter, but the activity and fragment presenters share one model and one view.
 */
package net.pelvorio.app.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.di.module.VersionModule;
import net.pelvorio.app.di.module.VersionModelFactory;
import net.pelvorio.app.di.module.VersionViewFactory;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.presenter.HomePresenter;
import net.pelvorio.app.contract.VersionContract;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.MainActivity;
import net.pelvorio.app.ui.fragment.HomeFragment;

public final class MainComponent implements MainInjector {
  private Provider<VersionContract.View> viewProvider;

  private ComponentProvider componentProvider;

  private Provider<VersionContract.Model> modelProvider;

  private MainComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private HomePresenter createPresenter() {
    return new HomePresenter(modelProvider.get(), viewProvider.get());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.componentProvider = new ComponentProvider(builder.component);
    // componentProvider must exist before this line because the model factory receives it.
    this.modelProvider = DoubleCheck.provider(VersionModelFactory.create(builder.module, componentProvider));

    this.viewProvider = DoubleCheck.provider(VersionViewFactory.create(builder.module));
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectActivity(mainActivity);
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    // Assigned straight to the fragment's field, unlike the activity path through
    // ActivityInjector. For example, inject(activity) followed by inject(fragment) gives two
    // HomePresenter objects holding the same model and view instances.
    homeFragment.presenter = createPresenter();
  }

  private MainActivity injectActivity(MainActivity mainActivity) {
    ActivityInjector.injectPresenter(mainActivity, createPresenter());
    return mainActivity;
  }

  /**
   * Adapts the AppComponent to a Provider of ApiService, checking for null on every get().
   */
  private static class ComponentProvider implements Provider<ApiService> {
    private final AppComponent appComponent;

    @Override
    public ApiService get() {
      return provideComponent();
    }
    ComponentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    /**
     * Throws a NullPointerException with the message below when the app component returns no
     * service.
     */
    public ApiService provideComponent() {
      return Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private AppComponent component;

    private VersionModule module;

    private Builder() {
    }

    /**
     * Checks the module first, then the component; either one missing throws an
     * IllegalStateException.
     */
    public MainInjector build() {
      if (module == null) {
        throw new IllegalStateException(VersionModule.class.getCanonicalName() + " must be set");
      }
      if (component == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new MainComponent(this);
    }

    public Builder versionModule(VersionModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder initialize(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }
  }
}
