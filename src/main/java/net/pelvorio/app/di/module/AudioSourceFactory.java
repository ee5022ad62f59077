package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.StatusContract;

/**
 * Supplies the view held by AudioModule. Every get() returns that same stored instance.
 */
public final class AudioSourceFactory implements Factory<StatusContract.View> {
    private AudioModule module;

    public StatusContract.View createAudioSource() {
        return provideAudioSource(this.module);
    }

    public static StatusContract.View provideAudioSource(AudioModule module) {
        return provideAudioSourceChecked(module);
    }

    /**
     * Throws at once if AudioModule was built with a null view.
     */
    public static StatusContract.View provideAudioSourceChecked(AudioModule module) {
        return Preconditions.checkNotNull(module.getAudioSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StatusContract.View get() {
        return createAudioSource();
    }
}
