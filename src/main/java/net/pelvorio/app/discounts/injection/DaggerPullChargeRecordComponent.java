/*
 * Supplies a ChargeRecordPresenter to a PullChargeRecordActivity. Configuration flows through a
 * Builder that must receive a PullRecordModule and an AppComponent before build succeeds. The
 * component stores those two references and uses them only when inject runs. There, a
 * PullRecordContract.Model is made from the module and the token API returned by appComponent,
 * combined with the module's view into a fresh presenter, and handed to
 * ActivityInjector.injectPresenter along with the activity.
 */
package net.pelvorio.app.discounts.injection;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.discounts.component.PullRecordModelFactory;
import net.pelvorio.app.discounts.component.PullRecordModule;
import net.pelvorio.app.discounts.component.PullRecordViewFactory;
import net.pelvorio.app.discounts.mvp.contract.PullRecordContract;
import net.pelvorio.app.discounts.mvp.presenter.ChargeRecordPresenter;
import net.pelvorio.app.discounts.mvp.ui.activity.PullChargeRecordActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class DaggerPullChargeRecordComponent implements PullChargeRecordInjector {
    private PullRecordModule module;
    private AppComponent appComponent;

    private DaggerPullChargeRecordComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The token API is fetched anew for each model, and a null result raises an exception here
     * with the quoted message instead of reaching PullRecordModelFactory.
     */
    private PullRecordContract.Model getModel() {
        return PullRecordModelFactory.provideModel(module,
                Preconditions.checkNotNull(appComponent.provideTokenApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call builds its own model through getModel, so every injected activity receives a
     * distinct presenter.
     */
    private ChargeRecordPresenter getPresenter() {
        return new ChargeRecordPresenter(getModel(), PullRecordViewFactory.provideViewNonNull(module));
    }

    /**
     * Takes a one-time copy of the builder's fields, so later builder calls cannot alter this
     * component.
     */
    private void initialize(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    @Override // net.pelvorio.app.discounts.injection.PullChargeRecordInjector
    public void inject(PullChargeRecordActivity pullChargeRecordActivity) {
        injectPullChargeRecordActivity(pullChargeRecordActivity);
    }

    private PullChargeRecordActivity injectPullChargeRecordActivity(PullChargeRecordActivity pullChargeRecordActivity) {
        ActivityInjector.injectPresenter(pullChargeRecordActivity, getPresenter());
        return pullChargeRecordActivity;
    }

    public static final class Builder {
        private PullRecordModule module;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Validation order is module first, then AppComponent; if both are missing, only
         * PullRecordModule appears in the message.
         */
        public PullChargeRecordInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(PullRecordModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerPullChargeRecordComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }

        public Builder module(PullRecordModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Null fails immediately through Preconditions.checkNotNull, and calling again overwrites
         * the earlier AppComponent.
         */
        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
