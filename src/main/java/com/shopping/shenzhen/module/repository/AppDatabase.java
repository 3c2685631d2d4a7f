package com.shopping.shenzhen.module.repository;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.shopping.shenzhen.module.repository.dao.UserDao;
import com.shopping.shenzhen.module.repository.entity.UserInfos;

/**
 * The app's local database: the link-mic user of each account.
 */
@Database(entities = {UserInfos.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

	private static volatile AppDatabase db;

	public abstract UserDao userDao();

	/**
	 * Main-thread queries are allowed: the link user is read while a screen is drawn.
	 */
	public static AppDatabase get(Context context) {
		if (db == null) {
			synchronized (AppDatabase.class) {
				if (db == null) {
					db = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "shop_db")
							.allowMainThreadQueries()
							.build();
				}
			}
		}
		return db;
	}
}
