/*
 * Wraps one object in value and picks behaviour by the integer kind, which each constructor sets
 * alongside value. Most methods cast value to the one type they need, so a method works only on an
 * instance whose constructor stored that type; a mismatch ends in a ClassCastException. The
 * behaviours are a protobuf field writer over a CodedOutputStream, which is linked back to this
 * wrapper, and a WebVTT-in-MP4 cue parser over a ByteArrayReader. The rest are image loader
 * factories, task continuations, work-constraint checks over controllers, JSON encoding, and
 * helpers for files, byte buffers, a name cache and a pool queue. Both fields are public and
 * mutable, so kind and value must be changed together.
 */
package app.holder;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.ResultReceiver;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.datastore.preferences.protobuf.AbstractMessageLite;
import androidx.datastore.preferences.protobuf.ByteString;
import androidx.datastore.preferences.protobuf.CodedOutputStream;
import androidx.datastore.preferences.protobuf.Schema;
import androidx.work.Logger;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import base.Checks;
import base.UrlModelCache;

import cache.CachingSourceFactory;
import cache.KeepAllEvictor;
import cache.MediaCache;

import callbacks.CallbackTarget;

import constraints.ConstraintLogs;
import constraints.ControllerNameFormatter;

import construct.ObjectFactory;

import controllers.ConstraintController;
import controllers.NetworkMeteredController;
import controllers.NetworkRoamingController;
import controllers.StateController;

import cue.CueBuilder;
import cue.CueEntry;

import database.DatabaseHelper;

import datasource.DefaultSourceFactory;
import datasource.FileSourceFactory;

import descriptor.ClassSymbol;
import descriptor.Classifier;

import drawable.DrawableLoader;

import futures.FutureCallback;

import graph.NeighborSource;

import holder.HeldValue;

import imageheader.HeaderParser;
import imageheader.TypeReader;

import insets.InsetsListener;

import json.EncoderConfig;
import json.JsonEncoderContext;

import loader.UrlLoader;

import lru.EvictingCache;

import mapping.ClassMapper;

import media.ByteArrayReader;
import media.CueConsumer;

import model.AssetFetcherFactory;
import model.AssetLoader;
import model.Loader;
import model.LoaderFactory;
import model.MultiLoaderFactory;
import model.ResourceLoader;
import model.ResourceOpener;
import model.StreamOpeners;

import naming.NameConverter;

import padding.InitialPadding;

import playback.PlaybackItem;

import pool.PoolEntry;

import recaptcha.TokenCall;

import reflection.Reflections;

import result.ResultCallback;

import specs.WorkItem;

import state.TaskState;

import storage.FileAccessException;

import strings.Joining;

import subtitle.CueParser;
import subtitle.ParseOptions;
import subtitle.TimedCues;

import trackers.TrackerSet;

import types.TypeRef;

import util.ArrayLists;
import util.ConstraintChecker;

import viewcompat.ContentInfoHolder;
import viewcompat.WindowInsetsWrapper;

