/*
 * Supplies a SigningFragment with a SigningPresenter that takes the AppComponent's ApiService and
 * the SigningModule's view. A Builder gathers both dependencies and build verifies them. inject
 * overwrites the fragment's presenter field each time it is called.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;

import net.pelvorio.app.di.module.SigningModule;
import net.pelvorio.app.presenter.SigningPresenter;
import net.pelvorio.app.ui.fragment.SigningFragment;

/**
 * Injects the signing tab. The presenter's model is the ApiService itself; every inject builds
 * a new presenter.
 */
public final class DaggerSigningComponent {
  /**
   * Final and set once from the Builder. The module is asked for its view on every inject, not at
   * build.
   */
  private final SigningModule module;

  private final AppComponent appComponent;

  private DaggerSigningComponent(Builder builder) {
    this.module = builder.module;
    this.appComponent = builder.appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  private SigningPresenter newPresenter() {
    return new SigningPresenter(
        Preconditions.checkNotNull(appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"),
        Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method"));
  }

  public void inject(SigningFragment fragment) {
    fragment.presenter = newPresenter();
  }

  public static final class Builder {
    private SigningModule module;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming the first missing input, checking the module before
     * appComponent.
     */
    public DaggerSigningComponent build() {
      if (module == null) {
        throw new IllegalStateException(SigningModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSigningComponent(this);
    }

    /**
     * Returns the same Builder for chaining. A null argument throws NullPointerException at once
     * rather than at build.
     */
    public Builder signingModule(SigningModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
