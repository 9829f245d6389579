package app.di.providers;

import offline.database.OfflineDatabaseManager;

public final class EventTrackerProvider implements l.a.a_2 {
    /**
     * Delegates to the shared module, so each call yields a new OfflineDatabaseManager.
     */
    public static OfflineDatabaseManager get() {
        OfflineDatabaseManager database = ProvidersModule.INSTANCE.provideEventTracker();
        i.b.c.c(database);
        return (OfflineDatabaseManager) database;
    }
}
