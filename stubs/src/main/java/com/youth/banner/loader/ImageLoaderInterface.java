// Stand-in for the Banner 1.4 library (com.youth.banner), which is not served here: only the members
// this app calls. Makes the view of one banner page and fills it with the picture at path.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

public interface ImageLoaderInterface<T extends View> {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
