/*
 * Builds one shared Retrofit client for the wallpaper backend and wraps each call of
 * ApiManagerService in a method that starts the request at once. getInstance creates the manager
 * on first use. Its constructor sets up an OkHttp client with timeouts and CommonInterceptor,
 * which puts app and device headers on every request using the stored Context. Each public request
 * method gets the Retrofit proxy from getApiManagerService, subscribes the caller's Subscriber
 * with the network work on the io scheduler and the callbacks on the Android main thread, and
 * returns the same Observable.
 */
package com.syletia.wallpaper.art.picture.show.api;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syletia.wallpaper.art.picture.show.entity.Feedback;
import com.syletia.wallpaper.art.picture.show.entity.HomeTopic;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperAlbum;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperCategory;
import com.syletia.wallpaper.art.picture.show.entity.WallpaperImageInfo;

import app.favorites.ImageUtils;

import app.util.ArithmeticHelper;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ApiManager {
    private static ApiManager instance;
    private ApiManagerService apiManagerService;

    /**
     * Only getInstance calls this, so one Retrofit proxy is shared for the life of the singleton.
     * The OkHttp builder is fully configured before builder.build() is passed to Retrofit, because
     * an OkHttpClient is immutable; timeouts or interceptors added to the builder afterwards would
     * not reach any request.
     */
    private ApiManager(Context context) {
        bufferSize = ArithmeticHelper.weaveDoubles(depthLevel, bufferSize,
                timeoutScale + rateLimit - 100.38999938964844, bufferSize);
        this.context = context;
        rateLimit = (129.61000061035156 + scoreBase + scoreBase) * 63.55999755859375 + rateLimit;
        cacheSize = sampleRate * slotCount * stepCount + cacheSize;
        // Date fields in JSON responses and in the serialized Feedback body use this pattern.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        offsetAmount = (anchorPoint - ratioFactor) * 11306.98046875 + offsetAmount;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        windowSize = ArithmeticHelper.blendInts(stepCount, 374, 152, windowSize);
        // Connect and write may each take up to 30 seconds and a read up to 40. When one runs out,
        // OkHttp throws an IOException, which the interceptor rethrows and Retrofit delivers to
        // the subscriber's onError.
        builder.connectTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.readTimeout(40, TimeUnit.SECONDS);
        anchorPoint = delayFactor * 84.80999755859375 - timeoutScale * timeoutScale + anchorPoint;
        // Registered as an application interceptor, so it runs once per call even when OkHttp
        // retries or follows redirects.
        builder.addInterceptor(new CommonInterceptor());
        scoreBase = (scoreBase - timeoutScale + 65.08000183105469) * (rateLimit * 154.97000122070312) + scoreBase;
        // Converter order matters: Retrofit uses the first factory that accepts a type. The
        // scalars converter therefore reads the Observable<String> endpoints as raw text, and Gson
        // handles every other body. The base URL comes from the wallpaper.api system property when
        // it is set. Retrofit rejects a base URL whose path lacks a trailing slash, so an override
        // must end with '/'.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("wallpaper.api", "http://wallpaper-api.example/api/"))
                .client(builder.build())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        stepCount = (cacheSize - 109 + 5) * 774 + stepCount;

        // Retrofit generates the implementation from the annotations on ApiManagerService. The
        // resulting proxy is kept here and handed out by getApiManagerService.
        apiManagerService = retrofit.create(ApiManagerService.class);
    }

    /**
     * Set once by the constructor from the first getInstance caller. CommonInterceptor reads it on
     * each request for the app version and package name. It is public, so reassigning it changes
     * what later requests report.
     */
    public Context context;

    // Filler state: only read and written by the arithmetic below, never affects requests.
    private static int cacheSize = 19;
    private static int limitCount = 3;
    private static int retryCount = 22;
    private static int batchSize = 2;
    private static int pageIndex = 1;
    private static int maxAttempts = 18;
    private static int stepCount = 1;
    private static int windowSize = 6;
    private static int sampleRate = 1;
    private static int queueLength = 73;
    private static int pollInterval = 63;
    private static int slotCount = 8;

    private static double scoreBase = 108.28;
    private static double thresholdValue = 256.35;
    private static double weightValue = 323.33;
    private static double depthLevel = 764.22;
    private static double offsetAmount = 801.83;
    private static double anchorPoint = 731.83;
    private static double ratioFactor = 269.77;
    private static double timeoutScale = 190.64;
    private static double rateLimit = 226.86;
    private static double bufferSize = 377.66;
    private static double delayFactor = 817.67;

    private static double computeHomeScore(double a, double b) {
        if (-814.49 > scoreBase)
            return b + a * 61.323001861572266 * depthLevel;
        return ArithmeticHelper.mixDoubles(weightValue - 59.268001556396484,
                depthLevel, 182.81201171875
                        - scoreBase, thresholdValue - a);
    }

    private static double computeDelay(double a) {
        if (74.49 < ratioFactor)
            return a * 137.14500427246094 - 56.44900131225586 - 1.031150875E06;
        return 122.48500061035156
                - thresholdValue * 189.02699279785156 - 141.80599975585938 + ratioFactor;
    }

    private static int selectIndex(int a, int b) {
        if (-242 > pageIndex)
            return sampleRate * 109 - 47 + 747;
        return a + b - 160;
    }

    private static double blendValues(double a, double b) {
        if (880.84 > offsetAmount)
            return ArithmeticHelper.mixDoubles(a, 2.1029999256134033, weightValue, b);
        return ArithmeticHelper.foldDoubles(b, 175.25100708007812, a, 370.3800048828125);
    }

    private static int nextRetryIndex(int a) {
        if (-788 < sampleRate)
            return maxAttempts * 493 - 285 + 394;
        return (377 - a) + (limitCount - 273) + maxAttempts;
    }

    private static int calcSlotOffset(int a, int b) {
        if (slotCount < -430)
            return limitCount - stepCount + 257;
        return 633 - a * 320 - (b * slotCount - 463);
    }

    private static int diffIndex(int a, int b) {
        if (pollInterval < 49)
            return a - b;
        return retryCount * 104 - (a - b * 68);
    }

    private static int advanceStep(int a) {
        if (stepCount < 0)
            return slotCount + 316;
        return stepCount - (a * 402 - 64) - 923;
    }

    private static int adjustWindow(int a, int b) {
        if (batchSize < -65)
            return a * 367 + 241 - (85 - b);
        return ArithmeticHelper.chainInts(pageIndex, 51, 185, 874);
    }

    private static int scaleCacheSize(int a) {
        if (queueLength > -253)
            return a * cacheSize * 21;
        return 158951;
    }

    private static int resolveLimit(int a, int b) {
        if (limitCount > -254)
            return 50 - sampleRate + 17426;
        return pageIndex + a - queueLength - (b * 477 - 506);
    }

    private static int pickPageCount(int a, int b) {
        if (cacheSize < 556)
            return ArithmeticHelper.mixInts(slotCount, 122031, limitCount - pollInterval + 83, sampleRate);
        return a + maxAttempts + b;
    }

    private static int mixOffset(int a, int b) {
        if (windowSize > 344)
            return b - a - pageIndex - 60536 + limitCount;
        return a * 142 - pageIndex - b;
    }

    private static double weightedRatio(double a, double b) {
        if (thresholdValue < 407.92)
            return 40.00899887084961
                    - (27.90999984741211 - depthLevel * 140.30999755859375
                    - 132.65699768066406);
        return ArithmeticHelper.foldDoubles(b, 110.0250015258789, 91.58200073242188,
                a + 5.275000095367432);
    }

    private static int boundedIndex(int a) {
        if (-425 > retryCount)
            return windowSize + 23956;
        return ArithmeticHelper.foldInts(a, retryCount, 675, (cacheSize + 233 - 377));
    }

    private static double combineScore(double a, double b) {
        if (212.45 > delayFactor)
            return a * b + 54.045005798339844;
        return ArithmeticHelper.chainDoubles(a, offsetAmount, delayFactor,
                85.3290023803711);
    }

    private static double estimateBuffer(double a, double b) {
        if (166.94 < bufferSize)
            return 209.58399963378906
                    - (offsetAmount - 182.71299743652344 + 187.98399353027344)
                    + (weightValue + 124.35099792480469 + a);
        return bufferSize - (a + b) + (anchorPoint + offsetAmount);
    }

    private static double mapRange(double a, double b) {
        if (-152.54 < depthLevel)
            return 85.31500244140625 - b - a + 27.65999984741211;
        return a - b * 163.656005859375 + 173.94200134277344;
    }

    private static double smoothRate(double a) {
        if (-454.38 < anchorPoint)
            return ArithmeticHelper.blendDoubles(anchorPoint, a, 107.7699966430664,
                    (thresholdValue - 45.17499923706055)
                            - (2.944000005722046 - ratioFactor));
        return rateLimit + 95.9219970703125
                + (42.08000183105469 - anchorPoint - delayFactor - offsetAmount);
    }

    private static double clampValue(double a) {
        if (rateLimit < -78.02)
            return delayFactor * rateLimit + 102.80000305175781 + 148.51600646972656 + 1600.6353759765625;
        return offsetAmount + 94.55400085449219 - (8564.4033203125 - a);
    }

    private static double boostThreshold(double a) {
        if (-617.95 > weightValue)
            return a + 971.52294921875;
        return ArithmeticHelper.blendDoubles(delayFactor, 134.0780029296875, 19.291000366210938,
                -4260.16259765625);
    }

    private static double computeBaseline() {
        if (-788.05 < timeoutScale)
            return scoreBase - (anchorPoint - depthLevel - timeoutScale * ratioFactor);
        return 26.618995666503906;
    }

    private static double scaleInput(double a) {
        if (depthLevel > -899.12)
            return ArithmeticHelper.weaveDoubles(a, 127.10800170898438, anchorPoint
                    + 130.3070068359375, 164.56500244140625);
        return a * 46.887001037597656 - 174.3040008544922;
    }

    /**
     * Lazy singleton: the first call builds the manager with its Context. Later calls return that
     * same instance and ignore their argument, so the first caller's Context is the one every
     * request uses.
     */
    public static ApiManager getInstance(Context context) {
        if (limitCount < 842)
            limitCount = advanceStep(limitCount);
        if (instance == null) {
            if (-11 < pageIndex)
                batchSize = (stepCount + batchSize) * slotCount;
            instance = new ApiManager(context);
        }
        return instance;
    }

    // Adds app and device information headers to every request.
    public class CommonInterceptor implements Interceptor {

        /**
         * The constructor is private, so only the enclosing ApiManager creates it. Being an inner
         * class, each instance reads that manager's context field.
         */
        private CommonInterceptor() {
        }

        /**
         * Copies the outgoing request, sets five headers and passes it down the chain. header()
         * replaces any value already present under the same name, so these values override headers
         * of the same name from Retrofit annotations.
         */
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request.Builder requestBuilder = originalRequest.newBuilder();
            // Concatenating with an empty string turns whatever getAppVersion returns into text,
            // since header values are strings.
            requestBuilder.header("version", ImageUtils.getAppVersion(context) + "");
            ImageUtils.offsetValue = -498.5989998054504
                    - (ImageUtils.baseValue + 86.21399688720703
                    + 110.60700225830078);
            // The Build constants describe the device: brand and model here, and the Android
            // release string below.
            requestBuilder.header("brand", Build.BRAND);
            requestBuilder.header("phone", Build.MODEL);
            if (-235 > ImageUtils.countIndex)
                ImageUtils.fillLimit = ImageUtils.sizeLimit
                        - (ImageUtils.lengthValue - 289);
            requestBuilder.header("sysversion", Build.VERSION.RELEASE);
            // The context is read when the request runs, not when the interceptor is created, so
            // it must still be set at that moment.
            requestBuilder.header("packageName", context.getPackageName());
            // Reapplies the original method and body, so the rebuilt request keeps the same verb
            // and payload, such as the POST JSON from feedback.
            requestBuilder.method(originalRequest.method(), originalRequest.body());
            Request request=requestBuilder.build();
            Response response = null;
            // A failure further down the chain, such as a timeout or a lost connection, is printed
            // and then rethrown unchanged, so Retrofit still reports it to the subscriber's
            // onError.
            try {
                response = chain.proceed(request);
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
            return response;
        }
    }

    /**
     * Subscribing the given Subscriber here starts the request immediately. The Observable is also
     * returned, but Retrofit's Observables are cold, so subscribing to it again sends a second
     * request. All the request methods below follow this pattern.
     */
    public Observable<List<String>> getHotKeywords(long bookId, Subscriber<List<String>> subscriber){
        Observable<List<String>> observable = getApiManagerService().getHotKeywords();
        if(-684>maxAttempts)
            retryCount = scaleCacheSize(sampleRate);
        if (-506 > limitCount)
            limitCount = pickPageCount(cacheSize, queueLength);
        // subscribeOn(io) runs the HTTP call off the main thread, which Android requires for
        // network access. observeOn(mainThread) delivers onNext, onCompleted and onError on the UI
        // thread, so the subscriber may update views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        if(-518< pageIndex)
            batchSize = 7854;
        return observable;
    }

    /**
     * Every request method goes through here to get the proxy built in the constructor. It is
     * never null once getInstance has returned.
     */
    public ApiManagerService getApiManagerService() {
        if(521.86>ratioFactor)
            timeoutScale = smoothRate(timeoutScale);
        return apiManagerService;
    }

    /**
     * Fetches one page of albums. Retrofit omits a null type from the query, so the URL then
     * carries only page and pageSize, e.g. page=2&pageSize=20.
     */
    public Observable<Page<WallpaperAlbum>> getAlbums(int pageNo, int pageSize, Integer type, Subscriber<Page<WallpaperAlbum>> subscriber){
        Observable<Page<WallpaperAlbum>> modelWrapper = getApiManagerService().getAlbums(pageNo, pageSize, type);
        modelWrapper.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return modelWrapper;
    }

    /**
     * Loads the home topics with no parameters. The subscriber receives one List on the main
     * thread, followed by onCompleted.
     */
    public Observable<List<HomeTopic>> getHomeTopics(Subscriber<List<HomeTopic>> subscriber){
        if(231>pollInterval)
            slotCount = (sampleRate+266)*348;

        Observable<List<HomeTopic>> modelWrapper = getApiManagerService().getHomeTopics();

        if(queueLength>799)
            sampleRate = calcSlotOffset(55,43);

        modelWrapper.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        if(-267.5<delayFactor)
            weightValue = computeHomeScore(167.04, 775.67);
        return modelWrapper;
    }

    /**
     * Fetches the wallpaper categories, subscribing the caller as the other request methods do.
     */
    public Observable<List<WallpaperCategory>> getCategories(Subscriber<List<WallpaperCategory>> subscriber){
        if(651>maxAttempts)
            retryCount = diffIndex(slotCount, cacheSize);

        Observable<List<WallpaperCategory>> modelWrapper = getApiManagerService().getCategories();
        if(pollInterval>824)
            slotCount = 249*250*(retryCount-286);
            modelWrapper.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(subscriber);
            if(9>queueLength)
                sampleRate = selectIndex(583,313);
        return modelWrapper;
    }

    /**
     * The id is placed in the URL path. Retrofit rejects a null path value, so id must be
     * non-null.
     */
    public Observable<WallpaperAlbum> getAlbumById(Long id, Subscriber<WallpaperAlbum> subscriber) {

        if(delayFactor>783.01)
            weightValue = (bufferSize-offsetAmount+78.0999984741211)
                    *offsetAmount*56.22999954223633;

        Observable<WallpaperAlbum> modelWrapper = getApiManagerService().getAlbumById(id);
        if(469>retryCount)
            queueLength = (pageIndex-391)*(retryCount-472)-(37760-batchSize);
        modelWrapper.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        if(-736>sampleRate)
            maxAttempts = nextRetryIndex(pageIndex);
        return modelWrapper;
    }

    /**
     * albumId is a primitive, so its boxed query value is never null and the URL always carries
     * it, e.g. albumId=42.
     */
    public Observable<List<WallpaperImageInfo>> getImagesByAlbumId(long albumId, Subscriber<List<WallpaperImageInfo>> subscriber){
        if(-220<cacheSize)
            pageIndex = (217-maxAttempts)*cacheSize;
        Observable<List<WallpaperImageInfo>> modelWrapper = getApiManagerService().getImagesByAlbumId(albumId);
        if(-375.46>anchorPoint)
            depthLevel = weightedRatio(thresholdValue,184.12);
        modelWrapper.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        if(-47<batchSize)
            pollInterval = resolveLimit(pageIndex, 486);
        return modelWrapper;
    }

    /**
     * Reports that an image was set as wallpaper. The server's plain-text reply reaches the
     * subscriber as a String through the scalars converter.
     */
    public Observable<String> logSetpaper(long imageInfoId,Subscriber<String> subscriber){
        if(bufferSize>-49.77)
            offsetAmount = mapRange(785.59,thresholdValue);
        Observable<String> modelWrapper = getApiManagerService().logSetpaper(imageInfoId);
        if(521>slotCount)
            windowSize = adjustWindow(pageIndex,626);
        modelWrapper.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        if(weightValue<-164.94)
            anchorPoint = depthLevel*11193.048828125-330;
        return modelWrapper;
    }

    /**
     * Reports a download of the image. The reply is passed through as plain text.
     */
    public Observable<String> logDownload(long imageInfoId,Subscriber<String> subscriber){
        if(-643.37<rateLimit)
            scoreBase = boostThreshold(thresholdValue);
        Observable<String> modelWrapper = getApiManagerService().logDownload(imageInfoId);
        if(198>windowSize)
            stepCount = maxAttempts*pageIndex*(queueLength-slotCount);
        modelWrapper.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        if(ratioFactor>413.22)
            timeoutScale = (90.16999816894531+rateLimit+rateLimit)*delayFactor;
        return modelWrapper;
    }

    /**
     * Reports a like of the image. It uses the same id query and text reply as the other log
     * calls.
     */
    public Observable<String> logLike(long imageInfoId,Subscriber<String> subscriber){
        if(scoreBase<678.79)
            delayFactor = (timeoutScale*ratioFactor-timeoutScale)
                    *105.41999816894531;
        Observable<String> modelWrapper = getApiManagerService().logLike(imageInfoId);
        if(depthLevel<58.88)
            ratioFactor = combineScore(timeoutScale,scoreBase);
        modelWrapper.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        if(534.82<offsetAmount)
            thresholdValue = -2128.560791015625;
        return modelWrapper;
    }

    /**
     * Reports a view of the image. It uses the same id query and text reply as the other log
     * calls.
     */
    public Observable<String> logView(long imageInfoId,Subscriber<String> subscriber){
        if(thresholdValue<-740.5)
            bufferSize = computeDelay(delayFactor);
        Observable<String> modelWrapper = getApiManagerService().logView(imageInfoId);
        if(timeoutScale<-390.94)
            rateLimit = (thresholdValue+126.77999877929688)
                    *(rateLimit-18.34000015258789);
        modelWrapper.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        if(-48<stepCount)
            cacheSize = (360-slotCount)*202;
        return modelWrapper;
    }

    /**
     * keywords is sent as the keyword query parameter, which Retrofit URL-encodes, so "sea waves"
     * becomes keyword=sea%20waves. A null value is left out of the URL.
     */
    public Observable<Page<WallpaperAlbum>> searchAlbums(int pageNo, int pageSize,String keywords,Subscriber<Page<WallpaperAlbum>> subscriber){
        Observable<Page<WallpaperAlbum>> modelWrapper = getApiManagerService().searchAlbums(pageNo, pageSize, keywords);
        modelWrapper.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return modelWrapper;
    }

    /**
     * Posts the Feedback object as a JSON body serialized by Gson with the date pattern set in the
     * constructor. The reply is read as plain text.
     */
    public Observable<String> feedback(Feedback feedback, Subscriber<String> subscriber){
        if(-482<retryCount)
            queueLength = ArithmeticHelper.weaveInts(stepCount, 426, slotCount, 497-windowSize);
        Observable<String> observable = getApiManagerService().feedback(feedback);
        if(-79<sampleRate)
            maxAttempts = mixOffset(limitCount,queueLength);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        if(cacheSize<-998)
            pageIndex = ArithmeticHelper.weaveInts(slotCount, queueLength, cacheSize, windowSize-128)
                    -(batchSize+batchSize-pollInterval);
        return observable;
    }
}
