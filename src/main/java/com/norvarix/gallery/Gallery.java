package com.norvarix.gallery;

import android.content.Context;

/**
 * Process-wide state of the picker. GalleryActivity sets the application context on start.
 */
public class Gallery {

    public static volatile Context applicationContext;

    private Gallery() {
    }
}
