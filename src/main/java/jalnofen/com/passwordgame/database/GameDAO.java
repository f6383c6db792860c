/*
 * Saves, changes, reads and deletes Game rows in the "game" table through the inherited database
 * field. addGame and updateGame build the same ContentValues from the seven game fields, keyed by
 * column name. updateGame and deleteGame pick the row by the game's id through the shared "id =?"
 * clause. getAllGames walks a cursor over every row and rebuilds Game objects by column position.
 */
package jalnofen.com.passwordgame.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.ArrayList;

import jalnofen.com.passwordgame.model.Game;

public class GameDAO extends DatabaseDAO {
    private static final String LOG_TAG = GameDAO.class.getSimpleName();

    private static final String WHERE_ID_EQUALS = "id =?";

    public GameDAO(Context context) {
        super(context);
    }


    /**
     * The id column is not set, so the database assigns it; the returned row id, or -1 on failure,
     * is only logged and not stored back on the game.
     */
    public long addGame(Game game){
        ContentValues cv = new ContentValues();
        cv.put("teammate1_team1", game.getTeammate1Team1());
        cv.put("teammate2_team1", game.getTeammate2Team1());
        cv.put("team1_points", game.getTeam1Points());
        cv.put("teammate1_team2", game.getTeammate1Team2());
        cv.put("teammate2_team2", game.getTeammate2Team2());
        cv.put("team2_points", game.getTeam2Points());
        cv.put("date_played", game.getDatePlayed());

        long result = database.insert("game", null, cv);
        Log.d("Insert game Result:", "=" + result);
        return result;
    }

    public long updateGame(Game game){
        ContentValues cv = new ContentValues();
        cv.put("teammate1_team1", game.getTeammate1Team1());
        cv.put("teammate2_team1", game.getTeammate2Team1());
        cv.put("team1_points", game.getTeam1Points());
        cv.put("teammate1_team2", game.getTeammate1Team2());
        cv.put("teammate2_team2", game.getTeammate2Team2());
        cv.put("team2_points", game.getTeam2Points());
        cv.put("date_played", game.getDatePlayed());

        // The game's id is bound as a string to the placeholder; the result counts updated rows, 0
        // when no row has that id.
        long result = database.update("game", cv, WHERE_ID_EQUALS, new String[] { "" + game.getId() });
        Log.d("Update Result:", "=" + result);
        return result;
    }

    public ArrayList<Game> getAllGames() {
        ArrayList<Game> gamesList = new ArrayList<Game>();

        // The order of this projection fixes the indexes read below, from 0 for id up to 7 for
        // date_played; changing one means changing the other.
        Cursor cursor = database.query("game", new String[]{
                        "id",
                        "teammate1_team1",
                        "teammate2_team1",
                        "team1_points",
                        "teammate1_team2",
                        "teammate2_team2",
                        "team2_points",
                        "date_played"}, null,
                null, null, null, null);

        // On an empty table moveToFirst is false, and an empty list is returned.
        if (cursor.moveToFirst()) {
            do {
                Game game = new Game();
                game.setId(cursor.getInt(0));
                game.setTeammate1Team1(cursor.getString(1));
                game.setTeammate2Team1(cursor.getString(2));
                game.setTeam1Points(cursor.getInt(3));
                game.setTeammate1Team2(cursor.getString(4));
                game.setTeammate2Team2(cursor.getString(5));
                game.setTeam2Points(cursor.getInt(6));
                game.setDatePlayed(cursor.getLong(7));
                // Adding game to list
                gamesList.add(game);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return gamesList;
    }


    public int deleteGame(Game game) {
        return database.delete("game", WHERE_ID_EQUALS,
                new String[] { "" + game.getId() });
    }
}
