package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.contract.StatusContract;

public class AudioModule {

    private StatusContract.View audioSource;

    public AudioModule(StatusContract.View audioSource) {
        this.audioSource = audioSource;
    }

    StatusContract.View getAudioSource() {
        return audioSource;
    }

    /**
     * Takes the service-package ProductApi and returns a new api-package ProductApi, hence the
     * fully qualified name.
     */
    StatusContract.Model createAudio(ProductApi api) {
        return new net.pelvorio.app.api.ProductApi(api);
    }
}
