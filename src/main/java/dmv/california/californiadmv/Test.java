package dmv.california.californiadmv;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import dmv.california.californiadmv.ads.AdManager;
import dmv.california.californiadmv.database.ExternalDatabaseHelper;

import java.io.IOException;
import java.util.Random;

/**
 * Runs one test. Each question accepts a single tap, colours the options and counts a correct
 * pick. The result screen receives the running count.
 */
public class Test extends AppCompatActivity implements View.OnClickListener {

	// Declare views
	private Button btnNext, btnFinishTest;
	private TextView textQuestionNo, textQuestion, textOption1, textOption2,
			textOption3;
	private ImageView imageQuestion;

	// Declare operation variables
	private SQLiteDatabase databaseOperations; // database operations
	private ExternalDatabaseHelper externalDatabaseHelper; // database helper
	private Intent intentPermitResult; // intent to display Permit Result
	private int randomNumber = 0;
	private int currentQuestion = 1; // current question to display
	private int correctAnswers = 0; // number of correct answers
	/**
	 * Question n reads row questionArray[n - 1]. The 36 entries cap totalQuestions at 36.
	 */
	private int[] questionArray = new int[] { 11, 34, 4, 24, 20, 18, 35, 2, 5,
			17, 31, 19, 26, 23, 1, 27, 3, 28, 33, 14, 29, 30, 6, 32, 7, 12, 8,
			36, 9, 10, 13, 21, 16, 22, 25, 15 }; // random ordered array of all
													// test questions
	private String paper = ""; // paper to display test from
	private String title = ""; // title of paper to display test from
	private String TABLE_NAME = ""; // name of table to query
	private int totalQuestions; // number of questions to be displayed
	private String imageFileName = ""; // file name of image to display
	private String clickedOption = ""; // clicked option
	private String answer = ""; // correct answer
	private int correctAnswersRequired;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Get extras from previous activity
		paper = getIntent().getExtras().getString("paper");
		title = getIntent().getExtras().getString("title");
		totalQuestions = getIntent().getExtras().getInt("totalQuestions");
		correctAnswersRequired = getIntent().getExtras().getInt(
				"correctAnswersRequired");

		TABLE_NAME = paper; // assign starting table
		setTitle(title); // set title for activity
		// totalQuestions must be at least 2 here, because nextInt needs a positive bound.
		randomNumber = new Random().nextInt(totalQuestions - 1) + 1;
		intentPermitResult = new Intent();

		// Initialize views
		textQuestionNo = (TextView) findViewById(R.id.textQuestionNo);
		textQuestion = (TextView) findViewById(R.id.textQuestion);
		imageQuestion = (ImageView) findViewById(R.id.imageQuestion);
		textOption1 = (TextView) findViewById(R.id.textOption1);
		textOption2 = (TextView) findViewById(R.id.textOption2);
		textOption3 = (TextView) findViewById(R.id.textOption3);
		btnNext = (Button) findViewById(R.id.btnNext);
		btnFinishTest = (Button) findViewById(R.id.btnFinishTest);

		textOption1.setOnClickListener(this);
		textOption2.setOnClickListener(this);
		textOption3.setOnClickListener(this);
		btnNext.setOnClickListener(this);
		btnFinishTest.setOnClickListener(this);

		externalDatabaseHelper = new ExternalDatabaseHelper(this); // Initialize
																	// database
																	// helper

		// Create database if not present
		try {
			// Puts the database in place when it is missing. A failure is only printed, and the
			// first question still loads.
			externalDatabaseHelper.createDataBase();
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		fillAllFields(); // set question, image, options, etc.

		// Banner Ad
		AdView mAdView;
		mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		// Interstitial Ad
		new AdManager(this, getResources().getString(
				R.string.interstitial_ad_unit_id));

	}

