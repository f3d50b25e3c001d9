// Stand-in for Glide's content-resolver fetcher under its renamed name: opens a content Uri's stream.
package com.bumptech.glide.load.data;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

public final class a_2 implements e_2 {
    public final ContentResolver contentResolver;
    public final Uri uri;
    public final int kind;

    public a_2(ContentResolver contentResolver, Uri uri, int kind) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.kind = kind;
    }

    public InputStream open() throws FileNotFoundException {
        return contentResolver.openInputStream(uri);
    }
}
