/*
 * Stand-in for me.relex:photodraweeview (a zoomable photo view built on Fresco's drawee views),
 * which no registry served here. It keeps only what the app calls: a view inflated from layouts
 * that shows the photo at a URI (setPhotoUri), built on a plain ImageView that fits the photo
 * into the view. Pinch zoom of the real library is not part of it.
 */
package me.relex.photodraweeview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoDraweeView extends ImageView {
    public PhotoDraweeView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** Shows the photo at the URI (file, content or resource); null clears the view. */
    public void setPhotoUri(Uri uri) {
        if (uri == null) {
            setImageDrawable(null);
        } else {
            // Decodes on the calling thread, while the library loads the photo through Fresco in
            // the background.
            setImageURI(uri);
        }
    }
}
