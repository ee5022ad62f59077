/*
 * Injects a BSCityActivity with a new CityPresenter whose model is built from the CityListModule
 * and the app component's ProductApi and whose view comes from the same module. Each inject call
 * builds a fresh model and presenter; only what the app component returns can be shared between
 * calls. The builder requires both the module and the app component.
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.contract.CityListContract;
import net.pelvorio.app.di.module.CityListModelFactory;
import net.pelvorio.app.di.module.CityListModule;
import net.pelvorio.app.di.module.CityListViewFactory;
import net.pelvorio.app.presenter.CityPresenter;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.BSCityActivity;

public final class BSCityComponentImpl implements BsCityInjector {
    private CityListModule module;

    private AppComponent appComponent;

    private BSCityComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Unlike several sibling screens, this model takes ProductApi via provideProductApi(). A null
     * from the app component throws NullPointerException here.
     */
    private CityListContract.Model provideView() {
        return CityListModelFactory.provideModel(
                this.module,
                dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.provideProductApi(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Model and source both come from the single CityListModule given to the builder.
     */
    private CityPresenter createPresenter() {
        return new CityPresenter(
                provideView(), CityListViewFactory.provideNonNullView(module));
    }

    private void initialize(final Builder builder) {

        // Set only here, from a builder whose build() has already rejected null for both, so later
        // methods use them without checks.
        this.module = builder.module;

        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(BSCityActivity activity) {
        injectBSCityActivity(activity);
    }

    private BSCityActivity injectBSCityActivity(BSCityActivity instance) {
        // A new presenter is built per injected activity and handed to
        // ActivityInjector.injectPresenter, so two injections never share one.
        ActivityInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private CityListModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * The module is checked first, so when both are missing the error names CityListModule.
         */
        public BsCityInjector build() {
            if (module == null) {
                throw new IllegalStateException(
                        CityListModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BSCityComponentImpl(this);
        }

        public Builder cityListModule(CityListModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Records the app component, not the module; checkNotNull fails immediately on null, which
         * is why build() only sees null when this was never called.
         */
        public Builder initialize(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
