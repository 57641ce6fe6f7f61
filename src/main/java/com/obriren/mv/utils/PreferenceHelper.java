/*
 * Wraps one SharedPreferences file named "share.pre", opened from the application context, with
 * typed getters and putters. prefs and editor are static and set by the constructor. getInstance
 * builds a new instance whenever any of the three statics is null. Each put writes one key and
 * calls commit, which writes synchronously, so the call blocks until the write finishes.
 */
package com.obriren.mv.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obriren.shuangying.base.MyApplication;

public class PreferenceHelper {
  public static PreferenceHelper instance;
  public static SharedPreferences prefs;
  public static SharedPreferences.Editor editor;
  
  public PreferenceHelper() {
    prefs = MyApplication.Companion.getContext().getSharedPreferences("share.pre", Context.MODE_PRIVATE);
    editor = prefs.edit();
  }
  
  public static PreferenceHelper getInstance(){
    // The outer check skips the lock once everything is set. The inner check repeats the test
    // under the class lock, so a thread that waited does not construct again.
    if(PreferenceHelper.instance ==null || PreferenceHelper.prefs == null || PreferenceHelper.editor == null){
      synchronized (PreferenceHelper.class){
        if(PreferenceHelper.instance ==null ||  PreferenceHelper.prefs == null || PreferenceHelper.editor == null){
          PreferenceHelper.instance = new PreferenceHelper();
        }
      }
    }
    return PreferenceHelper.instance;
  }
  
  public boolean getBoolean(String key, boolean defValue) {
    return prefs.getBoolean(key, defValue);
  }
  
  public int getInt(String key, int defValue) {
    return prefs.getInt(key, defValue);
  }
  
  public String getString(String key, String defValue) {
    return prefs.getString(key, defValue);
  }
  
  public void putBoolean(String key, boolean value) {
    editor.putBoolean(key, value);
    editor.commit();
  }
  
  public void putInt(String key, int value) {
    editor.putInt(key, value);
    editor.commit();
  }
  
  public void putString(String key, String value) {
    editor.putString(key, value);
    editor.commit();
  }
}
