/*
 * Presents the flashcard sets as tappable text views and starts the Flashcard activity for the one
 * chosen. onCreate binds each view and registers this activity as their single click listener.
 * onClick tells the views apart by id, maps the id to a table name and a display title, and passes
 * both to Flashcard with a fixed card count of 36. The random entry passes the marker "random"
 * instead of a table name. A banner ad is requested once in onCreate.
 */
package dmv.california.californiadmv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FlashCardChoice extends AppCompatActivity implements View.OnClickListener {

	private TextView btnFlashcardsRandom;
	/**
	 * The seventeen numbered sets map to the tables paper1 through paper17, each used once, but
	 * not in label order: onClick sends button 1 to paper11, button 2 to paper6 and so on.
	 */
	private TextView btnFlashcards1, btnFlashcards2, btnFlashcards3,
			btnFlashcards4, btnFlashcards5, btnFlashcards6, btnFlashcards7,
			btnFlashcards8, btnFlashcards9, btnFlashcards10, btnFlashcards11,
			btnFlashcards12, btnFlashcards13, btnFlashcards14, btnFlashcards15,
			btnFlashcards16, btnFlashcards17;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flashcard_choice);
		// The Up arrow shown here arrives as android.R.id.home in onOptionsItemSelected.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Every id looked up here must exist in activity_flashcard_choice; a missing one leaves
		// its field null, and the setOnClickListener call below then throws.
		btnFlashcardsRandom = (TextView) findViewById(R.id.btnFlashcardsRandom);
		btnFlashcards1 = (TextView) findViewById(R.id.btnFlashcards1);
		btnFlashcards2 = (TextView) findViewById(R.id.btnFlashcards2);
		btnFlashcards3 = (TextView) findViewById(R.id.btnFlashcards3);
		btnFlashcards4 = (TextView) findViewById(R.id.btnFlashcards4);
		btnFlashcards5 = (TextView) findViewById(R.id.btnFlashcards5);
		btnFlashcards6 = (TextView) findViewById(R.id.btnFlashcards6);
		btnFlashcards7 = (TextView) findViewById(R.id.btnFlashcards7);
		btnFlashcards8 = (TextView) findViewById(R.id.btnFlashcards8);
		btnFlashcards9 = (TextView) findViewById(R.id.btnFlashcards9);
		btnFlashcards10 = (TextView) findViewById(R.id.btnFlashcards10);
		btnFlashcards11 = (TextView) findViewById(R.id.btnFlashcards11);
		btnFlashcards12 = (TextView) findViewById(R.id.btnFlashcards12);
		btnFlashcards13 = (TextView) findViewById(R.id.btnFlashcards13);
		btnFlashcards14 = (TextView) findViewById(R.id.btnFlashcards14);
		btnFlashcards15 = (TextView) findViewById(R.id.btnFlashcards15);
		btnFlashcards16 = (TextView) findViewById(R.id.btnFlashcards16);
		btnFlashcards17 = (TextView) findViewById(R.id.btnFlashcards17);

		// All eighteen views share one listener, so adding a set needs a field, a lookup, a
		// registration here and a case in onClick.
		btnFlashcardsRandom.setOnClickListener(this);
		btnFlashcards1.setOnClickListener(this);
		btnFlashcards2.setOnClickListener(this);
		btnFlashcards3.setOnClickListener(this);
		btnFlashcards4.setOnClickListener(this);
		btnFlashcards5.setOnClickListener(this);
		btnFlashcards6.setOnClickListener(this);
		btnFlashcards7.setOnClickListener(this);
		btnFlashcards8.setOnClickListener(this);
		btnFlashcards9.setOnClickListener(this);
		btnFlashcards10.setOnClickListener(this);
		btnFlashcards11.setOnClickListener(this);
		btnFlashcards12.setOnClickListener(this);
		btnFlashcards13.setOnClickListener(this);
		btnFlashcards14.setOnClickListener(this);
		btnFlashcards15.setOnClickListener(this);
		btnFlashcards16.setOnClickListener(this);
		btnFlashcards17.setOnClickListener(this);

		// Banner Ad
		AdView mAdView;
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		// The request is built with no extra options and loaded into the layout's adView banner.
		mAdView.loadAd(adRequest);

	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		String paper = "";
		String title = "";

		switch (v.getId()) {

		// random is not a table; Flashcard replaces it with a randomly chosen table each time it
		// loads a card.
		case R.id.btnFlashcardsRandom:
			paper = "random";
			title = "Flashcards (Random)";
			break;

		case R.id.btnFlashcards1:
			paper = "paper11";
			title = "Flashcards 1";
			break;

		case R.id.btnFlashcards2:
			paper = "paper6";
			title = "Flashcards 2";
			break;

		case R.id.btnFlashcards3:
			paper = "paper9";
			title = "Flashcards 3";
			break;

		case R.id.btnFlashcards4:
			paper = "paper2";
			title = "Flashcards 4";
			break;

		case R.id.btnFlashcards5:
			paper = "paper13";
			title = "Flashcards 5";
			break;

		case R.id.btnFlashcards6:
			paper = "paper15";
			title = "Flashcards 6";
			break;

		case R.id.btnFlashcards7:
			paper = "paper14";
			title = "Flashcards 7";
			break;

		case R.id.btnFlashcards8:
			paper = "paper1";
			title = "Flashcards 8";
			break;

		case R.id.btnFlashcards9:
			paper = "paper12";
			title = "Flashcards 9";
			break;

		case R.id.btnFlashcards10:
			paper = "paper5";
			title = "Flashcards 10";
			break;

		case R.id.btnFlashcards11:
			paper = "paper7";
			title = "Flashcards 11";
			break;

		case R.id.btnFlashcards12:
			paper = "paper17";
			title = "Flashcards 12";
			break;

		case R.id.btnFlashcards13:
			paper = "paper16";
			title = "Flashcards 13";
			break;

		case R.id.btnFlashcards14:
			paper = "paper8";
			title = "Flashcards 14";
			break;

		case R.id.btnFlashcards15:
			paper = "paper3";
			title = "Flashcards 15";
			break;

		case R.id.btnFlashcards16:
			paper = "paper10";
			title = "Flashcards 16";
			break;

		case R.id.btnFlashcards17:
			paper = "paper4";
			title = "Flashcards 17";
			break;

		}

		// The extra keys paper, title and totalQuestions must match the keys Flashcard reads in
		// onCreate; 36 equals the length of Flashcard's questionArray, which bounds how far Next
		// can go.
		intent.setClass(getApplicationContext(), Flashcard.class)
				.putExtra("paper", paper).putExtra("title", title)
				.putExtra("totalQuestions", 36);
		startActivity(intent);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		// The Up arrow acts like Back; every item, this one included, is still passed on to the
		// superclass.
		case android.R.id.home:
			this.onBackPressed();
			break;

		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Returns true so the options menu can be shown, but adds no items to it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

}
