/*
 * Base class for the booklet details holders. It inflates the given layout into the parent without
 * attaching it, then binds the annotated views, and each subclass fills those views in bind.
 */
package co.dalvevel.izmb.ui.booklet.details.booklets;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.dalvevel.izmb.api.model.booklet.BookletDetailsResponse;

public abstract class BookletDetailsViewHolder<T extends BookletDetailsResponse> extends RecyclerView.ViewHolder {

    public BookletDetailsViewHolder(ViewGroup parent, int layoutRes) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        // Runs after super so that itemView already exists. The subclass's annotated fields are
        // then ready before any bind call.
        ButterKnife.bind(this, itemView);
    }

    public abstract void bind(T item);
}
