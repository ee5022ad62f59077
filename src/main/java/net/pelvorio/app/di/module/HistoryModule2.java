package net.pelvorio.app.di.module;

import net.pelvorio.app.api.EvaluateRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.CarReportContract;

/**
 * Keeps the view given at construction. createHistory builds a new EvaluateRepository around the
 * given api on every call, so callers never share one.
 */
public class HistoryModule2 {

    private CarReportContract.View historySource;

    public HistoryModule2(CarReportContract.View historySource) {
        this.historySource = historySource;
    }

    public CarReportContract.View getHistorySource() {
        return historySource;
    }

    public CarReportContract.Model createHistory(ApiService api) {
        return new EvaluateRepository(api);
    }
}
