/*
 * Injects a BuckleFragment with a BucklePresenter built from the AppComponent's ApiService and a
 * FragmentModule's view. Its nested Builder validates the two inputs and constructs it. inject
 * then creates and assigns a presenter on each call.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.FragmentModule;
import net.pelvorio.app.presenter.BucklePresenter;
import net.pelvorio.app.ui.fragment.BuckleFragment;

/**
 * Injects the deduction tab. The presenter's model is the ApiService itself; every inject builds
 * a new presenter.
 */
public final class FragmentComponentBuilder {
  /**
   * Kept for the component's life and asked for its view at every inject.
   */
  private final FragmentModule module;

  private final AppComponent appComponent;

  private FragmentComponentBuilder(Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Both arguments are null-checked before the constructor runs. The ApiService comes first, so
   * its message is the one seen when both are null.
   */
  private BucklePresenter newPresenter() {
    return new BucklePresenter(
        Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public void inject(BuckleFragment fragment) {
    fragment.presenter = newPresenter();
  }

  public static final class Builder {
    private FragmentModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * An unset module is reported before an unset appComponent; both setters already refuse null.
     */
    public FragmentComponentBuilder build() {
      if (module == null) {
        throw new IllegalStateException(FragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new FragmentComponentBuilder(this);
    }

    public Builder fragmentModule(FragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
