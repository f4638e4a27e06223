// Stand-in for Cloud Firestore, a server that can't be had here: documents live in memory under
// their paths ("QuizList/history", "QuizList/history/Results/<uid>"), loaded at first use from
// data.json beside this file; writes stay for the run. Results come back as completed Tasks.
package com.google.firebase.firestore;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    /** Every document by its path, in the order first written. */
    final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.load();
        }
        return instance;
    }

    /**
     * Any path is accepted here; real Firestore throws IllegalArgumentException unless the path
     * has an odd number of segments.
     */
    public CollectionReference collection(String path) {
        return new CollectionReference(this, path);
    }

    private void load() {
        try (InputStream in = FirebaseFirestore.class.getResourceAsStream("data.json")) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (Iterator<String> paths = data.keys(); paths.hasNext(); ) {
                String path = paths.next();
                JSONObject fields = data.getJSONObject(path);
                Map<String, Object> document = new LinkedHashMap<>();
                for (Iterator<String> names = fields.keys(); names.hasNext(); ) {
                    String name = names.next();
                    document.put(name, fields.get(name));
                }
                put(path, document);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Cannot read the Firestore stand-in's data", e);
        }
    }

    /** Stores a copy of the fields; whole numbers are kept as Long, as Firestore gives them back. */
    void put(String path, Map<String, Object> fields) {
        Map<String, Object> document = new LinkedHashMap<>();
        for (Map.Entry<String, Object> field : fields.entrySet()) {
            Object value = field.getValue();
            document.put(field.getKey(), value instanceof Integer ? Long.valueOf((Integer) value) : value);
        }
        documents.put(path, document);
    }
}
