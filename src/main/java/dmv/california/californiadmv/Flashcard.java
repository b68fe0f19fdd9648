/*
 * Shows one flashcard at a time from a SQLite table named by the launching intent. onCreate reads
 * the table, title and card count, asks the helper to create the database, then calls
 * fillAllFields. fillAllFields opens the database, reads the row whose _id sits at position
 * currentQuestion - 1 of questionArray, fills the question, image and answer text, and closes the
 * database again. onClick moves currentQuestion within 1 to totalQuestions, refills and rehides
 * the answer; Reveal shows the answerText stored by the last fill.
 */
package dmv.california.californiadmv;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import dmv.california.californiadmv.database.ExternalDatabaseHelper;

import java.io.IOException;

public class Flashcard extends AppCompatActivity implements View.OnClickListener {

	// Declare views
	private TextView textQuestionNo, textQuestion, textAnswer;
	private ImageView imageQuestion;
	private Button btnPrevious, btnNext, btnRevealAnswer;

	// Declare operation variables
	private SQLiteDatabase databaseOperations; // database operations
	private ExternalDatabaseHelper externalDatabaseHelper; // database helper
	/**
	 * One-based: card 1 reads questionArray[0], which is _id 33.
	 */
	private int currentQuestion = 1; // question to be displayed
	/**
	 * Holds each _id from 1 to 36 exactly once, so paging through 36 cards shows every row of a
	 * table once in this fixed order; totalQuestions must not exceed 36.
	 */
	private int[] questionArray = new int[] { 33, 14, 19, 6, 15, 3, 2, 12, 8,
			36, 9, 1, 27, 32, 28, 16, 13, 21, 11, 34, 4, 24, 20, 18, 35, 7, 5,
			17, 31, 29, 26, 23, 10, 22, 25, 30 }; // random ordered array of all
													// Flashcard questions
	private String paper = ""; // paper to display flashcards from
	private String title = ""; // title of paper to display flashcards from
	private int totalQuestions; // number of total questions to be displayed -
								// 36 is maximum
	private String TABLE_NAME = ""; // name of table to query
	private String imageFileName = ""; // file name of image to display
	private String answer = ""; // correct answer
	private String answerText = ""; // correct answer in text

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_flashcard);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Get extras from previous activity
		paper = getIntent().getExtras().getString("paper");
		title = getIntent().getExtras().getString("title");
		// Bundle.getInt yields 0 when the key is absent, which would show "of 0" and keep Next
		// from advancing.
		totalQuestions = getIntent().getExtras().getInt("totalQuestions");

		TABLE_NAME = paper;
		setTitle(title); // set title for activity

		// Initialize views
		textQuestionNo = (TextView) findViewById(R.id.textQuestionNo);
		textQuestion = (TextView) findViewById(R.id.textQuestion);
		imageQuestion = (ImageView) findViewById(R.id.imageQuestion);
		btnRevealAnswer = (Button) findViewById(R.id.btnRevealAnswer);
		textAnswer = (TextView) findViewById(R.id.textAnswer);
		btnPrevious = (Button) findViewById(R.id.btnPrevious);
		btnNext = (Button) findViewById(R.id.btnNext);

		btnRevealAnswer.setOnClickListener(this);
		textAnswer.setOnClickListener(this);
		btnPrevious.setOnClickListener(this);
		btnNext.setOnClickListener(this);

		externalDatabaseHelper = new ExternalDatabaseHelper(this); // initialize
																	// database
																	// helper

		// Create database if not present
		try {
			// An IOException here is only printed, and onCreate still goes on to read from the
			// database in fillAllFields.
			externalDatabaseHelper.createDataBase();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		fillAllFields(); // set question, image, answers, etc.

		btnRevealAnswer.setVisibility(View.VISIBLE);
		textAnswer.setVisibility(View.GONE);

		// Banner Ad
		AdView mAdView;
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

	}

	private void fillAllFields() {
		RandomPaperUtility randomPaperUtility = new RandomPaperUtility();
		// A new table is drawn on each call, so in random mode returning to a card number can show
		// a different table's row than before.
		if (paper.equals("random")) {
			TABLE_NAME = randomPaperUtility.getPaper();
		}

		Cursor cursorQuestions = null;

		try {
			// The database is opened for each card and closed in finally, so nothing stays open
			// between taps; an exception still propagates after the cleanup.
			databaseOperations = externalDatabaseHelper.openDataBase(); // open
																		// database
			cursorQuestions = databaseOperations.rawQuery("select * from "
					+ TABLE_NAME + " where _id =" + questionArray[currentQuestion - 1],
					null); // query database
			// Columns are read by position: 1 is the question, 2 the image file name, 3 to 5
			// options a to c, and 6 the correct letter; the table must keep this order.
			cursorQuestions.moveToFirst();

			// Display question no of total questions
			textQuestionNo.setText("Flashcard: " + currentQuestion + " of "
					+ totalQuestions);
			textQuestion.setText(cursorQuestions.getString(1)); // display
																// question

			imageFileName = cursorQuestions.getString(2);

			if (imageFileName != null) {
				imageQuestion.setVisibility(View.VISIBLE);
				// Lowercased because Android drawable resource names are lowercase.
				imageFileName = imageFileName.toLowerCase();
				loadImage(imageFileName); // load image
			} else {
				imageQuestion.setVisibility(View.GONE);
			}

			answer = cursorQuestions.getString(6); // get answer
			// The letter picks the option column; for example b reads column 4.
			if (answer.equals("a")) {
				answerText = cursorQuestions.getString(3);

			} else if (answer.equals("b")) {
				answerText = cursorQuestions.getString(4);

			} else if (answer.equals("c")) {
				answerText = cursorQuestions.getString(5);
			}
		} finally {
			if (cursorQuestions != null) {
				cursorQuestions.close();
			}
			externalDatabaseHelper.close(); // close database
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btnNext:

			// At the last card Next changes nothing except hiding the answer; Previous does the
			// same at card 1.
			if (currentQuestion < totalQuestions) {
				currentQuestion++;
				fillAllFields();
			}
			btnRevealAnswer.setVisibility(View.VISIBLE);
			textAnswer.setVisibility(View.GONE);
			break;

		case R.id.btnPrevious:

			if (currentQuestion > 1) {
				currentQuestion--;
				fillAllFields();
			}
			btnRevealAnswer.setVisibility(View.VISIBLE);
			textAnswer.setVisibility(View.GONE);
			break;

		case R.id.btnRevealAnswer:
			btnRevealAnswer.setVisibility(View.GONE);
			textAnswer.setVisibility(View.VISIBLE);
			textAnswer.setText(answerText);
			break;

		}

	}

	// Method to load image from drawable resources
	void loadImage(String imageToLoad) {

		// Keeps the part before the first dot, so a stored name like sign.png becomes
		// @drawable/sign; a name without a dot makes indexOf return -1 and substring throw.
		int index = imageToLoad.indexOf(".");
		imageToLoad = imageToLoad.substring(0, index);
		imageToLoad = "@drawable/" + imageToLoad;
		int imageResource = getResources().getIdentifier(imageToLoad, null,
				getPackageName());
		imageQuestion = (ImageView) findViewById(R.id.imageQuestion);
		// getIdentifier returns 0 when no drawable has that name, and getDrawable then throws
		// Resources.NotFoundException.
		Drawable image = getResources().getDrawable(imageResource);
		imageQuestion.setImageDrawable(image);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case android.R.id.home:
			this.onBackPressed();
			break;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
