/*
 * Persists a fixed set of named string values in one private SharedPreferences file and reads them
 * back, with one getter and one setter per key. The constructor opens the file and takes a single
 * Editor that every setter then reuses; each setter puts one value and commits at once, so a get
 * that follows sees the new value. Keys come in two prefixed families, fb_ and g_, each holding a
 * Reward key, an unnumbered Full, Native and banner trio, and the same trio numbered 1 to 9.
 * Getters fall back to the shared adid field when a key has never been set or has been removed,
 * and clearSession wipes the whole file.
 */
package com.telveria.unlimitedwin;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Instances hold no values of their own beyond the file handle and the editor. Android hands back
 * the same SharedPreferences object for the same file name within a process, so two instances
 * created in the app read and write the same data, though each keeps its own Editor.
 */
public class CAppPreferenceSettings {
    /**
     * Set once in the constructor and never reassigned. Every getter reads through it, and reads
     * come from the in-memory copy that commit keeps current.
     */
    private SharedPreferences prefs;
    /**
     * One Editor taken in the constructor and shared by all setters and clearSession. Edits
     * accumulate in it until a commit, which every setter calls right after its single put, so no
     * caller needs to commit separately.
     */
    private SharedPreferences.Editor editor;
    private  String TAG = "Random Chat";
    /**
     * Each key field holds a string equal to its own name, and that string is the key written to
     * the file. Editing a value here strands anything already saved under the old key, and the
     * getter then returns the adid fallback instead. The fields are not final, but nothing in the
     * class reassigns them.
     */
    private  String fb_Reward = "fb_Reward";
    private  String fb_Full = "fb_Full";
    private  String fb_Native = "fb_Native";
    private  String fb_banner = "fb_banner";
    private  String fb_Full1 = "fb_Full1";
    private  String fb_Native1 = "fb_Native1";
    private  String fb_banner1 = "fb_banner1";
    private  String fb_Full2 = "fb_Full2";
    private  String fb_Native2 = "fb_Native2";
    private  String fb_banner2 = "fb_banner2";
    private  String fb_Full3 = "fb_Full3";
    private  String fb_Native3 = "fb_Native3";
    private  String fb_banner3 = "fb_banner3";
    private  String fb_Full4 = "fb_Full4";
    private  String fb_Native4 = "fb_Native4";
    private  String fb_banner4 = "fb_banner4";
    private  String fb_Full5 = "fb_Full5";
    private  String fb_Native5 = "fb_Native5";
    private  String fb_banner5 = "fb_banner5";
    private  String fb_Full6 = "fb_Full6";
    private  String fb_Native6 = "fb_Native6";
    private  String fb_banner6 = "fb_banner6";
    private  String fb_Full7 = "fb_Full7";
    private  String fb_Native7 = "fb_Native7";
    private  String fb_banner7 = "fb_banner7";
    private  String fb_Full8 = "fb_Full8";
    private  String fb_Native8 = "fb_Native8";
    private  String fb_banner8 = "fb_banner8";
    private  String fb_Full9 = "fb_Full9";
    private  String fb_Native9 = "fb_Native9";
    private  String fb_banner9 = "fb_banner9";
    /**
     * The g_ family mirrors the fb_ family exactly: one Reward key plus Full, Native and banner,
     * both unnumbered and numbered 1 to 9. That gives 31 keys per family and 62 in all, each with
     * its own getter and setter.
     */
    private  String g_Reward = "g_Reward";
    private  String g_Full = "g_Full";
    private  String g_Native = "g_Native";
    private  String g_banner = "g_banner";
    private  String g_Full1 = "g_Full1";
    private  String g_Native1 = "g_Native1";
    private  String g_banner1 = "g_banner1";
    private  String g_Full2 = "g_Full2";
    private  String g_Native2 = "g_Native2";
    private  String g_banner2 = "g_banner2";
    private  String g_Full3 = "g_Full3";
    private  String g_Native3 = "g_Native3";
    private  String g_banner3 = "g_banner3";
    private  String g_Full4 = "g_Full4";
    private  String g_Native4 = "g_Native4";
    private  String g_banner4 = "g_banner4";
    private  String g_Full5 = "g_Full5";
    private  String g_Native5 = "g_Native5";
    private  String g_banner5 = "g_banner5";
    private  String g_Full6 = "g_Full6";
    private  String g_Native6 = "g_Native6";
    private  String g_banner6 = "g_banner6";
    private  String g_Full7 = "g_Full7";
    private  String g_Native7 = "g_Native7";
    private  String g_banner7 = "g_banner7";
    private  String g_Full8 = "g_Full8";
    private  String g_Native8 = "g_Native8";
    private  String g_banner8 = "g_banner8";
    private  String g_Full9 = "g_Full9";
    private  String g_Native9 = "g_Native9";
    private  String g_banner9 = "g_banner9";

