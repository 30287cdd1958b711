/*
 * Shows a dialog that cannot be cancelled and announces a newer app version. The VersionInfo comes
 * from newInstance's arguments and is kept across recreation through onSaveInstanceState.
 * onCreateDialog inflates the layout and lets ButterKnife fill the view fields. It then restores
 * the VersionInfo and fills the message. Any status other than "OPTIONAL" is treated as required:
 * the reject button is hidden and the message turns red. Accept opens the more-info URL as an
 * Intent, and reject only dismisses.
 */
package co.dalvevel.izmb.ui.more.version;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.model.version.VersionInfo;

public class VersionDialog extends androidx.fragment.app.DialogFragment {


    @BindView(R.id.tvLatestVersionMessage)
    TextView latestVersionMessage;
    @BindView(R.id.btnAccept)
    TextView btnAccept;
    @BindView(R.id.btnReject)
    TextView btnReject;

    /**
     * Null until onCreateDialog restores it, and onSaveInstanceState saves whatever it holds at
     * that moment.
     */
    VersionInfo versionInfo;

    /**
     * The key "versionInfo" must match the one written in onSaveInstanceState and read back in
     * onCreateDialog.
     */
    public static VersionDialog newInstance(VersionInfo versionInfo) {
        VersionDialog dialog = new VersionDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("versionInfo", versionInfo);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("versionInfo", versionInfo);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(getActivity());

        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_version, null);
        ButterKnife.bind(this, view);
        builder.setView(view);
        // Back presses and outside taps cannot close the dialog, so when the reject button is
        // hidden no button in this class dismisses it.
        setCancelable(false);

        // Saved state takes priority, and the arguments are the fallback on first creation or when
        // the saved value is null.
        if (savedInstanceState != null) {
            versionInfo = (VersionInfo) savedInstanceState.getSerializable("versionInfo");
        }
        if (versionInfo == null) {
            versionInfo = (VersionInfo) getArguments().getSerializable("versionInfo");
        }

        // With no version data there is nothing to show, so the dialog is dismissed, but
        // onCreateDialog must still return a Dialog.
        if (versionInfo == null) {
            dismiss();
            return builder.create();
        }
        // Any status not equal to "OPTIONAL" picks the required label, including null, since
        // equals is called on the literal; "OPTIONAL" picks the optional one.
        latestVersionMessage.setText(getString(R.string.latest_version_dialog, versionInfo.getVersionName(), versionInfo.getVersionCode(), getString(!"OPTIONAL".equals(versionInfo.getVersionStatus()) ? R.string.required : R.string.optional)));
        latestVersionMessage.setVisibility(View.VISIBLE);
        if (!"OPTIONAL".equals(versionInfo.getVersionStatus())) {
            btnReject.setVisibility(View.GONE);
            latestVersionMessage.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.izmb_red_800));
        } else {
            latestVersionMessage.setTextColor(androidx.core.content.ContextCompat.getColor(getContext(), R.color.colorPrimaryLight));
        }

        return builder.create();
    }

    @OnClick
    protected void onAccept(View view) {
        // Any exception from parsing the URL or from startActivity is swallowed, so the click then
        // does nothing.
        try {
            Intent intent = Intent.parseUri(versionInfo.getMoreInfoUrl(), 0);
            startActivity(intent);
        } catch (Exception ignored) {
        }
    }

    @OnClick
    protected void onReject(View view) {
        dismiss();
    }
}
