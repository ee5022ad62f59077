package net.pelvorio.app.di.module;

import net.pelvorio.app.api.SignApi;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BSSignContract;

/**
 * Keeps the view given at construction; createStorage builds a new SignApi around the given api on
 * every call.
 */
public class StorageModule {

    private BSSignContract.View storageSource;

    public StorageModule(BSSignContract.View storageSource) {
        this.storageSource = storageSource;
    }

    public BSSignContract.View getStorageSource() {
        return storageSource;
    }

    public BSSignContract.Model createStorage(ApiService api) {
        return new SignApi(api);
    }
}
