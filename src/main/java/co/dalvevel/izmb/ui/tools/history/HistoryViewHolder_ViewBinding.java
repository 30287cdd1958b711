/*
 * Fills the sixteen view fields of a HistoryViewHolder from its row view, using one required
 * lookup per id and attaching no click handlers. ButterKnife.bind in the holder's constructor
 * reaches it through the _ViewBinding name. Because every subclass inflates the same row layout
 * and shares these fields, that layout has to carry all of these ids.
 */
package co.dalvevel.izmb.ui.tools.history;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class HistoryViewHolder_ViewBinding implements Unbinder {
  public HistoryViewHolder_ViewBinding(HistoryViewHolder target, View source) {
    // Each lookup throws on a missing id or a wrong view type, so the holder's constructor fails
    // instead of leaving a field null.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'ivIcon'", ImageView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tvDateTime, "field 'tvDateTime'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
    target.tvTrackingCode = Utils.findRequiredViewAsType(source, R.id.tvTrackingCode, "field 'tvTrackingCode'", TextView.class);
    target.tvField1Label = Utils.findRequiredViewAsType(source, R.id.tvField1Label, "field 'tvField1Label'", TextView.class);
    target.tvField1 = Utils.findRequiredViewAsType(source, R.id.tvField1, "field 'tvField1'", TextView.class);
    target.tvField2Label = Utils.findRequiredViewAsType(source, R.id.tvField2Label, "field 'tvField2Label'", TextView.class);
    target.tvField2 = Utils.findRequiredViewAsType(source, R.id.tvField2, "field 'tvField2'", TextView.class);
    target.tvField3Label = Utils.findRequiredViewAsType(source, R.id.tvField3Label, "field 'tvField3Label'", TextView.class);
    target.tvField3 = Utils.findRequiredViewAsType(source, R.id.tvField3, "field 'tvField3'", TextView.class);
    target.btnMore = Utils.findRequiredViewAsType(source, R.id.btnMore, "field 'btnMore'", ImageButton.class);
    // These three are typed as plain View, so only their presence is checked, not their class.
    target.btnShare = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare'");
    target.btnCopy = Utils.findRequiredView(source, R.id.btnCopy, "field 'btnCopy'");
    target.moreSection = Utils.findRequiredView(source, R.id.moreSection, "field 'moreSection'");
  }

  /**
   * Empty, so the holder's fields are never cleared.
   */
  @Override
  public void unbind() {
  }
}
