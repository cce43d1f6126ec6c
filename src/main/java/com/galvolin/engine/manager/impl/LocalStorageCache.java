package com.galvolin.engine.manager.impl;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvolin.engine.GalvolinRunConfig;
import com.galvolin.engine.manager.Lifecycle;

import java.util.Map;

public class LocalStorageCache implements Lifecycle {
    private SharedPreferences prefs;

    public Map<String, String> getAllEntries() {
        return (Map<String, String>) this.prefs.getAll();
    }

    public void saveEntry(String str) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(str, str);
        edit.commit();
    }

    public void saveRecord(String str) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(str, str);
        edit.commit();
    }

    public void removeEntry(String str) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(str);
        edit.commit();
    }

    public void removeRecord(String str) {
        SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(str);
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
