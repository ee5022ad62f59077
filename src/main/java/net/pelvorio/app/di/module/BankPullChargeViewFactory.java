package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BankPullChargeContract;

/**
 * Supplies the view held by BankPullChargeModule. It returns the same stored instance on every get().
 */
public final class BankPullChargeViewFactory implements Factory<BankPullChargeContract.View> {

    private BankPullChargeModule module;

    public BankPullChargeViewFactory(BankPullChargeModule module) {
        this.module = module;
    }

    public BankPullChargeContract.View provideView() {
        return provideView(this.module);
    }

    public static BankPullChargeContract.View provideView(BankPullChargeModule module) {
        return provideViewChecked(module);
    }

    /**
     * Throws at once if BankPullChargeModule was built with a null view.
     */
    public static BankPullChargeContract.View provideViewChecked(BankPullChargeModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BankPullChargeContract.View get() {
        return provideView();
    }
}
