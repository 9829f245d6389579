/*
 * Declares the Room operations on the content table: insert that skips conflicting rows, delete
 * and update of a whole entity, removal of every row, and single-row lookups by url or by id.
 */
package offline.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.offline.entity.OfflineContent;

import java.util.List;

@Dao
public interface ContentDao {

    /**
     * On a conflict the stored row is kept and the new object is silently dropped, so this cannot
     * be used to overwrite.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(OfflineContent offlineContent);

    @Delete
    void delete(OfflineContent offlineContent);

    @Query("delete from content")
    void deleteAll();

    @Query("select * from content")
    List<OfflineContent> findAll();

    @Query("select * from content where url =:url")
    OfflineContent findByUrl(String url);

    @Query("select * from content where id =:id")
    OfflineContent findById(String id);

    @Update
    void update(OfflineContent offlineContent);

}
