/*
 * Turns a list of M3UItem entries into grid rows that show the item name over either a downloaded
 * icon or a coloured circle. getView builds each row, starts an asynchronous Picasso load when the
 * item has an icon url, and attaches a click handler. A tap either opens a category listing or
 * starts FullScreenActivity for the stream. The constructor sets the shared static inflater, so an
 * adapter must be constructed before any getView call.
 */
package prilavo.android.iptv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter {

    ArrayList<M3UItem> result;
    Context context;
    private String myCat;
    private ColorDiagram colorDiagram;
    /**
     * Static, so each new adapter's constructor replaces it and every instance then inflates with
     * the most recently supplied context.
     */
    private static LayoutInflater inflater = null;
    private String search;

    public CustomAdapter(Activity mainActivity, ArrayList<M3UItem> items, String cat, String search) {
        result = items;
        context = mainActivity;
        myCat = cat;
        this.search = search;
        inflater = (LayoutInflater) context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return result.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the M3UItem, so callers that need the item must
        // index result directly.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // convertView is never consulted, so every call inflates a new row with a new holder and
        // colour source.
        Holder holder = new Holder();
        colorDiagram = new ColorDiagram();
        View rowView = inflater.inflate(R.layout.grid_item_row, null);
        holder.textitem = rowView.findViewById(R.id.itemtext);
        holder.linearLayout = rowView.findViewById(R.id.linerrr);
        String iconUrl = result.get(position).getItemIcon();
        // getItemIcon must not return null, since isEmpty would then throw; an empty string
        // selects the plain circle background.
        if (iconUrl.isEmpty()) {
            holder.linearLayout.setBackground(drawCircle(context, 50, 50, colorDiagram.getColor()));
        } else {
            // Picasso keeps its target only weakly, so the row keeps it through its holder.
            rowView.setTag(holder);
            Picasso.with(context)
                    .load(iconUrl)
                    .into(holder.target = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            // On success the icon replaces the circle and the name is hidden, so
                            // only the image shows; until the load finishes, or if it fails, the
                            // circle stays with the name visible.
                            Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
                            holder.linearLayout.setBackground(drawable);
                            holder.textitem.setVisibility(View.INVISIBLE);

                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            holder.linearLayout.setBackground(drawCircle(context, 50, 50, colorDiagram.getColor()));
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                            holder.linearLayout.setBackground(drawCircle(context, 50, 50, colorDiagram.getColor()));

                        }
                    });
        }


        holder.textitem.setText(result.get(position).getItemName());
        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // An item url of "0" marks a category entry rather than a playable stream
                if (result.get(position).getItemUrl().equals("0")) {
                    MainActivity.RefreshGridCategoryALLlist((Activity) context, result.get(position).getItemName());
                } else {
                    // The intent carries only the position, search string and category, not the
                    // item itself.
                    Intent newIntent = new Intent(context, FullScreenActivity.class);
                    newIntent.putExtra("SEARCHSTR", search);
                    newIntent.putExtra("URLPOSITION", position);
                    newIntent.putExtra("CAT", myCat);
                    context.startActivity(newIntent);
                }

            }
        });


        return rowView;
    }

    public class Holder {
        TextView textitem;
        LinearLayout linearLayout;
        Target target;

    }


    /**
     * The oval has no size of its own, so it stretches to the bounds of the view it backgrounds.
     */
    public static ShapeDrawable drawCircle(Context context, int w, int h, int color) {
        ShapeDrawable ovalShape = new ShapeDrawable(new OvalShape());
        ovalShape.getPaint().setColor(color);
        return ovalShape;
    }
}
