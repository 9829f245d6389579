/*
 * Room entity mapped to the "serial" table that declares no fields.
 */
package app.offline.entity;

import androidx.room.Entity;

@Entity(tableName = "serial")
public class SerialEntity {

}
