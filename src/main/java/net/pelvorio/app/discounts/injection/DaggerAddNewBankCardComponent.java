/*
 * Supplies an AddBankCardPresenter to an AddNewBankCardActivity. The Builder collects a
 * ChargeAuthModule and an AppComponent, and build refuses to proceed unless both are present. The
 * component then copies both into its own fields. Each inject call builds a fresh model from the
 * module plus the token API taken from appComponent, pairs it with the module's view in a new
 * presenter, and passes that presenter to ActivityInjector.injectPresenter.
 */
package net.pelvorio.app.discounts.injection;

import dagger.internal.Preconditions;
import net.pelvorio.app.di.component.AppComponent;
import net.pelvorio.app.discounts.component.ChargeAuthModelFactory;
import net.pelvorio.app.discounts.component.ChargeAuthModule;
import net.pelvorio.app.discounts.component.ChargeAuthViewFactory;
import net.pelvorio.app.discounts.mvp.contract.ChargeAuthContract;
import net.pelvorio.app.discounts.mvp.presenter.AddBankCardPresenter;
import net.pelvorio.app.discounts.mvp.ui.activity.AddNewBankCardActivity;
import net.pelvorio.app.ui.activity.ActivityInjector;

public final class DaggerAddNewBankCardComponent implements AddNewBankCardInjector {
    private ChargeAuthModule module;
    private AppComponent appComponent;

    /**
     * The references are copied from the builder once, so later setter calls on that builder leave
     * a component already built unchanged.
     */
    private DaggerAddNewBankCardComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private ChargeAuthContract.Model getModel() {
        // Built anew on each call; a null from provideTokenApi is rejected here rather than passed
        // into the model.
        return ChargeAuthModelFactory.provideModel(module,
                Preconditions.checkNotNull(appComponent.provideTokenApi(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Each call produces a new presenter wrapping a new model, so nothing is shared or cached
     * between two inject calls.
     */
    private AddBankCardPresenter getPresenter() {
        return new AddBankCardPresenter(getModel(), ChargeAuthViewFactory.provideViewNonNull(module));
    }

    private void initialize(Builder builder) {
        this.module = builder.module;
        this.appComponent = builder.appComponent;
    }

    @Override // net.pelvorio.app.discounts.injection.AddNewBankCardInjector
    public void inject(AddNewBankCardActivity addNewBankCardActivity) {
        injectAddNewBankCardActivity(addNewBankCardActivity);
    }

    /**
     * Returns the activity it was given, but inject ignores that return value.
     */
    private AddNewBankCardActivity injectAddNewBankCardActivity(AddNewBankCardActivity addNewBankCardActivity) {
        ActivityInjector.injectPresenter(addNewBankCardActivity, getPresenter());
        return addNewBankCardActivity;
    }

    public static final class Builder {
        private ChargeAuthModule module;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * The module is tested first, so when neither value was set the exception names
         * ChargeAuthModule rather than AppComponent.
         */
        public AddNewBankCardInjector build() {
            if (this.module == null) {
                throw new IllegalStateException(ChargeAuthModule.class.getCanonicalName() + " must be set");
            } else if (this.appComponent != null) {
                return new DaggerAddNewBankCardComponent(this);
            } else {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
        }

        /**
         * A null argument fails here through Preconditions.checkNotNull instead of later in build,
         * and a second call simply replaces the earlier module.
         */
        public Builder module(ChargeAuthModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