    /**
     * Default returned by every getter for a missing key, so callers cannot tell an unset key from
     * one that was explicitly saved with this same value.
     */
    private  String adid = "";



    /**
     * Must run before any getter or setter, since prefs and editor are assigned only here.
     * MODE_PRIVATE keeps the file private to this app.
     */
    public CAppPreferenceSettings(Context context) {
        // Changing TAG points this class at a different file, and values saved under the old name
        // are no longer read.
        prefs = context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
        // Taking the Editor once means edits from different setters on the same instance go into
        // one buffer. Because each setter commits immediately, that buffer holds at most one
        // pending put between calls on a single thread.
        editor = prefs.edit();
    }

    /**
     * getString returns the stored string, or adid when fb_Reward was never written or was
     * removed. If something else stored a non-string under the same key in this file, getString
     * throws ClassCastException rather than falling back.
     */
    public  String getFb_Reward() {
        return prefs.getString(fb_Reward,adid);
    }

    /**
     * this.fb_Reward is the key field and the bare fb_Reward is the caller's value. The parameter
     * shadows the field, so dropping the this. prefix would use the value as its own key. commit
     * writes synchronously and returns whether the write reached storage, but that result is
     * discarded here. Passing null removes the key, after which getFb_Reward returns adid.
     */
    public  void setFb_Reward(String fb_Reward) {
        editor.putString(this.fb_Reward,fb_Reward).commit();
    }

    /**
     * Same read path as getFb_Reward but on the g_ key, so the fb_ and g_ reward values are stored
     * independently.
     */
    public  String getg_Reward() {
        return prefs.getString(g_Reward,adid);
    }

    /**
     * Like every setter, this does one put followed by an immediate commit, and the commit blocks
     * the calling thread until the file is written.
     */
    public  void setg_Reward(String g_Reward) {
        editor.putString(this.g_Reward,g_Reward).commit();
    }

    /**
     * The unnumbered Full, Native and banner getters read keys with no suffix. These are separate
     * entries from the numbered ones below, so setting fb_Full does not affect fb_Full1.
     */
    public  String getFb_Full() {
        return prefs.getString(fb_Full,adid);
    }

    public  void setFb_Full(String fb_Full) {
        editor.putString(this.fb_Full,fb_Full).commit();
    }

    public  String getFb_Native() {
        return prefs.getString(fb_Native,adid);
    }

    public  void setFb_Native(String fb_Native) {
        editor.putString(this.fb_Native,fb_Native).commit();
    }

    public  String getFb_banner() {
        return prefs.getString(fb_banner,adid);
    }

    public  void setFb_banner(String fb_banner) {
        editor.putString(this.fb_banner,fb_banner).commit();
    }

    /**
     * From here the fb_ accessors repeat Full, Native and banner for suffixes 1 to 9, in that
     * order. Each getter reads only its own suffixed key and falls back to adid on its own, so an
     * unset fb_Full3 between a set fb_Full2 and a set fb_Full4 is returned as adid rather than
     * skipped.
     */
    public  String getFb_Full1() {
        return prefs.getString(fb_Full1,adid);
    }

    /**
     * Unlike setFb_Reward, the numbered setters take a parameter named after the unnumbered field,
     * fb_Full here, which shadows that field. The key still comes from this.fb_Full1, so the value
     * lands under fb_Full1 and fb_Full is left untouched.
     */
    public  void setFb_Full1(String fb_Full) {
        editor.putString(this.fb_Full1,fb_Full).commit();
    }

    public  String getFb_Native1() {
        return prefs.getString(fb_Native1,adid);
    }

    public  void setFb_Native1(String fb_Native) {
        editor.putString(this.fb_Native1,fb_Native).commit();
    }

