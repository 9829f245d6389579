/*
 * Opens one Room database for offline content and hands it out through a lazily created shared
 * manager. getInstance builds the manager on first call under the class lock, and the constructor
 * opens the database right away. The file name comes from device checks, falling back to
 * databaseName. Queries may run on the main thread, and the 1→2 migration is registered so older
 * files are upgraded rather than failing to open.
 */
package offline.database;

import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.offline.data.AppDb;

import app.abtesting.CommonUtils;

public class OfflineDatabaseManager {

    public static OfflineDatabaseManager instance;

    public AppDb database;
    public String databaseName = "bplayer.db";

    public OfflineDatabaseManager() {
        database = Room.databaseBuilder(MainApplication.getInstance(), AppDb.class, resolveDatabaseName())
                .allowMainThreadQueries()
                .addMigrations(MIGRATION_1_2)
                .build();
    }

    /**
     * Returns the shared instance, creating it on first use.
     */
    public static synchronized OfflineDatabaseManager getInstance() {
        if (instance == null) {
            instance = new OfflineDatabaseManager();
        }
        return instance;
    }

    /**
     * Returns the Room database.
     */
    public AppDb getDatabase() {
        return database;
    }

    /**
     * Checks run in order and the first match wins, so an emulator with a large screen still gets
     * the emulator name. The constructor calls this, and databaseName is already set then because
     * field initializers run before the constructor body.
     */
    public final String resolveDatabaseName() {
        if (CommonUtils.isEmulator())
            return "exampletvplusoffline.db";

        if (CommonUtils.isLargeScreen())
            return "acmebdoffline.db";

        if (CommonUtils.isAirtelTvPlus())
            return "sampletvplusoffline.db";

        return databaseName;
    }

    /**
     * The DEFAULT(0) gives existing rows a value so the NOT NULL constraint holds after the
     * upgrade. Those rows read back as not selected.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Add the new non-null column with a default value
            database.execSQL("ALTER TABLE content ADD COLUMN is_selected INTEGER NOT NULL DEFAULT(0)");
        }
    };
}
