/*
 * Callback that takes a catalog item as a JSONObject, opens it through CatalogFragment.openItem
 * and returns Unit.INSTANCE.
 */
package app.media;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ItemHandler extends Lambda implements Function1 {
    public final int kind;
    public final CatalogFragment fragment;

    public ItemHandler(CatalogFragment catalogFragment, int i) {
        super(1);
        this.kind = i;
        this.fragment = catalogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kinds take the same path, so kind does not change the result; the argument must be
        // a JSONObject or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                JSONObject jSONObject = (JSONObject) obj;
                CatalogFragment catalogFragment = this.fragment;
                CatalogFragment.openItem(catalogFragment, jSONObject);
                return Unit.INSTANCE;
            default:
                JSONObject jSONObject2 = (JSONObject) obj;
                CatalogFragment catalogFragment2 = this.fragment;
                CatalogFragment.openItem(catalogFragment2, jSONObject2);
                return Unit.INSTANCE;
        }
    }
}
