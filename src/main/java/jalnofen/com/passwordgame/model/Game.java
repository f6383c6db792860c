/*
 * Holds one game's row id, four player names, both scores and its play time, with plain getters
 * and setters. It flattens these into a Parcel so the game can travel in an Intent from setup to
 * play to the winner screen. CREATOR rebuilds a Game from that Parcel when a receiver calls
 * getParcelableExtra.
 */
package jalnofen.com.passwordgame.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One game: the four players (null when not named), both teams' points and when it was played.
 * Passed between screens as the "game" extra and kept as a row of the "game" table.
 */
public class Game implements Parcelable {
    /**
     * Row key of a stored game; a newly constructed Game holds 0 here.
     */
    private int id;
    private String teammate1Team1;
    private String teammate2Team1;
    private String teammate1Team2;
    private String teammate2Team2;
    private int team1Points;
    private int team2Points;
    /**
     * Milliseconds since the epoch, set by the winner screen just before saving; 0 until then.
     */
    private long datePlayed;

    public Game() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, since a Parcel keeps values
     * without names; swapping the two point reads would give team 1 the score of team 2.
     */
    protected Game(Parcel in) {
        id = in.readInt();
        teammate1Team1 = in.readString();
        teammate2Team1 = in.readString();
        teammate1Team2 = in.readString();
        teammate2Team2 = in.readString();
        team1Points = in.readInt();
        team2Points = in.readInt();
        // readString gives null back for a string written as null, so unnamed players stay null
        // after the trip.
        datePlayed = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(teammate1Team1);
        dest.writeString(teammate2Team1);
        dest.writeString(teammate1Team2);
        dest.writeString(teammate2Team2);
        dest.writeInt(team1Points);
        dest.writeInt(team2Points);
        dest.writeLong(datePlayed);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<Game> CREATOR = new Creator<Game>() {
        @Override
        public Game createFromParcel(Parcel in) {
            return new Game(in);
        }

        @Override
        public Game[] newArray(int size) {
            return new Game[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTeammate1Team1() {
        return teammate1Team1;
    }

    public void setTeammate1Team1(String teammate1Team1) {
        this.teammate1Team1 = teammate1Team1;
    }

    public String getTeammate2Team1() {
        return teammate2Team1;
    }

    public void setTeammate2Team1(String teammate2Team1) {
        this.teammate2Team1 = teammate2Team1;
    }

    public String getTeammate1Team2() {
        return teammate1Team2;
    }

    public void setTeammate1Team2(String teammate1Team2) {
        this.teammate1Team2 = teammate1Team2;
    }

    public String getTeammate2Team2() {
        return teammate2Team2;
    }

    public void setTeammate2Team2(String teammate2Team2) {
        this.teammate2Team2 = teammate2Team2;
    }

    public int getTeam1Points() {
        return team1Points;
    }

    public void setTeam1Points(int team1Points) {
        this.team1Points = team1Points;
    }

    public int getTeam2Points() {
        return team2Points;
    }

    public void setTeam2Points(int team2Points) {
        this.team2Points = team2Points;
    }

    public long getDatePlayed() {
        return datePlayed;
    }

    public void setDatePlayed(long datePlayed) {
        this.datePlayed = datePlayed;
    }
}
