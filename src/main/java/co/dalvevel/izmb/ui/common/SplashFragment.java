/*
 * Fragment that inflates the splash layout and binds its icon view; it takes no arguments and adds
 * no behaviour after the view is created.
 */
package co.dalvevel.izmb.ui.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;

public class SplashFragment extends Fragment {

    /**
     * Set by the binding during onCreateView and null before that.
     */
    @BindView(android.R.id.icon)
    ImageView icon;

    /**
     * Attaches an empty arguments bundle, so getArguments returns a bundle rather than null.
     */
    public static SplashFragment newInstance() {
        Bundle args = new Bundle();

        SplashFragment fragment = new SplashFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
