/*
 * Lists five color themes and checks the saved one. On a tap, it stores the tapped theme's two
 * style ids as int preferences, then broadcasts a theme-changed intent. onCreate keeps a fixed
 * order: bind views, get SettingsViewModel from the injected factory, create the adapter, fill it,
 * mark the saved theme. The themes list and the adapter share the same ThemeItem objects.
 */
package co.dalvevel.izmb.ui.more.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.common.ThemeChangedListener;
import co.dalvevel.izmb.util.ViewUtils;

import java.util.ArrayList;

public class ThemeSettingsActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {

    /**
     * Set from outside by ThemeSettingsActivityInjector; it must be set before onCreate asks
     * ViewModelProviders for the view model.
     */
    ViewModelProvider.Factory viewModelFactory;

    @BindView(android.R.id.list) ListView list;

    private ThemesAdapter themesAdapter;
    private SettingsViewModel viewModel;
    private ArrayList<ThemeItem> themes = new ArrayList<>();

    private void setupList() {
        themesAdapter = new ThemesAdapter(this);
        list.setAdapter(themesAdapter);
    }

    /**
     * Both style ids are written before the broadcast, so a receiver that reads SelectedTheme or
     * TransparentSelectedTheme on ACTION_THEME_CHANGED sees the tapped theme.
     */
    private void onThemeClicked(AdapterView<?> adapterView, View view, int position, long id) {
        ThemeItem theme = themesAdapter.getItem(position);
        viewModel.setIntPreference("SelectedTheme", theme.themeRes);
        viewModel.setIntPreference("TransparentSelectedTheme", theme.transparentThemeRes);
        sendBroadcast(new Intent(ThemeChangedListener.ACTION_THEME_CHANGED));
    }

    /**
     * Each theme starts unselected, and selectSavedTheme marks one afterwards. This needs
     * themesAdapter from setupList, so it must run after it.
     */
    private void loadThemes() {

        themes.add(new ThemeItem(getString(R.string.iran_zamin), ContextCompat.getColor(this, R.color.colorPrimary_default), R.style.AppTheme_Default, R.style.AppTheme_Default_Transparent, false));
        themes.add(new ThemeItem(getString(R.string.spring), ContextCompat.getColor(this, R.color.colorPrimary_spring), R.style.AppTheme_Spring, R.style.AppTheme_Spring_Transparent, false));
        themes.add(new ThemeItem(getString(R.string.summer), ContextCompat.getColor(this, R.color.colorPrimary_summer), R.style.AppTheme_Summer, R.style.AppTheme_Summer_Transparent, false));
        themes.add(new ThemeItem(getString(R.string.autumn), ContextCompat.getColor(this, R.color.colorPrimary_havij), R.style.AppTheme_Havij, R.style.AppTheme_Havij_Transparent, false));
        themes.add(new ThemeItem(getString(R.string.winter), ContextCompat.getColor(this, R.color.colorPrimary_dalvevel), R.style.AppTheme_DalveVel, R.style.AppTheme_DalveVel_Transparent, false));

        themesAdapter.addAll(themes);
        ViewUtils.setListHeightToContent(list);
    }

    /**
     * Builds a probe item carrying only the saved style id. indexOf matches it against each theme
     * through equals, which compares themeRes alone. Example: a saved AppTheme_Summer gives index
     * 2, the third row. A value not among the five gives -1 and falls back to row 0.
     */
    private void selectSavedTheme() {
        int selected = themes.indexOf(new ThemeItem(null, 0, viewModel.getIntPreference("SelectedTheme"), 0, false));
        if (selected == -1) selected = 0;
        themesAdapter.setSelected(selected, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_theme);
        ButterKnife.bind(this);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(SettingsViewModel.class);

        setupList();
        loadThemes();
        selectSavedTheme();

        list.setOnItemClickListener((adapterView, view, position, id) -> onThemeClicked(adapterView, view, position, id));
    }

    /**
     * One row of the list: display title and tint color, the normal and transparent style ids
     * written to preferences, and a mutable selected flag that getView turns into the check mark.
     */
    class ThemeItem {
        String title;
        boolean selected;
        int color;
        int themeRes, transparentThemeRes;

        ThemeItem(String title, int color, int themeRes, int transparentThemeRes, boolean selected) {
            this.title = title;
            this.color = color;
            this.themeRes = themeRes;
            this.transparentThemeRes = transparentThemeRes;
            this.selected = selected;
        }

        // themes are identified by their style alone
        @Override
        public boolean equals(Object obj) {
            return themeRes == ((ThemeItem) obj).themeRes;
        }
    }

    /**
     * Row adapter over ThemeItem objects. It inflates item_theme itself, so the layout id passed
     * to the super constructor is 0 and not used for rows.
     */
    class ThemesAdapter extends ArrayAdapter<ThemeItem> {
        private LayoutInflater inflater;

        ThemesAdapter(Context context) {
            super(context, 0);
            inflater = LayoutInflater.from(context);
        }

        /**
         * Sets the flag on one item only, leaving other items' flags as they were, then redraws
         * all rows.
         */
        void setSelected(int position, boolean selected) {
            getItem(position).selected = selected;
            notifyDataSetChanged();
        }

        /**
         * Reuses a recycled row's holder from its tag, or inflates a new row and stores its holder
         * in the tag. It then fills the row from the item at this position.
         */
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view != null) {
                holder = (ViewHolder) view.getTag();
            } else {
                view = inflater.inflate(R.layout.item_theme, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }

            ThemeItem item = getItem(position);

            holder.text.setText(item.title);
            // INVISIBLE rather than GONE keeps the check mark's space in the layout for unselected
            // rows.
            holder.checked.setVisibility(item.selected ? View.VISIBLE : View.INVISIBLE);
            holder.icon.setColorFilter(item.color);
            return view;
        }

        class ViewHolder {
            @BindView(android.R.id.text1) TextView text;
            @BindView(android.R.id.icon) ImageView icon;
            @BindView(android.R.id.checkbox) ImageView checked;

            public ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return null;
    }

}
