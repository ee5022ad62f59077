/*
 * Builds a FilterPresenter for a ProductLibraryFragment from the ProductApi of an AppComponent and
 * the view of a ProductLibraryModule. The Builder must receive both before build. Each inject call
 * asks AppComponent for the ProductApi again, so whether that API is shared depends on
 * AppComponent.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.ProductLibraryModule;
import net.pelvorio.app.presenter.FilterPresenter;
import net.pelvorio.app.ui.fragment.ProductLibraryFragment;

/**
 * Injects the product library list. The presenter's model is the ProductApi itself; every inject builds
 * a new presenter.
 */
public final class DaggerProductLibraryComponent {
  private final ProductLibraryModule module;

  private final AppComponent appComponent;

  private DaggerProductLibraryComponent(Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A null ProductApi is reported before the view is looked at. Either null aborts with
   * NullPointerException, and the fragment keeps its previous presenter because the assignment
   * never happens.
   */
  private FilterPresenter newPresenter() {
    return new FilterPresenter(
        Preconditions.checkNotNull(appComponent.provideProductApi(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public void inject(ProductLibraryFragment fragment) {
    fragment.presenter = newPresenter();
  }

  public static final class Builder {
    private ProductLibraryModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * The inputs are checked in this order, so with neither set the error names
     * ProductLibraryModule. The setters themselves throw NullPointerException on null.
     */
    public DaggerProductLibraryComponent build() {
      if (module == null) {
        throw new IllegalStateException(ProductLibraryModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProductLibraryComponent(this);
    }

    public Builder productLibraryModule(ProductLibraryModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
