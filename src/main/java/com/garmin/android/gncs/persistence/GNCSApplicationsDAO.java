/*
 * Declares the queries on the applications table, which is keyed by package name;
 * GNCSApplicationsDAO_Impl carries them out.
 */
package com.garmin.android.gncs.persistence;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garmin.android.gncs.GNCSApplicationInfo;

import java.util.List;

/**
 * Room access to the applications table; a row exists for each disabled package (see AppManager).
 */
@Dao
public interface GNCSApplicationsDAO {

    /**
     * Returns null when the package has no row.
     */
    @Query("SELECT * FROM applications WHERE packageName = :packageName")
    GNCSApplicationInfo getApplicationInfo(String packageName);

    /**
     * Returns the packages whose enabled column isn't 1, and only their names.
     */
    @Query("SELECT packageName FROM applications WHERE enabled != 1")
    List<String> disabledPackages();

    @Query("SELECT COUNT(*) FROM applications")
    int getApplicationCount();

    /**
     * REPLACE overwrites the row with the same packageName, so saving a package again updates its
     * enabled flag instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveApplication(GNCSApplicationInfo appInfo);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void saveApplications(List<GNCSApplicationInfo> appInfos);

    @Query("DELETE FROM applications WHERE packageName = :packageName")
    void removeApplication(String packageName);
}
