package db;

/**
 * The stored data that a schema.migration.SchemaMigration moves from one schema version to the
 * next.
 */
public interface Database {
}
