/*
 * Keeps players and two-player score sheets in a local SQLite database through Android's
 * SQLiteOpenHelper. Rows go in and out as HashMap<String,String> keyed by column name, and every
 * column except the integer key is TEXT. onCreate builds the player and scores tables the first
 * time the file is opened, and the create and drop methods let callers rebuild a table later. Most
 * public methods open the database, run one statement or query, copy cursor columns by position
 * into maps or lists, then close the cursor and database before returning, so no connection is
 * held between calls. Failures in many steps are shown to the user through My_Functions.message
 * instead of being rethrown.
 */
package org.selvolia.selvolia5pinsscore;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The getters read columns by position, so the column order in both CREATE TABLE statements (in
 * onCreate and in createTablePlayer/createTableScores) must match the index used in each
 * cursor.getString call. Adding a column anywhere but the end shifts every later index.
 */
public class My_SQLite_Tools extends SQLiteOpenHelper {
	
	//database version
	private static final int databaseVersion = 1;
	// Database name
	private static final String databaseName = "selvolia5pinsscore.db";
	
	// table names
	private static final String tablePlayer = "player";
	/**
	 * Both table names are joined into SQL text rather than bound, which is possible because they
	 * are fixed constants.
	 */
	private static final String tableScores = "scores";
	
	/**
	 * Kept so that error messages can be shown through My_Functions.message and so that
	 * databasePath can resolve the file location.
	 */
	private Context context;
	
	/**
	 * Opening is lazy: SQLiteOpenHelper creates or opens the file only on the first
	 * getWritableDatabase or getReadableDatabase call, and that is when onCreate runs.
	 */
	public My_SQLite_Tools(Context cntx) {
		// A null CursorFactory makes SQLite return its default cursors.
		super(cntx, databaseName, null, databaseVersion);
		this.context = cntx;
	}
	
