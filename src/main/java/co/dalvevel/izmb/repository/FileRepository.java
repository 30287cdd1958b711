/*
 * Lists directory contents, remembering the last listed path in preferences, and parses CSV files
 * chosen by Uri into rows of strings. listFiles does the work synchronously; listFilesLive runs it
 * on an RxJava io thread through listFilesTask and posts the result or error to LiveData. readCsv
 * resolves the Uri to a path, then checks column and row bounds as it reads.
 */
package co.dalvevel.izmb.repository;

import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.util.FileUtils;
import co.dalvevel.izmb.util.PreferencesHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class FileRepository {
	private FileUtils pathResolver;

	private PreferencesHelper preferences;

	public FileRepository(FileUtils pathResolver, PreferencesHelper preferences) {
		this.pathResolver = pathResolver;
		this.preferences = preferences;
	}

	/**
	 * Raw-typed bridge that gives the Callable in listFilesLive a single call target; it adds no
	 * logic of its own.
	 */
	private List listFilesTask(String path, Comparator comparator, FileFilter fileFilter, boolean updateLastPath) {
        return listFiles(path, comparator, fileFilter, updateLastPath);
	}

	/**
	 * Reads the key that listFiles writes when updateLastPath is true.
	 */
	public String getLastPath() {
		return preferences.getString("last.path");
	}

	/**
	 * A path that is not a listable directory makes File.listFiles return null, and the result is then
	 * an empty list rather than an error.
	 */
	public List<File> listFiles(String path, Comparator<File> comparator, FileFilter fileFilter, boolean updateLastPath) {
		List<File> fileList = new ArrayList<>();
		File directory = new File(path);
		File[] files = directory.listFiles(fileFilter);

		if (null != files) {
			// Arrays.sort with a null comparator falls back to File's natural ordering by
			// pathname.
			Arrays.sort(files, comparator);
			fileList.addAll(Arrays.asList(files));
		}

		// The path is saved even when it listed nothing or did not exist.
		if (updateLastPath) {
			preferences.putString("last.path", path);
		}

		return fileList;
	}

	/**
	 * List files for the selected path
	 * After getting the files, the path is saved to preferences if updateLastPath is set
	 */
	public LiveData<LiveResponse<List<File>>> listFilesLive(String path, Comparator<File> comparator, FileFilter fileFilter, boolean updateLastPath) {
		MutableLiveData liveData = new MutableLiveData<>();
		// Set synchronously, so this must be called on the main thread; the later results use
		// postValue because they arrive on an io thread.
		liveData.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

		Observable.fromCallable(() -> listFilesTask(path, comparator, fileFilter, updateLastPath))
			  .subscribeOn(Schedulers.io())
			  .subscribe(files -> {
			  	liveData.postValue(LiveResponse.of(files));
			  }, error -> {
			  	// Exceptions thrown while listing, such as a SecurityException from
			  	// File.listFiles, arrive here as an error response.
			  	liveData.postValue(LiveResponse.of(error));
			});

		return liveData;
	}

	public List<List<String>> readCsv(Uri file, int maxColumns, int minColumns, int minRows, int maxRows) {
		try {
			String path = pathResolver.getFilePath(file);
			List<List<String>> rows = new ArrayList<>();

			// Only the path's ending decides the format; any other ending skips the block and
			// throws UnsupportedOperationException, which lies outside the try and so is not
			// printed.
			if (path.endsWith(".csv")) {
				try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
				String line;
				int lineCount = 0;

				// skip the first line
				reader.readLine();

				while ((line = reader.readLine()) != null) {
					// Empty lines and comma-only lines such as ",,," are skipped and do not count
					// toward the row limits.
					if (TextUtils.isEmpty(line) || line.replaceAll(",", "").isEmpty()) continue;
					// split drops trailing empty fields, so "a,b," yields two columns while "a,,b"
					// yields three.
					String[] columns = line.split(",");
					// A value of -1 turns off each of the four bounds.
					if (minColumns != -1 && columns.length < minColumns) {
						throw new RuntimeException("invalid file");
					}
					if (maxColumns != -1 && columns.length > maxColumns) {
						throw new RuntimeException("invalid file");
					}
					// Each row is a fixed-size list backed by the split array.
					rows.add(Arrays.asList(columns));
					lineCount++;
				}

				// Row counts are checked only after the whole file is read, so an oversized file
				// is read in full first.
				if (minRows != -1 && lineCount < minRows) {
					throw new RuntimeException("invalid file");
				}

				if (maxRows != -1 && lineCount > maxRows) {
					throw new RuntimeException("invalid file");
				}
				return rows;
				}
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			// Validation failures are rethrown unchanged; checked exceptions such as IOException
			// are wrapped below.
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		throw new UnsupportedOperationException("unsupported file format");
	}
}
