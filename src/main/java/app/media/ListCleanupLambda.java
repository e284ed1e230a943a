/*
 * Zero-argument function whose behaviour is chosen by mode. Mode 0 removes the wrapped function
 * from HistoryStore.pendingCallbacks and returns VoidValue. Any other mode calls the wrapped
 * function and returns its list, or the shared empty list when that call throws
 * SSLPeerUnverifiedException.
 */
package app.media;

import core.VoidValue;
import functions.NoArgFunction;
import lambdas.LambdaBase;
import lists.EmptyListHolder;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ListCleanupLambda extends LambdaBase implements NoArgFunction {

    public final int mode;

    public final NoArgFunction function;

    public ListCleanupLambda(NoArgFunction noArgFunction, int i2) {
        super(0);
        this.mode = i2;
        this.function = noArgFunction;
    }

    @Override
    public final Object invoke() {
        // Default result, returned unchanged when the wrapped call throws.
        List listN = EmptyListHolder.INSTANCE;
        switch (this.mode) {
            case 0:
                HistoryStore.pendingCallbacks.remove(this.function);
                return VoidValue.INSTANCE;
            default:
                try {
                    // The wrapped function may throw this without declaring it
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    listN = (List) this.function.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                }
                return listN;
        }
    }
}
