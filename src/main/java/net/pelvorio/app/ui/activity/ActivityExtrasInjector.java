/*
 * Stores a given MineContractAdapter directly into a MineContractActivity's contractAdapter field,
 * replacing any earlier value.
 */
package net.pelvorio.app.ui.activity;

import net.pelvorio.app.ui.adapter.MineContractAdapter;

public final class ActivityExtrasInjector {
    public static void setAdapter(MineContractActivity instance, MineContractAdapter value) {
        instance.contractAdapter = value;
    }
}
