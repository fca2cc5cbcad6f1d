/*
 * Wraps one private SharedPreferences file. A single editor is made in the constructor and shared
 * by every setter. Because of that, keys put by one setter stay pending in the editor until the
 * next commit or apply writes them. Some setters use commit, which writes synchronously, and
 * others use apply, which writes in the background.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public final class Prefs {

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    /**
     * The lint warning is suppressed because edit() is called here without a commit; each setter
     * commits or applies later.
     */
    @SuppressLint("CommitPrefEdits")
    public Prefs(Context context) {
        this.prefs = context.getSharedPreferences("com.jalmeza.status991a", Context.MODE_PRIVATE);
        this.editor = prefs.edit();
    }

    /**
     * commit blocks until the write to disk is done.
     */
    public void saveWalletBalance(int i2) {
        editor.putInt("walletbal", i2);
        editor.commit();
    }

    /**
     * Returns "" when no session has been saved.
     */
    public String getUid() {
        return prefs.getString("uid", "");
    }

    /**
     * The stored session token, "Bearer " and the token; "" before login.
     */
    public String getAuthToken() {
        return prefs.getString("token", "");
    }

    public int getWalletBalance() {
        return prefs.getInt("walletbal", 0);
    }

    /**
     * Returns "" for a missing key. If the key holds a non-string value, SharedPreferences throws
     * ClassCastException.
     */
    public String getPrefString(String str) {
        return prefs.getString(str, "");
    }

    /**
     * All session keys and the "login" flag are written in one apply. Key spellings such as
     * "refferal_id" and "usersrprofile" must match wherever they are read.
     */
    public void saveUserSession(String usr_id, String usr_email, String usr_name, String usr_ref_id, String token, String profile) {
        editor.putString("uid", usr_id);
        editor.putString("email", usr_email);
        editor.putString("usersrprofile", profile);
        editor.putString("name", usr_name);
        editor.putString("refferal_id", usr_ref_id);
        editor.putString("token", token);
        editor.putBoolean("login", true);
        editor.apply();
    }

    public void setSpinComplete(boolean b) {
        editor.putBoolean("spin_complete", b);
        editor.apply();
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }
}
