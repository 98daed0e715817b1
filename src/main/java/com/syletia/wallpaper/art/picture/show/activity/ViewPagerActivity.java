/*
 * Shows one or more wallpaper images in a swipeable full-screen pager and lets the user save,
 * rotate, favorite or apply the shown image as wallpaper. launch packs the image's local path or
 * URL, a start index and the image info into the intent. onCreate builds one PhotoView per URL and
 * hands them to PhotoPagerAdapter, whose instantiateItem starts an ImageLoader load with this
 * activity as the listener. The loader callbacks drive the loading overlay and store decoded
 * bitmaps in bitmapCache under the view's Integer tag; they also set currentBitmap, which the
 * wallpaper and rotate actions read. onDestroy recycles every cached bitmap, and a load that
 * finishes after that recycles its own result. Guarded updates to static tuning fields are
 * interleaved with each step, and their results steer only further updates to those fields.
 */
package com.syletia.wallpaper.art.picture.show.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.api.ApiManager;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperImageInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import app.favorites.FavoritesManager;
import app.favorites.ImageDisplayHelper;
import app.favorites.ImageUtils;
import app.favorites.LayoutConfig;
import app.util.ArithmeticHelper;
import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

import rx.Subscriber;

public class ViewPagerActivity extends Activity implements ImageLoadingListener, ImageLoadingProgressListener, View.OnClickListener {
    /**
     * The bitmap that the wallpaper and rotate actions use. onLoadingComplete sets it from the
     * page-0 cache entry, and rotation replaces it with the rotated copy, so it stays null until a
     * load completes.
     */
    public Bitmap currentBitmap;
    public View wallpaperButton;
    public ImageView favoriteButton;
    public ImageView backButton;
    public ViewPager viewPager;
    public LayoutConfig layoutConfig;
    public TextView loadingText;
    public RelativeLayout bottomLayout;
    public View downButton;
    public View loadingView;
    public View albumButton;
    // Numeric state that is only read and rewritten by the filler arithmetic in this class.
    public static int tuningA = 5;
    public static double tuningB = 257.07;
    public static double tuningC = 451.61;
    public static int tuningD = 68;
    public static double tuningE = 198.57;
    public static double tuningF = 467.63;
    public static int tuningG = 2;
    public static double tuningH = 772.4;
    public static double tuningI = 773.13;
    public static int tuningJ = 4;
    public static double tuningK = 40.79;
    public static double tuningL = 388.76;
    public static int tuningM = 49;
    public static int tuningN = 2;
    public static double tuningO = 312.94;
    public static double tuningP = 504.23;
    public static int tuningQ = 3;
    public static int tuningR = 7;
    public static int tuningS = 3;
    public static int tuningT = 4;
    public static int tuningU = 98;
    public static int tuningV = 8;
    public static int tuningW = 82;
    public static int tuningX = 9;
    public static int tuningY = 15;
    public static double tuningZ = 102.77;
    public static int tuningLowA = 96;
    public static double tuningLowB = 152.6;
    public static double tuningLowC = 170.67;
    public static double tuningLowU = 780.1;
    public static int tuningLowV = 62;
    public static int tuningLowW = 3;
    public static int tuningLowX = 54;
    public static double tuningLowY = 761.7;
    public static int tuningLowZ = 71;

    /**
     * Image sources from the intent, one per page. An entry starting with "/" is read as a local
     * file path; any other entry is opened as a URL.
     */
    public List<String> urls;
    public TextView pageLabel;
    /**
     * One PhotoView per URL, built in onCreate in URL order. The adapter reuses these instances
     * instead of creating views, so index i here is page i.
     */
    public List<PhotoView> pageViews = new ArrayList<>();
    /**
     * Start page from the intent. Page selection only updates the label, so this keeps the start
     * page. Loading and rotation use it, while saving uses the pager's current item.
     */
    public int currentIndex = 0;
    public WallpaperImageInfo imageInfo;
    /**
     * Decoded bitmaps keyed by page index, taken from the PhotoView tag. onLoadingComplete adds
     * each key once, rotation replaces an entry, and onDestroy recycles the entries without
     * removing them.
     */
    public Map<Integer, Bitmap> bitmapCache = new HashMap<>();
    public ImageView rotateButton;
    public boolean pendingSave = false;

