/*
 * Matches typed digits against SearchDatabase and launches the app that is tapped. Each change to
 * the input reruns showMatches, which empties the list and rebuilds it, adding each name to the
 * adapter and its package to mPackages in the same step, so that a row's position finds its
 * package. The clear hook empties the input, which fires the watcher and so empties the list; the
 * close hook finishes the activity.
 */
package com.example.search;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.welrovan.os14.launcher.R;

import java.util.ArrayList;

import app.listeners.ActionClickListener;
import app.listeners.ViewClickListener;
import app.search.SearchDatabase;

/**
 * Finds apps by the keypad digits of their names; a tap on one starts it.
 */
public class SearchActivity extends Activity {
    private EditText mInput;
    private ArrayAdapter<String> mResults;
    /**
     * The package of each result, at the result's position.
     */
    private final ArrayList<String> mPackages = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        mInput = findViewById(R.id.search_input);
        mResults = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView results = findViewById(R.id.search_results);
        results.setAdapter(mResults);
        // The tapped position indexes mPackages directly, which works because showMatches fills
        // both lists row by row.
        results.setOnItemClickListener((parent, view, position, id) ->
                startActivity(getPackageManager().getLaunchIntentForPackage(mPackages.get(position))));
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every keystroke queries again with the whole text, so typing "5" then "6" first
                // lists matches for "5", then rebuilds the list for "56".
                showMatches(s.toString());
            }
        });
        findViewById(R.id.search_clear).setOnClickListener(new ViewClickListener(this, 0));
        findViewById(R.id.search_close).setOnClickListener(new ActionClickListener(this, 0));
    }

    /**
     * Lists the names, and keeps the packages, of the apps whose keypad digits start with digits;
     * none for no digits.
     */
    private void showMatches(String digits) {
        // Clearing happens before the empty check, so deleting the last digit leaves an empty list
        // rather than the old matches.
        mResults.clear();
        mPackages.clear();
        if (digits.isEmpty()) {
            return;
        }
        Cursor cursor = SearchDatabase.getInstance(getApplicationContext()).queryByNumPrefix(digits);
        // A null cursor leaves both lists empty.
        if (cursor == null) {
            return;
        }
        // Column 0 is shown as the name, and column 1 is kept as the package.
        while (cursor.moveToNext()) {
            mResults.add(cursor.getString(0));
            mPackages.add(cursor.getString(1));
        }
        cursor.close();
    }

    public static void onViewClick(SearchActivity activity) {
        // setText fires the text watcher, so this also clears the results.
        activity.mInput.setText("");
    }

    public static void onActionClick(SearchActivity activity) {
        activity.finish();
    }
}
