/*
 * Each inject call creates a BSSignSmsContract.Model from the module and the app's API service,
 * pairs it with the module's view in a new BSSignSmsPresenter, and passes that presenter to
 * ActivityInjector. The builder must receive both parts before build(), which copies them into the
 * component. No presenter or model is kept between calls.
 */
package net.pelvorio.app.di.component;

import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BSSignSmsContract;
import net.pelvorio.app.di.module.BSSignSmsModelFactory;
import net.pelvorio.app.di.module.BSSignSmsModule;
import net.pelvorio.app.di.module.BSSignSmsViewFactory;
import net.pelvorio.app.presenter.BSSignSmsPresenter;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.SpareChannelSignActivity;

/**
 * Builds the sign presenter for SpareChannelSignActivity from a BSSignSmsModule and the app-wide
 * AppComponent; created only through builder().
 */
public final class SpareChannelSignComponent implements SpareChannelSignInjector {
    private BSSignSmsModule module;

    private AppComponent appComponent;

    private SpareChannelSignComponent(SpareChannelSignComponentBuilder builder) {
        this.initialize(builder);

    }

    public static SpareChannelSignComponentBuilder builder() {
        return new SpareChannelSignComponentBuilder();
    }

    /**
     * Looks up the API service afresh on each call; a null result throws a NullPointerException
     * with this message instead of reaching the model factory.
     */
    private BSSignSmsContract.Model provideService() {
        return BSSignSmsModelFactory.provideModel(this.module, Preconditions.checkNotNull(this.appComponent.provideApiService(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The model is built before the view is requested, and each call yields an unshared presenter.
     */
    private BSSignSmsPresenter presenter() {
        return new BSSignSmsPresenter(provideService(), BSSignSmsViewFactory.provideNonNullView(this.module));
    }

    /**
     * Copies references from the builder, so later changes to the builder do not reach this
     * component.
     */
    private void initialize(SpareChannelSignComponentBuilder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(SpareChannelSignActivity activity) {
        injectActivity(activity);
    }

    private SpareChannelSignActivity injectActivity(SpareChannelSignActivity activity) {
        ActivityInjector.injectPresenter(activity, presenter());
        return activity;
    }

    public static final class SpareChannelSignComponentBuilder {
        private BSSignSmsModule module;

        private AppComponent appComponent;

        private SpareChannelSignComponentBuilder() {
        }

        /**
         * With neither part set, the module check runs first, so the error names BSSignSmsModule.
         */
        public SpareChannelSignInjector build() {
            if (module == null) {
                throw new IllegalStateException(BSSignSmsModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new SpareChannelSignComponent(this);
        }

        /**
         * Rejects null at once with a NullPointerException, so build() only has to detect a call
         * that was never made.
         */
        public SpareChannelSignComponentBuilder bsSignSmsModule(BSSignSmsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Unlike the sibling builders, whose setter is named initialize, this setter is named
         * after what it stores.
         */
        public SpareChannelSignComponentBuilder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
