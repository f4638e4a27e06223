// Stand-in for the documents of a Cloud Firestore query (see FirebaseFirestore).
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class QuerySnapshot {

    private final List<Map<String, Object>> documents;

    QuerySnapshot(List<Map<String, Object>> documents) {
        this.documents = documents;
    }

    /** One object a document, made with the no-arg constructor, each field filled by its name. */
    public <T> List<T> toObjects(Class<T> type) {
        List<T> objects = new ArrayList<>();
        try {
            for (Map<String, Object> document : documents) {
                T object = type.getDeclaredConstructor().newInstance();
                for (Field field : type.getDeclaredFields()) {
                    if (document.containsKey(field.getName())) {
                        field.setAccessible(true);
                        // Sets the raw value, skipping setters and type conversion, so a Long into
                        // an int field throws; real Firestore converts numbers to the field's
                        // type.
                        field.set(object, document.get(field.getName()));
                    }
                }
                objects.add(object);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot make " + type.getName() + " of a document", e);
        }
        return objects;
    }
}
