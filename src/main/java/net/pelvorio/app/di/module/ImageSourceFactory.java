package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.OperationContract;

/**
 * Supplies the view held by ImageModule. Every get() returns the same stored instance.
 */
public final class ImageSourceFactory implements Factory<OperationContract.View> {
    private ImageModule module;

    public OperationContract.View createImageSource() {
        return provideImageSource(this.module);
    }

    public static OperationContract.View provideImageSource(ImageModule module) {
        return provideImageSourceChecked(module);
    }

    /**
     * Throws at once if ImageModule was built with a null view.
     */
    public static OperationContract.View provideImageSourceChecked(ImageModule module) {
        return Preconditions.checkNotNull(module.getImageSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OperationContract.View get() {
        return createImageSource();
    }
}
