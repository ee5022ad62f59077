/*
 * Injects a BuckleDetailsActivity with a fresh BuckleDetailsPresenter, pairing a model built from
 * the BuckleDetailsModule and the app component's ApiService with a view from the same module.
 * Nothing beyond those two dependencies is stored, so every injection builds new objects. Builder
 * must be given both before build().
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.contract.BuckleDetailsContract;
import net.pelvorio.app.di.module.BuckleDetailsModelFactory;
import net.pelvorio.app.di.module.BuckleDetailsModule;
import net.pelvorio.app.di.module.BuckleDetailsViewFactory;
import net.pelvorio.app.presenter.BuckleDetailsPresenter;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.BuckleDetailsActivity;

public final class BuckleDetailsComponentImpl implements BuckleDetailsInjector {
    private BuckleDetailsModule module;

    private AppComponent appComponent;

    private BuckleDetailsComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private BuckleDetailsContract.Model provideView() {
        // Returns the details Model built from the module and the app component's ApiService; a
        // null ApiService fails here with this message.
        return BuckleDetailsModelFactory.provideModel(
                this.module,
                dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.provideApiService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The model is created before the source. Both depend on the same BuckleDetailsModule instance.
     */
    private BuckleDetailsPresenter createPresenter() {
        return new BuckleDetailsPresenter(
                provideView(), BuckleDetailsViewFactory.provideNonNullView(module));
    }

    private void initialize(final Builder builder) {

        // Copied once from a builder whose build() already rejected null for both fields.
        this.module = builder.module;

        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(BuckleDetailsActivity activity) {
        injectBuckleDetailsActivity(activity);
    }

    private BuckleDetailsActivity injectBuckleDetailsActivity(BuckleDetailsActivity instance) {
        // Every inject call builds a new presenter and model; nothing is cached in this component.
        ActivityInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private BuckleDetailsModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * With neither dependency set, this check fires first and the message names
         * BuckleDetailsModule.
         */
        public BuckleDetailsInjector build() {
            if (module == null) {
                throw new IllegalStateException(
                        BuckleDetailsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BuckleDetailsComponentImpl(this);
        }

        public Builder buckleDetailsModule(BuckleDetailsModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Stores the app component on the builder; it is separate from the component's private
         * initialize, and null throws immediately.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
