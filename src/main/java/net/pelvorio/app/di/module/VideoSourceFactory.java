package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.ConfirmOperationContract;

/**
 * Supplies the view held by VideoModule. It returns the same stored instance on every get().
 */
public final class VideoSourceFactory implements Factory<ConfirmOperationContract.View> {
    private VideoModule module;

    public ConfirmOperationContract.View createVideoSource() {
        return provideVideoSource(this.module);
    }

    public static ConfirmOperationContract.View provideVideoSource(VideoModule module) {
        return provideVideoSourceChecked(module);
    }

    /**
     * Throws at once if VideoModule was built with a null view.
     */
    public static ConfirmOperationContract.View provideVideoSourceChecked(VideoModule module) {
        return Preconditions.checkNotNull(module.getVideoSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConfirmOperationContract.View get() {
        return createVideoSource();
    }
}
