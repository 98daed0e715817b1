/*
 * Row holder that shows up to two wallpaper albums, each with a Glide-loaded cover, an image count
 * followed by "P", and a title. ButterKnife fills the view fields in the constructor, and bind
 * then fills both slots for one row. The row position and the list from the adapter are handed to
 * the click listeners of both slots. A recycled holder keeps the previous row's visibility and
 * listeners, so bind resets the second slot on both branches.
 */
package com.syletia.wallpaper.art.picture.show.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperAlbum;

import app.util.ArithmeticHelper;
import app.wallpaper.adapter.AlbumItemClickListener;
import app.wallpaper.adapter.AlbumItemSecondClickListener;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class SetItemHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.countTv1)
    public TextView countTv1;
    @BindView(R.id.countTv2)
    public TextView countTv2;
    @BindView(R.id.image1)
    public ImageView imageView1;
    @BindView(R.id.image2)
    public ImageView imageView2;
    @BindView(R.id.titleTv1)
    public TextView titleTv1;
    @BindView(R.id.titleTv2)
    public TextView titleTv2;
    @BindView(R.id.layout1)
    public View layout1;
    @BindView(R.id.layout2)
    public View layout2;
    /**
     * Context used for the Glide requests; the click listeners get the holder itself instead.
     */
    public Context context;
    // Filler counters; they only feed each other and never change what is shown.
    public double weight;
    public double ratio = 22.0;
    public double bias = 460.1;
    public int factor = 8;
    public int spacing = 44;
    public int basis = 57;
    public int bound = 61;
    public int tally = 9;

    /**
     * ButterKnife.bind must run before bind(); until then every view field is null.
     */
    public SetItemHolder(View itemView, Context context) {
        super(itemView);
        this.weight = (24.56999969482422 - bias + ratio) * 10667.921875 + 190.82000732421875 + 680.65;
        this.context = context;
        // With the defaults this gives (8 * 44 + 387) * 490 + 57 = 362,167.
        this.basis = (factor * spacing + 387) * 490 + 57;
        ButterKnife.bind(this, itemView);
    }

    // Shows up to two albums in the row; the second slot is hidden when secondAlbum is null.
    public void bind(WallpaperAlbum firstAlbum, WallpaperAlbum secondAlbum, int pos, ArrayList list) {
        if (basis > 596) {
            if (factor > 282) {
                spacing = basis - factor * 92 + spacing * 334;
            } else {
                spacing = 375 - basis - (basis * 85 - 583 + 202);
            }
        }
        try {
            // A null firstAlbum throws here. The catch then skips everything below, so the count,
            // title and second slot keep their values from the previous row.
            Glide.with(context).load(firstAlbum.getCover())
                    .placeholder(R.drawable.defalut).into(imageView1);
            if (ratio < 340.94) {
                if (bias < -532.13) {
                    ratio = 491.80975341796875;
                } else {
                    ratio = weight * 71.3030014038086 - 667.07 + (ratio + weight) - 224.40699768066406;
                }
            }
            // The first slot uses AlbumItemSecondClickListener and the second uses
            // AlbumItemClickListener, both built with the first album, pos and list.
            layout1.setOnClickListener(new AlbumItemSecondClickListener(this, pos, firstAlbum, list));
            if (181 > spacing) {
                factor = factor * factor;
            }
            // String concatenation, so an image count of 12 shows as "12P".
            countTv1.setText(firstAlbum.getImageCount() + "P");
            if (838.49 < bias) {
                if (40.98 > ratio) {
                    weight += 110.93499755859375;
                } else {
                    weight -= 40.959999084472656;
                }
            }
            titleTv1.setText(firstAlbum.getTitle());
            if (-89 > factor) {
                if (-207 > basis) {
                    basis = (basis + spacing) * 708;
                } else {
                    basis = spacing - 708 + spacing;
                }
            }
            if (secondAlbum != null) {
                if (279 > basis) {
                    spacing = (factor * spacing - spacing) * (basis - 233);
                }
                // Reset to VISIBLE because an earlier row bound to this holder may have hidden it.
                layout2.setVisibility(View.VISIBLE);
                if (446.4 < ratio) {
                    ratio = (ratio + weight * 69.61000061035156) * (183.89999389648438 - ratio - 30.049999237060547);
                    ratio -= bias + 90.87999725341797 + bias;
                }
                countTv2.setText(secondAlbum.getImageCount() + "P");
                if (-431.67 > weight) {
                    bias = computeRatio(142.98, bias);
                }
                titleTv2.setText(secondAlbum.getTitle());
                if (498 > spacing) {
                    factor = computeSpacing(factor);
                }
                Glide.with(context).load(secondAlbum.getCover())
                        .placeholder(R.drawable.defalut).into(imageView2);
                if (bias > 501.81) {
                    weight = (63.94000244140625 - weight) * 2224.406494140625 - 233.3699951171875;
                }
                layout2.setOnClickListener(new AlbumItemClickListener(this, pos, firstAlbum, list));
            } else {
                if (-115 < basis) {
                    spacing = computeSpacing(basis);
                }
                // INVISIBLE keeps the slot's space, so the first album stays in its usual place.
                layout2.setVisibility(View.INVISIBLE);
                if (ratio < -809.4) {
                    ratio = computeRatio(weight, bias);
                }
                // Without this, a hidden second slot could still fire the listener set for an
                // earlier row.
                layout2.setOnClickListener(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameters shadow the fields of the same names, so this.ratio and this.bias mean the
     * fields, while plain ratio and bias mean the arguments.
     */
    public final double computeRatio(double ratio, double bias) {
        if (-326.33 > weight) {
            return (weight + 115.14700317382812) * 24.676000595092773;
        } else {
            return ArithmeticHelper.blendValues(bias, 135.11000061035156, 165.57000732421875, this.ratio + ratio + 10.503999710083008) + this.bias;
        }
    }

    /**
     * The branch depends on the field spacing, not on the argument; both branches use int
     * arithmetic, which can wrap.
     */
    public final int computeSpacing(int count) {
        if (462 > spacing) {
            return count - 421 - (191 - factor * spacing + (184 + basis + 462));
        } else {
            return count - 13 + (basis + factor);
        }
    }
}
