/*
 * Lists playlist file names, each row with a delete button that asks for confirmation in a
 * FancyGifDialog. Confirming deletes every database row stored under that name through MyDB. It
 * then calls MainActivity's RefreshListSol and RefreshGridList, which run after the delete and so
 * see the updated table.
 */
package prilavo.android.iptv;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.shashank.sony.fancygifdialoglib.FancyGifDialog;
import com.shashank.sony.fancygifdialoglib.FancyGifDialogListener;

import java.util.List;

public class SolListAdapter extends ArrayAdapter<String> {

    /**
     * The dialog builder and the string lookups use this Activity rather than the adapter's
     * Context.
     */
    private Activity   activity;
    public SolListAdapter(Context context, int resource, List<String> objects , Activity _activity) {
        super(context, resource, objects);
        activity=_activity;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is and only a missing one is inflated; with a null
        // parent, the root's layout params from XML are ignored.
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_row_sol, null);
        }

        final ImageButton imageButtonsol=view.findViewById(R.id.imageButtonsol);
        TextView textViewsol=view.findViewById(R.id.textViewsol);
        textViewsol.setText("" + getItem(position));


        // A new listener is set on every bind and replaces the one left from the row's previous
        // position, so a recycled button deletes the name now shown.
        imageButtonsol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new FancyGifDialog.Builder(activity)
                        .setTitle(activity.getResources().getString(R.string.soldialogbaslik))
                        .setMessage(activity.getResources().getString(R.string.soldialogicerik))
                        .setNegativeBtnText(activity.getResources().getString(R.string.cancel))

                        .setPositiveBtnBackground("#FF4081")
                        .setPositiveBtnText(activity.getResources().getString(R.string.ok))
                        .setNegativeBtnBackground("#FFA9A7A8")
                        .setGifResource(R.drawable.gif16)
                        .isCancellable(true)
                        .OnPositiveClicked(new FancyGifDialogListener() {
                            @Override
                            public void OnClick() {
                             // getItem(position) is read when OK is pressed, using the position
                             // captured at bind time; the new MyDB opens its own connection for
                             // this delete.
                             new MyDB(getContext()).deleteValueFileName(getItem(position));
                             MainActivity.RefreshListSol(getContext(),activity);
                             MainActivity.RefreshGridList(activity);
                            }
                        })
                        .OnNegativeClicked(new FancyGifDialogListener() {
                            @Override
                            public void OnClick() {
                            }
                        })
                        .build();

            }
        });
        return view;
    }
}
