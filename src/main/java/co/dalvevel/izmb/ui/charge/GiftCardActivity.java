package co.dalvevel.izmb.ui.charge;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity;

import i.a.c;

public class GiftCardActivity extends BaseActivity implements i.a.g.b {
    c<Fragment> fragmentInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gift_card);

        // This must run after setContentView so binding finds the inflated views.
        ButterKnife.bind(this);
    }

    @Override
    public i.a.b<Fragment> p() {
        return fragmentInjector;
    }
}
