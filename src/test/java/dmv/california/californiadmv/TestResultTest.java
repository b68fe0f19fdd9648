/*
 * Builds TestResult from an intent carrying a given correct count and the practice test's 36 and
 * 30. It reads both text views to check the boundary at 30 and 29.
 */
package dmv.california.californiadmv;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Job 5: the result screen, passed at exactly the required count and failed one below it.
@RunWith(RobolectricTestRunner.class)
public class TestResultTest {

	private TestResult show(int correctAnswers) {
		Intent intent = new Intent().putExtra("correctAnswers", correctAnswers)
				.putExtra("totalQuestions", 36).putExtra("correctAnswersRequired", 30);
		return Robolectric.buildActivity(TestResult.class, intent).setup().get();
	}

	private String text(TestResult result, int id) {
		return ((TextView) result.findViewById(id)).getText().toString();
	}

	@org.junit.Test
	public void passesAtTheRequiredCountAndFailsBelowIt() {
		// 30 equals the required count, which makes it the lowest passing score.
		TestResult passed = show(30);
		assertEquals("Correct answers: 30 of 36", text(passed, R.id.textCorrectAnswers));
		assertEquals("Passed", text(passed, R.id.textResult));
		// One below the required count, 29, must fail.
		assertEquals("Failed", text(show(29), R.id.textResult));
	}
}
