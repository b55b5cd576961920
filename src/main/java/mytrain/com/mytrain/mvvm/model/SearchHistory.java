/*
 * A Room entity for one past search: an id that Room generates, the creation time in millis, the
 * searched date as a string, and the name and code of both stations. Room reads and writes the
 * private fields through these getters and setters. The four station fields get snake_case column
 * names, while millis and search_date keep their field names.
 */
package mytrain.com.mytrain.mvvm.model;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One saved search, stored in tbl_searches; millis is when it was made.
 */
@Entity(tableName = "tbl_searches")
public class SearchHistory {
    /**
     * With autoGenerate, an id of 0 on insert lets Room assign the next id, so an object from
     * AppUtils.getCurrentHistoryObj, which never sets it, becomes a new row.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private long millis;
    private String search_date;
    @ColumnInfo(name = "from_name")
    private String fromName;
    @ColumnInfo(name = "to_name")
    private String toName;
    @ColumnInfo(name = "from_code")
    private String fromCode;
    @ColumnInfo(name = "to_code")
    private String toCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getMillis() {
        return millis;
    }

    public void setMillis(long millis) {
        this.millis = millis;
    }

    public String getSearch_date() {
        return search_date;
    }

    public void setSearch_date(String search_date) {
        this.search_date = search_date;
    }

    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getToName() {
        return toName;
    }

    public void setToName(String toName) {
        this.toName = toName;
    }

    public String getFromCode() {
        return fromCode;
    }

    public void setFromCode(String fromCode) {
        this.fromCode = fromCode;
    }

    public String getToCode() {
        return toCode;
    }

    public void setToCode(String toCode) {
        this.toCode = toCode;
    }
}
