/*
 * Supplies an OfflineDatabaseManager from the shared ProvidersModule instance, and throws through
 * Dagger's provides null check if none comes back.
 */
package app.di.providers;

import offline.database.OfflineDatabaseManager;

import dagger.internal.Preconditions;

public final class EventTrackerProvider {
    public static OfflineDatabaseManager get() {
        OfflineDatabaseManager database = ProvidersModule.INSTANCE.provideEventTracker();
        Preconditions.checkNotNullFromProvides(database);
        return (OfflineDatabaseManager) database;
    }
}
