/*
 * Zero-argument function whose kind chooses what it builds. Kind 0 builds a Markwon instance from
 * the adapter's context, and any other kind builds a LayoutInflater from a Context source.
 */
package app.community.detail;

import android.content.Context;
import android.view.LayoutInflater;

import app.ui4.MarkwonFactory;
import com.garrino.education.community.community.detail.PostDetailAdapter;

import functions.Lambda;
import kotlin.jvm.functions.Function0;

public final class DetailLazyFunction extends Lambda implements Function0 {
    public final int kind;
    public final Object source;

    public DetailLazyFunction(int kind, Object source) {
        super(0);
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // For kind 0, source must be a PostDetailAdapter, or the cast throws.
                return MarkwonFactory.createMarkwon(true, ((PostDetailAdapter) this.source).context);
            default:
                // For every kind other than 0, source must be a Context.
                return LayoutInflater.from((Context) this.source);
        }
    }
}
