/*
 * Looks up the required RecyclerView by android.R.id.list and stores it in the activity after the
 * base class binds its own views; unbind clears it.
 */
package co.dalvevel.izmb.ui.more.settings.shortcuts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import co.dalvevel.izmb.ui.common.BaseActivity_ViewBinding;

public class SectionShortcutsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SectionShortcutsActivity target;

  public SectionShortcutsActivity_ViewBinding(SectionShortcutsActivity target, View view) {
    super(target, view);
    this.target = target;
    target.list = Utils.findRequiredViewAsType(view, android.R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SectionShortcutsActivity target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.list = null;
  }
}
