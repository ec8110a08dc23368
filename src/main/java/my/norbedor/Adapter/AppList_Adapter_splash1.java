/*
 * Shows a scrolling list of apps, each row with a name and an icon, and opens that row's link when
 * it is tapped. Three parallel lists hold the link, icon address and name for each index, so they
 * must be the same length: getItemCount reads only the link list, and a shorter name or icon list
 * would throw in onBindViewHolder. Glide fetches each icon, and a tap hands the link to whatever
 * installed app can view it.
 */
package my.norbedor.Adapter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralvalia.janmashtamiphotosuit.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class AppList_Adapter_splash1 extends RecyclerView.Adapter<AppList_Adapter_splash1.MyViewHolder> {
    SparseBooleanArray mSparseBooleanArray;
    ArrayList<String> dLink = new ArrayList<>();
    ArrayList<String> dName = new ArrayList<>();
    ArrayList<String> dIcon = new ArrayList<>();
    private Activity activity;
    int width;
    //For layout inflater
    private static LayoutInflater inflater = null;

    /**
     * The three lists are kept by reference rather than copied, so later changes the caller makes
     * to them are seen here once the adapter is notified.
     */
    public AppList_Adapter_splash1(Activity dAct, ArrayList<String> dLinkUrl, ArrayList<String> dIcon, ArrayList<String> dName) {
        this.activity = dAct;
        this.dLink = dLinkUrl;
        this.dName = dName;
        this.dIcon = dIcon;

        mSparseBooleanArray = new SparseBooleanArray(dLink.size());
    }

    @Override
    public AppList_Adapter_splash1.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false leaves it to RecyclerView to attach the row to the
        // list.
        return new AppList_Adapter_splash1.MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_appstore_splash, parent, false));
    }

    @Override
    public void onBindViewHolder(AppList_Adapter_splash1.MyViewHolder holder, final int position) {
        holder.txtname.setText(dName.get(position));
        // A TextView only runs a marquee while it is selected, so this lets a long name scroll if
        // the layout enables marquee.
        holder.txtname.setSelected(true);
        // The placeholder icon shows until Glide has loaded the image from the icon string, and
        // crossFade then blends the loaded image in.
        Glide.with(activity).load(dIcon.get(position)).placeholder(R.drawable.icon).crossFade().into(holder.imgIcon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // ACTION_VIEW lets the system choose an app that handles this URI; if none
                    // exists, startActivity throws ActivityNotFoundException, which is caught
                    // below and shown as a long toast instead of crashing.
                    Uri uri = Uri.parse(dLink.get(position));
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        System.gc();
    }

    /**
     * Looks up the icon and name views once per row, so binding a recycled row does not repeat
     * findViewById.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public int position = getAdapterPosition();
        public TextView txtname;
        public ImageView imgIcon;

        public MyViewHolder(View view) {
            super(view);
            imgIcon = view.findViewById(R.id.imglogo);
            txtname = view.findViewById(R.id.txtname);
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the link list alone.
        return dLink.size();
    }


}
