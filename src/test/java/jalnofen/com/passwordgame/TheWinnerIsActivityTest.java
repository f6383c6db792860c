/*
 * Checks the winner screen's message and scores for a team 1 win, a team 2 win and a draw. It also
 * checks that showing the screen stores the game exactly once, with a date.
 */
package jalnofen.com.passwordgame;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import jalnofen.com.passwordgame.database.GameDAO;
import jalnofen.com.passwordgame.model.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TheWinnerIsActivityTest extends AppTestCase {

    /**
     * Leaves team 2's names null and datePlayed at 0; the history test reuses this helper.
     */
    static Game game(String teammate1Team1, String teammate2Team1, int team1Points, int team2Points) {
        Game game = new Game();
        game.setTeammate1Team1(teammate1Team1);
        game.setTeammate2Team1(teammate2Team1);
        game.setTeam1Points(team1Points);
        game.setTeam2Points(team2Points);
        return game;
    }

    ActivityController<TheWinnerIsActivity> show(Game game) {
        return Robolectric.buildActivity(TheWinnerIsActivity.class,
                new Intent(context(), TheWinnerIsActivity.class).putExtra("game", game)).setup();
    }

    @Test
    public void showsTheWinnerAndSavesTheGameOnce() {
        // Taken before the screen opens, so the stored date must be at least this value.
        long before = System.currentTimeMillis();
        ActivityController<TheWinnerIsActivity> controller = show(game("Ann", "Ben", 7, 4));

        assertEquals("Ann and Ben won!", text(controller.get(), R.id.winner));
        assertEquals("Ann and Ben: 7 points\nTeam 2: 4 points", text(controller.get(), R.id.score));
        // Recreating passes a saved state, so onCreate skips the save and only one row remains.
        controller.recreate();
        List<Game> games = new GameDAO(context()).getAllGames();
        assertEquals(1, games.size());
        assertEquals("Ann", games.get(0).getTeammate1Team1());
        assertEquals(7, games.get(0).getTeam1Points());
        assertTrue(games.get(0).getDatePlayed() >= before);
    }

    @Test
    public void showsTeamTwoWinningAndADraw() {
        // With null names, the winner is labelled "Team 2", since 3 beats 2.
        assertEquals("Team 2 won!", text(show(game(null, null, 2, 3)).get(), R.id.winner));
        TheWinnerIsActivity draw = show(game(null, null, 5, 5)).get();
        assertEquals("It's a draw!", text(draw, R.id.winner));
        // Equal points give the draw line, and both scores still show.
        assertEquals("Team 1: 5 points\nTeam 2: 5 points", text(draw, R.id.score));
    }
}
