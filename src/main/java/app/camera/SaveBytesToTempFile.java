/*
 * Coroutine body that writes the held byte array to a file named temp in the app's files
 * directory. It reports the outcome through the view model's ResultRepository: a success carrying
 * the file's Uri, or an error carrying the IOException. invoke creates a fresh copy and runs its
 * body at once. The scope argument is not stored, and the body never suspends.
 */
package app.camera;

import android.net.Uri;

import app.ixdanex.App;
import continuation.Continuation2;
import kotlin.Unit;
import coroutines.CoroutineImpl;
import extensions.FlowHelper;
import flows.ResultRepository;
import kotlin.jvm.functions.Function2;
import intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import util.Checks;
import util.ResultUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SaveBytesToTempFile extends CoroutineImpl implements Function2<Object, Object, Object> {
    public final byte[] bytes;
    public final ResultViewModel viewModel;

    public SaveBytesToTempFile(byte[] bytes, ResultViewModel viewModel, Continuation2 completion) {
        super(2, completion);
        this.bytes = bytes;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        return new SaveBytesToTempFile(this.bytes, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        SaveBytesToTempFile copy = (SaveBytesToTempFile) create((CoroutineScope) value, (Continuation2) completion);
        Unit unit = Unit.INSTANCE;
        copy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        File file = new File(App.getContext().getFilesDir(), "temp");
        try {
            // Any earlier temp file is deleted first. Each call writes to the same path, so a Uri
            // handed out earlier now refers to the newest bytes.
            if (file.exists()) {
                file.delete();
            }
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(this.bytes);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            ResultRepository resultRepository = this.viewModel.resultStore;
            Uri uriFromFile = Uri.fromFile(file);
            Checks.notNullValue(uriFromFile, "fromFile(...)");
            FlowHelper.emitSuccess(resultRepository, uriFromFile);
        } catch (IOException e) {
            e.printStackTrace();
            FlowHelper.emitError(this.viewModel.resultStore, e);
        }
        return Unit.INSTANCE;
    }
}
