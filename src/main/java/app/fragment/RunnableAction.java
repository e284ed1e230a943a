/*
 * Runnable wrapper that invokes a stored Function0 once per run.
 */
package app.fragment;

import app.media.HistoryStore;

import com.torratia.monkeytv.MainActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RunnableAction implements Runnable {
    public final int kind;
    public final Function0 action;

    public RunnableAction(Function0 block, int kind) {
        this.kind = kind;
        this.action = block;
    }

    @Override
    public final void run() {
        // Both branches invoke the block exactly once, differing in the name given to ParamChecks.
        switch (this.kind) {
            case 0: {
                int flag = MainActivity.INITIAL_FLAG;

                Function0 block = this.action;
                Intrinsics.checkNotNullParameter(block, "$block");

                block.invoke();
                return;
            }
            default:
                ArrayList arrayList = HistoryStore.history;

                Function0 block2 = this.action;
                Intrinsics.checkNotNullParameter(block2, "$tmp0");
                block2.invoke();
        }
    }
}
