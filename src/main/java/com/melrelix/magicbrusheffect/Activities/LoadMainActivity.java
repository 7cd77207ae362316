/*
 * Acts as the launcher. It adds HomeFragment as the content on a first creation and, when the
 * network is available, fetches the app-list JSON from the app_list_url string resource on a
 * background task. A successful fetch is parsed, cached raw in the private "apps" preferences
 * under savedAppsKey, and published to the static appList on the main thread. loadSavedApps reads
 * that cache back through the same parser.
 */
package com.melrelix.magicbrusheffect.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;

import com.HomeFragment;
import com.melrelix.magicbrusheffect.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * The launcher: hosts the home screen and loads the more-apps list (name, icon, package per app).
 */
public class LoadMainActivity extends Activity {
    public static List<JSONObject> appList;
    public static List<JSONObject> savedApps = new ArrayList<>();
    public static String savedAppsKey = "saved_apps";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start: after recreation the fragment manager restores HomeFragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(android.R.id.content, new HomeFragment()).commit();
        }
        if (HomeFragment.isNetworkAvailable(this)) {
            new AsyncTask<String, Void, List<JSONObject>>() {
                @Override
                protected List<JSONObject> doInBackground(String... url) {
                    try (Scanner in = new Scanner(new URL(url[0]).openStream(), "UTF-8")) {
                        // The \A delimiter matches only the start of the input, so next() returns
                        // the whole stream as one token.
                        String json = in.useDelimiter("\\A").next();
                        // Parsing comes before saving, so malformed JSON throws before the cache
                        // is written and the stored list stays the last one that parsed.
                        List<JSONObject> apps = parseApps(json);
                        getSharedPreferences("apps", Context.MODE_PRIVATE).edit().putString(savedAppsKey, json).apply();
                        return apps;
                    } catch (Exception e) {
                        // Any failure, whether network or JSON, yields null, which onPostExecute
                        // ignores, so appList keeps its previous value.
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(List<JSONObject> apps) {
                    if (apps != null) {
                        appList = apps;
                    }
                }
            }.execute(getString(R.string.app_list_url));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the fragment in the content container, which is
        // HomeFragment on a normal start.
        getFragmentManager().findFragmentById(android.R.id.content).onActivityResult(requestCode, resultCode, data);
    }

    public static List<JSONObject> loadSavedApps(Context context, String key) {
        try {
            // A missing key defaults to an empty JSON array and gives an empty list; unparseable
            // stored JSON gives null instead.
            return parseApps(context.getSharedPreferences("apps", Context.MODE_PRIVATE).getString(key, "[]"));
        } catch (JSONException e) {
            return null;
        }
    }

    public static List<JSONObject> parseApps(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        List<JSONObject> apps = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            apps.add(array.getJSONObject(i));
        }
        return apps;
    }
}
