/*
 * Screen that lists past games. It sets up a toolbar with an up button and a vertical
 * RecyclerView, then starts a background task that reads all games from the database. The task's
 * result comes back on the UI thread, where it either binds the list through an adapter or shows
 * the no-games message. The task is an inner class, so it reaches the activity's DAO, list and
 * views directly; gameDAO must exist before the task runs, since doInBackground reads it.
 */
package jalnofen.com.passwordgame;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import jalnofen.com.passwordgame.adapter.HistoryListAdapter;
import jalnofen.com.passwordgame.database.GameDAO;
import jalnofen.com.passwordgame.model.Game;

public class HistoryListActivity extends AppCompatActivity {

    // Log cat tag for this activity
    private static final String LOG_TAG = HistoryListActivity.class.getSimpleName();

    /**
     * Shared with the inner task, which calls it off the UI thread.
     */
    GameDAO gameDAO;
    /**
     * Set only when the database returns at least one game; stays null otherwise.
     */
    private ArrayList<Game> gamesList;

    private HistoryListAdapter historyListAdapter;
    private LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;

    GetGamesHistoryTask getGamesHistoryTask;

    private Toolbar mToolbar;
    private TextView toolbarTitle;

    TextView noGamesView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_list);

        // Init Toolbar
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // The built-in title is hidden so the custom toolbar_title TextView below is the only
        // title shown.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Set back button and custom title
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeButtonEnabled(true);
        toolbarTitle = (TextView) mToolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("History");

        // Init recyclerView
        recyclerView = (RecyclerView) findViewById(R.id.history_recyclerView);
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);

        noGamesView = (TextView) findViewById(R.id.no_games_msg);
        gameDAO = new GameDAO(this);
        // Created after gameDAO so the background read finds it set; the activity is passed so the
        // task can later check whether it is still alive.
        getGamesHistoryTask = new GetGamesHistoryTask(this);
        getGamesHistoryTask.execute((Void) null);

    }

    //AsyncTask to get all games from database
    public class GetGamesHistoryTask extends AsyncTask<Void, Void, ArrayList<Game>> {

        /**
         * Lets onPostExecute tell whether the activity has been destroyed or is finishing before
         * touching its views.
         */
        private final WeakReference<Activity> activityWeakRef;
        Context context;

        public GetGamesHistoryTask(Activity context) {
            activityWeakRef = new WeakReference<Activity>(context);
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<Game> doInBackground(Void... arg0) {
            // Runs on a worker thread, so the database read does not block the UI; it touches no
            // views.
            return gameDAO.getAllGames();
        }

        @Override
        protected void onPostExecute(ArrayList<Game> games) {
            // Skips every view update once the activity is gone or finishing.
            if (activityWeakRef.get() == null || activityWeakRef.get().isFinishing()) {
                return;
            }
            // An empty result leaves the RecyclerView without an adapter and reveals the message
            // instead.
            if (games.size() != 0) {
                gamesList = games;
                Log.d("ALL GAMES: ", gamesList.toString());
                historyListAdapter = new HistoryListAdapter(context, gamesList);
                recyclerView.setAdapter(historyListAdapter);
                noGamesView.setVisibility(View.GONE);
            } else {
                noGamesView.setVisibility(View.VISIBLE);
            }

        }
    }


}
