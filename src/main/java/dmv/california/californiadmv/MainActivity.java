/*
 * Routes the launcher screen's two buttons to the flashcard set chooser or to a practice test, and
 * loads a banner ad into the layout's ad view. onCreate registers the activity itself as the click
 * listener for both buttons. onClick builds one intent, picks its target by the clicked view's id,
 * and then starts it.
 */
package dmv.california.californiadmv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Launcher screen: leads to the flashcard sets and to a practice test.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// Both buttons share this activity as listener, so onClick tells them apart only by view
		// id.
		findViewById(R.id.btnFlashcards).setOnClickListener(this);
		findViewById(R.id.btnTest).setOnClickListener(this);

		// Banner Ad
		AdView mAdView;
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();

		switch (v.getId()) {

		case R.id.btnFlashcards:
			intent.setClass(getApplicationContext(), FlashCardChoice.class);
			break;

		// California's class C knowledge test: 36 questions, 30 right to pass.
		case R.id.btnTest:
			// The test is drawn from the "random" paper, and the 36 and 30 counts are handed on to
			// the result screen, as TestScreenTest checks.
			intent.setClass(getApplicationContext(), Test.class)
					.putExtra("paper", "random").putExtra("title", "Practice Test")
					.putExtra("totalQuestions", 36)
					.putExtra("correctAnswersRequired", 30);
			break;

		}
		startActivity(intent);

	}

}
