/*
 * Checks that the package's launch intent resolves to MainActivity. It then starts that activity
 * from the intent and clicks each button, checking the next started activity and, for the practice
 * test, its four extras.
 */
package dmv.california.californiadmv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Job 1: the launcher opens MainActivity, which leads to the flashcard sets and a practice test.
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@org.junit.Test
	public void launcherLeadsToFlashcardsAndTest() {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// The launch intent comes from the manifest, so this fails if another activity becomes the
		// launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(pkg);
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

		MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

		activity.findViewById(R.id.btnFlashcards).performClick();
		// getNextStartedActivity removes the intent it returns, so the second click's intent is
		// read on its own.
		Intent flashcards = shadowOf(activity).getNextStartedActivity();
		assertEquals(FlashCardChoice.class.getName(), flashcards.getComponent().getClassName());

		activity.findViewById(R.id.btnTest).performClick();
		Intent test = shadowOf(activity).getNextStartedActivity();
		assertEquals(Test.class.getName(), test.getComponent().getClassName());
		assertEquals("random", test.getStringExtra("paper"));
		assertEquals("Practice Test", test.getStringExtra("title"));
		// getIntExtra falls back to 0, so a missing extra fails both of these comparisons.
		assertEquals(36, test.getIntExtra("totalQuestions", 0));
		assertEquals(30, test.getIntExtra("correctAnswersRequired", 0));
	}
}
