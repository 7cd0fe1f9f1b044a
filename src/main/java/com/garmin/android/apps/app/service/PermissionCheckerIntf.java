/*
 * Answers permission checks either at once, as one status or as a map per requested type, or later
 * through the async call. It can also open settings or say whether two types count as the same.
 */
package com.garmin.android.apps.app.service;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Platform service that checks, requests and maps platform permissions.
 */
@Keep
public abstract class PermissionCheckerIntf {
  public abstract PermissionStatus checkPermission(PermissionType permission);

  /** The answer goes to PermissionResponseObserverIntf. */
  public abstract void checkPermissionAsync(PermissionType permission);

  public abstract HashMap<PermissionType, PermissionStatus> checkPermissions(HashSet<PermissionType> permissions);

  public abstract void displayPermissionSettings();

  public abstract boolean permissionsEquivalent(PermissionType permission1, PermissionType permission2);
}
