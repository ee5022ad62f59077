package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.VerifyCodeContract;

/**
 * Supplies VerifyCodeContract.View by reading HomeModule.getView on every get(), so whatever that
 * call returns is passed through.
 */
public final class HistorySourceFactory implements Factory<VerifyCodeContract.View> {
    private HomeModule module;

    public VerifyCodeContract.View createHistorySource() {
        return provideHistorySource(this.module);
    }

    public static VerifyCodeContract.View provideHistorySource(HomeModule module) {
        return provideHistorySourceChecked(module);
    }

    /**
     * Throws at once when getView returns null.
     */
    public static VerifyCodeContract.View provideHistorySourceChecked(HomeModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public VerifyCodeContract.View get() {
        return createHistorySource();
    }
}
