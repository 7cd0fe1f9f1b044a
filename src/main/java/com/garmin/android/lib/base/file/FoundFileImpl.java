/*
 * Walks the files in one directory whose names match a wildcard pattern, one file at a time. open
 * splits the path at its last '/' and lists the matches with WildcardFileFilter. It points the
 * cursor at index 0, or leaves it at -1 when the path is empty, the directory is missing, nothing
 * matches or listing throws. The accessors read the file under the cursor while isValid holds,
 * increment advances it, and Close sets it back to -1.
 */
package com.garmin.android.lib.base.file;

import org.apache.commons.io.filefilter.WildcardFileFilter;

import androidx.annotation.Keep;

import java.io.File;
import java.io.FileFilter;

@Keep
public class FoundFileImpl {
    private File[] mFiles;
    private int mFile;
    private final boolean mNotReady;

    public FoundFileImpl() {
        mNotReady = false;
    }

    public void Close() {
    if (mFile != -1) {
        mFile = -1;
    }
    }

    public double creationDate() {
        return modificationDate();
    }

    public void increment() {
    // From the last match the cursor moves to mFiles.length, which makes isValid false; one more
    // call then resets it to -1 through Close.
    if( isValid() && mFile < mFiles.length)
    {
        mFile++;
    }
    else
    {
        Close();
    }
    }

    public boolean isDirectory() {
    if( isValid())
     return mFiles[mFile].isDirectory();
    else return false;
    }

    public boolean isReady() {
    return !mNotReady;
    }

    public boolean isValid() {
    return mFile != -1 && mFile < mFiles.length;
    }

    public double modificationDate() {
    if (isValid())
    {
        return mFiles[mFile].lastModified();
    }
    else return 0.0;
    }

    public String name() {
    if( isValid())
     return mFiles[mFile].getName();
    throw new IllegalArgumentException();
    }

    public void open(final String filePath) {
        mFiles = null;
        mFile = -1;

        if (filePath.isEmpty())
        {
            return;
        }

        final String fileName = filePath.substring(filePath.lastIndexOf("/") + 1, filePath.length());
        final String directoryPath = filePath.substring(0, filePath.lastIndexOf("/") + 1);

        File directory = new File(directoryPath);

        if (directory.exists() == false)
        {
            return;
        }

        FileFilter fileFilter = new WildcardFileFilter(fileName);

        try
        {
            final File[] files = directory.listFiles(fileFilter);
            if( files != null && files.length > 0)
            {
                mFiles = files;
                mFile = 0;
            }
        } catch (SecurityException ex)
        {
        }
    }

    public long size() {
    if (isValid())
    {
        return mFiles[mFile].length();
    }
    else return 0;
    }

}
