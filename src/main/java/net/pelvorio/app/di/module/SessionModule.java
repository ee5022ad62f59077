package net.pelvorio.app.di.module;

import net.pelvorio.app.api.UserInfoRepository;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.MineInfoContract;

/**
 * Keeps the view given at construction and builds the model; each createSession call returns a new
 * UserInfoRepository around the given api.
 */
public class SessionModule {
    private MineInfoContract.View source;

    public SessionModule(MineInfoContract.View source) {
        this.source = source;
    }

    public MineInfoContract.View getSource() {
        return source;
    }

    public MineInfoContract.Model createSession(ApiService api) {
        return new UserInfoRepository(api);
    }
}
