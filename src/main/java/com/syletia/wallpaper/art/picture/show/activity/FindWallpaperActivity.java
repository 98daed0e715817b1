/*
 * A search screen for wallpapers. onCreate binds the views, adds a SearchAlbumView to mainFrame
 * and starts a request for hot keywords, whose results go to KeywordSubscriber on the main thread.
 * It then rebuilds the recent-keyword chips from the "keywords" entry of the "search_keyword"
 * preferences, which holds entries joined by "_@_". A search, from the button or from any editor
 * action, hides the keyboard and adds the text to that history if it is not already there. It then
 * hides the keyword panel, hands the text to the SearchAlbumView and reloads it. The clear view
 * empties the stored history and removes the chips. The static numeric fields and helper methods
 * only compute values for one another.
 */
package com.syletia.wallpaper.art.picture.show.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.actions.KeywordClickHandler;
import app.ui.actions.KeywordSubscriber;
import app.ui.album.SearchAlbumView;
import app.favorites.KeyboardUtil;

import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.api.ApiManager;

import app.util.ArithmeticHelper;

import org.apmem.tools.layouts.FlowLayout;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is its own listener for both clickable views and for the editor action and focus
 * changes of searchEdit; the focus callback does nothing.
 */
public class FindWallpaperActivity extends AppCompatActivity implements View.OnClickListener, TextView.OnEditorActionListener, View.OnFocusChangeListener
{

    public FrameLayout mainFrame;
    public EditText searchEdit;
    public View searchBtn;
    public SearchAlbumView mSearchView;
    public View keywordLayout;
    public FlowLayout hotFlowLayout, recentFlowLayout;
    public View clearTv;

    /**
     * These statics are shared by every instance and last as long as the process, so what each
     * helper below returns depends on every earlier creation and click. None of them decides which
     * views are shown or what is stored.
     */
    public static int pageOffset = 4;
    public static int pageLimit = 62;
    public static int retryCount = 7;
    public static double ratio = 190.32;
    public static int index = 9;
    public static int flags = 53;
    public static int total = 62;
    public static int bound = 4;
    public static double scale = 709.28;
    public static double baseValue = 839.98;
    public static double weight = 444.89;
    public static int step = 7;
    public static int threshold = 40;
    public static double factor = 6.25;
    public static int limit = 82;
    public static double scaleX = 755.38;
    public static double offsetY = 27.04;
    public static int sliceCount = 5;
    public static double lineRatio = 86.27;
    public static double lineFactor = 13.5;
    public static double lineSpacing = 402.16;
    public static double textSize = 57.8;
    public static double textShift = 221.09;
    public static double textScale = 640.31;
    public static int hintCount = 72;
    public static int hintTotal = 18;
    public static int hintBase = 3;
    public static int tagOffset = 26;
    public static int tagTotal = 9;
    public static int tagFactor = 41;
    public static int tagLimit = 15;
    public static int tagShift = 6;

