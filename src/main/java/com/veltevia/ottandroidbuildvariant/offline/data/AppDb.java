package com.veltevia.ottandroidbuildvariant.offline.data;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.offline.entity.OfflineContent;

import offline.database.dao.ContentDao;

/**
 * The offline downloads database: one table, "content", with a row per downloaded item. Version 2
 * added is_selected (OfflineDatabaseManager.MIGRATION_1_2). Room builds it through
 * OfflineDatabaseManager and instantiates the hand-written {@link AppDb_Impl}.
 */
@Database(entities = {OfflineContent.class}, version = 2, exportSchema = false)
public abstract class AppDb extends RoomDatabase {

    public abstract ContentDao getOfflineDao();
}
