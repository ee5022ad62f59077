package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.CustomerPickContract;

/**
 * Supplies the view held by CustomerPickModule. Every get() returns that same stored instance.
 */
public final class CustomerPickViewFactory implements Factory<CustomerPickContract.View> {

    private CustomerPickModule module;

    public CustomerPickViewFactory(CustomerPickModule module) {
        this.module = module;
    }

    public CustomerPickContract.View provideView() {
        return provideView(this.module);
    }

    public static CustomerPickContract.View provideView(CustomerPickModule module) {
        return provideViewChecked(module);
    }

    /**
     * Throws at once if CustomerPickModule was built with a null view.
     */
    public static CustomerPickContract.View provideViewChecked(CustomerPickModule module) {
        return Preconditions.checkNotNull(module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public CustomerPickContract.View get() {
        return provideView();
    }
}