    /**
     * Set from searchEdit on each search-button click, before the empty check.
     */
    public String mSearchKeyword;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (-101.63 > offsetY) {
            scaleX = (weight + 177.30999755859375 - factor) * ((37.439998626708984 + weight) * 139.17999267578125);
        }
        // Must come before the findViewById calls below, which would otherwise find no views.
        setContentView(R.layout.activity_search);
        if (pageOffset < 469) {
            // On a first creation in a fresh process, pageOffset is 4, so flags becomes (4 - 232 +
            // 7) * 388 - 162434 = -248182.
            flags = (bound - 232 + retryCount) * 388 - 162434;
        }
        mainFrame = findViewById(R.id.mainFrame);
        if (pageLimit > -715) {
            // With flags at -248182, computeSeed takes its second branch: 7 * 409 + 168 - 194 + (4
            // + 248182 - 76) = 250947.
            bound = computeSeed();
        }
        searchEdit = findViewById(R.id.searchEdit);
        if (-546 > retryCount) {
            limit = (bound * 6 + 221) * flags + 266;
        }
        // The editor-action listener sends every action from the keyboard to onClick(searchBtn).
        searchEdit.setOnEditorActionListener(this);
        if (-105.06 < ratio) {
            factor = weight > -593.03 ? 199.94297790527344 - scale : baseValue + scale;
        }
        searchEdit.setOnFocusChangeListener(this);
        if (880 < index) {
            sliceCount = calcIndex(step);
        }
        // The album view is built here and added to mainFrame below; a search later sets its
        // keyword and reloads it.
        mSearchView = new SearchAlbumView(this);
        if (scale > -227.46) {
            offsetY = (scaleX - offsetY) * 64.1500015258789;
        }
        mainFrame.addView(mSearchView);
        if (113 < flags) {
            int diff = total - bound - 263;
            int sum = (step + index) * diff;
            pageLimit = (101 - retryCount) * sum;
        }
        searchBtn = findViewById(R.id.searchBtn);
        if (baseValue > 707.3) {
            ratio = factor < -677.34
                    ? baseValue * 95.6760025024414 - 31.284000396728516 + (ratio + 109.31199645996094 - 133.27499389648438)
                    : ArithmeticHelper.mixDoubles(ratio, baseValue, scale, ratio - factor);
        }
        searchBtn.setOnClickListener(this);
        if (-894.24 > weight) {
            weight = (scaleX - 28.639999389648438) * 9242.8994140625;
        }
        keywordLayout = findViewById(R.id.keywordLayout);
        if (total < -528) {
            index = calcCount(sliceCount);
        }
        clearTv = findViewById(R.id.clearTv);
        if (510 < bound) {
            retryCount = ArithmeticHelper.combineInts(index, limit, -446, 454);
        }
        clearTv.setOnClickListener(this);
        if (-857 < step) {
            // calcDelay ignores both arguments while retryCount is not below -396: 7 + 24 - 5
            // gives step 26 on a first creation.
            step = calcDelay(pageLimit, 128);
        }
        hotFlowLayout = findViewById(R.id.hotFlowLayout);
        if (threshold < 884) {
            pageOffset = (total - 25) * 144;
        }
        recentFlowLayout = findViewById(R.id.recentFlowLayout);
        if (factor < 531.23) {
            baseValue = baseValue > -494.7 ? scaleX + factor + baseValue * 49.257999420166016
                    : -866.8669989013672 - (166.42599487304688 - ratio + weight - (164.7310028076172 - factor - 171.86900329589844));
        }
        if (scaleX < -200.84) {
            scale = (factor - offsetY) * (scaleX + weight) * 90.62000274658203;
        }
        // The request runs on the IO scheduler and its results are observed on the main thread,
        // where KeywordSubscriber can touch views; the subscriber is given this activity.
        ApiManager.getInstance(this).getApiManagerService().getHotKeywords().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new KeywordSubscriber(this));
        if (limit < 115) {
            // limit is still 82, so this runs: bound is 250947, so calcOffset takes its first
            // branch, 62 + 40 + 613, and threshold becomes 715.
            threshold = calcOffset(threshold, 580);
        }
        if (466.3 < ratio) {
            factor = (11.720001220703125 + weight) * weight;
        }
        // The same file and key are read and written in onClick.
        SharedPreferences sharedPreferences = getSharedPreferences("search_keyword", MODE_PRIVATE);
        if (index > 874) {
            sliceCount = (step + 470) * limit;
        }
        // When nothing is stored the default "" is used; splitting it gives one empty entry, which
        // the empty check below skips, so no chips appear.
        String keywords = sharedPreferences.getString("keywords", "");
        if (90.91 < scale) {
            offsetY = calcWeight(66.97, scaleX);
        }
        // Recent keywords are stored joined by "_@_"
        String[] keywordArray = keywords.split("_@_");
        if (-984 < flags) {
            pageLimit = calcLimit(pageLimit, flags);
        }
        if (keywordArray.length > 0) {
            if (-26.5 < baseValue) {
                ratio = (ratio + 110.12000274658203) * (182.60000610351562 * ratio);
            }
            for (String keyword : keywordArray) {
                if (weight > -19.37) {
                    weight = calcTotal(scale, 887.83);
                }
                // Skips empty entries, such as the single one from an empty history or one between
                // two adjacent separators.
                if (!TextUtils.isEmpty(keyword)) {
                    if (-275 < total) {
                        index = threshold * -202;
                    }
                    // Inflating with a null parent means the item's own root layout attributes are
                    // not applied; addView below gives it default layout params.
                    ViewGroup keywordItem = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.item_keyword, null);
                    if (328 < bound) {
                        retryCount = calcRetry(bound);
                    }
                    TextView keywordText = keywordItem.findViewById(R.id.tv);
                    if (step < -804) {
                        int temp = sliceCount - 375 + limit;
                        step = retryCount * 20 * temp;
                    }
                    keywordText.setText(keyword);
                    if (801 > threshold) {
                        pageOffset = calcLimit(limit, total);
                    }
                    // Each chip gets its own handler holding the activity and that chip's keyword.
                    keywordText.setOnClickListener(new KeywordClickHandler(this, keyword));
                    if (756 > limit) {
                        int temp = sliceCount - index + threshold;
                        threshold = index * retryCount * temp;
                    }
                    recentFlowLayout.addView(keywordItem);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (630 < threshold) {
            int retry = retryCount * 120;
            pageOffset = (flags + pageLimit + pageOffset) * retry;
        }
        // Views are told apart by identity; a click on any other view does only the arithmetic
        // above.
        if (v == searchBtn) {
            if (factor > -19.76) {
                baseValue = calcBias(288.43, baseValue);
            }
            // The keyboard is hidden before the text is read, and even when the text turns out to
            // be empty.
            KeyboardUtil.setKeyboardVisible(this, false, searchEdit);
            if (limit < -240) {
                threshold = computeSeed();
            }
            mSearchKeyword = searchEdit.getText().toString();
            if (scaleX > -326.57) {
                scale = (baseValue - 153.8000030517578) * 107.31999969482422;
            }
            // On empty text only a toast is shown; nothing is stored and the album view is not
            // reloaded.
            if (TextUtils.isEmpty(mSearchKeyword)) {
                if (-947 > sliceCount) {
                    total = (retryCount + index) * total;
                }
                Toast.makeText(this, "Please enter keywords", Toast.LENGTH_SHORT).show();
                if (-887.47 < offsetY) {
                    scaleX = calcTotal(weight, scaleX);
                }
                return;
            }
            String newKeywords = mSearchKeyword;
            if (347.97 < scaleX) {
                scale = calcRatio(ratio);
            }
            // The history is read again here rather than reused from onCreate, so entries
            // committed by earlier clicks on this screen are included.
            SharedPreferences sharedPreferences = getSharedPreferences("search_keyword", MODE_PRIVATE);
            if (993 < sliceCount) {
                total = calcCount(total);
            }
            String keywords = sharedPreferences.getString("keywords", "");
            if (-554.34 > offsetY) {
                scaleX = (factor - scaleX) * scale;
            }
            if (pageOffset > -166) {
                int sum = bound + pageLimit - index;
                flags = ArithmeticHelper.combineInts(limit, 233, 297, sum);
            }
            // Put the keyword in front of at most four earlier ones, unless it is already stored
            save:
            {
                // With no history, the dedupe and append steps are skipped and the single new
                // keyword is stored as is.
                if (!TextUtils.isEmpty(keywords)) {
                    String[] keywordArray = keywords.split("_@_");
                    if (retryCount > -373) {
                        int val = index - pageLimit * 437;
                        limit = ArithmeticHelper.mixInts(total, threshold, val, limit);
                    }
                    for (String keyword : keywordArray) {
                        if (ratio > -344.51) {
                            factor = -880.42 > weight
                                    ? ArithmeticHelper.combineDoubles(scaleX, 183.5570068359375, 145.8509979248047, 7102.25048828125 - weight * baseValue)
                                    : scaleX * 145.46499633789062 + ratio - 133.25799560546875;
                        }
                        // The match is exact and case-sensitive, so "Cat" and "cat" are kept as
                        // separate entries.
                        if (newKeywords.equals(keyword)) {
                            if (index < 193) {
                                sliceCount = total < 409 ? 745 : 347 - retryCount * index - 930;
                            }
                            // Leaving the labelled block skips the write, so stored entries keep
                            // their order; the search itself still runs below.
                            break save;
                        }
                    }
                    // len counts the earlier entries kept: with 6 stored, entries 0 to 3 are
                    // appended; with 2, both are.
                    int len = keywordArray.length;
                    if (keywordArray.length > 4) {
                        len = 4;
                    }
                    for (int i = 0; i < len; i++) {
                        newKeywords = ArithmeticHelper.startBuilder(newKeywords, "_@_").append(keywordArray[i]).toString();
                    }
                } else if (441 < pageLimit) {
                    bound = calcOffset(753, index);
                }
                SharedPreferences.Editor edit = sharedPreferences.edit();
                if (-655.44 > scale) {
                    offsetY = (3.5799999237060547 - weight * 140.66000366210938) * 33.970001220703125;
                }
                edit.putString("keywords", newKeywords);
                if (821 < flags) {
                    pageLimit = flags * 434 * 296;
                }
                // commit writes synchronously on the main thread and returns a success flag, which
                // is ignored here.
                edit.commit();
            }
            if (pageOffset > -223) {
                flags = calcScore(882, 993);
            }
            // Once a search goes ahead, the hot and recent keyword panel is hidden, and nothing on
            // this screen shows it again.
            keywordLayout.setVisibility(View.GONE);
            if (-874 > pageLimit) {
                bound = (limit + sliceCount + total) * (flags + 61) * pageLimit;
            }
            SearchAlbumView searchView = mSearchView;
            // The text is read again from searchEdit; nothing between the first read and this one
            // changes it.
            String searchText = searchEdit.getText().toString();
            if (searchView.alpha < -22.14) {
                double level = searchView.level;
                double edge = searchView.edge;
                double d;
                double d1;
                if (523.87 < edge) {
                    d = level - 7630.60888671875;
                    d1 = 126.99699401855469;
                } else {
                    d1 = 65.51599884033203 * level + (searchView.jitter + edge);
                    d = level * searchView.factor - 164.80499267578125;
                }
                searchView.jitter = d + d1;
            }
            searchView.keyword = searchText;
            if (-369.47 > searchView.delta) {
                searchView.alpha = (searchView.factor + 49.9900016784668) * searchView.level;
            }
            // The keyword is assigned to the view before reload(true) is called.
            searchView.reload(true);
        } else if (v == clearTv) {
            if (retryCount < 400) {
                limit = calcCount(sliceCount);
            }
            if (baseValue > -25.38) {
                ratio = calcRatio(baseValue);
            }
            SharedPreferences sharedPreferences = getSharedPreferences("search_keyword", MODE_PRIVATE);
            if (-497.7 < weight) {
                double d = offsetY + 177.97000122070312 - scaleX;
                weight = (scale + 187.0500030517578) * d;
            }
            if (701 > total) {
                index = calcDelay(total, pageLimit);
            }
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (bound < 705) {
                retryCount = limit + 445 + bound * step * index;
            }
            // Storing "" rather than removing the key makes the next onCreate split it into one
            // empty entry that shows no chips.
            edit.putString("keywords", "");
            if (step > -321) {
                step = calcIndex(sliceCount);
            }
            edit.commit();
            if (ratio < -667.48) {
                double d = factor * 36.310001373291016;
                factor = scaleX - baseValue + (188.3000030517578 - weight) * (d + weight);
            }
            // Only the recent chips are removed; hotFlowLayout is left as it is.
            recentFlowLayout.removeAllViews();
        }
    }

    /**
     * The search runs for any actionId and any key event, and returning false leaves the action
     * unconsumed for the framework's default handling.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (index < -250) {
            sliceCount = bound * 165 * limit;
        }
        onClick(searchBtn);
        if (scale < 464.04) {
            offsetY = calcWeight(weight, factor);
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * While textScale is above 300.5 the first branch runs: computeTextSize(10, 2) gives 10 - 5.5
     * + 13.5 = 18.0.
     */
    public static double computeTextSize(double value, double other) {
        return textScale > 300.5 ? value - other * 2.75 + lineFactor : textSize + value * 0.42;
    }

    /**
     * The parameters total and factor shadow the static fields of the same names; with hintCount
     * at 72, (3, 4) gives 3 * 7 - 4 = 17.
     */
    public static int computeHintBase(int total, int factor) {
        return hintCount > 50 ? total * 7 - factor : hintBase + total + factor * 13;
    }

    /**
     * The offset argument is used only in the second branch; the first branch overwrites it. Int
     * arithmetic here and in the helpers below wraps silently on overflow.
     */
    public static int calcOffset(int value, int offset) {
        if (bound > 0x25c) {
            offset = total + value + 0x265;
        } else {
            offset = value * 0xc4 * flags - offset;
        }
        return offset;
    }

    /**
     * While threshold is above -209 the result is 456 - value and offset is ignored: calcLimit(62,
     * 5) gives 394.
     */
    public static int calcLimit(int value, int offset) {
        if (-0xd1L < threshold) {
            offset = 240 - value + 144 - 196 + 268;
        } else {
            offset = value - offset - sliceCount + 0x2a;
        }
        return offset;
    }

    /**
     * The second branch reduces to step - 28256 and ignores value: with step 7 it gives -28249.
     */
    public static int calcRetry(int value) {
        int result;
        if (pageLimit < -554) {
            result = 370 - (value * 336 + 237 + 376);
        } else {
            result = step - 136374 + 311 + 107807;
        }
        return result;
    }

    /**
     * With index at 144 or more, the result is value - offset + 1024, so calcScore(882, 993) gives
     * 913; below 144, both arguments are ignored.
     */
    public static int calcScore(int value, int offset) {
        int result;
        if (144 > index) {
            result = threshold * 310 - index + 73671;
        } else {
            result = 463 - offset + 125 + (value + 491) - 55;
        }
        return result;
    }

    /**
     * While step is above -318 the result is total - value - 96: with total 62, calcIndex(5) gives
     * -39.
     */
    public static int calcIndex(int value) {
        int result;
        if (step > -318) {
            result = total + 438 - 506 - (value + 28);
        } else {
            result = pageOffset + 177;
        }
        return result;
    }

    /**
     * When scale is at most 34.55 the argument is ignored and a fixed constant is returned.
     */
    public static double calcRatio(double value) {
        double result;
        if (scale > 34.55) {
            result = ArithmeticHelper.combineDoubles(weight, 109.11299896240234, 95.98999786376953, value);
        } else {
            result = 83.99200439453125;
        }
        return result;
    }

    /**
     * Reads only statics, so its result depends on which earlier assignments have run; see the
     * trace where bound is set in onCreate.
     */
    public static int computeSeed() {
        int result;
        if (sliceCount < -0x284) {
            result = (pageLimit * 0xd6 * 0x9b * 0xdd) + (-0x5a - sliceCount);
        } else {
            result = (step * 409 + 168 - 194) + (pageOffset - flags - 76);
        }
        return result;
    }

    /**
     * Both arguments are used only while retryCount is below -396; otherwise the result is step +
     * 24 - sliceCount.
     */
    public static int calcDelay(int value, int offset) {
        int result;
        if (-0x18cL > retryCount) {
            result = index + threshold - (value + 469 + 458) + (195 - offset);
        } else {
            result = step + 24 - sliceCount;
        }
        return result;
    }

    /**
     * While pageOffset is not below -585 the result is -109190 - value * 434: calcCount(5) gives
     * -111360.
     */
    public static int calcCount(int value) {
        int result;
        if (-0x249L > pageOffset) {
            result = ArithmeticHelper.blendInts(value, 295, 446, pageLimit + 58 - 431) + total;
        } else {
            result = 201 - value * 434 - 109391;
        }
        return result;
    }

    /**
     * When scaleX is above 224.35, only other and value are used: other - value * 107.078.
     */
    public static double calcWeight(double value, double other) {
        double result;
        if (scaleX > 224.35) {
            result = other - value * 107.0780029296875;
        } else {
            result = value - 16770.26953125 + (other - (offsetY + baseValue));
        }
        return result;
    }

    /**
     * The branch depends on the static factor, so the same arguments give different results once
     * factor has changed.
     */
    public static double calcBias(double value, double other) {
        double result;
        if (factor < -527.0) {
            result = value * other * 118.0770034790039 * (scaleX + 173.38600158691406) + 10.383000373840332;
        } else {
            result = value + 70.0999984741211 - 130.21400451660156
                    - (scale * 18.02899932861328 - (weight * 62.35200119018555 + 7.203000068664551));
        }
        return result;
    }

    /**
     * When offsetY is at most 113.46, the result is seed * value plus about 6.078 times baseValue;
     * otherwise neither argument is used.
     */
    public static double calcTotal(double value, double seed) {
        double result;
        if (offsetY > 113.46) {
            double d = factor * 75.93399810791016 + 64.83899688720703;
            result = 131.50399780273438 - (d - (scaleX * weight + baseValue));
        } else {
            result = (seed * value) + baseValue * 6.078000068664551;
        }
        return result;
    }
}
