package e.f.a.b.r;

import android.graphics.Bitmap;
import android.view.View;

/**
 * Callbacks for one image load, each given the image URI and its target view.
 */
public interface a {
    void a(String imageUri, View view, Bitmap loadedImage);

    void b(String imageUri, View view);

    void c(String imageUri, View view, e.f.a.b.m.b_2 failReason);

    void d(String imageUri, View view);
}
