/*
 * Combines remote layout lists with locally stored sections and widgets. The three remote methods
 * request a layout through the layout service and deliver only its item list inside a LiveResponse
 * that starts at IN_PROGRESS. The local methods go through WidgetDao: some return observable
 * LiveData lists, while others return plain lists, counts or perform writes synchronously on the
 * calling thread. Each widget's order and visibility within a section are written by
 * saveWidgetListItems and reset by resetWidgetOrder.
 */
package co.dalvevel.izmb.repository;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import co.dalvevel.izmb.api.model.layout.DynamicWidgetsResponse;
import co.dalvevel.izmb.db.MyDatabase;
import co.dalvevel.izmb.db.dao.WidgetDao;
import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.db.entity.WidgetListItem;
import co.dalvevel.izmb.db.entity.WidgetSection;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.service2.DynamicWidgetService;
import co.dalvevel.izmb.service2.error.ErrorMapper;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class WidgetRepository {

    private final WidgetDao widgetDao;
    private final DynamicWidgetService layoutApi;
    private final ErrorMapper errorMapper;

    /**
     * The database argument is accepted but not stored, so only the DAO, the layout service and
     * the error mapper are kept.
     */
    public WidgetRepository(WidgetDao widgetDao, MyDatabase database, DynamicWidgetService layoutApi, ErrorMapper errorMapper) {
        this.widgetDao = widgetDao;
        this.layoutApi = layoutApi;
        this.errorMapper = errorMapper;
    }

    /**
     * version is passed unchanged to getLayoutByUrl, and on success only the response's item list
     * reaches observers.
     */
    public LiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> getDynamicWidgets(String version) {
        MutableLiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        layoutApi.getLayoutByUrl(version).enqueue(new retrofit2.Callback<DynamicWidgetsResponse>() {
            @Override
            public void onResponse(Call<DynamicWidgetsResponse> call, Response<DynamicWidgetsResponse> response) {
                // A 2xx response with no body also takes the error branch. Retrofit gives a null
                // errorBody() for a successful response, so in that case the mapper receives null.
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body().getItems()));
                } else
                    result.setValue(LiveResponse.of(errorMapper.mapErrorBody(response.errorBody())));
            }

            @Override
            public void onFailure(Call<DynamicWidgetsResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.mapThrowable(t)));
            }
        });

        return result;
    }

    /**
     * The DAO takes the card-support flag as an int: true becomes 1 and false becomes 0.
     */
    public LiveData<List<Widget>> getSectionCardWidgets(long sectionId, boolean isCardSupport) {
        int cardSupport = isCardSupport ? 1 : 0;
        return widgetDao.observeWidgetsBySectionAndCardSupport(sectionId, cardSupport);
    }

    /**
     * Uses the same boolean-to-int rule as the card variant, true as 1 and false as 0.
     */
    public LiveData<List<Widget>> getSectionDepositWidgets(long sectionId, boolean isDepositSupport) {
        int depositSupport = isDepositSupport ? 1 : 0;
        return widgetDao.observeWidgetsBySectionAndDepositSupport(sectionId,depositSupport);
    }

    /**
     * Requests the layout with the fixed name "modern". The handling is otherwise the same as in
     * getDynamicWidgets.
     */
    public LiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> getModernWidgets() {
        MutableLiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        layoutApi.getLayout("modern").enqueue(new retrofit2.Callback<DynamicWidgetsResponse>() {
            @Override
            public void onResponse(Call<DynamicWidgetsResponse> call, Response<DynamicWidgetsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body().getItems()));
                } else
                    result.setValue(LiveResponse.of(errorMapper.mapErrorBody(response.errorBody())));
            }

            @Override
            public void onFailure(Call<DynamicWidgetsResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.mapThrowable(t)));
            }
        });

        return result;
    }

    /**
     * Same flow as getModernWidgets, except that it requests the layout named "hidden".
     */
    public LiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> getHiddenWidgets() {
        MutableLiveData<LiveResponse<List<DynamicWidgetsResponse.DynamicWidgetItem>>> result = new MutableLiveData<>();
        result.setValue(LiveResponse.of(LiveResponseStatus.IN_PROGRESS));

        layoutApi.getLayout("hidden").enqueue(new retrofit2.Callback<DynamicWidgetsResponse>() {
            @Override
            public void onResponse(Call<DynamicWidgetsResponse> call, Response<DynamicWidgetsResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    result.setValue(LiveResponse.of(response.body().getItems()));
                } else
                    result.setValue(LiveResponse.of(errorMapper.mapErrorBody(response.errorBody())));
            }

            @Override
            public void onFailure(Call<DynamicWidgetsResponse> call, Throwable t) {
                result.setValue(LiveResponse.of(errorMapper.mapThrowable(t)));
            }
        });

        return result;
    }

    /**
     * Returns a plain list rather than LiveData, so the query runs synchronously on the calling
     * thread.
     */
    public List<Section> getAllSections() {
        return widgetDao.getAllSections();
    }

    /**
     * customizable is an int flag, and resetWidgetOrder calls this same query with 1.
     */
    public List<Section> getSectionsByCustomizable(int customizable) {
        return widgetDao.getSectionsByCustomizable(customizable);
    }

    /**
     * LiveData result, so observers receive a new list whenever the DAO's data for this section
     * changes.
     */
    public LiveData<List<WidgetListItem>> getWidgetListItems(long sectionId) {
        return widgetDao.observeWidgetListItems(sectionId);
    }

    public LiveData<List<Widget>> getWidgetsBySection(long sectionId) {
        return widgetDao.observeWidgetsBySectionId(sectionId);
    }

    /**
     * True only when at least one row exists, and an empty table gives false.
     */
    public boolean hasSections() {
        return widgetDao.countSections() > 0;
    }

    public boolean hasWidgets() {
        return widgetDao.countWidgets() > 0;
    }

    public boolean hasWidgetSections() {
        return widgetDao.countWidgetSections() > 0;
    }

    /**
     * Passes the list straight to the DAO, so what happens with duplicate keys is decided by the
     * DAO's insert.
     */
    public void saveSections(List<Section> section) {
        widgetDao.insertSections(section);
    }

    public void saveWidgetSections(List<WidgetSection> widgetSection) {
        widgetDao.insertWidgetSections(widgetSection);
    }

    public void saveWidgets(List<Widget> widget) {
        widgetDao.insertWidgets(widget);
    }

    /**
     * Issues one update per item, using the item's widget id, order and visibility. An empty list
     * writes nothing, and every item must have a widget, because its id is read directly.
     */
    public void saveWidgetListItems(long sectionId, ArrayList<WidgetListItem> widgets) {
        for (WidgetListItem item : widgets)
            widgetDao.updateWidgetPosition(sectionId, item.getWidget().getId(), item.getOrder(), item.getVisible());
    }

    /**
     * Resets only customizable sections. Within each section, widget sections get consecutive orders
     * starting at 1, in the sequence the DAO returns them, and all become visible. For example,
     * three entries become 1, 2 and 3.
     */
    public void resetWidgetOrder() {
        for (Section section : widgetDao.getSectionsByCustomizable(1)) {
            int newOrder = 1;
            for (WidgetSection widgetSection : widgetDao.getWidgetSectionsBySection(section.getId())) {
                widgetSection.setOrder(newOrder);
                // Visibility is stored as an int, where 1 means visible.
                widgetSection.setVisible(1);
                widgetDao.updateWidgetSection(widgetSection);
                newOrder++;
            }
        }
    }

}
