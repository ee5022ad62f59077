package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.StatusContract;

/**
 * Supplies StatusContract.Model. Each get() pulls a service ProductApi from inputProvider and
 * wraps it in a new api-package ProductApi, with no caching.
 */
public final class AudioFactory implements Factory<StatusContract.Model> {
    private AudioModule module;
    private Provider<ProductApi> inputProvider;

    public StatusContract.Model createAudio() {
        return provideAudioFromProvider(this.module, this.inputProvider);
    }

    public static StatusContract.Model provideAudioFromProvider(AudioModule module, Provider<ProductApi> inputProvider) {
        return provideAudioChecked(module, inputProvider.get());
    }

    /**
     * A null from createAudio fails immediately with this message.
     */
    public static StatusContract.Model provideAudioChecked(AudioModule module, ProductApi api) {
        return Preconditions.checkNotNull(module.createAudio(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StatusContract.Model get() {
        return createAudio();
    }
}