	private void fillAllFields() {
		RandomPaperUtility randomPaperUtility = new RandomPaperUtility();

		// Colours and enabled state are reset for every question, because checkAnswer locks the
		// options after one tap.
		textOption1.setTextColor(Color.WHITE);
		textOption2.setTextColor(Color.WHITE);
		textOption3.setTextColor(Color.WHITE);

		textOption1.setEnabled(true);
		textOption2.setEnabled(true);
		textOption3.setEnabled(true);

		// In random mode each question comes from a freshly chosen paperN table.
		if (paper.equals("random")) {
			TABLE_NAME = randomPaperUtility.getPaper();
		}

		Cursor cursorTest = null;

		try {
			databaseOperations = externalDatabaseHelper.openDataBase(); // open
																		// database
			cursorTest = databaseOperations.rawQuery("select * from "
					+ TABLE_NAME + " where _id =" + questionArray[currentQuestion - 1],
					null); // query database
			cursorTest.moveToFirst();

			textQuestionNo.setText("Question: " + currentQuestion + " of "
					+ totalQuestions); // display question no
			textQuestion.setText(cursorTest.getString(1)); // display question

			imageFileName = cursorTest.getString(2); // get image file name

			// Display image if present
			if (imageFileName != null) {
				imageQuestion.setVisibility(View.VISIBLE);
				imageFileName = imageFileName.toLowerCase();
				loadImage(imageFileName); // load image
			} else {
				imageQuestion.setVisibility(View.GONE);
			}

			textOption1.setText(cursorTest.getString(3)); // set option 1 - A
			textOption2.setText(cursorTest.getString(4)); // set option 2 - B
			textOption3.setText(cursorTest.getString(5)); // set option 3 - C

			// The answer letter is compared with "a", "b" or "c", the values set in onClick. Any
			// other value can never match a tap.
			answer = cursorTest.getString(6); // get answer - a / b / c

		} finally {
			if (cursorTest != null) {
				cursorTest.close();
			}
			externalDatabaseHelper.close(); // close database
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.textOption1:
			clickedOption = "a"; // get selected answer
			checkAnswer(); // check if option clicked is correct or wrong
			break;
		case R.id.textOption2:
			clickedOption = "b";
			checkAnswer();
			break;
		case R.id.textOption3:
			clickedOption = "c";
			checkAnswer();
			break;
		case R.id.btnNext:
			// On the last question, Next opens the result screen without finishing this activity.
			// Going back from that screen returns here.
			if (currentQuestion < totalQuestions) {
				currentQuestion++;
				fillAllFields(); // set question, image, options, etc.
			} else if (currentQuestion == totalQuestions) {
				// calculate result and display in Test Result activity
				intentPermitResult.setClass(getApplicationContext(),
						TestResult.class)
						.putExtra("correctAnswers", correctAnswers)
						.putExtra("totalQuestions", totalQuestions)
						.putExtra("correctAnswersRequired",
								correctAnswersRequired);
				startActivity(intentPermitResult);
			}

			break;
		// Finishing early sends the count so far. Unanswered questions add nothing to
		// correctAnswers, while totalQuestions stays the full count.
		case R.id.btnFinishTest:
			// calculate result and display in Test Result activity
			intentPermitResult.setClass(getApplicationContext(),
					TestResult.class)
					.putExtra("correctAnswers", correctAnswers)
					.putExtra("totalQuestions", totalQuestions)
					.putExtra("correctAnswersRequired", correctAnswersRequired);
			startActivity(intentPermitResult);
			break;
		}

	}

	// Method to check if option clicked is correct or wrong
	private void checkAnswer() {
		// The correct option always turns green. A wrong pick also turns red.
		if (clickedOption.equals(answer)) {
			correctAnswers = correctAnswers + 1;

			if (answer.equals("a")) {
				textOption1.setTextColor(Color.GREEN);
			} else if (answer.equals("b")) {
				textOption2.setTextColor(Color.GREEN);
			} else if (answer.equals("c")) {
				textOption3.setTextColor(Color.GREEN);
			}
		} else {
			if (answer.equals("a")) {
				textOption1.setTextColor(Color.GREEN);
			} else if (answer.equals("b")) {
				textOption2.setTextColor(Color.GREEN);
			} else if (answer.equals("c")) {
				textOption3.setTextColor(Color.GREEN);
			}

			if (clickedOption.equals("a")) {
				textOption1.setTextColor(Color.RED);
			} else if (clickedOption.equals("b")) {
				textOption2.setTextColor(Color.RED);
			} else if (clickedOption.equals("c")) {
				textOption3.setTextColor(Color.RED);
			}
		}
		// Disabling all three options stops a second tap from counting the same question twice.
		textOption1.setEnabled(false);
		textOption2.setEnabled(false);
		textOption3.setEnabled(false);

	}

	// Method to load image from drawable resources
	void loadImage(String imageToLoad) {

		// The file name must contain a dot, and everything from the first dot on is dropped.
		// Example: "Sign12.png" is lowercased by the caller and becomes "@drawable/sign12".
		int index = imageToLoad.indexOf(".");
		imageToLoad = imageToLoad.substring(0, index);
		imageToLoad = "@drawable/" + imageToLoad;
		int imageResource = getResources().getIdentifier(imageToLoad, null,
				getPackageName());
		imageQuestion = (ImageView) findViewById(R.id.imageQuestion);
		Drawable image = getResources().getDrawable(imageResource);
		imageQuestion.setImageDrawable(image);
	}

	@Override
	public void onBackPressed(){
		exitTest();
	}
	
	// Ask for confirmation before leaving the test
	private void exitTest(){
		
		  AlertDialog.Builder builder=new AlertDialog.Builder(Test.this);
		   builder.setTitle("Exit Test");
		   builder.setMessage("Do you want to Exit the Test?");
		   builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
		               @Override
		               public void onClick(DialogInterface dialog, int which) {
		            	   // Calls the superclass directly, because this class's own onBackPressed
		            	   // would only show the dialog again.
		            	   Test.super.onBackPressed();
		               }
		               });
		   builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
		               @Override
		               public void onClick(DialogInterface dialog, int which) {
		                   dialog.dismiss();
		               }
		               });
		   builder.create();
		   
		   builder.show();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		// onBackPressed is overridden in this class, so the Up arrow also asks for confirmation.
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
