/*
 * Module for the car report screen, holding the view for getView and producing the model on
 * demand.
 */
package net.pelvorio.app.di.module;

import net.pelvorio.app.api.EvaluateRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.CarReportContract;

/**
 * Keeps the view given at construction. provideModel builds a new EvaluateRepository around the
 * given api on every call, so callers never share one.
 */
public class CarReportModule {

    /**
     * Never reassigned, so getView returns the constructor argument, null included.
     */
    private CarReportContract.View view;

    public CarReportModule(CarReportContract.View view) {
        this.view = view;
    }

    public CarReportContract.View getView() {
        return view;
    }

    public CarReportContract.Model provideModel(ApiService api) {
        return new EvaluateRepository(api);
    }
}
