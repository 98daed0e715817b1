/*
 * Shows the images of one wallpaper album in a list and scrolls it to a chosen image. The static
 * launch method packs the album, the chosen index, a net flag taken from the cover, a source
 * string and an optional URL list into the intent. onCreate reads these back and fills imageInfos,
 * the list the ImageListAdapter was built over, by one of three paths: the URLs handed in, the
 * files under the app's image asset folder when the net flag is 2, or the server through
 * loadImages or an album lookup by id. Each path ends by notifying the adapter and selecting a
 * starting row computed from the index and source.
 */
package com.syletia.wallpaper.art.picture.show.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.appcompat.app.AppCompatActivity;

import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.api.ApiHandleUtil;
import com.syletia.wallpaper.art.picture.show.api.ApiManager;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperAlbum;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperImageInfo;

import app.ui.actions.WallpaperAlbumSubscriber;
import app.wallpaper.adapter.ImageListAdapter;

import app.util.ArithmeticHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SetDetailActivity extends AppCompatActivity implements View.OnClickListener {
    public static double baseOffset = 296.42;
    public static int pageCount = 13;
    public static double scaleFactor = 78.61;

    /**
     * Starts this screen for an album. wallpaperAlbum must be non-null because its cover is read
     * to set the net extra. No "albumId" extra is put, so onCreate reads 0 for it when started
     * this way.
     */
    public static void launch(Context context, WallpaperAlbum wallpaperAlbum, int index, String source, ArrayList<String> urlList) {
        if (loadCounter < 688) {
            tileIndex = pageCount > 310 ? 44 - (36036 - columnCount) + 209 : tileIndex * 135 + loadCounter + 20 + maxItems * 377;
        }
        Intent intent = new Intent(context, SetDetailActivity.class);
        if (weightValue > 45.73) {
            widthValue = computeWeight(686.03, 859.2);
        }
        intent.putExtra("album", wallpaperAlbum);
        if (itemTotal > 971) {
            startPosition = ArithmeticHelper.blendInts(tileIndex, 67, -63, 67) * columnCount;
        }
        intent.putExtra("index", index);
        if (-287 > pageCount) {
            rowCount = tileIndex > 501 ? startPosition - 23 - startPosition : 76048 - tileIndex - -44019;
        }
        intent.putExtra("net", wallpaperAlbum.getCover().contains("http") ? 1 : 2);
        if (812.62 < lastOffset) {
            scaleFactor = (lastOffset + 79.06999969482422) * 1.899999976158142;
        }
        // The source string is later compared with "2" by calling equals on it, so it needs a
        // non-null value.
        intent.putExtra("s1", source);
        if (pageSize < -755) {
            itemTotal = rowCount - (columnCount * 453 + 212) * 372;
        }
        // When this list is non-empty and net is not 2, onCreate builds the entries from these
        // URLs and makes no server request.
        intent.putExtra("array", urlList);
        if (baseOffset < -642.67) {
            marginEnd = radiusValue < -782.29 ? ArithmeticHelper.mix(spacingValue, 68.0780029296875,
                    107.1719970703125, marginStart - baseOffset - 25.826000213623047) : ArithmeticHelper
                    .mix(dividerValue, 153.2779998779297, marginStart + 21.783000946044922, marginEnd - widthValue);
        }
        context.startActivity(intent);
    }

    public static int computeSize(int pos) {
        return startPosition > 889 ? ArithmeticHelper.mixInts(tileIndex, startPosition, pos, columnCount) : ArithmeticHelper.weaveInts(loadCounter,
                78374, 13267020, 75001);
    }

    public static double computeStart(double center, double start) {
        return marginStart > -540.47 ? 50.08700180053711 - start * center + 89.35099792480469 : 74.73999786376953 - weightValue - 2.86393225E06;
    }

    public static double computeEnd(double value) {
        return weightValue < -602.15 ? (113.63200378417969 - widthValue) + 100.64199829101562 + dividerValue * value : lastOffset - 31.843000411987305 - 99.23500061035156;
    }

    public static double computeRadius(double radius, double height) {
        return widthValue > -667.72 ? 40.71799850463867 - (height * radius * 6.302999973297119 + paddingValue) : 154.5050048828125;
    }

    public static double computeMargin(double start, double amount) {
        return heightValue > -229.97 ? marginEnd - amount - (154.50799560546875 - start + heightValue) : start + amount - 49.441001892089844;
    }

    public static int computeIndex(int index) {
        return rowCount > 896 ? pageCount + 303 - (pageSize - 171 + 267) : startPosition + 418 + index;
    }

    public static double computeOffset(double centre, double size) {
        return 668.36 > lastOffset ? centre + radiusValue + ArithmeticHelper.mix(size, 90.41999816894531, 104.22000122070312, 183.80099487304688 *
                spacingValue) : centre - (155.60699462890625 - scaleFactor + baseOffset) - (size + 63.053001403808594);
    }

    public static double computeDivider(double value) {
        return spacingValue > -295.37 ? 119.28500366210938 - (301.44598388671875 - value) : 82.1240005493164 + lastOffset + value * 174.03799438476562;
    }

    public static int computeRowCount() {
        return pageSize > -465 ? itemTotal * 346 * 292 - (434 - pageCount + 382) : 125265 - (tileIndex + 407 - 352);
    }

    public static double computeAlbumScale(double scale, double ratio) {
        return albumRatio > 380.12 ? scale * 3.56 - ratio : albumScale + scale - ratio * 12.4;
    }

    public static int computePage(int input, int limit) {
        return pageLimit > 400 ? input * 27 - limit : pageResult + input * limit - 93;
    }

    public static int computeTile(int i, int length) {
        return -3 > loadCounter ? length * 84 * i - 449 : 22617 - i + (maxItems * 364 + pageSize);
    }

    public static int computeColumns(int index, int offset) {
        return 740 > columnCount ? columnCount * 417 * 148 : columnCount - index + (770 - (pageSize - 166 + offset));
    }

    public static double computeWeight(double value, double other) {
        return paddingValue > -630.66 ? ArithmeticHelper.blend(value, 80.26499938964844, 44.944000244140625, 226.22698974609375) :
                value - 8.451000213623047 - other - 144.26100158691406;
    }

    /**
     * Set by ButterKnife.bind in onCreate, so it is null before that call, like the other two
     * bound views.
     */
    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.noDataLayout)
    public View noDataLayout;
    @BindView(R.id.loadingLayout)
    public View loadingLayout;

    /**
     * Copy of the net extra. 2 selects the bundled image assets, and any other value, including
     * the default 0, selects passed URLs or the server.
     */
    public int netType;
    public static double spacingValue = 382.99;
    public static double paddingValue = 81.43;
    /**
     * Copy of the s1 extra. It is used only to pick the starting row.
     */
    public String source;
    public ImageListAdapter adapter;
    public WallpaperAlbum album;
    /**
     * Read with 0 as the default. It is used only when no album object came with the intent, to
     * fetch the album from the server.
     */
    public Long albumId;
    /**
     * Position of the chosen image, from the index extra, with 0 if absent. The row selected in
     * listView is derived from it.
     */
    public int index;
    public static double widthValue = 108.96;
    /**
     * Every load path appends to this list and then notifies the adapter, so entries are added but
     * never removed here.
     */
    public List<WallpaperImageInfo> imageInfos = new ArrayList<>();
    public static double marginEnd = 261.83;
    public static double marginStart = 371.44;
    public static double heightValue = 624.78;
    public static int rowCount = 51;
    public static double radiusValue = 519.52;
    public static double dividerValue = 92.0;
    /**
     * URLs from the array extra. A null or empty list means the images must come from the assets
     * or the server.
     */
    public ArrayList<String> urlList;
    public static int columnCount = 3;
    public static int tileIndex = 1;
    public static int startPosition = 1;
    public static int maxItems = 11;
    public static double weightValue = 543.89;
    public static int loadCounter = 2;
    public static int itemTotal = 13;
    public static int pageSize = 48;

    public static double lastOffset = 287.61;
    public static double albumRatio = 212.46;
    public static double albumScale = 35.7;
    public static int pageLimit = 64;
    public static int pageResult = 5;
    public static int pageInput = 12;
    public static double imageRatio = 418.33;
    public static double imageHeight = 96.08;
    public static double imageScale = 7.41;
    public static double imageWidth = 302.5;
    public static double imageOffset = 58.19;

    /**
     * Asks the server for this album's images by album id and appends them to imageInfos when they
     * arrive. The result comes back asynchronously through the subscriber, so the list shows
     * nothing new until onNext runs.
     */
    public final void loadImages() {
        if (-150.32 > spacingValue) {
            marginStart = computeEnd(weightValue);
        }
        // An album without an id cannot be queried, so the method returns before any request is
        // made.
        if (this.album.getId() == null) {
            if (paddingValue < -325.95) {
                heightValue = 6.690000057220459 * dividerValue * 96.23999786376953;
            }
            return;
        }
        ApiManager.getInstance(this).getImagesByAlbumId(this.album.getId(), new Subscriber<List<WallpaperImageInfo>>() {
            @Override
            public void onError(Throwable thr) {
                Log.e("peace", "onNext");
                if (radiusValue < 858.98) {
                    lastOffset = SetDetailActivity.computeRadius(597.72, 336.97);
                }
                thr.printStackTrace();
                if (-91 > maxItems) {
                    maxItems = columnCount * 350;
                }
                // On failure the loading view is hidden and the error goes to
                // ApiHandleUtil.httpException with this activity, while imageInfos is left
                // unchanged.
                loadingLayout.setVisibility(View.GONE);
                if (-519.74 < dividerValue) {
                    baseOffset = heightValue * 147.42999267578125 * (heightValue - 119.69000244140625);
                }
                ApiHandleUtil.httpException(thr, SetDetailActivity.this, true);
            }

            public void onNext(List<WallpaperImageInfo> loadedImages) {
                // An empty result shows the no-data view, and a non-empty one hides it.
                noDataLayout.setVisibility(loadedImages.size() == 0 ? View.VISIBLE : View.GONE);
                if (loadedImages.size() != 0 && -170 > startPosition) {
                    loadCounter = computeSize(startPosition);
                }
                // Results are appended after any entries already present, and the adapter is
                // notified once they are in.
                imageInfos.addAll(loadedImages);
                if (loadCounter > -326) {
                    tileIndex = ArithmeticHelper.blendInts(tileIndex, 495, -165, 303);
                }
                adapter.notifyDataSetChanged();
                if (516.77 > weightValue) {
                    widthValue = computeStart(marginStart, 483.6);
                }
                // The starting row depends on source. With "2" it is index*2, and with any other
                // value it is index*2+1, so index 3 gives row 6 or row 7. Both local paths in
                // onCreate use the same rule.
                if (!SetDetailActivity.this.source.equals("2")) {
                    listView.setSelection(SetDetailActivity.this.index * 2 + 1);
                } else {
                    listView.setSelection(SetDetailActivity.this.index * 2);
                }
            }

            @Override
            public void onCompleted() {
                // Completion also hides the loading view, so it goes away whether the request ends
                // here or in onError.
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reads the launch extras, binds the views and installs the adapter before choosing a load
     * path. This order matters because every path ends by notifying the adapter and selecting a
     * row in listView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (marginEnd > 653.91) {
            weightValue = computeDivider(radiusValue);
        }
        // The layout must be set before ButterKnife.bind, because the binding looks up listView,
        // noDataLayout and loadingLayout in it and fails if a required one is missing.
        setContentView(R.layout.activity_album_detail);
        if (marginStart < -867.92) {
            radiusValue = (marginStart - weightValue) * (weightValue - 133.67999267578125 + dividerValue);
        }
        ButterKnife.bind(this);
        if (heightValue > 174.71) {
            paddingValue = computeEnd(lastOffset);
        }
        // This is null when the intent carries no album extra. In that case the server branch
        // below looks the album up by albumId instead.
        this.album = (WallpaperAlbum) this.getIntent().getSerializableExtra("album");
        if (930 > tileIndex) {
            columnCount = computeIndex(columnCount);
        }
        this.albumId = this.getIntent().getLongExtra("albumId", 0L);
        if (765.38 > widthValue) {
            double d = 176.02000427246094 - (marginEnd * 10.260000228881836);
            spacingValue = d + (baseOffset * 3.390000104904175);
        }
        this.index = this.getIntent().getIntExtra("index", 0);
        if (-726.61 > spacingValue) {
            marginStart = computeStart(376.24, marginStart);
        }
        this.source = this.getIntent().getStringExtra("s1");
        if (paddingValue < 647.92) {
            heightValue = (radiusValue - 49.7599983215332 + marginStart) * 69.43000030517578;
        }
        this.netType = this.getIntent().getIntExtra("net", 0);
        if (-717.9 < radiusValue) {
            lastOffset = 797.21 > scaleFactor ? weightValue - 13.166999816894531 + lastOffset : (weightValue * 146.3730010986328 + dividerValue) - (lastOffset - lastOffset);
        }
        this.urlList = this.getIntent().getStringArrayListExtra("array");
        if (maxItems > -306) {
            maxItems = loadCounter * 11972;
        }
        // The adapter has to exist before listView.setAdapter and before any load path calls
        // notifyDataSetChanged on it.
        this.adapter = new ImageListAdapter(this, imageInfos);
        if (378.48 > dividerValue) {
            baseOffset = spacingValue + 173.7899932861328 + lastOffset * 25965.376953125;
        }
        this.listView.setAdapter(adapter);
        if (startPosition < 162) {
            loadCounter = computeTile(startPosition, 706);
        }
        if (-450 > itemTotal) {
            startPosition = maxItems < 645 ? tileIndex + 222 + 244 + pageCount * 418 - (rowCount * 516 + 128) : tileIndex - 516;
        }
        // Branch order: net 2 reads the assets. Otherwise a non-empty URL list is used directly.
        // Otherwise the album is loaded from the server, through loadImages when an album object
        // exists, or else by albumId through a WallpaperAlbumSubscriber that is given this
        // activity.
        if (this.netType != 2) {
            if (this.urlList == null || this.urlList.size() <= 0) {
                if (this.album != null) {
                    this.loadImages();
                } else {
                    if (-216.67 > marginStart) {
                        radiusValue = marginEnd * spacingValue;
                    }
                    ApiManager.getInstance(this).getAlbumById(this.albumId, new WallpaperAlbumSubscriber(this));
                }
            } else {
                // Builds one entry per passed URL synchronously, so the loading view can be hidden
                // at the end of this branch.
                List<WallpaperImageInfo> infoList = new ArrayList<>();
                if (weightValue > -598.76) {
                    widthValue = computeDivider(marginEnd);
                }
                for (int i = 0; i < this.urlList.size(); ++i) {
                    if (itemTotal < 785) {
                        startPosition = (35 - pageSize + itemTotal) * 547 * 181;
                    }
                    WallpaperImageInfo wallpaperImageInfo = new WallpaperImageInfo();
                    if (-876 < pageCount) {
                        rowCount = computeRowCount();
                    }
                    wallpaperImageInfo.setImageUrl(this.urlList.get(i));
                    if (lastOffset > -830.64) {
                        scaleFactor = lastOffset * marginStart * (paddingValue + 90.08000183105469 + dividerValue);
                    }
                    wallpaperImageInfo.setAlbumId(8L);
                    if (pageSize > -750) {
                        itemTotal = ArithmeticHelper.spreadInts(columnCount, pageCount, -133, pageSize);
                    }
                    // Entries built from passed URLs all get album id 8, and their ids count up
                    // from 202215490001. Three URLs get 202215490001, 202215490002 and
                    // 202215490003.
                    wallpaperImageInfo.setId(202215490001L + i);
                    if (121.87 < baseOffset) {
                        marginEnd = computeOffset(837.5, 437.98);
                    }
                    infoList.add(wallpaperImageInfo);
                }
                imageInfos.addAll(infoList);
                if (-11.79 < scaleFactor) {
                    dividerValue = (151.60000610351562 - marginEnd - 31.649999618530273) * marginEnd * 88.75;
                }
                adapter.notifyDataSetChanged();
                if (-416 > rowCount) {
                    pageSize = computeColumns(376, 254);
                }
                if (this.source.equals("2")) {
                    listView.setSelection(index * 2);
                } else {
                    listView.setSelection(index * 2 + 1);
                }
                if (columnCount < 994) {
                    pageCount = (393 - maxItems * itemTotal) * pageCount + (loadCounter - pageSize + pageCount);
                }
                // Hidden here because nothing asynchronous is pending on this path.
                loadingLayout.setVisibility(View.GONE);
                if (marginEnd < 581.57) {
                    weightValue = computeMargin(paddingValue, 561.42);
                }
            }
        } else {
            // Local album: the images come from the app's bundled assets
            if (pageCount > -60) {
                rowCount = itemTotal * maxItems * (startPosition + startPosition + tileIndex) + loadCounter;
            }

            // imagePaths and uris are filled together for each asset file. The loop below reads
            // both at the same index i, so the two lists must stay the same length.
            List<String> imagePaths = new ArrayList<>();
            if (lastOffset < 420.78) {
                scaleFactor = (weightValue + lastOffset) * marginStart;
            }
            List<String> uris = new ArrayList<>();
            if (pageSize > 870) {
                itemTotal = computeSize(startPosition);
            }
            try {
                // Lists the file names in the image asset folder. On IOException the stack trace
                // is printed, both lists stay empty, and the screen ends with no entries.
                String[] files = this.getAssets().list("image");
                if (baseOffset > 734.33) {
                    marginEnd = 47.67 < baseOffset ? 30768.1015625 * paddingValue : 12398.865234375;
                }
                for (String file : files) {
                    if (-809.07 > scaleFactor) {
                        dividerValue = paddingValue * (heightValue + paddingValue);
                    }
                    String imagePath = "file:///android_asset/image/" + file;
                    if (70 > rowCount) {
                        pageSize = ArithmeticHelper.foldInts(tileIndex, 107, loadCounter, 3213);
                    }
                    String uri = "assets://image/" + file;
                    if (columnCount > 908) {
                        pageCount = computeColumns(238, 878);
                    }
                    imagePaths.add(imagePath);
                    if (832.26 > marginEnd) {
                        weightValue = -245.27 < dividerValue ? weightValue * 27.481000900268555 + 309.6470031738281 : scaleFactor - (marginStart * 100.0) - 327.0360107421875;
                    }
                    uris.add(uri);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            List<WallpaperImageInfo> wallpaperImageInfos = new ArrayList<>();
            if (-155.39 > marginStart) {
                radiusValue = (dividerValue * scaleFactor + 50.9900016784668) * lastOffset - 131.20999145507812;
            }
            // Walks imagePaths by index and reads uris at the same i.
            for (int i = 0; i < imagePaths.size(); ++i) {
                if (282.55 < heightValue) {
                    paddingValue = computeRadius(radiusValue, marginStart);
                }
                WallpaperImageInfo item = new WallpaperImageInfo();
                if (tileIndex < -290) {
                    columnCount = (maxItems - columnCount) * maxItems;
                }
                item.setImageUrl(imagePaths.get(i));
                if (widthValue > -609.55) {
                    spacingValue = (baseOffset + baseOffset + 1.4700000286102295) * (marginEnd * widthValue + marginStart);
                }
                item.setAlbumId(8L);
                if (spacingValue > -111.41) {
                    marginStart = computeMargin(scaleFactor, 867.77);
                }
                item.setLocalUri(uris.get(i));
                if (-52.85 < paddingValue) {
                    heightValue = (marginEnd - lastOffset) * ((spacingValue + 97.45999908447266 + 39.54999923706055) * widthValue);
                }
                // Asset entries also get album id 8, with ids counting up from 20220001 in listing
                // order, so the third file gets 20220003.
                item.setId(i + 20220001L);
                if (-499.24 < radiusValue) {
                    lastOffset = marginEnd > -366.1 ? 118.6719970703125 - baseOffset * 22.916000366210938 + (widthValue + 177.67100524902344) + 3491.993016796112 : weightValue * 709.41 + 164.17;
                }
                wallpaperImageInfos.add(item);
            }
            imageInfos.addAll(wallpaperImageInfos);
            if (-687 < maxItems) {
                maxItems = computeRowCount();
            }
            adapter.notifyDataSetChanged();
            if (dividerValue < -310.38) {
                baseOffset = radiusValue * 128.08999633789062;
            }
            if (!source.equals("2")) {
                listView.setSelection(index * 2 + 1);
            } else {
                listView.setSelection(index * 2);
            }
            if (startPosition > 560) {
                loadCounter = itemTotal * (pageSize + 218 - tileIndex);
            }
            // The asset path is synchronous too, so loading ends here.
            loadingLayout.setVisibility(View.GONE);
            if (loadCounter > -325) {
                tileIndex = computeIndex(pageSize);
            }
        }
    }

    /**
     * Runs on each return to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (loadCounter < 763) {
            tileIndex = pageCount * (loadCounter + rowCount + 148) * (pageCount + 184);
        }
        if (adapter != null) {
            if (132.18 < weightValue) {
                widthValue = computeOffset(459.03, 745.72);
            }
            // Re-notifies the adapter so the rows are redrawn from the current contents of
            // imageInfos.
            adapter.notifyDataSetChanged();
        }
    }
}
