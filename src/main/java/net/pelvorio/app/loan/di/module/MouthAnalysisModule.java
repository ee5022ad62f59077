/*
 * Keeps the MouthAnalysisView given at construction and returns that same instance. Each
 * provideModel call builds a new MouthAnalysisRepository over the supplied ProductApi.
 */
package net.pelvorio.app.loan.di.module;

import net.pelvorio.app.api2.ProductApi;
import net.pelvorio.app.loan.mvp.contract.MouthAnalysisContract;
import net.pelvorio.app.loan.mvp.repository.MouthAnalysisRepository;

/**
 * Holds the view of the monthly analysis screen and builds its model from ProductApi.
 */
public class MouthAnalysisModule {
    private final MouthAnalysisContract.MouthAnalysisView view;

    public MouthAnalysisModule(MouthAnalysisContract.MouthAnalysisView view) {
        this.view = view;
    }

    MouthAnalysisContract.MouthAnalysisView provideView() {
        return view;
    }

    /**
     * Nothing is cached here, so every call creates another repository.
     */
    MouthAnalysisContract.MouthAnalysisModel provideModel(ProductApi api) {
        return new MouthAnalysisRepository(api);
    }
}
