package name.tellebex.io;

import java.io.File;

/**
 * File utility functions.
 */
public class FileUtil {

    private FileUtil() {

    }

    /**
     * @return the files directly in folder path whose names end with ext; none where the folder
     * does not exist.
     */
    public static File[] filterFilesByExtension(String path, String ext) {
        // listFiles returns null for a missing or unreadable folder, so callers always get an
        // array.
        File[] files = new File(path).listFiles(f -> f.isFile() && f.getName().endsWith(ext));
        return files == null ? new File[0] : files;
    }
}
