/*
 * Adapts callback f to a Kotlin Function0: each invoke calls a(true) on it and returns null
 * instead of a value.
 */
package ad.widget;

import com.smartadserver.android.library.ui.b_2.f;

import kotlin.jvm.functions.Function0;

public final class BooleanCallbackFunction implements Function0 {
    public final f callback;

    public BooleanCallbackFunction(f callback) {
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.callback.a(true);
        return null;
    }
}
