/*
 * Before each test, starts the practice test the way the launcher does and keeps its three option
 * views. rightOption finds the shown question in the database to learn which option is right. One
 * test answers wrong and then right, checking colours, locking, counting, and the result intent
 * sent both by Finish and by Next past the last question. The other test checks that Back and Up
 * ask before leaving.
 */
package dmv.california.californiadmv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

// Jobs 4 and 6: taking a practice test, as the launcher starts it, and leaving it.
@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {

	private Test test;
	/**
	 * Indexes 0 to 2 hold options 1 to 3, matching what "abc".indexOf gives for the letters a to
	 * c.
	 */
	private final TextView[] options = new TextView[3];

	@org.junit.Before
	public void startFromLauncher() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		main.findViewById(R.id.btnTest).performClick();
		test = Robolectric.buildActivity(Test.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
		options[0] = (TextView) test.findViewById(R.id.textOption1);
		options[1] = (TextView) test.findViewById(R.id.textOption2);
		options[2] = (TextView) test.findViewById(R.id.textOption3);
	}

	private String text(int id) {
		return ((TextView) test.findViewById(id)).getText().toString();
	}

	// The random set draws a table per question: the shown row is found in the database by its
	// question and options, and its answer letter gives the right option.
	private int rightOption() {
		SQLiteDatabase db = SQLiteDatabase.openDatabase("src/main/assets/questions.db", null,
				SQLiteDatabase.OPEN_READONLY);
		String answer = null;
		// Stops at the first table with a row matching the question and all three options; if none
		// matches, answer stays null and indexOf(null) throws.
		for (int paper = 1; paper <= 17 && answer == null; paper++) {
			Cursor cursor = db.rawQuery("select answer from paper" + paper
					+ " where question = ? and a = ? and b = ? and c = ?", new String[] {
					text(R.id.textQuestion), text(R.id.textOption1), text(R.id.textOption2),
					text(R.id.textOption3) });
			if (cursor.moveToFirst()) {
				answer = cursor.getString(0);
			}
			// Each cursor is closed inside the loop, since up to 17 are opened.
			cursor.close();
		}
		db.close();
		return "abc".indexOf(answer);
	}

	private void assertResult(int correctAnswers) {
		Intent result = shadowOf(test).getNextStartedActivity();
		assertEquals(TestResult.class.getName(), result.getComponent().getClassName());
		// The default of -1 keeps a missing count from matching any real score.
		assertEquals(correctAnswers, result.getIntExtra("correctAnswers", -1));
		assertEquals(36, result.getIntExtra("totalQuestions", 0));
		assertEquals(30, result.getIntExtra("correctAnswersRequired", 0));
	}

	@org.junit.Test
	public void answersAreMarkedCountedAndSentToTheResult() {
		assertEquals("Practice Test", test.getTitle().toString());
		assertEquals("Question: 1 of 36", text(R.id.textQuestionNo));
		int right = rightOption();
		// (right + 1) % 3 and (right + 2) % 3 are the other two options; with right = 2, wrong is
		// 0 and the untouched option is 1.
		int wrong = (right + 1) % 3;
		options[wrong].performClick();
		// A wrong choice turns red, the right option turns green, the third stays white, and all
		// three are locked.
		assertEquals(Color.RED, options[wrong].getCurrentTextColor());
		assertEquals(Color.GREEN, options[right].getCurrentTextColor());
		assertEquals(Color.WHITE, options[(right + 2) % 3].getCurrentTextColor());
		for (TextView option : options) {
			assertFalse(option.isEnabled());
		}

		test.findViewById(R.id.btnNext).performClick();
		assertEquals("Question: 2 of 36", text(R.id.textQuestionNo));
		right = rightOption();
		// Moving on to the next question unlocks the options.
		assertTrue(options[right].isEnabled());
		options[right].performClick();
		assertEquals(Color.GREEN, options[right].getCurrentTextColor());

		// Finishing early reports the single right answer.
		test.findViewById(R.id.btnFinishTest).performClick();
		assertResult(1);

		// The screen is still driven after Finish: 34 Next clicks go from question 2 to 36 without
		// starting anything, and Next on the last question then sends the same count of 1.
		for (int question = 2; question < 36; question++) {
			test.findViewById(R.id.btnNext).performClick();
			assertEquals(null, shadowOf(test).getNextStartedActivity());
		}
		assertEquals("Question: 36 of 36", text(R.id.textQuestionNo));
		test.findViewById(R.id.btnNext).performClick();
		assertResult(1);
	}

	private AlertDialog exitDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Takes the most recently shown dialog and checks that it is the exit question before
		// casting it.
		assertTrue(dialog.isShowing());
		assertEquals("Do you want to Exit the Test?",
				((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		return (AlertDialog) dialog;
	}

	@org.junit.Test
	public void backAndUpAskBeforeLeaving() {
		test.onBackPressed();
		AlertDialog dialog = exitDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling the main looper lets the button's dismissal run before the state is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(test.isFinishing());

		// Up raises the same question, and Yes finishes the test.
		shadowOf(test).clickMenuItem(android.R.id.home);
		exitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(test.isFinishing());
	}
}
