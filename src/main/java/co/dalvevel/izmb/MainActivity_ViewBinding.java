package co.dalvevel.izmb;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.widget.NonSwipeableViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class MainActivity_ViewBinding implements Unbinder {

    /**
     * Finds the pager and navigation views in source by id. The ids must exist in the inflated
     * layout.
     */
    public MainActivity_ViewBinding(MainActivity target, View source) {
        target.pager = Utils.f(source, R.id.pager, "field 'pager'", NonSwipeableViewPager.class);
        target.bottomNavigation = Utils.f(source, R.id.navigation, "field 'bottomNavigation'", BottomNavigationView.class);
    }

}
