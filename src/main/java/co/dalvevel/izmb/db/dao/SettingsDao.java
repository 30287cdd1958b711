package co.dalvevel.izmb.db.dao;

/**
 * Declared by MyDatabase; nothing queries it.
 */
public interface SettingsDao {
}
