/*
 * Keeps a set of names in the SharedPreferences file GAVEGAME_USERNAME and stores each name as
 * both key and value, so saving a name twice leaves one entry. init must run before any other
 * call. After release, every method throws NullPointerException until init runs again.
 */
package com.galvolin.engine.manager.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.manager.Lifecycle;

import java.util.Map;

public class LocalStorageCache implements Lifecycle {
    private SharedPreferences prefs;

    public Map<String, String> getAllEntries() {
        // The unchecked cast holds while only this class writes the file, since every value it
        // stores is a String.
        return (Map<String, String>) this.prefs.getAll();
    }

    public void saveEntry(String name) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(name, name);
        edit.commit();
    }

    public void saveRecord(String name) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(name, name);
        edit.commit();
    }

    public void removeEntry(String name) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(name);
        edit.commit();
    }

    public void removeRecord(String name) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(name);
        edit.commit();
    }


    @Override
    public void init(GalvolinRunConfig config) {
        this.prefs = config.getContext().getSharedPreferences("GAVEGAME_USERNAME", Context.MODE_APPEND);
    }

    @Override
    public void release() {
        this.prefs = null;
    }
}
