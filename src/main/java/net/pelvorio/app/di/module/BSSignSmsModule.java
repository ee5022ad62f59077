/*
 * Plain module with no Dagger annotations that pairs one stored view with a model factory method.
 * Both members are package-private, so the factories in this package are their callers.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.SignChannelRepository;
import net.pelvorio.app.contract.BSSignSmsContract;

/**
 * Holds the view it was built with and creates the BSSignSmsContract.Model for it.
 */
public class BSSignSmsModule {
    /**
     * Set only by the constructor, and no setter exists, so the view stays fixed for the module's
     * life.
     */
    private BSSignSmsContract.View view;

    public BSSignSmsModule(BSSignSmsContract.View view) {
        this.view = view;
    }

    /**
     * Package-private, so only code in this package, such as BSSignSmsViewFactory, can reach it.
     */
    BSSignSmsContract.View getView() {
        return view;
    }

    /**
     * Builds a new SignChannelRepository on every call.
     */
    BSSignSmsContract.Model provideModel(ApiService api) {
        return new SignChannelRepository(api);
    }
}
