package com.garmin.android.lib.base;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.StatFs;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import androidx.annotation.Keep;

import com.garmin.android.lib.base.system.AppLogger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * A collection of static methods that perform operations on files on the phone.
 */
@Keep
public class FileUtils {
    public static final String TAG = "FileUtils";

    /* Copies all bytes from the input stream into the output stream */
    public static void copyFile(final InputStream in, final OutputStream out) throws IOException
    {
        // Buffer size only bounds each read; the loop copies until end of stream whatever the
        // input length, and neither stream is closed or flushed here, so the caller owns both.
        final int BUF_SIZE = (1024);
        byte[] buffer = new byte[BUF_SIZE];
        int count;

        // read returns -1 only at end of stream; a return of 0 just writes nothing and loops
        // again.
        while ((count = in.read(buffer)) != -1)
        {
            out.write(buffer, 0, count);
        }
    }

    public static boolean copyFileSafe(final String sourceFile, final String destFile)
    {
        File source = new File(sourceFile);
        File dest = new File(destFile);
        return copyFileSafe(source, dest);
    }

    /**
     * Utility method that will make a backup of the file they wish to copy.
     * If the copy step fails, the backup is put back in place and false is
     * returned (if no failure then returns true).
     * NOTE: This will overwrite the destination file, but again it will create
     * a temporary backup and return it to its original state.
     *
     * @param source      The {@link File} the user wants to copy
     * @param destination The {@link File} the user wants to be the copy
     * @return Returns whether or not the copy succeeded
     */
    public static boolean copyFileSafe(final File source, final File destination) {
        // Stays null when the destination did not exist, which tells the catch and finally blocks
        // there is nothing to restore or remove.
        File backupFile = null;

        // Before doing anything, remove the old file temporarily so that
        // there is never two files on the phone at the same time
        if (destination.exists()) {
            // The backup sits next to the destination, e.g. "/data/x/cfg.json" is backed up as
            // "/data/x/cfg.json.bak", so it is on the same file system and the move is a rename.
            String backupName = destination.getAbsolutePath() + ".bak";
            backupFile = new File(backupName);

            // Files.move fails when the target exists, so a stale backup has to be deleted first
            // or the move below would fail and leave the destination in place.
            if (backupFile.exists()) {
                backupFile.delete();
            }
            // The result is ignored; if this move fails the copy below overwrites the destination
            // and the backup may not exist.
            moveFile(destination, backupFile);
        }

        try {
            // Now that there is not a file with the destination name on the phone, copy it
            copyFile(source, destination);
        } catch (final IOException e) {
            // Error during the copy, do not wipe out the original file yet
            if (backupFile != null) {
                // Put that file back on the phone
                if (destination.exists()) {
                    // Deletes any partly written copy, because the move back fails if its target
                    // still exists.
                    destination.delete();
                }
                moveFile(backupFile, destination);
            }
            return false;
        } finally {
            // No need to hold on to the backup file any more
            if (backupFile != null) {
                // Runs on success and failure alike; after a successful restore the backup no
                // longer exists, so this is a no-op in that case.
                removeFile(backupFile);
            }
        }
        return true;
    }

    /**
     * Checks for the existence of a file
     *
     * @param filepath The fully qualified path to the file
     * @return true if the file exists
     */
    public static boolean fileExists(final String filepath) {
        File file = new File(filepath);
        return fileExists(file);
    }

    /**
     * Checks if a file exist and not a directory.
     *
     * @param file The {@link File} to check
     * @return true if the file exists and not directory
     */
    public static boolean fileExists(final File file) {
        // Directories count as not existing, so this differs from File.exists for folder paths.
        return file.exists() && !file.isDirectory();
    }

    /**
     * Moves a file from a source to a destination
     *
     * @param sourceFile The fully qualified path to the file to move
     * @param destFile   The fully qualified path to the destination of the file
     * @return true if the file was moved successfully
     */
    public static boolean moveFile(final String sourceFile, final String destFile) {
        File source = new File(sourceFile);
        File dest = new File(destFile);
        return moveFile(source, dest);
    }

