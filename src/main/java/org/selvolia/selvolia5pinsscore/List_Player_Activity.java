/*
 * Keeps the player table editable. displayPlayers reloads every row from the database into
 * playerList and a new adapter. A row tap copies that row's id and name into the selection and the
 * text field. Each button checks its input before calling My_SQLite_Tools and then reloads.
 * Because displayPlayers clears playerIdSelected, each rename or delete needs a fresh row tap.
 */
package org.selvolia.selvolia5pinsscore;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The list of players kept in the database: add a name, rename or delete the selected one. The
 * name picker of the score sheet reads the same list.
 */
public class List_Player_Activity extends AppCompatActivity {

    My_SQLite_Tools mySQLiteTools = new My_SQLite_Tools(this);

    EditText editTextPlayerName;
    ListView playersListView;
    Button btnAddPlayer, btnRenamePlayer, btnDeletePlayer, btnClose;

    // Rows of getAllPlayers, in the order of the list; playerIdSelected is the "_Id" of the tapped row
    ArrayList<HashMap<String, String>> playerList;
    String playerIdSelected = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_player);
        init();
    }

    private void init() {

        editTextPlayerName = (EditText) findViewById(R.id.editTextPlayerName);
        playersListView = (ListView) findViewById(R.id.playersListView);
        btnAddPlayer = (Button) findViewById(R.id.buttonAddPlayer);
        btnRenamePlayer = (Button) findViewById(R.id.buttonRenamePlayer);
        btnDeletePlayer = (Button) findViewById(R.id.buttonDeletePlayer);
        btnClose = (Button) findViewById(R.id.buttonClose);

        // The list is loaded before the row listener can fire, since onItemClick indexes
        // playerList by the tapped position. Both come from the same query, so list position 3 is
        // playerList.get(3).
        displayPlayers();

        playersListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playerIdSelected = playerList.get(position).get("_Id");
                editTextPlayerName.setText(playerList.get(position).get("name"));
            }
        });

        btnAddPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is trimmed before both checks, so "  Bob " is stored as "Bob" and a
                // name of only spaces counts as empty.
                String name = editTextPlayerName.getText().toString().trim();
                if (My_Functions.isEmptyString(name)) {
                    My_Functions.message(getApplicationContext(), "Please enter a name");
                } else if (mySQLiteTools.playerExists(name)) {
                    My_Functions.message(getApplicationContext(), name + " is already in the list");
                } else {
                    HashMap<String, String> queryValues = new HashMap<>();
                    queryValues.put("name", name);
                    mySQLiteTools.insertPlayer(queryValues);
                    // Clearing the field and reloading also drops any selection, through
                    // displayPlayers.
                    editTextPlayerName.setText("");
                    displayPlayers();
                }
            }
        });

        btnRenamePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = editTextPlayerName.getText().toString().trim();
                // The selection check comes first, so with nothing selected the toast asks for a
                // player even when the field is empty.
                if (playerIdSelected == null) {
                    My_Functions.message(getApplicationContext(), "Please select a player");
                } else if (My_Functions.isEmptyString(name)) {
                    My_Functions.message(getApplicationContext(), "Please enter a name");
                } else {
                    HashMap<String, String> queryValues = new HashMap<>();
                    // playerId carries the "_Id" value of the tapped row as text, next to the new
                    // trimmed name.
                    queryValues.put("playerId", playerIdSelected);
                    queryValues.put("name", name);
                    mySQLiteTools.updatePlayerName(queryValues);
                    editTextPlayerName.setText("");
                    displayPlayers();
                }
            }
        });

        btnDeletePlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerIdSelected == null) {
                    My_Functions.message(getApplicationContext(), "Please select a player");
                } else {
                    // Deletes by the id of the tapped row; the text currently in the field is not
                    // consulted.
                    mySQLiteTools.deletePlayer(playerIdSelected);
                    editTextPlayerName.setText("");
                    displayPlayers();
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void displayPlayers() {
        // Re-queried after each add, rename and delete, so the rows shown come from the database
        // rather than from edits to the old list.
        playerList = mySQLiteTools.getAllPlayers();
        String[] listPlayers = new String[playerList.size()];
        for (int i = 0; i < playerList.size(); i++) {
            listPlayers[i] = playerList.get(i).get("name");
        }
        playersListView.setAdapter(new Custom_Select_Player_ListView_Adapter(this, listPlayers));
        // Reset here because row positions can shift after a reload; keeping an old id would let
        // the next button press act on a row the user no longer sees selected.
        playerIdSelected = null;
    }
}