    public  String getFb_banner1() {
        return prefs.getString(fb_banner1,adid);
    }

    public  void setFb_banner1(String fb_banner) {
        editor.putString(this.fb_banner1,fb_banner).commit();
    }

    public  String getFb_Full2() {
        return prefs.getString(fb_Full2,adid);
    }

    public  void setFb_Full2(String fb_Full) {
        editor.putString(this.fb_Full2,fb_Full).commit();
    }

    public  String getFb_Native2() {
        return prefs.getString(fb_Native2,adid);
    }

    public  void setFb_Native2(String fb_Native) {
        editor.putString(this.fb_Native2,fb_Native).commit();
    }

    public  String getFb_banner2() {
        return prefs.getString(fb_banner2,adid);
    }

    public  void setFb_banner2(String fb_banner) {
        editor.putString(this.fb_banner2,fb_banner).commit();
    }

    public  String getFb_Full3() {
        return prefs.getString(fb_Full3,adid);
    }

    public  void setFb_Full3(String fb_Full) {
        editor.putString(this.fb_Full3,fb_Full).commit();
    }

    public  String getFb_Native3() {
        return prefs.getString(fb_Native3,adid);
    }

    public  void setFb_Native3(String fb_Native) {
        editor.putString(this.fb_Native3,fb_Native).commit();
    }

    public  String getFb_banner3() {
        return prefs.getString(fb_banner3,adid);
    }

    public  void setFb_banner3(String fb_banner) {
        editor.putString(this.fb_banner3,fb_banner).commit();
    }

    public  String getFb_Full4() {
        return prefs.getString(fb_Full4,adid);
    }

    public  void setFb_Full4(String fb_Full) {
        editor.putString(this.fb_Full4,fb_Full).commit();
    }

    public  String getFb_Native4() {
        return prefs.getString(fb_Native4,adid);
    }

    public  void setFb_Native4(String fb_Native) {
        editor.putString(this.fb_Native4,fb_Native).commit();
    }

    public  String getFb_banner4() {
        return prefs.getString(fb_banner4,adid);
    }

    public  void setFb_banner4(String fb_banner) {
        editor.putString(this.fb_banner4,fb_banner).commit();
    }

    public  String getFb_Full5() {
        return prefs.getString(fb_Full5,adid);
    }

    public  void setFb_Full5(String fb_Full) {
        editor.putString(this.fb_Full5,fb_Full).commit();
    }

    public  String getFb_Native5() {
        return prefs.getString(fb_Native5,adid);
    }

    public  void setFb_Native5(String fb_Native) {
        editor.putString(this.fb_Native5,fb_Native).commit();
    }

    public  String getFb_banner5() {
        return prefs.getString(fb_banner5,adid);
    }

    public  void setFb_banner5(String fb_banner) {
        editor.putString(this.fb_banner5,fb_banner).commit();
    }

    public  String getFb_Full6() {
        return prefs.getString(fb_Full6,adid);
    }

    public  void setFb_Full6(String fb_Full) {
        editor.putString(this.fb_Full6,fb_Full).commit();
    }

    public  String getFb_Native6() {
        return prefs.getString(fb_Native6,adid);
    }

    public  void setFb_Native6(String fb_Native) {
        editor.putString(this.fb_Native6,fb_Native).commit();
    }

    public  String getFb_banner6() {
        return prefs.getString(fb_banner6,adid);
    }

    public  void setFb_banner6(String fb_banner) {
        editor.putString(this.fb_banner6,fb_banner).commit();
    }

    public  String getFb_Full7() {
        return prefs.getString(fb_Full7,adid);
    }

    public  void setFb_Full7(String fb_Full) {
        editor.putString(this.fb_Full7,fb_Full).commit();
    }

    public  String getFb_Native7() {
        return prefs.getString(fb_Native7,adid);
    }

    public  void setFb_Native7(String fb_Native) {
        editor.putString(this.fb_Native7,fb_Native).commit();
    }

    public  String getFb_banner7() {
        return prefs.getString(fb_banner7,adid);
    }

    public  void setFb_banner7(String fb_banner) {
        editor.putString(this.fb_banner7,fb_banner).commit();
    }

    public  String getFb_Full8() {
        return prefs.getString(fb_Full8,adid);
    }

