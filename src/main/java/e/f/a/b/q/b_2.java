package e.f.a.b.q;

import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.Field;

public class b_2 extends com.nostra13.universalimageloader.core.imageaware.ImageViewAware {
    public b_2(ImageView imageView) {
        super(imageView);
    }

    public View d() {
        return (ImageView) (viewRef.get());
    }

    /**
     * Reads an int field of ImageView by reflection; returns 0 when it is missing or not a usable positive value.
     */
    public static int c(Object target, String fieldName) {
        int result = 0;
        // The positive-value check bounds the field to 1..Integer.MAX_VALUE-1, so both unset (0)
        // and "no limit" (MAX_VALUE) come back as 0.
        try {
            Field field = ImageView.class.getDeclaredField(fieldName);
            field.setAccessible(true);
            int fieldValue = (Integer) field.get(target);
            if (fieldValue > 0 && fieldValue < Integer.MAX_VALUE) {
                result = fieldValue;
            }
        } catch (Exception ex) {
            // Any reflection or cast failure is routed here and the method still returns 0.
            com.nostra13.universalimageloader.utils.L.e(ex);
        }
        return result;
    }
}
