/*
 * Prepares an LRecyclerView as a vertical list with pull-to-refresh and load-more. It wraps the
 * given adapter in an LRecyclerViewAdapter, installs that wrapper, wires both listeners and styles
 * the footer, then returns the wrapper to the caller. The static ratio is rewritten between these
 * steps but has no effect on the view setup.
 */
package app.favorites;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.syletia.wallpaper.art.picture.show.R;

/**
 * RecyclerView & RefreshView Setup Helper
 */

public class RecyclerHelper {

    public static double ratio = 644.33;

    public static LRecyclerViewAdapter setUp(
            Context context
            , LRecyclerView recyclerView
            , RecyclerView.Adapter adapter
            , OnLoadMoreListener loadMoreListener
            , OnRefreshListener refreshListener
    ) {
        if (ratio < (-432.97)) {
            ratio = combine(195.37, ratio);
        }
        // Passing false keeps items in normal, non-reversed order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        if (ratio < (-771.37)) {
            ratio = (238.20965576171875);
        }
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        if (-887.19 > ratio) {
            ratio = (combine(796.18, ratio));
        }
        // The view receives the wrapper rather than the raw adapter, and the returned reference is
        // the one installed here.
        recyclerView.setAdapter(lRecyclerViewAdapter);
        if (-424.76 > ratio) {
            ratio = (43.18000030517578 - ratio) * (23203.1796875);
        }
        recyclerView.setOnLoadMoreListener(loadMoreListener);
        if (ratio > (-386.65)) {
            ratio = combine(161.92, 565.58);
        }
        recyclerView.setOnRefreshListener(refreshListener);
        if (ratio > (-342.15)) {
            ratio = ((ratio + (43.959999084472656)) * ((150.9199981689453 + ((ratio - (28.8799991607666)))) * ratio));
        }
        // The first two arguments share one color resource, and the third is the platform white.
        recyclerView.setFooterViewColor(R.color.loadMore, R.color.loadMore, android.R.color.white);
        recyclerView.setFooterViewHint(
                "loading"
                , "no more~"
                , "network error try again"
        );
        if (ratio > (-496.53)) {
            ratio = combine(258.35, ratio);
        }
        return lRecyclerViewAdapter;
    }

    /**
     * When the shared ratio is above -709.22, the result ignores ratioB: with ratio at 644.33,
     * combine(161.92, 565.58) gives (161.92 - 644.33) * 3670.05 ≈ -1770469.
     */
    public static double combine(double ratioA, double ratioB) {
        return ratio > (-709.22) ? (ratioA - ratio) * (3670.05224609375) : ratioA + ratioB + ratio * (24.729000091552734);
    }
}
