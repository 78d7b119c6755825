package compat;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Sets a view's elevation through ViewCompat.
 */
public final class ElevationCompat {

    public static void set(View view, float elevation) {
        ViewCompat.setElevation(view, elevation);
    }
}