    /**
     * Moves a file from a source to a destination
     *
     * @param source      The {@link File} to move
     * @param destination The {@link File} that should be moved to
     * @return true if the file was moved successfully, false otherwise
     */
    public static boolean moveFile(final File source, final File destination) {

        try {
            // Without copy options Files.move throws when the destination exists, so callers that
            // overwrite must delete the target first.
            java.nio.file.Files.move(source.toPath(), destination.toPath());
        } catch (IOException e) {
            // Errors are logged and turned into false; callers that need the cause should use the
            // Pair overload, which throws.
            AppLogger.error(TAG, "Failed to move file: " + e);
            return false;
        }
        return true;

    }

    /**
     * Move the {@link File} to the destination
     *
     * @param pair - {@link Pair} containing the source {@link File} and
     *             destination {@link File} to move to
     * @throws IOException Thrown if an I/O error occurred during the move
     */
    public static void moveFile(final Pair<File, File> pair) throws IOException {
        // Unlike the File overload this lets IOException reach the caller, including when the
        // destination already exists.
        java.nio.file.Files.move(pair.first.toPath(), pair.second.toPath());
    }

    /**
     * Removes a file at a given path
     *
     * @param filePath Path of the file to remove
     * @return true if the file was successfully removed, or if the file does not exist
     */
    public static boolean removeFile(final String filePath) {
        File file = new File(filePath);
        return removeFile(file);
    }

    /**
     * Removes a file
     *
     * @param file {@link File} to remove
     * @return true if the file was successfully removed, or if the file does not exist
     */
    public static boolean removeFile(final File file) {
        // success if the file doesn't exist
        return !file.exists() || file.delete();
    }

    /**
     * Create a new directory on the file system
     *
     * @param filepath The fully qualified path to the new directory
     * @return returns true if the directory was created
     */
    public static boolean createDirectory(final String filepath) {
        File dir = new File(filepath);
        return createDirectory(dir);
    }

    /**
     * Create the directory tree on the {@link File} system
     *
     * @param dir {@link File} to create a directory for
     * @return returns true if the directory was created. If directory already exists, also returns
     * true. Otherwise returns false.
     */
    private static boolean createDirectory(final File dir) {
        // mkdirs returns false when the directory is already there, so isDirectory turns that case
        // into success; it is still false when a plain file holds the path.
        return dir.mkdirs() || dir.isDirectory();
    }

    /**
     * Verify that a directory exists at the specified location
     *
     * @param dirpath Fully qualified path to the directory
     * @return return true if a directory exists at the specified location
     */
    public static boolean directoryExists(final String dirpath) {
        File dir = new File(dirpath);
        return directoryExists(dir);
    }

    /**
     * Verify that a directory exists at the specified {@link File}'s location
     *
     * @param dir {@link File} to check for the existence of a directory at
     * @return true if a directory exists at the {@link File}'s location
     */
    public static boolean directoryExists(final File dir) {
        return dir.isDirectory() && dir.exists();
    }

    /**
     * Finds all folders directly under a directory.  If the directory does not exist, it will return
     * an empty array
     *
     * @param directoryPath fully qualified path to the parent directory
     * @return a list of all the child folders
     */
    public static String[] enumerateSubFolders(final String directoryPath) {
        File directory = new File(directoryPath);
        return enumerateSubFolders(directory);
    }

    /**
     * Finds all folders directly under a directory.  If the directory does not exist, it will return
     * an empty array
     *
     * @param directory parent directory
     * @return a list of all the child folders
     */
    public static String[] enumerateSubFolders(final File directory) {
        ArrayList<String> subfolders = new ArrayList<String>();
        if (directory.isDirectory()) {
            // listFiles returns null on an I/O error even for a directory, which would throw
            // NullPointerException here.
            for (File f : directory.listFiles()) {
                if (f.isDirectory()) {
                    subfolders.add(f.getAbsolutePath());
                }
            }
        }

        // Holds absolute paths, not folder names; an empty array when the path is missing or not a
        // directory.
        return subfolders.toArray(new String[subfolders.size()]);
    }

    /**
     * Get the extension from a file path
     *
     * @param filepath the file path
     * @return the extension
     */
    public static String getFileExtension(final String filepath) {
        File file = new File(filepath);
        return getFileExtension(file);
    }

