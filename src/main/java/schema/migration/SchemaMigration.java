package schema.migration;

import db.Database;

/**
 * Migrates stored data from startVersion to endVersion. Both versions are fixed at construction.
 */
public abstract class SchemaMigration {

  public final int startVersion;
  public final int endVersion;

  public SchemaMigration(int startVersion, int endVersion) {
    this.startVersion = startVersion;
    this.endVersion = endVersion;
  }

  /**
   * Performs migration on the data.
   *
   * @param db Database instance
   */
  public abstract void migrate(Database db);
}
