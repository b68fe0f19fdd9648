/*
 * Drives the flashcard chooser and the flashcard screen under Robolectric, comparing what is shown
 * with rows read straight from the bundled questions.db through row(). open() clicks a set button
 * on the chooser, checks that the started intent targets Flashcard, and builds that screen from
 * the same intent. The tests cover titles, the random set's draw, stepping and its bounds, image
 * visibility and revealing the answer.
 */
package dmv.california.californiadmv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Jobs 2 and 3: the flashcard menu and studying flashcards.
@RunWith(RobolectricTestRunner.class)
public class FlashcardTest {

	// Expected values come from the database file itself.
	static String[] row(String table, int id) {
		// The relative path is resolved against the working directory, so the tests must run from
		// the module directory.
		SQLiteDatabase db = SQLiteDatabase.openDatabase("src/main/assets/questions.db", null,
				SQLiteDatabase.OPEN_READONLY);
		// Columns come back in this order: 0 question, 1 image, 2 to 4 options a to c, and 5 the
		// answer letter. The tests index the array by these positions.
		Cursor cursor = db.rawQuery("select question, image, a, b, c, answer from " + table
				+ " where _id = ?", new String[] { String.valueOf(id) });
		// The id must exist in the table; with no row, the cursor stays before the first row and
		// getString throws.
		cursor.moveToFirst();
		String[] row = new String[6];
		for (int i = 0; i < 6; i++) {
			row[i] = cursor.getString(i);
		}
		db.close();
		return row;
	}

	private Flashcard open(int buttonId) {
		FlashCardChoice choice = Robolectric.setupActivity(FlashCardChoice.class);
		choice.findViewById(buttonId).performClick();
		Intent intent = shadowOf(choice).getNextStartedActivity();
		assertEquals(Flashcard.class.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(Flashcard.class, intent).setup().get();
	}

	private String text(Flashcard card, int id) {
		return ((TextView) card.findViewById(id)).getText().toString();
	}

	@org.junit.Test
	public void setButtonOpensItsTableAndUpGoesBack() {
		Flashcard card = open(R.id.btnFlashcards1);
		assertEquals("Flashcards 1", card.getTitle().toString());
		// Set 1 reads table paper11, and its first card is row 33.
		assertEquals(row("paper11", 33)[0], text(card, R.id.textQuestion));

		// Up is checked on a fresh chooser: clicking the home item must finish it.
		FlashCardChoice choice = Robolectric.setupActivity(FlashCardChoice.class);
		shadowOf(choice).clickMenuItem(android.R.id.home);
		assertTrue(choice.isFinishing());
	}

	@org.junit.Test
	public void randomSetDrawsRowOfSomeTable() {
		Flashcard card = open(R.id.btnFlashcardsRandom);
		assertEquals("Flashcards (Random)", card.getTitle().toString());
		boolean found = false;
		// The random set may draw from any table from paper1 to paper17, so the test requires only
		// that row 33 of one of them matches the first question.
		for (int paper = 1; paper <= 17; paper++) {
			found |= row("paper" + paper, 33)[0].equals(text(card, R.id.textQuestion));
		}
		assertTrue(found);
	}

	@org.junit.Test
	public void stepsRevealsAndShowsSigns() {
		Flashcard card = open(R.id.btnFlashcards1);
		View image = card.findViewById(R.id.imageQuestion);
		assertEquals("Flashcard: 1 of 36", text(card, R.id.textQuestionNo));
		// Row 33 has no image, so the image view must be GONE.
		assertEquals(null, row("paper11", 33)[1]);
		assertEquals(View.GONE, image.getVisibility());

		// Previous on the first card keeps the position at 1.
		card.findViewById(R.id.btnPrevious).performClick();
		assertEquals("Flashcard: 1 of 36", text(card, R.id.textQuestionNo));

		card.findViewById(R.id.btnNext).performClick();
		card.findViewById(R.id.btnNext).performClick();
		// The third card of set 1 is row 19, which has an image.
		String[] third = row("paper11", 19);
		assertEquals("Flashcard: 3 of 36", text(card, R.id.textQuestionNo));
		assertEquals(third[0], text(card, R.id.textQuestion));
		assertEquals(View.VISIBLE, image.getVisibility());
		// The expected drawable is the image name lower-cased with ".png" removed, looked up among
		// the package's drawables; for example, "X.png" becomes "x".
		int drawable = card.getResources().getIdentifier(third[1].toLowerCase().replace(".png", ""),
				"drawable", card.getPackageName());
		assertEquals(drawable, shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId());

		card.findViewById(R.id.btnRevealAnswer).performClick();
		assertEquals(View.VISIBLE, card.findViewById(R.id.textAnswer).getVisibility());
		// "abc".indexOf maps the answer letter to 0 to 2, and +2 skips the question and image
		// columns, so "b" selects index 3, option b.
		assertEquals(third["abc".indexOf(third[5]) + 2], text(card, R.id.textAnswer));

		// Forty clicks overshoot the 36 cards, so the position must stop at the last card.
		for (int i = 0; i < 40; i++) {
			card.findViewById(R.id.btnNext).performClick();
		}
		assertEquals("Flashcard: 36 of 36", text(card, R.id.textQuestionNo));
		// The last card of set 1 is row 30.
		assertEquals(row("paper11", 30)[0], text(card, R.id.textQuestion));
		// The answer revealed on card 3 is hidden again after moving on.
		assertEquals(View.GONE, card.findViewById(R.id.textAnswer).getVisibility());
	}
}
