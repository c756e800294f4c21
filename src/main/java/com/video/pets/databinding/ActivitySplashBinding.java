/*
 * Declares the six typed view fields of the splash layout and the static factories for it. The
 * inflate overloads resolve to DataBindingUtil.inflate with R.layout.activity_splash. When
 * arguments are left out they supply the default component, or a parentless, unattached inflation.
 * The bind overloads attach a binding to a view already inflated from that layout, and the
 * generated subclass's constructor passes each mapped view to this class's constructor.
 */
package com.video.pets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.video.pets.R;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final ImageView adIv;

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final CardView card;

    @NonNull
    public final LinearLayout defaultLayout;

    @NonNull
    public final TextView jumpTv;

    @NonNull
    public final TextView tipTv;

    /**
     * Parameter order is fixed by the subclass's casts; each view is stored unchanged in its final
     * field.
     */
    protected ActivitySplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView adIv, LinearLayout adLayout, CardView card, LinearLayout defaultLayout, TextView jumpTv
        , TextView tipTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adIv = adIv;
        this.adLayout = adLayout;
        this.card = card;
        this.defaultLayout = defaultLayout;
        this.jumpTv = jumpTv;
        this.tipTv = tipTv;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the component registered with DataBindingUtil.setDefaultComponent, if any.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable DataBindingComponent component) {
        // With attachToRoot true the inflated tree is added to root; with false, root is used only
        // for layout params.
        return (ActivitySplashBinding) DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Same as passing a null parent with attachToRoot false.
        return (ActivitySplashBinding) DataBindingUtil.<ActivitySplashBinding>inflate(inflater, R.layout.activity_splash, null, false, component);
    }

    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySplashBinding bind(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // The lookup goes by layout id, so view should be the root of activity_splash.
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
