/*
 * Checks two ready-made baseUi screens: FeedbackActivity's submit rule, and the privacy page built
 * from intent extras. Feedback is submitted twice on the same activity, first blank and then with
 * text, and the latest toast is read each time. The privacy page is launched with a type named by
 * the PageType enum and two names to put into its text.
 */
package com.viterbi.common.baseUi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.viterbi.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BaseUiTest {

    @Test
    public void feedbackRefusesAnEmptyFieldAndThanksForText() {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        EditText field = activity.findViewById(R.id.et_feedback);
        // A field holding only spaces counts as empty, so the text is judged after trimming and
        // the screen stays open.
        field.setText("   ");
        activity.findViewById(R.id.tv_feedback_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        field.setText("希望增加更多格式");
        activity.findViewById(R.id.tv_feedback_submit).performClick();
        assertEquals("感谢您的反馈！", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void privacyPageNamesTheCompanyAndApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserPrivacyOrAgreementActivity.class);
        intent.putExtra("type", UserPrivacyOrAgreementActivity.PageType.privacy.name());
        intent.putExtra("replayCompanyName", "示例工作室");
        intent.putExtra("replayAppName", "音乐时刻");
        UserPrivacyOrAgreementActivity activity =
                Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, intent).setup().get();
        assertEquals("隐私政策", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        String text = ((TextView) activity.findViewById(R.id.tv_agreement_content)).getText().toString();
        // The company name opens the body and the app name appears within it, so both extras end
        // up in the policy text.
        assertTrue(text, text.startsWith("示例工作室") && text.contains("音乐时刻"));
    }
}
