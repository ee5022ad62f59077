package net.pelvorio.app.di.module;

import net.pelvorio.app.api.ApplyToUseRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.VerifyCodeContract;

/**
 * Supplies the VerifyCodeContract view and model; the field is package-visible, so it can be
 * reassigned within the package.
 */
public class VerifyCodeModule {
    VerifyCodeContract.View view;

    public VerifyCodeModule(VerifyCodeContract.View view) {
        this.view = view;
    }

    public VerifyCodeContract.View getView() {
        return view;
    }

    /**
     * Each call builds a new ApplyToUseRepository.
     */
    public VerifyCodeContract.Model providePresenter(ApiService api) {
        return new ApplyToUseRepository(api);
    }
}
