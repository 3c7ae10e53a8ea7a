/*
 * Keeps each inserted row and its Uri in two static lists, so the tests and the provider instance
 * Robolectric makes share one store. query returns the rows inserted under an equal Uri, in insert
 * order. Selection, args and sort play no part, and delete and update change nothing.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;

/** The device's MediaStore in tests: a query on a content Uri lists the rows inserted under it. */
public class TestMediaStore extends ContentProvider {
    /**
     * Index i here pairs with index i of rows; insert grows both together.
     */
    static final ArrayList<Uri> uris = new ArrayList<>();
    static final ArrayList<ContentValues> rows = new ArrayList<>();
    /** The cursor of the latest query, to see that its reader closes it. */
    public static MatrixCursor lastCursor;

    /** Empties the store and serves it under the "media" authority. */
    public static void setUp() {
        uris.clear();
        rows.clear();
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
    }

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        ArrayList<ContentValues> found = new ArrayList<>();
        LinkedHashSet<String> columns = new LinkedHashSet<>();
        // The linked set keeps columns in first-seen order without duplicates; with no projection,
        // the columns are every key of the matching rows.
        if (projection != null) columns.addAll(Arrays.asList(projection));
        for (int i = 0; i < rows.size(); i++) {
            if (!uris.get(i).equals(uri)) continue;
            found.add(rows.get(i));
            if (projection == null) columns.addAll(rows.get(i).keySet());
        }
        MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
        for (ContentValues row : found) {
            MatrixCursor.RowBuilder builder = cursor.newRow();
            // A column that a row lacks reads as null.
            for (String column : columns) builder.add(row.get(column));
        }
        lastCursor = cursor;
        return cursor;
    }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) {
        uris.add(uri);
        // Copied, so later changes to the caller's values do not alter the stored row.
        rows.add(new ContentValues(values));
        return uri;
    }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
