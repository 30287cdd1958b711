/*
 * Renders one bank-card destination as a coloured card, with share, edit and delete offered in a
 * dialog on tap and a context menu on long press. bind fetches the Bank for the card number
 * through BankLookup and uses its colour and logo, and the same lookup supplies the bank name when
 * sharing. Edit starts AddDestinationActivity for a result. Delete asks for confirmation and then
 * hands the destination to the adapter's remove listener. The delete dialog and the context menu
 * cast the context to AppCompatActivity, so the holder expects to be created with one.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Bank;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.util.StringUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

public class DestinationCardViewHolder extends RecyclerView.ViewHolder implements View.OnCreateContextMenuListener {

    @BindView(R.id.ivIcon)
    ImageView icon;
    @BindView(R.id.tvNumber)
    TextView numberText;
    @BindView(R.id.tvTitle)
    TextView titleText;

    /**
     * Kept apart from itemView's context because it must be the hosting activity: it is used for
     * startActivityForResult, the fragment manager and the menu inflater.
     */
    private Context context;

    public DestinationCardViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_destination_card, parent, false));

        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    private void openEditor(Destination destination) {
        // The editor reopens in edit mode, keyed by the destination's number. Request code 1001
        // tags the result delivered to the hosting activity's onActivityResult. When the context
        // is not an Activity, nothing starts.
        Intent intent = new Intent(context, AddDestinationActivity.class);
        intent.putExtra("EditMode", true);
        intent.putExtra("DestinationNumber", destination.getNumber());
        if( context instanceof Activity){
            ((Activity)context).startActivityForResult(intent,1001);
        }
    }

    private void showOptions(Destination destination, BankLookup lookup, DestinationAdapter.DestinationRemoveListener listener, View view) {
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_simple_title,null);
        textView.setText(destination.getTitle());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCustomTitle(textView);
        // The item order share, edit, delete fixes the which values 0, 1 and 2 that handleOption
        // switches on.
        builder.setAdapter(new ArrayAdapter(context,
                R.layout.item_simple,
                new String[]{context.getResources().getString(R.string.share), context.getResources().getString(R.string.edit), context.getResources().getString(R.string.delete)}), (d,w)->handleOption(destination,lookup,listener,d,w));
        Dialog dialog = builder.create();
        // Forces right-to-left layout on the dialog whatever the device locale; getWindow is
        // called after create so the window exists.
        dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        dialog.show();
    }

    private void handleOption(Destination destination, BankLookup lookup, DestinationAdapter.DestinationRemoveListener listener, DialogInterface dialog, int which){

        switch (which){
            case 0:
                // Builds five lines: the card-number label, the number with the same insertEvery
                // grouping shown on the card, the title, the bank name from a second lookup, and
                // the shared-by line.
                String destinationInfo = context.getResources().getString(R.string.card_number) + "\n" +
                    StringUtils.insertEvery(destination.getNumber(), 4, '-') + "\n" +
                    destination.getTitle() + "\n" +
                    lookup.getBank(destination.getNumber()).getName() + "\n" + context.getString(R.string.shared_by_izmb);
                shareText(destinationInfo);
                break;
            case 1:
                openEditor(destination);
                break;
            case 2:
                // Cancel only dismisses. Accept notifies the remove listener first and then
                // dismisses, so removal happens only after confirmation.
                MyAlertDialog.newInstance(context.getString(R.string.remove),
                        context.getString(R.string.ensure_removing_destination_message),
                        context.getString(R.string.cancel),
                        context.getString(R.string.accept),
                        d -> {

                            if (d != null){
                                d.dismiss();
                            }
                        },
                        d -> {
                            listener.onDestinationRemove(destination);
                            if(d != null){
                                d.dismiss();
                            }
                        }).show(((AppCompatActivity)context).getSupportFragmentManager(), null);
                break;
        }

    }

    private void shareText(String text){
        Intent intent=new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        // Wrapping the intent in a chooser makes the system show the app picker, titled with the
        // share string.
        context.startActivity(Intent.createChooser(intent,context.getString(R.string.share)));
    }

    public void bind(Destination destination, BankLookup lookup, DestinationAdapter.DestinationRemoveListener listener) {
        // Registering the context menu listener makes the row long-clickable. Both listeners are
        // set again on every bind, so a recycled row acts on its current destination.
        itemView.setOnCreateContextMenuListener(this);
        itemView.setOnClickListener(v -> showOptions(destination, lookup, listener, v));

        // The returned Bank is used without a null check. Its colour string must be one
        // Color.parseColor accepts, or it throws IllegalArgumentException.
        Bank bank = lookup.getBank(destination.getNumber());

        ((CardView) itemView)
                .setCardBackgroundColor(Color.parseColor(bank.getColor()));

        // Glide's disk cache is bypassed for the logo; the memory cache is unaffected.
        com.bumptech.glide.Glide.with(itemView.getContext())
                .load(bank.getLogo())
                .apply(new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(icon);
        numberText.setText(StringUtils.insertEvery(destination.getNumber(), 4, '-'));
        titleText.setText(destination.getTitle());
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        ((AppCompatActivity) context).getMenuInflater()
                .inflate(R.menu.activity_card_destination, menu);
    }

    /**
     * Supplies the Bank for a card number. bind and the share option both call it, so it must
     * return a Bank for every card shown.
     */
    public interface BankLookup {

        Bank getBank(String number);
    }
}
