/*
 * Renders one non-payment action record, such as a block or PIN change, in the shared history row
 * layout. The constructor binds views and reads the accent color. bind then sets the icon, the
 * title, a type badge tinted by success or failure, a source line whose label depends on the
 * action type, and the date. It hides the expand, copy and more-section parts, leaving sharing as
 * the only action. iconResId is protected and can be overridden to change the icon.
 */
package co.dalvevel.izmb.ui.tools.history;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.NonPaymentActionHistory;
import co.dalvevel.izmb.model.tx.ActionStatus;
import co.dalvevel.izmb.model.tx.ActionType;
import co.dalvevel.izmb.util.BitmapUtils;
import co.dalvevel.izmb.util.date.CalendarUtils;
import co.dalvevel.izmb.widget.MessageDialog;

public class NonPaymentHistoryViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.ivIcon)
    protected ImageView ivIcon;
    @BindView(R.id.tvType)
    protected AppCompatTextView tvType;
    @BindView(R.id.tvTitle)
    protected TextView tvTitle;
    @BindView(R.id.tvDateTime)
    protected TextView tvDateTime;
    @BindView(R.id.tvSource)
    protected TextView tvSource;
    @BindView(R.id.tvSourceLabel)
    protected TextView tvSourceLabel;
    @BindView(R.id.btnMore)
    protected ImageButton btnMore;
    @BindView(R.id.btnShare)
    protected View btnShare;
    @BindView(R.id.btnCopy)
    protected View btnCopy;
    @BindView(R.id.moreSection)
    protected View moreSection;

    Context context;

    protected int accentColor;

    public NonPaymentHistoryViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_default, parent, false));
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
        // Read once per holder from a color resource, unlike HistoryViewHolder, which reads the
        // colorPrimary theme attribute.
        accentColor = ContextCompat.getColor(context, R.color.colorPrimary);
        ContextCompat.getColor(context, R.color.colorPrimaryDisabled);
    }


    public void bind(NonPaymentActionHistory model) {
        com.bumptech.glide.Glide.with(itemView)
                .load(iconResId(model))
                .apply(new com.bumptech.glide.request.RequestOptions().fitCenter())
                .into(ivIcon);
        ivIcon.setColorFilter(accentColor);
        // Title and badge text are looked up by name from the lower-cased action type, e.g. BLOCK
        // gives "history_title_block" and "atype_block"; a missing string returns 0 and falls back
        // to R.string.etc.
        int titleRes = context.getResources().getIdentifier("history_title_" + model.getActionType().name().toLowerCase(), "string", context.getPackageName());
        if (titleRes <= 0) titleRes = R.string.etc;
        tvTitle.setText(context.getString(titleRes));
        int typeRes = context.getResources().getIdentifier("atype_" + model.getActionType().name().toLowerCase(), "string", context.getPackageName());
        if (typeRes <= 0) typeRes = R.string.etc;
        tvType.setText(typeRes);
        // Any status other than SUCCEED gets the red tint; the tint is set on every bind, so a
        // recycled row never keeps the previous color.
        ColorStateList colorStateList = ColorStateList.valueOf(ContextCompat.getColor(context, model.getActionStatus().equals(ActionStatus.SUCCEED) ? R.color.izmb_green_500 : R.color.izmb_red_500));
        androidx.core.view.ViewCompat.setBackgroundTintList(tvType, colorStateList);
        // BLOCK and CHANGE_PIN actions label the source as an account; every other action type
        // labels it as a user.
        tvSourceLabel.setText(model.getActionType().equals(ActionType.BLOCK) || model.getActionType().equals(ActionType.CHANGE_PIN) ? R.string.source_account : R.string.source_user);
        tvSource.setText(model.getSource());
        tvDateTime.setText(CalendarUtils.persianFromDate(model.getSaveDate()).toDateTimeString());
        moreSection.setVisibility(View.GONE);
        btnCopy.setVisibility(View.GONE);
        // With btnMore hidden and no row click handler, the more section set to GONE above cannot
        // be opened from this holder.
        btnMore.setVisibility(View.GONE);
        btnShare.setOnClickListener(this::shareHistory);
    }

    protected int iconResId(NonPaymentActionHistory model) {
        return R.drawable.ic_iran_zamin_circle;
    }


    private void shareHistory(View view) {
        // Builds a share intent from an image of the whole row; when none can be made, an error
        // MessageDialog is created instead of the chooser.
        Intent shareIntent = BitmapUtils.createShareIntent(context, itemView);
        if (shareIntent == null) {
            new MessageDialog(context, context.getString(R.string.err_can_not_share));
        } else {
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.share_history)));
        }
    }


}
