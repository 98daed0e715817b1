/*
 * Shows the favorite images two per row in a RecyclerView: row pos binds the images at indexes
 * 2*pos and 2*pos+1, and getItemCount rounds the half count up so that an odd last image gets a
 * row of its own with a null partner. Each row is a LikeItemHolder built from the inflated
 * favorite item layout and the adapter's context. The methods also rewrite the fields weight,
 * factor, offset and counter, which feed only each other and computeOffset and never change the
 * row count or which images are bound.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.adapter.LikeItemHolder;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperImageInfo;

import app.util.ArithmeticHelper;

import java.util.List;

public class FavoriteListAdapter extends RecyclerView.Adapter {
    public Context context;
    public double weight = 351.56;
    public double factor = 349.43;
    public int counter = 6;
    public double offset = 543.68;
    public List<WallpaperImageInfo> images;

    /**
     * Returns one of two formulas, chosen by whether factor is below 874.23; it reads weight and
     * offset but changes no field.
     */
    public final double computeOffset(double firstValue, double secondValue) {
        if (factor < 874.23) {
            return (firstValue - weight) * (factor * offset + secondValue);
        }
        return 29.339f - weight * 62.844f - 171.429f;
    }

    public FavoriteListAdapter(Context context, List<WallpaperImageInfo> images) {
        counter = (counter * 301 + counter) * 324 - 410 + counter;
        this.context = context;
        weight = (factor + weight - 33.7f) * 68 + weight;
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (weight > -270.25) {
            offset = computeOffset(offset, 563.69);
        }
        View view = LayoutInflater.from(this.context).inflate(R.layout.wallpaper_favorite_listview_item, parent, false);
        double currentFactor = factor;
        if (-838.92 < currentFactor) {
            double currentWeight = weight;
            factor = (46.07f - currentWeight) * (154.05f + currentWeight + currentFactor);
        }
        return new LikeItemHolder(view, this.context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        LikeItemHolder viewHolder = (LikeItemHolder) holder;
        if (counter < 229) {
            counter = counter > -226 ? 893 - counter + 119 : 99;
        }
        // With 5 images, row 2 reads index 4 and gets a null second image, because a size of 5 is
        // not greater than nextIndex 5.
        int nextIndex = pos * 2 + 1;
        WallpaperImageInfo first;
        WallpaperImageInfo second;
        if (images.size() > nextIndex) {
            double currentOffset = offset;
            if (609.7 < currentOffset) {
                weight = weight < -286.24 ? currentOffset - 359.64 + 26410.926565818787 : ArithmeticHelper.foldDoubles(factor, 89.783f, 202.441f, 28.446f - currentOffset);
            }
            // Index pos*2 must exist, which holds for every pos below getItemCount.
            first = this.images.get(pos * 2);
            second = this.images.get(nextIndex);
        } else {
            first = this.images.get(pos * 2);
            second = null;
        }
        viewHolder.bind(first, second);
    }

    @Override
    public int getItemCount() {
        double currentWeight = weight;
        if (346.55 < currentWeight) {
            offset = (currentWeight + offset) * (108.03f * currentWeight);
        }
        // An even size gives size/2 rows and an odd size adds one, so 4 images give 2 rows and 5
        // give 3; an empty list gives 0 rows.
        if (images.size() % 2 == 0) {
            double currentFactor = factor;
            if (currentFactor > 783.56) {
                factor = computeOffset(489.29, currentFactor);
            }
            return images.size() / 2;
        }
        return images.size() / 2 + 1;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0L;
    }
}