import webvtt.CueInfoBuilder;
import webvtt.WebvttCueReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Holds a single value and interprets it according to {@link #kind}.
 */
public final class TypedWrapper
        implements FutureCallback, ContentInfoHolder, InsetsListener, CueParser, ResultCallback, TypeReader,
        LoaderFactory, AssetFetcherFactory, ResourceOpener, ObjectFactory, Continuation, ConstraintChecker,
        NeighborSource {
    /**
     * Read by build, then and toString to choose a branch. The constructors set it, e.g. 5 for a
     * protobuf output, 11 for a file, 12 for the name cache and 4 for content info.
     */
    public int kind;
    /**
     * The wrapped object. Its runtime type must match the cast in whichever method is called.
     */
    public Object value;

    /**
     * Stores both fields without checks; the TrackerSet and PlaybackItem constructors delegate
     * here.
     */
    public TypedWrapper(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    // ---------------- protobuf writer ----------------

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) this.value).writeBool(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, ByteString value) throws IOException {
        ((CodedOutputStream) this.value).writeBytes(fieldNumber, value);
    }

    /**
     * Writes the raw IEEE 754 bit pattern as a fixed 64-bit field, so NaN payloads are kept; for
     * example 1.0 is written as the bits 0x3FF0000000000000.
     */
    public final void writeDouble(int fieldNumber, double value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.value;
        output.writeFixed64(fieldNumber, Double.doubleToRawLongBits(value));
    }

    /**
     * Enums use the int32 varint encoding, so a negative enum value is sign-extended and takes ten
     * bytes, just as in writeInt32.
     */
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).writeInt32(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).writeFixed32(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.value).writeFixed64(fieldNumber, value);
    }

    /**
     * Same approach as writeDouble, with the 32-bit float pattern in a fixed32 field.
     */
    public final void writeFloat(int fieldNumber, float value) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.value;
        output.writeFixed32(fieldNumber, Float.floatToRawIntBits(value));
    }

    public final void writeGroup(int fieldNumber, Schema schema, Object message) throws IOException {
        CodedOutputStream output = (CodedOutputStream) this.value;
        AbstractMessageLite lite = (AbstractMessageLite) message;
        // 3 = start-group wire type, 4 = end-group wire type
        output.writeTag(fieldNumber, 3);
        // The group body carries no length prefix; the schema writes it straight through
        // output.wrapper, which the CodedOutputStream constructor below sets to this instance.
        schema.writeTo(lite, output.wrapper);
        output.writeTag(fieldNumber, 4);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).writeInt32(fieldNumber, value);
    }

    /**
     * int64 and uint64 share one varint encoding of the 64-bit two's-complement value, so -1 is
     * written as ten bytes either way.
     */
    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.value).writeUInt64(fieldNumber, value);
    }

    public final void writeMessage(int fieldNumber, Schema schema, Object message) throws IOException {
        ((CodedOutputStream) this.value).writeMessage(fieldNumber, (AbstractMessageLite) message, schema);
    }

    /**
     * sfixed32 has the same 4-byte little-endian layout as fixed32, so the same stream call serves
     * both.
     */
    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).writeFixed32(fieldNumber, value);
    }

    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.value).writeFixed64(fieldNumber, value);
    }

    /**
     * Worked zigzag values: 0 becomes 0, -1 becomes (-1 ^ -2) = 1, and 1 becomes (0 ^ 2) = 2.
     * Small magnitudes of either sign therefore stay short varints.
     */
    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        // zigzag encoding
        ((CodedOutputStream) this.value).writeUInt32(fieldNumber, value >> 31 ^ value << 1);
    }

    /**
     * The 64-bit form uses an arithmetic shift by 63; for example -2 becomes (-1 ^ -4) = 3.
     */
    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        // zigzag encoding
        ((CodedOutputStream) this.value).writeUInt64(fieldNumber, value >> 63 ^ value << 1);
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) this.value).writeUInt32(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) this.value).writeUInt64(fieldNumber, value);
    }

    // ---------------- drawable resources ----------------

    @Override
    public final Class getDataClass() {
        // Tells the loader that open produces Drawable objects; close has nothing to free for
        // them.
        return Drawable.class;
    }

    @Override
    public final void close(Object data) {
        // Nothing to release for drawables.
    }

    @Override
    public final Object open(Resources resources, int resourceId, Resources.Theme theme) {
        // Resolves the drawable through the wrapped Context, so the resources argument is not
        // used; the theme is passed on.
        Context context = (Context) this.value;
        return DrawableLoader.getDrawable(context, context, resourceId, theme);
    }

    // ---------------- content info ----------------

    @Override
    public final ContentInfo getWrapped() {
        // Valid only for the ContentInfo constructor (kind 4); the accessors below read straight
        // from the platform object.
        return (ContentInfo) value;
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) value).getSource();
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) value).getClip();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) value).getFlags();
    }

    // ---- ProxyBillingActivityV2 ----
    @Override
    public final void onResult(Object result) {
        // Takes the billing response code from the result intent and forwards it, with the intent
        // extras, to the activity's receiver when one is set. It then finishes the activity
        // whatever the outcome.
        ProxyBillingActivityV2 activity = (ProxyBillingActivityV2) this.value;
        ActivityResult activityResult = (ActivityResult) result;
        Intent data = activityResult.getData();
        int responseCode = zzb.zze(data, "ProxyBillingActivityV2").getResponseCode();
        ResultReceiver resultReceiver = activity.e;
        if (resultReceiver != null) {
            // A result with no intent sends a null bundle rather than failing.
            resultReceiver.send(responseCode, data == null ? null : data.getExtras());
        }
        int resultCode = activityResult.getResultCode();
        // Logs when either the activity result or the billing code is not OK. This is logging
        // only; the receiver has already been told the code.
        if (resultCode != Activity.RESULT_OK
                || responseCode != com.android.billingclient.api.BillingClient.BillingResponseCode.OK) {
            zzb.zzk("ProxyBillingActivityV2", "Alternative billing only dialog finished with resultCode "
                    + resultCode + " and billing's responseCode: " + responseCode);
        }
        activity.finish();
    }

    // ---------------- subtitles ----------------

    @Override
    public final void parse(byte[] data, int offset, int length, ParseOptions options, CueConsumer output) {
        ((ByteArrayReader) value).reset(data, offset + length);
        ((ByteArrayReader) value).setPosition(offset);
        // The reader was just limited to offset + length and moved to offset, so the loop sees
        // only that slice. Each top-level box is an 8-byte header (size, then type) followed by
        // size - 8 bytes.
        List<CueEntry> cues = new ArrayList<>();

        while (((ByteArrayReader) value).bytesLeft() > 0) {
            // Fewer than 8 leftover bytes cannot hold a box header, so the argument check throws
            // instead of reading past the slice.
            Checks.checkArgument(
                    ((ByteArrayReader) value).bytesLeft() >= 8,
                    "Incomplete Mp4Webvtt Top Level box header found.");
            int boxSize = ((ByteArrayReader) value).readInt();
            int boxType = ((ByteArrayReader) value).readInt();
            // 'vttc' box
            if (boxType == 1987343459) {
                ByteArrayReader payload = (ByteArrayReader) value;
                // Box sizes include their own 8-byte header; a box of size 40 leaves 32 bytes of
                // child boxes.
                int remainingCueBoxBytes = boxSize - 8;
                CharSequence cueText = null;
                CueBuilder cueBuilder = null;

                while (remainingCueBoxBytes > 0) {
                    Checks.checkArgument(
                            remainingCueBoxBytes >= 8,
                            "Incomplete vtt cue box header found.");
                    int cueBoxSize = payload.readInt();
                    int cueBoxType = payload.readInt();
                    remainingCueBoxBytes -= 8;
                    // A child of size 20 has 12 payload bytes. These are decoded as UTF-8 from the
                    // reader's current position before being skipped.
                    int boxBytesLeftToRead = cueBoxSize - 8;
                    String boxPayload =
                            new String(
                                    payload.data,
                                    payload.position,
                                    boxBytesLeftToRead,
                                    StandardCharsets.UTF_8);
                    // Building the String does not move the reader, so this skip is what advances
                    // past the payload; without it the next header would be read from payload
                    // bytes.
                    payload.skipBytes(boxBytesLeftToRead);
                    remainingCueBoxBytes -= boxBytesLeftToRead;
                    // 'sttg' (settings) box
                    if (cueBoxType == 1937011815) {
                        // A settings box replaces any earlier builder in the same cue box;
                        // continue skips the payload check for it.
                        CueInfoBuilder settings = new CueInfoBuilder();
                        WebvttCueReader.parseSettings(boxPayload, settings);
                        cueBuilder = settings.toCueBuilder();
                        continue;
                    }
                    // 'payl' (payload) box
                    if (cueBoxType == 1885436268) {
                        // A later payload box overwrites text from an earlier one, and surrounding
                        // whitespace is trimmed before parsing.
                        cueText =
                                WebvttCueReader.parseText(null, boxPayload.trim(), Collections.emptyList());
                    }
                }
                // A cue box with no payload child still produces a cue, with empty text.
                if (cueText == null) {
                    cueText = "";
                }
                CueEntry cue;
                // Uses the settings builder when a settings box was seen; otherwise a default
                // builder supplies the settings.
                if (cueBuilder != null) {
                    cueBuilder.text = cueText;
                    cue = cueBuilder.build();
                } else {
                    CueInfoBuilder infoBuilder = new CueInfoBuilder();
                    infoBuilder.text = cueText;
                    cue = infoBuilder.toCueBuilder().build();
                }
                cues.add(cue);
            } else {
                ((ByteArrayReader) value).skipBytes(boxSize - 8);
            }
        }
        // Every vttc box in the slice yields one cue, in order; other top-level boxes were skipped
        // by their size. Output receives one TimedCues per call, even when the list is empty.
        output.accept(new TimedCues(
                cues,
                -9223372036854775807L,
                -9223372036854775807L));
    }

    @Override
    public final int getReplacementBehavior() {
        // Fixed value, independent of the data or kind.
        return 2;
    }

    // ---------------- reflection ----------------

    @Override
    public final Object construct() {
        try {
            // Calls the stored constructor with no arguments; each failure is rethrown as a
            // RuntimeException that names the constructor.
            return ((Constructor<?>) value).newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + Reflections.describe(((Constructor<?>) value))
                    + "' with no args", e);
        } catch (InvocationTargetException e) {
            // Attaches the exception thrown by the constructor body itself instead of the
            // reflective wrapper.
            throw new RuntimeException("Failed to invoke constructor '" + Reflections.describe(((Constructor<?>) value))
                    + "' with no args", e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). " +
                    "Certain ReflectionAccessFilter features require Java >= 9 to work correctly. " +
                    "If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
        }
    }

    // ---------------- class hierarchy ----------------

    @Override
    public final Iterable getNeighbors(Object file) {
        // Returns the class symbols of the direct supertypes in their declared order, each passed
        // through the mapper.
        ClassMapper mapper = (ClassMapper) value;
        Classifier classifier = (ClassSymbol) file;
        Collection supertypes = classifier.getTypeConstructor().getSupertypes();
        ArrayList<ClassSymbol> result = new ArrayList<>();
        for (TypeRef supertype : (Iterable<TypeRef>) supertypes) {
            Classifier declaration = supertype.getConstructor().getDeclaration();
            ClassSymbol mapped = null;
            Classifier original;
            // A supertype with no declaration, or whose original is not a ClassSymbol, is dropped
            // from the result.
            if (declaration != null) {
                original = declaration.getOriginal();
            } else {
                original = null;
            }
            ClassSymbol symbol;
            if (original instanceof ClassSymbol) {
                symbol = (ClassSymbol) original;
            } else {
                symbol = null;
            }
            if (symbol != null) {
                mapped = mapper.map(symbol);
                // When the mapper has no replacement, the unmapped symbol is kept instead.
                if (mapped == null) {
                    mapped = symbol;
                }
            }
            if (mapped != null) {
                result.add(mapped);
            }
        }
        return result;
    }

    // ---------------- window insets ----------------

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets,
            InitialPadding padding) {
        // The bottom inset is added to, and stored back into, the padding object passed in.
        padding.bottom += insets.getBottom();
        // In right-to-left layouts the start side is the right edge. With left 0, right 16 and
        // start padding 8, start becomes 24 in RTL and stays 8 in LTR.
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int left = insets.getLeft();
        int right = insets.getRight();
        int start = padding.start += isRtl ? right : left;
        int end = padding.end += isRtl ? left : right;
        // Relative padding is applied, so start and end are not swapped again by the view.
        view.setPaddingRelative(start, padding.top, end, padding.bottom);
        // Returns the insets it received, unchanged.
        return insets;
    }

    // ---------------- image header ----------------

    @Override
    public final ImageHeaderParser.ImageType readType(HeaderParser parser) throws IOException {
        try {
            // The finally block rewinds the stream to its last mark even when detection throws, so
            // the next reader starts at the header again. This needs a stream that supports mark
            // and reset.
            return parser.getType((InputStream) value);
        } finally {
            ((InputStream) value).reset();
        }
    }

    // ---------------- model loaders ----------------

    @Override
    public final Loader build(MultiLoaderFactory factory) {
        // Kinds 15 to 17 build asset or resource loaders; any other kind treats value as the URL
        // model cache, which the kind 18 constructor creates.
        switch (kind) {
            case 15:
                // Passes this wrapper as the fetcher factory, so buildFetcher below creates the
                // fetchers.
                return new AssetLoader((AssetManager) value, this);
            case 16:
                // Passes this wrapper as the opener, so open above resolves the drawables through
                // the wrapped Context.
                return new ResourceLoader((Context) value, this);
            case 17:
                // Uses the default stream openers instead of this wrapper.
                return new ResourceLoader((Resources) value, StreamOpeners.DEFAULT);
            default:
                return new UrlLoader((UrlModelCache) value);
        }
    }

    @Override
    public final com.bumptech.glide.load.data.k_2 buildFetcher(AssetManager manager, String path) {
        // Creates a new fetcher for each path requested.
        return new com.bumptech.glide.load.data.k_2(manager, path, 0);
    }

    // ---------------- future callbacks ----------------

    @Override
    public final void onFailure(Throwable error) {
        ((CallbackTarget) value).getClass();
        throw null;
    }

    @Override
    public final void onSuccess(Object result) {
        ((CallbackTarget) value).getClass();
        throw null;
    }

    // ---------------- random access file ----------------

    public final void syncAndClose() {
        // Forces file contents to the device before closing. close still runs when sync throws,
        // and every throwable is swallowed, so callers get no error signal. A null value is
        // ignored.
        RandomAccessFile file = (RandomAccessFile) value;
        if (file != null) {
            try {
                try {
                    file.getFD().sync();
                } finally {
                    file.close();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Turns IOException into FileAccessException, so callers handle a single exception type.
     */
    public final void seek(long position) throws FileAccessException {
        try {
            ((RandomAccessFile) value).seek(position);
        } catch (IOException e) {
            throw new FileAccessException(e);
        }
    }

    // ---------------- name cache ----------------

    public final String lookup(String name) {
        // Memoizes name conversions. WeakHashMap drops an entry once its key string is
        // unreachable, and it is not synchronized, so concurrent callers need their own lock. A
        // null conversion is not cached and is recomputed on each call.
        String converted = (String) ((WeakHashMap) value).get(name);
        if (converted == null) {
            converted = NameConverter.convert(name);
            ((WeakHashMap) value).put(name, converted);
        }
        return converted;
    }

    // ---------------- tasks ----------------

    @Override
    public final Object then(Task task) {
        // Kind 23 passes a token to the wrapped call and returns that call's Task; kind 24 returns
        // null. Any other kind treats value as TaskState and returns the incoming task unchanged,
        // so chaining continues.
        switch (this.kind) {
            case 23: {
                TokenCall call = (TokenCall) value;
                Task result;
                if (!task.isSuccessful()) {
                    Log.e("RecaptchaCallWrapper",
                            "Failed to get Recaptcha token, error - "
                                    + Preconditions.checkNotNull(task.getException()).getMessage()
                                    + "\n\n Failing open with a fake token.");
                    result = call.callWithToken("NO_RECAPTCHA");
                } else {
                    result = call.callWithToken((String) task.getResult());
                }
                return result;
            }
            case 24:
                return null;
            default:
                // Copies the stored result into the target when the task succeeded, or when force
                // is set even after a failure.
                if (task.isSuccessful() || ((TaskState) value).force) {
                    TaskState state = (TaskState) value;
                    state.target.current = state.result;
                }
                return task;
        }
    }

    @Override
    public final String toString() {
        // Only kind 4 prints the wrapped ContentInfo; every other kind uses Object.toString.
        switch (kind) {
            case 4:
                return "ContentInfoCompat{" + (ContentInfo) value + "}";
            default:
                return super.toString();
        }
    }

    // ---------------- work constraints ----------------

    public final boolean areAllConstraintsMet(WorkItem workItem) {
        // A controller blocks the work only if it applies to the item and the current state of its
        // tracker is constrained. The result is true when none block, which includes an empty
        // controller list.
        Iterable controllers = (List) value;
        ArrayList matching = new ArrayList<>();
        for (Object item : controllers) {
            ConstraintController controller = (ConstraintController) item;
            if (controller.hasConstraint(workItem) && controller.isConstrained(controller.tracker.readState())) {
                matching.add(item);
            }
        }
        if (!matching.isEmpty()) {
            // All blocking controllers are named in a single debug line, joined by the name
            // formatter.
            Logger.get()
                    .debug(ConstraintLogs.TAG,
                            "Work " + workItem.id + " constrained by "
                                    + Joining.join(matching, null, null, null, ControllerNameFormatter.INSTANCE, 31));
        }
        return matching.isEmpty();
    }

    // ---------------- json encoding ----------------

    public final String encode(Object object) {
        // An IOException is swallowed, and whatever text was written before it is returned.
        StringWriter writer = new StringWriter();
        try {
            encode(object, writer);
        } catch (IOException ignored) {
        }
        return writer.toString();
    }

    /**
     * The context is built fresh for each call from the shared config, so no encoding state
     * carries over between calls.
     */
    public final void encode(Object object, Writer writer) throws IOException {
        EncoderConfig config = (EncoderConfig) value;
        JsonEncoderContext context = new JsonEncoderContext(writer, config.objectEncoders, config.valueEncoders,
                config.fallbackEncoder, config.ignoreNulls);
        context.add(object);
        // finish runs before the flush, so anything finish writes is included in the output.
        context.finish();
        context.jsonWriter.flush();
    }

    // ---------------- byte buffer ----------------

    public final long readUnsignedInt() {
        // Masking keeps the 32-bit pattern as a positive long; bytes FF FF FF FF read as -1 and
        // become 4294967295. Big-endian order comes from the ByteBuffer constructor.
        return ((ByteBuffer) value).getInt() & 0xffffffffL;
    }

    /**
     * A negative count moves backwards; a position outside 0 to limit makes Buffer.position throw
     * IllegalArgumentException.
     */
    public final void skip(int count) {
        ByteBuffer buffer = (ByteBuffer) value;
        ((Buffer) buffer).position(buffer.position() + count);
    }

    // ---------------- pool ----------------

    public final synchronized void release(PoolEntry entry) {
        // Clears the entry's references before queuing it, so a pooled entry does not keep its key
        // or payload reachable. synchronized guards the queue, which for kind 19 is an
        // unsynchronized ArrayDeque.
        entry.key = null;
        entry.payload = null;
        ((Queue) value).offer(entry);
    }

    // ---------------- constructors ----------------

    public TypedWrapper(TrackerSet trackers) {
        // Seven controllers, four of them on the shared network tracker. Their array order is the
        // order in which areAllConstraintsMet checks them and lists blockers in its log line.
        this(ArrayLists.asList(new ConstraintController[]{
                new StateController(trackers.batteryCharging, 0),
                new StateController(trackers.batteryNotLow),
                new StateController(trackers.storageNotLow, 4),
                new StateController(trackers.network, 2),
                new StateController(trackers.network, 3),
                new NetworkMeteredController(trackers.network),
                new NetworkRoamingController(trackers.network)}));
    }

    public TypedWrapper(HeldValue heldValue) {
        kind = 3;
        value = heldValue;
    }

    public TypedWrapper(File file, String mode) throws FileAccessException {
        kind = 11;
        try {
            // A missing file, a directory or an invalid mode surfaces as FileAccessException
            // instead of FileNotFoundException.
            value = new RandomAccessFile(file, mode);
        } catch (FileNotFoundException e) {
            throw new FileAccessException(e);
        }
    }

    public TypedWrapper(Set set) {
        kind = 0;
        value = new HashMap<>();
        // Each instance is keyed by its runtime class; if two instances share a class, the one
        // iterated last overwrites the other.
        for (Binding binding : (Set<Binding>) set) {
            Map map = (Map) value;
            map.put(binding.instance.getClass(), binding.instance);
        }
    }

    public TypedWrapper(Context context) {
        kind = 20;
        KeepAllEvictor evictor = new KeepAllEvictor();
        // Built on the application context, so the database does not hold on to the caller's
        // context.
        DatabaseHelper database = new DatabaseHelper(context.getApplicationContext(), "exoplayer_internal.db", null, 1);
        MediaCache mediaCache = new MediaCache(new File(context.getCacheDir(), "video_cache"), evictor, database);
        DefaultSourceFactory upstreamFactory = new DefaultSourceFactory(context);
        CachingSourceFactory factory = new CachingSourceFactory();
        factory.cacheReadFactory = new FileSourceFactory();
        factory.cache = mediaCache;
        factory.upstreamFactory = upstreamFactory;
        factory.flags = 2;
        // value is the configured caching source factory, with the file-backed cache and the
        // default upstream.
        value = factory;
    }

    public TypedWrapper(CodedOutputStream output) {
        kind = 5;
        // Fails before any state is set, so a null stream never gets a back-link.
        if (output == null) {
            throw new NullPointerException("output");
        }
        value = output;
        // Links the stream back to this wrapper; writeGroup and writeMessage rely on
        // output.wrapper to write nested messages.
        output.wrapper = this;
    }

    public TypedWrapper(int kind) {
        this.kind = kind;
        // Kinds 12, 18 and 19 get their own value and kind 21 leaves value null; every other
        // number gets a new ByteArrayReader, which is what parse needs.
        switch (kind) {
            case 12:
                value = new WeakHashMap<>();
                break;
            case 21:
                break;
            case 18: {
                UrlModelCache modelCache = new UrlModelCache();
                // The evicting cache receives the model cache that owns it.
                modelCache.cache = new EvictingCache(modelCache);
                value = modelCache;
                break;
            }
            case 19:
                value = new ArrayDeque<>(0);
                break;
            default:
                value = new ByteArrayReader();
                break;
        }
    }

    public TypedWrapper(List list) {
        kind = 10;
        value = list;
    }

    public TypedWrapper(ByteBuffer buffer) {
        kind = 6;
        value = buffer;
        // Changes the byte order of the caller's buffer object itself, which affects any other
        // code reading that buffer as well as readUnsignedInt.
        buffer.order(ByteOrder.BIG_ENDIAN);
    }

    public TypedWrapper(ContentInfo info) {
        kind = 4;
        // Fails immediately on null instead of at a later accessor call.
        Objects.requireNonNull(info);
        value = info;
    }

    public TypedWrapper(PlaybackItem item) {
        // Stores the item under kind 7.
        this(item, 7);
    }
}
