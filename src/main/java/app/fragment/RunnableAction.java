/*
 * Runnable wrapper that invokes a stored Block once per run.
 */
package app.fragment;

import app.media.HistoryStore;

import com.torratia.monkeytv.MainActivity;

import function.Block;

import image.codec.ParamChecks;

import java.util.ArrayList;

public final class RunnableAction implements Runnable {
    public final int kind;
    public final Block action;

    public RunnableAction(Block block, int kind) {
        this.kind = kind;
        this.action = block;
    }

    @Override
    public final void run() {
        // Both branches invoke the block exactly once, differing in the name given to ParamChecks.
        switch (this.kind) {
            case 0: {
                int flag = MainActivity.INITIAL_FLAG;

                Block block = this.action;
                ParamChecks.checkParam(block, "$block");

                block.invoke();
                return;
            }
            default:
                ArrayList arrayList = HistoryStore.history;

                Block block2 = this.action;
                ParamChecks.checkParam(block2, "$tmp0");
                block2.invoke();
        }
    }
}
