package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import net.pelvorio.app.api2.ApiService;
import net.pelvorio.app.contract.BankPullChargeContract;

/**
 * Supplies BankPullChargeContract.Model. Each get() fetches an ApiService from inputProvider and
 * asks NoteModule for a new BankApi, so no instance is reused.
 */
public final class NoteFactory implements Factory<BankPullChargeContract.Model> {

    private NoteModule module;
    private Provider<ApiService> inputProvider;

    public BankPullChargeContract.Model createNote() {
        return provideNoteFromProvider(this.module, this.inputProvider);
    }

    public static BankPullChargeContract.Model provideNoteFromProvider(NoteModule module, Provider<ApiService> inputProvider) {
        return provideNoteChecked(module, inputProvider.get());
    }

    /**
     * A null from createNote fails here with this message, not at a later use.
     */
    public static BankPullChargeContract.Model provideNoteChecked(NoteModule module, ApiService api) {
        return Preconditions.checkNotNull(module.createNote(api), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BankPullChargeContract.Model get() {
        return createNote();
    }
}
