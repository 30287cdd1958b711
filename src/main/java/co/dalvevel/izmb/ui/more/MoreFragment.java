/*
 * Shows the More tab: a toolbar, the user's name, score and mobile number, a login or exit button,
 * and a list of menu entries loaded as widgets. onCreateView binds the views and logs the screen,
 * and onViewCreated sets up the toolbar and list adapter. onActivityCreated then gets the view
 * models, loads the widgets and calls onLoggedIn, which sets the button text and observes the
 * user. Each entry's link is parsed as an Intent URI: one deactivate action asks for confirmation
 * before deactivating the device, and any other link is started as an activity.
 */
package co.dalvevel.izmb.ui.more;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.User;
import co.dalvevel.izmb.db.entity.Widget;
import co.dalvevel.izmb.di.Screen;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.ui.common.DynamicWidgetsViewModel;
import co.dalvevel.izmb.ui.common.LoggedInListener;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.ui.login.BankLoginActivity;
import co.dalvevel.izmb.util.AnalyticsLogger;
import co.dalvevel.izmb.util.BitmapUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.net.URISyntaxException;
import java.util.List;

public class MoreFragment extends Fragment implements Screen, LoggedInListener {
    @BindView(android.R.id.list)
    ListView list;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tvUsername)
    TextView usernameText;
    @BindView(R.id.tvScore)
    TextView scoreText;
    @BindView(R.id.tvMobile)
    TextView mobileText;
    @BindView(R.id.btnActionLogin)
    TextView loginButton;
    @BindView(R.id.btnAboutUs)
    ImageButton btnAboutUs;


    /**
     * Must be injected before onCreateView, which uses analyticsTracker, and before
     * onActivityCreated, which uses the factory.
     */
    ViewModelProvider.Factory viewModelFactory;
    AnalyticsLogger analyticsTracker;

    private DynamicWidgetsViewModel widgetsViewModel;
    private LogoutViewModel logoutViewModel;

    private MoreAdapter adapter;

    public static MoreFragment newInstance() {

        Bundle args = new Bundle();
        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                   ViewGroup container,
                   Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        ButterKnife.bind(this, view);
        analyticsTracker.logScreen(getActivity(), getClass().getSimpleName());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupToolbar();
    }

    private void setupToolbar() {
        setHasOptionsMenu(true);
        toolbarTitle.setText(getString(R.string.more));
        ((androidx.appcompat.app.AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((androidx.appcompat.app.AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        // The adapter is created here, before onActivityCreated loads widgets into it through
        // showWidgets.
        adapter = new MoreAdapter(getActivity(), getActivity().getLayoutInflater());
        list.setAdapter(adapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // widgetsViewModel must be set before onLoggedIn, which does nothing while it is null.
        widgetsViewModel = ViewModelProviders.of(this, viewModelFactory).get(DynamicWidgetsViewModel.class);
        loadWidgets();
        logoutViewModel = ViewModelProviders.of(this, viewModelFactory).get(LogoutViewModel.class);
        onLoggedIn();
        list.setOnItemClickListener(this::onWidgetClicked);
        loginButton.setOnClickListener(this::onLoginClick);
        btnAboutUs.setOnClickListener(this::onAboutUsClick);
    }

    private void showWidgets(List<Widget> widgetList) {
        // Each emission replaces the list. Example: widgets [A needing login, B not] with no bank
        // customer give just B; with a customer they give A and B.
        adapter.clear();
        boolean hasCustomer = widgetsViewModel.hasCustomer();
        for (Widget widget : widgetList) {
            if (!widget.requireLogin() || hasCustomer)
                adapter.add(widget);
        }
    }

    private void showUserInfo(User user) {
        // A null user leaves the score and mobile empty. For the name, the bank customer's name is
        // used when present; otherwise an empty user name shows as "-".
        String name = user != null ? user.getName() : "";
        String score = user != null && user.getClubRemainScore() != null ?
                String.valueOf(user.getClubRemainScore()) : "";
        String mobile = user != null ? user.getUsername() : "";
        usernameText.setText(widgetsViewModel.hasCustomer() ?
                widgetsViewModel.getBankCustomer().getCustomerName() : (TextUtils.isEmpty(name) ? "-" : name));
        scoreText.setText(score);
        mobileText.setText(getString(R.string.mobile_number, mobile));
    }

    /**
     * Any final status, success or failure, clears the device data, closes the dialog and finishes
     * the activity. IN_PROGRESS emissions are skipped.
     */
    private void onLogoutResponse(MyAlertDialog alertDialog, LiveResponse response) {
        if (response.getLiveStatus() == co.dalvevel.izmb.model.LiveResponseStatus.IN_PROGRESS) return;
        logoutViewModel.clearDeviceData();
        alertDialog.dismiss();
        getActivity().finish();
    }

    private void confirmDeactivation(MyAlertDialog alertDialog) {
        // The dialog is captured so that onLogoutResponse can close it once the request ends.
        logoutViewModel.deactivateThisDevice().observe(this, response -> onLogoutResponse(alertDialog, response));
    }

    /**
     * Positive action of the exit dialog. It refreshes the customer and sends the ACTION_LOGGED_IN
     * broadcast. The button text changes only when onLoggedIn runs again.
     */
    private void onBankLogout(MyAlertDialog alertDialog) {
        widgetsViewModel.refreshCustomer();
        getActivity().sendBroadcast(new Intent(ACTION_LOGGED_IN));
        if (alertDialog != null)
            alertDialog.dismiss();
    }

    private void onWidgetClicked(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            // A malformed link or a link with no matching activity is caught and printed, so the
            // tap has no visible effect.
            Intent intent = Intent.parseUri(adapter.getItem(position).getLink(), 0);
            if ("co.dalvevel.izmb.DEACTIVATE".equals(intent.getAction())) {
                MyAlertDialog.newInstance(getString(R.string.deactivate),
                        getString(R.string.logout_confirm),
                        getString(R.string.cancel),
                        getString(R.string.accept),
                        androidx.fragment.app.DialogFragment::dismiss,
                        this::confirmDeactivation).show(getParentFragmentManager(), null);
            } else startActivity(intent);
        } catch (URISyntaxException | ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void onLoginClick(View view) {
        if (!widgetsViewModel.hasCustomer())
            getActivity().startActivityForResult(new Intent(getActivity(), BankLoginActivity.class), 1001);
        else MyAlertDialog.newInstance(getString(R.string.exit),
                getString(R.string.ensure_bank_logout),
                getString(R.string.cancel),
                getActivity().getString(R.string.accept),
                dialog -> {
                    if (dialog != null)
                        dialog.dismiss();
                },
                this::onBankLogout).show(getParentFragmentManager(), null);
    }

    private void onAboutUsClick(View view) {
        startActivity(new Intent(getActivity(), AboutUsActivity.class));
    }

    @Override
    public void onLoggedIn() {
        // Does nothing until widgetsViewModel exists, so calls made before setup are ignored.
        if (widgetsViewModel != null) {
            loginButton.setText(getString(widgetsViewModel.hasCustomer() ? R.string.exit : R.string.login));
            widgetsViewModel.getUserLive().observe(this, this::showUserInfo);
            loadWidgets();
        }
    }

    public void loadWidgets() {
        // Unlike onLoggedIn, there is no null check here, so this must run only after
        // onActivityCreated sets widgetsViewModel.
        widgetsViewModel.getWidgets(3L).observe(this, this::showWidgets);
    }

    /**
     * Built with resource 0, because getView inflates item_simple_widget itself.
     */
    static class MoreAdapter extends ArrayAdapter<Widget> {
        private LayoutInflater inflater;
        private Context context;

        MoreAdapter(Context context, LayoutInflater inflater) {
            super(context, 0);
            this.context = context;
            this.inflater = inflater;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses the holder stored in its tag. A new row is inflated and its
            // holder stored there, so each row binds its views only once.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.item_simple_widget, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            Widget item = getItem(position);
            holder.titleText.setText(item.getTitle());
            // Disk caching is turned off, so covers are never written to or read from Glide's disk
            // cache. BitmapUtils chooses which source to load.
            com.bumptech.glide.Glide.with(context)
                    .load(BitmapUtils.resolveImageSource(context, item.getCover()))
                    .apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(holder.icon);
            return convertView;
        }

        static class ViewHolder {
            @BindView(android.R.id.text1)
            TextView titleText;
            @BindView(android.R.id.icon)
            ImageView icon;

            ViewHolder(View v) {
                ButterKnife.bind(this, v);
            }
        }
    }
}
