/*
 * ButterKnife.bind in ContactViewHolder's constructor runs this class's constructor; each lookup
 * throws when item_contact lacks the id, naming the field in the message.
 */
package co.dalvevel.izmb.ui.common.contacts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.dalvevel.izmb.R;

/**
 * Binds the photo, name and number views of item_contact.
 */
public class ContactViewHolder_ViewBinding implements Unbinder {
    public ContactViewHolder_ViewBinding(ContactViewHolder target, View source) {
        target.avatar = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'avatar'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'name'", TextView.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'mobile'", TextView.class);
    }

    /**
     * Leaves the three fields set; nothing is released.
     */
    @Override
    public void unbind() {
    }
}