    public  void setFb_Full8(String fb_Full) {
        editor.putString(this.fb_Full8,fb_Full).commit();
    }

    public  String getFb_Native8() {
        return prefs.getString(fb_Native8,adid);
    }

    public  void setFb_Native8(String fb_Native) {
        editor.putString(this.fb_Native8,fb_Native).commit();
    }

    public  String getFb_banner8() {
        return prefs.getString(fb_banner8,adid);
    }

    public  void setFb_banner8(String fb_banner) {
        editor.putString(this.fb_banner8,fb_banner).commit();
    }

    public  String getFb_Full9() {
        return prefs.getString(fb_Full9,adid);
    }

    public  void setFb_Full9(String fb_Full) {
        editor.putString(this.fb_Full9,fb_Full).commit();
    }

    public  String getFb_Native9() {
        return prefs.getString(fb_Native9,adid);
    }

    public  void setFb_Native9(String fb_Native) {
        editor.putString(this.fb_Native9,fb_Native).commit();
    }

    public  String getFb_banner9() {
        return prefs.getString(fb_banner9,adid);
    }

    /**
     * Last fb_ accessor. Neither family has a numbered Reward key, so suffixes 1 to 9 exist only
     * for Full, Native and banner.
     */
    public  void setFb_banner9(String fb_banner) {
        editor.putString(this.fb_banner9,fb_banner).commit();
    }

    /**
     * The g_ accessors follow the same layout as the fb_ ones. Here, though, each numbered setter
     * names its parameter after the numbered field itself, such as g_Full1, so the this. prefix is
     * the only thing that separates key from value.
     */
    public  String getg_Full() {
        return prefs.getString(g_Full,adid);
    }

    public  void setg_Full(String g_Full) {
        editor.putString(this.g_Full,g_Full).commit();
    }

    public  String getg_Native() {
        return prefs.getString(g_Native,adid);
    }

    public  void setg_Native(String g_Native) {
        editor.putString(this.g_Native,g_Native).commit();
    }

    public  String getg_banner() {
        return prefs.getString(g_banner,adid);
    }

    public  void setg_banner(String g_banner) {
        editor.putString(this.g_banner,g_banner).commit();
    }

    public  String getg_Full1() {
        return prefs.getString(g_Full1,adid);
    }

    public  void setg_Full1(String g_Full1) {
        editor.putString(this.g_Full1,g_Full1).commit();
    }

    public  String getg_Native1() {
        return prefs.getString(g_Native1,adid);
    }

    public  void setg_Native1(String g_Native1) {
        editor.putString(this.g_Native1,g_Native1).commit();
    }

    public  String getg_banner1() {
        return prefs.getString(g_banner1,adid);
    }

    public  void setg_banner1(String g_banner1) {
        editor.putString(this.g_banner1,g_banner1).commit();
    }

    public  String getg_Full2() {
        return prefs.getString(g_Full2,adid);
    }

    public  void setg_Full2(String g_Full2) {
        editor.putString(this.g_Full2,g_Full2).commit();
    }

    public  String getg_Native2() {
        return prefs.getString(g_Native2,adid);
    }

    public  void setg_Native2(String g_Native2) {
        editor.putString(this.g_Native2,g_Native2).commit();
    }

    public  String getg_banner2() {
        return prefs.getString(g_banner2,adid);
    }

    public  void setg_banner2(String g_banner2) {
        editor.putString(this.g_banner2,g_banner2).commit();
    }

    public  String getg_Full3() {
        return prefs.getString(g_Full3,adid);
    }

    public  void setg_Full3(String g_Full3) {
        editor.putString(this.g_Full3,g_Full3).commit();
    }

    public  String getg_Native3() {
        return prefs.getString(g_Native3,adid);
    }

    public  void setg_Native3(String g_Native3) {
        editor.putString(this.g_Native3,g_Native3).commit();
    }

    public  String getg_banner3() {
        return prefs.getString(g_banner3,adid);
    }

    public  void setg_banner3(String g_banner3) {
        editor.putString(this.g_banner3,g_banner3).commit();
    }

    public  String getg_Full4() {
        return prefs.getString(g_Full4,adid);
    }

    public  void setg_Full4(String g_Full4) {
        editor.putString(this.g_Full4,g_Full4).commit();
    }

