// Stand-in for Firebase's DatabaseReference: reads the file and hands the node at its path to the
// listener; a file that can't be read reaches onCancelled.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;

public class DatabaseReference {
    private final String file;
    private final String path;

    DatabaseReference(String file, String path) {
        this.file = file;
        this.path = path;
    }

    /**
     * Calls back once, before returning; Firebase calls back later on the main thread, and on
     * every change.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        JsonElement node;
        try (Reader reader = new FileReader(file)) {
            node = JsonParser.parseReader(reader);
        } catch (Exception e) {
            listener.onCancelled(new DatabaseError(e.toString()));
            return listener;
        }
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof JsonObject ? ((JsonObject) node).get(key) : null;
            }
        }
        listener.onDataChange(new DataSnapshot(node));
        return listener;
    }
}
