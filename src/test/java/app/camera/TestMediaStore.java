package app.camera;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * The device's media store for the tests: the photos a test puts in and the images and videos the app saves, listed
 * and opened by content Uri.
 */
public class TestMediaStore extends ContentProvider {
    static final List<File> photos = new ArrayList<>();
    // Each item's content Uri, under the collection it was put in (images or videos).
    static final List<Uri> uris = new ArrayList<>();

    public static void install() {
        photos.clear();
        uris.clear();
        Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Puts a JPEG in and returns its content Uri, as the gallery lists it and the app opens it. */
    public static Uri put(Context context, byte[] jpeg) throws IOException {
        Uri uri = add(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        try (FileOutputStream out = new FileOutputStream(photos.get(photos.size() - 1))) {
            out.write(jpeg);
        }
        return uri;
    }

    /** A new item of the collection, the newest, and its content Uri. */
    static Uri add(Context context, Uri collection) {
        File file = new File(context.getFilesDir(), "media_" + (photos.size() + 1));
        photos.add(file);
        Uri uri = ContentUris.withAppendedId(collection, photos.size());
        uris.add(uri);
        // Robolectric's content resolver reads content Uris only through registered streams.
        Shadows.shadowOf(context.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return uri;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    // The collection's items, newest first, as the gallery asks.
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
        for (int id = photos.size(); id >= 1; id--) {
            if (uris.get(id - 1).equals(ContentUris.withAppendedId(uri, id))) {
                cursor.addRow(new Object[]{(long) id});
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(photos.get((int) ContentUris.parseId(uri) - 1), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    // What the app saves is a new item, which it then writes through openFile.
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return add(getContext(), uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }
}