	/**
	 * Runs only when the database file does not exist yet. Each CREATE TABLE has its own try
	 * block, so a failure on the player table still lets the scores table be attempted.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		String query;
		
		// Player table, 35 columns: _Id at index 0, name at 1, contact and club fields at 2–8,
		// technique and mental ratings at 9–28, cue-ball hit fields at 29–33, and areastoimprove
		// at 34. The getters rely on these indexes.
		query = "CREATE TABLE " + tablePlayer + " (_Id INTEGER PRIMARY KEY, name TEXT, email TEXT, phone TEXT, "
				+ "discipline TEXT, clubleague TEXT, diploma TEXT, competitor TEXT, championtitle TEXT, "
				+ "shotapproach TEXT, speedofplay TEXT, stancebalance TEXT, leadingleg TEXT, head TEXT, body TEXT, "
				+ "ring TEXT, openingclosing TEXT, fingers TEXT, thumb TEXT, pause TEXT, followthrough TEXT, "
				+ "strokestraightness TEXT, tablelayoutreading TEXT, potting TEXT, cueballcontrol TEXT, "
				+ "strategy TEXT, breakoff TEXT, selfcontrol TEXT, concentration TEXT, "
				+ "cueballhitcenter TEXT, cueballhittopspin TEXT, cueballhitbottomspin TEXT, "
				+ "cueballhitrightenglish TEXT, cueballhitleftenglish TEXT, areastoimprove TEXT)";
		// There is no IF NOT EXISTS, so creating a table that is already present throws
		// SQLiteException. The catch turns that into a message instead of aborting the open.
		try
		{
			db.execSQL(query);
		}
		catch(SQLiteException e)
		{
			// Concatenating with "" makes the exception's toString (class name plus message) the
			// displayed text.
			My_Functions.message(context, ""+e);
		}
		
		// Scores table, 36 columns: _Id 0, name 1, averagemethod 2, scoremax 3, then a 16-column
		// block per player. Player 1 uses 4–19 (image source, image, name, five set scores, five
		// shot counts, foul, opponent, mask), and player 2 repeats the block at 20–35. Each
		// player-2 index is the player-1 index plus 16, for example score1p1 at 7 and score1p2 at
		// 23.
		query = "CREATE TABLE " + tableScores + " (_Id INTEGER PRIMARY KEY,"
				+ "name TEXT, averagemethod TEXT, scoremax TEXT, "
				+ "sourceimageplayer1 TEXT, imageplayer1 TEXT, nameplayer1 TEXT, score1p1 TEXT, score2p1 TEXT, score3p1 TEXT, score4p1 TEXT, "
				+ "score5p1 TEXT, nbshotsset1p1 TEXT, nbshotsset2p1 TEXT, nbshotsset3p1 TEXT, nbshotsset4p1 TEXT, nbshotsset5p1 TEXT, "
				+ "foulp1 TEXT, opponentp1 TEXT, maskp1 TEXT, "
				+ "sourceimageplayer2 TEXT, imageplayer2 TEXT, nameplayer2 TEXT, score1p2 TEXT, score2p2 TEXT, score3p2 TEXT, score4p2 TEXT, "
				+ "score5p2 TEXT, nbshotsset1p2 TEXT, nbshotsset2p2 TEXT, nbshotsset3p2 TEXT, nbshotsset4p2 TEXT, nbshotsset5p2 TEXT, "
				+ "foulp2 TEXT, opponentp2 TEXT, maskp2 TEXT)";
		try
		{
			db.execSQL(query);
		}
		catch(SQLiteException e)
		{
			My_Functions.message(context, ""+e);
		}
		
	}
	
	/**
	 * Called by SQLiteOpenHelper when databaseVersion is higher than the version stored in the
	 * file. Both tables are dropped and rebuilt, so every stored player and score is lost on
	 * upgrade.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int version_old, int current_version) {
		
		String query;
	
		// The player table is dropped first. The onCreate call that follows recreates it, and its
		// attempt to create scores, which still exists, is caught inside onCreate.
		query = "DROP TABLE IF EXISTS " + tablePlayer;
		try
		{
			db.execSQL(query);
			// onCreate runs inside this try, so an exception it did not catch itself is reported
			// here and the second step still runs.
			onCreate(db); 
		}
		catch(SQLiteException e)
		{
			My_Functions.message(context, ""+e);
		}
		
		// Dropping scores and calling onCreate again leaves a new empty scores table. The player
		// table already exists from the first step, so its CREATE in onCreate is caught there.
		query = "DROP TABLE IF EXISTS " + tableScores;
		try
		{
			db.execSQL(query);
			onCreate(db); 
		}
		catch(SQLiteException e)
		{
			My_Functions.message(context, ""+e);
		}
	
	}
	
	
	// create table player
	public void createTablePlayer() 
	{
		// Rebuilds the player table outside the onCreate path, usually after
		// dropTable(tablePlayer). If the table still exists, CREATE TABLE fails and only a message
		// results.
		String query;
		
		// getWritableDatabase returns the helper's cached connection, opening it and running
		// onCreate if needed. The close below forces the next call to reopen it.
		SQLiteDatabase database = this.getWritableDatabase();
		
		// This schema must stay identical, column for column, to the one in onCreate, or the
		// positional reads in the getters will map the wrong fields.
		query = "CREATE TABLE " + tablePlayer + " (_Id INTEGER PRIMARY KEY, name TEXT, email TEXT, phone TEXT, "
				+ "discipline TEXT, clubleague TEXT, diploma TEXT, competitor TEXT, championtitle TEXT, "
				+ "shotapproach TEXT, speedofplay TEXT, stancebalance TEXT, leadingleg TEXT, head TEXT, body TEXT, "
				+ "ring TEXT, openingclosing TEXT, fingers TEXT, thumb TEXT, pause TEXT, followthrough TEXT, "
				+ "strokestraightness TEXT, tablelayoutreading TEXT, potting TEXT, cueballcontrol TEXT, "
				+ "strategy TEXT, breakoff TEXT, selfcontrol TEXT, concentration TEXT, "
				+ "cueballhitcenter TEXT, cueballhittopspin TEXT, cueballhitbottomspin TEXT, "
				+ "cueballhitrightenglish TEXT, cueballhitleftenglish TEXT, areastoimprove TEXT)";
		// A failed CREATE is reported but still falls through to the close below, so the
		// connection is not left open.
		try
		{
			database.execSQL(query);
		}
		catch(SQLiteException e)
		{
			My_Functions.message(context, ""+e);
		}
		
		// Closing is guarded by isOpen, and any exception from it is only shown, so this method
		// never throws from cleanup.
		try 
		{
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
		
	}
	
	// insert player in table
	public void insertPlayer(HashMap<String, String> queryValues) 
	{
		// Each caller passes a map keyed by column name. The _Id key is not read, so SQLite
		// assigns the row id itself.
		SQLiteDatabase database = this.getWritableDatabase();
		
		// HashMap.get returns null for an absent key, and ContentValues stores that null, so any
		// field the caller leaves out is inserted as NULL rather than causing an error.
		ContentValues values = new ContentValues();
		
		// name carries no UNIQUE constraint, so inserting the same name twice makes two rows.
		// playerExists can check for an exact match beforehand.
		values.put("name", queryValues.get("name"));
		values.put("email", queryValues.get("email"));
		values.put("phone", queryValues.get("phone"));
		values.put("discipline", queryValues.get("discipline"));
		values.put("clubleague", queryValues.get("clubleague"));
		values.put("diploma", queryValues.get("diploma"));
		values.put("competitor", queryValues.get("competitor"));
		values.put("championtitle", queryValues.get("championtitle"));
		values.put("shotapproach", queryValues.get("shotapproach"));
		values.put("speedofplay", queryValues.get("speedofplay"));
		values.put("stancebalance", queryValues.get("stancebalance"));
		values.put("leadingleg", queryValues.get("leadingleg"));
		values.put("head", queryValues.get("head"));
		values.put("body", queryValues.get("body"));
		values.put("ring", queryValues.get("ring"));
		values.put("openingclosing", queryValues.get("openingclosing"));
		values.put("fingers", queryValues.get("fingers"));
		values.put("thumb", queryValues.get("thumb"));
		values.put("pause", queryValues.get("pause"));
		values.put("followthrough", queryValues.get("followthrough"));
		values.put("strokestraightness", queryValues.get("strokestraightness"));
		values.put("tablelayoutreading", queryValues.get("tablelayoutreading"));
		values.put("potting", queryValues.get("potting"));
		values.put("cueballcontrol", queryValues.get("cueballcontrol"));
		values.put("strategy", queryValues.get("strategy"));
		values.put("breakoff", queryValues.get("breakoff"));
		values.put("selfcontrol", queryValues.get("selfcontrol"));
		values.put("concentration", queryValues.get("concentration"));
		values.put("cueballhitcenter", queryValues.get("cueballhitcenter"));
		values.put("cueballhittopspin", queryValues.get("cueballhittopspin"));
		values.put("cueballhitbottomspin", queryValues.get("cueballhitbottomspin"));
		values.put("cueballhitrightenglish", queryValues.get("cueballhitrightenglish"));
		values.put("cueballhitleftenglish", queryValues.get("cueballhitleftenglish"));
		values.put("areastoimprove", queryValues.get("areastoimprove"));

		// insert returns the new row id, or -1 if SQLite rejected the row. That value is not
		// passed back, so a caller that needs the new _Id has to query for it, for example with
		// getPlayerExists.
		database.insert(tablePlayer, null, values);
		
		// The connection is closed only after insert has finished, because closing earlier would
		// leave insert nothing to write through.
		try 
		{
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
		
	}
	
	// Update player
	public int updatePlayer(HashMap<String, String> queryValues) 
	{
		// Overwrites all 34 data columns of one player row and returns how many rows changed: 1
		// when the id exists, 0 when it does not.
		SQLiteDatabase database = this.getWritableDatabase();
		int result;
		
		ContentValues values = new ContentValues();
		
		// The id comes from the "playerId" key, not the "_Id" key the getters return, so a caller
		// editing a map from getOnePlayer must copy _Id into playerId first.
		String _Id = queryValues.get("playerId");
		
		// Every column is written, so a key missing from the map sets that column to NULL. For
		// example, a map holding only playerId and name blanks the other 33 fields;
		// updatePlayerName is the method that changes the name alone.
		values.put("name", queryValues.get("name"));
		values.put("email", queryValues.get("email"));
		values.put("phone", queryValues.get("phone"));
		values.put("discipline", queryValues.get("discipline"));
		values.put("clubleague", queryValues.get("clubleague"));
		values.put("diploma", queryValues.get("diploma"));
		values.put("competitor", queryValues.get("competitor"));
		values.put("championtitle", queryValues.get("championtitle"));
		values.put("shotapproach", queryValues.get("shotapproach"));
		values.put("speedofplay", queryValues.get("speedofplay"));
		values.put("stancebalance", queryValues.get("stancebalance"));
		values.put("leadingleg", queryValues.get("leadingleg"));
		values.put("head", queryValues.get("head"));
		values.put("body", queryValues.get("body"));
		values.put("ring", queryValues.get("ring"));
		values.put("openingclosing", queryValues.get("openingclosing"));
		values.put("fingers", queryValues.get("fingers"));
		values.put("thumb", queryValues.get("thumb"));
		values.put("pause", queryValues.get("pause"));
		values.put("followthrough", queryValues.get("followthrough"));
		values.put("strokestraightness", queryValues.get("strokestraightness"));
		values.put("tablelayoutreading", queryValues.get("tablelayoutreading"));
		values.put("potting", queryValues.get("potting"));
		values.put("cueballcontrol", queryValues.get("cueballcontrol"));
		values.put("strategy", queryValues.get("strategy"));
		values.put("breakoff", queryValues.get("breakoff"));
		values.put("selfcontrol", queryValues.get("selfcontrol"));
		values.put("concentration", queryValues.get("concentration"));
		values.put("cueballhitcenter", queryValues.get("cueballhitcenter"));
		values.put("cueballhittopspin", queryValues.get("cueballhittopspin"));
		values.put("cueballhitbottomspin", queryValues.get("cueballhitbottomspin"));
		values.put("cueballhitrightenglish", queryValues.get("cueballhitrightenglish"));
		values.put("cueballhitleftenglish", queryValues.get("cueballhitleftenglish"));
		values.put("areastoimprove", queryValues.get("areastoimprove"));

		// The id is bound through "?" instead of being joined into the WHERE text. _Id is the
		// primary key, so at most one row can match.
		result = database.update(tablePlayer, values, "_Id = ?", new String[] { _Id });
		
		try 
		{
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
		// The row count is captured before the close, so closing cannot change what the caller
		// receives.
		return result;
	}
	
	// Update player name
	public int updatePlayerName(HashMap<String, String> queryValues) 
	{
		// Same contract as updatePlayer, but the ContentValues holds only name, so every other
		// column of the row keeps its stored value.
		SQLiteDatabase database = this.getWritableDatabase();
		int result;
		
		ContentValues values = new ContentValues();
		
		String _Id = queryValues.get("playerId");
		
		// Score sheets keep player names as their own text in nameplayer1 and nameplayer2.
		// Renaming a player here does not change those columns.
		values.put("name", queryValues.get("name"));

		// Returns 1 when playerId matches a row and 0 otherwise, which lets the caller tell
		// whether the rename happened.
		result = database.update(tablePlayer, values, "_Id = ?", new String[] { _Id });
		
		try 
		{
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
		return result;
	}
	
	// Delete specific player
	public void deletePlayer(String id) 
	{
		// Removes one player row by primary key. There is no link between the tables, so scores
		// rows that mention this player's name are left as they are.
		SQLiteDatabase database = this.getWritableDatabase();
		// The id is bound as text. The INTEGER affinity of _Id converts a text such as "12" to 12
		// before comparing, so a numeric string matches the row.
		String query = "DELETE FROM " + tablePlayer + " WHERE _Id=?";
		// String.valueOf turns a null id into the text "null", which matches no integer key, so
		// the delete then removes nothing.
		database.execSQL(query, new Object[] { String.valueOf(id) });
		
		try 
		{
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
	}
	
	// Get all players in array of hashmap
	public ArrayList<HashMap<String, String>> getAllPlayers() 
	{
		// Returns every player as one map per row, in id order, with the keys used by insertPlayer
		// plus "_Id". An empty table gives an empty list, never null.
		ArrayList<HashMap<String, String>> playerArrayList;
		playerArrayList = new ArrayList<>();
		// ORDER BY _id follows insertion order for rows whose ids SQLite assigned, because each
		// new row gets a higher id than the existing ones.
		String selectQuery = "SELECT * FROM " + tablePlayer + " ORDER BY _id";
		
		SQLiteDatabase database = this.getWritableDatabase();
		// rawQuery with no arguments, since nothing from the caller enters this query.
		Cursor cursor = database.rawQuery(selectQuery, null);
		try
		{
			// moveToFirst returns false on an empty result, which skips the loop. The do/while
			// then reads the first row before advancing.
			if (cursor.moveToFirst()) {
				do {
					HashMap<String, String> playerMap = new HashMap<>();
					// getString on the INTEGER key returns its decimal text, for example "3", so
					// every map value stays a String.
					playerMap.put("_Id", cursor.getString(0));
					playerMap.put("name", cursor.getString(1));
					playerMap.put("email", cursor.getString(2));
					playerMap.put("phone", cursor.getString(3));
					playerMap.put("discipline", cursor.getString(4));
					playerMap.put("clubleague", cursor.getString(5));
					playerMap.put("diploma", cursor.getString(6));
					playerMap.put("competitor", cursor.getString(7));
					playerMap.put("championtitle", cursor.getString(8));
					playerMap.put("shotapproach", cursor.getString(9));
					playerMap.put("speedofplay", cursor.getString(10));
					playerMap.put("stancebalance", cursor.getString(11));
					playerMap.put("leadingleg", cursor.getString(12));
					playerMap.put("head", cursor.getString(13));
					playerMap.put("body", cursor.getString(14));
					playerMap.put("ring", cursor.getString(15));
					playerMap.put("openingclosing", cursor.getString(16));
					playerMap.put("fingers", cursor.getString(17));
					playerMap.put("thumb", cursor.getString(18));
					playerMap.put("pause", cursor.getString(19));
					playerMap.put("followthrough", cursor.getString(20));
					playerMap.put("strokestraightness", cursor.getString(21));
					playerMap.put("tablelayoutreading", cursor.getString(22));
					playerMap.put("potting", cursor.getString(23));
					playerMap.put("cueballcontrol", cursor.getString(24));
					playerMap.put("strategy", cursor.getString(25));
					playerMap.put("breakoff", cursor.getString(26));
					playerMap.put("selfcontrol", cursor.getString(27));
					playerMap.put("concentration", cursor.getString(28));
					playerMap.put("cueballhitcenter", cursor.getString(29));
					playerMap.put("cueballhittopspin", cursor.getString(30));
					playerMap.put("cueballhitbottomspin", cursor.getString(31));
					playerMap.put("cueballhitrightenglish", cursor.getString(32));
					playerMap.put("cueballhitleftenglish", cursor.getString(33));
					// Index 34 is the last player column. Reading index 35 here would throw, since
					// the player table has exactly 35 columns.
					playerMap.put("areastoimprove", cursor.getString(34));
					// A new map is made per row, so each list entry is independent. Reusing one
					// map would make every entry show the last row.
					playerArrayList.add(playerMap);
				} while (cursor.moveToNext());
			}
		}
		catch(Exception ex)
		{
			// Unlike the other getters, the copying loop is wrapped, so a read failure shows a
			// message and returns the rows already copied instead of throwing.
			My_Functions.message(context, ""+ex);
		}
		
		// The cursor must be closed before the database. The list already holds plain copies, so
		// it remains usable after both are closed.
		try 
		{
			if(cursor != null  &&  !cursor.isClosed()){
				cursor.close();
			}
			
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
		
		// The list is filled even if the close step failed, since that failure is only reported.
		return playerArrayList;
	}
	
	// Get list players
	public ArrayList<String> getListPlayers() 
	{
		// Returns only the name column (index 1), one entry per row, including duplicates and null
		// names.
		ArrayList<String> listPlayers;
		listPlayers = new ArrayList<>();
		// With no ORDER BY, the order is whatever SQLite returns, which for this table is usually
		// by row id but is not promised.
		String selectQuery = "SELECT * FROM " + tablePlayer;
		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);
		// An empty table skips the loop and yields an empty list.
		if (cursor.moveToFirst()) {
			do {
				listPlayers.add(cursor.getString(1));
			} while (cursor.moveToNext());
		}
		
		try 
		{
			if(cursor != null  &&  !cursor.isClosed()){
				cursor.close();
			}
			
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
		
		return listPlayers;
	}
	
	// Get list ordered players
		public ArrayList<String> getListOrderedPlayers() 
		{
			ArrayList<String> listPlayers;
			listPlayers = new ArrayList<>();
			// Default BINARY collation sorts names by code point, so NULL names come first and
			// upper-case initials sort before lower-case ones ("Zoe" before "adam").
			String selectQuery = "SELECT * FROM " + tablePlayer + " ORDER BY name";
			SQLiteDatabase database = this.getWritableDatabase();
			Cursor cursor = database.rawQuery(selectQuery, null);
			if (cursor.moveToFirst()) {
				do {
					// Only the name column is copied. Callers that need ids or other fields for
					// the sorted list use getListOrderedPlayerAndData.
					listPlayers.add(cursor.getString(1));
				} while (cursor.moveToNext());
			}
			
			try 
			{
				if(cursor != null  &&  !cursor.isClosed()){
					cursor.close();
				}
				
				if(database.isOpen()){
					database.close();
				}
			} 
			catch (Exception ex) 
			{
				My_Functions.message(context, ""+ex);
			}
			
			return listPlayers;
		}
		
		// Get list ordered players and datas in array of hashmap
		public ArrayList<HashMap<String, String>> getListOrderedPlayerAndData() 
		{
			ArrayList<HashMap<String, String>> playerArrayList;
			playerArrayList = new ArrayList<>();
			// Same ordering as getListOrderedPlayers, so the index of a name there matches the
			// index of its full map in this list.
			String selectQuery = "SELECT * FROM " + tablePlayer + " ORDER BY name";
			
			SQLiteDatabase database = this.getWritableDatabase();
			Cursor cursor = database.rawQuery(selectQuery, null);
			// There is no try/catch around this loop, so a read error propagates to the caller and
			// the close below is skipped.
			if (cursor.moveToFirst()) {
				do {
					HashMap<String, String> playerMap = new HashMap<>();
					playerMap.put("_Id", cursor.getString(0));
					playerMap.put("name", cursor.getString(1));
					playerMap.put("email", cursor.getString(2));
					playerMap.put("phone", cursor.getString(3));
					playerMap.put("discipline", cursor.getString(4));
					playerMap.put("clubleague", cursor.getString(5));
					playerMap.put("diploma", cursor.getString(6));
					playerMap.put("competitor", cursor.getString(7));
					playerMap.put("championtitle", cursor.getString(8));
					playerMap.put("shotapproach", cursor.getString(9));
					playerMap.put("speedofplay", cursor.getString(10));
					playerMap.put("stancebalance", cursor.getString(11));
					playerMap.put("leadingleg", cursor.getString(12));
					playerMap.put("head", cursor.getString(13));
					playerMap.put("body", cursor.getString(14));
					playerMap.put("ring", cursor.getString(15));
					playerMap.put("openingclosing", cursor.getString(16));
					playerMap.put("fingers", cursor.getString(17));
					playerMap.put("thumb", cursor.getString(18));
					playerMap.put("pause", cursor.getString(19));
					playerMap.put("followthrough", cursor.getString(20));
					playerMap.put("strokestraightness", cursor.getString(21));
					playerMap.put("tablelayoutreading", cursor.getString(22));
					playerMap.put("potting", cursor.getString(23));
					playerMap.put("cueballcontrol", cursor.getString(24));
					playerMap.put("strategy", cursor.getString(25));
					playerMap.put("breakoff", cursor.getString(26));
					playerMap.put("selfcontrol", cursor.getString(27));
					playerMap.put("concentration", cursor.getString(28));
					playerMap.put("cueballhitcenter", cursor.getString(29));
					playerMap.put("cueballhittopspin", cursor.getString(30));
					playerMap.put("cueballhitbottomspin", cursor.getString(31));
					playerMap.put("cueballhitrightenglish", cursor.getString(32));
					playerMap.put("cueballhitleftenglish", cursor.getString(33));
					playerMap.put("areastoimprove", cursor.getString(34));
					playerArrayList.add(playerMap);
				} while (cursor.moveToNext());
			}
			
			try 
			{
				if(cursor != null  &&  !cursor.isClosed()){
					cursor.close();
				}
				
				if(database.isOpen()){
					database.close();
				}
			} 
			catch (Exception ex) 
			{
				My_Functions.message(context, ""+ex);
			}
			
			return playerArrayList;
		}
		
		// Get search player
		public ArrayList<HashMap<String, String>> getSearchPlayer(String searchPlayer) 
		{
			ArrayList<HashMap<String, String>> playerArrayList;
			playerArrayList = new ArrayList<>();
			// Substring search on name: the term is wrapped in % wildcards and bound through "?",
			// so quotes in the term cannot change the statement.
			String selectQuery = "SELECT * FROM " + tablePlayer + " WHERE name LIKE ?";
			SQLiteDatabase database = this.getWritableDatabase();
			// SQLite's LIKE ignores case for ASCII letters, so "an" matches "Jean" and "ANDRE". A
			// % or _ typed by the user acts as a wildcard, and a null term becomes "%null%".
			Cursor cursor = database.rawQuery(selectQuery, new String[] { "%" + searchPlayer + "%" });
			if (cursor.moveToFirst()) {
				do {
					HashMap<String, String> playerMap = new HashMap<>();
					playerMap.put("_Id", cursor.getString(0));
					playerMap.put("name", cursor.getString(1));
					playerMap.put("email", cursor.getString(2));
					playerMap.put("phone", cursor.getString(3));
					playerMap.put("discipline", cursor.getString(4));
					playerMap.put("clubleague", cursor.getString(5));
					playerMap.put("diploma", cursor.getString(6));
					playerMap.put("competitor", cursor.getString(7));
					playerMap.put("championtitle", cursor.getString(8));
					playerMap.put("shotapproach", cursor.getString(9));
					playerMap.put("speedofplay", cursor.getString(10));
					playerMap.put("stancebalance", cursor.getString(11));
					playerMap.put("leadingleg", cursor.getString(12));
					playerMap.put("head", cursor.getString(13));
					playerMap.put("body", cursor.getString(14));
					playerMap.put("ring", cursor.getString(15));
					playerMap.put("openingclosing", cursor.getString(16));
					playerMap.put("fingers", cursor.getString(17));
					playerMap.put("thumb", cursor.getString(18));
					playerMap.put("pause", cursor.getString(19));
					playerMap.put("followthrough", cursor.getString(20));
					playerMap.put("strokestraightness", cursor.getString(21));
					playerMap.put("tablelayoutreading", cursor.getString(22));
					playerMap.put("potting", cursor.getString(23));
					playerMap.put("cueballcontrol", cursor.getString(24));
					playerMap.put("strategy", cursor.getString(25));
					playerMap.put("breakoff", cursor.getString(26));
					playerMap.put("selfcontrol", cursor.getString(27));
					playerMap.put("concentration", cursor.getString(28));
					playerMap.put("cueballhitcenter", cursor.getString(29));
					playerMap.put("cueballhittopspin", cursor.getString(30));
					playerMap.put("cueballhitbottomspin", cursor.getString(31));
					playerMap.put("cueballhitrightenglish", cursor.getString(32));
					playerMap.put("cueballhitleftenglish", cursor.getString(33));
					playerMap.put("areastoimprove", cursor.getString(34));
					playerArrayList.add(playerMap);
				} while (cursor.moveToNext());
			}
			
			try 
			{
				if(cursor != null  &&  !cursor.isClosed()){
					cursor.close();
				}
				
				if(database.isOpen()){
					database.close();
				}
			} 
			catch (Exception ex) 
			{
				My_Functions.message(context, ""+ex);
			}
			
			return playerArrayList;
		}
	
	// Get specific player using id
	public HashMap<String, String> getOnePlayer(String id) 
	{
		// Returns one player's fields, or an empty map when no row has that id. Callers can test
		// isEmpty() or check for the "_Id" key.
		HashMap<String, String> playerMap = new HashMap<String, String>();
		// Opened for reading only. The close below applies to the same shared helper connection
		// the other methods use.
		SQLiteDatabase database = this.getReadableDatabase();
		String selectQuery = "SELECT * FROM " + tablePlayer + " WHERE _Id=?";
		Cursor cursor;
		
		// A null id becomes the text "null" through String.valueOf, which matches no integer key
		// and so yields the empty map.
		cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(id) });
		if (cursor.moveToFirst()) {
			// _Id is the primary key, so this loop runs at most once. The do/while form only
			// mirrors the list getters.
			do {
				playerMap.put("_Id", cursor.getString(0));
				playerMap.put("name", cursor.getString(1));
				playerMap.put("email", cursor.getString(2));
				playerMap.put("phone", cursor.getString(3));
				playerMap.put("discipline", cursor.getString(4));
				playerMap.put("clubleague", cursor.getString(5));
				playerMap.put("diploma", cursor.getString(6));
				playerMap.put("competitor", cursor.getString(7));
				playerMap.put("championtitle", cursor.getString(8));
				playerMap.put("shotapproach", cursor.getString(9));
				playerMap.put("speedofplay", cursor.getString(10));
				playerMap.put("stancebalance", cursor.getString(11));
				playerMap.put("leadingleg", cursor.getString(12));
				playerMap.put("head", cursor.getString(13));
				playerMap.put("body", cursor.getString(14));
				playerMap.put("ring", cursor.getString(15));
				playerMap.put("openingclosing", cursor.getString(16));
				playerMap.put("fingers", cursor.getString(17));
				playerMap.put("thumb", cursor.getString(18));
				playerMap.put("pause", cursor.getString(19));
				playerMap.put("followthrough", cursor.getString(20));
				playerMap.put("strokestraightness", cursor.getString(21));
				playerMap.put("tablelayoutreading", cursor.getString(22));
				playerMap.put("potting", cursor.getString(23));
				playerMap.put("cueballcontrol", cursor.getString(24));
				playerMap.put("strategy", cursor.getString(25));
				playerMap.put("breakoff", cursor.getString(26));
				playerMap.put("selfcontrol", cursor.getString(27));
				playerMap.put("concentration", cursor.getString(28));
				playerMap.put("cueballhitcenter", cursor.getString(29));
				playerMap.put("cueballhittopspin", cursor.getString(30));
				playerMap.put("cueballhitbottomspin", cursor.getString(31));
				playerMap.put("cueballhitrightenglish", cursor.getString(32));
				playerMap.put("cueballhitleftenglish", cursor.getString(33));
				playerMap.put("areastoimprove", cursor.getString(34));
			} while (cursor.moveToNext());
		}
		
		try 
		{
			if(cursor != null  &&  !cursor.isClosed()){
				cursor.close();
			}
			
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
		
		return playerMap;
	}
	
	// Get specific player using name in a hashmap
	public HashMap<String, String> getPlayerExists(String playername) 
	{
		HashMap<String, String> playerMap = new HashMap<String, String>();
		SQLiteDatabase database = this.getReadableDatabase();
		// Despite the name, this is a LIKE match on any part of the name, not an exact lookup. For
		// an exact test use playerExists.
		String selectQuery = "SELECT * FROM " + tablePlayer + " WHERE name LIKE ?";
		Cursor cursor;
		
		// Both sides are wrapped in %, so "Ann" matches "Ann", "Joanne" and "ANNA" alike.
		cursor = database.rawQuery(selectQuery, new String[] { "%" + playername + "%" });
		try
		{
			// Wrapped in try so a read error only shows a message and returns whatever the map
			// holds at that point.
			if (cursor.moveToFirst()) {
				do {
					// Every matching row writes the same keys, so the map ends up holding the last
					// row the cursor returns. With no ORDER BY, which row that is is left to
					// SQLite.
					playerMap.put("_Id", cursor.getString(0));
					playerMap.put("name", cursor.getString(1));
					playerMap.put("email", cursor.getString(2));
					playerMap.put("phone", cursor.getString(3));
					playerMap.put("discipline", cursor.getString(4));
					playerMap.put("clubleague", cursor.getString(5));
					playerMap.put("diploma", cursor.getString(6));
					playerMap.put("competitor", cursor.getString(7));
					playerMap.put("championtitle", cursor.getString(8));
					playerMap.put("shotapproach", cursor.getString(9));
					playerMap.put("speedofplay", cursor.getString(10));
					playerMap.put("stancebalance", cursor.getString(11));
					playerMap.put("leadingleg", cursor.getString(12));
					playerMap.put("head", cursor.getString(13));
					playerMap.put("body", cursor.getString(14));
					playerMap.put("ring", cursor.getString(15));
					playerMap.put("openingclosing", cursor.getString(16));
					playerMap.put("fingers", cursor.getString(17));
					playerMap.put("thumb", cursor.getString(18));
					playerMap.put("pause", cursor.getString(19));
					playerMap.put("followthrough", cursor.getString(20));
					playerMap.put("strokestraightness", cursor.getString(21));
					playerMap.put("tablelayoutreading", cursor.getString(22));
					playerMap.put("potting", cursor.getString(23));
					playerMap.put("cueballcontrol", cursor.getString(24));
					playerMap.put("strategy", cursor.getString(25));
					playerMap.put("breakoff", cursor.getString(26));
					playerMap.put("selfcontrol", cursor.getString(27));
					playerMap.put("concentration", cursor.getString(28));
					playerMap.put("cueballhitcenter", cursor.getString(29));
					playerMap.put("cueballhittopspin", cursor.getString(30));
					playerMap.put("cueballhitbottomspin", cursor.getString(31));
					playerMap.put("cueballhitrightenglish", cursor.getString(32));
					playerMap.put("cueballhitleftenglish", cursor.getString(33));
					playerMap.put("areastoimprove", cursor.getString(34));
				} while (cursor.moveToNext());
			}
		}
		catch(Exception ex)
		{
			My_Functions.message(context, ""+ex);
		}
		
		try 
		{
			if(cursor != null  &&  !cursor.isClosed()){
				cursor.close();
			}
			
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
		
		return playerMap;
	}
	
	// player exists
	public boolean playerExists(String splayer) 
	{
		Cursor cursor;
		boolean result = false;
		
		// name=? uses BINARY comparison, so the match is exact and case-sensitive: "Ann" does not
		// match "ann" or "Ann ". The ORDER BY does not affect the true/false answer.
		String selectQuery = "SELECT * FROM " + tablePlayer + " WHERE name=? ORDER BY _id";
		SQLiteDatabase database = this.getWritableDatabase();
		
		// The name is bound, not joined into SQL. A null argument becomes the literal text "null".
		cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(splayer) });

		// true as soon as one row exists. The row's columns are never read.
		if (cursor.moveToFirst()) {
			result = true;
		}
		
		try 
		{
			if(cursor != null  &&  !cursor.isClosed()){
				cursor.close();
			}
			
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
	
		return result;
	}
	
	// player part name exists
	public boolean playerpartNameExists(String splayer) 
	{
		Cursor cursor;
		boolean result = false;
		
		// Boolean form of the substring search: true when any name contains the term, ignoring
		// ASCII case. An empty term becomes "%%" and matches any non-null name.
		String selectQuery = "SELECT * FROM " + tablePlayer + " WHERE name LIKE ? ORDER BY _id";
		SQLiteDatabase database = this.getWritableDatabase();
		
		// Wildcard characters inside splayer are not escaped, so "_" matches any single character.
		cursor = database.rawQuery(selectQuery, new String[] { "%" + splayer + "%" });

		if (cursor.moveToFirst()) {
			result = true;
		}
		
		try 
		{
			if(cursor != null  &&  !cursor.isClosed()){
				cursor.close();
			}
			
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
	
		return result;
	}
	
	
	
	// create table scores
	public void createTableScores() 
	{
		String query;
		
		SQLiteDatabase database = this.getWritableDatabase();
		
		// Must match the scores schema in onCreate column for column, since getAllScores,
		// getOneScoreById and getSearchScores read by index 0–35.
		query = "CREATE TABLE " + tableScores + " (_Id INTEGER PRIMARY KEY, "
				+ "name TEXT, averagemethod TEXT, scoremax TEXT, "
				+ "sourceimageplayer1 TEXT, imageplayer1 TEXT, nameplayer1 TEXT, score1p1 TEXT, score2p1 TEXT, score3p1 TEXT, score4p1 TEXT, "
				+ "score5p1 TEXT, nbshotsset1p1 TEXT, nbshotsset2p1 TEXT, nbshotsset3p1 TEXT, nbshotsset4p1 TEXT, nbshotsset5p1 TEXT, "
				+ "foulp1 TEXT, opponentp1 TEXT, maskp1 TEXT, "
				+ "sourceimageplayer2 TEXT, imageplayer2 TEXT, nameplayer2 TEXT, score1p2 TEXT, score2p2 TEXT, score3p2 TEXT, score4p2 TEXT, "
				+ "score5p2 TEXT, nbshotsset1p2 TEXT, nbshotsset2p2 TEXT, nbshotsset3p2 TEXT, nbshotsset4p2 TEXT, nbshotsset5p2 TEXT, "
				+ "foulp2 TEXT, opponentp2 TEXT, maskp2 TEXT)";
		try
		{
			database.execSQL(query);
		}
		catch(SQLiteException e)
		{
			My_Functions.message(context, ""+e);
		}
		
		try 
		{
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
		
	}
	
	// insert score in table
	public void insertScore(HashMap<String, String> queryValues) 
	{
		SQLiteDatabase database = this.getWritableDatabase();
		
		ContentValues values = new ContentValues();
		
		// Missing keys insert NULL, as in insertPlayer. "name" labels the whole score sheet and is
		// the key used by deleteScoreByName, IdScoreExists and getSearchScores.
		values.put("name", queryValues.get("name"));
		values.put("averagemethod", queryValues.get("averagemethod"));
		values.put("scoremax", queryValues.get("scoremax"));
		values.put("sourceimageplayer1", queryValues.get("sourceimageplayer1"));
		values.put("imageplayer1", queryValues.get("imageplayer1"));
		values.put("nameplayer1", queryValues.get("nameplayer1"));
		values.put("score1p1", queryValues.get("score1p1"));
		values.put("score2p1", queryValues.get("score2p1"));
		values.put("score3p1", queryValues.get("score3p1"));
		values.put("score4p1", queryValues.get("score4p1"));
		values.put("score5p1", queryValues.get("score5p1"));
		values.put("nbshotsset1p1", queryValues.get("nbshotsset1p1"));
		values.put("nbshotsset2p1", queryValues.get("nbshotsset2p1"));
		values.put("nbshotsset3p1", queryValues.get("nbshotsset3p1"));
		values.put("nbshotsset4p1", queryValues.get("nbshotsset4p1"));
		values.put("nbshotsset5p1", queryValues.get("nbshotsset5p1"));
		values.put("foulp1", queryValues.get("foulp1"));
		values.put("opponentp1", queryValues.get("opponentp1"));
		values.put("maskp1", queryValues.get("maskp1"));
		values.put("sourceimageplayer2", queryValues.get("sourceimageplayer2"));
		values.put("imageplayer2", queryValues.get("imageplayer2"));
		values.put("nameplayer2", queryValues.get("nameplayer2"));
		values.put("score1p2", queryValues.get("score1p2"));
		values.put("score2p2", queryValues.get("score2p2"));
		values.put("score3p2", queryValues.get("score3p2"));
		values.put("score4p2", queryValues.get("score4p2"));
		values.put("score5p2", queryValues.get("score5p2"));
		values.put("nbshotsset1p2", queryValues.get("nbshotsset1p2"));
		values.put("nbshotsset2p2", queryValues.get("nbshotsset2p2"));
		values.put("nbshotsset3p2", queryValues.get("nbshotsset3p2"));
		values.put("nbshotsset4p2", queryValues.get("nbshotsset4p2"));
		values.put("nbshotsset5p2", queryValues.get("nbshotsset5p2"));
		values.put("foulp2", queryValues.get("foulp2"));
		values.put("opponentp2", queryValues.get("opponentp2"));
		values.put("maskp2", queryValues.get("maskp2"));
		
		// The new row id, or -1 on failure, is not returned. IdScoreExists(name) can recover the
		// id afterwards if the name is distinct.
		database.insert(tableScores, null, values);
		
		try 
		{
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
		
	}
	
	// Update play score
	public int updateScore(HashMap<String, String> queryValues) 
	{
		SQLiteDatabase database = this.getWritableDatabase();
		int result;
		
		ContentValues values = new ContentValues();
		
		// The row is chosen by the "scoreId" key, while the read methods return it as "_Id", so
		// callers must copy it across before calling.
		String _Id = queryValues.get("scoreId");
		
		values.put("name", queryValues.get("name"));
		values.put("averagemethod", queryValues.get("averagemethod"));
		values.put("scoremax", queryValues.get("scoremax"));
		values.put("sourceimageplayer1", queryValues.get("sourceimageplayer1"));
		values.put("imageplayer1", queryValues.get("imageplayer1"));
		values.put("nameplayer1", queryValues.get("nameplayer1"));
		values.put("score1p1", queryValues.get("score1p1"));
		values.put("score2p1", queryValues.get("score2p1"));
		values.put("score3p1", queryValues.get("score3p1"));
		values.put("score4p1", queryValues.get("score4p1"));
		values.put("score5p1", queryValues.get("score5p1"));
		values.put("nbshotsset1p1", queryValues.get("nbshotsset1p1"));
		values.put("nbshotsset2p1", queryValues.get("nbshotsset2p1"));
		values.put("nbshotsset3p1", queryValues.get("nbshotsset3p1"));
		values.put("nbshotsset4p1", queryValues.get("nbshotsset4p1"));
		values.put("nbshotsset5p1", queryValues.get("nbshotsset5p1"));
		values.put("foulp1", queryValues.get("foulp1"));
		values.put("opponentp1", queryValues.get("opponentp1"));
		values.put("maskp1", queryValues.get("maskp1"));
		values.put("sourceimageplayer2", queryValues.get("sourceimageplayer2"));
		values.put("imageplayer2", queryValues.get("imageplayer2"));
		values.put("nameplayer2", queryValues.get("nameplayer2"));
		values.put("score1p2", queryValues.get("score1p2"));
		values.put("score2p2", queryValues.get("score2p2"));
		values.put("score3p2", queryValues.get("score3p2"));
		values.put("score4p2", queryValues.get("score4p2"));
		values.put("score5p2", queryValues.get("score5p2"));
		values.put("nbshotsset1p2", queryValues.get("nbshotsset1p2"));
		values.put("nbshotsset2p2", queryValues.get("nbshotsset2p2"));
		values.put("nbshotsset3p2", queryValues.get("nbshotsset3p2"));
		values.put("nbshotsset4p2", queryValues.get("nbshotsset4p2"));
		values.put("nbshotsset5p2", queryValues.get("nbshotsset5p2"));
		values.put("foulp2", queryValues.get("foulp2"));
		values.put("opponentp2", queryValues.get("opponentp2"));
		values.put("maskp2", queryValues.get("maskp2"));

		// Returns the number of rows changed: 1 for an existing id, 0 otherwise. All 35 data
		// columns are replaced, so missing keys become NULL.
		result = database.update(tableScores, values, "_Id = ?", new String[] { _Id });
		
		try 
		{
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
		return result;
	}
	
	// Delete specific score by id
	public void deleteScoreById(int scoreId) 
	{
		SQLiteDatabase database = this.getWritableDatabase();
		// The int is written into the SQL inside quotes, for example scoreId 7 gives "WHERE
		// _Id='7'". The column's INTEGER affinity turns '7' into 7 before comparing, so the row
		// matches.
		String query = "DELETE FROM " + tableScores + " WHERE _Id='" + scoreId + "'";
		// Deleting an id that does not exist is not an error; nothing is removed.
		database.execSQL(query);
		
		try 
		{
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
	}
	
	// Delete score by name
	public void deleteScoreByName(String name) 
	{
		SQLiteDatabase database = this.getWritableDatabase();
		// Removes every score row whose name matches exactly and case-sensitively, so duplicates
		// of one name all disappear together.
		String query = "DELETE FROM " + tableScores + " WHERE name=?";
		database.execSQL(query, new Object[] { String.valueOf(name) });
		
		try 
		{
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
	}
	
	// Get all scores in arraylist of hashmap
	public ArrayList<HashMap<String, String>> getAllScores() 
	{
		ArrayList<HashMap<String, String>> scoresArrayList;
		scoresArrayList = new ArrayList<>();
		// ASC is the default, so this gives rows in id order: oldest first for rows whose ids
		// SQLite assigned.
		String selectQuery = "SELECT * FROM " + tableScores + " ORDER BY _id ASC";
		
		SQLiteDatabase database = this.getWritableDatabase();
		Cursor cursor = database.rawQuery(selectQuery, null);
		
		if (cursor.moveToFirst()) 
		{
			do {
				HashMap<String, String> scoreMap = new HashMap<>();
				// Player-1 fields are read from indexes 4–19 and player-2 fields from 20–35. A
				// column added to the schema must get its index here, in getOneScoreById and in
				// getSearchScores.
				scoreMap.put("_Id", cursor.getString(0));
				scoreMap.put("name", cursor.getString(1));
				scoreMap.put("averagemethod", cursor.getString(2));
				scoreMap.put("scoremax", cursor.getString(3));
				scoreMap.put("sourceimageplayer1", cursor.getString(4));
				scoreMap.put("imageplayer1", cursor.getString(5));
				scoreMap.put("nameplayer1", cursor.getString(6));
				scoreMap.put("score1p1", cursor.getString(7));
				scoreMap.put("score2p1", cursor.getString(8));
				scoreMap.put("score3p1", cursor.getString(9));
				scoreMap.put("score4p1", cursor.getString(10));
				scoreMap.put("score5p1", cursor.getString(11));
				scoreMap.put("nbshotsset1p1", cursor.getString(12));
				scoreMap.put("nbshotsset2p1", cursor.getString(13));
				scoreMap.put("nbshotsset3p1", cursor.getString(14));
				scoreMap.put("nbshotsset4p1", cursor.getString(15));
				scoreMap.put("nbshotsset5p1", cursor.getString(16));
				scoreMap.put("foulp1", cursor.getString(17));
				scoreMap.put("opponentp1", cursor.getString(18));
				scoreMap.put("maskp1", cursor.getString(19));
				scoreMap.put("sourceimageplayer2", cursor.getString(20));
				scoreMap.put("imageplayer2", cursor.getString(21));
				scoreMap.put("nameplayer2", cursor.getString(22));
				scoreMap.put("score1p2", cursor.getString(23));
				scoreMap.put("score2p2", cursor.getString(24));
				scoreMap.put("score3p2", cursor.getString(25));
				scoreMap.put("score4p2", cursor.getString(26));
				scoreMap.put("score5p2", cursor.getString(27));
				scoreMap.put("nbshotsset1p2", cursor.getString(28));
				scoreMap.put("nbshotsset2p2", cursor.getString(29));
				scoreMap.put("nbshotsset3p2", cursor.getString(30));
				scoreMap.put("nbshotsset4p2", cursor.getString(31));
				scoreMap.put("nbshotsset5p2", cursor.getString(32));
				scoreMap.put("foulp2", cursor.getString(33));
				scoreMap.put("opponentp2", cursor.getString(34));
				// Index 35, maskp2, is the last scores column.
				scoreMap.put("maskp2", cursor.getString(35));
				scoresArrayList.add(scoreMap);
			} while (cursor.moveToNext());
		}
		
		try 
		{
			if(cursor != null  &&  !cursor.isClosed()){
				cursor.close();
			}
			
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
		
		return scoresArrayList;
	}
	
	// Get one score by its id
	public HashMap<String, String> getOneScoreById(String id) 
	{
		HashMap<String, String> scoreMap = new HashMap<String, String>();
		SQLiteDatabase database = this.getReadableDatabase();
		
		// Returns an empty map when no score has this id, so callers should check for the "_Id"
		// key before reading fields.
		String selectQuery = "SELECT * FROM " + tableScores + " WHERE _Id=?";
		Cursor cursor;
		
		// Primary key lookup: at most one row, so the loop below fills the map once.
		cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(id) });
		if (cursor.moveToFirst()) {
			do {
				scoreMap.put("_Id", cursor.getString(0));
				scoreMap.put("name", cursor.getString(1));
				scoreMap.put("averagemethod", cursor.getString(2));
				scoreMap.put("scoremax", cursor.getString(3));
				scoreMap.put("sourceimageplayer1", cursor.getString(4));
				scoreMap.put("imageplayer1", cursor.getString(5));
				scoreMap.put("nameplayer1", cursor.getString(6));
				scoreMap.put("score1p1", cursor.getString(7));
				scoreMap.put("score2p1", cursor.getString(8));
				scoreMap.put("score3p1", cursor.getString(9));
				scoreMap.put("score4p1", cursor.getString(10));
				scoreMap.put("score5p1", cursor.getString(11));
				scoreMap.put("nbshotsset1p1", cursor.getString(12));
				scoreMap.put("nbshotsset2p1", cursor.getString(13));
				scoreMap.put("nbshotsset3p1", cursor.getString(14));
				scoreMap.put("nbshotsset4p1", cursor.getString(15));
				scoreMap.put("nbshotsset5p1", cursor.getString(16));
				scoreMap.put("foulp1", cursor.getString(17));
				scoreMap.put("opponentp1", cursor.getString(18));
				scoreMap.put("maskp1", cursor.getString(19));
				scoreMap.put("sourceimageplayer2", cursor.getString(20));
				scoreMap.put("imageplayer2", cursor.getString(21));
				scoreMap.put("nameplayer2", cursor.getString(22));
				scoreMap.put("score1p2", cursor.getString(23));
				scoreMap.put("score2p2", cursor.getString(24));
				scoreMap.put("score3p2", cursor.getString(25));
				scoreMap.put("score4p2", cursor.getString(26));
				scoreMap.put("score5p2", cursor.getString(27));
				scoreMap.put("nbshotsset1p2", cursor.getString(28));
				scoreMap.put("nbshotsset2p2", cursor.getString(29));
				scoreMap.put("nbshotsset3p2", cursor.getString(30));
				scoreMap.put("nbshotsset4p2", cursor.getString(31));
				scoreMap.put("nbshotsset5p2", cursor.getString(32));
				scoreMap.put("foulp2", cursor.getString(33));
				scoreMap.put("opponentp2", cursor.getString(34));
				scoreMap.put("maskp2", cursor.getString(35));
			} while (cursor.moveToNext());
		}
		
		try 
		{
			if(cursor != null  &&  !cursor.isClosed()){
				cursor.close();
			}
			
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
		
		return scoreMap;
	}
	
	// Get search score
	public ArrayList<HashMap<String, String>> getSearchScores(String searchName) 
	{
		ArrayList<HashMap<String, String>> scoresArrayList;
		scoresArrayList = new ArrayList<>();
		String selectQuery = "SELECT * FROM " + tableScores + " WHERE name LIKE ?";
		SQLiteDatabase database = this.getWritableDatabase();
		// Case-insensitive substring match on the score sheet name only. Player names in
		// nameplayer1 and nameplayer2 are not searched.
		Cursor cursor = database.rawQuery(selectQuery, new String[] { "%" + searchName + "%" });
		if (cursor.moveToFirst()) {
			do {
				HashMap<String, String> scoreMap = new HashMap<>();
				scoreMap.put("_Id", cursor.getString(0));
				scoreMap.put("name", cursor.getString(1));
				scoreMap.put("averagemethod", cursor.getString(2));
				scoreMap.put("scoremax", cursor.getString(3));
				scoreMap.put("sourceimageplayer1", cursor.getString(4));
				scoreMap.put("imageplayer1", cursor.getString(5));
				scoreMap.put("nameplayer1", cursor.getString(6));
				scoreMap.put("score1p1", cursor.getString(7));
				scoreMap.put("score2p1", cursor.getString(8));
				scoreMap.put("score3p1", cursor.getString(9));
				scoreMap.put("score4p1", cursor.getString(10));
				scoreMap.put("score5p1", cursor.getString(11));
				scoreMap.put("nbshotsset1p1", cursor.getString(12));
				scoreMap.put("nbshotsset2p1", cursor.getString(13));
				scoreMap.put("nbshotsset3p1", cursor.getString(14));
				scoreMap.put("nbshotsset4p1", cursor.getString(15));
				scoreMap.put("nbshotsset5p1", cursor.getString(16));
				scoreMap.put("foulp1", cursor.getString(17));
				scoreMap.put("opponentp1", cursor.getString(18));
				scoreMap.put("maskp1", cursor.getString(19));
				scoreMap.put("sourceimageplayer2", cursor.getString(20));
				scoreMap.put("imageplayer2", cursor.getString(21));
				scoreMap.put("nameplayer2", cursor.getString(22));
				scoreMap.put("score1p2", cursor.getString(23));
				scoreMap.put("score2p2", cursor.getString(24));
				scoreMap.put("score3p2", cursor.getString(25));
				scoreMap.put("score4p2", cursor.getString(26));
				scoreMap.put("score5p2", cursor.getString(27));
				scoreMap.put("nbshotsset1p2", cursor.getString(28));
				scoreMap.put("nbshotsset2p2", cursor.getString(29));
				scoreMap.put("nbshotsset3p2", cursor.getString(30));
				scoreMap.put("nbshotsset4p2", cursor.getString(31));
				scoreMap.put("nbshotsset5p2", cursor.getString(32));
				scoreMap.put("foulp2", cursor.getString(33));
				scoreMap.put("opponentp2", cursor.getString(34));
				scoreMap.put("maskp2", cursor.getString(35));
				scoresArrayList.add(scoreMap);
			} while (cursor.moveToNext());
		}
		
		try 
		{
			if(cursor != null  &&  !cursor.isClosed()){
				cursor.close();
			}
			
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
		
		return scoresArrayList;
	}
	
	// ID of score exists
	public int IdScoreExists(String name) 
	{
		Cursor cursor;
		// -1 means no match. Rows added by insertScore get SQLite-assigned ids starting at 1, so
		// -1 cannot be confused with one of them.
		int result = -1;
		
		// Exact, case-sensitive name match. When several sheets share a name, only one id is
		// returned.
		String selectQuery = "SELECT * FROM "+tableScores+" WHERE name=?";
		SQLiteDatabase database = this.getWritableDatabase();
		
		cursor = database.rawQuery(selectQuery, new String[] { String.valueOf(name) });

		if (cursor.moveToFirst()) {
			// Reads the integer key of the first row returned. With no ORDER BY, which duplicate
			// comes first is up to SQLite.
			result = cursor.getInt(0);
		}
		
		try 
		{
			if(cursor != null  &&  !cursor.isClosed()){
				cursor.close();
			}
			
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
	
		return result;
	}
	
	// Get path database
	public String databasePath()
	{
		// getDatabasePath only builds the path under the app's database directory, so this works
		// even before the file has been created.
		return context.getDatabasePath(databaseName).toString();
	}

	// list all tables of database
	public void listTablesDatabase()
	{	
		SQLiteDatabase sqldb=this.getWritableDatabase();
		
		// sqlite_master lists every table in the file, so Android's own android_metadata table
		// appears alongside player and scores.
		Cursor c=sqldb.rawQuery("SELECT name FROM sqlite_master WHERE type='table'",null);
		if (c.moveToFirst())
			{
			    // Each table name is sent as a separate message, so a file with three tables
			    // produces three messages in a row.
			    while ( !c.isAfterLast() )
			    {
			    	My_Functions.message(context, "Table Name=> "+c.getString(0));
			        // Without this advance, isAfterLast would never become true and the loop would
			        // not end.
			        c.moveToNext();
			    }
			}	
		c.close();
		sqldb.close();

	}

	// check for table exists in database
	public boolean isTableExists(String tableName)
	{
		SQLiteDatabase db = this.getWritableDatabase();
		
        // Counts distinct tbl_name entries. Indexes also carry their table's name in tbl_name, so
        // DISTINCT collapses them into at most one row for the table.
        Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[] { String.valueOf(tableName) });
        if(cursor!=null)
        {
            // getCount is 1 when the table exists and 0 when it does not. The name is bound, so
            // this check is exact and case-sensitive.
            if(cursor.getCount()>0)
            {
            	cursor.close();
                return true;
            }
        	cursor.close();
        }
       
        return false;
    }

	// check if table is empty
	public boolean isTableEmpty(String tableName) 
	{
		SQLiteDatabase db = this.getWritableDatabase();
		boolean empty = true;
	    // The table must exist: on a missing table the query throws SQLiteException, which is not
	    // caught here, so call isTableExists first.
	    Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM '"+tableName+"'" , null);
	    if (cursor != null && cursor.moveToFirst()) 
	    {
	        // COUNT(*) always returns a single row, so this compares that count with 0. The empty
	        // = true default covers a cursor with no rows.
	        empty = cursor.getInt(0) == 0;
	    }
	    cursor.close();
	    return empty;
	}

	// drop table 'table' in database
	public void dropTable(String table)
	{
		String query;
		
		SQLiteDatabase database = this.getWritableDatabase();
		
		// IF EXISTS makes dropping a missing table a no-op. The name is joined directly into the
		// SQL, so it must be a plain table name. Follow with createTablePlayer or
		// createTableScores to rebuild an empty table.
		query = "DROP TABLE IF EXISTS " + table;
		try
		{
			database.execSQL(query);
		}
		catch(SQLiteException e)
		{
			My_Functions.message(context, ""+e);
		}
		
		try 
		{
			if(database.isOpen()){
				database.close();
			}
		} 
		catch (Exception ex) 
		{
			My_Functions.message(context, ""+ex);
		}
	}

}
