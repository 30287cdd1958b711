/*
 * Inflates one card row and fills it from a card record. The card's PAN goes to a caller-supplied
 * BankResolver, whose Bank gives the row its background colour and logo, and the PAN itself is
 * shown in dash-separated groups. ButterKnife looks up the views once at construction, so bindCard
 * can be called again each time the row is recycled for another position.
 */
package co.dalvevel.izmb.ui.tools.peyvand;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.api.model.peyvand.InquiryResponse;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.util.StringUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

public class PeyvandCardViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivIcon)
    ImageView icon;

    @BindView(R.id.tvNumber)
    TextView numberText;

    public PeyvandCardViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_peyvand_card, parent, false));

        ButterKnife.bind(this, itemView);
    }

    public void bindCard(InquiryResponse.PeyvandCard card, BankResolver resolver) {

        // The Bank's colour and logo are read with no null check, so the resolver must return a
        // Bank for every PAN. The colour must be a string Color.parseColor accepts, and the layout
        // root must be a CardView for the cast.
        Bank bank = resolver.resolve(card.getPan());

        ((CardView) itemView).setCardBackgroundColor(Color.parseColor(bank.getColor()));
        // Disk caching is turned off, so Glide does not keep the logo on disk between loads.
        com.bumptech.glide.Glide.with(itemView.getContext()).load(bank.getLogo()).apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE)).into(icon);

        String numberWithDashes = StringUtils.insertEvery(card.getPan(), 4, '-');
        numberText.setText(numberWithDashes);
    }

    /**
     * Maps a card's PAN to the Bank whose branding its row uses.
     */
    public interface BankResolver {
        Bank resolve(String panNumber);
    }
}
