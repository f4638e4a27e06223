// Stand-in for a Cloud Firestore collection (see FirebaseFirestore).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Reads an in-memory document map and returns an already completed task, unlike Cloud Firestore,
 * which queries its backend asynchronously.
 */
public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String path;

    CollectionReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path + "/" + id);
    }

    /** The documents directly in this collection, not those of their subcollections. */
    public Task<QuerySnapshot> get() {
        String prefix = path + "/";
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> document : firestore.documents.entrySet()) {
            String documentPath = document.getKey();
            if (documentPath.startsWith(prefix) && documentPath.indexOf('/', prefix.length()) < 0) {
                found.add(document.getValue());
            }
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }
}
