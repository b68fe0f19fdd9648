/*
 * Reads three int extras from the starting intent, writes the score line, and shows a Passed or
 * Failed verdict. It also loads a banner ad, and treats Up in the action bar like Back.
 */
package dmv.california.californiadmv;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows how many answers of a test were right and whether the test is passed.
 */
public class TestResult extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_result);
		// Shows the Up arrow, whose android.R.id.home click onOptionsItemSelected turns into
		// onBackPressed.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Get extras from Test
		int correctAnswers = getIntent().getExtras().getInt("correctAnswers");
		// Bundle.getInt yields 0 for an absent key, so a missing extra counts as zero.
		int totalQuestions = getIntent().getExtras().getInt("totalQuestions");
		int correctAnswersRequired = getIntent().getExtras().getInt(
				"correctAnswersRequired");

		TextView textCorrectAnswers = (TextView) findViewById(R.id.textCorrectAnswers);
		TextView textResult = (TextView) findViewById(R.id.textResult);

		// With 30 right out of 36, this reads "Correct answers: 30 of 36".
		textCorrectAnswers.setText("Correct answers: " + correctAnswers + " of "
				+ totalQuestions);
		// The pass mark is inclusive: with 30 required, 30 correct passes and 29 fails.
		if (correctAnswers >= correctAnswersRequired) {
			textResult.setText("Passed");
		} else {
			textResult.setText("Failed");
		}

		// Banner Ad
		AdView mAdView;
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:
			this.onBackPressed();
			break;

		}
		// After going back, the item is still handed to the superclass, and its return value is
		// passed on.
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without adding items, so the options menu has nothing in it.
		return true;
	}
}
