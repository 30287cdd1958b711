/*
 * Declares the storage contract for sections, widgets and the WidgetSection rows that link them:
 * counts, bulk inserts, lookups by section and LiveData observers of the widgets belonging to a
 * section. Options such as customizable, cardSupport, depositSupport and visible are passed as
 * plain ints.
 */
package co.dalvevel.izmb.db.dao;

import androidx.lifecycle.LiveData;

import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.db.entity.WidgetListItem;
import co.dalvevel.izmb.db.entity.WidgetSection;

import java.util.List;

public interface WidgetDao {

    List<Section> getSectionsByCustomizable(int customizable);

    List<Section> getAllSections();

    int countWidgets();

    void insertSections(List<Section> sections);

    List<WidgetSection> getWidgetSectionsBySection(long sectionId);

    int countSections();

    void updateWidgetSection(WidgetSection widgetSection);

    void insertWidgetSections(List<WidgetSection> widgetSectionsList);

    LiveData<List<Widget>> observeWidgetsBySectionAndCardSupport(long sectionId, int cardSupport);

    LiveData<List<WidgetListItem>> observeWidgetListItems(long sectionId);

    /**
     * The active, visible widgets of a section, in their order.
     */
    LiveData<List<Widget>> observeWidgetsBySectionId(long sectionId);

    LiveData<List<Widget>> observeWidgetsBySectionAndDepositSupport(long sectionId, int depositSupport);

    void insertWidgets(List<Widget> widgets);

    int countWidgetSections();

    /**
     * Takes order and visible in a single call, so both are set together for the widget picked out
     * by the section id and the widget id.
     */
    void updateWidgetPosition(long sectionId, long widgetId, int order, int visible);
}