    /**
     * Get the extension from a {@link File}
     *
     * @param file the {@link File}
     * @return the extension
     */
    public static String getFileExtension(final File file) {
        // Going through the file URI percent-encodes characters such as spaces, which
        // getFileExtensionFromUrl would otherwise reject and return an empty string for.
        return MimeTypeMap.getFileExtensionFromUrl(file.toURI().toString());
    }

    /**
     * Copy a source file into a destination file.
     *
     * @param sourcePath The fully qualified path to the file to copy
     * @param destPath   The fully qualified path where the destination file should be copied into
     * @throws IOException Thrown if an I/O error occurred during the copy
     */
    public static void copyFile(final String sourcePath, final String destPath) throws IOException {
        File source = new File(sourcePath);
        File dest = new File(destPath);
        copyFile(source, dest);
    }

    /**
     * Copy the {@link File}
     *
     * @param source      {@link File} to copy
     * @param destination new {@link File} to write to
     * @throws IOException Thrown if an I/O error occurred during the copy
     */
    public static void copyFile(final File source, final File destination) throws IOException {
        // Creating the file first is not needed by FileOutputStream, which creates or truncates
        // the file itself.
        if (!destination.exists()) {
            destination.createNewFile();
        }

        FileChannel srcChannel = null;
        FileChannel dstChannel = null;
        FileInputStream srcInputStream = null;
        FileOutputStream dstOutputStream = null;
        try {
            srcInputStream = new FileInputStream(source);
            srcChannel = srcInputStream.getChannel();

            // Opening the output stream truncates an existing destination to zero length before
            // any bytes are written.
            dstOutputStream = new FileOutputStream(destination);
            dstChannel = dstOutputStream.getChannel();

            // Size is read once; bytes appended to the source during the copy are not included.
            final long size = srcChannel.size();
            long position = 0;
            while (position < size) {
                // Copies at most 1 MiB per call; a 3.5 MiB file takes four calls. transferFrom
                // writes at the given destination position and reads from the source channel's
                // current position.
                position += dstChannel.transferFrom(srcChannel, position, 1024 * 1024);
                // Keeps the source read position equal to the destination write position, so the
                // next chunk starts where this one ended.
                srcChannel.position(position);
            }
        } finally {
            // Closing a stream also closes its channel, so the later channel close calls have
            // nothing more to release.
            if (srcInputStream != null) {
                srcInputStream.close();
            }
            if (srcChannel != null) {
                srcChannel.close();
            }

            if (dstOutputStream != null) {
                dstOutputStream.close();
            }
            if (dstChannel != null) {
                dstChannel.close();
            }
        }
    }

    /**
     * Returns the size of the file located at filePath
     *
     * @param filePath The fully qualified path where the file is located
     * @return Size of the file in bytes
     */
    public static long getFileSize(final String filePath) {
        return new File(filePath).length();
    }

