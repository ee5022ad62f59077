/*
 * Injects a BankQutoaActivity with a new BankChannelPresenter, pairing a model built from the
 * BankChannelModule and the app component's ApiService with a view from the same module. Each
 * inject call constructs a fresh model and presenter; this component keeps only the module and app
 * component. Builder needs both before build().
 */
package net.pelvorio.app.di.component;

import net.pelvorio.app.contract.BankChannelContract;
import net.pelvorio.app.di.module.BankChannelModelFactory;
import net.pelvorio.app.di.module.BankChannelModule;
import net.pelvorio.app.di.module.BankChannelViewFactory;
import net.pelvorio.app.presenter.BankChannelPresenter;
import net.pelvorio.app.ui.activity.ActivityInjector;
import net.pelvorio.app.ui.activity.BankQutoaActivity;

public final class BankQutoaComponentImpl implements BankQutoaInjector {
    private BankChannelModule module;

    private AppComponent appComponent;

    private BankQutoaComponentImpl(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds the bank-channel model from the module and the ApiService; a null ApiService from the
     * app component stops here with a NullPointerException carrying this message.
     */
    private BankChannelContract.Model provideView() {
        return BankChannelModelFactory.provideModel(
                this.module,
                dagger.internal.Preconditions.checkNotNull(
                        this.appComponent.provideApiService(),
                        "Cannot return null from a non-@Nullable component method"));
    }

    private BankChannelPresenter createPresenter() {
        // Model first, then view, by left-to-right argument order; both factories get the same
        // module instance.
        return new BankChannelPresenter(
                provideView(), BankChannelViewFactory.provideNonNullView(module));
    }

    private void initialize(final Builder builder) {

        this.module = builder.module;

        this.appComponent = builder.appComponent;
    }

    @Override
    public void inject(BankQutoaActivity activity) {
        injectBankQutoaActivity(activity);
    }

    private BankQutoaActivity injectBankQutoaActivity(BankQutoaActivity instance) {
        // The presenter is created per injection, so injecting an activity again hands it a new
        // presenter and model.
        ActivityInjector.injectPresenter(instance, createPresenter());
        return instance;
    }

    public static final class Builder {
        private BankChannelModule module;

        private AppComponent appComponent;

        private Builder() {}

        /**
         * When neither dependency was set, the module check fires first and the message names
         * BankChannelModule.
         */
        public BankQutoaInjector build() {
            if (module == null) {
                throw new IllegalStateException(
                        BankChannelModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(
                        AppComponent.class.getCanonicalName() + " must be set");
            }
            return new BankQutoaComponentImpl(this);
        }

        /**
         * A null argument throws at once here instead of reaching build().
         */
        public Builder bankChannelModule(BankChannelModule module) {
            this.module = dagger.internal.Preconditions.checkNotNull(module);
            return this;
        }

        public Builder initialize(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