    public  String getg_Native4() {
        return prefs.getString(g_Native4,adid);
    }

    public  void setg_Native4(String g_Native4) {
        editor.putString(this.g_Native4,g_Native4).commit();
    }

    public  String getg_banner4() {
        return prefs.getString(g_banner4,adid);
    }

    public  void setg_banner4(String g_banner4) {
        editor.putString(this.g_banner4,g_banner4).commit();
    }

    public  String getg_Full5() {
        return prefs.getString(g_Full5,adid);
    }

    public  void setg_Full5(String g_Full5) {
        editor.putString(this.g_Full5,g_Full5).commit();
    }

    public  String getg_Native5() {
        return prefs.getString(g_Native5,adid);
    }

    public  void setg_Native5(String g_Native5) {
        editor.putString(this.g_Native5,g_Native5).commit();
    }

    public  String getg_banner5() {
        return prefs.getString(g_banner5,adid);
    }

    public  void setg_banner5(String g_banner5) {
        editor.putString(this.g_banner5,g_banner5).commit();
    }

    public  String getg_Full6() {
        return prefs.getString(g_Full6,adid);
    }

    public  void setg_Full6(String g_Full6) {
        editor.putString(this.g_Full6,g_Full6).commit();
    }

    public  String getg_Native6() {
        return prefs.getString(g_Native6,adid);
    }

    public  void setg_Native6(String g_Native6) {
        editor.putString(this.g_Native6,g_Native6).commit();
    }

    public  String getg_banner6() {
        return prefs.getString(g_banner6,adid);
    }

    public  void setg_banner6(String g_banner6) {
        editor.putString(this.g_banner6,g_banner6).commit();
    }

    public  String getg_Full7() {
        return prefs.getString(g_Full7,adid);
    }

    public  void setg_Full7(String g_Full7) {
        editor.putString(this.g_Full7,g_Full7).commit();
    }

    public  String getg_Native7() {
        return prefs.getString(g_Native7,adid);
    }

    public  void setg_Native7(String g_Native7) {
        editor.putString(this.g_Native7,g_Native7).commit();
    }

    public  String getg_banner7() {
        return prefs.getString(g_banner7,adid);
    }

    public  void setg_banner7(String g_banner7) {
        editor.putString(this.g_banner7,g_banner7).commit();
    }

    public  String getg_Full8() {
        return prefs.getString(g_Full8,adid);
    }

    public  void setg_Full8(String g_Full8) {
        editor.putString(this.g_Full8,g_Full8).commit();
    }

    public  String getg_Native8() {
        return prefs.getString(g_Native8,adid);
    }

    public  void setg_Native8(String g_Native8) {
        editor.putString(this.g_Native8,g_Native8).commit();
    }

    public  String getg_banner8() {
        return prefs.getString(g_banner8,adid);
    }

    public  void setg_banner8(String g_banner8) {
        editor.putString(this.g_banner8,g_banner8).commit();
    }

    public  String getg_Full9() {
        return prefs.getString(g_Full9,adid);
    }

    public  void setg_Full9(String g_Full9) {
        editor.putString(this.g_Full9,g_Full9).commit();
    }

    public  String getg_Native9() {
        return prefs.getString(g_Native9,adid);
    }

    public  void setg_Native9(String g_Native9) {
        editor.putString(this.g_Native9,g_Native9).commit();
    }

    public  String getg_banner9() {
        return prefs.getString(g_banner9,adid);
    }

    /**
     * Last setter. Like the rest it commits on its own, so setting many keys in a row costs one
     * disk write per call: filling every key takes 62 writes.
     */
    public  void setg_banner9(String g_banner9) {
        editor.putString(this.g_banner9,g_banner9).commit();
    }

    /**
     * Removes every entry in the file, including any key not declared in this class, and commits
     * the removal. Afterwards every getter returns adid until its setter is called again.
     */
    public void clearSession(){
        // clear only marks the file for emptying inside the editor, and nothing changes until the
        // commit below. Per the Editor contract, the clear is applied before any other puts
        // pending in the same editor, so a put buffered alongside it would survive.
        editor.clear();
        // Without this commit the clear would stay pending in the shared editor. It would then be
        // applied by whichever setter commits next, wiping the file at that point instead.
        editor.commit();
    }

}
