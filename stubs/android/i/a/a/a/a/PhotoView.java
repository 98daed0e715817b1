// Stand-in for the app's zoomable i.a.a.a.a.PhotoView (no served library has this API): the served
// uk.co.senab.photoview.PhotoView (com.github.chrisbanes.photoview:library) plus the click-listener setter the app calls.
package i.a.a.a.a;

import android.content.Context;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    // The app passes an empty listener, so there is nothing to call back
    public interface OnPhotoTapListener {
    }

    public PhotoView(Context context) {
        super(context);
    }

    public void setOnPhotoViewClickListener(OnPhotoTapListener listener) {
    }
}
