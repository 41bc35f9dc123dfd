package com.sollezo.core.services;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.sollezo.core.db.entity.BMUser;
import com.sollezo.core.models.UserOrders;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the signed-in user and the user's Fan ID in SharedPreferences, so every instance (the Koin
 * single or one built by a screen) sees the same values and they outlive the process. Written in
 * Java with bean accessors, so Kotlin callers read the user both as the property bmUser and as
 * getBmUser().
 */
public class SollezoMemoryService {

    private static final String PREFERENCES_NAME = "sollezo_memory_service";
    private static final String KEY_BM_USER = "BM_USER";
    private static final String KEY_BM_USER_FAN_ID = "BM_USER_FAN_ID";

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    /**
     * The last orders loaded for the user; they are only kept while the process lives.
     */
    private List<UserOrders> ordersMemory = new ArrayList<>();

    public SollezoMemoryService(@NonNull Context context) {
        preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null when nobody is signed in.
     */
    @Nullable
    public BMUser getBmUser() {
        String json = preferences.getString(KEY_BM_USER, null);
        return json == null ? null : gson.fromJson(json, BMUser.class);
    }

    /**
     * Null signs the user out of the memory.
     */
    public void setBmUser(@Nullable BMUser user) {
        if (user == null) {
            preferences.edit().remove(KEY_BM_USER).apply();
        } else {
            preferences.edit().putString(KEY_BM_USER, gson.toJson(user)).apply();
        }
    }

    /**
     * The Fan ID QR content, Base64-encoded; an empty string when none is saved.
     */
    @NonNull
    public String getBmUserFanId() {
        return preferences.getString(KEY_BM_USER_FAN_ID, "");
    }

    public void setBmUserFanId(@NonNull String fanId) {
        preferences.edit().putString(KEY_BM_USER_FAN_ID, fanId).apply();
    }

    public void setOrdersMemoryS(@NonNull List<UserOrders> orders) {
        ordersMemory = new ArrayList<>(orders);
    }
}
