package net.pelvorio.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.pelvorio.app.contract.BankPullChargeContract;

/**
 * Supplies the view held by NoteModule. It returns the same stored instance on every get().
 */
public final class NoteSourceFactory implements Factory<BankPullChargeContract.View> {

    private NoteModule module;

    public BankPullChargeContract.View createNoteSource() {
        return provideNoteSource(this.module);
    }

    public static BankPullChargeContract.View provideNoteSource(NoteModule module) {
        return provideNoteSourceChecked(module);
    }

    /**
     * Throws at once if NoteModule was built with a null view.
     */
    public static BankPullChargeContract.View provideNoteSourceChecked(NoteModule module) {
        return Preconditions.checkNotNull(module.getNoteSource(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public BankPullChargeContract.View get() {
        return createNoteSource();
    }
}
