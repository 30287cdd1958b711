package co.dalvevel.izmb.ui.common.filechooser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.repository.BatchFileReader;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.util.FileChooserConfig;

import java.io.File;
import java.util.List;

public class FileChooserViewModel extends ViewModel {

    private BatchFileReader fileRepository;

    public FileChooserViewModel(BatchFileReader fileRepository) {
        this.fileRepository = fileRepository;
    }

    /**
     * isFileMode picks MODE_FILES or MODE_DIRECTORIES. Passing no extensions hands the filter an
     * empty array. The second filter argument is always false, and refresh is passed on unchanged.
     */
    public LiveData<LiveResponse<List<File>>> getFiles(String path, boolean isFileMode, boolean filterAll, boolean refresh, String... extensions) {
        return fileRepository.getFiles(path, isFileMode ? FileChooserConfig.MODE_FILES : FileChooserConfig.MODE_DIRECTORIES, new FileChooserConfig.FileFilter(filterAll, false, extensions), refresh);
    }

    public String getFileDirectory() {
        return fileRepository.getFileDirectory();
    }
}
