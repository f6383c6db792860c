/*
 * Feeds a RecyclerView with one row per saved Game, showing each team's players and points and the
 * date it was played. The adapter keeps the list given to its constructor as is, so the row count
 * and row content follow that list's current state. onCreateViewHolder inflates a row, and its
 * ViewHolder looks up the three text views once; onBindViewHolder fills them for a position. Row
 * taps go from the ViewHolder's click handler to the ClickListener set through setClickListener,
 * if one is set.
 */
package jalnofen.com.passwordgame.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import jalnofen.com.passwordgame.R;
import jalnofen.com.passwordgame.model.Game;

public class HistoryListAdapter extends RecyclerView.Adapter<HistoryListAdapter.ViewHolder> {
    private static final String LOG_TAG = HistoryListAdapter.class.getSimpleName();

    private static final SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    private static final SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    private LayoutInflater mLayoutInflater;

    ArrayList<Game> itemsList;
    private Context context;
    private ClickListener clickListener;

    /**
     * Date style for the played date, taken from the default locale's FULL style, the longest date
     * form that locale offers.
     */
    DateFormat fullDateFormat = DateFormat.getDateInstance(DateFormat.FULL);

    public HistoryListAdapter(Context context, ArrayList<Game> list) {
        this.context = context;
        itemsList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false lets the row's layout parameters resolve against
        // the RecyclerView, while the RecyclerView itself does the attaching.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.single_row_history_list, parent, false);

        return new ViewHolder(view, viewType);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Game game = itemsList.get(position);

        // Only the first teammate decides the form: when it is set, the row reads like "A and B
        // (12 points)"; when it is null, the row falls back to "Team 1 (12 points)".
        if (game.getTeammate1Team1() != null)
            viewHolder.team1.setText(game.getTeammate1Team1() +
                    " and " +
                    game.getTeammate2Team1() +
                    " (" +
                    String.valueOf(game.getTeam1Points()) +
                    " points)");
        else
            viewHolder.team1.setText("Team 1 (" +
                    String.valueOf(game.getTeam1Points()) +
                    " points)");
        if (game.getTeammate1Team2() != null)
            viewHolder.team2.setText(game.getTeammate1Team2() +
                    " and " +
                    game.getTeammate2Team2() +
                    " (" +
                    String.valueOf(game.getTeam2Points())
                    + " points)");
        else
            viewHolder.team2.setText("Team 2 (" +
                    String.valueOf(game.getTeam2Points()) +
                    " points)");

        viewHolder.datePlayed.setText(fullDateFormat.format(game.getDatePlayed()));
    }

    @Override
    public int getItemCount() {
        return itemsList.size();
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface ClickListener {
        void itemClicked(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView team1;
        public TextView team2;
        public TextView datePlayed;


        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            team1 = (TextView) itemView.findViewById(R.id.team1);
            team2 = (TextView) itemView.findViewById(R.id.team2);
            datePlayed = (TextView) itemView.findViewById(R.id.date_played);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps made before any listener is set are ignored; getAdapterPosition can
                    // return RecyclerView.NO_POSITION (-1) while the data is changing, and the
                    // listener then receives -1.
                    if (clickListener != null) {
                        clickListener.itemClicked(itemView, getAdapterPosition());
                    }
                }
            });

        }
    }
}
