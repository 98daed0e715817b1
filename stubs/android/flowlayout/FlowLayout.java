// Stand-in for the app's flowlayout.FlowLayout (not served under that name): the served
// org.apmem.tools.layouts.FlowLayout (org.apmem.tools:layouts) under the name the app and its layouts use.
package flowlayout;

import android.content.Context;
import android.util.AttributeSet;

public class FlowLayout extends org.apmem.tools.layouts.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FlowLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
    }
}
