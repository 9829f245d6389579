/*
 * Sets up a Preferences DataStore and gives it one migration from the SharedPreferences file that
 * has the same name as the DataStore, so values kept in the older store can be carried into it.
 */
package app.data.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

class AppDataStore(context: Context) {
    /**
     * The delegate creates the DataStore lazily on first access and runs the migrations from
     * produceMigrations before any data is served.
     */
    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "PREF_com.veltevia.waztv",
        produceMigrations = this::sharedPreferencesMigration
    )

    /**
     * Returns a single migration, which keysToMigrate limits to an empty set.
     */
    private fun sharedPreferencesMigration(context: Context): List<androidx.datastore.migrations.SharedPreferencesMigration<Preferences>> {
        return listOf(
            //1. SharedPreferencesMigration
            SharedPreferencesMigration(
                context = context,
                sharedPreferencesName = "PREF_com.veltevia.waztv",
                keysToMigrate = emptySet()
            )
        )
    }
}
