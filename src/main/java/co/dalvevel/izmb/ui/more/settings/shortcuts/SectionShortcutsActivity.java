/*
 * Lets the user reorder a section's shortcuts by dragging and toggle each one's visibility, then
 * saves the list on the done action. The section comes from the SectionId and SectionTitle intent
 * extras. Shortcuts arrive through LiveData from SettingsViewModel and are appended to
 * ShortcutsAdapter, which also receives drag moves from ShortcutDragCallback. On done, the
 * adapter's current order is written back with fresh positions and the screen closes.
 */
package co.dalvevel.izmb.ui.more.settings.shortcuts;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.WidgetListItem;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.more.settings.SettingsViewModel;
import co.dalvevel.izmb.widget.MessageDialog;

import java.util.ArrayList;
import java.util.List;

public class SectionShortcutsActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    ViewModelProvider.Factory viewModelFactory;
    @BindView(android.R.id.list)
    RecyclerView list;
    private ShortcutsAdapter adapter;
    private SettingsViewModel viewModel;

    private void setupList() {
        toolbarTitle.setText(getString(R.string.shortcuts_of, getIntent().getStringExtra("SectionTitle")));
        adapter = new ShortcutsAdapter();
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Long-press drags move rows through the adapter, which is the callback's listener.
        new ItemTouchHelper(new ShortcutDragCallback(adapter)).attachToRecyclerView(list);
    }

    /**
     * Appends rows in the order received, leaving out any widget with id 35; that widget is then
     * also absent from the list saveShortcutOrder writes.
     */
    private void onShortcutsLoaded(List<WidgetListItem> widgets) {
        for (WidgetListItem shortcut : widgets) {
            if (shortcut.getWidget().getId() == 35)
                continue;
            adapter.insertItem(adapter.getItemCount(), shortcut);
        }
    }

    /**
     * Positions are renumbered from 1 in adapter order, keeping each widget and its visibility as
     * toggled in the rows. Example: after dragging [A, B, C] into [C, A, B], C gets 1, A gets 2
     * and B gets 3.
     */
    private void saveShortcutOrder() {
        ArrayList<WidgetListItem> widgets = new ArrayList<>();
        int counter = 1;
        for (WidgetListItem widgetListItem : adapter.getItems()) {
            widgets.add(new WidgetListItem(widgetListItem.getWidget(), counter, widgetListItem.getVisible()));
            counter++;
        }
        // A missing SectionId extra reads as 0 here and in onCreate.
        viewModel.saveSectionShortcuts(getIntent().getLongExtra("SectionId", 0), widgets);
        new MessageDialog(this, getString(R.string.success_reorder_shortcuts));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section_shortcuts);
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel.class);

        setupList();

        // setupList must run first, since the observer writes into the adapter it creates.
        viewModel
                .getSectionShortcuts(getIntent().getLongExtra("SectionId", 0))
                .observe(this, this::onShortcutsLoaded);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_section_shortcuts, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_done) {
            saveShortcutOrder();
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }
}
