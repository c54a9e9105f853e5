/*
 * Feedback screen whose submit button checks the field. A blank entry keeps the screen open, while
 * any other text closes it after a thank-you toast.
 */
package com.viterbi.common.baseUi;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.viterbi.common.R;

/** A text field and a submit: an empty field is refused with a hint, anything else is thanked for. */
public class FeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_feedback);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.base_title_feedback);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        EditText etFeedback = findViewById(R.id.et_feedback);
        findViewById(R.id.tv_feedback_submit).setOnClickListener(v -> {
            // Trimming first means input of only whitespace counts as empty.
            if (etFeedback.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, R.string.base_feedback_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the blank check reads the text; after the toast the screen closes.
            Toast.makeText(this, R.string.base_feedback_thanks, Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
