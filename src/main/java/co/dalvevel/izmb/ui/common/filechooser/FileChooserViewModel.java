package co.dalvevel.izmb.ui.common.filechooser;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import co.dalvevel.izmb.repository.FileRepository;
import co.dalvevel.izmb.model.LiveResponse;

import java.io.File;
import java.util.List;

public class FileChooserViewModel extends ViewModel {

    private FileRepository fileRepository;

    public FileChooserViewModel(FileRepository fileRepository) {
        this.fileRepository = fileRepository;
    }

    /**
     * isFileMode lists files beside folders, otherwise folders only. Names come in case-blind
     * order, and refresh saves the path as the last one.
     */
    public LiveData<LiveResponse<List<File>>> getFiles(String path, boolean isFileMode, boolean filterAll, boolean refresh, String... extensions) {
        return fileRepository.listFilesLive(path, (a, b) -> a.getName().compareToIgnoreCase(b.getName()), file -> accepts(file, isFileMode, filterAll, extensions), refresh);
    }

    /**
     * Hidden entries are never listed. Folders always pass; with isFileMode a file passes when
     * filterAll is set or its name ends with one of the extensions, ignoring case.
     */
    private static boolean accepts(File file, boolean isFileMode, boolean filterAll, String... extensions) {
        if (file.isHidden())
            return false;
        if (file.isDirectory())
            return true;
        if (!isFileMode)
            return false;
        if (filterAll)
            return true;
        String name = file.getName().toLowerCase();
        for (String extension : extensions) {
            if (name.endsWith("." + extension.toLowerCase()))
                return true;
        }
        return false;
    }

    public String getFileDirectory() {
        return fileRepository.getLastPath();
    }
}
