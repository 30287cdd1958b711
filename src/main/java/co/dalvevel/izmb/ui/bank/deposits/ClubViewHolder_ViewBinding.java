/*
 * Connects a ClubViewHolder's fields to views in the given source layout by id. Every lookup is a
 * required one, so a missing id or a view of the wrong class fails here, when the binding is
 * built. The text, rating and detail fields are checked against their declared classes.
 */
package co.dalvevel.izmb.ui.bank.deposits;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

public class ClubViewHolder_ViewBinding implements Unbinder {
  public ClubViewHolder_ViewBinding(ClubViewHolder target, View source) {
    target.club = Utils.findRequiredViewAsType(source, R.id.tvClub, "field 'club'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'number'", TextView.class);
    target.updateDate = Utils.findRequiredViewAsType(source, R.id.tvUpdateDate, "field 'updateDate'", TextView.class);
    target.level = Utils.findRequiredViewAsType(source, R.id.rLevel, "field 'level'", RatingBar.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'score'", TextView.class);
    target.escore = Utils.findRequiredViewAsType(source, R.id.tvEScore, "field 'escore'", TextView.class);
    target.remainScore = Utils.findRequiredViewAsType(source, R.id.tvRemainScore, "field 'remainScore'", TextView.class);
    // The refresh and share buttons are fetched as plain views with no class check, while
    // detailButton is checked as a TextView.
    target.refreshButton = Utils.findRequiredView(source, R.id.btnRefresh, "field 'refreshButton'");
    target.shareButton = Utils.findRequiredView(source, R.id.btnShare, "field 'shareButton'");
    target.detailButton = Utils.findRequiredViewAsType(source, R.id.btnClubDetail, "field 'detailButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
