package co.dalvevel.izmb.ui.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class AchReasonSpinnerAdapter$ViewHolder_ViewBinding implements Unbinder {
    public AchReasonSpinnerAdapter$ViewHolder_ViewBinding(AchReasonSpinnerAdapter.ViewHolder target, View source) {
        // Fills the ViewHolder fields from the views with ids background and tvReason, cast to
        // ViewGroup and TextView.
        target.background = Utils.f(source, R.id.background, "field 'background'", ViewGroup.class);
        target.reasonText = Utils.f(source, R.id.tvReason, "field 'reasonText'", TextView.class);
    }
}
