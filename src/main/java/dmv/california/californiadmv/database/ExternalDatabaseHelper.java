package dmv.california.californiadmv.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the prebuilt question database, which ships in the app's assets and is copied to the
 * app's database folder on first use.
 */
public class ExternalDatabaseHelper {

	private static final String DB_NAME = "questions.db";

	private final Context context;
	private SQLiteDatabase database;

	public ExternalDatabaseHelper(Context context) {
		this.context = context;
	}

	// Copies the database from the assets unless a copy is already in place.
	public void createDataBase() throws IOException {
		File file = context.getDatabasePath(DB_NAME);
		if (file.exists()) {
			return;
		}
		file.getParentFile().mkdirs();
		InputStream input = context.getAssets().open(DB_NAME);
		OutputStream output = new FileOutputStream(file);
		try {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = input.read(buffer)) > 0) {
				output.write(buffer, 0, length);
			}
		} finally {
			output.close();
			input.close();
		}
	}

	public SQLiteDatabase openDataBase() {
		database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME)
				.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		return database;
	}

	public void close() {
		if (database != null) {
			database.close();
		}
	}
}
