package e.f.a.b.r;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Callbacks for one image load, each given the image URI and its target view.
 */
public interface a {
    void a(String imageUri, View view, Bitmap loadedImage);

    void b(String imageUri, View view);

    void c(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason);

    void d(String imageUri, View view);
}
