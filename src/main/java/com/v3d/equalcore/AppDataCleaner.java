package com.v3d.equalcore;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

/**
 * This is the class which will allowed us to clean all the data of the current application
 * 
 * 
 */
public class AppDataCleaner extends ContextWrapper {
	
	/**
	 * Spooler whose clean() is run first by cleanAll.
	 */
	public final CrashSpooler cache;

	public AppDataCleaner(Context base, CrashSpooler cache) {
		super(base);
		this.cache = cache;
	}

	/**
	 * Clears the cache, then SDK databases, prefixed files, preferences, the spooler directory and
	 * the logs directory, in that order.
	 */
	public void cleanAll() {
		clearCache();
		deleteDatabases();
		deletePrefixedFiles();
		deletePreferences();
		deleteSpooler();
		deleteLogs();
	}

	/**
	 * Delete a database that given the name 
	 * 
	 * @param fileName name of the database
	 */
	public final void deleteDatabaseFile(String fileName) {
		// When the file cannot be deleted now, it is marked for deletion when the process exits,
		// so a database still held open is not left behind.
		File dbFile = getDatabasePath(fileName);
		if (dbFile != null && dbFile.exists()) {
			boolean isDeleted = dbFile.delete();
			if (!isDeleted) {
				dbFile.deleteOnExit();
			}
		}
	}

	/**
	 * Delete all databases containing data of the SDK
	 * 
	 */
	public final void deleteDatabases() {
		deleteDatabaseFile("kpis.db");
		deleteDatabaseFile("technicals.db");
		deleteDatabaseFile("messages.db");
		deleteDatabaseFile("duplicate_isho.db");
		deleteDatabaseFile("SDKCubeDatabase.db");
		deleteDatabaseFile("CubeDatabase.db");
		deleteDatabaseFile("task_manager.db");
	}

	/**
	 * Delete all files having a name starting with "com.v3d.eqcore"
	 * 
	 */
	public final void deletePrefixedFiles() {
		// Only plain files directly in the files directory are matched; subdirectories are never
		// entered or removed.
		File directory = getFilesDir();
		if (directory != null && directory.exists() && directory.isDirectory()) {
			for (File file : directory.listFiles()) {
				if (!file.isDirectory() && file.getName().startsWith("com.v3d.eqcore")) {
					boolean isDeleted = file.delete();
					if (!isDeleted) {
						file.deleteOnExit();
					}
				}
			}
		}
	}

	/**
	 * Delete application logs
	 * 
	 */
	public final void deleteLogs() {
		File logDirectory = new File(getFilesDir() + "/logs");
		FileUtils.deleteRecursively(logDirectory);
	}

	/**
	 * Delete preference files with a name starting with "com.v3d.eqcore"
	 * 
	 */
	public final void deletePreferences() {
		// shared_prefs is looked up as a sibling of the files directory; with no parent directory
		// nothing is deleted.
		File directory;
		if (getFilesDir().getParentFile() != null) {
			directory = new File(getFilesDir().getParentFile().getAbsolutePath() + "/shared_prefs");
		} else {
			directory = null;
		}
		if (directory != null && directory.exists() && directory.isDirectory()) {
			for (File file : directory.listFiles()) {
				// Prefixed preference files are removed, except those whose name contains one of
				// these markers, which survive a full clean.
				if (!file.isDirectory()
						&& file.getName().startsWith("com.v3d.eqcore")
						&& !(file.getName().contains("LICENSE")
								|| file.getName().contains("com.v3d.eqcore.KILL_PROTECTION_SHARED_PREF")
								|| file.getName().contains("com.v3d.eqcore.PREF_SDK_RESULTS")
								|| file.getName().contains("com.v3d.eqcore.user_prefs")
								|| file.getName().contains("com.v3d.eqcore.PREF_SETTINGS_SERVICE"))) {
					boolean isDeleted = file.delete();
					if (!isDeleted) {
						file.deleteOnExit();
					}
				}
			}
		}
	}

	public void clearCache() {
		cache.clean();
	}

	/**
	 * Delete the spooler
	 * 
	 */
	public final void deleteSpooler() {
		File directory = new File(getFilesDir() + "/spooler");
		FileUtils.deleteRecursively(directory);
	}

}
