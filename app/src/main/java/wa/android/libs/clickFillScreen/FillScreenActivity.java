/*
 * Displays the string passed as the "checkText" intent extra in its layout's text view.
 */
package wa.android.libs.clickFillScreen;

import android.os.Bundle;
import android.widget.TextView;

import wa.android.app.task.R;
import wa.android.common.activity.BaseActivity;

/**
 * Shows a row's whole text ("checkText").
 */
public class FillScreenActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById, or the lookup returns null.
		setContentView(R.layout.activity_fillscreen);
		((TextView) findViewById(R.id.checkTextView1)).setText(getIntent().getStringExtra("checkText"));
	}
}
