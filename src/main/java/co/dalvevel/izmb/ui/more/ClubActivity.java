/*
 * Shows the user's customer club profile and a fixed menu of club web links. onCreate builds a
 * progress dialog, starts the load through ClubViewModel and fills the link list. The first final
 * response dismisses the dialog and goes to ResponseHandler, which routes it to a success or an
 * error path. Both paths render through bindClubInfo. With a club number, it shows the full
 * profile; without one, it hides the profile views and puts a status message in the
 * remaining-score text. The error path also pops up a message dialog.
 */
package co.dalvevel.izmb.ui.more;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.club.ClubInfoResponse;
import co.dalvevel.izmb.model.LiveResponse;
import co.dalvevel.izmb.model.LiveResponseStatus;
import co.dalvevel.izmb.ui.common.BaseActivity;
import co.dalvevel.izmb.ui.more.club.ClubLinkAdapter;
import co.dalvevel.izmb.ui.more.club.ClubViewModel;
import co.dalvevel.izmb.util.ResponseHandler;
import co.dalvevel.izmb.util.ViewUtils;
import co.dalvevel.izmb.widget.MessageDialog;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

public class ClubActivity extends BaseActivity implements HasSupportFragmentInjector {
    @BindView(R.id.tvClub)
    TextView club;

    @BindView(R.id.tvNumber)
    TextView number;

    @BindView(R.id.rLevel)
    RatingBar level;

    @BindView(R.id.tvScore)
    TextView score;

    @BindView(R.id.tvEScore)
    TextView escore;

    @BindView(R.id.tvRemainScore)
    TextView remainScore;

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.infoSection)
    View infoSection;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;

    @Inject
    ClubViewModel clubViewModel;

    @Inject
    ResponseHandler responseHandler;

    /**
     * Created in onCreate before loadClubInfo shows it, and dismissed by onClubInfoLive on a
     * response that is no longer in progress.
     */
    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club);
        ButterKnife.bind(this);

        // Must run before loadClubInfo, which calls show on the dialog this creates.
        createProgressDialog();
        loadClubInfo();

        setupMenu();
    }

    private void setupMenu() {
        ClubLinkAdapter adapter = new ClubLinkAdapter(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        list.setAdapter(adapter);

        // Six fixed entries, each made of an icon, a label and a target URL.
        adapter.addLink(new ClubLinkAdapter.ClubLink(R.drawable.ic_club_signup, "ثبت نام", "https://club.portal.example/Membership.aspx"));
        adapter.addLink(new ClubLinkAdapter.ClubLink(R.drawable.ic_club_login_panel, "ورود به پنل کاربری", "https://club.portal.example/Default.aspx"));
        adapter.addLink(new ClubLinkAdapter.ClubLink(R.drawable.ic_club_rules, "قوانین باشگاه مشتریان", "https://club.portal.example/Ghanoon_Club.pdf"));
        adapter.addLink(new ClubLinkAdapter.ClubLink(R.drawable.ic_club_help, "راهنما", "https://club.portal.example/Help.aspx"));
        adapter.addLink(new ClubLinkAdapter.ClubLink(R.drawable.ic_club_discount, "دریافت کد تخفیف", "https://club.portal.example/Discount.aspx"));
        adapter.addLink(new ClubLinkAdapter.ClubLink(R.drawable.ic_club_developers, "توسعه دهندگان", "https://club.portal.example/Api.aspx"));
    }


    private void bindClubInfo(LiveResponse<ClubInfoResponse> response) {
        ClubInfoResponse info = response.getData();
        // A null or empty name or club number is shown as a dash.
        club.setText(TextUtils.isEmpty(info.getFullName()) ? "-" : info.getFullName());
        number.setText(getString(R.string.club_number, TextUtils.isEmpty(info.getCif()) ? "-" : info.getCif()));
        // A null range becomes a zero rating, so the bar shows no filled stars.
        level.setRating(info.getRange() != null ? info.getRange() : 0);

        // A non-empty club number decides the layout. With one, the three score lines are filled;
        // without one, the profile views are hidden and remainScore alone carries a status
        // message.
        if (!TextUtils.isEmpty(info.getCif())) {
            score.setText(getString(R.string.club_score_desc, info.getScore()));
            escore.setText(getString(R.string.club_escore_desc, info.getEbankingScore()));
            remainScore.setText(getString(R.string.club_remain_score_desc, info.getRemainScore()));
        } else {
            score.setVisibility(View.GONE);
            escore.setVisibility(View.GONE);
            club.setVisibility(View.GONE);
            number.setVisibility(View.GONE);
            level.setVisibility(View.GONE);
            // On failure the text is the server message, or the generic failure text, followed by
            // the error in parentheses; for example, message "Timeout" with error "42" gives
            // "Timeout (42)".
            if (!response.isSuccessful())
                remainScore.setText(String.format("%s (%s)",
                        response.getMessage() != null ? response.getMessage() : getString(R.string.operation_failed),
                        response.getError()));
            else
                remainScore.setText(getString(R.string.no_club_info));
        }
        // The section becomes visible on every path, only after its contents are set.
        infoSection.setVisibility(View.VISIBLE);
    }

    private void loadClubInfo() {
        progressDialog.show();
        clubViewModel.getClubInfo().observe(this, this::onClubInfoLive);
    }

    private void createProgressDialog() {
        progressDialog = ViewUtils.createFontProgressDialog(this, false, getString(R.string.please_wait));
    }

    private void onClubInfoLive(LiveResponse response) {
        // In-progress emissions are ignored, so the dialog and the handler act only on final
        // responses.
        if (response.getLiveStatus() != LiveResponseStatus.IN_PROGRESS) {
            progressDialog.dismiss();
            // The fallback variant gives failures their own callback. Both callbacks ignore the
            // handler's response and render the original one.
            responseHandler.handleResponseWithFallback(this,
                    info -> onClubInfoSuccess(response, info),
                    info -> onClubInfoError(response, info),
                    response);
        }
    }

    private void onClubInfoSuccess(LiveResponse<ClubInfoResponse> response, LiveResponse info) {
        bindClubInfo(response);
    }

    private void onClubInfoError(LiveResponse<ClubInfoResponse> response, LiveResponse info) {
        bindClubInfo(response);
        // Unlike the inline message in bindClubInfo, a null error shows here as -1, so the dialog
        // reads, for example, "Failed (-1)".
        new MessageDialog(this, String.format("%s (%s)",
                response.getMessage() != null ? response.getMessage() : getString(R.string.operation_failed),
                response.getError() != null ? response.getError() : "-1")
        );
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }
}
