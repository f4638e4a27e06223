// Stand-in for a Cloud Firestore document's contents (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {

    /** Null when no document stands at the path. */
    private final Map<String, Object> data;

    DocumentSnapshot(Map<String, Object> data) {
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public Long getLong(String field) {
        return data == null ? null : (Long) data.get(field);
    }
}
