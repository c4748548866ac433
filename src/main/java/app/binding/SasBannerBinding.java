/*
 * Binds a layout whose root is a SASBannerView, with no child lookups. Every creation path sets
 * both fields, bannerView and secondaryBanner, to that same view. bind only null-checks the view
 * and casts it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrino.education.community.R;
import com.smartadserver.android.library.ui.SASBannerView;

public final class SasBannerBinding {
    @NonNull
    public final SASBannerView bannerView;
    @NonNull
    public final SASBannerView secondaryBanner;

    public SasBannerBinding(@NonNull SASBannerView rootView, @NonNull SASBannerView secondaryBanner) {
        this.bannerView = rootView;
        this.secondaryBanner = secondaryBanner;
    }

    @NonNull
    public static SasBannerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
        // Unlike the three-argument overload, this one never adds the root to parent, although
        // parent still supplies its layout params.
        View root = inflater.inflate(R.layout.sas_banner, parent, false);
        if (root != null) {
            return new SasBannerBinding((SASBannerView) root, (SASBannerView) root);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public SASBannerView getRoot() {
        return bannerView;
    }

    @NonNull
    public static SasBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SasBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.sas_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SasBannerBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a SASBannerView throws ClassCastException here.
        return new SasBannerBinding((SASBannerView) rootView, (SASBannerView) rootView);
    }
}
