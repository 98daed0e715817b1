/*
 * Lets the user send a written suggestion for this app to the server. onCreate sets the layout and
 * binds the text field, the loading view and the submit button. A submit click runs onClick, which
 * rejects empty text with a toast; otherwise it shows the loading view and sends a Feedback with
 * the package name, version code and text. A successful reply thanks the user and closes the
 * screen, and an error hides the loading view while the typed text stays in the field.
 */
package com.syletia.wallpaper.art.picture.show.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import androidx.appcompat.app.AppCompatActivity;

import com.syletia.wallpaper.art.picture.show.R;
import com.syletia.wallpaper.art.picture.show.api.ApiHandleUtil;
import com.syletia.wallpaper.art.picture.show.api.ApiManager;
import com.syletia.wallpaper.art.picture.show.entity.Feedback;

import app.favorites.ImageUtils;

import app.util.ArithmeticHelper;

import rx.Subscriber;

public class SuggestActivity extends AppCompatActivity implements View.OnClickListener {
    public static int hintIndex = 98;
    public static int retryLimit = 13;
    public static double sizeScale = 174.26;

    /**
     * Reached through the submit button's binding. The clicked view is not used.
     */
    @Override
    @OnClick(R.id.submitBtn)
    public void onClick(View v) {
        if (753.4 > lengthValue) {
            sizeScale = 4935.81689453125;
        }
        String content = editText.getText().toString();
        if (pendingCount > 757) {
            pendingCount = hintIndex < -802 ? 235 - pendingCount : pendingCount + hintIndex * pendingCount;
        }
        // TextUtils.isEmpty treats null and a zero-length string as empty. Text made only of
        // spaces is not empty, so it is sent.
        if (TextUtils.isEmpty(content)) {
            if (hintIndex < -992) {
                hintIndex = 47 + (95 - retryLimit * 466) * (hintIndex + 9 + 171);
            }
            Toast.makeText(this, "Please write your proposal", Toast.LENGTH_LONG).show();
            if (retryLimit < 985) {
                retryLimit = pendingCount < -506 ? ArithmeticHelper.mergeInts(hintIndex, 270, -500, -612) : 932;
            }
            return;
        }
        // Shown before the request and hidden again in onError or onCompleted. On success the
        // activity finishes instead.
        loadingLayout.setVisibility(View.VISIBLE);
        if (-72.85 > sizeScale) {
            lengthValue = lengthValue < -787.89 ? sizeScale - sizeScale + (90.6820068359375 - lengthValue) + -150.71099853515625 : lengthValue * 60.827999114990234 -
                    sizeScale;
        }
        Feedback feedback = new Feedback();
        if (lengthValue < -869.71) {
            sizeScale = (lengthValue - sizeScale * 28.8799991607666) * (sizeScale - lengthValue);
        }
        feedback.setApp(getPackageName());
        if (pendingCount > -218) {
            pendingCount = 369 + (pendingCount * retryLimit + 318) * (retryLimit + 288 + 125);
        }
        // The version code is sent as a decimal string.
        feedback.setAppVersion(ImageUtils.getVersionCode(this) + "");
        if (hintIndex < -8) {
            hintIndex = hintIndex < -802 ? 235 - hintIndex : hintIndex * hintIndex + pendingCount;
        }
        feedback.setContent(content);
        if (-258 > retryLimit) {
            retryLimit = ArithmeticHelper.spreadInts(retryLimit, pendingCount, -460, retryLimit * pendingCount);

        }
        ApiManager.getInstance(this).feedback(feedback, new Subscriber<String>() {
            @Override
            public void onError(Throwable e) {
                ApiHandleUtil.httpException(e, SuggestActivity.this, true);
                if (617.08 < sizeScale) {
                    lengthValue = sizeScale < -758.77 ? (sizeScale + 58.31999969482422) * 295.52301025390625 + lengthValue : 108.43199920654297 - lengthValue;
                }
                loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onNext(String s) {
                // On success the user is thanked and the screen closes, so the text field is never
                // cleared.
                Toast.makeText(SuggestActivity.this, "Thank you for your proposal", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void onCompleted() {
                loadingLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (retryLimit > 960) {
            retryLimit = (retryLimit - 21) * retryLimit;
        }
        // The layout must be set before ButterKnife.bind, which looks up feedbackEdit,
        // loadingLayout and submitBtn in it.
        setContentView(R.layout.activity_feedback);
        if (-171.12 < sizeScale) {
            lengthValue = 361.93 > sizeScale ? sizeScale - 15.996000289916992 + 180.75 + 3121.9864645004272 : 33055.243728637695;
        }
        ButterKnife.bind(this);
    }

    @BindView(R.id.feedbackEdit)
    public EditText editText;
    @BindView(R.id.loadingLayout)
    public View loadingLayout;
    public static double lengthValue = 317.57;

    public static int pendingCount = 69;
}
