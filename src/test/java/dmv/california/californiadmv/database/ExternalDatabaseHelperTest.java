/*
 * Copies the database, opens it and counts the 36 rows of paper17. It then sets the file's
 * modification time to 1000 ms and calls createDataBase again; an unchanged time shows that the
 * existing copy was kept.
 */
package dmv.california.californiadmv.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.DatabaseUtils;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The question database is copied from the assets on first use and kept on later starts.
@RunWith(RobolectricTestRunner.class)
public class ExternalDatabaseHelperTest {

	@Test
	public void copiesOnFirstUseAndKeepsTheCopy() throws IOException {
		Context context = RuntimeEnvironment.getApplication();
		ExternalDatabaseHelper helper = new ExternalDatabaseHelper(context);
		helper.createDataBase();
		assertEquals(36, DatabaseUtils.queryNumEntries(helper.openDataBase(), "paper17"));
		helper.close();

		File file = context.getDatabasePath("questions.db");
		// This marks the file, since rewriting it would replace 1000 with the current time.
		file.setLastModified(1000);
		helper.createDataBase();
		assertEquals(1000, file.lastModified());
	}
}
