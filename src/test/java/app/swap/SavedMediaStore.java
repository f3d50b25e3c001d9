/*
 * Registers a content provider under the media store authority for Robolectric tests and records
 * what the app's save path hands to it. Each insert appends a file in the cache directory and a
 * copy of its values, and answers the caller's Uri with the new list size as id, so ids start at
 * 1; update and openFile turn that id back into the list index. Both static lists are shared by
 * every instance and emptied by install, which has to run before the activity saves anything.
 */
package app.swap;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** The device's media store for the save tests: each insert gets a file, written through its content Uri. */
public class SavedMediaStore extends ContentProvider {
    static final List<File> files = new ArrayList<>();
    static final List<ContentValues> records = new ArrayList<>();

    static void install() {
        files.clear();
        records.clear();
        Robolectric.setupContentProvider(SavedMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Files are named by position, e.g. the first insert gets media_1.jpg; nothing is opened
        // here, only in openFile.
        files.add(new File(getContext().getCacheDir(), "media_" + (files.size() + 1) + ".jpg"));
        records.add(new ContentValues(values));
        return ContentUris.withAppendedId(uri, files.size());
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Merges into the stored copy, so a later value such as IS_PENDING false replaces the one
        // given at insert.
        records.get((int) ContentUris.parseId(uri) - 1).putAll(values);
        return 1;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(files.get((int) ContentUris.parseId(uri) - 1),
                ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
