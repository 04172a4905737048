/*
 * Creates the app-wide Application that, on process start, enables crash reporting, opens a
 * private preferences file and bumps a launch counter kept there. Its static put/get pairs each
 * read or write one key through the shared static preferences and editor. Every write is committed
 * synchronously. Those fields stay null until onCreate runs, so the static methods must not be
 * called before it. The image, color and position are held in memory only and are never persisted.
 */
package man.nsoft.hair.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.crashlytics.android.Crashlytics;

import io.fabric.sdk.android.Fabric;

/**
 * A simple service to handle shared preferences in between all the Activities.
 */
public class Global extends Application{

    private static Global mInstance;

    /**
     * Shared by all static accessors; assigned once in onCreate.
     */
    static SharedPreferences preferences ;
    /**
     * A single editor is reused for every write, so any pending puts are committed together by the
     * next commit().
     */
    static SharedPreferences.Editor prefEditor ;
    Bitmap image;

    /**
     * In-memory defaults that reset to red and 0 whenever the process restarts.
     */
    private int color = Color.RED;
    private int position=0;

    public static String timeString ;


    static int counter ;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Fabric.with(this, new Crashlytics());
        // Reset to empty on every process start; it is not persisted.
        timeString="";
        preferences = getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE);
        prefEditor = preferences.edit();

        // A missing key reads as 1, so the first launch stores 2 and each later launch adds one
        // more.
        counter = preferences.getInt("Counter", 1);
        counter = counter + 1;
        prefEditor.putInt("Counter", counter);
        prefEditor.commit();



        mInstance = this;
    }
    public static void PUTRATEUS(boolean bool){
        prefEditor.putBoolean("rate", bool);
        prefEditor.commit();

    }
    public static boolean GETRATEUS(){
        // Returns true until a value has been stored.
        return preferences.getBoolean("rate", true);

    }
    public static void PUTDEVICETOKEN(String token){

        prefEditor.putString("token", token);
        prefEditor.commit();
    }
    public static String GETDEVICETOKEN(){

        return preferences.getString("token", "");
    }
    public static boolean GETAPI(){
        return preferences.getBoolean("api", true);

    }
    public static void PUTAPI(boolean isAPI){
        prefEditor.putBoolean("api", isAPI);
        prefEditor.commit();
    }

    /**
     * Uses the key rate_pos, separate from the boolean key rate, so the two values never overwrite
     * each other.
     */
    public static void putrate(int pos){
        prefEditor.putInt("rate_pos", pos);
        prefEditor.commit();
    }

    public static int getrate(){
        return preferences.getInt("rate_pos", 0);
    }

    public static void PUTDEVICEIDS(String id){

        prefEditor.putString("ids", id);
        prefEditor.commit();
    }

    public static String GETDEVICEIDS(){

        return preferences.getString("ids", "");
    }
    public static void PUTEMAILS(String emails){

        prefEditor.putString("email", emails);
        prefEditor.commit();
    }
    public static String GETEMAILS(){

        return preferences.getString("email","");
    }

    public static void PUTDEVICETYPE(int type){

        prefEditor.putInt("type", type);
        prefEditor.commit();
    }

    public static int GETDEVICETYPE(){

        return preferences.getInt("type", 2);
    }

    public static void PUT_PUSHTYPE(int type){

        prefEditor.putInt("Pushtype", type);
        prefEditor.commit();
    }

    public static int GET_APPID(){

        return preferences.getInt("appid", 3);
    }

    public static void PUT_APPID(int type){

        prefEditor.putInt("appid", type);
        prefEditor.commit();
    }

    public static int GET_PUSHTYPE(){

        return preferences.getInt("Pushtype", 0);
    }

    public static void PUT_MESSAGE(String msg){

        // Replaces any earlier message; only the latest one is kept.
        prefEditor.putString("message", msg);
        prefEditor.commit();
    }
    public static String GET_MESSAGE(){

        return preferences.getString("message", "");
    }
    public static void PUT_ALERT(String msg){

        prefEditor.putString("alert", msg);
        prefEditor.commit();
    }
    public static String GET_ALERT(){

        return preferences.getString("alert", "");
    }


    /**
     * The bitmap lives only as long as this Application instance.
     */
    public Bitmap getImage() {
        return image;
    }
    public void setImage(Bitmap image) {
        this.image = image;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int pos) {
        this.position = pos;
    }





}
