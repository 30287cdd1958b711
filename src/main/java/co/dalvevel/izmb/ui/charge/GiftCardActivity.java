/*
 * Gift card screen that only sets its layout and runs ButterKnife binding, and returns its
 * fragmentInjector to dagger for the fragments it hosts.
 */
package co.dalvevel.izmb.ui.charge;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;

import dagger.android.DispatchingAndroidInjector;

public class GiftCardActivity extends BaseActivity implements dagger.android.support.HasSupportFragmentInjector {
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card);

        ButterKnife.bind(this);
    }

    @Override
    public dagger.android.AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
