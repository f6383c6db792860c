/*
 * Runs one Robolectric test that drives GameDAO through a full add, list, update and delete cycle
 * on the app's database. It checks that stored values come back unchanged and that each call's
 * return value counts the rows it changed. Update and delete calls on an id that matches no row
 * must change nothing and return 0.
 */
package jalnofen.com.passwordgame.database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCloseGuard;

import java.util.List;

import jalnofen.com.passwordgame.model.Game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GameDAOTest {

    @Test
    public void addUpdateListAndDeleteGames() {
        GameDAO dao = new GameDAO(RuntimeEnvironment.getApplication());
        // Reset after the DAO is built, so the final check counts only close-guard errors raised
        // by the calls below.
        ShadowCloseGuard.reset();
        Game game = new Game();
        game.setTeammate1Team1("Ann");
        game.setTeammate2Team1("Ben");
        game.setTeammate1Team2("Cat");
        game.setTeam1Points(7);
        game.setTeam2Points(4);
        game.setDatePlayed(1700000000000L);

        long id = dao.addGame(game);
        assertTrue(id > 0);
        // A second, empty game makes the list hold two rows, and the checks read index 0 as the
        // game added first, so they rely on getAllGames returning the first-added row first.
        dao.addGame(new Game());
        List<Game> games = dao.getAllGames();
        assertEquals(2, games.size());
        Game stored = games.get(0);
        assertEquals(id, stored.getId());
        assertEquals("Ann", stored.getTeammate1Team1());
        assertEquals("Ben", stored.getTeammate2Team1());
        assertEquals("Cat", stored.getTeammate1Team2());
        // The one teammate field never set on the game comes back null.
        assertNull(stored.getTeammate2Team2());
        assertEquals(7, stored.getTeam1Points());
        assertEquals(4, stored.getTeam2Points());
        assertEquals(1700000000000L, stored.getDatePlayed());

        stored.setTeam2Points(9);
        // 1 is the number of rows changed, since update and delete each match exactly one row by
        // id.
        assertEquals(1, dao.updateGame(stored));
        assertEquals(9, dao.getAllGames().get(0).getTeam2Points());
        assertEquals(1, dao.deleteGame(stored));
        assertEquals(1, dao.getAllGames().size());

        Game missing = new Game();
        // Id 999 matches no row, so both calls report 0 and the list keeps its single remaining
        // game.
        missing.setId(999);
        assertEquals(0, dao.updateGame(missing));
        assertEquals(0, dao.deleteGame(missing));
        assertEquals(1, dao.getAllGames().size());
        // Each cursor getAllGames opens is closed again.
        assertEquals(0, ShadowCloseGuard.getErrors().size());
    }
}
