/*
 * Application subclass that, when the process starts, stores itself in a static field and builds
 * the one Room database that other code reaches through getApp().getDb().
 */
package mytrain.com.mytrain.app;

import android.app.Application;
import android.arch.persistence.room.Room;

import mytrain.com.mytrain.database.AppDatabase;

public class App extends Application {

    private static App mInstance = null;

    private AppDatabase database = null;

    private final String DATABASE_NAME = "train_db";

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room throwing.
        database = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, DATABASE_NAME).allowMainThreadQueries().build();
    }

    //SINGLETON INSTANCE
    public static App getApp() {
        // Returns null until onCreate has run.
        return mInstance;
    }

    public AppDatabase getDb() {
        return database;
    }

}
