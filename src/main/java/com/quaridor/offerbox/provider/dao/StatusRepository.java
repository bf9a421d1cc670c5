/*
 * Stores Status rows and trims the table to the first five rows of an unordered query, so which
 * rows survive depends on the order the database returns them. trimStatuses runs before every save
 * and before every getStatuses read. With a single caller, getStatuses therefore returns at most
 * five rows, while a save can leave more rows until the next trim.
 */
package com.quaridor.offerbox.provider.dao;

import com.quaridor.offerbox.provider.model.Status;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.sql.SQLException;
import java.util.List;

import javax.inject.Inject;

public class StatusRepository {
    private RuntimeExceptionDao<Status, String> dao;

    @Inject
    StatusRepository(RuntimeExceptionDao<Status, String> dao) {
        this.dao = dao;
    }


    public void saveStatus(Status status) {
        // The trim runs before the insert, so up to six rows can exist afterwards. A row with the
        // same id (the stored list holds it) is replaced.
        trimStatuses();
        createStatus(status);
    }

    public void saveStatuses(List<Status> statuses) {
        if (statuses != null) {
            trimStatuses();
            // Every insert comes after the trim, so adding 8 new ids to 5 stored rows leaves 13
            // rows until the next trim.
            for (int i = 0; i < statuses.size(); i++) {
                dao.createOrUpdate(statuses.get(i));
            }
        }
    }

    private int createStatus(Status status) {
        // Returns the number of rows the insert or update changed.
        return this.dao.createOrUpdate(status).getNumLinesChanged();
    }

    private int deleteStatus(Status status) {
        return this.dao.delete(status);
    }

    public List<Status> getStatuses() {
        trimStatuses();
        List<Status> statuses = null;
        try {
            statuses = this.dao.queryBuilder().query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return statuses;
    }

    /**
     * Reads without trimming; trimStatuses calls this instead of getStatuses, which would call
     * trimStatuses again and recurse.
     */
    public List<Status> queryStatuses() {
        List<Status> statuses = null;
        try {
            statuses = this.dao.queryBuilder().query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return statuses;
    }

    public void trimStatuses() {
        List<Status> statuses = queryStatuses();
        if (statuses != null) {
            // Rows from index 5 upward are deleted: with 7 rows, indexes 5 and 6 go and 5 remain.
            final int WINDOW_SIZE = 5;
            if (statuses.size() > WINDOW_SIZE)
                for (int i = WINDOW_SIZE; i < statuses.size(); i++) {
                    deleteStatus(statuses.get(i));
                }
        }
    }
}
