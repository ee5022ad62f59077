/*
 * Each inject call fetches the customer API from the AppComponent, turns it and the module into a
 * SuccessCustomerContract.Model, and passes a new SuccessCustomerPresenter built from that model
 * and the module's view to ActivityInjector. The builder enforces that both parts are set before
 * build(). The component keeps only those two references, so presenters are never reused across
 * injections.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.contract.SuccessCustomerContract;
import net.pelvorio.app.di.module.SuccessCustomerModelFactory;
import net.pelvorio.app.di.module.SuccessCustomerModule;
import net.pelvorio.app.di.module.SuccessCustomerViewFactory;
import net.pelvorio.app.presenter.SuccessCustomerPresenter;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.SuccessCustomerActivity;

/**
 * Builds the customer presenter for SuccessCustomerActivity from a SuccessCustomerModule and the app-wide
 * AppComponent; created only through builder().
 */
public final class SuccessCustomerComponent implements SuccessCustomerInjector {
    private SuccessCustomerModule module;

    private AppComponent appComponent;

    private SuccessCustomerComponent(SuccessCustomerComponentBuilder builder) {
        this.initialize(builder);

    }

    public static SuccessCustomerComponentBuilder builder() {
        return new SuccessCustomerComponentBuilder();
    }

    /**
     * Unlike the other components here, this draws on provideCustomerApi(); a null result throws a
     * NullPointerException with this message before the model factory sees it.
     */
    private SuccessCustomerContract.Model provideService() {
        return SuccessCustomerModelFactory.provideModel(this.module, Preconditions.checkNotNull(this.appComponent.provideCustomerApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A new model and a new presenter are made on each call, and nothing is cached between
     * injections.
     */
    private SuccessCustomerPresenter presenter() {
        return new SuccessCustomerPresenter(provideService(), SuccessCustomerViewFactory.provideNonNullView(this.module));
    }

    /**
     * Copies references from the builder, so later builder changes do not reach an already built
     * component.
     */
    private void initialize(SuccessCustomerComponentBuilder builder) {

        this.module = builder.module;

        this.appComponent = builder.appComponent;

    }

    @Override
    public void inject(SuccessCustomerActivity activity) {
        injectActivity(activity);
    }

    private SuccessCustomerActivity injectActivity(SuccessCustomerActivity activity) {
        ActivityInjector.injectPresenter(activity, presenter());
        return activity;
    }

    public static final class SuccessCustomerComponentBuilder {
        private SuccessCustomerModule module;

        private AppComponent appComponent;

        private SuccessCustomerComponentBuilder() {

        }

        /**
         * The module is checked first, so with neither part set the exception names
         * SuccessCustomerModule.
         */
        public SuccessCustomerInjector build() {
            if (module == null) {
                throw new IllegalStateException(SuccessCustomerModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SuccessCustomerComponent(this);
        }

        public SuccessCustomerComponentBuilder successCustomerModule(SuccessCustomerModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Stores the AppComponent rather than running any set-up; null is rejected here with a
         * NullPointerException.
         */
        public SuccessCustomerComponentBuilder initialize(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
