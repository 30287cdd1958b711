/*
 * Renders a non-card destination row, such as an IBAN, mobile number or account, with share, edit
 * and delete offered in a dialog on tap. bind chooses the icon by type. An IBAN resolves its bank
 * through the static BankLookup and the LogoLookup callback, a mobile number takes an operator
 * drawable, and any other type gets a fixed drawable. Edit opens AddDestinationActivity for a
 * result, and delete passes the destination to the remove listener after confirmation, as the card
 * row does. Unlike the card row, it registers no context menu.
 */
package co.dalvevel.izmb.ui.more.destinations;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.dalvevel.izmb.R;
import co.dalvevel.izmb.db.entity.Destination;
import co.dalvevel.izmb.model.DestinationType;
import co.dalvevel.izmb.ui.common.MyAlertDialog;
import co.dalvevel.izmb.util.BankLookup;
import co.dalvevel.izmb.util.OperatorUtils;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class DestinationDefaultViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivIcon)
    ImageView icon;
    @BindView(R.id.tvNumber)
    TextView numberText;
    @BindView(R.id.tvTitle)
    TextView titleText;

    /**
     * Must be the hosting activity, because the delete dialog casts it to AppCompatActivity to
     * reach its fragment manager.
     */
    private Context context;

    public DestinationDefaultViewHolder(Context context, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_destination, parent, false));

        this.context = context;
        ButterKnife.bind(this, itemView);
    }

    private void openEditor(Destination destination) {
        // Uses the same extras and request code 1001 as the card row, so the hosting activity
        // handles edits from either row the same way. Nothing starts when the context is not an
        // Activity.
        Intent intent = new Intent(context,AddDestinationActivity.class);
        intent.putExtra("EditMode", true);
        intent.putExtra("DestinationNumber", destination.getNumber());
        if( context instanceof Activity){
            ((Activity)context).startActivityForResult(intent,1001);
        }
    }

    private void showOptions(Destination destination, DestinationAdapter.DestinationRemoveListener listener, View view) {
        TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.item_simple_title,null);
        textView.setText(destination.getTitle());
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCustomTitle(textView);
        // The item order share, edit, delete gives the which values 0, 1 and 2 that handleOption
        // handles.
        builder.setAdapter(new ArrayAdapter(context,
                R.layout.item_simple,
                new String[]{context.getResources().getString(R.string.share), context.getResources().getString(R.string.edit), context.getResources().getString(R.string.delete)}), (d,w)-> handleOption(destination,listener,d,w));
        Dialog dialog = builder.create();
        // Forces right-to-left layout on the dialog; getWindow is called after create so the
        // window exists.
        dialog.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        dialog.show();
    }

    private void handleOption(Destination destination, DestinationAdapter.DestinationRemoveListener listener,DialogInterface dialog, int which){

        switch (which){
            case 0:
                // A type other than IBAN, mobile or account adds no label, so the shared text
                // starts directly with the number.
                String text="";
                if (destination.getType() == DestinationType.IBAN.getValue()) {
                    text+=context.getString(R.string.iban_number)+":\n";
                } else if (destination.getType() == DestinationType.MOBILE.getValue()) {
                    text+=context.getString(R.string.phone_number)+":\n";
                } else if (destination.getType() == DestinationType.ACCOUNT.getValue()) {
                    text+=context.getString(R.string.acount_number)+":\n";
                }
                // Unlike the card row, the number is shared as stored, without grouping. A mobile
                // destination, for example, yields the phone label line, then the number, the
                // title and the shared-by line.
                String destinationInfo =text+
                        destination.getNumber()+ "\n" +
                        destination.getTitle() + "\n" +
                        context.getString(R.string.shared_by_izmb);
                shareText(destinationInfo);
                break;
            case 1:
                openEditor(destination);
                break;
            case 2:
                // Cancel only dismisses. Accept notifies the remove listener first and then
                // dismisses, so the list changes only after confirmation.
                MyAlertDialog.newInstance(context.getString(R.string.remove),
                        context.getString(R.string.ensure_removing_destination_message),
                        context.getString(R.string.cancel),
                        context.getString(R.string.accept),
                        d -> {
                            if (d != null) {
                                d.dismiss();
                            }
                        },
                        d -> {
                            listener.onDestinationRemove(destination);
                            if (d != null) {
                                d.dismiss();
                            }
                        }).show(((AppCompatActivity) context).getSupportFragmentManager(), null);
                break;
        }

    }

    private void shareText(String text){
        Intent intent=new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent,context.getString(R.string.share)));
    }

    public void bind(Destination destination, LogoLookup logoLookup, DestinationAdapter.DestinationRemoveListener listener) {
        // The click listener is replaced on every bind, so a recycled row acts on its current
        // destination.
        itemView.setOnClickListener(v -> showOptions(destination, listener, v));
        // getType can give null for an unknown value. The null checks below send such rows to the
        // fixed fallback icon.
        DestinationType type = DestinationType.getType(destination.getType());

        RequestBuilder builder;
        com.bumptech.glide.request.BaseRequestOptions<RequestOptions> options;

        // An IBAN shorter than seven characters makes substring(4, 7) throw
        // StringIndexOutOfBoundsException.
        if (type != null && type == DestinationType.IBAN) {
            // IBAN characters 4..6 hold the bank code
            String bankCode = BankLookup.getBankByCode(destination.getNumber()
                    .substring(4, 7));
            // logo holds either logo bytes or a drawable id, hence Object. A bank code that is
            // not found falls back to ic_iban.
            Object logo = bankCode != null
                    ? logoLookup.getLogo(bankCode) : R.drawable.ic_iban;
            // The raw RequestBuilder lets a single load call take either the logo bytes or the
            // fallback drawable id.
            builder = com.bumptech.glide.Glide.with(itemView.getContext()).load(logo);
            options = new RequestOptions();
        } else if (type != null && type == DestinationType.MOBILE) {
            // The operator icon is a drawable resource id chosen from the mobile number.
            int operatorIcon = OperatorUtils.getOperatorIcon(destination.getNumber());
            builder = com.bumptech.glide.Glide.with(itemView.getContext()).load(operatorIcon);
            options = new RequestOptions();
        } else {
            builder = com.bumptech.glide.Glide.with(itemView.getContext()).load(R.drawable.iran_zamin);
            options = new RequestOptions();
        }

        // All three branches end in the same request: centre-cropped, with Glide's disk cache
        // bypassed.
        builder.apply(options.centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE))
                .into(icon);
        // Shows the number exactly as stored, without the grouping the card row applies.
        numberText.setText(destination.getNumber());
        titleText.setText(destination.getTitle());
    }

    /**
     * Supplies logo bytes for a bank code returned by BankLookup.getBankByCode.
     */
    public interface LogoLookup {

        byte[] getLogo(String key);
    }
}
