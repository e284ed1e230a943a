/*
 * Zero-argument function whose behaviour is chosen by mode. Mode 0 removes the wrapped function
 * from HistoryStore.pendingCallbacks and returns VoidValue. Any other mode calls the wrapped
 * function and returns its list, or the shared empty list when that call throws
 * SSLPeerUnverifiedException.
 */
package app.media;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class ListCleanupLambda extends Lambda implements Function0 {

    public final int mode;

    public final Function0 function;

    public ListCleanupLambda(Function0 noArgFunction, int i2) {
        super(0);
        this.mode = i2;
        this.function = noArgFunction;
    }

    @Override
    public final Object invoke() {
        // Default result, returned unchanged when the wrapped call throws.
        List listN = CollectionsKt.emptyList();
        switch (this.mode) {
            case 0:
                HistoryStore.pendingCallbacks.remove(this.function);
                return Unit.INSTANCE;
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
