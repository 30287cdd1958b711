/*
 * Looks up ClubActivity's eight views by id and stores them in its fields, throwing if an id is
 * absent or a view has the wrong type. unbind clears the target and every stored view, then also
 * runs the base class unbind. A second unbind throws IllegalStateException before anything is
 * cleared.
 */
package co.dalvevel.izmb.ui.more;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class ClubActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ClubActivity target;

    public ClubActivity_ViewBinding(ClubActivity target, View source) {
        super(target, source);
        this.target = target;

        target.club = Utils.findRequiredViewAsType(source, R.id.tvClub, "field 'club'", TextView.class);
        target.number = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'number'", TextView.class);
        target.level = Utils.findRequiredViewAsType(source, R.id.rLevel, "field 'level'", RatingBar.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'score'", TextView.class);
        target.escore = Utils.findRequiredViewAsType(source, R.id.tvEScore, "field 'escore'", TextView.class);
        target.remainScore = Utils.findRequiredViewAsType(source, R.id.tvRemainScore, "field 'remainScore'", TextView.class);
        // infoSection is read as a plain View, so any view type with that id satisfies the lookup.
        target.infoSection = Utils.findRequiredView(source, R.id.infoSection, "field 'infoSection'");
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ClubActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.club = null;
        target.number = null;
        target.level = null;
        target.score = null;
        target.escore = null;
        target.remainScore = null;
        target.infoSection = null;
        target.list = null;

        // Runs only after this class has cleared its own target and fields.
        super.unbind();
    }
}
