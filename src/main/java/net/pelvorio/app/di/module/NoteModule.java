package net.pelvorio.app.di.module;

import net.pelvorio.app.api.BankApi;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BankPullChargeContract;

/**
 * Keeps the view given at construction. createNote returns a new BankApi wrapping the given api on
 * every call.
 */
public class NoteModule {

    private BankPullChargeContract.View noteSource;

    public NoteModule(BankPullChargeContract.View noteSource) {
        this.noteSource = noteSource;
    }

    public BankPullChargeContract.View getNoteSource() {
        return noteSource;
    }

    public BankPullChargeContract.Model createNote(ApiService api) {
        return new BankApi(api);
    }
}
