/*
 * Builds a Universal Image Loader configuration and initializes the shared ImageLoader singleton
 * with it. The configuration uses a three-thread FIFO loader, an LRU memory cache and a disk cache
 * with hashed file names. The constructor chooses the disk cache root from the external storage
 * state, so it needs a Context and must run before any image is displayed through imageLoader. The
 * static numeric fields are recomputed as the constructor runs, but none of them feed into the
 * configuration.
 */
package app.favorites;

import android.content.Context;
import android.os.Environment;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;

import app.util.ArithmeticHelper;

/**
 * Helper for image loading and displaying
 */

public class ImageDisplayHelper {

    /**
     * Holds the process-wide ImageLoader once the constructor has run; it stays null until then.
     */
    public ImageLoader imageLoader;

    public static int bitmapQuality=2;

    public static ImageDisplayHelper instance;
    public static double scaleC = 522.32, scaleD = 728.95, offsetE = 58.49, scaleF = 151.15, scaleG = 810.43, offsetH = 279.35;
    public static int poolSize = 4, bufferSize = 67, diskCacheCount = 9;
    public static double cacheOffsetL = 158.68, sizeM = 26.41;
    public static int countN = 71;
    public static double valueO = 745.2, valueP = 299.18;
    public static double offsetC = 312.54, offsetD = 87.23, offsetL = 64.91, offsetM = 205.37, positionE = 41.66, valueF = 133.08, scaleH = 17.45, scaleO = 386.72, scaleP = 92.14;
    public static int indexI = 12, indexJ = 58, indexK = 33, valueB = 6;

    public ImageDisplayHelper(Context context) {
        sizeM = offsetE - scaleF * offsetH + 18136.01171875 + sizeM;
        cacheOffsetL = ArithmeticHelper.mix((scaleD - 59.66999816894531), scaleC, scaleD - 47.16999816894531, cacheOffsetL);
        valueP = valueP + ((scaleG + offsetH) + 116.8499984741211) * 235.32000732421875;
        if (ImageUtils.threshold > (-830)) {
            ImageUtils.adjustedL = ((698 - ImageUtils.baseH) - 62);
        }
        String cacheRoot;
        // When external storage is not mounted, the disk cache uses the app's private cache
        // directory; otherwise it sits under the external storage root.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            countN = ArithmeticHelper.mixInts(poolSize, 78, 466, countN);
            cacheRoot = context.getCacheDir().getAbsolutePath();
        } else {
            valueO = (scaleG + 171.44000244140625 + scaleC) * 102.86000061035156 - 12947.8798828125 + valueO;
            cacheRoot = Environment.getExternalStorageDirectory().toString();
        }

        // Loading runs on three threads one step below normal priority, so decoding gives way to
        // the UI thread, and queued tasks start in arrival order. Only one decoded size per image
        // URI is kept in memory. Disk files go in a dot-prefixed folder under the chosen root and
        // are named by the hash code of their URI.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(3)
                .threadPriority(Thread.NORM_PRIORITY - 1)
                .tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(4 * 1024 * 1024))
                .memoryCacheSize(10 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .diskCache(new UnlimitedDiskCache(new File(cacheRoot + "/.guitarmusic2/imageLoader")))
                .diskCacheSize(2000 * 1024 * 1024) // 2 Gb
                .diskCacheFileCount(100000)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context))
                .defaultDisplayImageOptions(new DisplayImageOptions.Builder().build())
                .writeDebugLogs()
                .build();

        offsetH = (valueO + 86.30000305175781) * (72.16999816894531 - 115.1500015258789 * offsetH) - (valueP - valueO + 149.60000610351562) + offsetH;
        // The singleton is fetched before init, so the configuration built above applies to the
        // same instance that every other getInstance() caller sees.
        imageLoader = ImageLoader.getInstance();
        bitmapQuality = 61750290 + bitmapQuality;
        imageLoader.init(config);
    }
}
