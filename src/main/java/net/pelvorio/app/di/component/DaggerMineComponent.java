/*
 * Assembles a MinePresenter for a MineFragment from two inputs: a MineFragmentModule, which gives
 * the view, and an AppComponent, which gives the ApiService. The Builder collects both, and build
 * refuses to run without them. inject writes the presenter directly into the fragment's field, so
 * that field has to be visible from this package.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.MineFragmentModule;
import net.pelvorio.app.presenter.MinePresenter;
import net.pelvorio.app.ui.fragment.MineFragment;

/**
 * Injects the older mine tab. The presenter's model is the ApiService itself; every inject builds
 * a new presenter.
 */
public final class DaggerMineComponent {
  private final MineFragmentModule module;

  private final AppComponent appComponent;

  /**
   * Copies the builder's references once, so setting the Builder again after build does not affect
   * this component.
   */
  private DaggerMineComponent(Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private MinePresenter newPresenter() {
    // The ApiService is requested and checked before the view. A null from either throws
    // NullPointerException before any presenter exists.
    return new MinePresenter(
        Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public void inject(MineFragment fragment) {
    fragment.presenter = newPresenter();
  }

  public static final class Builder {
    private MineFragmentModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    public DaggerMineComponent build() {
      // The setters already reject null, so these checks fail only when a setter was never called.
      if (module == null) {
        throw new IllegalStateException(MineFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineFragmentModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
