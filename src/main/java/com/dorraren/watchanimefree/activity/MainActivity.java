/*
 * Fetches one JSON object from Constant.BaseJson and copies each key that matches a public field
 * of Constant into that field by reflection. start() is then called from both the success and the
 * error callback. It runs MeInit and the application's showAdIfAvailable, and only inside that
 * callback wires the bottom navigation and selects the home item, so no tab appears before the
 * callback runs.
 */
package com.dorraren.watchanimefree.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.dorraren.watchanimefree.MyApplication;
import com.dorraren.watchanimefree.R;
import com.dorraren.watchanimefree.ad.MeInit;
import com.dorraren.watchanimefree.constant.Constant;
import com.dorraren.watchanimefree.databinding.ActivityMainBinding;
import com.dorraren.watchanimefree.fragment.FavoritesFragment;
import com.dorraren.watchanimefree.fragment.GenresFragment;
import com.dorraren.watchanimefree.fragment.HomeFragment;
import com.dorraren.watchanimefree.fragment.LatestFragment;
import com.dorraren.watchanimefree.fragment.SearchFragment;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Launcher: loads the remote settings into Constant, starts the ad networks, then shows the five
 * tabs. Without settings the tabs open with Constant's defaults.
 */
public class MainActivity extends AppCompatActivity {

    private ActivityMainBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Not cached, so every launch reads the settings again instead of reusing an earlier
        // reply.
        AndroidNetworking.get(Constant.BaseJson)
                .doNotCacheResponse()
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Each key names the Constant field it sets, e.g. "rowItem" sets Constant.rowItem.
                        for (Field field : Constant.class.getFields()) {
                            String name = field.getName();
                            // A missing key keeps the field's current value, so a partial reply
                            // still updates the rest.
                            if (!response.has(name)) continue;
                            try {
                                if (field.getType() == int.class) {
                                    // getInt also accepts numeric text, so "3" sets 3.
                                    field.setInt(null, response.getInt(name));
                                } else if (field.getType() == boolean.class) {
                                    field.setBoolean(null, response.getBoolean(name));
                                } else {
                                    // All other field types receive text; getString turns numbers
                                    // into strings, e.g. 5 becomes "5".
                                    field.set(null, response.getString(name));
                                }
                            } catch (JSONException | IllegalAccessException e) {
                                // A bad value or a final field is logged and skipped, and the loop
                                // goes on with the next field.
                                e.printStackTrace();
                            }
                        }
                        // Runs after the loop, so start() comes after every value has been
                        // written.
                        start();
                    }

                    @Override
                    public void onError(ANError anError) {
                        // No retry is made; the failure only skips the copying step.
                        start();
                    }
                });
    }

    private void start() {
        MeInit.initialize(this);
        ((MyApplication) getApplication()).showAdIfAvailable(this, () -> {
            // The listener is set before the selection so that selecting home reaches showTab and
            // fills the container.
            binding.bottomNavigationView.setOnItemSelectedListener(this::showTab);
            binding.bottomNavigationView.setSelectedItemId(R.id.home);
        });
    }

    /**
     * Any id other than the four checked ones, home included, gives HomeFragment; returning true
     * marks the item selected.
     */
    private boolean showTab(MenuItem item) {
        int id = item.getItemId();
        Fragment fragment;
        if (id == R.id.latest) {
            fragment = new LatestFragment();
        } else if (id == R.id.search) {
            fragment = new SearchFragment();
        } else if (id == R.id.genres) {
            fragment = new GenresFragment();
        } else if (id == R.id.favorites) {
            fragment = new FavoritesFragment();
        } else {
            fragment = new HomeFragment();
        }
        // Each tap builds a fresh fragment and replaces the old one, so a tab's state is lost on
        // leaving it; no back stack entry is added.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        return true;
    }
}
