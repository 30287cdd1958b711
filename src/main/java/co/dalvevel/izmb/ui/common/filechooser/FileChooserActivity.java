package co.dalvevel.izmb.ui.common.filechooser;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.AndroidInjector;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Browses the device storage and returns the chosen file as the result's data Uri. Extras:
 * "AcceptedExts" (String[]) limits the files shown to those extensions and "AlphabetAsc" (boolean,
 * default true) orders the names A to Z, otherwise Z to A. Folders come first; the first row of a
 * sub-folder leads back to its parent.
 */
public class FileChooserActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    @BindView(R.id.tvPath)
    TextView pathText;
    @BindView(android.R.id.list)
    ListView list;

    ViewModelProvider.Factory viewModelFactory;

    private FileChooserViewModel viewModel;
    private FileAdapter adapter;
    private String[] acceptedExtensions;
    private boolean alphabetAsc;
    private File currentDirectory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_chooser);
        ButterKnife.bind(this);

        alphabetAsc = getIntent().getBooleanExtra("AlphabetAsc", true);
        acceptedExtensions = getIntent().getStringArrayExtra("AcceptedExts");
        if (acceptedExtensions == null)
            acceptedExtensions = new String[0];

        adapter = new FileAdapter(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> onFileClick(adapter.getItem(position)));

        viewModel = new ViewModelProvider(this, viewModelFactory).get(FileChooserViewModel.class);

        loadDirectory(getStartDirectory());
    }

    /**
     * Starts in the folder the repository remembers, or in the external storage root when it has
     * none or the folder is gone.
     */
    private File getStartDirectory() {
        String path = viewModel.getFileDirectory();
        if (path != null) {
            File directory = new File(path);
            if (directory.isDirectory())
                return directory;
        }
        return Environment.getExternalStorageDirectory();
    }

    private void loadDirectory(File directory) {
        currentDirectory = directory;
        pathText.setText(directory.getAbsolutePath());
        viewModel.getFiles(directory.getAbsolutePath(), true, acceptedExtensions.length == 0, true, acceptedExtensions)
                .observe(this, response -> onFilesLoaded(directory, response));
    }

    /**
     * Responses for a folder the user has already left are dropped.
     */
    private void onFilesLoaded(File directory, LiveResponse<List<File>> response) {
        if (response == null || response.getLiveStatus() == LiveResponseStatus.IN_PROGRESS || !directory.equals(currentDirectory))
            return;

        if (response.getLiveStatus() == LiveResponseStatus.FAILED || response.getData() == null) {
            new MessageDialog(this, getString(R.string.error_list_dir));
            return;
        }

        List<File> files = new ArrayList<>();
        for (File file : response.getData()) {
            if (file.isDirectory() || isAccepted(file))
                files.add(file);
        }
        Collections.sort(files, new FileComparator(alphabetAsc));

        adapter.clear();
        if (directory.getParentFile() != null)
            adapter.add(directory.getParentFile());
        adapter.addAll(files);
    }

    private boolean isAccepted(File file) {
        if (acceptedExtensions.length == 0)
            return true;
        String name = file.getName().toLowerCase();
        for (String extension : acceptedExtensions) {
            if (name.endsWith("." + extension.toLowerCase()))
                return true;
        }
        return false;
    }

    private void onFileClick(File file) {
        if (file.isDirectory()) {
            loadDirectory(file);
        } else {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            finish();
        }
    }

    /**
     * Back climbs to the parent folder before leaving the screen.
     */
    @Override
    public void onBackPressed() {
        File parent = currentDirectory == null ? null : currentDirectory.getParentFile();
        if (parent != null && !currentDirectory.equals(Environment.getExternalStorageDirectory()))
            loadDirectory(parent);
        else
            super.onBackPressed();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

    /**
     * Folders before files, then by name in the requested direction, ignoring case.
     */
    private static class FileComparator implements Comparator<File> {
        private final boolean ascending;

        FileComparator(boolean ascending) {
            this.ascending = ascending;
        }

        @Override
        public int compare(File a, File b) {
            if (a.isDirectory() != b.isDirectory())
                return a.isDirectory() ? -1 : 1;
            int result = a.getName().compareToIgnoreCase(b.getName());
            return ascending ? result : -result;
        }
    }

    /**
     * One text row per file: ".." for the parent folder, a trailing "/" for other folders.
     */
    private class FileAdapter extends ArrayAdapter<File> {
        FileAdapter(Context context) {
            super(context, android.R.layout.simple_list_item_1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            File file = getItem(position);
            boolean isParent = currentDirectory != null && file.equals(currentDirectory.getParentFile());
            view.setText(isParent ? ".." : file.isDirectory() ? file.getName() + "/" : file.getName());
            return view;
        }
    }
}
