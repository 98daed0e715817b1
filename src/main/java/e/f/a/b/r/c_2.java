package e.f.a.b.r;

import android.graphics.Bitmap;
import android.view.View;

/**
 * No-op implementation of every callback, so subclasses override only what they need.
 */
public class c_2 implements a {
    @Override
    public void a(String imageUri, View view, Bitmap loadedImage) {

    }

    @Override
    public void b(String imageUri, View view) {

    }

    @Override
    public void c(String imageUri, View view, com.nostra13.universalimageloader.core.assist.FailReason failReason) {

    }

    @Override
    public void d(String imageUri, View view) {

    }
}
