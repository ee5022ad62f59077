/*
 * Supplies a TopUpPresenter to a TopUpTheTokenActivity. Its Builder requires a TokenRechargeModule
 * and an AppComponent before build returns a component. The component keeps both references. For
 * each inject call it builds a TokenRechargeContract.Model from the module and the token API
 * supplied by appComponent, pairs that model with the module's view in a new presenter, and passes
 * the presenter to ActivityInjector.injectPresenter.
 */
package net.pelvorio.app.discounts.injection;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.discounts.component.TokenRechargeModelFactory;
import net.pelvorio.app.discounts.component.TokenRechargeModule;
import net.pelvorio.app.discounts.component.TokenRechargeViewFactory;
import net.pelvorio.app.discounts.mvp.contract.TokenRechargeContract;
import net.pelvorio.app.discounts.mvp.presenter.TopUpPresenter;
import net.pelvorio.app.discounts.mvp.ui.activity.TopUpTheTokenActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class DaggerTopUpTheTokenComponent implements TopUpTheTokenInjector {
    private TokenRechargeModule module;
    private AppComponent appComponent;

    private DaggerTopUpTheTokenComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Fetches the token API from appComponent on every call and stops with the quoted message on
     * null, ahead of TokenRechargeModelFactory.
     */
    private TokenRechargeContract.Model getModel() {
        return TokenRechargeModelFactory.provideModel(module,
                Preconditions.checkNotNull(appComponent.provideTokenApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * A separate presenter and model are created per inject call, so activities never share
     * presenter state through this component.
     */
    private TopUpPresenter getPresenter() {
        return new TopUpPresenter(getModel(), TokenRechargeViewFactory.provideViewNonNull(module));
    }

    /**
     * The builder's values are copied once, so later setter calls on the same builder do not reach
     * this component.
     */
    private void initialize(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    @Override // net.pelvorio.app.discounts.injection.TopUpTheTokenInjector
    public void inject(TopUpTheTokenActivity topUpTheTokenActivity) {
        injectTopUpTheTokenActivity(topUpTheTokenActivity);
    }

    private TopUpTheTokenActivity injectTopUpTheTokenActivity(TopUpTheTokenActivity topUpTheTokenActivity) {
        ActivityInjector.injectPresenter(topUpTheTokenActivity, getPresenter());
        return topUpTheTokenActivity;
    }

    public static final class Builder {
        private TokenRechargeModule module;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Because the module is tested first, an empty builder reports TokenRechargeModule as
         * missing rather than AppComponent.
         */
        public TopUpTheTokenInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(TokenRechargeModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerTopUpTheTokenComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }

        /**
         * Unlike the other builders in this package, this setter is named tokenRechargeModule, so
         * callers must use that name; a null argument fails at once.
         */
        public Builder tokenRechargeModule(TokenRechargeModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
