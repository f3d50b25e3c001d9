package app.camera;

import androidx.lifecycle.ViewModelKt;

import com.evvemex.ai.swap.magic.photo.edit.presentation.camera.CameraFragment;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import extensions.FlowHelper;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Receives the camera's pictures: each one's bytes are written to the temp file off the main thread,
 * and the camera's result store says a capture is running meanwhile.
 */
public final class CameraCallback extends CameraListener {
    public final CameraFragment fragment;

    public CameraCallback(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureTaken(PictureResult result) {
        ResultViewModel viewModel = this.fragment.getResultViewModel();
        FlowHelper.startLoading(viewModel.resultStore);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                new SaveBytesToTempFile(result.getData(), viewModel, null));
    }
}
