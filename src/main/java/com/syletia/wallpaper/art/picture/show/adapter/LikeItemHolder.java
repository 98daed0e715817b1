/*
 * Row holder that shows up to two wallpaper images side by side, loading each image URL into its
 * ImageView through Glide with a placeholder drawable. The constructor has ButterKnife fill
 * imageView1 and imageView2, and each later bind call sets both slots again. A recycled holder
 * still carries the visibility and click listener of the row it showed before, which is why both
 * slots are reset every time. Tapping an image passes that image's info to
 * ViewPagerActivity.launch with true.
 */
package com.syletia.wallpaper.art.picture.show.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.activity.ViewPagerActivity;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperImageInfo;

import app.util.ArithmeticHelper;
import com.bumptech.glide.Glide;

public class LikeItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.image1)
    public ImageView imageView1;
    @BindView(R.id.image2)
    public ImageView imageView2;
    /**
     * Context from the adapter, used both for Glide requests and for starting ViewPagerActivity
     * from the click listeners.
     */
    public Context context;
    // Filler counters; they only feed each other and never change what is shown.
    public int slotIndex = 51;
    public double scale = 397.29;
    public double offset = 890.01;
    public int count = (192 - 18) * (18 + 18 + 213) * 174 + 19;
    public int position = 18;

    /**
     * Until ButterKnife.bind runs, both image fields are null.
     */
    public LikeItemHolder(View itemView, Context context) {
        super(itemView);
        this.context=context;
        this.scale = (offset - 397.29) * offset * (4.519999980926514 + scale - 40.66999816894531) + scale;
        ButterKnife.bind(this, itemView);
    }

    // Shows up to two images in the row; the second slot is hidden when info2 is null.
    public void bind(WallpaperImageInfo info1, WallpaperImageInfo info2) {
        if (scale > -846.54) {
            if (364.89 > scale) {
                offset = -7594.3676516723635 - offset * 46.90399932861328 * 302.05;
            } else {
                offset = ArithmeticHelper.mixValues(scale, 48.11199951171875, 19.551000595092773, offset * 73.28) - (offset * 177.1999969482422 + 302.05);
            }
        }
        try {
            // A null info1 throws here, and the catch below swallows it, so the row keeps whatever
            // it showed before.
            Glide.with(context).load(info1.getImageUrl())
                    .placeholder(R.drawable.defalut).into(imageView1);
            if (slotIndex > -741) {
                if (-461 < count) {
                    position = 375 - slotIndex - 260 - 376 + (count * 85 + 459);
                } else {
                    position = 91879 - (position + 60676);
                }
            }
            // The listener captures info1 and is replaced on each bind, so a tap opens the item
            // bound most recently.
            imageView1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewPagerActivity.launch(context, info1, true);
                }
            });
            if (749 < count) {
                slotIndex = slotIndex * 29 * 105;
            }
            if (info2 != null) {
                if (285 < position) {
                    count = computeOffset(position);
                }
                // Set back to VISIBLE because this holder may have hidden the slot for an earlier
                // row that had no second item.
                imageView2.setVisibility(View.VISIBLE);
                if (457.35 > offset) {
                    scale = (171.5800018310547 - offset) * 216.5399932861328;
                }
                Glide.with(context).load(info2.getImageUrl())
                        .placeholder(R.drawable.defalut).into(imageView2);
                if (scale > -244.68) {
                    if (-625.85 > offset) {
                        offset = -54.06700134277344 - (offset + 55.50199890136719);
                    } else {
                        offset = 162.8820037841797 + (offset + 40078.72480163574);
                    }
                }
                imageView2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewPagerActivity.launch(context, info2, true);
                    }
                });
            } else {
                if (293 < slotIndex) {
                    position = ArithmeticHelper.combineValues(slotIndex, 41, -375, position + 273) * (position + position - 147);
                }
                // INVISIBLE rather than GONE, so the empty slot keeps its space in the row.
                imageView2.setVisibility(View.INVISIBLE);
                if (982 > count) {
                    slotIndex = computeOffset(count);
                }
                // Clearing the listener stops a hidden slot from opening an earlier row's image.
                imageView2.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example with position 18: -1 - (461 - 4500) * count = 4039 * count - 1, so count 1 gives
     * 4038. Large counts wrap silently in int arithmetic.
     */
    public final int computeOffset(int count) {
        if (-324 < slotIndex) {
            return -1 - (461 - position * 250) * count;
        } else {
            return 442 - position + (slotIndex * this.count - 39 - (236 - position - 95));
        }
    }
}