    /**
     * Verify that the external storage is ready to be used.
     *
     * @return true if external storage is readable and writable
     */
    public static boolean isExternalStorageReady() {
        // Check if the external storage is ready to be used
        boolean extStorReady = false;
        boolean extStorWriteable = false;

        String storageState = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(storageState)) {
            // We can read and write the media
            extStorReady = true;
            extStorWriteable = true;
        } else if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(storageState)) {
            // We can only read the media
            extStorReady = true;
            extStorWriteable = false;
        } else {
            // Something else is wrong. It may be one of many other states, but all we need
            //  to know is we can neither read nor write
            extStorReady = false;
            extStorWriteable = false;
        }

        // Read-only media counts as not ready because both flags must be true.
        return extStorReady && extStorWriteable;
    }

    /**
     * Attempt to delete the directory and all of its children.  Be careful with this.
     *
     * @param directoryPath fully qualified path to the directory
     * @return true if the directory was deleted or it didn't exist in the first place
     */
    public static boolean removeDirectory(final String directoryPath) {
        try {
            // The helper's result and exceptions are ignored; success is judged only by the check
            // below.
            org.apache.commons.io.FileUtils.deleteDirectory(new File(directoryPath));
        } catch (IOException e) {
            // Ignored, the result is verified below
        }

        // Verify that it was removed
        File dir = new File(directoryPath);
        // Also true when the directory still exists but is empty, or when listing returns null
        // because the path is not a directory.
        return !dir.exists() || (dir.list() == null) || dir.list().length == 0;
    }

    /**
     * Remove asset entries in existing asset data that no longer exist in a newly updated asset
     * data directory.
     *
     * @param context                 - application context
     * @param assetSubDirName         - re-syncing assets sub dir name
     * @param destinationDataDirectory - data directory in user directory
     */
    public static void removeOldAssetData(final Context context, final String assetSubDirName,
                                          final File destinationDataDirectory) {
        if (!destinationDataDirectory.isDirectory()) {
            AppLogger.error(TAG, destinationDataDirectory + " is not a directory");
            return;
        }

        // Collect new asset paths:
        Set<String> assetPaths = new HashSet<String>();
        collectAssetPaths(context, assetSubDirName, assetPaths);

        // Collect current file paths:
        Set<String> fileSystemPaths = new HashSet<String>();
        // Paths are taken relative to the parent, so they start with the data directory's own
        // name; this only matches asset paths when that name equals assetSubDirName.
        File baseFolder = destinationDataDirectory.getParentFile();
        collectFolderFilePaths(destinationDataDirectory, fileSystemPaths, baseFolder);

        // Get out-of-date files:
        fileSystemPaths.removeAll(assetPaths);

        // Remove out-of-date files:
        for (String relativePath : fileSystemPaths) {
            String absolutePath = baseFolder.getAbsolutePath() + File.separator + relativePath;
            File redundantFile = new File(absolutePath);
            if (redundantFile.exists()) {
                // A failed delete is ignored; the file stays and later empty-folder cleanup leaves
                // its folder in place.
                redundantFile.delete();
            }
        }

        // Remove any empty child folder:
        FileUtils.deleteEmptyFolders(destinationDataDirectory);
    }

    /**
     * Delete empty directories that are left over after asset data removal
     *
     * @param directory - directory to traverse and delete empty folders from.
     */
    public static void deleteEmptyFolders(final File directory) {
        if (!directory.isDirectory()) {
            AppLogger.error(TAG, directory + " is not a directory");
            return;
        }

        // Children are handled first, so a folder that only contained empty folders becomes empty
        // and is removed in the same pass.
        for (File file : directory.listFiles()) {
            if (file.isDirectory()) {
                deleteEmptyFolders(file);
            }
        }

        // The listing is taken again because child folders deleted above changed the count. The
        // starting directory itself is deleted too when it ends up empty.
        int nFiles = directory.listFiles().length;
        if (nFiles == 0) {
            directory.delete();
        }
    }

    /**
     * Collect all file paths associated with the assets under the 'assets/directoryName/' folder.
     * These are the 'new' asset param files:
     *
     * @param context   - application context
     * @param directory - directory to copy from
     * @param paths     - data structure to hold all of the asset file paths
     */
    public static void collectAssetPaths(final Context context, final String directory, final Collection<String> paths) {
        try {
            AssetManager assets = context.getAssets();
            String[] assetSubFolders = assets.list(directory);
            for (String assetSubFolder : assetSubFolders) {
                try {
                    String subDirectory = directory + File.separator + assetSubFolder;
                    // The asset manager has no directory flag; an entry with no children is
                    // treated as a file, so an empty asset folder is also collected as a file
                    // path.
                    int count = assets.list(subDirectory).length;

                    if (count == 0) {
                        paths.add(subDirectory);
                    } else {
                        collectAssetPaths(context, subDirectory, paths);
                    }
                } catch (IOException e) {
                    AppLogger.error(TAG, "Failed to get asset file list." + e);
                }
            }
        } catch (IOException e) {
            AppLogger.error(TAG, "Failed to get asset file list." + e);
        }
    }

    /**
     * Collect all file paths in the 'destination/directoryName/' folder.
     * These are the existing asset param files:
     *
     * @param directory  - directory to copy from
     * @param paths      - data structure to hold all of the file paths
     * @param baseFolder - folder the collected paths are made relative to, or null for absolute paths
     */
    public static void collectFolderFilePaths(final File directory, final Collection<String> paths, final File baseFolder) {
        // Throws NullPointerException if directory is not a readable directory, since listFiles
        // then returns null.
        for (File file : directory.listFiles()) {
            if (file.isDirectory()) {
                collectFolderFilePaths(file, paths, baseFolder);
            } else {
                if (baseFolder != null) {
                    // relativize yields a path such as "data/a/b.txt" with '/' separators, to
                    // match the asset paths built from File.separator on Android.
                    paths.add(baseFolder.toURI().relativize(file.toURI()).getPath());
                } else {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
    }

    /**
     * Copy an asset into a new location.
     *
     * @param context   - application context
     * @param filenameIn - full path to the asset to copy
     * @param destFile  - full path to where the asset should be copied
     */
    public static void copyAssetFile(final Context context, final String filenameIn, final String destFile) {

        AssetManager assetManager = context.getAssets();
        InputStream in = null;
        FileOutputStream out = null;

        try {
            in = assetManager.open(filenameIn);
            // Any existing file at destFile is truncated; errors are logged and not reported to
            // the caller.
            out = new FileOutputStream(destFile);
            try {
                copyFile(in, out);
            } catch (IOException e) {
                AppLogger.error(TAG, "Failed to copy asset file: " + e);
            }
        } catch (IOException e) {
            AppLogger.error(TAG, "Failed to copy asset file: " + e);
        }

        try {
            if (out != null) {
                // Cleanup runs outside the try so the streams are closed whether or not open or
                // copy failed.
                out.flush();
            }
        } catch (IOException e) {
            // Nothing to do if it fails
        }

        try {
            if (in != null) {
                in.close();
            }
        } catch (IOException ioe) {
            // Nothing to do if it fails
        }
        try {
            if (out != null) {
                out.close();
            }
        } catch (IOException ioe) {
            // Nothing to do if it fails
        }
    }

    public static void copyAssetFolder(final Context context, final String assetSubDirName, final File destinationDataDirectory) {
        if (!destinationDataDirectory.isDirectory()) {
            // mkdirs also fails when the path exists as a plain file, so that case returns here
            // too.
            if (!destinationDataDirectory.mkdirs()) {
                AppLogger.error(TAG, "Cant make dirs to: " + destinationDataDirectory);
                return;
            }
        }

        try {
            AssetManager assets = context.getAssets();
            String[] assetSubFolders = assets.list(assetSubDirName);
            for (String assetSubFolder : assetSubFolders) {
                try {
                    String subFolder = assetSubDirName + File.separator + assetSubFolder;
                    // An entry with no children is copied as a file; otherwise it is treated as a
                    // folder and copied recursively.
                    int count = assets.list(subFolder).length;

                    if (count == 0) {
                        //Copy file from the 'subDirName/' folder to new sub folder
                        String newSubFolder = destinationDataDirectory + File.separator + assetSubFolder;
                        copyAssetFile(context, subFolder, newSubFolder);
                    } else {
                        //Copy asset files from the 'Root/subDirName/assetSubFolder/' folder to new sub folder
                        File newSubFolder = new File(destinationDataDirectory + File.separator + assetSubFolder);
                        // Result is ignored; the recursive call tries mkdirs again and logs if it
                        // still fails.
                        newSubFolder.mkdirs();
                        copyAssetFolder(context, subFolder, newSubFolder);
                    }
                } catch (IOException e) {
                    AppLogger.error(TAG, "Failed to get asset file list." + e);
                }
            }
        } catch (IOException e) {
            AppLogger.error(TAG, "Failed to get asset file list." + e);
        }
    }

    /**
     * Unzip a File to Directory
     *
     * @param inputFile    - zip file
     * @param directoryOut - output directory
     * @return true iff the output generated correctly from the input
     */
    public static boolean unzipFile(final File inputFile, final File directoryOut)
            throws IOException {
        // Each chunk is at most 1 KiB and goes through byteOut before being written, then byteOut
        // is reset.
        final int BUFFER_SIZE = 1024;
        ByteArrayOutputStream byteOut;
        byte inBytes[];
        int numBytesRead = 0;
        // If the ZipInputStream cannot be built, this stream is not closed because the try below
        // has not started.
        FileInputStream fileInputStream = new FileInputStream(inputFile);
        ZipInputStream inputZipStream = new ZipInputStream(new BufferedInputStream(fileInputStream));
        ZipEntry zipEntry = null;

        try {
            while ((zipEntry = inputZipStream.getNextEntry()) != null) {
                try {
                    String fileName = zipEntry.getName();
                    if (zipEntry.isDirectory()) {
                        File directory = new File(directoryOut, fileName);
                        // Rejects entries such as "../x" whose canonical path leaves the output
                        // directory. The prefix includes the separator, so "out2" is not inside "out".
                        if (!(directory.getCanonicalPath() + File.separator).startsWith(directoryOut.getCanonicalPath() + File.separator)) {
                            throw new SecurityException("Path does not start with destination directory");
                        }
                        directory.mkdirs();
                    } else {
                        byteOut = new ByteArrayOutputStream();
                        inBytes = new byte[BUFFER_SIZE];

                        // Create directories.  For file paths with a directory structure.
                        File file = new File(directoryOut, fileName);
                        if (!(file.getCanonicalPath() + File.separator).startsWith(directoryOut.getCanonicalPath() + File.separator)) {
                            throw new SecurityException("Path does not start with destination directory");
                        }
                        File parent = file.getParentFile();
                        if (parent != null && !parent.exists()) {
                            parent.mkdirs();
                        }

                        // Opened after the path check above, so only files inside the output
                        // directory are created or overwritten.
                        FileOutputStream fileOutputStream = new FileOutputStream(new File(directoryOut, fileName));
                        try {
                            while ((numBytesRead = inputZipStream.read(inBytes)) != -1) {
                                byteOut.write(inBytes, 0, numBytesRead);
                                fileOutputStream.write(byteOut.toByteArray());
                                byteOut.reset();
                            }
                        } finally {
                            fileOutputStream.close();
                        }
                    }
                } finally {
                    // Runs even when writing failed, so the stream is moved past the current
                    // entry.
                    inputZipStream.closeEntry();
                }
            }
        } finally {
            inputZipStream.close();
        }
        // Only returns true; any failure leaves by an exception instead.
        return true;
    }

    public static boolean verifyZipFile(final File inputFile, final File directoryOut) {
        boolean success = true;

        try {
            FileInputStream fileInputStream = new FileInputStream(inputFile);
            ZipInputStream inputZipStream = new ZipInputStream(new BufferedInputStream(fileInputStream));
            ZipEntry zipEntry = null;

            try {
                while ((zipEntry = inputZipStream.getNextEntry()) != null) {
                    String fileName = zipEntry.getName();
                    File file = new File(directoryOut, fileName);

                    // Only checks existence, not size or contents; directory entries are checked
                    // the same way.
                    if (!file.exists()) {
                        // File does not exist, unzip failed.
                        success = false;
                        break;
                    }
                }
            } finally {
                inputZipStream.close();
            }
        } catch (IOException e) {
            // An I/O error, including a missing zip, returns false.
            AppLogger.error(TAG, "Failed to unzip file: " + e);
            success = false;
        }

        return success;
    }


    /**
     * Return the total internal memory size in [byte].
     *
     * @return internal memory size in byte
     */
    public static long getTotalInternalMemorySize() {
        // Utilize the StatFs class to report on some useful file system statistics
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSizeLong();
        long totalBlocks = stat.getBlockCountLong();
        // Both values are long, so the product does not overflow for real device sizes.
        return totalBlocks * blockSize;
    }

    /**
     * Return total internal memory size in [byte]
     *
     * @return total internal memory size in [byte]
     */
    public static long getTotalStorageSpace() {
        return getTotalInternalMemorySize();
    }

    /**
     * @param path Path to check
     * @return Available space on partition mounted at path, in bytes
     */
    public static long getAvailableStorageSpaceAtPath(final String path) {
        // Check if the path exists
        File file = new File(path);
        if (!file.exists()) {
            // A missing path reports 0 bytes, the same as a full partition.
            return 0;
        }

        // The path exists, so continue getting details about the partition

        StatFs stats;
        try {
            stats = new StatFs(path);
        } catch (IllegalArgumentException e) {
            // No file system status information is available for the path
            return 0;
        }
        return stats.getAvailableBytes();
    }

    /**
     * Checks whether a path is absolute.
     *
     * @return true if is absolute path
     */
    @Keep
    public static boolean isAbsolute(String path) {
        return new File(path).isAbsolute();
    }
}
