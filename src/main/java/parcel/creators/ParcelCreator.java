/*
 * One Parcelable.Creator serves many parcelable types: the type number passed to the constructor
 * selects which class createFromParcel rebuilds and which array type newArray creates. Each case
 * reads fields in the order in which they were written, so reordering any read shifts every field
 * after it. Nullable lists are stored as a presence int, then a count, then the items; nullable
 * boxed values are stored as a presence int, then the value. Cases 2, 3, 5 and 6 rebuild nothing
 * but still produce typed arrays.
 */
package parcel.creators;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.extractor.metadata.MotionPhotoMetadata;
import androidx.media3.extractor.metadata.mp4.SmtaMetadataEntry;
import androidx.media3.extractor.metadata.scte35.PrivateCommand;
import androidx.media3.extractor.metadata.scte35.SpliceInsertCommand;
import androidx.media3.extractor.metadata.scte35.SpliceNullCommand;
import androidx.media3.extractor.metadata.scte35.SpliceScheduleCommand;
import androidx.media3.extractor.metadata.scte35.TimeSignalCommand;
import androidx.media3.extractor.metadata.vorbis.VorbisComment;
import androidx.navigation.NavBackStackEntryState;
import androidx.versionedparcelable.ParcelImpl;

import com.veltelix.ads.ads.veltelix.NativeApp;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.edit.SwapResult;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.CropResult;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.DemoFacesInfo;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.Face;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.detect.DetectResult;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.local.LocalFace;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.face.local.LocalFacesData;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.result.CompareImageResult;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapLimit;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.trending.Category;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.trending.TrendingConfig;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.trending.TrendingItem;
import com.evvemex.ai.swap.magic.photo.edit.domain.model.upload.UploadResult;
import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.facebook.AuthenticationTokenClaims;
import com.facebook.AuthenticationTokenHeader;
import com.facebook.FacebookRequestError;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Selects the branch in both methods; 0 to 28 have explicit cases, and any other value falls
     * through to the FacebookRequestError default.
     */
    public final int type;

    public ParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Reads advance the parcel's position, so each case must consume exactly one object's
        // fields; this lets cases 17, 21 and 22 read their child objects inline.
        switch (type) {
            case 0:
                // Five longs are read in a row and passed to the constructor in that same order.
                return new MotionPhotoMetadata(in.readLong(), in.readLong(), in.readLong(), in.readLong(), in.readLong());
            case 1:
                // A float is read first, then an int, matching the constructor's argument order.
                return new SmtaMetadataEntry(in.readFloat(), in.readInt());
            case 2:
                // media3 1.11's SCTE-35 commands are no longer Parcelable: they are only parsed from a section.
                throw new UnsupportedOperationException("media3 1.11 parcels no SCTE-35 command");
            case 3:
                throw new UnsupportedOperationException("media3 1.11 parcels no SCTE-35 command");
            case 4:
                // Reads nothing, so the parcel position stays where it was.
                return new SpliceNullCommand();
            case 5:
                throw new UnsupportedOperationException("media3 1.11 parcels no SCTE-35 command");
            case 6:
                throw new UnsupportedOperationException("media3 1.11 parcels no SCTE-35 command");
            case 7:
                return new VorbisComment(in.readString(), in.readString());
            case 8:
                Intrinsics.checkNotNullParameter(in, "inParcel");
                // The bundle is read with this class's class loader, so classes stored in the
                // bundle resolve through that loader.
                return new NavBackStackEntryState(in.readBundle(NavBackStackEntryState.class.getClassLoader()));
            case 9:
                // Delegates entirely to ParcelImpl's own creator.
                return ParcelImpl.CREATOR.createFromParcel(in);
            case 10:
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Seven fields are read: three strings, a float, then three more strings, in
                // constructor order.
                return new NativeApp(in.readString(), in.readString(), in.readString(), in.readFloat(), in.readString(), in.readString(), in.readString());
            case 11:
                Intrinsics.checkNotNullParameter(in, "parcel");
                // The boolean is stored as an int, and any nonzero value reads as true: 1 or -1
                // give true, 0 gives false.
                return new SwapResult(in.readString(), in.readString(), in.readLong(), in.readInt() != 0);
            case 12: {
                Intrinsics.checkNotNullParameter(in, "parcel");
                String originImageUri = in.readString();
                ArrayList<String> faceWithBgPaths = in.createStringArrayList();
                ArrayList faceRects = null;
                ArrayList faceWithBgRects;
                // Each nullable CropResult list starts with a presence int; 0 means null,
                // otherwise a count and that many parcelables follow. For example, ints 1 and 2
                // followed by two items give a two-element list.
                if (in.readInt() == 0) {
                    faceWithBgRects = null;
                } else {
                    int count = in.readInt();
                    faceWithBgRects = new ArrayList(count);
                    // A count of 0 gives an empty list rather than null, and a negative count
                    // makes the ArrayList constructor throw IllegalArgumentException.
                    for (int j = 0; j != count; ++j) {
                        faceWithBgRects.add(in.readParcelable(CropResult.class.getClassLoader()));
                    }
                }
                // This string list lies between the two parcelable lists, so the second presence
                // flag can only be read after it.
                ArrayList facePaths = in.createStringArrayList();
                if (in.readInt() != 0) {
                    int count = in.readInt();
                    faceRects = new ArrayList(count);
                    for (int j = 0; j != count; ++j) {
                        faceRects.add(in.readParcelable(CropResult.class.getClassLoader()));
                    }
                }
                return new CropResult(originImageUri, faceWithBgPaths, faceWithBgRects, facePaths, faceRects);
            }
            case 13: {
                Intrinsics.checkNotNullParameter(in, "parcel");
                ArrayList items = null;
                // Uses the same presence, count, items layout; a leading 0 yields a DemoFacesInfo
                // holding a null list.
                if (in.readInt() != 0) {
                    int count = in.readInt();
                    items = new ArrayList(count);
                    for (int j = 0; j != count; ++j) {
                        items.add(in.readParcelable(DemoFacesInfo.class.getClassLoader()));
                    }
                }
                return new DemoFacesInfo(items);
            }
            case 14:
                Intrinsics.checkNotNullParameter(in, "parcel");
                return new Face(in.readString());
            case 15: {
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Each nullable Integer takes one presence int plus, when that is nonzero, a value
                // int. Ints 0, 1, 640 give srcWidth null and srcHeight 640.
                Integer srcWidth = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
                Integer srcHeight = in.readInt() == 0 ? null : Integer.valueOf(in.readInt());
                ArrayList items = null;
                if (in.readInt() != 0) {
                    int count = in.readInt();
                    items = new ArrayList(count);
                    for (int j = 0; j != count; ++j) {
                        items.add(in.readParcelable(DetectResult.class.getClassLoader()));
                    }
                }
                return new DetectResult(srcWidth, srcHeight, items);
            }
            case 16:
                Intrinsics.checkNotNullParameter(in, "parcel");
                return new LocalFace(in.readString(), in.readString());
            case 17: {
                Intrinsics.checkNotNullParameter(in, "parcel");
                ArrayList items = null;
                if (in.readInt() != 0) {
                    int count = in.readInt();
                    items = new ArrayList(count);
                    for (int j = 0; j != count; ++j) {
                        // Items are read inline through LocalFace's own creator with no per-item
                        // class name, so every element is built as a LocalFace.
                        items.add(LocalFace.CREATOR.createFromParcel(in));
                    }
                }
                return new LocalFacesData(items);
            }
            case 18:
                Intrinsics.checkNotNullParameter(in, "parcel");
                // The float's presence flag and value come first; the two strings are read
                // afterwards whether or not the float was present.
                return new CompareImageResult(in.readInt() != 0 ? Float.valueOf(in.readFloat()) : null, in.readString(), in.readString());
            case 19:
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Java evaluates arguments left to right, so the first flag and value pair fills
                // the first Integer and the second pair fills the second.
                return new SwapLimit(in.readInt() == 0 ? null : Integer.valueOf(in.readInt()), in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null);
            case 20:
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Another class also named SwapResult, from the swap package, so it is fully
                // qualified here; it reads two strings.
                return new com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapResult(in.readString(), in.readString());
            case 21: {
                Intrinsics.checkNotNullParameter(in, "parcel");
                String name = in.readString();
                ArrayList items = null;
                if (in.readInt() != 0) {
                    int count = in.readInt();
                    items = new ArrayList(count);
                    for (int j = 0; j != count; ++j) {
                        // Each TrendingItem is read inline by its creator, which consumes exactly
                        // one item's fields from the shared parcel.
                        items.add(TrendingItem.CREATOR.createFromParcel(in));
                    }
                }
                return new Category(name, items);
            }
            case 22: {
                Intrinsics.checkNotNullParameter(in, "parcel");
                ArrayList items = null;
                if (in.readInt() != 0) {
                    int count = in.readInt();
                    items = new ArrayList(count);
                    for (int j = 0; j != count; ++j) {
                        // Each Category read here reads its own nested TrendingItem list, so the
                        // data nests two levels deep within one parcel.
                        items.add(Category.CREATOR.createFromParcel(in));
                    }
                }
                return new TrendingConfig(items);
            }
            case 23:
                Intrinsics.checkNotNullParameter(in, "parcel");
                // The middle Boolean uses two ints, a presence flag and then the value: 1, 0 gives
                // false, 1, 1 gives true, and a lone 0 gives null.
                return new TrendingItem(in.readString(), in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null, in.readString(), in.readString(), in.readString());
            case 24:
                Intrinsics.checkNotNullParameter(in, "parcel");
                return new UploadResult(in.readString());
            case 25:
                Intrinsics.checkNotNullParameter(in, "source");
                // Cases 25 to 28 hand the whole parcel to each class's Parcel constructor, which
                // reads its own fields.
                return new AccessToken(in);
            case 26:
                Intrinsics.checkNotNullParameter(in, "source");
                return new AuthenticationToken(in);
            case 27:
                Intrinsics.checkNotNullParameter(in, "source");
                return new AuthenticationTokenClaims(in);
            case 28:
                Intrinsics.checkNotNullParameter(in, "source");
                return new AuthenticationTokenHeader(in);
            default:
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Every type outside 0 to 28 lands here; three ints and four strings are read, and
                // the last three constructor arguments are fixed at null, null and false rather
                // than read.
                return new FacebookRequestError(in.readInt(), in.readInt(), in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), null, null, false);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same numbering as createFromParcel, and also creates typed arrays for the
        // command cases that createFromParcel cannot rebuild.
        switch (type) {
            case 0:
                return new MotionPhotoMetadata[size];
            case 1:
                return new SmtaMetadataEntry[size];
            case 2:
                return new PrivateCommand[size];
            case 3:
                return new SpliceInsertCommand[size];
            case 4:
                return new SpliceNullCommand[size];
            case 5:
                return new SpliceScheduleCommand[size];
            case 6:
                return new TimeSignalCommand[size];
            case 7:
                return new VorbisComment[size];
            case 8:
                return new NavBackStackEntryState[size];
            case 9:
                return new ParcelImpl[size];
            case 10:
                return new NativeApp[size];
            case 11:
                // Case 11 creates arrays of the SwapResult imported from the edit model package,
                // while case 20 uses the swap package's class.
                return new SwapResult[size];
            case 12:
                return new CropResult[size];
            case 13:
                return new DemoFacesInfo[size];
            case 14:
                return new Face[size];
            case 15:
                return new DetectResult[size];
            case 16:
                return new LocalFace[size];
            case 17:
                return new LocalFacesData[size];
            case 18:
                return new CompareImageResult[size];
            case 19:
                return new SwapLimit[size];
            case 20:
                return new com.evvemex.ai.swap.magic.photo.edit.domain.model.swap.SwapResult[size];
            case 21:
                return new Category[size];
            case 22:
                return new TrendingConfig[size];
            case 23:
                return new TrendingItem[size];
            case 24:
                return new UploadResult[size];
            case 25:
                return new AccessToken[size];
            case 26:
                return new AuthenticationToken[size];
            case 27:
                return new AuthenticationTokenClaims[size];
            case 28:
                return new AuthenticationTokenHeader[size];
            default:
                // Unknown type numbers give FacebookRequestError arrays, matching the default
                // branch in createFromParcel; a negative size throws NegativeArraySizeException.
                return new FacebookRequestError[size];
        }
    }
}