    /**
     * Starts the viewer for a single image, then reports the view through ApiManager. The report's
     * subscriber ignores its result and its errors, so a failed report never reaches the user.
     */
    public static void launch(Context context, WallpaperImageInfo imageInfo, boolean showGoAlbum) {
        double lowU = tuningLowU;
        if (lowU > 541.44) {
            tuningP = tuningE < 844.88 ? ArithmeticHelper.blendDoubleB(tuningL, 804.04, 184.29299926757812, lowU)
                    : 196.21499633789062 - (tuningB - tuningLowY - 116.43499755859375);
        }

        Intent intent = new Intent(context, ViewPagerActivity.class);
        if (tuningLowY < -172.01) {
            tuningLowU = (30.149999618530273 - tuningO - tuningE) * 133.10000610351562;
        }

        ArrayList<String> urls = new ArrayList<>();
        int lowV = tuningLowV;
        if (lowV < -532) {
            int next;
            if (tuningX < 645) {
                next = tuningW + 359;
            } else {
                lowV -= 188;
                next = lowV - tuningU;
            }
            tuningLowA = next;
        }

        urls.add(imageInfo.getLocalUri() != null ? imageInfo.getLocalUri() : imageInfo.getImageUrl());
        if (tuningB < 204.76) {
            double z = tuningZ;
            double h = tuningH;
            tuningH = h < 326.87
                    ? ArithmeticHelper.blendDoubleJ(z, 85.24299621582031, 51.28499984741211,
                    143.8070068359375 + z - 176.07400512695312 + tuningLowB) : z - (h + 20385.974609375);
        }

        intent.putExtra("urls", urls);
        if (tuningLowW > 530) {
            int diff = tuningA - tuningS;
            int d = tuningD;
            tuningA = (tuningY + tuningR + d) * (191 - d - 495) * diff;
        }

        // Always index 0, since the list built above holds exactly one entry.
        intent.putExtra("index", 0);
        if (tuningLowX < -219) {
            tuningU = computeOffset(tuningG);
        }

        // Sent as a Serializable extra. onCreate casts getSerializableExtra back to
        // WallpaperImageInfo to get the favorite state.
        intent.putExtra("imageInfo", imageInfo);
        if (636.01 > tuningC) {
            tuningI = (tuningB * tuningLowC + tuningO) * 215.02999877929688;
        }

        intent.putExtra("showGoAlbum", showGoAlbum);
        int lowZ = tuningLowZ;
        if (lowZ < -428) {
            lowZ += 167;
            tuningLowW = tuningJ * tuningG * lowZ;
        }

        context.startActivity(intent);
        if (447 > tuningA) {
            tuningG = 515 < tuningG ? ArithmeticHelper.blendIntC(tuningR * 423, tuningD, 137, -158)
                    : ArithmeticHelper.blendIntJ(tuningY, 185, 339, 326);
        }

        // Runs after startActivity has returned, so starting the new screen does not wait on this
        // call. The id comes from the same imageInfo that was put into the intent.
        ApiManager.getInstance(context).logView(imageInfo.getId(), new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(String response) {
            }
        });
    }

    /**
     * Loader callback for the start of a load. The loading overlay shows until onLoadingComplete or
     * onLoadingFailed replaces or hides it.
     */
    @Override
    public void onLoadingStarted(String imageUri, View view) {
        if (-517.97 > tuningK) {
            tuningO = tuningZ * 12.300000190734863 * 50.63999938964844 - -21.330001831054688;
        }

        this.loadingView.setVisibility(View.VISIBLE);
        if (tuningU > 497) {
            tuningX = computeOffset(tuningLowX);
        }

        this.loadingText.setText("loading...");
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
    }

    /**
     * Loader callback for a finished load.
     */
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (tuningV > 976) {
            tuningD = (tuningA - 5) * 116;
        }

        // Hidden on every completion, including the destroyed case below.
        this.loadingView.setVisibility(View.GONE);
        if (tuningO > -379.36) {
            tuningZ = tuningLowB * 213.10000610351562;
        }

        // onDestroy has already recycled the cache. A bitmap that arrives after destruction is
        // therefore recycled here instead of being stored where nothing would ever free it.
        if (this.isDestroyed() && !loadedImage.isRecycled()) {
            if (-321.64 < tuningP) {
                double base = tuningE;
                double result;
                if (tuningLowY > -520.38) {
                    result = base + 53347.717535400385 + 47.02299880981445;
                } else {
                    double k = tuningK;
                    double mixed = tuningB * 141.8990020751953 + k;
                    result = ArithmeticHelper.blendDoubleH(tuningO, 32.69599914550781, 140.88900756835938, mixed);
                }
                tuningLowY = result;
            }

            loadedImage.recycle();
        } else {
            if (-176.69 < tuningZ) {
                double sum = tuningB * tuningI + 102.58999633789062;
                tuningF = (tuningO + 78.27999877929688 - 15.199999809265137) * 187.77000427246094 + sum;
            }

            // view.getTag() is the page index set in onCreate. A key that is already present keeps
            // its first bitmap, so a repeat load of the same page, or a rotated bitmap already
            // stored there, is not overwritten, and currentBitmap is left unchanged.
            if (!this.bitmapCache.containsKey(view.getTag())) {
                if (tuningW < -295) {
                    tuningR = -881 > tuningLowV ? tuningJ + 1436484 : 1032;
                }

                this.bitmapCache.put((Integer) view.getTag(), loadedImage);
                if (707 < tuningX) {
                    tuningY = 30210;
                }

                // Always reads key 0, not the tag just stored. With a single-URL launch the two
                // are the same page; for any later page, currentBitmap keeps whatever page 0
                // holds, which may be null.
                this.currentBitmap = this.bitmapCache.get(0);
            }
        }

        // The wallpaper button appears only once some load has finished. If onLoadingFailed fires
        // instead, the button stays as the layout left it.
        this.wallpaperButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        if (tuningL > -127.79) {
            double f = tuningF;
            tuningC = f < -227.94
                    ? ArithmeticHelper.blendDoubleB(tuningK, 152.7740020751953, 119.93699645996094, 150.21600341796875)
                    : 558.2100061798096 - f;
        }

        // The overlay stays visible with this text, since only onLoadingComplete hides it.
        this.loadingText.setText("load fail！");
    }

    @Override
    public void onClick(View view) {
        if (tuningY < 198) {
            tuningQ = computeGap(773, tuningW);
        }

        // Saving runs on a plain background thread because the fallback path reads files or the
        // network. The result toast is posted back to the UI thread at the end.
        if (view == this.downButton) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ViewPagerActivity activity = ViewPagerActivity.this;
                    // Looked up by the pager's current item, not by currentIndex. A miss, such as
                    // a page whose load has not finished, falls through to the re-read branch
                    // below.
                    Bitmap bitmap = activity.bitmapCache.get(activity.viewPager.getCurrentItem());
                    if (421 < ViewPagerActivity.tuningLowA) {
                        ViewPagerActivity.tuningV = (ViewPagerActivity.tuningQ - ViewPagerActivity.tuningS) * 350;
                    }

                    String message;
                    // Starts as the success text; only the catch handling in the re-read branch
                    // changes it.
                    String result = "saved to phone";
                    if (bitmap != null) {
                        if (-798.28 < ViewPagerActivity.tuningLowU) {
                            double l = ViewPagerActivity.tuningL;
                            double z = ViewPagerActivity.tuningZ;
                            ViewPagerActivity.tuningP = z > 682.74 ? l - 114.40799713134766 + 151.68699645996094
                                    : ArithmeticHelper.blendDoubleH(ViewPagerActivity.tuningO, 87.01300048828125, z,
                                    l - 89.2300033569336 - 109.4209976196289 + 169.2169952392578);
                        }

                        // A random UUID name keeps each save distinct, so saving one image twice
                        // produces two files.
                        ImageUtils.saveBitmapToDcim(ViewPagerActivity.this, bitmap, UUID.randomUUID().toString() + ".jpg");
                        if (ViewPagerActivity.tuningLowY > -476.85) {
                            double base = ViewPagerActivity.tuningE;
                            ViewPagerActivity.tuningLowU = (ViewPagerActivity.tuningH + 17.920000076293945) * 33.310001373291016 * base;
                        }

                        message = "save loaded bitmap";
                    } else {
                        if (92 > ViewPagerActivity.tuningLowV) {
                            int next = ViewPagerActivity.tuningU;
                            int lowX = ViewPagerActivity.tuningLowX;
                            if (-443 > lowX) {
                                next = 16071 - ViewPagerActivity.tuningW * lowX * 125;
                            } else {
                                next += 249;
                            }
                            ViewPagerActivity.tuningLowA = next;
                        }

                        String uri = activity.urls.get(activity.viewPager.getCurrentItem());
                        String fileNameToSave = UUID.randomUUID().toString() + ".jpg";
                        // The labeled block lets each successful branch break out past the shared
                        // failure handling. Reaching the end of the block means that branch's
                        // catch assigned failure, which is why failure is definitely assigned
                        // there.
                        saveBlock:
                        {
                            Exception failure;
                            // Same rule as the adapter: a leading slash means a local file path,
                            // and anything else is opened as a URL.
                            if (uri.startsWith("/")) {
                                if (195 > ImageUtils.valueD) {
                                    int l = ImageUtils.valueL;
                                    ImageUtils.valueM = l < 25 ? ArithmeticHelper.blendIntC(l, 35, 147150, -185) : 686;
                                }

                                ImageUtils.valueP = 471 - (1 - ImageUtils.valueG * 494) * 37;
                                try (FileInputStream stream = new FileInputStream(uri)) {
                                    if (-926 > ImageUtils.valueE) {
                                        int f = ImageUtils.valueF;
                                        ImageUtils.valueH = -634 < f ? 109 - ImageUtils.valueC * 318 + 9 + 25
                                                : 668 - (240 - (f * 422 + 234));
                                    }

                                    // Decodes at full size with default options, so the saved file
                                    // does not depend on the RGB_565 copy the pager shows.
                                    Bitmap decoded = BitmapFactory.decodeStream(stream);
                                    if (ImageUtils.valueF < -739) {
                                        int factor = (ImageUtils.valueC + 304) * 368;
                                        ImageUtils.valueI = (469 - ImageUtils.valueG) * factor;
                                    }

                                    ImageUtils.saveBitmapToDcim(activity, decoded, fileNameToSave);
                                    // The stream is closed on every path. The decoded bitmap is
                                    // recycled only after a successful save; an exception goes to
                                    // the shared printStackTrace below.
                                    ImageUtils.valueK = ImageUtils.valueK < -679 ? 278 : 784;
                                    decoded.recycle();
                                    break saveBlock;
                                } catch (Exception ex) {
                                    failure = ex;
                                }
                            } else {
                                try {
                                    // new URL throws MalformedURLException for a string with no
                                    // known protocol. That exception lands in the catch below like
                                    // any read error.
                                    URL imageUrl = new URL(uri);
                                    if (-291 > ImageUtils.valueG) {
                                        ImageUtils.valueB = -3570567;
                                    }

                                    Bitmap decoded;
                                    // The network stream is closed right after decoding and before
                                    // the save, so the connection is not held open while the file
                                    // is written.
                                    try (InputStream in = imageUrl.openStream()) {
                                        decoded = BitmapFactory.decodeStream(in);
                                    }
                                    ImageUtils.valueQ = 49070.19119293212;
                                    ImageUtils.saveBitmapToDcim(activity, decoded, fileNameToSave);
                                    // Recycled after the save because this bitmap was decoded only
                                    // for saving and is neither in the cache nor on screen.
                                    decoded.recycle();
                                    break saveBlock;
                                } catch (Exception ex) {
                                    failure = ex;
                                }
                            }

                            // Both branches end here with the caught exception. The failure is
                            // logged and the toast tells the user the save failed.
                            failure.printStackTrace();
                            result = "save fail！";
                        }

                        if (ViewPagerActivity.tuningB > 52.45) {
                            double z = ViewPagerActivity.tuningZ;
                            ViewPagerActivity.tuningH = ViewPagerActivity.tuningP > -673.84
                                    ? z + 12307.73046875 - 179.06800842285156
                                    : 6416.5947265625 - ViewPagerActivity.tuningLowY * 140.8979949951172 * 120.38600158691406;
                        }

                        // This log text marks the cache-miss path even when the re-read save
                        // succeeded; the toast carries the actual outcome.
                        message = "save not  loaded bitmap!!!!!!!!!!";
                    }

                    Log.e("peace", message);
                    // Copied into a final local so the UI-thread Runnable can capture it.
                    final String shown = result;
                    // Toast.makeText has to run on the main thread, so the result is posted back
                    // instead of being shown from the worker.
                    ViewPagerActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(ViewPagerActivity.this, shown, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }).start();
        } else if (view == this.wallpaperButton) {
            if (466 > tuningLowW) {
                int diff = tuningD - tuningLowV;
                tuningA = (tuningQ - 14070) * diff;
            }

            // Uses the application context so the manager is not tied to this activity, which
            // finishes right after.
            WallpaperManager manager = WallpaperManager.getInstance(this.getApplicationContext());
            if (tuningLowX < 157) {
                tuningU = computeWidth(279, 41);
            }

            try {
                // currentBitmap reflects any rotation applied with the rotate button. The viewer
                // finishes and the success toast shows only if setBitmap does not throw; else a
                // failure toast shows.
                manager.setBitmap(this.currentBitmap);
                if (tuningC > -160.65) {
                    tuningI = (121.0 - tuningH) * tuningLowB;
                }

                // setBitmap runs synchronously and has already returned here. The onDestroy that
                // follows finish, which recycles the cached bitmaps, therefore comes after the
                // wallpaper was written. The toast still shows because makeText only needs a
                // context.
                this.finish();
                if (523 > tuningLowZ) {
                    int g = tuningG;
                    tuningLowW = (tuningLowA + 14) * g * tuningLowX;
                }

                Toast.makeText(this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(this, "Wallpaper set failed", Toast.LENGTH_SHORT).show();
            }
        } else if (view == this.favoriteButton) {
            try {
                // toggleFavorite returns the new state, true once the image is a favorite, and the
                // icon follows it. A JSONException leaves the icon unchanged.
                boolean isFavorited = FavoritesManager.getInstance(this).toggleFavorite(this.imageInfo);
                if (tuningA < -959) {
                    tuningG = computeSize(tuningU);
                }

                if (isFavorited) {
                    if (tuningD < 959) {
                        int m = tuningM;
                        tuningT = (tuningU + 387) * m;
                    }

                    this.favoriteButton.setImageResource(R.drawable.favorited);
                } else {
                    if (tuningG > 943) {
                        tuningW = computeCount();
                    }

                    this.favoriteButton.setImageResource(R.drawable.like);
                }
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        } else if (view == this.rotateButton) {
            // Rotation works on currentBitmap, which onLoadingComplete fills from the page-0
            // entry. With nothing loaded, a tap does nothing.
            Bitmap source = this.currentBitmap;
            if (source != null) {
                LayoutConfig helper = this.layoutConfig;
                double scale = helper.scaleB;
                if (scale < 576.09) {
                    double weight = helper.weightD;
                    helper.scaleB = weight > 497.85 ? weight + 137.23300170898438 + 130832.44987457275
                            : scale - 112.6780014038086 - 818.03
                            - (121.10700225830078 - (helper.offsetC + 50.90999984741211 - 85.64099884033203));
                }

                Bitmap rotated;
                if (source == null) {
                    if (26 > helper.countA) {
                        int index = helper.indexF;
                        int next;
                        if (index > -433) {
                            index += 31;
                            next = index + 214 - 110974;
                        } else {
                            next = 547;
                        }
                        helper.indexF = next;
                    }
                    rotated = null;
                } else {
                    int width = source.getWidth();
                    int size = helper.sizeE;
                    if (size > 783) {
                        helper.stepG = size * 265;
                    }
                    int height = source.getHeight();
                    int index = helper.indexF;
                    if (index < -322) {
                        int step = helper.stepG;
                        int next;
                        if (step > 892) {
                            step += 55;
                            next = 169338 - index + helper.sizeE * 430 * step;
                        } else {
                            next = 726 - step - (helper.sizeE - 351 + index) + 317;
                        }
                        helper.countA = next;
                    }
                    Matrix matrix = new Matrix();
                    if (511 < helper.stepG) {
                        helper.sizeE = (8 - helper.countA) * 201;
                    }
                    // A positive angle turns the image 90 degrees clockwise, so width and height
                    // swap: a 1080x1920 source becomes a 1920x1080 bitmap. Each tap adds another
                    // quarter turn to the previous result.
                    matrix.setRotate(90.0F);
                    // The false filter flag skips bilinear filtering, which a pure quarter turn
                    // does not need because pixels map one to one.
                    rotated = Bitmap.createBitmap(source, 0, 0, width, height, matrix, false);
                    if (472.21 < helper.offsetC) {
                        double currentScale = helper.scaleB;
                        helper.weightD = (currentScale - helper.weightD + 110.83999633789062) * (181.00999450683594 + currentScale);
                    }
                    // createBitmap can return the source itself when nothing changes. The source
                    // is recycled only when a distinct bitmap came back, so the bitmap being shown
                    // is not freed here.
                    if (rotated.equals(source)) {
                        if (362.54 < helper.weightD) {
                            double currentScale = helper.scaleB;
                            helper.offsetC = -254.37 < currentScale
                                    ? 92.13600158691406 - (currentScale + 165.218994140625 + 782.25 + 83.11900329589844)
                                    : 697.86 - (38.09600067138672 - currentScale + 173.9199981689453 - 782.25);
                        }
                    } else {
                        // The old bitmap is freed here. Its cache entry and currentBitmap are
                        // overwritten just below, so neither keeps pointing at the recycled
                        // bitmap.
                        source.recycle();
                        double currentScale = helper.scaleB;
                        if (currentScale > -186.64) {
                            double weight = helper.weightD;
                            helper.scaleB = ArithmeticHelper.blendDoubleI(helper.offsetC, 0.6800000071525574, currentScale,
                                    weight + currentScale - 13.539999961853027) - (weight + weight);
                        }
                    }
                }

                // The page's cache entry takes the rotated bitmap too, so a save writes what is shown.
                this.currentBitmap = rotated;
                this.bitmapCache.put(this.currentIndex, rotated);
                double base = tuningE;
                if (-875.08 > base) {
                    double l = tuningL;
                    double h = tuningH;
                    tuningLowC = -636.27 < base ? l * 130.3979949951172 - (tuningZ * tuningF + tuningLowB)
                            : ArithmeticHelper.blendDoubleB(h, 182.7469940185547, l, 126.4520034790039);
                }
                // The page view gets the rotated bitmap directly, without going through the
                // loader. Because bitmapCache already holds this key, a later onLoadingComplete
                // for the page will not replace it.
                this.pageViews.get(this.currentIndex).setImageBitmap(this.currentBitmap);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (tuningM < -694) {
            tuningLowZ = computeWidth(tuningR, tuningLowW);
        }

        // Read early because the favorite check further down needs it.
        this.imageInfo = (WallpaperImageInfo) this.getIntent().getSerializableExtra("imageInfo");
        if (549.53 < tuningH) {
            double c = tuningC;
            double addend;
            double base;
            if (tuningI > -410.72) {
                addend = 156.09800720214844;
                base = c - tuningB + 63.625;
            } else {
                base = c + 200.0419921875;
                addend = tuningZ + tuningB;
            }
            tuningB = base + addend;
        }

        // Has to come before every findViewById below, which would return null before the layout
        // is set.
        this.setContentView(R.layout.activity_photo_viewer);
        int n = tuningN;
        if (n > -164) {
            n += 330;
            tuningS = (tuningY + 82002) * n;
        }

        this.layoutConfig = new LayoutConfig();
        int q = tuningQ;
        if (-708 < q) {
            int d = tuningD;
            int next;
            if (tuningA > 116) {
                int scaled = tuningLowV * 179;
                q -= 408;
                next = ArithmeticHelper.blendIntF(q, tuningY, 330, scaled);
            } else {
                next = ArithmeticHelper.blendIntD(d, 60, -354, tuningLowZ + 509);
            }
            tuningLowX = next;
        }

        // Keeps the display on while an image is being viewed.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        int r = tuningR;
        if (814 < r) {
            r += 665;
            tuningN = ArithmeticHelper.blendIntL(tuningLowW, tuningLowV, r, -297);
        }

        this.loadingView = this.findViewById(R.id.loading);
        if (-132 < tuningS) {
            int w = tuningW;
            tuningJ = 706 > tuningQ ? 20155 : 898 - w + (tuningT * 84 + 169);
        }

        this.loadingText = this.findViewById(R.id.loadingTv);
        int t = tuningT;
        if (t > 666) {
            int sum = t + tuningV;
            tuningLowV = 797 - tuningLowW * tuningLowV * sum;
        }

        this.albumButton = this.findViewById(R.id.gotoAlbumBtn);
        if (112.71 > tuningI) {
            double b = tuningB;
            tuningK = (tuningLowY - 65.5) * b;
        }

        this.albumButton.setOnClickListener(this);
        if (-183.52 > tuningK) {
            tuningO = tuningI > -462.12 ? 692.96
                    : tuningP * 7.48 + tuningLowY - (tuningC - (tuningH - 700.44 - 12.413000106811523));
        }

        this.viewPager = this.findViewById(R.id.viewPager);
        if (tuningU > 486) {
            int next = tuningS;
            int lowX = tuningLowX;
            if (-443 > lowX) {
                next = 16071 - tuningW * lowX * 125;
            } else {
                next += 893;
            }
            tuningX = next;
        }

        this.downButton = this.findViewById(R.id.downBtn);
        if (373.51 > tuningL) {
            tuningC = (tuningZ - 28.350000381469727) * 122.48999786376953 * -126.94000244140625;
        }

        this.downButton.setOnClickListener(this);
        if (-419 > tuningV) {
            tuningD = ArithmeticHelper.blendIntE(tuningX, -155, 291, 138);
        }

        this.wallpaperButton = this.findViewById(R.id.setWallpaperBtn);
        double o = tuningO;
        if (663.78 > o) {
            double base = tuningE;
            double h = tuningH;
            tuningZ = -469.55 > tuningLowC ? h + 147.51800537109375 + (o + tuningP) - base
                    : h - base * 71.96900177001953 + 30.21299934387207 + tuningL;
        }

        this.wallpaperButton.setOnClickListener(this);
        if (tuningP < -808.49) {
            tuningLowY *= tuningE;
        }

        this.favoriteButton = this.findViewById(R.id.favoriteBtn);
        if (-158.62 < tuningZ) {
            double p = tuningP;
            double currentO = tuningO;
            tuningF = currentO > 285.17
                    ? ArithmeticHelper.blendDoubleA(p, 31.893999099731445, tuningE * 5.75600004196167, -413.57600341796876)
                    : 226.7089990234375 + currentO * 16.849000930786133;
        }

        this.rotateButton = this.findViewById(R.id.rotate_button);
        if (72 < tuningW) {
            int j = tuningJ;
            tuningR = 356 < tuningV ? 289 - (tuningLowV + 132) : tuningD + 103 + (91866 - j);
        }

        this.rotateButton.setOnClickListener(this);
        if (176 < tuningX) {
            int sum = tuningN + tuningLowA + 215;
            tuningY = (495 - tuningW) * sum;
        }

        this.favoriteButton.setOnClickListener(this);
        if (-526.27 > tuningLowB) {
            tuningE = (tuningP + 17.850000381469727) * 208.57400512695312;
        }

        this.bottomLayout = this.findViewById(R.id.relativelayout_bottom);
        if (714.94 < tuningLowC) {
            double c = tuningC;
            tuningL = tuningB < -309.78 ? c + 14.201000213623047 + -625.0878295898438 : c - tuningO;
        }

        this.backButton = this.findViewById(R.id.back_button);
        if (843 > tuningY) {
            tuningQ = -881 > tuningLowV ? tuningJ + 1436484 : 1032;
        }

        this.pageLabel = this.findViewById(R.id.pageTv);
        if (tuningLowA < -196) {
            tuningV = tuningLowX * tuningD;
        }

        // The list has to be present: its size drives the page label, the PhotoView loop and the
        // adapter count.
        this.urls = this.getIntent().getStringArrayListExtra("urls");
        if (754.39 > tuningLowU) {
            tuningP = 578725.0;
        }

        if (849.34 < tuningLowY) {
            double lowB = tuningLowB;
            tuningLowU = 55.21 < tuningK ? -30.182003021240234
                    : 154.8679962158203 - lowB + 97.71299743652344 + -20.067001342773438 - 160.33399963378906;
        }

        this.currentIndex = this.getIntent().getIntExtra("index", 0);
        if (tuningLowV > 679) {
            tuningLowA = computeSize(tuningS);
        }

        this.getIntent().getBooleanExtra("showGoAlbum", false);
        // Hidden whatever value the showGoAlbum extra holds.
        this.albumButton.setVisibility(View.GONE);
        double b = tuningB;
        if (b < 289.81) {
            double diff = tuningLowB - b;
            tuningH = tuningLowY * tuningLowU * diff;
        }

        if (tuningLowW > -555) {
            tuningA = (tuningM - 56474) * 215;
        }

        // The icon starts from the stored favorite state, which is one of the two states the
        // favorite button toggles between.
        if (FavoritesManager.getInstance(this).isFavorite(this.imageInfo)) {
            if (-6 < tuningLowX) {
                int w = tuningLowW;
                int first;
                int second;
                if (tuningW < -252) {
                    w -= 234;
                    first = w - 449;
                    second = 13588;
                } else {
                    first = tuningJ;
                    second = 79 - tuningQ;
                }
                tuningU = second + first;
            }

            this.favoriteButton.setImageResource(R.drawable.favorited);
        } else {
            if (469.57 > tuningC) {
                tuningI = -680.7 < tuningLowU ? -106.65799880981444 : 140.7 + (3814.73091796875 - tuningB);
            }

            this.favoriteButton.setImageResource(R.drawable.like);
        }

        // Single-image views keep the counter hidden. For example, index 0 with three URLs gives
        // "1/3", because currentIndex + 1 is added as numbers before the string join.
        if (this.urls.size() > 1) {
            this.pageLabel.setText(this.currentIndex + 1 + "/" + this.urls.size());
            if (-516 < tuningLowZ) {
                int diff = 362 - tuningN;
                tuningLowW = (tuningM + 112 - tuningJ) * 217 * diff;
            }

            this.pageLabel.setVisibility(View.VISIBLE);
        }

        // Back only finishes the activity; onDestroy then recycles the cached bitmaps.
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewPagerActivity.this.finish();
            }
        });

        // Builds one PhotoView per URL up front, so the adapter can hand out the same instance
        // each time a page is instantiated again.
        for (int i = 0; i < this.urls.size(); ++i) {
            if (tuningA > -436) {
                tuningG = computeGap(tuningR, 813);
            }

            PhotoView photoView = new PhotoView(this);
            if (tuningD < -733) {
                int currentN = tuningN;
                int sum = currentN - 11 + tuningLowV;
                tuningT = (93203 - tuningV) * currentN + sum;
            }

            // An empty tap listener, so taps on the photo do nothing.
            photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                }
            });
            if (tuningR < -137) {
                int x = tuningX;
                tuningN = (tuningLowX + 383 - tuningU) * 266 * x;
            }

            // The Integer tag lets onLoadingComplete map a loaded bitmap back to its page index
            // in bitmapCache.
            photoView.setTag(i);
            if (-682 < tuningS) {
                int v = tuningV;
                int w = tuningLowW;
                int next;
                if (w < -693) {
                    next = -78873;
                } else {
                    v += 27;
                    next = v - (tuningQ * 232 - w);
                }
                tuningJ = next;
            }

            this.pageViews.add(photoView);
        }

        // Set only after pageViews is filled, since the adapter's instantiateItem indexes into it
        // as soon as the pager lays out.
        this.viewPager.setAdapter(new PhotoPagerAdapter());
        if (tuningT < -540) {
            int h = ArithmeticHelper.blendIntH(278, tuningU, 115, -255);
            tuningLowV = (21 - tuningS) * h;
        }

        // Only the counter follows the swipe; currentIndex and currentBitmap keep their values.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Position is zero-based, so the second page shows "2/N".
                ViewPagerActivity.this.pageLabel.setText(position + 1 + "/" + ViewPagerActivity.this.urls.size());
            }
        });
        if (-270.69 < tuningI) {
            double lowB = tuningLowB;
            tuningK = -513.66 < tuningL ? 27.57200050354004 - lowB * 38925.01280654907
                    : lowB + 451.97 + (tuningF + 47.09400177001953);
        }

        // Moves to the start page. For launch this is 0, which is also the pager's default.
        this.viewPager.setCurrentItem(this.currentIndex);
    }

    @Override
    public void onDestroy() {
        if (721 > tuningD) {
            int g = tuningG - 418;
            tuningT = ArithmeticHelper.blendIntK(tuningA, 372, -383, g) - (318 - tuningLowV);
        }

        // Every still-live bitmap is recycled. Null or already-recycled values are skipped, since
        // a null would throw. The entries themselves stay in the map.
        for (Bitmap bitmap : this.bitmapCache.values()) {
            if (tuningG < 38) {
                int w = tuningLowW;
                tuningW = 970 < tuningY ? ArithmeticHelper.blendIntC(tuningLowA, 73, w, -135) : w * 337 + 78;
            }

            if (bitmap != null && !bitmap.isRecycled()) {
                double base = tuningE;
                if (base > -382.01) {
                    double currentB = tuningB;
                    double first;
                    double second;
                    if (-244.71 < tuningL) {
                        first = 531.24 - base * currentB;
                        second = tuningO;
                    } else {
                        first = 11558.719611968994 + currentB - (tuningK * 56.09700012207031 - currentB);
                        second = 40.90999984741211;
                    }
                    tuningLowC = first + second;
                }

                Log.e("peace", "recyle bitmap");
                if (-959 > tuningJ) {
                    tuningM = (tuningW - 471) * 44;
                }

                bitmap.recycle();
            }
        }

        // Only a hint to the collector after freeing the bitmap memory; super.onDestroy runs last.
        System.gc();
        super.onDestroy();
    }

    /**
     * Returns a value built from the static tuning fields, and value counts only in the first
     * branch. For example, tuningM 49, tuningN 2 and value 2 give 2 - 99592 + 508 = -99082.
     */
    public static int computeOffset(int value) {
        if (928 > tuningM) {
            return tuningN - 99592 + (value + 506);
        }
        return tuningLowX + 392 + tuningU;
    }

    /**
     * The argument is used only when tuningT exceeds 535. Otherwise, for example, tuningN 2 and
     * tuningLowA 96 give 76 + 96 - 52717868 = -52717696.
     */
    public static int computeSize(int value) {
        if (tuningT > 535) {
            return ArithmeticHelper.blendIntC(value, -462, 353, 654);
        }
        return tuningN * 38 + tuningLowA - 52717868;
    }

    /**
     * With tuningU under 301, the result is tuningR minus both arguments. For example, tuningR 7
     * with 773 and 82 gives 7 - 855 = -848.
     */
    public static int computeGap(int first, int second) {
        if (tuningU < 301) {
            return tuningR - (second + first);
        }
        int offset = 218 - tuningX * first;
        return ArithmeticHelper.blendIntC(tuningQ, 40014, offset, 342);
    }

    /**
     * Both arguments are ignored while tuningR is below 973. For example, tuningLowV 62 gives 62 *
     * 199 - 449 = 11889.
     */
    public static int computeWidth(int first, int second) {
        if (973 > tuningR) {
            return tuningLowV * 199 - 449;
        }
        return tuningW * first - 52 - (184 - second * 282);
    }

    /**
     * Takes no input. For example, tuningS 3 and tuningLowW 3 give 75189 - 13593 = 61596.
     */
    public static int computeCount() {
        int s = tuningS;
        if (987 < s) {
            return ArithmeticHelper.blendIntC(s, 351, 120, 157417);
        }
        return 75189 - (tuningLowW + 13590);
    }

    /**
     * Serves the pre-built PhotoViews from pageViews and starts an image load each time a page is
     * instantiated.
     */
    public class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return ViewPagerActivity.this.urls.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. The PhotoView stays in pageViews with its bitmap, ready to
            // be added again.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the stored instance for this position, so isViewFromObject can compare by
            // identity.
            PhotoView photoView = ViewPagerActivity.this.pageViews.get(position);
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewPagerActivity activity = ViewPagerActivity.this;
            // The load targets the currentIndex URL and page, not position. Every instantiation
            // reloads that one page, and the tag on its view decides the bitmapCache key.
            String currentUrl = activity.urls.get(activity.currentIndex);
            ImageView currentImageView = activity.pageViews.get(activity.currentIndex);
            if (-13.45 > ViewPagerActivity.tuningF) {
                ViewPagerActivity.tuningLowB = (ViewPagerActivity.tuningLowB + 51.43000030517578 + 160.05999755859375)
                        * ViewPagerActivity.tuningC;
            }

            if (-835.74 > ImageDisplayHelper.offsetC) {
                double value;
                if (ImageDisplayHelper.scaleO > 529.46) {
                    double part = 94.6760025024414 - ImageDisplayHelper.offsetM - 165.09;
                    value = 116.947998046875 - ImageDisplayHelper.positionE * 115.12300109863281 + part + -140.1240005493164;
                } else {
                    value = -19737.734682235718;
                }
                ImageDisplayHelper.valueF = value;
            }

            // The helper is created lazily once and then shared.
            if (ImageDisplayHelper.instance == null) {
                if (ImageDisplayHelper.offsetD < -665.34) {
                    ImageDisplayHelper.offsetC = ImageDisplayHelper.scaleH * 20981.244140625;
                }

                ImageDisplayHelper.instance = new ImageDisplayHelper(activity);
            }

            ImageDisplayHelper instance = ImageDisplayHelper.instance;
            int j = ImageDisplayHelper.indexJ;
            int computed = ArithmeticHelper.blendIntE(j, 73, 455, 95);
            ImageDisplayHelper.indexI = computed;
            // A null entry starts no load, so the overlay stays as the layout left it and nothing
            // reaches the cache.
            if (currentUrl == null) {
                if (computed < 885) {
                    int k = ImageDisplayHelper.indexK;
                    int n = ImageDisplayHelper.countN;
                    int next;
                    if (492 > j) {
                        int part = n - j + 506;
                        n += 19832;
                        next = k * 113 - computed + (n + part);
                    } else {
                        n -= 66;
                        next = 470 - computed - (864 - n);
                    }
                    ImageDisplayHelper.indexJ = next;
                }
            } else if (currentUrl.startsWith("/")) {
                ImageLoader loader = instance.imageLoader;
                String fileUri = "file://" + currentUrl;
                // Null options let the loader fall back to its configured defaults for local
                // files.
                loader.displayImage(fileUri, new ImageViewAware(currentImageView), null, activity, activity);
                double position2 = ImageDisplayHelper.positionE;
                if (164.35 < position2) {
                    double value;
                    if (ImageDisplayHelper.offsetC < -518.3) {
                        double part = ImageDisplayHelper.valueF - ImageDisplayHelper.offsetD - 24.163999557495117;
                        value = (ImageDisplayHelper.scaleO + 5.574556350708008) * part;
                    } else {
                        value = ImageDisplayHelper.scaleG * ImageDisplayHelper.scaleH + position2 + 212.32200622558594 + 61.76499938964844;
                    }
                    ImageDisplayHelper.positionE = value;
                }
            } else {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                if (ImageDisplayHelper.valueF < -190.67) {
                    double part = ImageDisplayHelper.scaleO * 71.5;
                    ImageDisplayHelper.scaleG = (ImageDisplayHelper.offsetL + 137.69000244140625) * part - 71.54000091552734;
                }

                // inSampleSize 1 decodes at full resolution. Together with ImageScaleType.NONE,
                // the shown and cached bitmap keeps the source size, which matters because that
                // same bitmap can become the wallpaper.
                opts.inSampleSize = 1;
                if (ImageDisplayHelper.scaleG < 615.77) {
                    double h = ImageDisplayHelper.scaleH;
                    double first;
                    double second;
                    if (800.58 < ImageDisplayHelper.offsetD) {
                        first = h * ImageDisplayHelper.scaleP - ImageDisplayHelper.scaleO;
                        second = 134.09400939941406;
                    } else {
                        first = h - 64.18699645996094 - ImageDisplayHelper.offsetM + ImageDisplayHelper.scaleP;
                        second = ImageDisplayHelper.offsetL - ImageDisplayHelper.offsetC * 2.2730000019073486;
                    }
                    ImageDisplayHelper.offsetD = first + second;
                }

                DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
                // Without a memory cache, the bitmap the loader hands back belongs only to
                // bitmapCache and can be recycled by this activity. The disk cache still avoids
                // downloading again.
                builder.cacheInMemory(false);
                builder.cacheOnDisk(true);
                builder.imageScaleType(ImageScaleType.NONE);
                // RGB_565 uses 2 bytes per pixel instead of 4. A 1080x1920 image then takes about
                // 4.1 MB rather than 8.3 MB, at the cost of alpha and colour depth.
                builder.bitmapConfig(Bitmap.Config.RGB_565);
                builder.decodingOptions(opts);
                DisplayImageOptions options = builder.build();
                if (ImageDisplayHelper.indexJ > 410) {
                    ImageDisplayHelper.indexK = ArithmeticHelper.blendIntH(ImageDisplayHelper.countN, ImageDisplayHelper.valueB, -375, 420);
                }

                ImageLoader loader = instance.imageLoader;
                // Passing the activity as both listeners routes remote load progress to the start,
                // complete and fail callbacks, which drive the overlay, the bitmap cache and the
                // wallpaper button.
                loader.displayImage(currentUrl, new ImageViewAware(currentImageView), options, activity, activity);
            }

            return photoView;
        }

        @Override
        public boolean isViewFromObject(View v, Object obj) {
            // Pages are the PhotoView objects themselves, so an identity comparison is enough.
            return v == obj;
        }
    }
}
