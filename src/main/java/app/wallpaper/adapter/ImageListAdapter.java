/*
 * Backs a list view of wallpaper images: getView inflates a row only when none is recycled, caches
 * its two ImageViews in an ImageViewHolder kept as the view's tag, loads the image with Glide,
 * opens the pager screen on an image tap, and shows and toggles the favorite state through
 * FavoritesManager. getCount reports the list size, and getItem and getItemId both return the
 * position itself. The numeric fields gap, mode, radius, scale, seed, step and bias are read and
 * rewritten across the methods and click handlers, but none of them decides which image or icon a
 * row shows.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.activity.ViewPagerActivity;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperImageInfo;

import app.favorites.FavoritesManager;
import app.util.ArithmeticHelper;

import java.util.List;

import org.json.JSONException;

public class ImageListAdapter extends BaseAdapter {
    public Context context;
    public int gap = -218051;
    public List<WallpaperImageInfo> images;
    public int mode = 62;
    public double radius = 631.85;
    public double scale = 422.63;
    public int seed;
    public int step = 1;
    public double bias = 143.1;

    public ImageListAdapter(Context context, List<WallpaperImageInfo> images) {
        this.seed = -314027070;
        this.context = context;
        this.images = images;
    }

    /**
     * Picks one of two int formulas by whether gap is above -275; the result is plain int
     * arithmetic and wraps on overflow.
     */
    public final int adjustIndex(int index) {
        if (-275 < this.gap) {
            return (56580 - index) * 247;
        }
        return index + 319 - 127 + 39365;
    }

    @Override
    public int getCount() {
        if (-333 < this.mode) {
            this.step = this.mode < 546 ? 39 - this.gap : this.seed * 398 + 510 + (466 + this.gap);
        }
        return this.images.size();
    }

    @Override
    public Object getItem(int position) {
        double currentScale = this.scale;
        if (746.42 > currentScale) {
            double currentRadius = this.radius;
            this.scale = 838.07 > this.bias ? currentScale - currentRadius - 27.836f + (4082.8499055480956 - (153.268f + currentRadius - 176.646f)) : currentRadius + 1936.1181640625 + 242.32;
        }
        // The item is the boxed position, not the WallpaperImageInfo at that position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        if (-394 < this.gap) {
            this.mode = 291 * (this.seed + 122);
        }
        return position;
    }

    /**
     * Chooses one of two formulas by whether radius is above 775.79; it only reads fields and
     * changes none.
     */
    public final double computeRatio(double first, double second) {
        if (this.radius > 775.79) {
            return (first + 109.136f) * (this.scale + 96.985f);
        }
        return 56.957f - first * second + (this.bias + 86.049f);
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        double currentRadius = this.radius;
        if (currentRadius < 215.46) {
            double shiftedBias = this.bias + 171.99f;
            this.bias = (this.scale + currentRadius) * 334.66998291015625 * shiftedBias;
        }
        // Only a freshly inflated row runs this block; a recycled view already carries its
        // ImageViewHolder tag, so its lookups are skipped.
        if (view == null) {
            if (this.bias < 879.28) {
                double currentScale = this.scale;
                this.radius = currentScale < -264.13 ? currentRadius * 10.268f - currentScale + 148.697f + 16469.941f : currentRadius * 397.17 + 15747.677734375;
            }
            view = LayoutInflater.from(this.context).inflate(R.layout.wallpaper_image_listview_item, null);
            int currentSeed = this.seed;
            if (currentSeed < 588) {
                this.gap = step < -174 ? ArithmeticHelper.blendInts(step, currentSeed, gap, 367 - this.mode * 99 + 108) : this.mode - 184;
            }
            ImageViewHolder holder = new ImageViewHolder();
            if (518 < step) {
                this.seed = this.mode * (418 - currentSeed + this.step) * (this.mode - 219);
            }
            holder.imageView = view.findViewById(R.id.imageView);
            if (-429 < this.mode)
                this.step = adjustIndex(this.seed);
            holder.favoriteButton = view.findViewById(R.id.favoriteBtn);
            if(70.38 > scale){
                scale = 95.42f * bias * radius * bias - radius + (scale + 160.92f + bias);
            }
            // The tag must be set here, before the getTag below, or a new row would yield a null
            // holder.
            view.setTag(holder);
        }
        final ImageViewHolder viewHolder = (ImageViewHolder) view.getTag();
        if(-976 > gap) {
            mode = gap * mode;
        }
        // The placeholder shows until the url loads, and loading into the same ImageView replaces
        // any earlier request on a recycled row.
        Glide.with(viewHolder.imageView).load(images.get(position).getImageUrl()).placeholder(R.drawable.defalut).into(viewHolder.imageView);
        if (radius > 511.49) {
            bias = computeRatio(745.18, 752.76);
        }
        // The listener is set again on every call, so a recycled row opens the image at its
        // current position rather than the one it first showed.
        viewHolder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        ViewPagerActivity.launch(context, images.get(position), false);
                    }
                });
        if (-51.12 > bias) {
            radius = (scale + 73.53f - radius) * 133.75;
        }
        // Both branches set the icon, so a recycled row never keeps the previous row's favorite
        // state.
        if (FavoritesManager.getInstance(this.context).isFavorite(this.images.get(position))) {
            if (206 < this.seed)
                this.gap = this.seed > -792 ? 29526 - (this.mode + 163 - 358 - 36443) : this.mode * 757 - 68330;
            viewHolder.favoriteButton.setImageResource(R.drawable.favorited);
        } else {
            if (631 > this.step)
                this.seed = this.seed * 112896 + this.step + 104;
            viewHolder.favoriteButton.setImageResource(R.drawable.like);
        }
        viewHolder.favoriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                try {
                    // The returned flag picks the new icon: true shows favorited and false shows
                    // like.
                    boolean favorited = FavoritesManager.getInstance(context).toggleFavorite(images.get(position));
                    if (mode < 366) {
                        step = adjustIndex(step);
                    }
                    if (favorited) {
                        double currentScale = scale;
                        if (-819.31 > currentScale) {
                            scale = computeRatio(currentScale, 706.89);
                        }
                        viewHolder.favoriteButton.setImageResource(R.drawable.favorited);
                    } else {
                        if (804 > gap) {
                            int currentSeed = seed;
                            mode = (step + currentSeed + mode) * (currentSeed + 140 + 251);
                        }
                        viewHolder.favoriteButton.setImageResource(R.drawable.like);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        if (radius > 222.81) {
            bias = (173.25 - bias) * scale;
        }
        return view;
    }

    /**
     * Holds a row's two ImageViews, stored as the row view's tag so a recycled row skips the
     * lookups.
     */
    public class ImageViewHolder {
        public ImageView favoriteButton;

        public ImageView imageView;
    }
}
