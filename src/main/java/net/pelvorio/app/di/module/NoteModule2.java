package net.pelvorio.app.di.module;

import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.api.BuckleDetailsRepository;
import net.pelvorio.app.contract.BuckleDetailsContract;

/**
 * Holds the view it was built with and creates the BuckleDetailsContract.Model for it.
 */
public class NoteModule2 {
    private BuckleDetailsContract.View noteSource;

    public NoteModule2(BuckleDetailsContract.View noteSource) {
        this.noteSource = noteSource;
    }

    public BuckleDetailsContract.View getNoteSource() {
        return noteSource;
    }

    /**
     * Builds a new BuckleDetailsRepository on every call; nothing is cached here.
     */
    public BuckleDetailsContract.Model createNote(ApiService api) {
        return new BuckleDetailsRepository(api);
    }
}
