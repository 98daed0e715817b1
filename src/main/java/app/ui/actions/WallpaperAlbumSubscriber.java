/*
 * Handles the Rx result of loading one wallpaper album on the detail screen. onNext stores the
 * album on the activity and asks it to load the album's images. onError logs the error, hides the
 * loading layout and passes the error to ApiHandleUtil.httpException. onCompleted does nothing, so
 * this class never hides the loading layout on success.
 */
package app.ui.actions;

import android.util.Log;
import android.view.View;

import com.syletia.wallpaper.art.picture.show.activity.SetDetailActivity;
import com.syletia.wallpaper.art.picture.show.api.ApiHandleUtil;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperAlbum;

import app.util.ArithmeticHelper;

import rx.Subscriber;

public class WallpaperAlbumSubscriber extends Subscriber {
    public final SetDetailActivity activity;

    public WallpaperAlbumSubscriber(SetDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        Log.e("peace", "onNext");
        if (SetDetailActivity.albumRatio < 145.68) {
            SetDetailActivity.albumScale = SetDetailActivity.computeAlbumScale(534.35, 710.06);
        }
        th.printStackTrace();
        if (158 > SetDetailActivity.pageLimit) {
            SetDetailActivity.pageResult = SetDetailActivity.computePage(SetDetailActivity.pageInput, 651);
        }
        activity.loadingLayout.setVisibility(View.GONE);
        if (-611.64 > SetDetailActivity.imageRatio) {
            double height = SetDetailActivity.imageHeight;
            SetDetailActivity.imageScale = ArithmeticHelper.mixDoubles(SetDetailActivity.imageWidth,
                    SetDetailActivity.imageOffset, 167.3699951171875, height);
        }
        ApiHandleUtil.httpException(th, activity, true);
    }

    @Override
    public void onNext(Object o) {
        // An item that is not a WallpaperAlbum fails this cast with ClassCastException before
        // loadImages is reached.
        activity.album = (WallpaperAlbum) o;
        activity.loadImages();
    }
}
