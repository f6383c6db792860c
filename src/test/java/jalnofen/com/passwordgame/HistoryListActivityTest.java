/*
 * Checks the history screen against games stored through GameDAO. Each row should show a team
 * label with its points and the date played. With no games stored, the empty message should show
 * and Up should point to the menu.
 */
package jalnofen.com.passwordgame;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.DateFormat;

import jalnofen.com.passwordgame.database.GameDAO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class HistoryListActivityTest extends AppTestCase {

    HistoryListActivity open() throws Exception {
        HistoryListActivity activity = Robolectric.setupActivity(HistoryListActivity.class);
        // Waits for the activity's getGamesHistoryTask to finish, then idles the main looper so
        // its result reaches the list before the test reads it.
        activity.getGamesHistoryTask.get();
        idle();
        return activity;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void savedGamesAreListedWithNamesPointsAndDate() throws Exception {
        GameDAO dao = new GameDAO(context());
        dao.addGame(TheWinnerIsActivityTest.game("Ann", "Ben", 7, 4));
        dao.addGame(TheWinnerIsActivityTest.game(null, null, 2, 3));

        HistoryListActivity activity = open();

        RecyclerView list = (RecyclerView) activity.findViewById(R.id.history_recyclerView);
        assertEquals(View.GONE, activity.findViewById(R.id.no_games_msg).getVisibility());
        assertEquals(2, list.getChildCount());
        // The first game added is the first row: Ann and Ben with 7, and Team 2 with 4 because
        // team 2's names were left null.
        View named = list.getChildAt(0);
        assertEquals("Ann and Ben (7 points)", text(named, R.id.team1));
        assertEquals("Team 2 (4 points)", text(named, R.id.team2));
        // game() leaves datePlayed at 0, so the expected text is time 0 in the FULL date format.
        assertEquals(DateFormat.getDateInstance(DateFormat.FULL).format(0L), text(named, R.id.date_played));
        // With no names, the row falls back to the team label.
        assertEquals("Team 1 (2 points)", text(list.getChildAt(1), R.id.team1));
    }

    @Test
    public void noGamesShowsTheMessageAndUpLeadsToTheMenu() throws Exception {
        HistoryListActivity activity = open();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_games_msg).getVisibility());
        // Up is shown and leads to the menu; the framework's navigateUpTo does the rest.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(HomeScreenActivity.class.getName(), className(activity.getSupportParentActivityIntent()));
    }
}
