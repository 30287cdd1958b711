package co.dalvevel.izmb.db.dao;

/**
 * Declared by MyDatabase; widget sections are read and written through WidgetDao.
 */
public interface WidgetSectionDao {
}
