/*
 * Lists the app's sections and opens SectionShortcutsActivity for the one tapped, passing its
 * title and id. The sections are loaded once in onCreate from DynamicWidgetsViewModel, and the
 * list is then sized to its content. The reset button clears the shortcuts through
 * SettingsViewModel, shows a message and closes the screen.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Section;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;
import co.dalvevel.izmb.ui.more.settings.shortcuts.SectionShortcutsActivity;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.AndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class ShortcutSettingsActivity extends BaseActivity implements HasSupportFragmentInjector {
  /**
   * Not assigned in this class; both view models in onCreate need it to be set first.
   */
  ViewModelProvider.Factory viewModelFactory;

  @BindView(android.R.id.list)
  ListView list;

  private ArrayAdapter<Section> adapter;
  private DynamicWidgetsViewModel sectionsViewModel;
  private SettingsViewModel settingsViewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_settings_shortcut);
    ButterKnife.bind(this);

    // Both view models come from the same factory and are scoped to this activity.
    sectionsViewModel = ViewModelProviders.of(this, viewModelFactory).get(DynamicWidgetsViewModel.class);
    settingsViewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel.class);

    // The adapter must exist before loadSections adds to it.
    setupAdapter();
    loadSections();

    list.setOnItemClickListener(this::onItemClick);
  }

  private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The list has no header rows, so the click position is the adapter position.
    Section item = adapter.getItem(position);
    startActivity(new Intent(this, SectionShortcutsActivity.class)
      .putExtra("SectionTitle", item.getTitle())
      .putExtra("SectionId", item.getId()));
  }

  private void setupAdapter() {
    adapter = new ArrayAdapter<>(this, R.layout.item_simple);
    list.setAdapter(adapter);
  }

  private void loadSections() {
    // Each add updates the adapter, and the list is filled once, with no later refresh.
    for (Section section : sectionsViewModel.getSections(true))
      adapter.add(section);

    // Run after all sections are added, so that the measured height includes every row.
    ViewUtils.setListHeightToContent(list);
  }

  @OnClick(R.id.btnResetToDefaults)
  public void onResetClick() {
    // The shortcuts are cleared before the message is shown and the screen closes.
    settingsViewModel.clearShortcuts();
    new MessageDialog(this, getString(R.string.success_reset_shortcuts));
    finish();
  }

  @Override
  public AndroidInjector<Fragment> supportFragmentInjector() {
    return null;
  }
}
