package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.UpdateMobileContract;

/**
 * Supplies the view held by SearchModule2. It returns the same stored instance on every get().
 */
public final class SearchSourceFactory implements Factory<UpdateMobileContract.View> {
    private SearchModule2 module;

    public UpdateMobileContract.View createSearchSource() {
        return provideSearchSource(this.module);
    }

    public static UpdateMobileContract.View provideSearchSource(SearchModule2 module) {
        return provideSearchSourceChecked(module);
    }

    /**
     * Throws at once if SearchModule2 was built with a null view.
     */
    public static UpdateMobileContract.View provideSearchSourceChecked(SearchModule2 module) {
        return Preconditions.checkNotNull(module.getSearchSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UpdateMobileContract.View get() {
        return createSearchSource();
    }
}
