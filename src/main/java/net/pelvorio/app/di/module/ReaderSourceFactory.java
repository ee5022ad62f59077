package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.CustomerPickContract;

/**
 * Supplies the view held by ReaderModule2. Every get() returns that same stored instance.
 */
public final class ReaderSourceFactory implements Factory<CustomerPickContract.View> {

    private ReaderModule2 module;

    public CustomerPickContract.View createReaderSource() {
        return provideReaderSource(this.module);
    }

    public static CustomerPickContract.View provideReaderSource(ReaderModule2 module) {
        return provideReaderSourceChecked(module);
    }

    /**
     * Throws at once if ReaderModule2 was built with a null view.
     */
    public static CustomerPickContract.View provideReaderSourceChecked(ReaderModule2 module) {
        return Preconditions.checkNotNull(module.getReaderSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CustomerPickContract.View get() {
        return createReaderSource();
    }
}
